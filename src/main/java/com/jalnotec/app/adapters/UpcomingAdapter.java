/*
 * Lists upcoming series matches mixed with ad markers in a RecyclerView. AdListItem entries get
 * view type 1 and a bare FrameLayout that AdLoader fills. Every other entry gets type 2 and a
 * match row, whose layout is picked once by isHomeLayout. Binding a match sets its texts, loads
 * both logos from the match's own base URL and toggles the result line. The row at adapter
 * position 1 also shows an extra section and loads an ad into its embedded ad slot.
 */
package com.jalnotec.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotec.app.R;

import java.util.ArrayList;

import app.ads.AdLoader;
import app.series.MatchesResponse;
import app.ads.AdListItem;

public class UpcomingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only in the constructor. It picks the layout for every match row created from then on.
     */
    private boolean isHomeLayout;
    /**
     * Elements must be AdListItem or MatchesResponse.SeriesMatch. There is no try around the bind,
     * so any other element type throws from the cast.
     */
    ArrayList<Object> items;
    private Activity activity;


    public UpcomingAdapter(Activity ctx, ArrayList<Object> list, boolean isHomeLayout) {
        this.items = list;
        this.activity = ctx;
        this.isHomeLayout = isHomeLayout;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof AdListItem) {
            return 1;
        } else {
            // Every non-ad entry is type 2, and onCreateViewHolder treats any type other than 1 as
            // a match row.
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // view type 1 marks an ad entry, which shows the ad placeholder
        if (getItemViewType(position) != 1) {
            UpcomingViewHolder holder = (UpcomingViewHolder) viewHolder;
            MatchesResponse.SeriesMatch match = (MatchesResponse.SeriesMatch) items.get(position);
            holder.titleView.setText(match.getTitle());
            holder.venueView.setText(match.getVenue());
            holder.matchTimeView.setText(match.getMatchTime());
            holder.leftTeamView.setText(match.getLeftTeamName());
            holder.rightTeamView.setText(match.getRightTeamName());

            // Position counts ad entries too. For [ad, match, ...] the first match is at position
            // 1 and gets the section; for [match, ad, ...] position 1 is the ad, so no match row
            // shows it. The else hides the section in recycled rows.
            if (position == 1) {
                holder.upcomingLayout.setVisibility(View.VISIBLE);
            } else {
                holder.upcomingLayout.setVisibility(View.GONE);
            }
            // Only the row at position 1 loads an ad into its own adLayout, and it does so on
            // every bind of that position.
            if (position == 1) {
                AdLoader.load(holder.adLayout, activity);
            }
            // The URL is the match's base URL plus its image path. The launcher icon is shown
            // while loading and again if the load fails.
            if (match.getLeftTeamImage() != null) {
                Glide.with(activity)
                        .load(match.getBaseUrl() + match.getLeftTeamImage())

                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerCrop()
                                .error(R.mipmap.ic_launcher))
                        .into(holder.leftTeamImage);
            } else {
                // Clearing cancels any load still pending on this reused view and removes the
                // previous logo.
                Glide.with(activity).clear(holder.leftTeamImage);
            }

            if (match.getRightTeamImage() != null) {
                Glide.with(activity)
                        .load(match.getBaseUrl() + match.getRightTeamImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerCrop()
                                .error(R.mipmap.ic_launcher))
                        .into(holder.rightTeamImage);
            } else {
                Glide.with(activity).clear(holder.rightTeamImage);
            }

            // The result line is hidden when the result is null or empty, so a reused row never
            // keeps the previous match's result.
            if (match.getResult() != null && match.getResult().length() > 0) {
                holder.resultView.setVisibility(View.VISIBLE);
                holder.resultView.setText(match.getResult());
            } else {
                holder.resultView.setVisibility(View.GONE);
            }
        } else {
            // The ad row's item view is the FrameLayout created for type 1, so the cast holds.
            AdLoader.load((FrameLayout) viewHolder.itemView, activity);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        // Ad rows return early, so isHomeLayout never affects them.
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(new FrameLayout(viewGroup.getContext())) {
            };
        }
        // Both layouts must carry the same view ids, because one holder class reads them all.
        if (isHomeLayout) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_upcoming_home, viewGroup, false);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_upcoming_item, viewGroup, false);
        }
        viewHolder = new UpcomingViewHolder(v);
        return viewHolder;
    }


    /**
     * Static, so it keeps no reference to the adapter. It caches every view bind touches,
     * including the position-1 section and its ad slot.
     */
    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView venueView;
        TextView resultView;
        TextView matchTimeView;
        TextView leftTeamView;
        TextView rightTeamView;
        ImageView leftTeamImage;
        ImageView rightTeamImage;
        RelativeLayout upcomingLayout;
        FrameLayout adLayout;


        public UpcomingViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.txtTitle);
            resultView = v.findViewById(R.id.txtResult);
            venueView = v.findViewById(R.id.txtVenue);
            matchTimeView = v.findViewById(R.id.txtMatchTime);
            leftTeamView = v.findViewById(R.id.txtLeftSideTeam);
            rightTeamView = v.findViewById(R.id.txtRightSideTeam);
            leftTeamImage = v.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = v.findViewById(R.id.rightSideTeamImg);
            upcomingLayout = v.findViewById(R.id.RlUpcoming);
            adLayout = v.findViewById(R.id.adlayout);
        }
    }

}
