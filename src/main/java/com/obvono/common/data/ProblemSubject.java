/*
 * Holds one problem subject both as a JSON record and as a database row. The annotated fields take
 * the server's keys. The row id and the three refresh stamps carry no annotation and are set only
 * through the constructor, the setters or syncWith. syncWith overwrites this object's scalar
 * fields from another instance, and copy builds a new instance from the same scalar values.
 * Neither one touches the three relationship lists, which only their setters fill. The no-argument
 * constructor leaves everything at Java defaults for deserializers to fill.
 */
package com.obvono.common.data;

import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * A subject for which a problem exists.
 *
 */
public class ProblemSubject {
	
	/*--------------------------
		Object/DB Data fields.
	--------------------------*/
	
	// Object Specific Fields (needed for DB ops)
	private long dbRowId;
	/**
	 * These three refresh stamps are kept apart from updatedAt. syncWith and copy carry each one
	 * over separately, and nothing here rejects null.
	 */
	private Calendar refreshedAt;
	private Calendar refreshedAtNodes;
	private Calendar refreshedAtProblems;
	
	// Table Data Fields
	@SerializedName("id") @Expose
	private long problemSubjectId;
	/**
	 * JSON key allow_question; if the key is missing, the field stays false from the no-argument
	 * constructor.
	 */
	@SerializedName("allow_question") @Expose
	private boolean allowQuestion;
	/**
	 * If the parent_id key is absent, the field stays 0.
	 */
	@SerializedName("parent_id") @Expose
	private long parentId;
	@SerializedName("problem_count") @Expose
	private long problemCount;
	@SerializedName("question_count") @Expose
	private long questionCount;
	@SerializedName("classified_question_count") @Expose
	private long classifiedQuestionCount;
	@SerializedName("diagnostic_count") @Expose
	private long diagnosticCount;
	@SerializedName("status") @Expose
	private String status;
	@SerializedName("subject") @Expose
	private String subject;
	@SerializedName("updated_at") @Expose
	private Calendar updatedAt;
	
	// Relationship Fields
	private List<SubjectNodeProblemSubject> subjectNodeProblemSubjects;
	/**
	 * The relationship lists have no JSON mapping and stay null until their setters run, because
	 * the constructor, syncWith and copy never set them.
	 */
	private List<Problem> problems;
	private List<ProblemQuestionProblemSubject> problemQuestionProblemSubjects;

	
	/*--------------------------
		Utility Methods.
	--------------------------*/

	public ProblemSubject(long dbRowId, Calendar refreshedAt, Calendar refreshedAtNodes, Calendar refreshedAtProblems, long problemSubjectId, boolean allowQuestion, long parentId, long problemCount, long questionCount, long classifiedQuestionCount, long diagnosticCount, String status, String subject, Calendar updatedAt) {
		// Arguments are stored as given, so the Calendar objects are shared with the caller, not
		// cloned.
		this.dbRowId = dbRowId;
		this.refreshedAt = refreshedAt;
		this.refreshedAtNodes = refreshedAtNodes;
		this.refreshedAtProblems = refreshedAtProblems;
		this.problemSubjectId = problemSubjectId;
		this.allowQuestion = allowQuestion;
		this.parentId = parentId;
		this.problemCount = problemCount;
		this.questionCount = questionCount;
		this.classifiedQuestionCount = classifiedQuestionCount;
		this.diagnosticCount = diagnosticCount;
		this.status = status;
		this.subject = subject;
		this.updatedAt = updatedAt;
	}
	
	/**
	 * Copies every scalar field from the given instance onto this one. When createNewInstance is
	 * false, the local dbRowId is kept: syncing a stored row with id 5 from an instance built with
	 * id 0 leaves 5. When it is true, the source's id is taken as well. A null argument throws
	 * NullPointerException at the first getter.
	 */
	public void syncWith(ProblemSubject problemSubject, boolean createNewInstance) {
		// Set the fields.
		if (createNewInstance) {
			this.setDbRowId(problemSubject.getDbRowId());
		}
		// The refresh stamps are copied without a check, so a source whose stamps are null clears
		// this object's stamps.
		this.setRefreshedAt(problemSubject.getRefreshedAt());
		this.setRefreshedAtNodes(problemSubject.getRefreshedAtNodes());
		this.setRefreshedAtProblems(problemSubject.getRefreshedAtProblems());
		
		// Set the specific values based on the setters for the fields.
		this.setProblemSubjectId(problemSubject.getProblemSubjectId());
		this.setAllowQuestion(problemSubject.getAllowQuestion());
		this.setParentId(problemSubject.getParentId());
		this.setProblemCount(problemSubject.getProblemCount());
		this.setQuestionCount(problemSubject.getQuestionCount());
		this.setClassifiedQuestionCount(problemSubject.getClassifiedQuestionCount());
		this.setDiagnosticCount(problemSubject.getDiagnosticCount());
		this.setStatus(problemSubject.getStatus());
		this.setSubject(problemSubject.getSubject());
		this.setUpdatedAt(problemSubject.getUpdatedAt());
	}
	
