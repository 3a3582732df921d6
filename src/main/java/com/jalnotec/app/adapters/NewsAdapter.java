/*
 * Shows WordPressPost items as adapter_news rows with a title, content rendered from HTML, a
 * reformatted post date and the first attachment's image loaded through Glide. Each bind reads one
 * post by position from the list given to the constructor, and an exception at any step leaves the
 * rest of that row unset.
 */
package com.jalnotec.app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotec.app.R;
import com.jalnotec.app.model.WordPressPost;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private ArrayList<WordPressPost> newsItems;
    private Context context;

    public NewsAdapter(Context context, ArrayList<WordPressPost> newsItems) {
        this.newsItems = newsItems;
        this.context = context;
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView headingText;
        public TextView bodyText;
        public TextView dateText;
        public ImageView newsImageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            newsImageView = itemView.findViewById(R.id.newsImage);
            headingText = itemView.findViewById(R.id.newsHeading);
            bodyText = itemView.findViewById(R.id.newsText);
            dateText = itemView.findViewById(R.id.newsDate);
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news, parent, false);
        NewsViewHolder holder = new NewsViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        try {
            WordPressPost post = newsItems.get(position);
            holder.headingText.setText(post.getPostTitle());
            // Content goes through Html.fromHtml, so tags become styling and entities become
            // characters rather than showing as markup.
            holder.bodyText.setText(Html.fromHtml(post.getPostContent()));
            // A value of the form dateTtime.000Z shows as the date, two spaces, then the time;
            // other fractional seconds or zone suffixes stay unchanged.
            holder.dateText.setText(post.getPostDate().replace("T", "  ").replace(".000Z", ""));
            // Only the first attachment is read; a post with no attachments throws on get(0), and
            // the empty catch then skips the image load after the text fields are already set.
            if (post.getAttachments().get(0).getGuid() != null) {
                Glide.with(this.context)
                        .load(post.getAttachments().get(0).getGuid())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                .error(R.mipmap.ic_launcher)).into(holder.newsImageView);
            }
        } catch (Exception e) {

        }
    }
}
