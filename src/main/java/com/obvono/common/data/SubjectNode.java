/*
 * Describes one node of a subject tree mapped from JSON (id, parent_id, name, question_count,
 * depth, leaf, status, updated_at), plus a local row id and refresh time. Three lists link the
 * node to problem questions and problem subjects through join objects, and only their setters fill
 * them. syncWith and copy move just the scalar and Calendar fields between instances.
 */
package com.obvono.common.data;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SubjectNode {

	private long dbRowId;
	private Calendar refreshedAt;
	/**
	 * The JSON id lands in subjectNodeId; dbRowId beside it is a separate local id with no JSON
	 * key.
	 */
	@SerializedName("id")
	@Expose
	private long subjectNodeId;
	@SerializedName("parent_id")
	@Expose
	private long parentId;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("question_count")
	@Expose
	private long questionCount;
	@SerializedName("depth")
	@Expose
	private int depth;
	@SerializedName("leaf")
	@Expose
	private boolean leaf;
	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("updated_at")
	@Expose
	private Calendar updatedAt;
	/**
	 * These three relation lists are outside the constructor, syncWith and copy, so they stay null
	 * until set and are not carried into a copy.
	 */
	private List<ProblemQuestionSubjectNode> problemQuestionSubjectNodes;
	private List<SubjectNodeProblemQuestion> subjectNodeProblemQuestions;
	private List<SubjectNodeProblemSubject> subjectNodeProblemSubjects;

	public SubjectNode(long dbRowId, Calendar refreshedAt, long subjectNodeId, long parentId, String name, long questionCount, int depth, boolean leaf, String status, Calendar updatedAt) {
		this.dbRowId = dbRowId;
		this.refreshedAt = refreshedAt;
		this.subjectNodeId = subjectNodeId;
		this.parentId = parentId;
		this.name = name;
		this.questionCount = questionCount;
		this.depth = depth;
		this.leaf = leaf;
		this.status = status;
		this.updatedAt = updatedAt;
	}

	/**
	 * Copies every scalar and date field from the given node, taking its row id only when
	 * ensureSameId is true; this node's relation lists are kept as they were. The Calendar objects
	 * are assigned by reference and so become shared with the source.
	 */
	public void syncWith(SubjectNode subjectNode, boolean ensureSameId) {
		if (ensureSameId) {
			setDbRowId(subjectNode.getDbRowId());
		}
		setRefreshedAt(subjectNode.getRefreshedAt());
		setSubjectNodeId(subjectNode.getSubjectNodeId());
		setParentId(subjectNode.getParentId());
		setName(subjectNode.getName());
		setQuestionCount(subjectNode.getQuestionCount());
		setDepth(subjectNode.getDepth());
		setLeaf(subjectNode.getLeaf());
		setStatus(subjectNode.getStatus());
		setUpdatedAt(subjectNode.getUpdatedAt());
	}

	public SubjectNode() {
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public Calendar getRefreshedAt() {
		return refreshedAt;
	}

	public long getSubjectNodeId() {
		return subjectNodeId;
	}

	public long getParentId() {
		return parentId;
	}

	public String getName() {
		return name;
	}

	public long getQuestionCount() {
		return questionCount;
	}

	public int getDepth() {
		return depth;
	}

	public boolean getLeaf() {
		return leaf;
	}

	public String getStatus() {
		return status;
	}

	public Calendar getUpdatedAt() {
		return updatedAt;
	}

	public List<ProblemQuestionSubjectNode> getProblemQuestionSubjectNodes() {
		return problemQuestionSubjectNodes;
	}

	public List<SubjectNodeProblemQuestion> getSubjectNodeProblemQuestions() {
		return subjectNodeProblemQuestions;
	}

	public List<SubjectNodeProblemSubject> getSubjectNodeProblemSubjects() {
		return subjectNodeProblemSubjects;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setRefreshedAt(Calendar refreshedAt) {
		this.refreshedAt = refreshedAt;
	}

	public void setSubjectNodeId(long subjectNodeId) {
		this.subjectNodeId = subjectNodeId;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQuestionCount(long questionCount) {
		this.questionCount = questionCount;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUpdatedAt(Calendar updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setProblemQuestionSubjectNodes(List<ProblemQuestionSubjectNode> problemQuestionSubjectNodes) {
		this.problemQuestionSubjectNodes = problemQuestionSubjectNodes;
	}

	public void setSubjectNodeProblemQuestions(List<SubjectNodeProblemQuestion> subjectNodeProblemQuestions) {
		this.subjectNodeProblemQuestions = subjectNodeProblemQuestions;
	}

	public void setSubjectNodeProblemSubjects(List<SubjectNodeProblemSubject> subjectNodeProblemSubjects) {
		this.subjectNodeProblemSubjects = subjectNodeProblemSubjects;
	}

	/**
	 * Returns a new node with the same constructor fields; the Calendar objects are shared, and
	 * the three relation lists start null in the copy.
	 */
	public SubjectNode copy() {
		return new SubjectNode(
			getDbRowId(),
			getRefreshedAt(),
			getSubjectNodeId(),
			getParentId(),
			getName(),
			getQuestionCount(),
			getDepth(),
			getLeaf(),
			getStatus(),
			getUpdatedAt()
		);
	}
}
