/*
 * Holds three double scores for audio, video and overall quality as a mutable value object. It can
 * be built empty and filled through setters, or built in one call with all three values.
 */
package com.obvono.common.data;

public class MosStatsRequest {

    private double audioScore;
    private double videoScore;
    private double qualityScore;

    /**
     * Leaves all three scores at 0.0 until the setters run.
     */
    public MosStatsRequest() {
    }

    public MosStatsRequest(double audioScore, double videoScore, double qualityScore) {
        this.audioScore = audioScore;
        this.videoScore = videoScore;
        this.qualityScore = qualityScore;
    }

    public double getAudioScore() {
        return audioScore;
    }

    public double getQualityScore() {
        return qualityScore;
    }

    public double getVideoScore() {
        return videoScore;
    }

    public void setAudioScore(double audioScore) {
        this.audioScore = audioScore;
    }

    public void setQualityScore(double qualityScore) {
        this.qualityScore = qualityScore;
    }

    public void setVideoScore(double videoScore) {
        this.videoScore = videoScore;
    }
}
