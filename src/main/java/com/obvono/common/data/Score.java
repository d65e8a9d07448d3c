/*
 * Represents one named score value that can arrive as JSON and be stored as a database row. The
 * id, score, name and update time come from annotated JSON keys. dbRowId and tutorId have no
 * annotation and are set through the constructor, the setters or syncWith. The related Tutor
 * object is held separately, and neither syncWith nor copy carries it over.
 */
package com.obvono.common.data;

import java.io.Serializable;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * The concept of a scores sent from the server.
 */
public class Score implements Serializable {

	/*--------------------------
		Object/DB-related Fields used in DAOs.
	--------------------------*/
	
	private long dbRowId;
	
	/*--------------------------
		Data Fields.
	--------------------------*/

    @SerializedName("id")
    @Expose
    private long scoreId;

	/**
	 * Not mapped to a JSON key, so it has to be set through the constructor, setTutorId or
	 * syncWith.
	 */
	private long tutorId;

    @SerializedName("score")
    @Expose
    private double score;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("updated_at")
    @Expose
    private Calendar updatedAt;

    // Relationship Fields
    private Tutor tutor;

	/*--------------------------
		Utility Methods.
	--------------------------*/

	public Score(long dbRowId, long scoreId, long tutorId, double score, String name, Calendar updatedAt) {
		this.dbRowId = dbRowId;
		this.scoreId = scoreId;
		this.tutorId = tutorId;
		this.score = score;
		this.name = name;
		this.updatedAt = updatedAt;
	}
	
	/**
	 * With createNewInstance false, this object keeps its own dbRowId: syncing a row with id 12
	 * from an instance with id 0 leaves 12. The other five fields are always overwritten, and a
	 * null argument throws NullPointerException.
	 */
	public void syncWith(Score score, boolean createNewInstance) {
		// Set the fields.
		if (createNewInstance) {
			this.setDbRowId(score.getDbRowId());
		}

		// Set the specific values based on the setters for the fields.
		this.setScoreId(score.getScoreId());
		this.setTutorId(score.getTutorId());
		this.setScore(score.getScore());
		this.setName(score.getName());
		this.setUpdatedAt(score.getUpdatedAt());
	}
	
	public Score copy() {
		// The copy shares the same Calendar object and starts with tutor null.
		return new Score(dbRowId, scoreId, tutorId, score, name, updatedAt);
	}

	public Score() {
		// For JSON (and any other serialization).
	}
	
	/*--------------------------
		Getters.
	--------------------------*/

	public long getDbRowId() {
		return dbRowId;
	}

	public String getName() {
		return name;
	}

	public double getScore() {
		return score;
	}

	public long getScoreId() {
		return scoreId;
	}

    public Tutor getTutor() {
        return tutor;
    }

    public long getTutorId() {
		    return tutorId;
	  }

	public Calendar getUpdatedAt() {
		return updatedAt;
	}
	
	/*--------------------------
		Setters.
	--------------------------*/
	
	public void setDbRowId(long dbRowId) {
		this.dbRowId = dbRowId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setScoreId(long scoreId) {
		this.scoreId = scoreId;
	}

    public void setTutor(Tutor tutor) {
        this.tutor = tutor;
    }

    public void setTutorId(long tutorId) {
		this.tutorId = tutorId;
	}

	public void setUpdatedAt(Calendar updatedAt) {
		this.updatedAt = updatedAt;
	}

}
