/*
 * Maps a JSON reply whose msg array becomes a public list of LinkInfo entries.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LinkListResponse {
    @SerializedName("code")
    String code;

    @SerializedName("msg")
    public ArrayList<LinkInfo> msg;
}
