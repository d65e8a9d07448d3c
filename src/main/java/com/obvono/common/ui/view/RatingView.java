package com.obvono.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.obvono.common.R;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.ImageUtil;

import java.util.List;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import androidx.core.view.ViewCompat;

/**
 * Row of rating marks drawn from tinted SVG bitmaps, falling back to rounded squares when none
 * load; taps set the rating and virtual views expose each mark to accessibility services.
 */
public class RatingView extends View {
  private Bitmap emptyImage;
  private Bitmap filledImage;

  private GridTouchHelper gridTouchHelper;

  private int itemCount = 5; // number of items to show
  private int minimumRating = 0; // the minimum selectable rating starts at zero unless configured differently
  private int startRating = 5; // the amount of marks to show filled in by default
  private int currentRating = 3; // the rating currently requested to be drawn
  private int svgSize; // the square size that each rating mark will be drawn at
  private int svgGap; // the gap to draw between each rating mark
  private boolean editable = true; // determines if user can set the value of the control

  private int lastHeight = -1;
  private int topOffset = 0;
  private int tapRating = -1;

  // colors
  private int emptySvgColor = 0xFF00FF00;
  private int filledSvgColor = 0xFF00FF00;
  private String emptySvgName;
  private String filledSvgName;

  // draw helpers
  private final Paint emptyPaint = new Paint();
  private final Paint filledPaint = new Paint();
  private final RectF paintRect = new RectF();

  private RatingChangedListener changedListener;

  private int getRatingForX(int xPos) {
    // convert coords to a number index for what was selected
    int rating = xPos / (svgSize + svgGap);

    // check if the touch happened somewhere it shouldn't have
    if (rating < 0 || rating >= itemCount) {
      // Taps past the last mark map to -1 so callers can ignore them.
      return -1;
    }

    return rating;
  }

  public RatingView(Context context) {
    super(context);
    initControl(context, null, 0);
  }

