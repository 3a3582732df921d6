/*
 * Holds a points table reply that Gson reads from JSON: a success flag, a message and a list of
 * per-team rows under the key "pointsst". Each row maps capitalized JSON keys such as "Won", "Pts"
 * and "NRR" onto fields. Every field carries @Expose, so all of them are read even when Gson is
 * set to skip unannotated fields.
 */
package app.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointsTableResponse {

    @Expose
    @SerializedName("pointsst")
    private List<PointsTableEntry> pointsst = null;

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("msg")
    private String msg;

    public List<PointsTableEntry> getPointsst() {
        return pointsst;
    }


    public static class PointsTableEntry {


        /**
         * Boxed Integer fields stay null when their key is missing, unlike a primitive int.
         */
        @Expose
        @SerializedName("SeriesId")
        private Integer seriesId;

        @Expose
        @SerializedName("TeamImage")
        private String teamImage;

        @Expose
        @SerializedName("Won")
        private Integer won;

        @Expose
        @SerializedName("Matches")
        private Integer matches;

        @Expose
        @SerializedName("Url")
        private String url;

        @Expose
        @SerializedName("Lost")
        private Integer lost;

        @Expose
        @SerializedName("Pts")
        private Integer pts;

        /**
         * Held as a String and returned unparsed by getNRR.
         */
        @Expose
        @SerializedName("NRR")
        private String nRR;

        @Expose
        @SerializedName("TeamName")
        private String teamName;

        @Expose
        @SerializedName("Tied")
        private Integer tied;

        @Expose
        @SerializedName("NR")
        private Integer nR;

        public Integer getLost() {
            return lost;
        }

        public Integer getMatches() {
            return matches;

        }

        public Integer getNR() {
            return nR;
        }

        public String getNRR() {
            return nRR;
        }

        public Integer getPts() {
            return pts;
        }

        public String getTeamName() {
            return teamName;

        }

        public Integer getWon() {
            return won;
        }
    }
}
