/*
 * Gson fills each private field from the JSON key named in its SerializedName, and Expose keeps
 * the field when Gson is built to skip unannotated fields. There are no setters, so values stay as
 * parsed. Every value is text, and a key missing from the object leaves its field null.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rates and session figures of one match, the object under "jsonruns".
 */
public class JsonRunsPayload {
    @Expose
    @SerializedName("Rate")
    private String rate;
    @Expose
    @SerializedName("Rate2")
    private String rate2;
    @Expose
    @SerializedName("Session")
    private String session;
    @Expose
    @SerializedName("SessionB")
    private String sessionB;
    @Expose
    @SerializedName("SessionOver")
    private String sessionOver;
    @Expose
    @SerializedName("Favourite")
    private String favourite;
    @Expose
    @SerializedName("Summary")
    private String summary;
    /**
     * Runs and balls arrive as text, so a caller doing arithmetic on them must parse them and
     * handle null or non-numeric values itself.
     */
    @Expose
    @SerializedName("SessionRuns")
    private String sessionRuns;
    @Expose
    @SerializedName("SessionBalls")
    private String sessionBalls;

    public String getRate() {
        return rate;
    }

    public String getRate2() {
        return rate2;
    }

    public String getSession() {
        return session;
    }

    public String getSessionB() {
        return sessionB;
    }

    public String getSessionOver() {
        return sessionOver;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getSummary() {
        return summary;
    }

    public String getSessionRuns() {
        return sessionRuns;
    }

    public String getSessionBalls() {
        return sessionBalls;
    }
}
