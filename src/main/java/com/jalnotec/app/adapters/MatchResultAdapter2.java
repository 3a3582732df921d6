/*
 * Shows a RecyclerView list that mixes finished-match entries with ad markers. getItemViewType
 * gives AdListItem entries type 1 and everything else type 0. onCreateViewHolder builds a bare
 * FrameLayout holder for type 1 and inflates the result card for any other type. onBindViewHolder
 * hands each FrameLayout to AdLoader, or fills the card's texts and team logos and sets a click
 * that opens HomeActivity with the match's details. The list is kept by reference, so any change
 * the caller makes to it is what the adapter shows.
 */
package com.jalnotec.app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.jalnotec.app.activities.HomeActivity;

import java.util.ArrayList;

import app.series.MatchResult;
import app.ads.AdLoader;
import app.ads.AdListItem;

public class MatchResultAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide requests and for starting HomeActivity, and cast to Activity for ad rows, so
     * it must be an Activity whenever the list holds ads.
     */
    Context context;
    /**
     * Each element is expected to be an AdListItem or a MatchResult; bind casts by view type, and
     * any other element makes that cast throw.
     */
    ArrayList<Object> items;
    /**
     * Put in front of each team image path, so the loaded address is the plain concatenation:
     * "base/" plus "a.png" gives "base/a.png".
     */
    String baseUrl;

    public MatchResultAdapter2(Context ctx, ArrayList<Object> items, String baseUrl) {
        this.items = items;
        this.context = ctx;
        this.baseUrl = baseUrl;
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
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // view type 1 marks an ad entry, which shows the ad placeholder
        if (getItemViewType(position) != 1) {
            // The whole card bind sits in this try, so a bad cast or a failing getter is only
            // logged. The recycled row then keeps whatever it showed before.
            try {
                MatchResultViewHolder holder = (MatchResultViewHolder) viewHolder;
                final MatchResult result = (MatchResult) items.get(position);
                // Teams and match name are joined into one title, e.g. "A", "B" and "Final" give
                // "A Vs B Final".
                holder.titleView.setText(result.getLeftTeamName() + " Vs " + result.getRightTeamName() + " " + result.getMatchName());
                holder.venueView.setText(result.getVenue());
                holder.matchTimeView.setText(result.getMatchTime());
                holder.leftTeamView.setText(result.getLeftTeamName());
                holder.rightTeamView.setText(result.getRightTeamName());


                // A null image path clears the view instead. The clear cancels any pending load,
                // so a recycled row cannot keep or receive another match's logo.
                if (result.getLeftTeamImage() != null) {
                    Glide.with(context)
                            .load(baseUrl + result.getLeftTeamImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.noti_icon)
                                    .centerCrop()
                                    .error(R.drawable.noti_icon))
                            .into(holder.leftTeamImage);
                } else {
                    Glide.with(context).clear(holder.leftTeamImage);
                }

                if (result.getRightTeamImage() != null) {
                    Glide.with(context)
                            .load(baseUrl + result.getRightTeamImage())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.noti_icon)
                                    .centerCrop()
                                    .error(R.drawable.noti_icon))
                            .into(holder.rightTeamImage);
                } else {
                    Glide.with(context).clear(holder.rightTeamImage);
                }

                // The result line shows only for a non-null, non-empty string. GONE otherwise, so
                // a reused row drops old text and takes no space.
                if (result.getResult() != null && result.getResult().length() > 0) {
                    holder.resultView.setVisibility(View.VISIBLE);
                    holder.resultView.setText(result.getResult());
                } else {
                    holder.resultView.setVisibility(View.GONE);
                }

                // The listener is replaced on every bind, and the anonymous class captures this
                // row's final result, so a tap always uses the match that was bound last.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HomeActivity.class);
                        // Concatenating with "" passes the id as a String extra. MatchType is
                        // always "Result", while MatchT carries the match's own type.
                        intent.putExtra("MatchId", "" + result.getMatchId());
                        intent.putExtra("MatchType", "Result");
                        intent.putExtra("MatchT", result.getMatchType());
                        intent.putExtra("Match", "" + result.getMatchName());
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {
                Log.e("MatchResultAdapter2", "bind failed", e);
            }

        } else {
            // Safe to cast because every type 1 holder is built around a FrameLayout in
            // onCreateViewHolder.
            AdLoader.load((FrameLayout) viewHolder.itemView, (Activity) context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Ad rows get an empty FrameLayout with no inflated layout. The empty anonymous subclass
        // is needed because RecyclerView.ViewHolder is abstract.
        if (viewType == 1) {
            viewHolder = new RecyclerView.ViewHolder(new FrameLayout(viewGroup.getContext())) {
            };
        } else {
            // The parent is passed only for layout params; attachToRoot is false because
            // RecyclerView attaches the row itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_matches_result, viewGroup, false);
            viewHolder = new MatchResultViewHolder(v);
        }
        return viewHolder;
    }


    /**
     * Looks up the card's views once per holder, so bind reuses them without further findViewById
     * calls. As an inner class, it keeps a reference to the adapter.
     */
    public class MatchResultViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView venueView;
        TextView resultView;
        TextView matchTimeView;
        TextView leftTeamView;
        TextView rightTeamView;
        ImageView leftTeamImage;
        ImageView rightTeamImage;
        RelativeLayout cardView;


        public MatchResultViewHolder(View v) {
            super(v);
            // These ids must exist in adapter_matches_result; a missing one leaves its field null,
            // and bind then fails inside its try.
            cardView = v.findViewById(R.id.card_view);
            titleView = v.findViewById(R.id.txtTitle);
            venueView = v.findViewById(R.id.txtVenue);
            resultView = v.findViewById(R.id.txtResult);
            matchTimeView = v.findViewById(R.id.txtMatchTime);
            leftTeamView = v.findViewById(R.id.txtLeftSideTeam);
            rightTeamView = v.findViewById(R.id.txtRightSideTeam);
            leftTeamImage = v.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = v.findViewById(R.id.rightSideTeamImg);
        }
    }

}
