/*
 * Joins a subject node to a problem subject by their ids, with a local row id of its own; the
 * constructor, syncWith and copy handle only these three longs. The linked ProblemSubject and
 * SubjectNode objects are references set separately through their setters and are never copied.
 */
package com.obvono.common.data;

public class SubjectNodeProblemSubject {

	private long dbRowId;
	private long subjectNodeId;
	private long problemSubjectId;
	private ProblemSubject problemSubject;
	private SubjectNode subjectNode;

	public SubjectNodeProblemSubject(long dbRowId, long subjectNodeId, long problemSubjectId) {
		this.dbRowId = dbRowId;
		this.subjectNodeId = subjectNodeId;
		this.problemSubjectId = problemSubjectId;
	}

	/**
	 * Takes both linked ids from the other join and its row id only when ensureSameId is true; the
	 * linked objects held here stay as they were.
	 */
	public void syncWith(SubjectNodeProblemSubject subjectNodeProblemSubject, boolean ensureSameId) {
		if (ensureSameId) {
			setDbRowId(subjectNodeProblemSubject.getDbRowId());
		}
		setSubjectNodeId(subjectNodeProblemSubject.getSubjectNodeId());
		setProblemSubjectId(subjectNodeProblemSubject.getProblemSubjectId());
	}

	public SubjectNodeProblemSubject() {
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public long getSubjectNodeId() {
		return subjectNodeId;
	}

	public long getProblemSubjectId() {
		return problemSubjectId;
	}

	public ProblemSubject getProblemSubject() {
		return problemSubject;
	}

	public SubjectNode getSubjectNode() {
		return subjectNode;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setSubjectNodeId(long subjectNodeId) {
		this.subjectNodeId = subjectNodeId;
	}

	public void setProblemSubjectId(long problemSubjectId) {
		this.problemSubjectId = problemSubjectId;
	}

	public void setProblemSubject(ProblemSubject problemSubject) {
		this.problemSubject = problemSubject;
	}

	public void setSubjectNode(SubjectNode subjectNode) {
		this.subjectNode = subjectNode;
	}

	/**
	 * The copy carries the three ids only, so its linked ProblemSubject and SubjectNode are null.
	 */
	public SubjectNodeProblemSubject copy() {
		return new SubjectNodeProblemSubject(
			getDbRowId(),
			getSubjectNodeId(),
			getProblemSubjectId()
		);
	}

}
