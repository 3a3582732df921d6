/*
 * Models the playing-XI reply: a success flag and a list of player entries, each filled by Gson
 * from the keys named in its @SerializedName annotations.
 */
package app.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Players of one match with their scores.
 */
public class MatchResponse {
    /**
     * Gson keeps the Java default for an absent key, so a reply without "success" reads as false.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * Null when the reply has no "data" key, so a caller must check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<MatchEntry> data;

    public boolean isSuccess() {
        return success;
    }

    public List<MatchEntry> getData() {
        return data;
    }

    /**
     * One player: "Team" is "Team A" or "Team B", "SquadType" 1 for the playing XI and 2 for the bench,
     * "CaptainFlag" 1 for the captain; "PlayerImage" is a file name under the player image base.
     */
    public static class MatchEntry {
        @Expose
        @SerializedName("Team")
        private String team;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("Role")
        private String role;
        /**
         * The numeric fields are ints. A missing key reads as 0, which is neither squad type 1 nor
         * 2 and no captain, and a fractional number in the JSON makes Gson fail the whole parse.
         */
        @Expose
        @SerializedName("SquadType")
        private int squadType;
        @Expose
        @SerializedName("Innings")
        private int innings;
        @Expose
        @SerializedName("TeamName")
        private String teamName;
        @Expose
        @SerializedName("Score")
        private int score;
        @Expose
        @SerializedName("CaptainFlag")
        private int captainFlag;
        @Expose
        @SerializedName("PlayerName")
        private String playerName;
        /**
         * Stored as sent, and null when the key is absent.
         */
        @Expose
        @SerializedName("OutBy")
        private String outBy;
        @Expose
        @SerializedName("Balls")
        private int balls;
        @Expose
        @SerializedName("Fours")
        private int fours;
        @Expose
        @SerializedName("Sixes")
        private int sixes;
        /**
         * Holds only the file name, so a viewer must put the player image base in front of it
         * before loading.
         */
        @Expose
        @SerializedName("PlayerImage")
        private String playerImageUrl;

        public String getTeam() {
            return team;
        }

        public String getName() {
            return name;
        }

        public String getRole() {
            return role;
        }

        public int getSquadType() {
            return squadType;
        }

        public int getInnings() {
            return innings;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getScore() {
            return score;
        }

        public int getCaptainFlag() {
            return captainFlag;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getOutBy() {
            return outBy;
        }

        public int getBalls() {
            return balls;
        }

        public int getFours() {
            return fours;
        }

        public int getSixes() {
            return sixes;
        }

        public String getPlayerImageUrl() {
            return playerImageUrl;
        }
    }
}
