/*
 * Joins a subject node to a problem question by their ids, with a local row id of its own; the
 * constructor, syncWith and copy handle only these three longs. The linked ProblemQuestion and
 * SubjectNode objects are references set separately through their setters and are never copied.
 */
package com.obvono.common.data;

public class SubjectNodeProblemQuestion {

	private long dbRowId;
	private long subjectNodeId;
	private long problemQuestionId;
	private ProblemQuestion problemQuestion;
	private SubjectNode subjectNode;

	public SubjectNodeProblemQuestion(long dbRowId, long subjectNodeId, long problemQuestionId) {
		this.dbRowId = dbRowId;
		this.subjectNodeId = subjectNodeId;
		this.problemQuestionId = problemQuestionId;
	}

	/**
	 * Takes both linked ids from the other join and its row id only when ensureSameId is true; the
	 * linked objects held here stay as they were.
	 */
	public void syncWith(SubjectNodeProblemQuestion subjectNodeProblemQuestion, boolean ensureSameId) {
		if (ensureSameId) {
			setDbRowId(subjectNodeProblemQuestion.getDbRowId());
		}
		setSubjectNodeId(subjectNodeProblemQuestion.getSubjectNodeId());
		setProblemQuestionId(subjectNodeProblemQuestion.getProblemQuestionId());
	}

	public SubjectNodeProblemQuestion() {
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public long getSubjectNodeId() {
		return subjectNodeId;
	}

	public long getProblemQuestionId() {
		return problemQuestionId;
	}

	public ProblemQuestion getProblemQuestion() {
		return problemQuestion;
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

	public void setProblemQuestionId(long problemQuestionId) {
		this.problemQuestionId = problemQuestionId;
	}

	public void setProblemQuestion(ProblemQuestion problemQuestion) {
		this.problemQuestion = problemQuestion;
	}

	public void setSubjectNode(SubjectNode subjectNode) {
		this.subjectNode = subjectNode;
	}

	/**
	 * The copy carries the three ids only, so its linked ProblemQuestion and SubjectNode are null.
	 */
	public SubjectNodeProblemQuestion copy() {
		return new SubjectNodeProblemQuestion(
			getDbRowId(),
			getSubjectNodeId(),
			getProblemQuestionId()
		);
	}
}
