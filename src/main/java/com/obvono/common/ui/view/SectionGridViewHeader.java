/*
 * Groups grid children under a titled header with an id, and counts how many children match a text
 * filter.
 */
package com.obvono.common.ui.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SectionGridViewHeader
{
	private long headerId;
	private String title;

	private List<SectionGridViewChild> children = new ArrayList<>();

	public SectionGridViewHeader(String title, long headerId)
	{
		this.title = title;
		this.headerId = headerId;
	}


	/**
	 * Case-insensitive substring match on each child's display title, with both sides lower-cased
	 * in the default locale; an empty filter counts every child, and for example "ab" matches
	 * "Cab" but not "Bay".
	 */
	public int getFilteredCount(String filter)
	{
		filter = filter.toLowerCase(Locale.getDefault());

		int count = 0;
		for (SectionGridViewChild child : children)
			if (child.getTitle().toLowerCase(Locale.getDefault()).contains(filter)) count++;

		return count;
	}


	// Getters and Setters
	//
	public void addChild(SectionGridViewChild viewChild)
	{
		children.add(viewChild);
	}


	/**
	 * Returns the live list, so changes made through it are seen by addChild and getFilteredCount.
	 */
	public List<SectionGridViewChild> getChildren()
	{
		return children;
	}


	public long getHeaderId()
	{
		return headerId;
	}


	public String getTitle()
	{
		return title;
	}


	public void setChildren(List<SectionGridViewChild> children)
	{
		// Replaces the list reference; later addChild calls add to the supplied list.
		this.children = children;
	}


	public void setHeaderId(long headerId)
	{
		this.headerId = headerId;
	}


	public void setTitle(String title)
	{
		this.title = title;
	}
}
