/*
 * Maps one page of finished matches: a "data" array of MatchResultItem objects whose fields are
 * all text, from match id and names to venue, time, result and the two teams' image names. Unlike
 * the other response classes it has no success flag, so a failed or empty page shows only as a
 * null or empty list. The one derived value, getImageUrl, comes from a static in BaseFragment.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.fragments.BaseFragment;

/**
 * One page of finished matches.
 */
public class MatchResults {
    /**
     * Null when the key is absent, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<MatchResultItem> data;

    public List<MatchResultItem> getData() {
        return data;
    }

    /**
     * One finished match; "MatchTitle" is the match format, such as "Test".
     */
    public static class MatchResultItem {
        @Expose
        @SerializedName("MatchId")
        private String matchId;
        @Expose
        @SerializedName("MatchTitle")
        private String matchTitle;
        @Expose
        @SerializedName("MatchName")
        private String matchName;
        @Expose
        @SerializedName("Title")
        private String title;
        @Expose
        @SerializedName("Venue")
        private String venue;
        @Expose
        @SerializedName("MatchTime")
        private String matchTime;
        @Expose
        @SerializedName("LeftTeam")
        private String leftTeam;
        @Expose
        @SerializedName("RightTeam")
        private String rightTeam;
        @Expose
        @SerializedName("Result")
        private String result;
        @Expose
        @SerializedName("LeftTeamImage")
        private String leftTeamImage;
        @Expose
        @SerializedName("RightTeamImage")
        private String rightTeamImage;

        public String getMatchId() {
            return matchId;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public String getMatchName() {
            return matchName;
        }

        public String getTitle() {
            return title;
        }

        public String getVenue() {
            return venue;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public String getLeftTeam() {
            return leftTeam;
        }

        public String getRightTeam() {
            return rightTeam;
        }

        public String getResult() {
            return result;
        }

        public String getLeftTeamImage() {
            return leftTeamImage;
        }

        public String getRightTeamImage() {
            return rightTeamImage;
        }

        /**
         * Team images are file names under the app's team image base.
         */
        public String getImageUrl() {
            // Reads BaseFragment.teamImageBaseUrl on every call, so a change to that static shows
            // up in later calls. The result carries no file name, so the left or right image name
            // has to be joined to it to form a full address.
            return BaseFragment.teamImageBaseUrl;
        }
    }
}
