/*
 * Draws a row of equal-width segments inside a rounded outline, each showing an SVG icon. The
 * selected segment is filled and its icon is tinted differently. Icons come from a pipe-separated
 * attribute or from addSvgItem(s), and their bitmaps are loaded lazily during onDraw and cached in
 * TabImage. onDraw also recomputes itemWidth, which onTouchEvent uses to map a press and a release
 * to a segment index. A completed tap on a different segment updates the selection, redraws and
 * notifies the registered listener.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obvono.common.R;
import com.obvono.common.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class SvgSegmentedButtons extends View
{
	// Interface definition for a callback to be invoked when the selected segment is changed
	public interface SegmentItemChanged
	{
		/**
		 * Called when an item in the {@link SvgSegmentedButtons} item list has changed.
		 *
		 * @param parent   The SvgSegmentedButtons where the selection happened
		 * @param position The selected segment item's position
		 */
		void onSegmentItemChanged(SvgSegmentedButtons parent, int position);
	}

	/**
	 * Pairs an SVG name with its rendered bitmap, which stays null until the first draw loads it.
	 */
	public class TabImage
	{
		public String svgName;
		public Bitmap svgImage;

		public TabImage(String name)
		{
			svgName = name;
		}
	}

	private int backgroundSelectedColor = Color.WHITE;
	private Paint roundedRect = new Paint();
	private Paint roundedRectFilled = new Paint();

	private Paint svgPaint = new Paint();
	private Paint svgSelectedPaint = new Paint();
	private int svgForegroundColor = Color.WHITE;
	private int svgForegroundSelectedColor = Color.parseColor("#415978");

	private SegmentItemChanged segmentItemChanged;

	private RectF outline = new RectF();
	private List<TabImage> svgList;
	private int selectedItem = 0;
	private int itemWidth = -1;

	private int pressedItem = -1;

	/**
	 * Segment count drawn when no names were given, such as in a layout preview; loadAttributes
	 * sets it to the parsed name count.
	 */
	private int debugSegmentCount = 2;


	public SvgSegmentedButtons(Context context)
	{
		super(context);
		initControl();
	}


	public SvgSegmentedButtons(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initControl();
		loadAttributes(context, attrs, 0);
	}


	public SvgSegmentedButtons(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initControl();
		loadAttributes(context, attrs, defStyle);
	}


	private void initControl()
	{
		// White is the default color...
		roundedRect.setColor(backgroundSelectedColor);
		roundedRect.setAntiAlias(true);
		roundedRect.setStrokeWidth(2);
		roundedRect.setStyle(Paint.Style.STROKE);

		roundedRectFilled.setColor(backgroundSelectedColor);
		roundedRectFilled.setAntiAlias(true);
		roundedRectFilled.setStyle(Paint.Style.FILL);

		svgPaint.setAntiAlias(true);
		// SRC_IN keeps the icon's alpha and replaces its colors with the given color, so each icon
		// draws as a single-color silhouette.
		PorterDuffColorFilter filter = new PorterDuffColorFilter(svgForegroundColor, PorterDuff.Mode.SRC_IN);
		svgPaint.setColorFilter(filter);

		svgSelectedPaint.setAntiAlias(true);
		filter = new PorterDuffColorFilter(svgForegroundSelectedColor, PorterDuff.Mode.SRC_IN);
		svgSelectedPaint.setColorFilter(filter);

		setClickable(true);
	}


	private void loadAttributes(Context context, AttributeSet attrs, int defStyle)
	{
		if (attrs != null)
		{
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SvgSegmentedButtons, defStyle, 0);
			String names = a.getString(R.styleable.SvgSegmentedButtons_svgNames);
			if (names != null)
			{
				// Names are separated by '|'; for example "a|b|c" gives three segments in that
				// order.
				String parts[] = names.split("\\|");
				svgList = new ArrayList<>();
				for (String name : parts)
					svgList.add(new TabImage(name));

				debugSegmentCount = parts.length;
			}
		}
	}


	public void addSvgItem(String svgName)
	{
		if (svgList == null) svgList = new ArrayList<>();
		svgList.add(new TabImage(svgName));
	}


	public void addSvgItems(String... svgNames)
	{

		if (svgList == null) svgList = new ArrayList<>();
		for (String name : svgNames)
			svgList.add(new TabImage(name));
	}


	public int getSelectedItem()
	{
		return selectedItem;
	}


	public void setSelectedItem(int selectedItem)
	{
		this.selectedItem = selectedItem;
	}


	/**
	 * Register a callback to be invoked when this item changes
	 *
	 * @param segmentItemChanged The callback that will run
	 */
	public void setOnSegmentItemChanged(SegmentItemChanged segmentItemChanged)
	{
		this.segmentItemChanged = segmentItemChanged;
	}


	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// The itemWidth will be really small until the onLayout event happens, but then it reconfigures itself.
		final int segmentCount = svgList == null ? debugSegmentCount : svgList.size();
		// Integer division leaves the remainder to the last segment; for example, width 301 over 3
		// segments gives itemWidth 100.
		itemWidth = getWidth() / segmentCount;
		outline.set(0, 0, getWidth() - 1, getHeight() - 1);
		canvas.drawRoundRect(outline, 8, 8, roundedRect);

		// Draw dividers
		if (segmentCount > 2)
		{
			for (int i = 1; i < segmentCount; i++)
				canvas.drawLine(itemWidth * i, 0, itemWidth * i, getHeight(), roundedRect);
		}

		// Draw filled current selection
		canvas.save();
		// The filled outline is clipped to the selected segment, so only its outer corners are
		// rounded; the last segment clips to the full width to cover the division remainder, for
		// example 200 to 301.
		int clipLeft = selectedItem == 0 ? 0 : (itemWidth * selectedItem);
		canvas.clipRect(clipLeft, 0, selectedItem == segmentCount - 1 ? getWidth() : clipLeft + itemWidth, getHeight());
		canvas.drawRoundRect(outline, 8, 8, roundedRectFilled);
		canvas.restore();

		if (svgList != null)
		{
			// Leave 1 pixel of "padding" around the svg between segment elements
			int svgSize = Math.min(itemWidth - 2, getHeight() - 2);
			int segmentWidthPadding = (itemWidth - svgSize) / 2;
			int xLoc = 0;
			for (int i = 0; i < svgList.size(); i++)
			{
				TabImage tab = svgList.get(i);
				if (tab.svgImage == null)
					tab.svgImage = ImageUtil.loadSVG(getContext(), tab.svgName, svgSize);
				if (tab.svgImage != null)
					canvas.drawBitmap(tab.svgImage, xLoc + segmentWidthPadding, 1, i == selectedItem ? svgSelectedPaint : svgPaint);

				xLoc += itemWidth;
			}

		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Records which segment the press started in; itemWidth stays -1 until the first draw,
			// so presses before then are ignored.
			if (itemWidth > 0) pressedItem = (int) event.getX() / itemWidth;
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// A release beyond the right or bottom edge is ignored and leaves pressedItem as it
			// was.
			if (itemWidth > 0 && event.getX() < getWidth() && event.getY() < getHeight())
			{
				int clickedItem = (int) event.getX() / itemWidth;
				// The selection changes only when press and release land in the same segment;
				// re-tapping the selected segment neither redraws nor calls the listener.
				if (clickedItem == pressedItem && clickedItem != selectedItem)
				{
					selectedItem = clickedItem;
					invalidate();

					if (segmentItemChanged != null)
						segmentItemChanged.onSegmentItemChanged(SvgSegmentedButtons.this, selectedItem);
				}

				pressedItem = -1;
			}
		}

		// Every event is consumed, so this view keeps receiving the rest of the gesture.
		return true;
	}


	public int getBackgroundSelectedColor()
	{
		return backgroundSelectedColor;
	}


	public void setBackgroundSelectedColor(int color)
	{
		backgroundSelectedColor = color;
		// One color serves both the outline stroke and the selected-segment fill.
		roundedRect.setColor(backgroundSelectedColor);
		roundedRectFilled.setColor(backgroundSelectedColor);
		invalidate();
	}


	public int getSvgForegroundColor()
	{
		return svgForegroundColor;
	}


	public void setSvgForegroundColor(int svgForegroundColor)
	{
		this.svgForegroundColor = svgForegroundColor;
		PorterDuffColorFilter filter = new PorterDuffColorFilter(svgForegroundColor, PorterDuff.Mode.SRC_IN);
		svgPaint.setColorFilter(filter);
		invalidate();
	}


	public int getSvgForegroundSelectedColor()
	{
		return svgForegroundSelectedColor;
	}


	public void setSvgForegroundSelectedColor(int svgForegroundSelectedColor)
	{
		this.svgForegroundSelectedColor = svgForegroundSelectedColor;
		PorterDuffColorFilter filter = new PorterDuffColorFilter(svgForegroundSelectedColor, PorterDuff.Mode.SRC_IN);
		svgSelectedPaint.setColorFilter(filter);
		invalidate();
	}
}
