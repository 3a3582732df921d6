/*
 * Fills the video screen from the launching intent's string extras: title and date as plain text,
 * content rendered from HTML, thumbnail loaded by Glide, and then the video URL played in a
 * VideoView with playback controls.
 */
package com.jalnotec.app.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.jalnotec.app.R;
import com.jalnotec.app.utility.BaseActivity;

/**
 * Shows the video post that VideoAdapter hands over as extras and plays its "video" URL.
 */
public class VideoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        ((TextView) findViewById(R.id.videoTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.videoCreated)).setText(getIntent().getStringExtra("created"));
        // A null content extra shows an empty text instead of being passed to Html.fromHtml.
        String content = getIntent().getStringExtra("content");
        ((TextView) findViewById(R.id.videoContent)).setText(content != null ? Html.fromHtml(content) : "");
        Glide.with(this).load(getIntent().getStringExtra("thumbnail")).into((ImageView) findViewById(R.id.videoThumbnail));

        String video = getIntent().getStringExtra("video");
        // Without a "video" extra the VideoView is never configured and nothing plays.
        if (video != null) {
            VideoView videoView = findViewById(R.id.videoView);
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(video));
            // start can be called before the stream is prepared; VideoView begins playback once
            // preparation finishes.
            videoView.start();
        }
    }
}
