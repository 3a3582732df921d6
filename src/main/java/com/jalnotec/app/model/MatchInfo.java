/*
 * Maps the live-score object into one flat set of String fields, one per JSON key named in
 * SerializedName, with read-only getters and no logic. Gson's string reader turns a JSON number or
 * boolean into its text, so a MatchId sent as 42 reads back as "42". Nothing is parsed or
 * defaulted: a key missing from the object leaves its field null, and a caller must check before
 * using any value.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Live score of one match, the object under "jsondata"; every value is kept as the received text.
 */
public class MatchInfo {
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * Compared as text, so "042" and "42" would not match even though both stand for the same
     * number.
     */
    @Expose
    @SerializedName("MatchId")
    private String matchId;
    @Expose
    @SerializedName("MatchType")
    private String matchType;
    @Expose
    @SerializedName("TeamA")
    private String teamA;
    @Expose
    @SerializedName("TeamB")
    private String teamB;
    @Expose
    @SerializedName("TeamAImage")
    private String teamAImage;
    @Expose
    @SerializedName("TeamBImage")
    private String teamBImage;
    /**
     * Scores and overs arrive as separate keys, and no format is checked here, so a score such as
     * "120/3" is kept exactly as sent, including any formatting inside it.
     */
    @Expose
    @SerializedName("ScoreA")
    private String scoreA;
    @Expose
    @SerializedName("ScoreB")
    private String scoreB;
    @Expose
    @SerializedName("Overs")
    private String overs;
    @Expose
    @SerializedName("OversB")
    private String oversB;
    @Expose
    @SerializedName("ScoreSummary")
    private String scoreSummary;
    @Expose
    @SerializedName("RunRates")
    private String runRates;
    @Expose
    @SerializedName("Batsmen")
    private String batsmen;
    @Expose
    @SerializedName("RunsAndBalls")
    private String runsAndBalls;
    /**
     * Striker and non-striker counts are four independent keys; a response that sends only some of
     * them leaves the rest null.
     */
    @Expose
    @SerializedName("StrikerFours")
    private String strikerFours;
    @Expose
    @SerializedName("NonStrikerFours")
    private String nonStrikerFours;
    @Expose
    @SerializedName("StrikerSixes")
    private String strikerSixes;
    @Expose
    @SerializedName("NonStrikerSixes")
    private String nonStrikerSixes;
    @Expose
    @SerializedName("LastWicket")
    private String lastWicket;
    @Expose
    @SerializedName("Partnership")
    private String partnership;
    @Expose
    @SerializedName("BowlerStatus")
    private String bowlerStatus;
    /**
     * Commentary and RecentBalls are each stored as a single string, so any list inside them
     * arrives as one block of text.
     */
    @Expose
    @SerializedName("Commentary")
    private String commentary;
    @Expose
    @SerializedName("RecentBalls")
    private String recentBalls;
    /**
     * Like the other match figures, this value is neither checked nor converted beyond Gson
     * reading it as text.
     */
    @Expose
    @SerializedName("TargetBalls")
    private String targetBalls;
    @Expose
    @SerializedName("AddContent")
    private String addContent;
    /**
     * The TestTeam and DrawRate keys are plain text fields like the rest. A response that omits
     * them leaves every one of these fields null, so any screen that shows them must check each
     * one.
     */
    @Expose
    @SerializedName("TestTeamA")
    private String testTeamA;
    @Expose
    @SerializedName("TestTeamB")
    private String testTeamB;
    @Expose
    @SerializedName("TestTeamARate1")
    private String testTeamARate1;
    @Expose
    @SerializedName("TestTeamARate2")
    private String testTeamARate2;
    @Expose
    @SerializedName("TestTeamBRate1")
    private String testTeamBRate1;
    @Expose
    @SerializedName("TestTeamBRate2")
    private String testTeamBRate2;
    @Expose
    @SerializedName("DrawRateA")
    private String drawRateA;
    @Expose
    @SerializedName("DrawRateB")
    private String drawRateB;
    /**
     * The flag is held as text: a JSON true arrives as "true" and a 1 as "1", so any test on it is
     * a string comparison.
     */
    @Expose
    @SerializedName("AnnouncementFlag")
    private String announcementFlag;
    @Expose
    @SerializedName("AnnouncementTick")
    private String announcementTick;
    @Expose
    @SerializedName("AnnouncementTitle")
    private String announcementTitle;
    @Expose
    @SerializedName("AnnouncementMessage")
    private String announcementMessage;
    /**
     * Footer, FooterUrl and FooterRedirect are read independently; any of them can be null while
     * the others are set.
     */
    @Expose
    @SerializedName("Footer")
    private String footer;
    @Expose
    @SerializedName("FooterUrl")
    private String footerUrl;
    @Expose
    @SerializedName("FooterRedirect")
    private String footerRedirect;

    /**
     * Each getter returns its stored field as is, with no default, so an absent key yields null
     * from its getter.
     */
    public String getStatus() {
        return status;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public String getTeamAImage() {
        return teamAImage;
    }

    public String getTeamBImage() {
        return teamBImage;
    }

    public String getScoreA() {
        return scoreA;
    }

    public String getScoreB() {
        return scoreB;
    }

    public String getOvers() {
        return overs;
    }

    public String getOversB() {
        return oversB;
    }

    public String getScoreSummary() {
        return scoreSummary;
    }

    public String getRunRates() {
        return runRates;
    }

    public String getBatsmen() {
        return batsmen;
    }

    public String getRunsAndBalls() {
        return runsAndBalls;
    }

    public String getStrikerFours() {
        return strikerFours;
    }

    public String getNonStrikerFours() {
        return nonStrikerFours;
    }

    public String getStrikerSixes() {
        return strikerSixes;
    }

    public String getNonStrikerSixes() {
        return nonStrikerSixes;
    }

    public String getLastWicket() {
        return lastWicket;
    }

    public String getPartnership() {
        return partnership;
    }

    public String getBowlerStatus() {
        return bowlerStatus;
    }

    public String getCommentary() {
        return commentary;
    }

    public String getRecentBalls() {
        return recentBalls;
    }

    public String getTargetBalls() {
        return targetBalls;
    }

    public String getAddContent() {
        return addContent;
    }

    public String getTestTeamA() {
        return testTeamA;
    }

    public String getTestTeamB() {
        return testTeamB;
    }

    public String getTestTeamARate1() {
        return testTeamARate1;
    }

    public String getTestTeamARate2() {
        return testTeamARate2;
    }

    public String getTestTeamBRate1() {
        return testTeamBRate1;
    }

    public String getTestTeamBRate2() {
        return testTeamBRate2;
    }

    public String getDrawRateA() {
        return drawRateA;
    }

    public String getDrawRateB() {
        return drawRateB;
    }

    public String getAnnouncementFlag() {
        return announcementFlag;
    }

    public String getAnnouncementTick() {
        return announcementTick;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public String getAnnouncementMessage() {
        return announcementMessage;
    }

    public String getFooter() {
        return footer;
    }

    /**
     * Left as received; nothing here checks that the URL is well formed or non-empty.
     */
    public String getFooterUrl() {
        return footerUrl;
    }

    public String getFooterRedirect() {
        return footerRedirect;
    }
}
