package app.series;

import i9.a_2;
import i9.c_2;

import java.util.List;

public class PointsTableResponse {

    /**
     * Starts as null, not an empty list, so getPointsst returns null when no list is set and
     * callers must check before iterating.
     */
    @a_2
    @c_2("pointsst")
    private List<PointsTableEntry> pointsst = null;

    @a_2
    @c_2("success")
    private Boolean success;

    @a_2
    @c_2("msg")
    private String msg;

    public List<PointsTableEntry> getPointsst() {
        return pointsst;
    }


    /**
     * Numeric fields are boxed Integers, so a missing value stays null and unboxing it into an int
     * throws NullPointerException. NRR stays a String, not a number.
     */
    public static class PointsTableEntry {


        @a_2
        @c_2("SeriesId")
        private Integer seriesId;

        @a_2
        @c_2("TeamImage")
        private String teamImage;

        @a_2
        @c_2("Won")
        private Integer won;

        @a_2
        @c_2("Matches")
        private Integer matches;

        @a_2
        @c_2("Url")
        private String url;

        @a_2
        @c_2("Lost")
        private Integer lost;

        @a_2
        @c_2("Pts")
        private Integer pts;

        @a_2
        @c_2("NRR")
        private String nRR;

        @a_2
        @c_2("TeamName")
        private String teamName;

        @a_2
        @c_2("Tied")
        private Integer tied;

        @a_2
        @c_2("NR")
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
