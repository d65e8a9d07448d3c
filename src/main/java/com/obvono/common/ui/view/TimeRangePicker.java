/*
 * Lets the user select half-hour slots of a day by tapping or dragging over a grid, and converts
 * the selection to and from TimeRange values counted in seconds since midnight. Slots are built
 * lazily in calculateLayout whenever onDraw sees a new size. They come in reading order: one row
 * per hour, the :00 slot in the left column and the :30 slot in the right, with a plain strip of
 * dragWidth pixels on the far right. Touch handling moves a start/end index range around a pivot
 * slot and rewrites each slot's isSelected, while a CountDownTimer scrolls the enclosing
 * ScrollView when the finger nears its edges. GridTouchHelper exposes each slot as an
 * accessibility virtual view backed by the same timeSlots list.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import com.obvono.common.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.content.ContextCompat;
import androidx.customview.widget.ExploreByTouchHelper;
import androidx.core.view.ViewCompat;

public class TimeRangePicker extends View {
    /**
     * Label paint for unselected slots; calculateLayout also uses it to measure text while
     * searching for the largest label size that fits.
     */
    private final TextPaint textPaint = new TextPaint();
    private final Paint rectPaint = new Paint();

    /**
     * Paints for slots in a committed selection; colors come from init and the text size from
     * calculateLayout.
     */
    private final TextPaint textSelectedPaint = new TextPaint();
    private final Paint rectSelectedPaint = new Paint();

    /**
     * Fill and label paints for the range being dragged, drawn over the committed selection in
     * onDraw.
     */
    private final Paint rectDragPaint = new Paint();
    private final TextPaint textDragPaint = new TextPaint();

    /**
     * Fills the right-hand strip of dragWidth pixels, which holds no slots.
     */
    private final Paint rectScrollPaint = new Paint();

    private final Paint rectUnselectedPaint = new Paint();

    /**
     * First shown hour and the hour the grid stops before: slots cover startHour:00 up to the :30
     * slot of endHour - 1, so the defaults give 17 rows. init may replace both from XML
     * attributes.
     */
    private int startHour = 6;
    private int endHour = 23;

    /**
     * Size seen at the last layout; -1 makes the first onDraw run calculateLayout.
     */
    private int lastWidth = -1;
    private int lastHeight = -1;

    /**
     * Scratch rectangle for text measurement, reused so layout does not allocate one per
     * measurement.
     */
    private final Rect result = new Rect();

    /**
     * Slots in reading order: index 2k is hour startHour + k at :00 (left column), and 2k + 1 is
     * the same hour at :30 (right column). The list is cleared and refilled on every layout.
     */
    private List<TimeSlot> timeSlots = new ArrayList<>();

    /**
     * Offsets that center a label inside its slot; they are measured once from the startHour label
     * and shared by all slots.
     */
    private int textLeftOffset;
    private int textBottomOffset;

    /**
     * Last finger position in view coordinates; the scroll timer shifts dragY by the amount it
     * scrolls, so the selection keeps following the finger while content moves under it.
     */
    private int dragX;
    private int dragY;

    /**
     * Current drag range, inclusive, kept so that indexDragStart <= indexPivot <= indexDragEnd;
     * the pivot is the slot the drag started on.
     */
    private int indexDragStart = -1;
    private int indexDragEnd = -1;
    private int indexPivot = -1;
    /**
     * True between an ACTION_DOWN on a slot and the following ACTION_UP or ACTION_CANCEL.
     */
    private boolean inDrag = false;
    /**
     * Value written into each slot inside the drag range: the opposite of the touched slot's state
     * at ACTION_DOWN, so one drag either only selects or only clears.
     */
    private boolean dragSelect;

    /**
     * Pixel width of MIN_SELECT_WIDTH dp, used for the right strip; onMeasure derives the same
     * value for its preferred column width and row height.
     */
    private int dragWidth;
    /**
     * Pixel height of one hour row: the view height divided by the hour count, with any integer
     * remainder left below the last row.
     */
    private int buttonHeight;

    /**
     * Sizes in dp, multiplied by the display density where they are used.
     */
    private static final int MIN_SELECT_WIDTH = 40;
    private static final int MIN_SCROLL_ZONE = 20;
    private static final int TOP_PADDING = 24;

    /**
     * Signed pixel step applied on each timer tick: -scrollMinOffset scrolls up and
     * +scrollMinOffset scrolls down.
     */
    private int scrollOffset;
    /**
     * Pixel height of the edge zone that triggers auto-scroll; it is also the size of each scroll
     * step.
     */
    private int scrollMinOffset;
    private CountDownTimer scrollTimer;
    /**
     * Tick interval in ms and tick count: a timer runs for 100 * 80 = 8000 ms, and after that it
     * scrolls no further until a new one is created.
     */
    private static final int SCROLL_TIMER = 100;
    private static final int MAX_TIMER_REPEAT = 80;

    /**
     * Dimension-resource insets and corner radius that shrink and round the selection zones inside
     * slot bounds.
     */
    private float zoneSideInset;
    private float zoneTopInset;
    private float zoneRadius;

    private static final int SECONDS_IN_HOUR = 3600;

    /**
     * Height of the enclosing ScrollView, read at layout time; used together with its scrollY for
     * the edge zones and the scroll limit.
     */
    private int scrollHeight;
    /**
     * Nearest ScrollView ancestor found in calculateLayout; it stays null before then or when
     * there is none, which turns off auto-scroll and scrollToHour.
     */
    private ScrollView parentScrollView;

    /**
     * Formats slot labels in 24-hour or 12-hour style, according to the device setting read in
     * init.
     */
    private SimpleDateFormat sdfTime;

    /**
     * Reused rectangle for each rounded zone drawn in paintAvailableZone.
     */
    private RectF rectZonePaint = new RectF();

    /**
     * Ranges waiting to be applied; onDraw applies them after layout and sets this back to null.
     */
    private List<TimeRange> timeRanges;

    private GridTouchHelper gridTouchHelper;

    /**
     * Maps an hour to the y offset of its row, clamped to 0 before startHour and to the view
     * height after endHour. Example: startHour 6 and buttonHeight 100 give 300 for hour 9. Before
     * the first layout buttonHeight is 0, so every in-range hour maps to 0.
     */
    public int getOffsetForHour(int hour) {
        if (hour < startHour) {
            return 0;
        }
        if (hour > endHour) {
            return getHeight();
        }
        return buttonHeight * (hour - startHour);
    }

    /**
     * Hover events reach the helper first so touch exploration can focus individual slots; the
     * view's own handling runs only when the helper does not consume the event.
     */
    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        return (gridTouchHelper != null && gridTouchHelper.dispatchHoverEvent(event)) || super.dispatchHoverEvent(event);
    }

    /**
     * Accessibility bridge that reports each slot as a virtual view, with its time label as text
     * and its slot bounds, and lets a click action toggle the slot.
     */
    public class GridTouchHelper extends ExploreByTouchHelper {
        // Virtual view ids are slot indexes shifted by this offset
        private static final int INDEX_OFFSET = 100;

        public GridTouchHelper(View view) {
            super(view);
        }


        /**
         * Adds one id per slot, in slot order.
         */
        @Override
        public void getVisibleVirtualViews(List<Integer> list) {
            for (int i = 0; i < timeSlots.size(); i++) {
                list.add(i + INDEX_OFFSET);
            }
        }

        /**
         * Only ACTION_CLICK is handled: it flips the slot's isSelected and reports success. Ids
         * that map outside timeSlots, and any other action, return false.
         */
        @Override
        public boolean onPerformActionForVirtualView(int index, int action, Bundle arguments) {
            boolean handled = false;
            switch (action) {
                case AccessibilityNodeInfo.ACTION_CLICK:
                    int slotIndex = index - INDEX_OFFSET;
                    TimeSlot slot = slotIndex >= 0 && slotIndex < timeSlots.size() ? timeSlots.get(slotIndex) : null;
                    if (slot == null) {
                        return false;
                    }
                    handled = true;
                    slot.isSelected = !slot.isSelected;
                    break;
            }

            return handled;
        }

        /**
         * Describes events for a slot by its time label; ids outside the list leave the event
         * untouched.
         */
        @Override
        public void onPopulateEventForVirtualView(int index, AccessibilityEvent event) {
            int slotIndex = index - INDEX_OFFSET;
            TimeSlot slot = slotIndex >= 0 && slotIndex < timeSlots.size() ? timeSlots.get(slotIndex) : null;
            if (slot == null) {
                return;
            }
            event.setContentDescription(slot.timeValue);
        }


        /**
         * Fills the node with the slot label, the TimeSlot class name and the slot bounds, which
         * are in this view's coordinates as built by calculateLayout.
         */
        @Override
        public void onPopulateNodeForVirtualView(int index, AccessibilityNodeInfoCompat node) {
            int slotIndex = index - INDEX_OFFSET;
            TimeSlot slot = slotIndex >= 0 && slotIndex < timeSlots.size() ? timeSlots.get(slotIndex) : null;
            if (slot == null) {
                return;
            }
            node.setText(slot.timeValue);
            node.setContentDescription(slot.timeValue);
            node.setClassName(TimeSlot.class.getName());
            node.setBoundsInParent(slot.bounds);
        }

        @Override
        public int getVirtualViewAt(float x, float y) {
            // Hit-tests with the same lookup that touch handling uses, so points in the right
            // strip or below the last row report no slot.
            int index = getIndexAtPoint((int) x, (int) y);
            // INVALID_ID is returned for "no slot"; it can never clash with a real id because ids
            // start at 100.
            return index == -1 ? ExploreByTouchHelper.INVALID_ID : index + INDEX_OFFSET;
        }

    }

    /**
     * One half-hour cell: its label, its start as seconds since midnight, its rectangle in view
     * coordinates and its selection state.
     */
    public class TimeSlot {
        String timeValue;
        int secondsSinceMidnight;
        Rect bounds = new Rect();
        boolean isSelected = false;
        /**
         * Snapshot of isSelected taken at ACTION_DOWN; slots that leave the drag range are
         * restored from it.
         */
        boolean origSelected = false;

        public TimeSlot(String timeValue, int secondsSinceMidnight, int left, int top, int right, int bottom) {
            this.timeValue = timeValue;
            this.secondsSinceMidnight = secondsSinceMidnight;
            bounds.set(left, top, right, bottom);
        }
    }

    /**
     * Rebuilds geometry for the current size: finds the scroll ancestor, computes column width and
     * row height, picks a text size and recreates every slot. Example: width 400, density 2 and
     * height 1700 with hours 6 to 23 give dragWidth 80, halfWidth 160 and buttonHeight 100.
     */
    private void calculateLayout() {
        ViewParent parent = getParent();
        // Walks up the hierarchy and keeps the first ScrollView ancestor, which need not be the
        // direct parent.
        while (parent != null) {
            if (parent instanceof ScrollView) {
                parentScrollView = (ScrollView) parent;
                scrollHeight = parentScrollView.getHeight();
                break;
            }
            parent = parent.getParent();
        }
        // The calendar starts at startHour:00 and advances 30 minutes per slot to produce each
        // label.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, 0);

        int hours = (endHour - startHour);
        dragWidth = (int) (MIN_SELECT_WIDTH * getContext().getResources().getDisplayMetrics().density);
        int halfWidth = (getWidth() - dragWidth) / 2;
        buttonHeight = getHeight() / hours;

        // Only this startHour label is measured, so every slot shares the text size and offsets
        // derived from it.
        String displayTime = sdfTime.format(calendar.getTime());

        int topPadding = (int) (TOP_PADDING * getContext().getResources().getDisplayMetrics().density);

        // Largest text size at which a time label still fits into a slot
        float textSize = 12;
        // Tries sizes 12 to 49 and stops at the first one whose bounds exceed the row height or
        // the half width, each less topPadding. If 12 already overflows, the size stays 12.
        for (int i = 12; i < 50; i++) {
            textPaint.setTextSize(i);
            textPaint.getTextBounds(displayTime, 0, displayTime.length(), result);
            if (result.height() > buttonHeight - topPadding || result.width() > (halfWidth - topPadding)) {
                break;
            }
            textSize = i;
        }

        textPaint.setTextSize(textSize);
        textSelectedPaint.setTextSize(textSize);
        textDragPaint.setTextSize(textSize);

        // Every slot is rebuilt unselected, so a size change clears the current selection.
        timeSlots.clear();

        textPaint.getTextBounds(displayTime, 0, displayTime.length(), result);
        textLeftOffset = (halfWidth - result.width()) / 2;
        textBottomOffset = (buttonHeight - result.height()) / 2;
        // Holds each slot's start in seconds since midnight: 6 * 3600 = 21600 for the first slot
        // when startHour is 6, plus 1800 per slot after that.
        int offset = startHour * SECONDS_IN_HOUR;
        int top = 0;
        for (int i = 0; i < hours; i++) {
            int left = 0;
            // j = 0 builds the left (:00) slot at x 0 and j = 1 the right (:30) slot at x
            // halfWidth, so the columns end where the right strip begins.
            for (int j = 0; j < 2; j++) {
                // Only slots whose hour is before endHour are added.
                if (calendar.get(Calendar.HOUR_OF_DAY) <= (endHour - 1)) {
                    String timeText = sdfTime.format(calendar.getTime());
                    timeSlots.add(new TimeSlot(timeText, offset, left, top, left + halfWidth, top + buttonHeight));
                }
                calendar.add(Calendar.MINUTE, 30);
                offset += SECONDS_IN_HOUR / 2;
                left += halfWidth;
            }
            top += buttonHeight;
        }

        // Tells accessibility services that the virtual hierarchy changed, since slot bounds and
        // count may now differ.
        if (gridTouchHelper != null) {
            gridTouchHelper.invalidateRoot();
        }
    }


    /**
     * Replaces scrollTimer with a newly started timer; both callers cancel any running one first.
     * Each tick moves the parent by scrollOffset, clamped so that scrollY stays between 0 and
     * getHeight() - scrollHeight.
     */
    private void createTimer() {
        scrollTimer = new CountDownTimer(SCROLL_TIMER * MAX_TIMER_REPEAT, SCROLL_TIMER) {
            @Override
            public void onTick(long l) {
                // Ticks that arrive with no scroll parent, or after the drag ended, do nothing.
                if (parentScrollView != null) {
                    if (inDrag) {
                        int scrollY = parentScrollView.getScrollY();
                        int newScrollY = 0;
                        boolean doScroll = false;
                        if (scrollOffset < 0) {
                            if (scrollY > 0) {
                                doScroll = true;
                                // Example: scrollY 20 and scrollOffset -40 give newScrollY 0, so
                                // ds is -20 and only the remaining 20 pixels are scrolled.
                                newScrollY = Math.max(0, scrollY + scrollOffset);
                            }
                        } else {
                            if (scrollY < (getHeight() - scrollHeight)) {
                                doScroll = true;
                                newScrollY = Math.min(getHeight() - scrollHeight, scrollY + scrollOffset);
                            }
                        }
                        if (doScroll) {
                            int ds = newScrollY - scrollY;
                            parentScrollView.smoothScrollBy(0, ds);
                            // Shifting dragY by the scrolled amount keeps it under the finger
                            // while the content moves, so the slot under the finger changes and
                            // the selection grows without a new touch event.
                            dragY += ds;
                            updateSelectionForPoint(dragX, dragY);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Linear scan that returns the first slot whose bounds hold the point, or -1. Rect.contains
     * excludes the right and bottom edges, so two neighbouring slots never both match.
     */
    private int getIndexAtPoint(int x, int y) {
        int index = 0;
        for (TimeSlot slot : timeSlots) {
            if (slot.bounds.contains(x, y)) return index;
            index++;
        }
        return -1;
    }

    /**
     * Shared setup for all constructors: converts dp constants, installs the accessibility helper,
     * picks the time pattern, and reads colors and hour limits from attributes, falling back to
     * the defaults set above.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        scrollMinOffset = (int) (MIN_SCROLL_ZONE * getContext().getResources().getDisplayMetrics().density);

        gridTouchHelper = new GridTouchHelper(this);
        ViewCompat.setAccessibilityDelegate(this, gridTouchHelper);

        String pattern = DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "hh:mm a";
        sdfTime = new SimpleDateFormat(pattern, Locale.getDefault());

        zoneSideInset = getContext().getResources().getDimension(R.dimen.time_range_side_indent);
        zoneTopInset = getContext().getResources().getDimension(R.dimen.time_range_top_indent);
        zoneRadius = getContext().getResources().getDimension(R.dimen.time_range_corner_radius);


        textPaint.setAntiAlias(true);
        rectPaint.setAntiAlias(true);
        rectPaint.setStrokeWidth(3);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectUnselectedPaint.setAntiAlias(true);
        rectUnselectedPaint.setStyle(Paint.Style.FILL);

        textSelectedPaint.setAntiAlias(true);
        rectSelectedPaint.setAntiAlias(true);
        rectSelectedPaint.setStyle(Paint.Style.FILL);

        textDragPaint.setAntiAlias(true);
        rectDragPaint.setAntiAlias(true);
        rectDragPaint.setStyle(Paint.Style.FILL);

        rectScrollPaint.setAntiAlias(true);
        rectScrollPaint.setStyle(Paint.Style.FILL);
        rectScrollPaint.setColor(Color.rgb(225, 225, 225));

        int selectedColor = ContextCompat.getColor(getContext(), R.color.time_range_selected);
        int borderColor = Color.rgb(192, 192, 192);
        int unselectedColor = Color.WHITE;
        int selectionColor = Color.rgb(0, 0, 192);
        int textColor = Color.BLACK;
        int selectedTextColor = Color.BLACK;
        int selectionTextColor = Color.WHITE;

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimeRangePicker,
                    defStyle, 0);
            if (a != null) {
                borderColor = a.getColor(R.styleable.TimeRangePicker_borderColor, borderColor);

                unselectedColor = a.getColor(R.styleable.TimeRangePicker_unselectedBackground, unselectedColor);
                selectedColor = a.getColor(R.styleable.TimeRangePicker_selectedBackground, selectedColor);
                selectionColor = a.getColor(R.styleable.TimeRangePicker_selectionBackground, selectionColor);

                textColor = a.getColor(R.styleable.TimeRangePicker_textColor, textColor);
                selectedTextColor = a.getColor(R.styleable.TimeRangePicker_selectedTextColor, selectedTextColor);
                selectionTextColor = a.getColor(R.styleable.TimeRangePicker_selectionTextColor, selectionTextColor);

                // Out-of-range hours fall back to 0 and 24, and reversed limits are swapped, so
                // startHour <= endHour afterwards. Example: minHour 30 and maxHour 8 become 0 and
                // 8.
                startHour = a.getInt(R.styleable.TimeRangePicker_minHour, startHour);
                endHour = a.getInt(R.styleable.TimeRangePicker_maxHour, endHour);

                if (startHour < 0 || startHour > 24) {
                    startHour = 0;
                }

                if (endHour > 24 || endHour < 0) {
                    endHour = 24;
                }

                if (startHour > endHour) {
                    int s = startHour;
                    startHour = endHour;
                    endHour = s;
                }

                a.recycle();
            }
        }

        // Colors are applied only after the attributes are read, so XML values override the
        // defaults.
        rectPaint.setColor(borderColor);

        rectUnselectedPaint.setColor(unselectedColor);

        rectSelectedPaint.setColor(selectedColor);

        rectDragPaint.setColor(selectionColor);

        textPaint.setColor(textColor);

        textSelectedPaint.setColor(selectedTextColor);

        textDragPaint.setColor(selectionTextColor);
    }

    /**
     * Turns each maximal run of selected slots into a TimeRange from the run's first start to one
     * minute before the next unselected slot starts. Example with startHour 6: slots 0 and 1
     * selected and slot 2 not give TimeRange(21600, 25140), which is 06:00 to 06:59. A run that
     * reaches the last slot ends at 86340 (23:59), whatever endHour is. Before the first layout
     * there are no slots, so the list is empty.
     */
    public List<TimeRange> getTimeRanges() {
        List<TimeRange> newRanges = new ArrayList<>();
        int start = -1;
        for (TimeSlot slot : timeSlots) {
            if (slot.isSelected && start == -1) {
                start = slot.secondsSinceMidnight;
            } else if (!slot.isSelected && start != -1) {
                newRanges.add(new TimeRange(start, slot.secondsSinceMidnight - 60));
                start = -1;
            }
        }
        if (start != -1) {
            newRanges.add(new TimeRange(start, 24 * SECONDS_IN_HOUR - 60));
        }
        return newRanges;
    }

    // Draws the range of slots as rounded rectangles; slots are laid out in two columns per hour row
    private void paintAvailableZone(Canvas canvas, int startIndex, int endIndex, Paint paint) {
        // Runs follow reading order, so a run can start or end mid-row; left-column slots have
        // bounds.left 0. The cases below build each shape as a union of overlapping rounded
        // rectangles, leaving out insets on edges where two pieces must meet.
        TimeSlot startSlot = timeSlots.get(startIndex);
        TimeSlot endSlot = timeSlots.get(endIndex);

        // A single slot, or a run from a left-column slot to a right-column slot, covers whole
        // rows and fits one rectangle. Example: indexes 0 to 3 span both columns of the first two
        // rows.
        if (startIndex == endIndex || (startSlot.bounds.left == 0 && endSlot.bounds.left != 0)) {
            rectZonePaint.set(
                    startSlot.bounds.left + zoneSideInset,
                    startSlot.bounds.top + zoneTopInset,
                    endSlot.bounds.right - zoneSideInset,
                    endSlot.bounds.bottom - zoneTopInset);
            canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
        } else if (startSlot.bounds.left > 0) {
            // Here the start is the last slot of one row and the end is the first of the next.
            // Each gets its own box, flush on the shared column edge, and a bar 2 * zoneSideInset
            // wide around x halfWidth joins them from the start's top to the end's bottom.
            if (endIndex == startIndex + 1) {
                rectZonePaint.set(
                        startSlot.bounds.left,
                        startSlot.bounds.top + zoneTopInset,
                        startSlot.bounds.right - zoneSideInset,
                        startSlot.bounds.bottom - zoneTopInset);
                canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
                rectZonePaint.set(
                        endSlot.bounds.left + zoneSideInset,
                        endSlot.bounds.top + zoneTopInset,
                        endSlot.bounds.right,
                        endSlot.bounds.bottom - zoneTopInset);
                canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);

                rectZonePaint.set(
                        endSlot.bounds.right - zoneSideInset,
                        startSlot.bounds.top + zoneTopInset,
                        startSlot.bounds.left + zoneSideInset,
                        endSlot.bounds.bottom - zoneTopInset);
                canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
            } else {
                // midSlot is the left-column slot of the row after the start; its top has no
                // inset, so the lower block merges with the start column above.
                TimeSlot midSlot = timeSlots.get(startIndex + 1);
                // Ending in the right column: one rectangle covers both columns from midSlot's row
                // to the end, and another covers the right column from the start row to the end.
                if (endSlot.bounds.left > 0) {
                    rectZonePaint.set(
                            midSlot.bounds.left + zoneSideInset,
                            midSlot.bounds.top,
                            endSlot.bounds.right - zoneSideInset,
                            endSlot.bounds.bottom - zoneTopInset);
                    canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
                    rectZonePaint.set(
                            startSlot.bounds.left + zoneSideInset,
                            startSlot.bounds.top + zoneTopInset,
                            startSlot.bounds.right - zoneSideInset,
                            endSlot.bounds.bottom - zoneTopInset);
                    canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
                } else {
                    // Ending in the left column: secondLastSlot closes the row above the end. The
                    // pieces are the right column down to that row, the left column from midSlot's
                    // row to the end, and a full-width block between them with no vertical insets.
                    TimeSlot secondLastSlot = timeSlots.get(endIndex - 1);
                    rectZonePaint.set(
                            startSlot.bounds.left + zoneSideInset,
                            startSlot.bounds.top + zoneTopInset,
                            secondLastSlot.bounds.right - zoneSideInset,
                            secondLastSlot.bounds.bottom - zoneTopInset);
                    canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
                    rectZonePaint.set(
                            endSlot.bounds.left + zoneSideInset,
                            midSlot.bounds.top,
                            endSlot.bounds.right - zoneSideInset,
                            endSlot.bounds.bottom - zoneTopInset);
                    canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);

                    rectZonePaint.set(
                            midSlot.bounds.left + zoneSideInset,
                            midSlot.bounds.top,
                            secondLastSlot.bounds.right - zoneSideInset,
                            secondLastSlot.bounds.bottom);
                    canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
                }
            }
        } else {
            // Starting and ending in the left column across rows: one piece is the left column
            // from start to end, and the other covers both columns from the start row to the row
            // above the end, with its bottom not inset so the two join.
            TimeSlot secondLastSlot = timeSlots.get(endIndex - 1);
            rectZonePaint.set(
                    startSlot.bounds.left + zoneSideInset,
                    startSlot.bounds.top + zoneTopInset,
                    endSlot.bounds.right - zoneSideInset,
                    endSlot.bounds.bottom - zoneTopInset);
            canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
            rectZonePaint.set(
                    startSlot.bounds.left + zoneSideInset,
                    startSlot.bounds.top + zoneTopInset,
                    secondLastSlot.bounds.right - zoneSideInset,
                    secondLastSlot.bounds.bottom);
            canvas.drawRoundRect(rectZonePaint, zoneRadius, zoneRadius, paint);
        }
    }

    /**
     * Draws in layers: committed selection zones, then the drag overlay, then each slot's border
     * and label on top, and finally the right strip. If the size differs from the last pass,
     * layout is redone first.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (lastWidth != getWidth() || lastHeight != getHeight()) {
            calculateLayout();
            lastWidth = getWidth();
            lastHeight = getHeight();
        }

        // Ranges set before layout wait here, because slots only exist after calculateLayout.
        if (timeRanges != null) {
            updateTimeRanges();
            timeRanges = null;
        }

        // Same run detection as getTimeRanges, but by index, so each contiguous selected run
        // becomes one zone.
        int i = 0;
        int start = -1;
        for (TimeSlot slot : timeSlots) {
            if (slot.isSelected && start == -1) {
                start = i;
            } else if (!slot.isSelected && start != -1) {
                paintAvailableZone(canvas, start, i - 1, rectSelectedPaint);
                start = -1;
            }
            i++;
        }
        if (start != -1) {
            paintAvailableZone(canvas, start, timeSlots.size() - 1, rectSelectedPaint);
        }

        // The drag range is drawn over the committed zones with its own paint, whether the drag
        // selects or clears.
        if (inDrag) {
            paintAvailableZone(canvas, indexDragStart, indexDragEnd, rectDragPaint);
        }

        int index = 0;
        for (TimeSlot slot : timeSlots) {
            canvas.drawRect(slot.bounds, rectPaint);
            // Labels inside the drag range use the drag text color; all other labels follow their
            // selection state.
            if (inDrag && index >= indexDragStart && index <= indexDragEnd) {
                canvas.drawText(slot.timeValue, slot.bounds.left + textLeftOffset, slot.bounds.bottom - textBottomOffset, textDragPaint);
            } else {
                canvas.drawText(slot.timeValue, slot.bounds.left + textLeftOffset, slot.bounds.bottom - textBottomOffset, slot.isSelected ? textSelectedPaint : textPaint);
            }
            index++;
        }

        canvas.drawRect(getWidth() - dragWidth, 0, getWidth(), getHeight(), rectScrollPaint);
    }

    /**
     * The preferred size is two 40 dp columns plus 5 pixels wide and 40 dp per hour tall, for
     * example 165 by 1360 pixels at density 2 for hours 6 to 23. That preference is then
     * reconciled with the parent's measure specs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int timeWidth = (int) (MIN_SELECT_WIDTH * getContext().getResources().getDisplayMetrics().density);
        int w = timeWidth * 2 + 5;
        int hours = (endHour - startHour);
        int h = hours * timeWidth;

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // EXACTLY takes the given size, AT_MOST caps the preference at it, and UNSPECIFIED uses
        // the preference unchanged.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            width = Math.min(w, widthSize);
        } else {
            width = w;
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            height = Math.min(h, heightSize);
        } else {
            height = h;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Clears every slot, then selects each slot whose start second lies in any pending range; a
     * slot is tested by its start only.
     */
    private void updateTimeRanges() {
        for (TimeSlot slot : timeSlots) {
            slot.isSelected = false;
        }

        if (timeRanges != null) {
            for (TimeRange range : timeRanges) {
                for (TimeSlot slot : timeSlots) {
                    if (range.contains(slot.secondsSinceMidnight)) {
                        slot.isSelected = true;
                    }
                }
            }
        }
    }

    /**
     * Stores the list. With no slots yet, the next onDraw applies it after layout; otherwise it is
     * applied right away and the view is redrawn.
     */
    public void setTimeRanges(List<TimeRange> timeRanges) {
        this.timeRanges = timeRanges;
        if (timeSlots.isEmpty()) return;
        updateTimeRanges();
        invalidate();
    }

    /**
     * Moves the drag range toward the slot under (x, y), keeping the pivot inside it, and rewrites
     * the selection when the range changed. Returns the slot index, or -1 with nothing changed.
     * Example with pivot 5 and range 5 to 9: index 3 gives 3 to 5, index 4 then shrinks it to 4 to
     * 5, and index 7 flips it to 5 to 7.
     */
    private int updateSelectionForPoint(int x, int y) {
        int index = getIndexAtPoint(x, y);
        if (index == -1) return index;

        int oldIndexDragStart = indexDragStart;
        int oldIndexDragEnd = indexDragEnd;

        // Moving back toward the pivot from either side shrinks that side.
        if (index > indexDragStart && index < indexPivot) {
            indexDragStart = index;
        } else if (index < indexDragEnd && index > indexPivot) {
            indexDragEnd = index;
        }
        if (index == indexPivot) {
            indexDragStart = indexPivot;
            indexDragEnd = indexPivot;
        }
        // Passing beyond the current range resets the far side to the pivot, so the range lies on
        // only one side of the pivot.
        if (index < indexDragStart) {
            indexDragStart = index;
            indexDragEnd = indexPivot;
        } else if (index > indexDragEnd) {
            indexDragStart = indexPivot;
            indexDragEnd = index;
        }

        if (oldIndexDragStart != indexDragStart || oldIndexDragEnd != indexDragEnd) {
            // Slots outside the range get back their state from the ACTION_DOWN snapshot, so
            // shrinking a drag undoes its effect on those slots.
            for (int i = 0; i < timeSlots.size(); i++) {
                TimeSlot slot = timeSlots.get(i);
                if (i >= indexDragStart && i <= indexDragEnd) {
                    slot.isSelected = dragSelect;
                } else {
                    slot.isSelected = slot.origSelected;
                }
            }
            invalidate();
        }
        return index;
    }

    /**
     * Consumes every event. ACTION_DOWN on a slot starts a drag, ACTION_MOVE extends it and
     * manages auto-scroll, and ACTION_UP or ACTION_CANCEL ends it, keeping the selection already
     * written to the slots.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int index = getIndexAtPoint((int) event.getX(), (int) event.getY());
            if (index != -1) {
                inDrag = true;
                indexDragStart = indexDragEnd = indexPivot = index;
                // Snapshots every slot before the drag changes any, so updateSelectionForPoint can
                // restore slots that leave the range.
                for (TimeSlot slot : timeSlots) {
                    slot.origSelected = slot.isSelected;
                }
                dragSelect = !timeSlots.get(index).isSelected;
                timeSlots.get(index).isSelected = dragSelect;
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (inDrag) {
                int index = updateSelectionForPoint((int) event.getX(), (int) event.getY());
                // A move that lands on no slot leaves the previous drag position and the scroll
                // timer as they were.
                if (index == -1) return true;

                dragX = (int) event.getX();
                dragY = (int) event.getY();

                // Auto-scroll the parent while dragging near its top or bottom edge
                if (parentScrollView != null) {
                    // The edge zones lie within scrollMinOffset of the top and bottom of the
                    // parent's visible height, offset by its scrollY. Example: scrollY 300,
                    // scrollHeight 800 and scrollMinOffset 40 make y below 340 scroll up and y
                    // above 1060 scroll down.
                    if (event.getY() < parentScrollView.getScrollY() + scrollMinOffset) {
                        // A timer already scrolling the same way is kept; one scrolling the other
                        // way is cancelled and replaced.
                        if (scrollTimer != null && scrollOffset < 0) {
                            return true;
                        }
                        if (scrollTimer != null) {
                            scrollTimer.cancel();
                        }
                        scrollOffset = -scrollMinOffset;
                        createTimer();
                    } else if (event.getY() > (parentScrollView.getScrollY() + scrollHeight - scrollMinOffset)) {
                        if (scrollTimer != null && scrollOffset > 0) {
                            return true;
                        }
                        if (scrollTimer != null) {
                            scrollTimer.cancel();
                        }
                        scrollOffset = scrollMinOffset;
                        createTimer();
                    } else if (scrollTimer != null) {
                        scrollTimer.cancel();
                        scrollTimer = null;
                    }
                }

            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Cancelling the timer stops any further ticks, and the redraw removes the drag
            // overlay.
            inDrag = false;
            if (scrollTimer != null) {
                scrollTimer.cancel();
                scrollTimer = null;
            }
            invalidate();
        }
        return true;
    }

    /**
     * Jumps the parent ScrollView to the row of the given hour; does nothing until a layout has
     * found a ScrollView ancestor.
     */
    public void scrollToHour(int hour) {
        if (parentScrollView != null) {
            parentScrollView.scrollTo(0, getOffsetForHour(hour));
        }
    }

    /**
     * All constructors end in init; this code-only form passes no attributes and default style 0.
     */
    public TimeRangePicker(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TimeRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TimeRangePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

}
