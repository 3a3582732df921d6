/*
 * Shows one news item handed over in the launching intent: the title as plain text, the
 * description rendered from HTML, and an image loaded with Glide when one is given. A banner ad
 * sits above it, and the back arrow closes the screen.
 */
package com.jalnotec.app.activities;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdsLoader;

import com.bumptech.glide.Glide;
import com.jalnotec.app.R;
import com.jalnotec.app.utility.BaseActivity;

import com.bumptech.glide.request.RequestOptions;

public class NewsDetailView extends BaseActivity {
    private TextView newsTitle, newsDetails, titleView;
    private ImageView newsImage, backButton;
    LinearLayout adsLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        adsLayout = findViewById(R.id.llAds);
        // The banner goes into the llAds container as soon as the layout is set, before any
        // content is filled in.
        AdsLoader.loadBanner(this,adsLayout,getString(R.string.google_baner));

        newsTitle = findViewById(R.id.newtitle);
        newsDetails = findViewById(R.id.newDetails);
        newsImage = findViewById(R.id.imageNews);
        backButton = findViewById(R.id.ivBack);

        titleView = findViewById(R.id.title);
        titleView.setText("News Detail");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent()!=null)
        {
            newsTitle.setText(getIntent().getStringExtra("newsTitle"));
            // The description is parsed as HTML, so its markup shows as styled text, not as raw
            // tags.
            newsDetails.setText(Html.fromHtml(getIntent().getStringExtra("newsDesc")));
            Log.e("sdsdsdsd",getIntent().getStringExtra("newsDesc"));
            // No image load is started when the extra is absent. When one is, the launcher icon
            // shows while it loads and replaces it if loading fails, and centerInside scales it to
            // fit without cropping.
            if (getIntent().getStringExtra("newsImage")!=null){
                Glide.with(this).load(getIntent().getStringExtra("newsImage")).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside().error(R.mipmap.ic_launcher)).into(newsImage);
            }
        }
    }
}
