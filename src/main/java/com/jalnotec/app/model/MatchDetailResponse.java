/*
 * Maps a response with a success flag and a "data" array into MatchDetail entries. Each entry
 * holds a title and three titled tab payloads, all as text. Gson sets the fields by their
 * SerializedName keys, and the getters only read them back.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stats of one match.
 */
public class MatchDetailResponse {
    /**
     * This is a primitive, so a response without "success" reads as false rather than null.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @Expose
    @SerializedName("data")
    private List<MatchDetail> data;

    public boolean isSuccess() {
        return success;
    }

    public List<MatchDetail> getData() {
        return data;
    }

    /**
     * A title and up to three tabs; each tab's data is HTML or a URL for a web view.
     */
    public static class MatchDetail {
        @Expose
        @SerializedName("Title")
        private String title;
        @Expose
        @SerializedName("FirstTabTitle")
        private String firstTabTitle;
        @Expose
        @SerializedName("FirstTabData")
        private String firstTabData;
        @Expose
        @SerializedName("SecondTabTitle")
        private String secondTabTitle;
        @Expose
        @SerializedName("SecondTabData")
        private String secondTabData;
        /**
         * When a match has fewer tabs, the missing keys leave these third-tab fields null.
         */
        @Expose
        @SerializedName("ThirdTabTitle")
        private String thirdTabTitle;
        @Expose
        @SerializedName("ThirdTabData")
        private String thirdTabData;

        public String getTitle() {
            return title;
        }

        public String getFirstTabTitle() {
            return firstTabTitle;
        }

        public String getFirstTabData() {
            return firstTabData;
        }

        public String getSecondTabTitle() {
            return secondTabTitle;
        }

        public String getSecondTabData() {
            return secondTabData;
        }

        public String getThirdTabTitle() {
            return thirdTabTitle;
        }

        public String getThirdTabData() {
            return thirdTabData;
        }
    }
}
