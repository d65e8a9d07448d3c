package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Transient root object to receive a response from the server.
 * 
 */
public class ProblemSubjectRoot {

	/*--------------------------
		Data fields.
	--------------------------*/
	
	@SerializedName("problem_subject") @Expose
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
