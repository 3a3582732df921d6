/*
 * Holds one live match as Gson reads it from the live match list. Every field is a String that
 * only Gson sets, and the fields are read back through getters, with no setters or derived values.
 */
package app.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the live match list. "jsondata" and "jsonruns" arrive as JSON text that callers parse into
 * JsonDataHolder and JsonRunsHolder; "MatchTitle" is the match format, such as "Test".
 */
public class MatchItem {
    @Expose
    @SerializedName("MatchId")
    private String matchId;
    /**
     * Kept as raw JSON text: nothing here parses it, and getJsonData returns it unchanged.
     */
    @Expose
    @SerializedName("jsondata")
    private String jsonData;
    @Expose
    @SerializedName("jsonruns")
    private String runsJson;
    @Expose
    @SerializedName("Result")
    private String result;
    @Expose
    @SerializedName("MatchTitle")
    private String matchTitle;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Time")
    private String time;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("TeamA")
    private String teamA;
    @Expose
    @SerializedName("TeamB")
    private String teamB;
    /**
     * The image fields are stored exactly as sent, and this class joins no base onto them.
     */
    @Expose
    @SerializedName("TeamAImage")
    private String teamAImageUrl;
    @Expose
    @SerializedName("TeamBImage")
    private String teamBImageUrl;

    public String getMatchId() {
        return matchId;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getRunsJson() {
        return runsJson;
    }

    public String getResult() {
        return result;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamAImageUrl() {
        return teamAImageUrl;
    }

    public String getTeamBImageUrl() {
        return teamBImageUrl;
    }
}
