/*
 * Draws a scrollable-height grid in which each section header is followed by rounded cells showing
 * its children's titles, and reports taps on a cell to a listener. setHeaders stores the full
 * list, and applyFilter builds a reduced copy by substring or Jaro-Winkler word similarity.
 * onMeasure derives cells per row and total height from that list. onDraw paints it and records
 * each header's vertical range in childPaintOffsets, which dataAtPoint reads for hit testing from
 * both onTouchEvent and the accessibility helper. buildZones must run whenever the visible header
 * list changes, because onDraw reads one offset per header.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.obvono.common.R;
import com.obvono.common.util.ContextUtil;
import com.obvono.common.util.JaroWinkler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import androidx.core.view.ViewCompat;
import timber.log.Timber;

/**
 * Cell geometry fields are in pixels once initControl has run; the font size fields keep the raw
 * attribute or setter value and are converted when applied to the paints.
 */
public class SectionGridView extends View {

  private GridTouchHelper gridTouchHelper;
  private float childHeight;
  private float childPadding;
  private float childWidth;
  private float headerChildPadding;
  private float headerPadding;
  private float textInset;
  private float headerHeight;
  private float headerFontSize = 16;
  private int headerTextColor = Color.WHITE;
  private float childFontSize = 12;
  private int childTextColor = Color.WHITE;
  private int childBackgroundColor = Color.parseColor("#00A4E4");
  /**
   * Visible sections: either the same list as allHeaders or a filtered copy built by applyFilter.
   */
  private List<SectionGridViewHeader> headers;
  /**
   * Unfiltered list from setHeaders; applyFilter always reads from this one.
   */
  private List<SectionGridViewHeader> allHeaders;
  private String filterString;
  private boolean fuzzySearch = true;
  /**
   * A word matches only when its similarity is strictly greater than this value.
   */
  private float fuzzyLimit = 0.8f;
  /**
   * Recomputed on every measure pass from the view width, and read by both drawing and hit
   * testing.
   */
  private int childPerRow = 2;
  private TextPaint headerPaint = new TextPaint();
  private TextPaint childTextPaint = new TextPaint();
  private Paint childBgPaint = new Paint();
  private Paint childBorderPaint = new Paint();
  private RectF childRect = new RectF();
  /**
   * Section and cell index under the current press, or -1 when nothing is pressed.
   */
  private int pressedHeader = -1;
  private int pressedChild = -1;
  private SectionGridViewClickedListener clickedListener;
  /**
   * One point per visible header, created by buildZones and filled in by onDraw, so hit testing
   * finds nothing useful before the first draw.
   */
  private List<android.graphics.Point> childPaintOffsets;
  /**
   * Layouts are keyed by title text only, so width and paint are fixed by the first request for a
   * given title.
   */
  private StaticLayoutCache layoutCache = new StaticLayoutCache();
  /**
   * -1 means no message is drawn for an empty result.
   */
  private int noResultsStringResId = -1;
  private static final float NO_RESULTS_OFFSET = 16;

  public SectionGridView(Context context) {
    super(context);
    initControl(context, null, 0);
  }