  public RatingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initControl(context, attrs, 0);
  }

  public RatingView(Context context, AttributeSet attrs, int defaultStyle) {
    super(context, attrs, defaultStyle);
    initControl(context, attrs, defaultStyle);
  }

  private void initControl(Context context, AttributeSet attrs, int defaultAttrib) {
    gridTouchHelper = new GridTouchHelper(this);
    ViewCompat.setAccessibilityDelegate(this, gridTouchHelper);

    svgSize = (int)ContextUtil.pxFromDp(getContext(), 32);
    svgGap = (int)ContextUtil.pxFromDp(getContext(), 4);

    // load attributes from layout constructor
    if (attrs != null) {
      TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RatingView, defaultAttrib, 0);

      if (a != null) {
        emptySvgName = a.getString(R.styleable.RatingView_emptySvgFileName);
        filledSvgName = a.getString(R.styleable.RatingView_filledSvgFilename);
        // Both colours default to opaque green when the layout attribute is missing.
        emptySvgColor = a.getColor(R.styleable.RatingView_emptySvgColor, 0xFF00FF00);
        filledSvgColor = a.getColor(R.styleable.RatingView_filledSvgColor, 0xFF00FF00);

        svgSize = a.getDimensionPixelSize(R.styleable.RatingView_ratingSvgSize, svgSize);
        svgGap = a.getDimensionPixelOffset(R.styleable.RatingView_ratingSvgGap, svgGap);
        itemCount = a.getInt(R.styleable.RatingView_ratingCount, itemCount);
        startRating = a.getInt(R.styleable.RatingView_ratingValue, startRating);
        minimumRating = a.getInt(R.styleable.RatingView_minRating, minimumRating);
        editable = a.getBoolean(R.styleable.RatingView_ratingEditable, true);

        a.recycle();
      }
    }

    // The configured start value becomes the shown rating, even when it is outside
    // minimumRating..itemCount.
    currentRating = startRating;

    // create cached paints in case svg files cannot be found
    emptyPaint.setAntiAlias(true);
    emptyPaint.setStyle(Paint.Style.FILL);
    emptyPaint.setColor(emptySvgColor);

    filledPaint.setAntiAlias(true);
    filledPaint.setStyle(Paint.Style.FILL);
    filledPaint.setColor(filledSvgColor);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Bitmaps load lazily on first draw and are skipped in the layout editor, where the square
    // fallback is drawn instead.
    if (emptyImage == null && !isInEditMode()) {
      emptyImage = ImageUtil.loadSVGFiltered(getContext(), emptySvgColor, emptySvgName, svgSize);
      filledImage = ImageUtil.loadSVGFiltered(getContext(), filledSvgColor, filledSvgName, svgSize);
    }

    if (lastHeight != getHeight()) {
      lastHeight = getHeight();
      // Marks are centred vertically; the accessibility tree is rebuilt because virtual view
      // bounds use topOffset.
      topOffset = (lastHeight - svgSize) / 2;
      if (gridTouchHelper != null) {
        gridTouchHelper.invalidateRoot();
      }
    }

    int xDrawPos = 0;

    for (int rating = 0; rating < itemCount; rating++) {
      // Marks with index below currentRating are filled, so a rating of 3 fills the first three.
      final boolean isFilled = rating < currentRating;
      final Bitmap ratingDrawable = isFilled ? filledImage : emptyImage;

      if (ratingDrawable == null) {
        paintRect.set(xDrawPos, topOffset, xDrawPos + svgSize, topOffset + svgSize);
        canvas.drawRoundRect(paintRect, 8f, 8f, isFilled ? filledPaint : emptyPaint);
      } else {
        canvas.drawBitmap(ratingDrawable, xDrawPos, topOffset, null);
      }

      // calculate the spot for each rating to be placed after drawing
      xDrawPos += svgSize + svgGap;
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Exact width of itemCount marks with gaps only between them, e.g. 5 × 32 + 4 × 4 = 176 px.
    int desiredWidth = (svgSize * itemCount) + (svgGap * (itemCount - 1));
    int desiredHeight = svgSize;

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    // Measure Width
    int width;
    if (widthMode == MeasureSpec.EXACTLY) {
      // Must be this size
      width = widthSize;
    } else if (widthMode == MeasureSpec.AT_MOST) {
      // Can't be bigger than...
      width = Math.min(desiredWidth, widthSize);
    } else {
      // Be whatever you want
      width = desiredWidth;
    }

    // Measure Height
    int height;
    if (heightMode == MeasureSpec.EXACTLY) {
      // Must be this size
      height = heightSize;
    } else if (heightMode == MeasureSpec.AT_MOST) {
      // Can't be bigger than...
      height = Math.min(desiredHeight, heightSize);
    } else {
      // Be whatever you want
      height = desiredHeight;
    }

    //MUST CALL THIS
    setMeasuredDimension(width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!editable) {
      // Touches are still consumed when not editable, so they do not pass to views underneath.
      return true;
    }

    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      int ratingTap = getRatingForX((int)event.getX());
      tapRating = ratingTap;
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      int rating = getRatingForX((int)event.getX());

      // only perform a rating set action when the action is released on the last touch item
      if (rating == tapRating && rating != -1 && rating + 1 >= minimumRating) {
        // Indexes are zero-based while ratings count marks, so index 2 sets a rating of 3.
        currentRating = rating + 1;
        if (changedListener != null) {
          changedListener.onRatingChanged(this, currentRating);
        }
      }

      tapRating = -1;
      // Redraws on every release, even when the rating did not change.
      invalidate();
    }
    return true;
  }

  /**
   * Allows for the rating on this control to be set at runtime
   * @param value The rating to set the control to
   */
  public void setCurrentRating(int value) {
    // Values outside minimumRating..itemCount are ignored, and the listener is not told of runtime
    // changes.
    if (value >= minimumRating && value <= itemCount) {
      currentRating = value;
      invalidate();
    }
  }

  public int getCurrentRating() {
    return currentRating;
  }

  /**
   * Useful for posting callbacks to listeners out of the ratings view when the value of the control changes
   */
  public interface RatingChangedListener {
    void onRatingChanged(RatingView ratingView, int newValue);
  }

  /**
   * Sets the listener that is notified when the user changes the rating
   * @param listener the listener to notify
   */
  public void setChangedListener(RatingChangedListener listener) {
    changedListener = listener;
  }

  public class GridTouchHelper extends ExploreByTouchHelper {
    /**
     * Virtual view ids start at 100 so that a mark never gets id 0; INVALID_ID is returned when no
     * mark is under the point.
     */
    private static final int INDEX_OFFSET = 100;

    public GridTouchHelper(View host) {
      super(host);
    }

    @Override
    public int getVirtualViewAt(float x, float y) {
      // find the rating mark under the given position
      int rating = RatingView.getRatingAtPosition(RatingView.this, (int)x);

      // check if a rating was selected
      if (rating == -1) {
        return INVALID_ID;
      }

      return rating + INDEX_OFFSET;
    }

    @Override
    public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
      // Ids are reported for each of the itemCount marks.
      for (int i=0; i<RatingView.getItemCount(RatingView.this); i++) {
        virtualViewIds.add(i + INDEX_OFFSET);
      }
    }

    @Override
    public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
      int index = virtualViewId - INDEX_OFFSET;

      if (index >= 0 && index < RatingView.getItemCount(RatingView.this)) {
        event.setContentDescription(RatingView.this.getContext().getString(R.string.cd_rating, index + 1));
      }
    }

    @Override
    public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
      int index = virtualViewId - INDEX_OFFSET;

      if (index >= 0 && index < RatingView.getItemCount(RatingView.this)) {
        String description = RatingView.this.getContext().getString(R.string.cd_rating, index + 1);
        node.setText(description);
        node.setContentDescription(description);
        node.setClassName(String.class.getName());

        // Bounds repeat the drawing layout: index × (size + gap) from the left edge, at the
        // current vertical offset.
        int left = (getSvgSize(RatingView.this) * index) + (getSvgGap(RatingView.this) * index);
        node.setBoundsInParent(new Rect(left, getTopOffset(RatingView.this), left + getSvgSize(RatingView.this), getTopOffset(RatingView.this) + getSvgSize(RatingView.this)));
      }
    }

    @Override
    public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
      switch (action) {
        case AccessibilityNodeInfo.ACTION_CLICK:
          int index = virtualViewId - INDEX_OFFSET;

          // Index is zero-based here, so index + 1 is compared with minimumRating and itemCount;
          // setCurrentRating then applies its own range check to index + 1.
          if (index + 1 >= RatingView.getMinimumRating(RatingView.this) && index + 1 <= RatingView.getItemCount(RatingView.this)) {
            setCurrentRating(index + 1);
            if (changedListener != null) {
              changedListener.onRatingChanged(RatingView.this, currentRating);
            }
            return true;
          }
          break;
      }
      return false;
    }
  }

  /**
   * Static accessors give GridTouchHelper the private layout and range fields.
   */
  public static int getItemCount(RatingView ratingView) {
    return ratingView.itemCount;
  }

  public static int getMinimumRating(RatingView ratingView) {
    return ratingView.minimumRating;
  }

  public static int getSvgGap(RatingView ratingView) {
    return ratingView.svgGap;
  }

  public static int getSvgSize(RatingView ratingView) {
    return ratingView.svgSize;
  }

  public static int getTopOffset(RatingView ratingView) {
    return ratingView.topOffset;
  }

  public static int getRatingAtPosition(RatingView ratingView, int x) {
    return ratingView.getRatingForX(x);
  }
}
