/*
 * Maps a JSON object with the keys link and nlink; getNewsLink returns the value read from nlink.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.SerializedName;

public class LinkInfo {
    @SerializedName("link")
    String link;

    @SerializedName("nlink")
    String nlink;

    public String getLink() {
        return link;
    }

    public String getNewsLink() {
        return nlink;
    }
}
