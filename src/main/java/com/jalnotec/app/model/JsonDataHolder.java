/*
 * Wraps a JSON object whose single key, jsondata, is read into a MatchInfo.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonDataHolder {
    @Expose
    @SerializedName("jsondata")
    private MatchInfo jsondata;

    public MatchInfo getJsondata() {
        return jsondata;
    }
}
