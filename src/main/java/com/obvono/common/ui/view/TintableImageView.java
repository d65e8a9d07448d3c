/*
 * Image view that tints its drawable from a ColorStateList, picking the color again whenever the
 * view's drawable state changes, such as pressed or selected.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.obvono.common.R;

public class TintableImageView extends AppCompatImageView
{
	/**
	 * Null until set by the vt_tint attribute or by setColorFilter; the one-argument constructor
	 * leaves it null.
	 */
	private ColorStateList vtTint;


	public TintableImageView(Context context)
	{
		super(context, null);
	}


	public TintableImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs, 0);
	}


	public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}


	private void init(Context context, AttributeSet attrs, int defStyleAttr)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyleAttr, 0);
		vtTint = a.getColorStateList(R.styleable.TintableImageView_vt_tint);
		a.recycle();
		if (vtTint != null) updateTintColor();
	}


	private void updateTintColor()
	{
		// Falls back to 0 when no state in the list matches the current drawable state.
		setColorFilter(vtTint.getColorForState(getDrawableState(), 0));
	}


	@Override public void drawableStateChanged()
	{
		super.drawableStateChanged();

		// Only stateful lists can give a different color for a new state, so other lists skip the
		// update.
		if (vtTint != null && vtTint.isStateful()) updateTintColor();
	}


	public void setColorFilter(ColorStateList tint)
	{
		// Stored so that later state changes keep applying this list.
		vtTint = tint;
		super.setColorFilter(vtTint.getColorForState(getDrawableState(), 0));
	}
}
