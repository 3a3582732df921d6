package app.series;

import i9.a_2;
import i9.c_2;

/**
 * Dates stay as the received strings and are never parsed here. Seriesid is a primitive int, so it
 * reads 0 until set.
 */
public class SeriesSummary {

    @a_2
    @c_2("seriesid")
    private int Seriesid;
    @a_2
    @c_2("startdate")
    private String Startdate;
    @a_2
    @c_2("enddate")
    private String Enddate;
    @a_2
    @c_2("seriesname")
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
