/*
 * Fills a RecyclerView from a mixed list in which AdListItem elements become ad rows and every
 * other element is treated as a match result. getItemViewType maps ads to type 1 and everything
 * else to type 2. onCreateViewHolder and onBindViewHolder both branch on that type, so a type-1
 * row always holds a bare FrameLayout and a type-2 row a ResultViewHolder. Result rows get text
 * fields and team images loaded through Glide, and the row at position 1 also loads an ad into its
 * own embedded frame.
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
import com.jalnotec.app.model.MatchResults.MatchResultItem;

import java.util.ArrayList;

import app.ads.AdLoader;
import app.ads.AdListItem;

public class MatchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Any element that is not an AdListItem must be a MatchResultItem, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    ArrayList<Object> items;

    public MatchResultAdapter(Activity activity, ArrayList<Object> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the catch-all, so it also covers elements of any other class.
        return (items.get(position) instanceof AdListItem) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Type 1 rows are ad rows, which show the ad placeholder in their own frame.
        if (getItemViewType(position) != 1) {

            // Both casts hold only because getItemViewType and onCreateViewHolder use the same
            // type numbers for the same rows.
            ResultViewHolder resultHolder = (ResultViewHolder) holder;
            MatchResultItem resultItem = (MatchResultItem) items.get(position);
            resultHolder.title.setText(resultItem.getTitle());
            resultHolder.venue.setText(resultItem.getVenue());
            resultHolder.matchTime.setText(resultItem.getMatchTime());
            resultHolder.leftTeam.setText(resultItem.getLeftTeam());
            resultHolder.rightTeam.setText(resultItem.getRightTeam());
            resultHolder.result.setText(resultItem.getResult());
            // Only the row at position 1 shows this block and the ad
            resultHolder.upcomingLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            // This check runs on every bind, so each time position 1 is bound again, loadAd is
            // called again on the same frame.
            if (position == 1)
                AdLoader.loadAd(resultHolder.adLayout, activity);


            // The team image is loaded only when its name is non-null; the image url is prefixed,
            // so a null url would read as the text "null". With no name the view is cleared of
            // the image the recycled holder had.
            if (resultItem.getLeftTeamImage() != null) {
                // The address is the item's image url with the team image name appended, so a url
                // of "img/" and a name of "ind.png" load "img/ind.png". The same icon is shown
                // while the image loads and if it fails.
                Glide.with(activity).load(resultItem.getImageUrl()+resultItem.getLeftTeamImage())
                        .apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerInside().error(R.drawable.noti_icon))
                        .into(resultHolder.leftTeamImg);


            } else {
                Glide.with(activity).clear(resultHolder.leftTeamImg);
            }

            if (resultItem.getRightTeamImage() != null) {
                Glide.with(activity).load(resultItem.getImageUrl()+resultItem.getRightTeamImage())
                        .apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerInside().error(R.drawable.noti_icon))
                        .into(resultHolder.rightTeamImg);

            } else {
                Glide.with(activity).clear(resultHolder.rightTeamImg);
            }

        } else {
            // This cast holds because onCreateViewHolder makes a type-1 row's itemView a
            // FrameLayout.
            AdLoader.loadAd((FrameLayout) holder.itemView, activity);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The frame
        // gets no layout params here, so RecyclerView supplies its own defaults.
        if (viewType == 1)
            return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) {
            };
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result, parent, false);
        return new ResultViewHolder(view);
    }


    /**
     * The holder of the result rows; ad rows get a plain frame instead.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {

        TextView title, result, venue, matchTime, leftTeam, rightTeam;
        ImageView leftTeamImg, rightTeamImg;
        RelativeLayout upcomingLayout;
        FrameLayout adLayout;

        /**
         * The upcoming block and the ad frame must exist in adapter_matches_result. If either is
         * missing, binding position 1 fails on a null view.
         */
        public ResultViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.txtTitle);
            result = v.findViewById(R.id.txtResult);
            venue = v.findViewById(R.id.txtVenue);
            matchTime = v.findViewById(R.id.txtMatchTime);
            leftTeam = v.findViewById(R.id.txtLeftSideTeam);
            rightTeam = v.findViewById(R.id.txtRightSideTeam);
            leftTeamImg = v.findViewById(R.id.leftSideTeamImg);
            rightTeamImg = v.findViewById(R.id.rightSideTeamImg);

            upcomingLayout = v.findViewById(R.id.RlUpcoming);
            adLayout = v.findViewById(R.id.adlayout);
        }
    }
}
