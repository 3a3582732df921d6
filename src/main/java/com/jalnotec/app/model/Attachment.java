/*
 * Maps one attachment object from JSON. Gson fills the three keyed fields, and callers can read
 * only the guid through a getter.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {
    @Expose
    @SerializedName("guid")
    private String guid;
    @Expose
    @SerializedName("post_name")
    private String postName;
    @Expose
    @SerializedName("post_title")
    private String postTitle;

    public String getGuid() {
        return guid;
    }

}
