/*
 * Holds a JSON reply whose code and message travel with a list of name/value pairs; only the pairs
 * can be read through a getter.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiResponse {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("values")
    private List<NameValuePair> values = null;

    public List<NameValuePair> getValues() {
        return values;
    }

}
