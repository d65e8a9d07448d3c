package com.obvono.common.data;

import unnamed.JsonField;
import unnamed.JsonName;

/**
 * Transient root object to receive a response from the server.
 * 
 */
public class ProblemSubjectRoot {

	/*--------------------------
		Data fields.
	--------------------------*/
	
	@JsonName("problem_subject") @JsonField
	private ProblemSubject problemSubject;
	
	
	/**
	 * Null when the response held no problem_subject entry.
	 */
	public ProblemSubject getProblemSubject() {
		return problemSubject;
	}

	
	public void setProblemSubject(ProblemSubject problemSubject) {
		this.problemSubject = problemSubject;
	}
	
}
