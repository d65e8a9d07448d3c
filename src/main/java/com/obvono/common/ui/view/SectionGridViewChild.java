/*
 * Holds one grid cell's display title, a separate search title, an id, a pressed flag and the
 * rectangle the cell is drawn in.
 */
package com.obvono.common.ui.view;

import android.graphics.RectF;

public class SectionGridViewChild
{
	private String title;
	private long childId;
	private boolean isPressed;
	private String searchTitle;

	/**
	 * Owned rectangle; setBounds copies values into it, so callers can keep reusing their own
	 * RectF afterwards.
	 */
	private RectF bounds = new RectF(0, 0, 0, 0);

	public SectionGridViewChild(String title, long childId)
	{
		// The search title defaults to the display title.
		this(title, title, childId);
	}


	public SectionGridViewChild(String title, String searchTitle, long childId)
	{
		this.title = title;
		this.searchTitle = searchTitle;
		this.childId = childId;
	}


	// Getters Setters
	//
	public RectF getBounds()
	{
		return bounds;
	}


	public long getChildId()
	{
		return childId;
	}


	public String getSearchTitle()
	{
		return searchTitle;
	}


	public String getTitle()
	{
		return title;
	}


	public boolean isPressed()
	{
		return isPressed;
	}


	public void setBounds(RectF bounds)
	{
		this.bounds.set(bounds);
	}


	public void setChildId(long childId)
	{
		this.childId = childId;
	}


	public void setPressed(boolean pressed)
	{
		isPressed = pressed;
	}


	public void setTitle(String title)
	{
		this.title = title;
	}
}
