/*
 * Maps one slide object from JSON, whose post key nests a full MediaPost. The class declares no
 * methods, so nothing here reads or writes its fields after Gson fills them.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slide {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("post")
    private MediaPost post;
    @Expose
    @SerializedName("id")
    private Integer id;

}
