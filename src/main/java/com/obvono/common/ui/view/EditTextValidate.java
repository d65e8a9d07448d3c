/*
 * The rule is set from outside through the public minLength field and the two setters. isValid can
 * be called by a form at any time, and onFocusChanged calls it whenever focus leaves the field.
 */
package com.obvono.common.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field that knows its own rule: a minimum length and, if asked, an e-mail address.
 * Leaving the field while it breaks the rule shows the tool tip as its error.
 */
public class EditTextValidate extends AppCompatEditText
{
	/**
	 * Defaults to 0, so with no minimum set an empty field passes the length test.
	 */
	public int minLength;
	private boolean checkEmail;
	private String toolTip;


	public EditTextValidate(Context context)
	{
		super(context);
	}


	public EditTextValidate(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}


	public EditTextValidate(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}


	public void setCheckEmail(boolean checkEmail)
	{
		this.checkEmail = checkEmail;
	}


	public void setToolTip(String toolTip)
	{
		this.toolTip = toolTip;
	}


	public boolean isValid()
	{
		CharSequence text = getText();
		// Length is tested first: with minLength 6, "abc" fails before any e-mail check runs.
		if (text == null || text.length() < minLength)
		{
			return false;
		}
		return !checkEmail || Patterns.EMAIL_ADDRESS.matcher(text).matches();
	}


	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
	{
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		// A null tool tip means no error is ever shown, though isValid still reports the failure.
		if (!focused && toolTip != null && !isValid())
		{
			setError(toolTip);
		}
	}
}
