/*
 * Carries a reply whose "jsondata" and "jsonruns" values are kept as plain strings. "Appversion"
 * is read into an untyped Object that has no getter.
 */
package app.series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseData {

    @Expose
    @SerializedName("jsondata")
    private String jsondata;
    @Expose
    @SerializedName("jsonruns")
    private String jsonruns;
    @Expose
    @SerializedName("Appversion")
    private Object appversion;

    public String getJsondata() {
        return jsondata;
    }

    public String getJsonruns() {
        return jsonruns;
    }

}
