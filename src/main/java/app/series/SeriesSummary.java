/*
 * Maps one series entry from the JSON keys "seriesid", "startdate", "enddate" and "seriesname"
 * onto fields, with a getter for each.
 */
package app.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeriesSummary {

    /**
     * This is a primitive int, so a missing "seriesid" leaves 0 rather than null.
     */
    @Expose
    @SerializedName("seriesid")
    private int Seriesid;
    /**
     * Dates are kept as the raw JSON strings; no date format is parsed here.
     */
    @Expose
    @SerializedName("startdate")
    private String Startdate;
    @Expose
    @SerializedName("enddate")
    private String Enddate;
    @Expose
    @SerializedName("seriesname")
    private String Seriesname;

    public String getEnddate() {
        return Enddate;

    }

    public int getSeriesid() {
        return Seriesid;
    }

    public String getSeriesname() {
        return Seriesname;
    }

    public String getStartdate() {
        return Startdate;

    }

}
