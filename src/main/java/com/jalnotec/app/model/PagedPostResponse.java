/*
 * Maps one page of WordPressPost results together with the totalPage and currentPage counters.
 * Only the post list has a getter, and it is null when the data key is missing.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PagedPostResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<WordPressPost> data = null;
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;
    @Expose
    @SerializedName("currentPage")
    private Integer currentPage;

    public ArrayList<WordPressPost> getData() {
        return data;
    }

}
