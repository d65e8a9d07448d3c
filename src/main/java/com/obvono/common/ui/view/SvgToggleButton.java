/*
 * Button that draws an SVG icon over a rounded background and flips between selected and
 * unselected on each completed tap. onTouchEvent tracks whether the finger is still over the
 * outline computed by the last onDraw, and shows a pressed fill meanwhile. On release inside the
 * outline it toggles the selection and performs the click if listeners exist. The icon bitmap is
 * loaded once and cached until setSvgName clears it, and separate color-filtered paints tint it
 * for the selected and unselected states.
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

import androidx.appcompat.widget.AppCompatButton;

import com.obvono.common.R;
import com.obvono.common.util.ImageUtil;

public class SvgToggleButton extends AppCompatButton
{
	private boolean isPressed;
	/**
	 * True from a down event until up or cancel; move events only change the pressed look while it
	 * is set.
	 */
	private boolean pressedDownInside;

	/**
	 * Selection is kept in this field and returned by the overridden isSelected, not stored
	 * through the superclass.
	 */
	private boolean isSelected;

	private int backgroundSelectedColor = Color.WHITE;
	private Paint roundedRectFilled = new Paint();
	private Paint pressedFilled = new Paint();

	private Paint svgPaint = new Paint();
	private Paint svgSelectedPaint = new Paint();
	private int svgForegroundColor = Color.WHITE;
	private int svgForegroundSelectedColor = Color.parseColor("#415978");
	private Bitmap svgBitmap;

	private int backgroundPressedColor = Color.parseColor("#AAAAAA");

	private RectF outline = new RectF();
	private String svgName;


	public SvgToggleButton(Context context)
	{
		super(context, null);
		initControl();
	}


	public SvgToggleButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initControl();
		loadAttributes(context, attrs, 0);
	}


	public SvgToggleButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initControl();
		loadAttributes(context, attrs, defStyle);
	}


	private void initControl()
	{
		// White is the default color...
		roundedRectFilled.setColor(backgroundSelectedColor);
		roundedRectFilled.setAntiAlias(true);
		roundedRectFilled.setStyle(Paint.Style.FILL);

		pressedFilled.setColor(backgroundPressedColor);
		pressedFilled.setAntiAlias(true);
		pressedFilled.setStyle(Paint.Style.FILL);

		svgPaint.setAntiAlias(true);
		PorterDuffColorFilter filter = new PorterDuffColorFilter(svgForegroundColor, PorterDuff.Mode.SRC_IN);
		svgPaint.setColorFilter(filter);

		svgSelectedPaint.setAntiAlias(true);
		filter = new PorterDuffColorFilter(svgForegroundSelectedColor, PorterDuff.Mode.SRC_IN);
		svgSelectedPaint.setColorFilter(filter);

		// A transparent background leaves only the rounded fills drawn in onDraw behind the icon.
		setBackgroundColor(Color.TRANSPARENT);
	}


	private void loadAttributes(Context context, AttributeSet attrs, int defStyle)
	{
		if (attrs != null)
		{
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SvgToggleButton, defStyle, 0);
			svgName = a.getString(R.styleable.SvgToggleButton_svgName);
		}
	}


	@Override public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// Leave 1 pixel of "padding" around the svg for the background color.
		final int svgSize = Math.min(getWidth(), getHeight()) - 2;
		outline.set(0, 0, getWidth() - 1, getHeight() - 1);
		// The selected fill takes priority over the pressed fill and is always shown in the layout
		// editor.
		if (isSelected || isInEditMode()) canvas.drawRoundRect(outline, 8, 8, roundedRectFilled);
		else if (isPressed) canvas.drawRoundRect(outline, 8, 8, pressedFilled);

		if (svgName != null)
		{
			final int xLoc = (getWidth() - svgSize) / 2;
			// Loaded at the size of the first draw and then reused until setSvgName resets it.
			if (svgBitmap == null) svgBitmap = ImageUtil.loadSVG(getContext(), svgName, svgSize);
			if (svgBitmap != null) canvas.drawBitmap(svgBitmap, xLoc, 1, isSelected ? svgSelectedPaint : svgPaint);
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			isPressed = true;
			pressedDownInside = true;
			invalidate();
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			isPressed = false;
			pressedDownInside = false;
			// Uses the outline from the last draw, which is in the view's own coordinates, like
			// the event.
			if (outline.contains(event.getX(), event.getY()))
			{
				setSelected(!isSelected);

				// performClick runs only if a listener is attached; the toggle above happens
				// either way.
				if (hasOnClickListeners()) performClick();
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE)
		{
			// Flips the pressed look each time the finger crosses the outline edge during a
			// gesture that began with a down event.
			if (isPressed != outline.contains(event.getX(), event.getY()) && pressedDownInside)
			{
				isPressed = !isPressed;
				invalidate();
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			isPressed = false;
			pressedDownInside = false;
			invalidate();
		}

		// All events are consumed, so the superclass button touch handling does not run.
		return true;
	}


	public int getBackgroundSelectedColor()
	{
		return backgroundSelectedColor;
	}


	public void setBackgroundSelectedColor(int backgroundSelectedColor)
	{
		this.backgroundSelectedColor = backgroundSelectedColor;
		roundedRectFilled.setColor(backgroundSelectedColor);
		invalidate();
	}


	@Override
	public boolean isSelected()
	{
		return isSelected;
	}


	@Override
	public void setSelected(boolean selected)
	{
		// Only an actual change triggers a redraw.
		if (isSelected != selected)
		{
			isSelected = selected;
			invalidate();
		}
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


	public void setSvgName(String svgName)
	{
		this.svgName = svgName;
		// Clearing the cached bitmap makes the next draw load the new icon.
		svgBitmap = null;
		invalidate();
	}
}
