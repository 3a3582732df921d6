/*
 * Models the reply of the match list calls and lets one row class serve several lists whose keys
 * differ. Gson fills whichever of data and matches the reply carries and leaves the other null.
 * Each SeriesMatch holds every key that any list may send. The raw getters each return one key,
 * while the row getters (getTitle, the team names and images, getMatchTime) fall back across
 * alternative keys, so an adapter can show a row without knowing which list it came from.
 */
package app.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.fragments.BaseFragment;

/**
 * Match lists: upcoming and series matches come under "data", the schedule and the format lists
 * under "matches".
 */
public class MatchesResponse {
    /**
     * False when the key is missing, because Gson keeps the Java default.
     */
    @Expose
    @SerializedName("success")
    private boolean success;
    /**
     * Which of data and matches is filled depends on the call, so a reader that doesn't know the
     * call must check both for null.
     */
    @Expose
    @SerializedName("data")
    private List<SeriesMatch> data;
    @Expose
    @SerializedName("matches")
    private List<SeriesMatch> matches;

    public boolean isSuccess() {
        return success;
    }

    public List<SeriesMatch> getData() {
        return data;
    }

    public List<SeriesMatch> getMatches() {
        return matches;
    }

    /**
     * One match. Each list sends its own subset of the keys; the row getters below read whichever
     * of them a list sent, so a copy made through the setters shows the same row.
     */
    public static class SeriesMatch {
        /**
         * Id and MatchId are separate keys, and neither getter falls back to the other.
         */
        @Expose
        @SerializedName("Id")
        private String id;
        @Expose
        @SerializedName("MatchId")
        private String matchId;
        @Expose
        @SerializedName("Name")
        private String name;
        @Expose
        @SerializedName("Series")
        private String series;
        @Expose
        @SerializedName("SeriesName")
        private String seriesName;
        @Expose
        @SerializedName("MatchName")
        private String matchName;
        @Expose
        @SerializedName("MatchType")
        private String matchType;
        @Expose
        @SerializedName("Status")
        private String status;
        /**
         * Date and Time are read only by getMatchTime's fallback and by their own getters.
         */
        @Expose
        @SerializedName("Date")
        private String date;
        @Expose
        @SerializedName("Time")
        private String time;
        @Expose
        @SerializedName("MatchDate")
        private String matchDate;
        @Expose
        @SerializedName("MatchTime")
        private String matchTime;
        /**
         * No row getter reads StartDate, MatchDate, City, Venue, Status, Url or Link; each is
         * returned only by its own getter.
         */
        @Expose
        @SerializedName("StartDate")
        private String startDate;
        @Expose
        @SerializedName("City")
        private String city;
        @Expose
        @SerializedName("Venue")
        private String venue;
        @Expose
        @SerializedName("Result")
        private String result;
        @Expose
        @SerializedName("Url")
        private String url;
        @Expose
        @SerializedName("Link")
        private String link;
        @Expose
        @SerializedName("TeamA")
        private String teamA;
        @Expose
        @SerializedName("TeamB")
        private String teamB;
        @Expose
        @SerializedName("TeamOne")
        private String teamOne;
        @Expose
        @SerializedName("TeamTwo")
        private String teamTwo;
        @Expose
        @SerializedName("TeamAImage")
        private String teamAImage;
        @Expose
        @SerializedName("TeamBImage")
        private String teamBImage;
        @Expose
        @SerializedName("TeamOneLogo")
        private String teamOneLogo;
        @Expose
        @SerializedName("TeamTwoLogo")
        private String teamTwoLogo;

        public String getId() {
            return id;
        }

        /**
         * Each setter writes one key's field, and the row getters read those fields on every call,
         * so a row built or copied through the setters resolves the same way as one parsed by
         * Gson.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getMatchName() {
            return matchName;
        }

        public void setMatchName(String matchName) {
            this.matchName = matchName;
        }

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        /**
         * The schedule sends "Date" and "Time" instead of "MatchTime".
         */
        public String getMatchTime() {
            // Falls back only when MatchTime is null and both Date and Time are present. For
            // example, Date "d" and Time "t" give "d t", and if only one of them is set the result
            // is null. An empty MatchTime string is returned as it is, unlike the firstSet
            // getters, which skip empty strings.
            if (matchTime == null && date != null && time != null) {
                return date + " " + time;
            }
            return matchTime;
        }

        /**
         * Setting a non-null MatchTime overrides the Date and Time fallback in getMatchTime.
         */
        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getVenue() {
            return venue;
        }

        public void setVenue(String venue) {
            this.venue = venue;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTeamA() {
            return teamA;
        }

        public void setTeamA(String teamA) {
            this.teamA = teamA;
        }

        public String getTeamB() {
            return teamB;
        }

        public void setTeamB(String teamB) {
            this.teamB = teamB;
        }

        public String getTeamOne() {
            return teamOne;
        }

        public void setTeamOne(String teamOne) {
            this.teamOne = teamOne;
        }

        public String getTeamTwo() {
            return teamTwo;
        }

        public void setTeamTwo(String teamTwo) {
            this.teamTwo = teamTwo;
        }

        public String getTeamAImage() {
            return teamAImage;
        }

        public void setTeamAImage(String teamAImage) {
            this.teamAImage = teamAImage;
        }

        public String getTeamBImage() {
            return teamBImage;
        }

        public void setTeamBImage(String teamBImage) {
            this.teamBImage = teamBImage;
        }

        public String getTeamOneLogo() {
            return teamOneLogo;
        }

        public void setTeamOneLogo(String teamOneLogo) {
            this.teamOneLogo = teamOneLogo;
        }

        public String getTeamTwoLogo() {
            return teamTwoLogo;
        }

        public void setTeamTwoLogo(String teamTwoLogo) {
            this.teamTwoLogo = teamTwoLogo;
        }

        /**
         * Prefers MatchName, then Name, then SeriesName, then Series. For example, MatchName null,
         * Name "" and SeriesName "X" give "X", because empty strings are skipped. The result is
         * null when all four are null or empty.
         */
        public String getTitle() {
            return firstSet(matchName, name, seriesName, series);
        }

        /**
         * TeamA and TeamOne are alternative keys for the left side, and when both are set TeamA
         * wins; the right side uses TeamB before TeamTwo in the same way.
         */
        public String getLeftTeamName() {
            return firstSet(teamA, teamOne);
        }

        public String getRightTeamName() {
            return firstSet(teamB, teamTwo);
        }

        /**
         * Uses the same order as the names, the A/B image keys before the One/Two logo keys, but
         * each side's image is chosen on its own, so it can come from the other family than the
         * name when one key is empty.
         */
        public String getLeftTeamImage() {
            return firstSet(teamAImage, teamOneLogo);
        }

        public String getRightTeamImage() {
            return firstSet(teamBImage, teamTwoLogo);
        }

        /**
         * Team images are file names under the app's team image base.
         */
        public String getBaseUrl() {
            // Read from the static field on every call rather than stored in the row, so a base
            // set after parsing still applies to rows that were already built.
            return BaseFragment.teamImageBaseUrl;
        }

        /**
         * Returns the first argument that is neither null nor empty, or null when there is none.
         * Whitespace counts as set, so " " is returned.
         */
        private static String firstSet(String... values) {
            for (String value : values) {
                if (value != null && !value.isEmpty()) {
                    return value;
                }
            }
            return null;
        }
    }
}
