/*
 * Maps an odds history response: a success flag and a "data" array of OddsEntry snapshots. Each
 * snapshot holds session values, two market rates, the batting team, overs, score and a timestamp,
 * all as text read by plain getters.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Odds history of one match.
 */
public class MatchOdds {
    /**
     * This is a primitive, so an absent "success" key reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("data")
    private List<OddsEntry> data;

    public boolean isSuccess() {
        return success;
    }

    public List<OddsEntry> getData() {
        return data;
    }

    /**
     * Odds at one moment; "Time" reads "dd-MM-yyyy HH:mm:ss".
     */
    public static class OddsEntry {
        @Expose
        @SerializedName("SessionA")
        private String sessionA;
        @Expose
        @SerializedName("SessionB")
        private String sessionB;
        @Expose
        @SerializedName("BattingTeam")
        private String battingTeam;
        /**
         * The JSON key "MrateA" maps to the field mrateA, so the field can be renamed only while
         * its SerializedName stays the same.
         */
        @Expose
        @SerializedName("MrateA")
        private String mrateA;
        @Expose
        @SerializedName("MrateB")
        private String mrateB;
        @Expose
        @SerializedName("Overs")
        private String overs;
        @Expose
        @SerializedName("Score")
        private String score;
        /**
         * Kept as text. To order or compare entries, parse it first with the pattern "dd-MM-yyyy
         * HH:mm:ss", because plain string order compares the day before the year.
         */
        @Expose
        @SerializedName("Time")
        private String time;

        public String getSessionA() {
            return sessionA;
        }

        public String getSessionB() {
            return sessionB;
        }

        public String getBattingTeam() {
            return battingTeam;
        }

        public String getMrateA() {
            return mrateA;
        }

        public String getMrateB() {
            return mrateB;
        }

        public String getOvers() {
            return overs;
        }

        public String getScore() {
            return score;
        }

        public String getTime() {
            return time;
        }
    }
}
