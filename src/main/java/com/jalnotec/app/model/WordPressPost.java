/*
 * Carries one WordPress post row read from JSON, where snake_case keys such as post_title and the
 * upper-case ID map onto camelCase fields. Only the title, content, date and attachments list have
 * getters. Gson fills the other fields, but no method in this class returns them.
 */
package com.jalnotec.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordPressPost {
    /**
     * The key is the upper-case ID, and Gson matches keys by exact case, so a lower-case id in the
     * JSON would leave this field null.
     */
    @Expose
    @SerializedName("ID")
    private Integer id;
    @Expose
    @SerializedName("post_title")
    private String postTitle;
    @Expose
    @SerializedName("post_content")
    private String postContent;
    /**
     * Dates stay as the raw strings from the JSON. Nothing here parses them, so callers must
     * handle their format themselves.
     */
    @Expose
    @SerializedName("post_date")
    private String postDate;
    @Expose
    @SerializedName("post_author")
    private Integer postAuthor;
    @Expose
    @SerializedName("post_date_gmt")
    private String postDateGmt;
    @Expose
    @SerializedName("post_content_filtered")
    private String postContentFiltered;
    @Expose
    @SerializedName("post_excerpt")
    private String postExcerpt;
    @Expose
    @SerializedName("post_parent")
    private Integer postParent;
    @Expose
    @SerializedName("post_status")
    private String postStatus;
    @Expose
    @SerializedName("post_password")
    private String postPassword;
    @Expose
    @SerializedName("post_name")
    private String postName;
    @Expose
    @SerializedName("to_ping")
    private String toPing;
    @Expose
    @SerializedName("pinged")
    private String pinged;
    @Expose
    @SerializedName("post_modified")
    private String postModified;
    @Expose
    @SerializedName("post_modified_gmt")
    private String postModifiedGmt;
    @Expose
    @SerializedName("menu_order")
    private Integer menuOrder;
    @Expose
    @SerializedName("comment_count")
    private Integer commentCount;
    @Expose
    @SerializedName("guid")
    private String guid;
    @Expose
    @SerializedName("ping_status")
    private String pingStatus;
    @Expose
    @SerializedName("comment_status")
    private String commentStatus;
    @Expose
    @SerializedName("post_type")
    private String postType;
    @Expose
    @SerializedName("post_mime_type")
    private String postMimeType;
    /**
     * Nested Attachment objects are read from the attachments array; getAttachments returns null
     * when that key is absent.
     */
    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachments = null;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getPostTitle() {
        return postTitle;
    }
}
