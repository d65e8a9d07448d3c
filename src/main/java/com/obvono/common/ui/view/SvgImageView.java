/*
 * Image view that renders an SVG into a bitmap through ImageUtil at a chosen pixel size, with an
 * optional color filter. The SVG comes either from inline string data or from a named asset.
 * Constructors read size, color and source from XML attributes, then updateImage renders. Inline
 * data wins over the name, and a rounded placeholder box is drawn in the layout editor or when no
 * name is set. Unless a size came from attributes, onSizeChanged re-renders at the view's new
 * size.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvono.common.R;
import com.obvono.common.util.ImageUtil;

public class SvgImageView extends AppCompatImageView
{
	/**
	 * Set only when the svgColor attribute is present; it selects the filtered loaders and the
	 * placeholder fill color.
	 */
	boolean colorOverride = false;

	private boolean sizeOverride = false;
	private int svgColor;
	private String svgName;
	private String rawSvgData;
	private int svgWidth;
	private int svgHeight;

	public SvgImageView(Context context)
	{
		super(context, null);

		// Without attributes the first render uses 32x32 until onSizeChanged supplies the real
		// size.
		svgWidth = 32;
		svgHeight = 32;

		updateImage();
	}


	public SvgImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		loadAttributes(context, attrs, 0);
		updateImage();
	}


	public SvgImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		loadAttributes(context, attrs, defStyle);
		updateImage();
	}


	private void loadAttributes(Context context, AttributeSet attrs, int defStyle)
	{
		if (attrs != null)
		{

			TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SvgImageView, defStyle, 0);
			if (a != null)
			{
				svgName = a.getString(R.styleable.SvgImageView_svgFilename);
				rawSvgData = a.getString(R.styleable.SvgImageView_svgStringData);

				// TODO: Handle multi-DPI-size SVG size
				int overrideSize = a.getDimensionPixelSize(R.styleable.SvgImageView_svgSize, -1);
				if (overrideSize != -1)
				{
					sizeOverride = true;
					svgWidth = overrideSize;
					svgHeight = overrideSize;
				}
				else
				{
					svgWidth = a.getDimensionPixelSize(R.styleable.SvgImageView_svgWidth, -1);
					// Height falls back to the width, so svgWidth=48dp alone gives a square 48dp
					// image; with neither attribute, both stay -1 and get the default below.
					svgHeight = a.getDimensionPixelSize(R.styleable.SvgImageView_svgHeight, svgWidth);

					if (svgWidth != -1) sizeOverride = true;
				}

				// We still don't have a good size, just use the default.
				if (svgWidth == -1)
				{
					svgWidth = 32;
					svgHeight = 32;
				}

				if (a.hasValue(R.styleable.SvgImageView_svgColor))
				{
					colorOverride = true;
					svgColor = a.getColor(R.styleable.SvgImageView_svgColor, -1 /* used if attr not found */);
				}
			}
		}
	}


	private void updateImage()
	{
		Bitmap svgBitmap = null;

		// Inline data is tried first; if it yields no bitmap, the name path below runs.
		if (rawSvgData != null)
		{
			if (colorOverride)
				svgBitmap = ImageUtil.loadSVGFromStringFiltered(rawSvgData, svgColor, svgWidth, svgHeight);
			else
				svgBitmap = ImageUtil.loadSVGFromString(rawSvgData, svgWidth, svgHeight);
		}

		if (svgBitmap == null)
			if (isInEditMode() || svgName == null)
			{
				// In edit mode or without an SVG name, just display a box to show the user where the image is.
				RectF outline;
				outline = new RectF(0, 0, svgWidth, svgHeight);
				Paint backgroundFill = new Paint();
				backgroundFill.setColor(colorOverride ? svgColor : Color.DKGRAY);
				backgroundFill.setAntiAlias(true);
				backgroundFill.setStyle(Paint.Style.FILL);

				svgBitmap = Bitmap.createBitmap(svgWidth, svgHeight, Bitmap.Config.ARGB_8888);
				Canvas backCanvas = new Canvas(svgBitmap);
				backCanvas.drawRoundRect(outline, 8, 8, backgroundFill);
			}
			else
			{
				if (colorOverride)
					svgBitmap = ImageUtil.loadSVGFiltered(getContext(), svgColor, svgName, svgWidth, svgHeight);
				else
					svgBitmap = ImageUtil.loadSVG(getContext(), svgName, svgWidth, svgHeight);
			}

		// When nothing could be loaded, the current image is left unchanged.
		if (svgBitmap != null)
		{
			// Clear the drawable state
			setImageDrawable(null);
			setImageBitmap(svgBitmap);
		}
	}


	@Override
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);

		// We only care about dynamic size if we haven't set the size in the tag
		if (!sizeOverride) if (svgWidth != width || svgHeight != height)
		{
			svgWidth = width;
			svgHeight = height;
			updateImage();
		}
	}


	public String getSvgName()
	{
		return svgName;
	}


	public void setSvgName(String name)
	{
		svgName = name;
		// Raw data takes precedence in updateImage, so it is cleared for the new name to be used;
		// setRawSvgData clears the name the same way.
		rawSvgData = null;
		updateImage();
	}


	public void setRawSvgData(String svgData)
	{
		rawSvgData = svgData;
		svgName = null;
		updateImage();
	}


	public int getSvgColor()
	{
		return svgColor;
	}


	public void setSvgColor(int color)
	{
		// Skips the re-render when the color is unchanged; the color only affects rendering while
		// colorOverride is set.
		if (svgColor == color) return;

		svgColor = color;
		updateImage();
	}
}
