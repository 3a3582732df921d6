package app.series;

import i9.a_2;
import i9.c_2;

/**
 * Both getters return raw strings, or null while unset.
 */
public class ResponseData {

    @a_2
    @c_2("jsondata")
    private String jsondata;
    @a_2
    @c_2("jsonruns")
    private String jsonruns;
    @a_2
    @c_2("Appversion")
    private Object appversion;

    public String getJsondata() {
        return jsondata;
    }

    public String getJsonruns() {
        return jsonruns;
    }

}
