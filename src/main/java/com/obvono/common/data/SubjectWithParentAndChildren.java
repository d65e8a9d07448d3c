/*
 * Places a Subject in a tree node with a settable parent and a child list; the subject and the
 * list object are fixed at construction.
 */
package com.obvono.common.data;

import java.util.ArrayList;
import java.util.List;

public class SubjectWithParentAndChildren {

	private final Subject subject;
	private SubjectWithParentAndChildren parent;
	private final List<SubjectWithParentAndChildren> children;

	public SubjectWithParentAndChildren(Subject subject) {
		this.subject = subject;
		children = new ArrayList<SubjectWithParentAndChildren>();
	}

	/**
	 * Builds a new list of the children's subjects in child order; changing it does not touch the
	 * children.
	 */
	public List<Subject> getChildrenSubjects() {
		final List<Subject> subjects = new ArrayList<Subject>(getChildren().size());
		for (final SubjectWithParentAndChildren currSubjectWithParentAndChildren : getChildren()) {
			subjects.add(currSubjectWithParentAndChildren.getSubject());
		}
		return subjects;
	}

	/**
	 * Returns the live list, so children are added here; setParent does not add to it.
	 */
	public List<SubjectWithParentAndChildren> getChildren() {
		return children;
	}

	public SubjectWithParentAndChildren getParent() {
		return parent;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setParent(SubjectWithParentAndChildren parent) {
		this.parent = parent;
	}
}
