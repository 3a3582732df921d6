/*
 * Gson maps a JSON object holding two arrays, slides and posts, into lists of Slide and MediaPost.
 * Either getter returns null when its key is absent.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeContent {
    @Expose
    @SerializedName("slides")
    private List<Slide> slides = null;
    @Expose
    @SerializedName("posts")
    private List<MediaPost> posts = null;

    public List<MediaPost> getPosts() {
        return posts;
    }

    public List<Slide> getSlides() {
        return slides;
    }
}