  public SectionGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initControl(context, attrs, 0);
  }

  /**
   * Replaces the offsets with fresh zeroed points, one per visible header, so onDraw can index
   * them by header position.
   */
  private void buildZones() {
    if (headers == null) {
      return;
    }

    childPaintOffsets = new ArrayList<android.graphics.Point>(headers.size());

    for (int i = 0; i < headers.size(); i++) {
      childPaintOffsets.add(new android.graphics.Point());
    }
  }

  /**
   * Returns the hit as (child index in x, header index in y), with -1 in either coordinate for no
   * hit.
   */
  private android.graphics.Point dataAtPoint(float touchX, float touchY) {

    android.graphics.Point point = new android.graphics.Point(-1, -1);

    if (childPaintOffsets == null) {
      return point;
    }

    int headerIndex = 0;
    float headerY = 0;

    // Each offset holds the vertical range of a header's children: y = top, x = bottom
    for (android.graphics.Point p : childPaintOffsets) {

      // The range runs from the first cell row's top down to the next header's start, so a touch
      // in the header padding gap still selects this header but then misses every cell.
      if (touchY >= p.y && touchY <= p.x) {
        point.y = headerIndex;
        headerY = p.y;
        break;
      }

      headerIndex++;
    }

    // Cell rectangles are rebuilt in the same order onDraw places them; with 2 per row, child 2
    // starts back at childPadding one row lower (childY + childHeight + childPadding).
    if (point.y != -1) {
      SectionGridViewHeader header = headers.get(point.y);

      float childY = headerY;
      float childX = childPadding;
      int childRowSize = 0;
      RectF rect = new RectF();
      List<SectionGridViewChild> children = header.getChildren();
      for (int childIndex = 0; childIndex < children.size(); childIndex++) {

        rect.set(childX, childY, childX + childWidth, childY + childHeight);
        if (rect.contains(touchX, touchY)) {
          point.x = childIndex;
          break;
        }

        // Advances after testing, which gives the same positions as onDraw, where the wrap is
        // checked before placing each cell.
        childRowSize++;
        if (childRowSize == childPerRow) {
          childX = childPadding;
          childY = childY + childHeight + childPadding;
          childRowSize = 0;
        } else {
          childX = childX + childWidth + childPadding;
        }
      }
    }

    return point;
  }

  /**
   * Attribute values are read as pixel sizes; when there is no attribute set, the same defaults
   * are applied in dp instead.
   */
  private void initControl(Context context, AttributeSet attrs, int defStyle) {

    boolean gotArraySet = false;
    boolean headerSizeInPx = false;
    boolean childSizeInPx = false;

    gridTouchHelper = new GridTouchHelper(this);
    ViewCompat.setAccessibilityDelegate(SectionGridView.this, gridTouchHelper);

    if (attrs != null) {
      TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SectionGridView, defStyle, 0);

      if (a != null) {
        gotArraySet = true;
        // These flags record whether the font sizes came from XML, which decides below whether
        // they are converted from dp.
        headerSizeInPx = a.hasValue(R.styleable.SectionGridView_sectionHeaderTextSize);
        childSizeInPx = a.hasValue(R.styleable.SectionGridView_sectionChildTextSize);
        headerFontSize = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionHeaderTextSize, (int) headerFontSize);
        headerTextColor = a.getColor(R.styleable.SectionGridView_sectionHeaderTextColor, headerTextColor);
        childFontSize = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionChildTextSize, (int) childFontSize);
        childTextColor = a.getColor(R.styleable.SectionGridView_sectionChildTextColor, childTextColor);
        childBackgroundColor = a.getColor(R.styleable.SectionGridView_sectionChildBackgroundColor, childBackgroundColor);

        headerHeight = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionHeaderHeight, (int) ContextUtil.pxFromDp(getContext(), 18));
        headerPadding = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionHeaderPadding, (int) ContextUtil.pxFromDp(getContext(), 18));
        headerChildPadding = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionHeaderChildPadding, (int) ContextUtil.pxFromDp(getContext(), 10));
        childPadding = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionChildPadding, (int) ContextUtil.pxFromDp(getContext(), 10));
        childWidth = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionChildWidth, (int) ContextUtil.pxFromDp(getContext(), 140));
        childHeight = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionChildHeight, (int) ContextUtil.pxFromDp(getContext(), 36));
        textInset = a.getDimensionPixelSize(R.styleable.SectionGridView_sectionTextInset, (int) ContextUtil.pxFromDp(getContext(), 8));
        
        fuzzySearch = a.getBoolean(R.styleable.SectionGridView_sectionFuzzySearch, true);
        
        fuzzyLimit = a.getFloat(R.styleable.SectionGridView_sectionFuzzyLimit, 0.8f);
        
        // Any limit outside 0.2 to 1.0 is replaced by 0.8.
        if(fuzzyLimit < 0.2 || 
           fuzzyLimit > 1.0 ) {
          
          fuzzyLimit = 0.8f;
          
          Timber.e("Section grid view fuzzyLimit attribute of " +
                           fuzzyLimit +
                           " out of range 0.2 < value < 1.0. Will use 0.8", new Object[0]);
        }
      }
    }

    // Reached for the code-only constructor, or if the styled attributes could not be obtained.
    if (!gotArraySet) {
      headerHeight = ContextUtil.pxFromDp(getContext(), 18);
      headerPadding = ContextUtil.pxFromDp(getContext(), 18);
      headerChildPadding = ContextUtil.pxFromDp(getContext(), 10);
      childPadding = ContextUtil.pxFromDp(getContext(), 10);
      childWidth = ContextUtil.pxFromDp(getContext(), 140);
      childHeight = ContextUtil.pxFromDp(getContext(), 36);
      textInset = ContextUtil.pxFromDp(getContext(), 8);
    }

    headerPaint.setAntiAlias(true);
    headerPaint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
    headerPaint.setColor(headerTextColor);
    // Font sizes are treated as dp here, unless they came from the attribute as a pixel size.
    headerPaint.setTextSize(headerSizeInPx ? headerFontSize : ContextUtil.pxFromDp(getContext(), headerFontSize));

    childTextPaint.setAntiAlias(true);
    childTextPaint.setTextSize(childSizeInPx ? childFontSize : ContextUtil.pxFromDp(getContext(), childFontSize));
    childTextPaint.setColor(childTextColor);

    childBgPaint.setAntiAlias(true);
    childBgPaint.setStyle(Paint.Style.FILL);
    childBgPaint.setColor(childBackgroundColor);

    childBorderPaint.setAntiAlias(true);
    childBorderPaint.setStyle(Paint.Style.STROKE);
    childBorderPaint.setColor(childBackgroundColor);
  }

  /**
   * Avoids rebuilding a wrapped text layout for every cell on every draw.
   */
  public class StaticLayoutCache {
    Map<String, StaticLayout> layouts = new HashMap<String, StaticLayout>();

    /**
     * A cache miss builds a layout that wraps the text to the given width with normal line spacing
     * and stores it under the text.
     */
    public StaticLayout getLayout(String s, TextPaint textPaint, int width) {

      StaticLayout layout = layouts.get(s);

      if (layout == null) {
        layout = new StaticLayout(s, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        layouts.put(s, layout);
      }

      return layout;
    }
  }

  /**
   * Narrows the visible sections to those matching the query, then remeasures, redraws and
   * refreshes the accessibility tree.
   */
  public void applyFilter(String filterString) {

    // Stored as given, before lowercasing, so getFilterString and the no-results message show the
    // query as typed.
    this.filterString = filterString;

    // A null or whitespace-only query restores the full list without copying it.
    if (filterString == null || filterString.trim().length() == 0) {
      headers = allHeaders;
    } else {
      JaroWinkler jf = new JaroWinkler();
      boolean foundTitle;
      boolean foundChild;
      filterString = filterString.toLowerCase(Locale.getDefault());
      headers = new ArrayList<SectionGridViewHeader>();
      SectionGridViewHeader headerTemp;
      SectionGridViewChild childOrignal;
      for (SectionGridViewHeader header : allHeaders) {

        foundTitle = false;

        // A section whose title contains the query, or has a title word similar enough to it, is
        // kept whole with all its children.
        foundTitle = header.getTitle().toLowerCase(Locale.getDefault()).contains(filterString);

        if (!foundTitle) {
          String[] splitString = header.getTitle().toLowerCase(Locale.getDefault()).split(" ");
          for (String title : splitString) {
            if (jf.similarity(title, filterString) > fuzzyLimit) {
              foundTitle = true;
              break;
            }
          }
        }

        // The matching section object itself is reused; only sections kept for their children get
        // a new header object.
        if (foundTitle) {
          headers.add(header);
        } else {
          headerTemp = null;

          // Children match by substring of their search title, or, when fuzzySearch is on, by any
          // space-separated word above the limit; e.g. the query "cat" keeps "Black Cats" through
          // "cats".
          for (SectionGridViewChild child : header.getChildren()) {
            foundChild = false;

            if (!child.getSearchTitle().toLowerCase(Locale.getDefault()).contains(filterString)) {
              if (fuzzySearch) {
                String[] splitString = child.getSearchTitle().toLowerCase(Locale.getDefault()).split(" ");
                for (String childTitle : splitString) {
                  if (jf.similarity(childTitle, filterString) > fuzzyLimit) {
                    foundChild = true;
                    break;
                  }
                }
              }
            } else {
              foundChild = true;
            }

            if (foundChild) {
              // The copied header is created and added only at the first matching child, so
              // sections with no matches are dropped and section order is kept.
              if (headerTemp == null) {
                headerTemp = new SectionGridViewHeader(header.getTitle(), header.getHeaderId());
                headers.add(headerTemp);
              }

              childOrignal = new SectionGridViewChild(child.getTitle(), child.getSearchTitle(), child.getChildId());
              headerTemp.addChild(childOrignal);
            }
          }
        }
      }
    }
    // Offsets must be rebuilt here because the number of visible headers may have changed.
    buildZones();
    requestLayout();
    invalidate();

    // Drops the virtual view tree so accessibility services see the new set of cells.
    if (gridTouchHelper != null) {
      gridTouchHelper.invalidateRoot();
    }
  }

  @Override
  public boolean dispatchHoverEvent(MotionEvent event) {
    // Hover events go to the helper first so touch exploration can land on individual cells
    // instead of the whole view.
    if (gridTouchHelper != null) {
      if (gridTouchHelper.dispatchHoverEvent(event)) {
        return true;
      }
    }
    return super.dispatchHoverEvent(event);
  }

  /**
   * Headers and cells are laid out top to bottom in the same order that onMeasure sums them, and
   * each header's cell range is written to its offset point as it is drawn.
   */
  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (headers != null && !headers.isEmpty()) {
      float headerY = headerPadding;
      float childX;
      float childY;
      int headerIndex = 0;
      int childRowSize;
      int pointIndex = 0;
      android.graphics.Point point;

      for (SectionGridViewHeader header : headers) {

        childX = childPadding;
        // The header title's baseline sits headerHeight below the running header top.
        canvas.drawText(header.getTitle(), childX, headerY + headerHeight, headerPaint);

        // With defaults of 18px padding, 18px header and 10px gap, the first cell row starts at y
        // = 46.
        childY = headerY + headerHeight + headerChildPadding;
        childRowSize = 0;

        // Offsets follow header order, so this list must be at least as long as headers.
        point = childPaintOffsets.get(pointIndex++);
        point.y = (int) childY;

        List<SectionGridViewChild> children = header.getChildren();
        boolean isPressed;

        for (int childIndex = 0; childIndex < children.size(); childIndex++) {

          SectionGridViewChild child = children.get(childIndex);

          // Wraps before placing the cell, so a full row moves down by one cell height plus
          // padding.
          if (childRowSize == childPerRow) {
            childX = childPadding;
            childY = childY + childHeight + childPadding;
            childRowSize = 0;
          }

          childRect.set(childX, childY, childX + childWidth, childY + childHeight);

          // A pressed cell swaps its colours: the background is painted in the text colour and the
          // text in the background colour.
          isPressed = headerIndex != -1 && headerIndex == pressedHeader && childIndex == pressedChild;

          // Colours are set on the shared paints for every cell, so the next cell does not inherit
          // the pressed swap.
          childBgPaint.setColor(isPressed ? childTextColor : childBackgroundColor);
          childTextPaint.setColor(isPressed ? childBackgroundColor : childTextColor);

          canvas.drawRoundRect(childRect, 8, 8, childBgPaint);

          if (isPressed) {
            canvas.drawRoundRect(childRect, 8, 8, childBorderPaint);
          }

          // The accessibility helper later reads these bounds to place the virtual node.
          child.setBounds(childRect);

          // The pressed cell gets a new uncached layout on every draw; others reuse the cache.
          StaticLayout layout = !isPressed ? layoutCache.getLayout(child.getTitle(), childTextPaint, (int) (childWidth - textInset * 2.0f)) : new StaticLayout(child.getTitle(), childTextPaint, (int) (childWidth - textInset * 2.0f), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

          canvas.save();
          // Text of a single line is moved down a quarter of the cell height, e.g. 9px for a 36px
          // cell; wrapped text starts at the cell top.
          canvas.translate(childX + textInset, childY + (layout.getLineCount() == 1 ? (childHeight / 4.0f) : 0));
          // Clipping keeps long wrapped text from spilling past the lower part of the cell.
          canvas.clipRect(0, 0, childWidth - textInset, childHeight - textInset / 2.0f);
          layout.draw(canvas);
          canvas.restore();

          childRowSize++;
          childX = childX + childWidth + childPadding;
        }

        // The next header starts headerPadding below the last cell row; with rows at 46 and 92 and
        // 36px cells, that is 128 + 18 = 146.
        headerY = childY + childHeight + headerPadding;

        // The bottom of this header's hit range is the next header's top.
        point.x = (int) headerY;

        headerIndex++;
      }
    } else if (noResultsStringResId != -1 && this.filterString != null) {
      // Shown only when no sections are visible and a filter has been applied; the query is passed
      // as the format argument.
      canvas.drawText(
              getContext().getString(noResultsStringResId, this.filterString),
              ContextUtil.pxFromDp(getContext(), NO_RESULTS_OFFSET),
              ContextUtil.pxFromDp(getContext(), 2 * NO_RESULTS_OFFSET),
              headerPaint);
    }
  }

  /**
   * Width is taken from the spec; height is the sum of every section's header and cell rows so the
   * whole grid fits without internal scrolling.
   */
  @Override
  public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height;

    if (isInEditMode() || headers == null) {
      height = MeasureSpec.getSize(heightMeasureSpec);
    } else {
      // Cells per row fit the width with padding on both sides of each cell; for a 360px view with
      // 140px cells and 10px padding, 360 / 160 gives 2. A width narrower than one cell still
      // gives 1, so the division and modulo below stay valid.
      childPerRow = Math.max(1, (int) (width / (childWidth + 2.0f * childPadding)));

      // For one section of 3 children with the default sizes and 2 per row: 18, then +46 = 64,
      // then one full row +46 = 110, then the partial row +46 = 156.
      int tempHeight = (int) headerPadding;

      for (SectionGridViewHeader header : headers) {
        // Each section adds its header height, the padding below the previous section, and the gap
        // before its cells.
        tempHeight = (int) (headerHeight + headerPadding + headerChildPadding + tempHeight);
        int tempSize = header.getChildren().size();
        // Full rows come from integer division and a partial row adds one more row height; each
        // row includes childPadding below it.
        tempHeight = (int) ((int) ((childHeight + childPadding) * (tempSize / childPerRow) + tempHeight) + (tempSize % childPerRow == 0 ? 0 : (childHeight + childPadding)));
      }

      // An empty visible list still gets 100px plus the top padding, leaving room for the
      // no-results message.
      if (headers.isEmpty()) {
        height = 100 + tempHeight;
      } else {
        // The last row of each section carries no trailing childPadding in the drawn layout, so
        // one is removed per section; 156 - 10 = 146 matches the drawn height.
        height = (int) (tempHeight - headers.size() * childPadding);
      }
    }

    setMeasuredDimension(width, height);
  }

  /**
   * Always returns true so the view receives the rest of the gesture; move events are ignored and
   * keep the press highlight.
   */
  @Override
  public boolean onTouchEvent(MotionEvent e) {

    if (e.getAction() == MotionEvent.ACTION_DOWN) {
      android.graphics.Point pressed = dataAtPoint(e.getX(), e.getY());

      // A press outside every cell still stores -1 in one or both indexes.
      this.pressedHeader = pressedHeader = pressed.y;
      this.pressedChild = pressedChild = pressed.x;

      if (pressedHeader != -1 && pressedChild != -1) {
        invalidate();
      }
    } else if (e.getAction() == MotionEvent.ACTION_UP) {
      android.graphics.Point cp = dataAtPoint(e.getX(), e.getY());

      // A click fires only when the release lands on the same cell as the press.
      if (pressedHeader != -1 && pressedChild != -1 && cp.y == pressedHeader && cp.x == pressedChild && clickedListener != null) {
        SectionGridViewHeader header = headers.get(pressedHeader);

        // The click is reported on release
        clickedListener.sectionGridViewClicked(this, header, header.getChildren().get(pressedChild));
      }
      // Press state is cleared on every release, clicked or not, and a redraw removes the
      // highlight.
      pressedHeader = -1;
      pressedChild = -1;
      invalidate();
    } else if (e.getAction() == MotionEvent.ACTION_CANCEL) {
      // A cancelled gesture clears the press without notifying the listener.
      pressedHeader = -1;
      pressedChild = -1;
      invalidate();
    }

    return true;
  }

  public void setChildBackgroundColor(int childBackgroundColor) {
    this.childBackgroundColor = childBackgroundColor;
    invalidate();
  }

  /**
   * Unlike the XML path, the size here is always converted from dp; cached layouts are dropped
   * because they were measured at the old size.
   */
  public void setChildFontSize(float childFontSize) {
    this.childFontSize = childFontSize;
    childTextPaint.setTextSize(ContextUtil.pxFromDp(getContext(), childFontSize));
    layoutCache.layouts.clear();
    invalidate();
  }

  /**
   * Geometry setters request a layout because onMeasure reads these values for height and cells
   * per row.
   */
  public void setChildHeight(float childHeight) {
    this.childHeight = childHeight;
    requestLayout();
    invalidate();
  }

  public void setChildPadding(float childPadding) {
    this.childPadding = childPadding;
    requestLayout();
    invalidate();
  }

  public void setChildTextColor(int childTextColor) {
    this.childTextColor = childTextColor;
    invalidate();
  }

  public void setChildWidth(float childWidth) {
    this.childWidth = childWidth;
    requestLayout();
    invalidate();
  }

  /**
   * Headers are drawn with drawText, so no cached layouts depend on this size.
   */
  public void setHeaderFontSize(float headerFontSize) {
    this.headerFontSize = headerFontSize;
    headerPaint.setTextSize(ContextUtil.pxFromDp(getContext(), headerFontSize));
    invalidate();
  }

  public void setHeaderHeight(float headerHeight) {
    this.headerHeight = headerHeight;
    requestLayout();
    invalidate();
  }

  public void setHeaderPadding(float padding) {
    this.headerPadding = padding;
    requestLayout();
    invalidate();
  }

  public void setHeaderTextColor(int headerTextColor) {
    this.headerTextColor = headerTextColor;
    headerPaint.setColor(headerTextColor);
    invalidate();
  }

  /**
   * Shows the full list; filterString is left unchanged, so getFilterString keeps returning the
   * last query.
   */
  public void setHeaders(List<SectionGridViewHeader> headers) {
    this.allHeaders = headers;
    this.headers = headers;
    // A layout pass is requested so height follows the new data.
    buildZones();
    requestLayout();
    invalidate();

    if (gridTouchHelper != null) {
      gridTouchHelper.invalidateRoot();
    }
  }

  public void setTextInset(float textInset) {
    this.textInset = textInset;
    requestLayout();
    invalidate();
  }

  /**
   * Get the status current filter String if filter has been set.
   * Otherwise, null.
   */
  public String getFilterString() {
    return filterString;
  }

  /**
   * True once any list has been set, even if the current filter leaves nothing visible.
   */
  public boolean hasData() {
    return this.allHeaders != null;
  }

  public float getFuzzyLimit() {
    return fuzzyLimit;
  }

  public int getNoResultsStringResId() {
    return noResultsStringResId;
  }

  /**
   * A string resource Id to be displayed when there is no data in the grid
   * (usually when no results from search filtering).  Default -1 (no message).
   */
  public void setNoResultsStringResId(int noResultsStringResId) {
    this.noResultsStringResId = noResultsStringResId;
  }

  /**
   * Takes the value as given, with no range check, and it applies from the next applyFilter call.
   */
  public void setFuzzyLimit(float fuzzyLimit) {
    this.fuzzyLimit = fuzzyLimit;
  }

  public boolean isFuzzySearch() {
    return fuzzySearch;
  }

  public void setFuzzySearch(boolean fuzzySearch) {
    this.fuzzySearch = fuzzySearch;
  }

  public float getChildHeight() {
    return childHeight;
  }

  public float getChildPadding() {
    return childPadding;
  }

  public float getTextInset() {
    return textInset;
  }

  public float getHeaderHeight() {
    return headerHeight;
  }

  public float getHeaderFontSize() {
    return headerFontSize;
  }

  public float getHeaderPadding() {
    return headerPadding;
  }

  public int getHeaderTextColor() {
    return headerTextColor;
  }

  public float getChildFontSize() {
    return childFontSize;
  }

  public int getChildTextColor() {
    return childTextColor;
  }

  public int getChildBackgroundColor() {
    return childBackgroundColor;
  }

  public float getChildWidth() {
    return childWidth;
  }

  public void setOnSectionClickedListener(SectionGridViewClickedListener listener) {
    this.clickedListener = listener;
  }

  public interface SectionGridViewClickedListener {
    public void sectionGridViewClicked(SectionGridView root, SectionGridViewHeader header, SectionGridViewChild child);
  }

  // Accessibility support
  public class GridTouchHelper extends ExploreByTouchHelper {

    /**
     * Both maps are rebuilt on every getVisibleVirtualViews call: one from child id to virtual id,
     * the other from virtual id to child.
     */
    Map<Long, Integer> childIdMap = new HashMap<Long, Integer>();
    Map<Integer, SectionGridViewChild> childMap = new HashMap<Integer, SectionGridViewChild>();

    public GridTouchHelper(View host) {
      super(host);
    }

    /**
     * Hit-tests with the same logic as touches, then translates the child's own id into its
     * virtual id.
     */
    @Override
    public int getVirtualViewAt(float x, float y) {
      Point point = dataAtPoint(x, y);

      if (point.y != -1 && point.x != -1) {
        SectionGridViewHeader header = headers.get(point.y);

        SectionGridViewChild child = header.getChildren().get(point.x);

        // If two children share an id, the map holds the later child's virtual id.
        if (childIdMap.containsKey(child.getChildId())) {
          return childIdMap.get(child.getChildId());
        } else {
          // INVALID_ID is returned for touches on no child or on a child not yet listed in the maps.
          return INVALID_ID;
        }
      }

      return INVALID_ID;
    }

    /**
     * Children in Grid start with virtual view Id 1.
     */
    @Override
    public void getVisibleVirtualViews(List<Integer> childIds) {
      // Virtual ids follow the visible headers and their children in draw order, so they change
      // whenever the filter changes.
      childIdMap.clear();
      childMap.clear();

      if (headers == null) {
        return;
      }

      int virtualViewId = 1;

      for (SectionGridViewHeader header : headers) {
        if (header.getChildren() == null) {
          continue;
        }

        for (SectionGridViewChild child : header.getChildren()) {

          childIds.add(virtualViewId);
          childMap.put(virtualViewId, child);
          // A child without a listed id can still be reached by its virtual id through childMap.
          childIdMap.put(child.getChildId(), virtualViewId);
          ++virtualViewId;
        }
      }
    }

    /**
     * Only the click action is handled; every other action returns false.
     */
    @Override
    public boolean onPerformActionForVirtualView(int surveyChildId, int action, Bundle arguments) {
      switch (action) {
        // Click action
        case 16:
          // Determine if there is data at virtual view for the click event
          SectionGridViewChild child = childMap.get(surveyChildId);

          if (child == null) {
            // There is no data at virtual view; return false (needs to
            //   indicate event was not handled)
            return false;
          }

          // Determine the header grid that the child belongs to
          SectionGridViewHeader parent = null;
          // The parent is the first visible header that contains a child with the same id, and
          // stays null if none does.
          for (SectionGridViewHeader header : headers) {
            for (SectionGridViewChild c : header.getChildren()) {

              if (c.getChildId() == child.getChildId()) {
                parent = header;
                break;
              }
            }
            if (parent != null) {
              break;
            }
          }

          // Report the click
          if (clickedListener != null) {
            // The action counts as handled even when no listener is set.
            clickedListener.sectionGridViewClicked(SectionGridView.this, parent, child);
          }

          return true;
      }
      return false;
    }

    /**
     * Announces the child's search title rather than its display title.
     */
    @Override
    public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {

      SectionGridViewChild child = childMap.get(virtualViewId);

      if (child == null) {
        return;
      }

      event.setContentDescription(child.getSearchTitle());
    }

    /**
     * Fills the node from the child found through childMap; an unknown id leaves the node as it
     * is.
     */
    @Override
    public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {

      SectionGridViewChild child = childMap.get(virtualViewId);

      if (child == null) {
        return;
      }

      node.setText(child.getSearchTitle());
      node.setContentDescription(child.getSearchTitle());
      node.setClassName(SectionGridViewChild.class.getName());

      // Bounds of the child within this view
      RectF rectF = child.getBounds();
      float left = rectF.left;
      float top = rectF.top;
      // The node's size comes from the current cell size rather than the stored rectangle, and the
      // edges are truncated to whole pixels.
      float right = left + childWidth;
      float bottom = top + childHeight;

      Rect bounds = new Rect((int) (left), (int) (top), (int) (right), (int) (bottom));
      node.setBoundsInParent(bounds);
    }
  }
}
