/*
 * Wraps a JSON object whose single key, jsonruns, is read into a JsonRunsPayload.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonRunsHolder {
    @Expose
    @SerializedName("jsonruns")
    private JsonRunsPayload jsonruns;

    public JsonRunsPayload getJsonruns() {
        return jsonruns;
    }
}
