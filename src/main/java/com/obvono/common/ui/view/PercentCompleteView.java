/*
 * Draws a progress row: a "current/max" count at the left, a rounded outline bar across the
 * remaining width, a filled bar inside it sized by completed steps, and a right-aligned percent
 * label with a one-pixel shadow. The setters ignore unchanged or non-positive values; otherwise
 * they recompute the cached offsets and invalidate. onMeasure supplies the text height that
 * drawing uses, so onDraw relies on a prior measure pass.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.obvono.common.util.ContextUtil;

public class PercentCompleteView extends View {
  // value tracking
  private int textColor = 0xFFFFFFFF;
  private int textShadowColor = 0xFF444444;
  private int fillColor = Color.rgb(254, 203, 47);
  /**
   * In dp; initControl converts it to pixels for both text paints.
   */
  private int textSize = 12;
  private int textHeight;
  private int maxValue = 10;
  private int currentValue = 1;

  // values for calculating features
  private int edgeOffset;
  private int countWidth;
  private int percentDone;

  // drawing helpers
  private TextPaint textPaint = new TextPaint();
  private TextPaint textShadowPaint = new TextPaint();
  private Paint fillPaint = new Paint();
  private Paint outlinePaint = new Paint();
  private RectF fillRect = new RectF();
  private Rect result = new Rect();

  public PercentCompleteView(Context context) {
    super(context);
    initControl();
  }

  private void calcOffsets() {
    edgeOffset = (int) ContextUtil.pxFromDp(getContext(), 4);

    // Counts steps completed before the current one, so currentValue 1 gives 0%, and currentValue
    // 6 with maxValue 10 gives (5 / 10) * 100 = 50.
    percentDone = currentValue == 1 ? 0 : Math.round((currentValue - 1f) / maxValue * 100f);

    // Measuring "max/max", such as "10/10", reserves the widest count, so the bar's left edge
    // stays put as currentValue grows.
    final String maxString = maxValue + "/" + maxValue;
    textPaint.getTextBounds(maxString, 0, maxString.length(), result);
    countWidth = result.width() + edgeOffset;

    final String percentString = "50%";
    textPaint.getTextBounds(percentString, 0, percentString.length(), result);


    invalidate();
  }

  private void initControl() {
    textPaint.setAntiAlias(true);
    textPaint.setColor(textColor);
    textPaint.setTextSize(ContextUtil.pxFromDp(getContext(), textSize));

    textShadowPaint.setAntiAlias(true);
    textShadowPaint.setColor(textShadowColor);
    textShadowPaint.setTextSize(ContextUtil.pxFromDp(getContext(), textSize));

    fillPaint.setAntiAlias(true);
    fillPaint.setColor(fillColor);
    fillPaint.setStyle(Paint.Style.FILL);

    outlinePaint.setAntiAlias(true);
    outlinePaint.setColor(fillColor);
    outlinePaint.setStyle(Paint.Style.STROKE);

    calcOffsets();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // draw count
    String countString = currentValue + "/" + maxValue;
    // The baseline sits one edge offset plus the measured text height below the top, lowered by
    // the descent.
    canvas.drawText(countString, edgeOffset, edgeOffset + textHeight + textPaint.descent(), textPaint);

    // fill rect drawn as background first so fill appears on top
    fillRect.set(countWidth + edgeOffset, edgeOffset, canvas.getWidth() - edgeOffset, canvas.getHeight() - edgeOffset);
    canvas.drawRoundRect(fillRect, 4f, 4f, outlinePaint);

    // percent string
    final String percentString = Integer.toString(percentDone) + "%";
    textPaint.getTextBounds(percentString, 0, percentString.length(), result);

    int drawWidth = 0;
    // Taken from the outline rectangle before fillRect is reused, so the percent label stays
    // right-aligned in the full bar.
    float textStart = fillRect.right - result.width() - edgeOffset;
    float textY = edgeOffset + textHeight + textPaint.descent();

    if (currentValue != 1) {
      final float fillWidth = fillRect.width();
      // With a 200 px bar, currentValue 6 and maxValue 10, the fill is (5 / 10) * 200 = 100 px.
      drawWidth = (int) ((currentValue - 1f) / maxValue * fillWidth);
    }

    fillRect.set(countWidth + edgeOffset, edgeOffset, countWidth + edgeOffset + drawWidth, canvas.getHeight() - edgeOffset);
    canvas.drawRoundRect(fillRect, 4f, 4f, fillPaint);

    // The shadow is drawn first, one pixel down and right, so the main text lands on top of it.
    canvas.drawText(percentString, textStart+1f, textY+1f, textShadowPaint);
    canvas.drawText(percentString, textStart, textY, textPaint);
  }

  @Override
  public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // "Ay" has both a tall capital and a descender, so the bounds cover the full text height.
    textPaint.getTextBounds("Ay", 0, 2, result);
    textHeight = result.height();

    int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
    // Two edge offsets above and below the text; with an 8 px offset and 20 px text the height is
    // 52 px.
    int expectedHeight = (edgeOffset * 4) + textHeight;

    setMeasuredDimension(desiredWidth, expectedHeight);
  }

  public void setCurrentValue(int currentValue) {
    // Zero, negative or unchanged values are dropped without recalculating or redrawing.
    if (this.currentValue != currentValue && currentValue > 0) {
      this.currentValue = currentValue;
      calcOffsets();
    }
  }

  public void setMaxValue(int maxValue) {
    if (this.maxValue != maxValue && maxValue > 0) {
      this.maxValue = maxValue;
      calcOffsets();
    }
  }

  public PercentCompleteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initControl();
  }

  public PercentCompleteView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initControl();
  }

  public int getCurrentValue() {
    return currentValue;
  }

  public int getMaxValue() {
    return maxValue;
  }
}
