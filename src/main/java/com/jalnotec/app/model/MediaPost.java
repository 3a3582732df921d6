/*
 * Carries one media post read from JSON. Each annotated field takes the value of its key and stays
 * null when that key is missing. Most fields have both a getter and a setter, so code can also
 * build or edit posts by hand. The views field can be set but not read back here, and viewType can
 * be read but not set.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaPost {
    /**
     * Boxed types such as Integer let a missing key stay null instead of becoming 0, so callers
     * that unbox these values must check for null first.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("video")
    private String video;
    @Expose
    @SerializedName("user")
    private String user;
    @Expose
    @SerializedName("userimage")
    private String userimage;
    @Expose
    @SerializedName("userid")
    private Integer userid;
    @Expose
    @SerializedName("views")
    private Integer views;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("original")
    private String original;
    @Expose
    @SerializedName("shares")
    private Integer shares;
    /**
     * Boolean rather than boolean, so getTrusted returns null when the key is absent; using it
     * directly in a condition would then throw a NullPointerException.
     */
    @Expose
    @SerializedName("trusted")
    private Boolean trusted;
    private Integer viewType = 1;

    public void setVideo(String video) {
        this.video = video;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public Integer getId() {
        return id;
    }

    public String getOriginal() {
        return original;
    }

    public Integer getShares() {
        return shares;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getTrusted() {
        return trusted;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public Integer getUserid() {
        return userid;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getVideo() {
        return video;
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setShares(Integer shares) {
        this.shares = shares;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrusted(Boolean trusted) {
        this.trusted = trusted;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }
}
