/*
 * Lists media posts in a RecyclerView, binding only rows whose post reports view type 1. Each
 * bound row gets its thumbnail, title and time, plus the post content rendered as HTML in the
 * row's own WebView. Tapping the title or thumbnail calls openVideoWithAd. That method reads
 * subscription and interstitial settings from ConfigStore, may bump a stored click counter, and
 * then calls openVideo. openVideo starts VideoActivity with the post's fields, but only when the
 * flag is 0 and the post type is "video". Link taps inside a WebView are handed to an external
 * viewer with ACTION_VIEW.
 */
package com.jalnotec.app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalnotec.app.R;
import com.jalnotec.app.activities.VideoActivity;
import com.jalnotec.app.model.MediaPost;

import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

import app.config.ConfigStore;

public class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Maps powers of 1000 to suffix letters, from 1e3 "k" up to 1e18 "E", all within long range.
     * Being a NavigableMap, floorEntry(1_500) returns the 1_000 "k" entry.
     */
    private static final NavigableMap<Long, String> SUFFIXES = new TreeMap<>();

    static {
        SUFFIXES.put(1_000L, "k");
        SUFFIXES.put(1_000_000L, "M");
        SUFFIXES.put(1_000_000_000L, "G");
        SUFFIXES.put(1_000_000_000_000L, "T");
        SUFFIXES.put(1_000_000_000_000_000L, "P");
        SUFFIXES.put(1_000_000_000_000_000_000L, "E");
    }

    private Boolean subscribed = false;
    private List<MediaPost> videos = new ArrayList<>();
    private Activity activity;
    /**
     * Shared field overwritten by each openVideo call. It is assigned only for posts of type
     * "video".
     */
    Intent intent;
    /**
     * Rebuilt on every bind, so it holds the markup of the last row bound.
     */
    String html;

    public VideoAdapter(List<MediaPost> videos, Activity activity) {
        this.videos = videos;
        this.activity = activity;
    }

    /**
     * Builds a fresh ConfigStore on each call. True only when SUBSCRIBED is exactly "TRUE", case
     * included.
     */
    public boolean isSubscribed() {
        ConfigStore store = new ConfigStore(activity);
        boolean subs;
        if (store.getString("SUBSCRIBED").equals("TRUE")) {
            subs = true;
        } else {
            subs = false;
        }
        return subs;
    }

    /**
     * Acts only when flag is 0. A post whose type is not "video" returns before any intent is
     * built.
     */
    public void openVideo(final Integer position, Integer flag) {
        if (flag == 0) {
            if (videos.get(position).getType().equals("video")) {
                intent = new Intent(activity.getApplicationContext(), VideoActivity.class);
            } else {
                return;
            }

            intent.putExtra("id", videos.get(position).getId());
            intent.putExtra("title", videos.get(position).getTitle());
            intent.putExtra("created", videos.get(position).getCreated());
            intent.putExtra("content", videos.get(position).getContent());
            // replaceAll takes a regex, but both patterns here are plain path text, so every
            // occurrence is replaced literally. For example, "a/public_html/Web/public_html/x"
            // becomes "a/public_html/x".
            intent.putExtra("thumbnail", videos.get(position).getThumbnail().replaceAll("media/cache/resolve/post_thumb_api/Web/public_html/", ""));
            intent.putExtra("original", videos.get(position).getOriginal().replaceAll("public_html/Web/public_html/", "public_html/"));
            intent.putExtra("shares", videos.get(position).getShares());
            intent.putExtra("trusted", videos.get(position).getTrusted());
            intent.putExtra("user", videos.get(position).getUser());
            intent.putExtra("userid", videos.get(position).getUserid());
            intent.putExtra("userimage", videos.get(position).getUserimage());
            intent.putExtra("type", videos.get(position).getType());
            intent.putExtra("video", videos.get(position).getVideo());
            activity.startActivity(intent);
            // Must follow startActivity directly, so these animations apply to this transition.
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);

        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each post supplies its own view type, and only 1 gets a holder and a bind.
        return videos.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;
            final WebView webView = videoHolder.webView;


            // Uses the same thumbnail rewrite as openVideo, so the list and the opened video load
            // the same address.
            Glide.with(activity).load(videos.get(position).getThumbnail().replaceAll("media/cache/resolve/post_thumb_api/Web/public_html/", "")).into(videoHolder.imageView);


            // Hidden on every bind, so a recycled row never shows it.
            videoHolder.itemLayout.setVisibility(View.GONE);


            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());

            webView.getSettings().setJavaScriptEnabled(true);
            // This client replaces the one set just above, so it is the one in effect; the
            // WebChromeClient stays.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // http and https links open outside via ACTION_VIEW, and returning true stops
                    // the WebView from loading them. Other schemes return false and load in place.
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                        return true;
                    } else {
                        return false;
                    }
                }
            });


            // Wraps the post content in a styled span and defines showAndroidToast, which calls
            // the bridge registered under the name "Android".
            html = "<style type=\"text/css\">.custom {\n" + " font-family: overlock_regular;\n" + " color: red;\n" + " font-size:10px;\n" + "}</style><body>" + "<p>" +
                    "<span class=\"custom\">" + videos.get(position).getContent() + "</span>" + "</p>" + "</body>" +
                    " <script type=\"text/javascript\"> " +
                    "function showAndroidToast(toast) {" +
                    "Android.showToast(toast);" +
                    "}" +
                    "</script>";
            Log.e("ggggggggggggggg", html);
            webView.loadData(html, "text/html; charset=utf-8", "utf-8");
            // The name "Android" must match the object the inline script calls.
            webView.addJavascriptInterface(new WebAppInterface(activity.getApplicationContext()), "Android");


            if (subscribed) {
                ConfigStore store = new ConfigStore(activity.getApplicationContext());
                if (store.getString("LOGGED").toString().equals("TRUE")) {
                    String idUsuario = store.getString("ID_USER");
                    if (videos.get(position).getUserid() == Integer.parseInt(idUsuario)) {
                        if (videos.get(position).getTrusted()) {

                        }
                    }
                }
            }


            videoHolder.titleView.setText(videos.get(position).getTitle());
            videoHolder.timeView.setText(videos.get(position).getCreated());

            // The title and the thumbnail both open the post; each captures the position as it was
            // at bind time.
            videoHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openVideoWithAd(position, 0);
                }
            });

            videoHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openVideoWithAd(position, 0);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any view type other than 1.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.item_video, viewGroup, false);
                viewHolder = new VideoViewHolder(view);
                break;
        }
        return viewHolder;
    }


    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout itemLayout;
        private final TextView timeView;
        private final TextView titleView;
        private final ImageView imageView;
        private final ImageView typeIcon;
        private final WebView webView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.relative_layout_item_post_review);
            this.timeView = itemView.findViewById(R.id.text_view_item_post_time);
            this.titleView = itemView.findViewById(R.id.text_view_item_post_title);
            // each row keeps its own content WebView
            this.webView = itemView.findViewById(R.id.text_view_item_post_content);
            // A transparent background lets the row show through, and the default font size is 12
            // for the content markup.
            this.webView.setBackgroundColor(Color.TRANSPARENT);
            this.webView.getSettings().setDefaultFontSize(12);
            this.imageView = itemView.findViewById(R.id.image_view_post_item_image);
            this.typeIcon = itemView.findViewById(R.id.image_view_item_post_type);
        }

    }

    /**
     * Every branch ends in openVideo, and id is passed on as its flag, so only id 0 opens
     * anything. The counter rises only when not subscribed, the type is "ADMOB" and the limit
     * exceeds the count. With limit 3 and count 1, the post opens and the count becomes 2; with
     * count 3 it opens and the count stays.
     */
    public void openVideoWithAd(Integer position, Integer id) {
        ConfigStore store = new ConfigStore(activity);
        if (!isSubscribed()) {
            if (store.getString("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
                if (store.getInt("ADMIN_INTERSTITIAL_CLICKS") > store.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS")) {
                    openVideo(position, id);
                    store.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", store.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS") + 1);
                } else {
                    openVideo(position, id);
                }
            } else {
                openVideo(position, id);
            }
        } else {
            openVideo(position, id);
        }
    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {

        }
    }

}