	public ProblemSubject copy() {
		// Relationship lists are not passed, so the copy starts with null lists. Its Calendar
		// fields point to the same objects as this instance, so changing a stamp in place changes
		// both.
		return new ProblemSubject(dbRowId, refreshedAt, refreshedAtNodes, refreshedAtProblems, problemSubjectId, allowQuestion, parentId, problemCount, questionCount, classifiedQuestionCount, diagnosticCount, status, subject, updatedAt);
	}
	
	/**
	 * Leaves ids and counts at 0, the flag false and references null until a deserializer or the
	 * setters fill them.
	 */
	public ProblemSubject() {
		// For JSON (and any other serialization).
	}
	
	
	/*--------------------------
		Getters.
	--------------------------*/

	public boolean getAllowQuestion() {
		return allowQuestion;
	}

	public long getClassifiedQuestionCount() {
		return classifiedQuestionCount;
	}

	public long getDbRowId() {
		return dbRowId;
	}

	public long getDiagnosticCount() {
		return diagnosticCount;
	}

	public long getParentId() {
		return parentId;
	}

	public long getProblemCount() {
		return problemCount;
	}
	
	public List<ProblemQuestionProblemSubject> getProblemQuestionProblemSubjects() {
		return problemQuestionProblemSubjects;
	}

	public long getProblemSubjectId() {
		return problemSubjectId;
	}

	public List<Problem> getProblems() {
		return problems;
	}

	public long getQuestionCount() {
		return questionCount;
	}

	public Calendar getRefreshedAt() {
		return refreshedAt;
	}

	public Calendar getRefreshedAtNodes() {
		return refreshedAtNodes;
	}

	public Calendar getRefreshedAtProblems() {
		return refreshedAtProblems;
	}

	public String getStatus() {
		return status;
	}

	public String getSubject() {
		return subject;
	}
	
	public List<SubjectNodeProblemSubject> getSubjectNodeProblemSubjects() {
		return subjectNodeProblemSubjects;
	}

	public Calendar getUpdatedAt() {
		return updatedAt;
	}
	
	
	/*--------------------------
		Setters.
	--------------------------*/

	public void setAllowQuestion(boolean allowQuestion) {
		this.allowQuestion = allowQuestion;
	}

	public void setClassifiedQuestionCount(long classifiedQuestionCount) {
		this.classifiedQuestionCount = classifiedQuestionCount;
	}

	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setDiagnosticCount(long diagnosticCount) {
		this.diagnosticCount = diagnosticCount;
	}

	public void setParentId(long parentId) {
		this.parentId = parentId;
	}

	public void setProblemCount(long problemCount) {
		this.problemCount = problemCount;
	}

	public void setProblemQuestionProblemSubjects(List<ProblemQuestionProblemSubject> problemQuestionProblemSubjects) {
		this.problemQuestionProblemSubjects = problemQuestionProblemSubjects;
	}

	public void setProblemSubjectId(long problemSubjectId) {
		this.problemSubjectId = problemSubjectId;
	}

	public void setProblems(List<Problem> problems) {
		this.problems = problems;
	}

	public void setQuestionCount(long questionCount) {
		this.questionCount = questionCount;
	}

	public void setRefreshedAt(Calendar refreshedAt) {
		this.refreshedAt = refreshedAt;
	}

	public void setRefreshedAtNodes(Calendar refreshedAtNodes) {
		this.refreshedAtNodes = refreshedAtNodes;
	}

	public void setRefreshedAtProblems(Calendar refreshedAtProblems) {
		this.refreshedAtProblems = refreshedAtProblems;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSubjectNodeProblemSubjects(List<SubjectNodeProblemSubject> subjectNodeProblemSubjects) {
		this.subjectNodeProblemSubjects = subjectNodeProblemSubjects;
	}

	public void setUpdatedAt(Calendar updatedAt) {
		this.updatedAt = updatedAt;
	}
	
}
