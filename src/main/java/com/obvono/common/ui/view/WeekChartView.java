/*
 * Draws a week of availability as a grid of seven day columns by one-hour rows, shading each
 * half-hour slot that a TimeRange in weekData contains, with day names across the top and hour
 * labels down the left. Every pixel metric is derived from text bounds in calculateLayout, which
 * onMeasure runs if rowHeight is still unset and onDraw reruns whenever the view size changes.
 * Touches remember the column pressed on ACTION_DOWN and report a day to the listener only when
 * ACTION_UP lands in that same column. GridTouchHelper exposes the seven columns as accessibility
 * virtual views whose click action calls the same listener.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.obvono.common.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.content.ContextCompat;

public class WeekChartView extends View {

    /**
     * Alpha out of 255 for the pressed-column highlight, so the highlight is the available color
     * at roughly a quarter opacity.
     */
    private static final int SELECTED_COL_ALPHA = 64;

    private final Paint outlinePaint = new Paint();

    private final Paint dividerPaint = new Paint();

    private final TextPaint textPaint = new TextPaint();

    private final Paint availablePaint = new Paint();

    private final Paint selectedColumnPaint = new Paint();

    /**
     * Starts at -1 so the first onDraw always runs calculateLayout; setHourRange resets lastHeight
     * to -1 for the same reason.
     */
    private int lastWidth = -1;

    private int lastHeight = -1;

    /**
     * Height of one hour row, the measured label height plus padding; it stays 0 until
     * calculateLayout runs, which onMeasure checks for.
     */
    private int rowHeight;

    private int padding;

    private int hourPadding;

    /**
     * Hour-row area: left is the hour-label width, top is one row down to leave room for day
     * names, and bottom is rowHeight * (endHour - startHour + 1). For hours 6 to 23 the grid spans
     * rows 1 to 18, which is 17 hour rows.
     */
    private final Rect gridRect = new Rect();

    /**
     * Scratch rectangle reused for every getTextBounds call, so measuring and drawing do not
     * allocate.
     */
    private final Rect result = new Rect();

    /**
     * The hour in 24 hour time which should be the top of the chart.
     */
    private int startHour = 6;

    /**
     * The grid has endHour - startHour rows. Values outside 0-23 are accepted; edit mode uses -2
     * and 26, and the hour labels wrap around midnight.
     */
    private int endHour = 23;

    /**
     * Set when the user taps in the grid. If it's the same on ACTION_UP, then we call the click listener.
     */
    private int tapCol = -1;

    /**
     * The column is highlighted only while this equals tapCol, that is, while the finger is still
     * over the column it pressed.
     */
    private int curCol = -1;    // used to highlight the column under the users finger

    /**
     * The width of each column in the chart.
     */
    private int cellWidth;

    /**
     * Cache the x-coord to start drawing the text for each day.
     */
    private int[] dayPaintOffsets = new int[7];

    /**
     * Is the system set to use 24 hour format?
     */
    private boolean is24Hour;

    /**
     * Cache of short weekday names.
     */
    private String[] dayNames;

    /**
     * Paint for background color of chart.
     */
    private Paint chartBGPaint;

    private WeekChartClickListener clickListener;

    /**
     * Weekly availability data. The key is the day index, 0 = Sunday through 6 = Saturday, and the value
     * is the list of ranges for that day.
     *
     * TimeRange offsets are seconds relative to midnight of that day.
     */
    private Map<Integer, List<TimeRange>> weekData = new HashMap<Integer, List<TimeRange>>();

    /**
     * Only set from the weekReadOnly XML attribute; when true onTouchEvent consumes touches
     * without tracking them.
     */
    private boolean readOnly;

    /**
     * Installed as the accessibility delegate in init and invalidated after each layout pass so
     * virtual-view bounds follow the new cell sizes.
     */
    private GridTouchHelper gridTouchHelper;

    public WeekChartView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public WeekChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WeekChartView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        init(context, attrs, defStyleAttrs);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        ViewCompat.setAccessibilityDelegate(this, gridTouchHelper = new GridTouchHelper(this));

        // Picks both the label format and the widest sample label that sets the column width.
        is24Hour = DateFormat.is24HourFormat(context);

        // The array is indexed by Calendar day constants, so index 0 is unused and Sunday through
        // Saturday sit at 1 through 7; this is why day lookups elsewhere add 1.
        dayNames = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();

        
        int borderColor = Color.BLACK;
        int dividerColor = Color.rgb(0xC0, 0xC0, 0xC0);

        
        int availableColor = ContextCompat.getColor(getContext(), R.color.time_range_selected);

        
        int textColor = Color.BLACK;

        if (attrs != null) {
            // Passing defStyle lets a theme style supply these attributes when the layout XML does
            // not.
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WeekChartView, defStyle, 0);
            if (a != null) {
                borderColor = a.getColor(R.styleable.WeekChartView_weekBorderColor, Color.BLACK);
                dividerColor = a.getColor(R.styleable.WeekChartView_weekDividerColor, dividerColor);
                availableColor = a.getColor(R.styleable.WeekChartView_weekAvailableColor, availableColor);
                textColor = a.getColor(R.styleable.WeekChartView_weekTextColor, textColor);
                startHour = a.getInt(R.styleable.WeekChartView_weekStartHour, startHour);
                endHour = a.getInt(R.styleable.WeekChartView_weekEndHour, endHour);
                readOnly = a.getBoolean(R.styleable.WeekChartView_weekReadOnly, false);

                // Keeps the row count non-negative. setHourRange does not repeat this swap, so
                // callers there must pass start <= end themselves.
                if (startHour > endHour) {
                    int swap = endHour;
                    endHour = startHour;
                    startHour = swap;
                }

                // The background paint exists only when the attribute is set; otherwise
                // chartBGPaint stays null and onDraw skips the fill.
                if (a.hasValue(R.styleable.WeekChartView_weekChartBackground)) {
                    int chartBGColor = a.getColor(R.styleable.WeekChartView_weekChartBackground, Color.WHITE);
                    chartBGPaint = new Paint();
                    chartBGPaint.setAntiAlias(true);
                    chartBGPaint.setStyle(Paint.Style.FILL);
                    chartBGPaint.setColor(chartBGColor);
                }

                a.recycle();
            }
        }

        outlinePaint.setColor(borderColor);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(1);

        dividerPaint.setColor(dividerColor);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(1);

        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);

        availablePaint.setAntiAlias(true);
        availablePaint.setColor(availableColor);
        availablePaint.setStyle(Paint.Style.FILL);

        selectedColumnPaint.setAntiAlias(true);
        selectedColumnPaint.setStyle(Paint.Style.FILL);
        // Same RGB as the available color with SELECTED_COL_ALPHA, so the highlight matches the
        // shading.
        selectedColumnPaint.setColor(Color.argb(
                SELECTED_COL_ALPHA, Color.red(availableColor), Color.green(availableColor), Color.blue(availableColor)));

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Text size is scaled by screen density; at density 2.0 it is 32 pixels.
        textPaint.setTextSize(16 * dm.density);

        // Layout-editor preview: widens the range to -2..26 and adds sample ranges, including a
        // negative offset and offsets past 86400, so slots before and after the day are visible.
        if (this.isInEditMode()) {
            startHour = -2;
            endHour = 26;

            List<TimeRange> curList = new ArrayList<TimeRange>();
            curList.add(new TimeRange(-3600, 0));       // sun 11pm-midnight
            curList.add(new TimeRange(21600, 25140));   // sun 6-6:59am
            curList.add(new TimeRange(28800, 35940));   // sun 8-10am
            curList.add(new TimeRange(43200, 50340));   // sun noon-2pm
            curList.add(new TimeRange(61200, 64740));   // sun 5-5:59pm
            weekData.put(0, curList);

            curList = new ArrayList<TimeRange>();
            curList.add(new TimeRange(43200, 57540));   // tue noon-3:59pm
            curList.add(new TimeRange(86400, 90000));   // tue midnight - 1am
            weekData.put(2, curList);

            curList = new ArrayList<TimeRange>();
            curList.add(new TimeRange(32400, 43140));   // fri 9-11:59am
            curList.add(new TimeRange(50400, 57540));   // fri 2-3:59pm
            curList.add(new TimeRange(70200, 71940));   // fri 7:30-7:59pm
            weekData.put(5, curList);
        }

    }

    private void calculateLayout() {
        // The widest label in each format sets both the row height and the hour-label column
        // width.
        String wideText = is24Hour ? "12:00" : "12a";
        textPaint.getTextBounds(wideText, 0, wideText.length(), result);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        padding = (int) (dm.density * 8);

        rowHeight = result.height() + padding;
        int hourLabelWidth = result.width() + padding;
        cellWidth = hourLabelWidth;
        if (!is24Hour) {
            // The compound assignment truncates back to int: a width of 47 becomes 56 (56.4
            // truncated).
            cellWidth *= 1.2;
        }

        gridRect.set(
                hourLabelWidth,
                rowHeight,
                hourLabelWidth + cellWidth * 7,
                rowHeight * (endHour - startHour + 1));

        // calc day paint offset
        int curDayX = gridRect.left;
        for (int curDayNameIndex = 0; curDayNameIndex < dayPaintOffsets.length; curDayNameIndex++) {
            // dayNames is offset by one, so column 0 reads the Sunday entry at index 1.
            String curDayName = dayNames[curDayNameIndex + 1];
            textPaint.getTextBounds(curDayName, 0, curDayName.length(), result);
            // Centers the name in its column, e.g. a 54-pixel cell and a 30-pixel name give an
            // offset of 12 from the column's left edge.
            dayPaintOffsets[curDayNameIndex] = curDayX + (cellWidth - result.width()) / 2;
            curDayX += cellWidth;
        }

        // At this point result holds the bounds of the last day name measured above, not an hour
        // label.
        hourPadding = (rowHeight - result.height()) / 2;

        if (gridTouchHelper != null) {
            gridTouchHelper.invalidateRoot();
        }
    }

    /**
     * Using the full week of columns, returns the day we fall between.
     * @param x - x position within the view, in pixels
     * @return the day index: 0 = Sunday, 1 = Monday, ..., 6 = Saturday, -1 = none
     */
    private int getColumnForX(int x) {
        // Both edges are inclusive, so an x on the shared border of two columns maps to the left
        // one. Only x is tested, so points above or below the grid still hit a column.
        int curColX = gridRect.left;
        for (int i = 0; i < 7; i++) {
            if (x >= curColX && x <= curColX + cellWidth) {
                return i;
            }
            curColX += cellWidth;
        }
        return -1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout depends on the view size only through this check; setHourRange forces a rerun by
        // clearing lastHeight.
        if (lastHeight != getHeight() || lastWidth != getWidth()) {
            lastHeight = getHeight();
            lastWidth = getWidth();
            calculateLayout();
        }

        if (chartBGPaint != null) {
            canvas.drawRect(gridRect, chartBGPaint);
        }

        canvas.drawRect(gridRect, outlinePaint);

        // draw week data
        if (weekData != null) {

            for (int i = 0; i < 7; i++) {
                List<TimeRange> curData = weekData.get(i);

                if (curData != null) {

                    // Seconds since midnight at the top of the chart; a negative startHour gives
                    // negative offsets such as the -3600 range in the preview data.
                    int poll = startHour * 3600;
                    int startX = gridRect.left + (cellWidth * i);
                    int startY = gridRect.top;

                    // Two half-hour slots per hour row, so hours 6 to 23 give 34 slots. A slot is
                    // shaded when any range contains its starting second, and it is painted once
                    // for each range that matches.
                    for (int j = 0; j < (endHour - startHour) * 2; j++) {
                        for (TimeRange types : curData) {
                            if (!types.contains(poll)) continue;
                            canvas.drawRect(startX, startY, startX + cellWidth, startY + rowHeight / 2, availablePaint);
                        }

                        // Alternates rowHeight / 2 and the remainder so two slots always add up to
                        // one row; an odd rowHeight of 41 advances by 20 then 21.
                        startY += j % 2 == 0 ? rowHeight / 2 : rowHeight - rowHeight / 2;
                        poll += 1800;   // 1800 = 60 secs * 30 mins
                    }
                }
            }
        }

        int curColLeft = gridRect.left;

        // dayNames indices 1 to 7 give the seven columns; each one draws its left border here,
        // while the right edge of the last column comes from the gridRect outline.
        for (int curDay = 1; curDay < dayNames.length; curDay++) {

            canvas.drawLine(curColLeft, gridRect.top, curColLeft, gridRect.bottom, outlinePaint);
            canvas.drawText(dayNames[curDay], dayPaintOffsets[curDay - 1], rowHeight - padding / 2, textPaint);

            // draw the dividers
            int curDivY = gridRect.top + rowHeight;
            for (int i = startHour; i < endHour; i++) {
                // Divider halfway down each hour row, marking the half hour.
                canvas.drawLine(curColLeft, curDivY - rowHeight / 2, curColLeft + cellWidth, curDivY - rowHeight / 2, dividerPaint);
                curDivY += rowHeight;
            }

            curColLeft += cellWidth;
        }

        // Starts at the bottom of the first hour row; the last iteration draws its line at
        // gridRect.bottom.
        int curRowY = rowHeight * 2;
        int curHourX = gridRect.left - padding;

        for (int curHour = startHour; curHour < endHour; curHour++) {

            int jHour;        // hour of day between 0 and 24
            // Wraps hours into a day: -2 becomes 22 and 26 becomes 2; exactly 24 is left
            // unchanged.
            if (curHour < 0) {
                jHour = curHour + 24;
            } else if (curHour > 24) {
                jHour = curHour - 24;
            } else {
                jHour = curHour;
            }

            String s;
            if (is24Hour) {
                // Zero-padded four-digit labels, e.g. 7 gives "0700" and 14 gives "1400".
                if (jHour < 10) {
                    s = "0";
                } else {
                    s = "";
                }
                s += Integer.toString(jHour) + "00";
            } else {
                // 0 gives "12a", 9 gives "9a", 12 gives "12p", 15 gives "3p".
                if (jHour < 12) {
                    s = Integer.toString(jHour == 0 ? 12 : jHour) + 'a';
                } else {
                    s = Integer.toString(jHour == 12 ? jHour : jHour - 12) + 'p';
                }
            }

            textPaint.getTextBounds(s, 0, s.length(), result);
            // Right-aligns the label padding pixels left of the grid.
            canvas.drawText(s, curHourX - result.width(), curRowY - hourPadding, textPaint);

            canvas.drawLine(gridRect.left, curRowY, gridRect.right, curRowY, outlinePaint);
            curRowY += rowHeight;
        }

        if (tapCol != -1 && tapCol == curCol) {
            int startX = gridRect.left + tapCol * cellWidth;
            // The highlight runs from the top of the view, over the day name, down to
            // gridRect.bottom.
            canvas.drawRect(startX, 0, startX + cellWidth, rowHeight * ((endHour + 1) - startHour), selectedColumnPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onMeasure can run before the first draw, so the metrics must exist before the desired
        // size is computed.
        if (rowHeight <= 0) {
            calculateLayout();
        }

        int desiredWidth = gridRect.right + 5;
        // One row more than gridRect.bottom plus padding; with hours 6 to 23, rowHeight 40 and
        // padding 16 this is 40 * 19 + 16 = 776.
        int desiredHeight = rowHeight * ((endHour + 2) - startHour) + padding;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //measure
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        }
        else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        }
        else {
            //Be whatever you want
            width = desiredWidth;
        }

        //measure
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        }
        else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        }
        else {
            //Be whatever you want
            height = desiredHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (readOnly) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The recorded column may be -1 when the press is outside every column; then no
            // highlight or click follows.
            tapCol = getColumnForX((int) event.getX());
            curCol = tapCol;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // This local shadows the field; a click fires only if the release column matches the
            // press column and is a real column.
            int curCol = getColumnForX((int) event.getX());
            if (curCol == tapCol) {
                if (curCol != -1 && clickListener != null) {
                    clickListener.onDayClicked(curCol);
                }
            }

            tapCol = -1;
            this.curCol = -1;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            tapCol = -1;
            this.curCol = -1;
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only tracked while a press is active, so the highlight disappears when the finger
            // leaves the column and returns if it comes back.
            if (tapCol != -1) {
                this.curCol = getColumnForX((int) event.getX());
                invalidate();
            }
        }

        return true;
    }

    /**
     * @param startHour start hour in 24-hour format.
     * @param endHour end hour in 24-hour format.
     */
    public void setHourRange(int startHour, int endHour) {
        this.startHour = startHour;
        this.endHour = endHour;

        // hack to force the view to be recalculated in onDraw
        lastHeight = -1;

        requestLayout();
        invalidate();
    }

    public void setWeekData(Map<Integer, List<TimeRange>> weekData) {
        // The map is stored as given and may be null, since onDraw checks for null; keys 0 to 6
        // select the columns and missing keys draw nothing.
        this.weekData = weekData;
        invalidate();
    }

    public void setOnWeekChartClickListener(WeekChartClickListener listener) {
        clickListener = listener;
    }

    /**
     * The day index uses 0 = Sunday through 6 = Saturday, the same as the weekData keys.
     */
    public interface WeekChartClickListener {
        void onDayClicked(int day);
    }

    /**
     * Inner class that reads the view's gridRect, cellWidth, dayNames and clickListener directly.
     */
    public class GridTouchHelper extends ExploreByTouchHelper {

        // virtual view ids are the column index plus this offset
        private static final int INDEX_OFFSET = 100;

        public GridTouchHelper(View forView) {
            super(forView);
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            // Touches outside the columns map to INVALID_ID, so no virtual view is reported for
            // them.
            int idx = getColumnForX((int) x);
            if (idx == -1) {
                idx = ExploreByTouchHelper.INVALID_ID;
            } else {
                idx += INDEX_OFFSET;
            }
            return idx;
        }

        @Override
        public void getVisibleVirtualViews(List<Integer> virtualViewIds) {
            // All seven columns are always reported as visible.
            for (int i = 0; i < 7; i++) {
                virtualViewIds.add(i + INDEX_OFFSET);
            }
        }

        @Override
        public void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
            int idx = virtualViewId - INDEX_OFFSET;
            if (idx >= 0 && idx <= 6) {
                // The range check ignores ids outside 100 to 106.
                event.setContentDescription(dayNames[idx + 1]);
            }
        }

        @Override
        public void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
            int idx = virtualViewId - INDEX_OFFSET;
            if (idx >= 0 && idx <= 6) {
                node.setText(dayNames[idx + 1]); // text
                node.setContentDescription(dayNames[idx + 1]); // desc
                node.setClassName(String.class.getName());
                // The bounds are the full grid height narrowed to the column, e.g. with left 60
                // and cellWidth 54, column 2 spans 168 to 222.
                Rect dayRect = new Rect(gridRect);
                dayRect.left = dayRect.left + cellWidth * idx;
                dayRect.right = dayRect.left + cellWidth;
                node.setBoundsInParent(dayRect);
            }
        }

        @Override
        public boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            // Only a click on a valid column is handled; it returns true even when no listener is
            // set.
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                int idx = virtualViewId - INDEX_OFFSET;
                if (idx >= 0 && idx <= 6) {
                    if (clickListener != null) {
                        clickListener.onDayClicked(idx);
                    }
                    return true;
                }
            }
            return false;
        }
    }
}
