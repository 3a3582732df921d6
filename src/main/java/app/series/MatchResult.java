/*
 * Models one match in the series-results reply. Gson fills the private fields from the capitalised
 * keys, and the class only exposes them through getters, with no setters or derived values.
 */
package app.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of a series; "MatchType" is the match format and the team images are file names.
 */
public class MatchResult {
    /**
     * Kept as a String, so an id with leading zeros passes through unchanged, and Gson also reads
     * a JSON number into a String field.
     */
    @Expose
    @SerializedName("MatchId")
    private String matchId;
    @Expose
    @SerializedName("MatchType")
    private String matchType;
    @Expose
    @SerializedName("MatchName")
    private String matchName;
    @Expose
    @SerializedName("Venue")
    private String venue;
    /**
     * Kept as the server's text and not parsed into a time, so its format is whatever the server
     * sends.
     */
    @Expose
    @SerializedName("MatchTime")
    private String matchTime;
    @Expose
    @SerializedName("LeftTeamName")
    private String leftTeamName;
    @Expose
    @SerializedName("RightTeamName")
    private String rightTeamName;
    @Expose
    @SerializedName("LeftTeamImage")
    private String leftTeamImage;
    @Expose
    @SerializedName("RightTeamImage")
    private String rightTeamImage;
    @Expose
    @SerializedName("Result")
    private String result;

    public String getMatchId() {
        return matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getVenue() {
        return venue;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getLeftTeamName() {
        return leftTeamName;
    }

    public String getRightTeamName() {
        return rightTeamName;
    }

    public String getLeftTeamImage() {
        return leftTeamImage;
    }

    public String getRightTeamImage() {
        return rightTeamImage;
    }

    public String getResult() {
        return result;
    }
}
