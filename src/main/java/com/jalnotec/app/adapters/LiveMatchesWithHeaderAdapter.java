/*
 * Fills a RecyclerView from a mixed list in which AdListItem entries become ad rows and all other
 * entries are treated as MatchItem records. getItemViewType maps the two kinds to types 1 and 2.
 * onCreateViewHolder builds either a bare FrameLayout holder or an inflated adapter_live_matches
 * row to match, and onBindViewHolder either hands the frame and activity to AdLoader.load or fills
 * the match row. Match rows follow the same result, Today/Upcoming and Live rules as
 * LiveMatchesAdapter, reading scores, overs and run rates from two JSON strings parsed with Gson
 * on every bind. The Activity given to the constructor serves both Glide and the ad loader.
 */
package com.jalnotec.app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdListItem;
import app.ads.AdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalnotec.app.R;
import com.jalnotec.app.model.JsonDataHolder;
import com.jalnotec.app.model.JsonRunsHolder;
import com.jalnotec.app.model.JsonRunsPayload;
import com.jalnotec.app.model.MatchInfo;
import app.series.MatchItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LiveMatchesWithHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Entries are cast to MatchItem unless they are AdListItem, so any other type throws
     * ClassCastException on bind and the catch leaves that row unfilled; the list is kept itself,
     * not copied.
     */
    ArrayList<Object> matches;
    private Activity activity;
    private String imageBaseUrl;
    /**
     * Today's date as dd-MM-yyyy in the device locale, fixed at construction; an item counts as
     * Today only when its trimmed date string equals this exactly.
     */
    private String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    public LiveMatchesWithHeaderAdapter(Activity activity, ArrayList<Object> matches, String url) {
        this.matches = matches;
        this.activity = activity;
        this.imageBaseUrl = url;
    }

    @Override
    public int getItemCount() {
        return matches.size();

    }

    @Override
    public long getItemId(int position) {
        return matches.size();
    }

    /**
     * Type 1 marks ads and 2 everything else; onCreateViewHolder and onBindViewHolder both test
     * for the value 1, so the numbers must change together. Unlike LiveMatchesAdapter, rows of the
     * same kind share recycled holders.
     */
    @Override
    public int getItemViewType(int position) {

        Object item = matches.get(position);

        if(item instanceof AdListItem){
            return 1;
        }else{
            return 2;
        }

    }



    /**
     * Caches the row's views once so a bind only sets text, visibility and images on them; ad rows
     * never use this holder.
     */
    public static class LiveMatchViewHolder extends RecyclerView.ViewHolder {

        TextView timeText;
        TextView resultText;
        TextView liveText;
        TextView titleText;
        TextView scoreA;
        TextView scoreB;
        TextView rateText;
        TextView secondRateText;
        TextView oversText;
        TextView oversBText;
        TextView leftTeamText;
        TextView rightTeamText;
        ImageView leftTeamImage;
        ImageView rightTeamImage;
        LinearLayout rateLayout;

        public LiveMatchViewHolder(View itemView) {
            super(itemView);

            this.timeText = itemView.findViewById(R.id.txtTime);
            this.resultText = itemView.findViewById(R.id.txtResult);
            this.rateLayout = itemView.findViewById(R.id.rateLL);
            this.liveText = itemView.findViewById(R.id.liveTxt);
            this.titleText = itemView.findViewById(R.id.txtTitle);
            this.scoreA = itemView.findViewById(R.id.scorea);
            this.scoreB = itemView.findViewById(R.id.scoreb);
            this.rateText = itemView.findViewById(R.id.rate);
            this.secondRateText = itemView.findViewById(R.id.rate2);
            this.oversText = itemView.findViewById(R.id.overs);
            this.oversBText = itemView.findViewById(R.id.oversb);
            this.leftTeamText = itemView.findViewById(R.id.txtLeftSideTeam);
            this.rightTeamText = itemView.findViewById(R.id.txtRightSideTeam);
            this.leftTeamImage = itemView.findViewById(R.id.leftSideTeamImg);
            this.rightTeamImage = itemView.findViewById(R.id.rightSideTeamImg);

        }
    }




    /**
     * For match rows the one difference from LiveMatchesAdapter is that a second score without a
     * DLS marker keeps its brackets. Any exception, including a failed cast or parse, is logged
     * and the row keeps whatever it already held.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        try {


            // Type 1 rows are ads; their own frame shows the ad placeholder.
            if(getItemViewType(position) != 1){

                // Holds only because type 2 rows are always created as LiveMatchViewHolder.
                LiveMatchViewHolder matchViewHolder = (LiveMatchViewHolder) holder;

                MatchItem item = (MatchItem) this.matches.get(position);

                JsonDataHolder matchInfoHolder = null;

                // A null data string throws on length() and malformed JSON makes Gson throw, both
                // ending in the catch.
                if(item.getJsonData().length()>0){
                    matchInfoHolder = new Gson().fromJson(item.getJsonData(),JsonDataHolder.class);
                }

                // A non-blank result outranks date and status: the row shows the result with
                // scores, overs and rates hidden, and the parsed match data goes unused.
                if (item.getResult().trim().length() > 0) {
                    matchViewHolder.liveText.setVisibility(View.VISIBLE);
                    matchViewHolder.liveText.setText("Result");
                    matchViewHolder.liveText.setTextColor(Color.parseColor("#F1AA33"));
                    matchViewHolder.rateLayout.setVisibility(View.GONE);
                    matchViewHolder.oversText.setVisibility(View.GONE);
                    matchViewHolder.resultText.setVisibility(View.VISIBLE);
                    matchViewHolder.resultText.setText("" + item.getResult());
                    matchViewHolder.scoreA.setVisibility(View.GONE);
                    matchViewHolder.scoreB.setVisibility(View.GONE);
                    matchViewHolder.titleText.setText("" + item.getTitle());
                    matchViewHolder.timeText.setText("" + item.getTime());
                    matchViewHolder.leftTeamText.setText("" + item.getTeamA());
                    matchViewHolder.rightTeamText.setText("" + item.getTeamB());

                    // A null path skips the load for that side.
                    if (item.getTeamAImageUrl() != null) {
                        Glide.with(this.activity)
                                .load(this.imageBaseUrl + item.getTeamAImageUrl())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                        .error(R.mipmap.ic_launcher)).into(matchViewHolder.leftTeamImage);
                    }

                    if (item.getTeamBImageUrl() != null) {
                        Glide.with(this.activity)
                                .load(this.imageBaseUrl + item.getTeamBImageUrl())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                        .error(R.mipmap.ic_launcher)).into(matchViewHolder.rightTeamImage);
                    }

                } else {

                    // Both dates are trimmed before comparing; a null item date throws into the
                    // catch.
                    if (this.currentDate.trim().equals(item.getDate().trim())) {
                        matchViewHolder.liveText.setText("Today");
                        matchViewHolder.scoreA.setVisibility(View.GONE);
                        matchViewHolder.scoreB.setVisibility(View.GONE);
                        matchViewHolder.rateLayout.setVisibility(View.GONE);
                    } else {
                        matchViewHolder.liveText.setText("Upcoming");
                        matchViewHolder.scoreA.setVisibility(View.GONE);
                        matchViewHolder.scoreB.setVisibility(View.GONE);
                        matchViewHolder.rateLayout.setVisibility(View.GONE);
                    }

                    // Hidden for both Today and Upcoming; only the Live case shows overs again.
                    matchViewHolder.oversText.setVisibility(View.GONE);
                    matchViewHolder.resultText.setVisibility(View.GONE);
                    matchViewHolder.liveText.setTextColor(Color.parseColor("#6CD790"));

                    // Without parsed match data the row keeps the Today/Upcoming label with scores
                    // and rates hidden, and shows the match's own title, time and teams.
                    if (matchInfoHolder == null) {
                        matchViewHolder.titleText.setText("" + item.getTitle());
                        matchViewHolder.timeText.setText("" + item.getTime());
                        matchViewHolder.leftTeamText.setText("" + item.getTeamA());
                        matchViewHolder.rightTeamText.setText("" + item.getTeamB());
                        Glide.with(this.activity).load(this.imageBaseUrl + item.getTeamAImageUrl())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                        .error(R.mipmap.ic_launcher)).into(matchViewHolder.leftTeamImage);
                        Glide.with(this.activity).load(this.imageBaseUrl + item.getTeamBImageUrl())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                        .error(R.mipmap.ic_launcher)).into(matchViewHolder.rightTeamImage);
                        // Returning skips every score, overs and rate field; the score views,
                        // overs and rate layout were already hidden above.
                        return;
                    }

                    MatchInfo matchInfo = matchInfoHolder.getJsondata();

                    // Gson returns null for a null or empty runs string, making runsDataHolder
                    // null so the next line throws into the catch.
                    JsonRunsHolder runsDataHolder  = new Gson().fromJson(item.getRunsJson(), JsonRunsHolder.class);
                    JsonRunsPayload runsData = runsDataHolder.getJsonruns();

                    // Any status other than "0", ignoring case, switches the label to Live in its
                    // own color and shows scores, overs and the rate layout; a "0" status keeps
                    // them hidden while the text below is still set.
                    if (!matchInfo.getStatus().equalsIgnoreCase("0")) {
                        matchViewHolder.liveText.setText("Live");
                        matchViewHolder.rateLayout.setVisibility(View.VISIBLE);
                        matchViewHolder.scoreA.setVisibility(View.VISIBLE);
                        matchViewHolder.scoreB.setVisibility(View.VISIBLE);
                        matchViewHolder.oversText.setVisibility(View.VISIBLE);
                        matchViewHolder.liveText.setTextColor(Color.parseColor("#FF5D5D"));
                    }

                    matchViewHolder.scoreA.setText("" + matchInfo.getScoreA());
                    // A DLS score is expected to hold at least two "(" groups, e.g. "A (B) x (C)
                    // y" gives groups[1] "B) x " and secondGroup[0] "C". With fewer than two
                    // groups, groups[2] throws and the catch ends binding.
                    if (matchInfo.getScoreB().contains("dls") || matchInfo.getScoreB().contains("DLS")) {
                        String[] groups = matchInfo.getScoreB().split("\\(");
                        String[] secondGroup = groups[2].split("\\)");

                        matchViewHolder.scoreB.setText(groups[1] + "\n" + secondGroup[0]);

                    } else {
                        // Without a DLS marker the score is shown exactly as received, e.g. "120/3
                        // (18.2)" keeps its brackets.
                        matchViewHolder.scoreB.setText(matchInfo.getScoreB());
                    }
                    // trim() needs a non-null overs value; the "" + fields show a null as "null"
                    // instead.
                    matchViewHolder.oversText.setText(matchInfo.getOvers().trim());
                    matchViewHolder.oversBText.setText("" + matchInfo.getOversB());
                    matchViewHolder.rateText.setText("" + runsData.getRate());
                    matchViewHolder.secondRateText.setText("" + runsData.getRate2());
                    matchViewHolder.titleText.setText("" + item.getTitle());
                    matchViewHolder.timeText.setText("" + item.getTime());

                    // Team names now come from the parsed match data, not the item.
                    matchViewHolder.leftTeamText.setText("" + matchInfo.getTeamA());
                    matchViewHolder.rightTeamText.setText("" + matchInfo.getTeamB());

                    // Logos come from the parsed data's image paths, loaded only when the item's
                    // own path for that side is non-null.
                    if (item.getTeamAImageUrl() != null) {
                        Glide.with(this.activity)
                                .load(this.imageBaseUrl + matchInfo.getTeamAImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                        .error(R.mipmap.ic_launcher)).into(matchViewHolder.leftTeamImage);
                    }

                    if (item.getTeamBImageUrl() != null) {
                        Glide.with(this.activity)
                                .load(this.imageBaseUrl + matchInfo.getTeamBImage())
                                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                        .error(R.mipmap.ic_launcher)).into(matchViewHolder.rightTeamImage);
                    }


                }
            } else {
                // The cast holds because type 1 holders wrap the FrameLayout created in
                // onCreateViewHolder.
                AdLoader.load((FrameLayout) holder.itemView, this.activity);
            }


        } catch (Exception e) {
            Log.e("LiveMatchesWithHeaderAdapter", "bind failed", e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps a new FrameLayout that has
        // no content of its own.
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(new FrameLayout(viewGroup.getContext())) {
            };
        }
        // attachToRoot is false since RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_live_matches, viewGroup, false);
            return new LiveMatchViewHolder(view);
    }

}
