/*
 * A TextWatcher keeps a platform clear icon in the end compound-drawable slot while the field has
 * text. A touch released over that icon empties the field.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field with a clear button at its end: the button shows while the field holds text, and a tap
 * on it empties the field.
 */
public class EditTextClear extends AppCompatEditText
{
	private Drawable clearButton;


	public EditTextClear(Context context)
	{
		super(context);
		init();
	}


	public EditTextClear(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}


	public EditTextClear(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}


	private void init()
	{
		clearButton = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, getContext().getTheme());
		// Bounds must be set, because setCompoundDrawablesRelative draws each drawable at its own
		// bounds.
		clearButton.setBounds(0, 0, clearButton.getIntrinsicWidth(), clearButton.getIntrinsicHeight());
		// Text from XML is already set by the super constructor before the watcher exists, so the
		// first state is set here directly.
		showClearButton(length() > 0);
		addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				showClearButton(s.length() > 0);
			}
		});
	}


	private void showClearButton(boolean visible)
	{
		Drawable[] drawables = getCompoundDrawablesRelative();
		// The start, top and bottom drawables are kept; only the end slot changes.
		setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearButton : null, drawables[3]);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		Drawable end = getCompoundDrawablesRelative()[2];
		// Hit test on release: with width 400, right padding 16 and a 48-wide icon, an x of 336 or
		// more counts as a tap on the button.
		if (end != null && event.getAction() == MotionEvent.ACTION_UP
				&& event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width())
		{
			// Emptying the text fires afterTextChanged, which hides the button. Returning true
			// keeps the field from also handling the release.
			setText("");
			return true;
		}
		return super.onTouchEvent(event);
	}
}
