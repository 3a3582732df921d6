/*
 * Binds MatchItem records to rows of the adapter_live_matches layout, each showing one match as a
 * finished result, a Today or Upcoming fixture, or a live score. onCreateViewHolder inflates the
 * row and LiveMatchRowHolder caches its views. onBindViewHolder then picks the display from three
 * things: the item's result text, the date captured when the adapter was built, and, for
 * unfinished matches, a status read from the item's JSON data. Scores, overs and run rates come
 * from two JSON strings on the item, which Gson parses again on every bind. Team logos load
 * through Glide from the constructor's base URL joined with each image path.
 */
package com.jalnotec.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

public class LiveMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list is kept itself, not copied, so edits made to it elsewhere reach the screen
     * only after the matching notify call on this adapter.
     */
    ArrayList<MatchItem> matches;
    private Context context;
    /**
     * Prefix that each image path is appended to with no separator, e.g. "img/" plus "a.png" gives
     * "img/a.png", so one side must carry the slash.
     */
    private String imageBaseUrl;
    /**
     * Today's date in dd-MM-yyyy form and the device locale, fixed when the adapter is built; a
     * match is labelled Today only when its date string uses the same pattern and equals this
     * after trimming.
     */
    private String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    public LiveMatchesAdapter(Context context, ArrayList<MatchItem> matches, String url) {
        this.matches = matches;
        this.context = context;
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
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position and visibility set for one match never carries into another
     * match's row; onCreateViewHolder ignores the type and inflates the same layout for all.
     */
    @Override
    public int getItemViewType(int position) {

        return position;

    }



    /**
     * Looks up each view of the row once, so binds only set text, visibility and images on the
     * cached references.
     */
    public static class LiveMatchRowHolder extends RecyclerView.ViewHolder {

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

        public LiveMatchRowHolder(View itemView) {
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
     * Three displays are possible: a non-blank result gives the Result row from the item's own
     * fields; otherwise the label is Today or Upcoming by date, and when match data exists the row
     * also gets scores, overs and rates, turning into Live when the status is anything but "0".
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Bind failures of any kind are logged and the row stays partly filled.
        try {


            // The cast holds because onCreateViewHolder only ever returns LiveMatchRowHolder.
            LiveMatchRowHolder matchViewHolder = (LiveMatchRowHolder) holder;

            MatchItem item = this.matches.get(position);

            // A null data string throws on length() and malformed JSON makes Gson throw, so both
            // end in the catch with the row unfilled.
            JsonDataHolder matchInfoHolder = null;

            // Empty data JSON leaves matchInfoHolder null so the Today/Upcoming label is shown
            // with the match's own title, time and teams.
            if(item.getJsonData().length()>0){
                matchInfoHolder = new Gson().fromJson(item.getJsonData(),JsonDataHolder.class);
            }

            // A non-blank result takes priority over date and status; this branch hides scores,
            // overs and rates and does not use the parsed match data.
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

                // A null path skips the load, leaving the view's current image in place.
                if (item.getTeamAImageUrl() != null) {
                    Glide.with(this.context)
                            .load(this.imageBaseUrl + item.getTeamAImageUrl())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                    .error(R.mipmap.ic_launcher)).into(matchViewHolder.leftTeamImage);
                }

                if (item.getTeamBImageUrl() != null) {
                    Glide.with(this.context)
                            .load(this.imageBaseUrl + item.getTeamBImageUrl())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                    .error(R.mipmap.ic_launcher)).into(matchViewHolder.rightTeamImage);
                }

            } else {

                // Trimming both sides keeps stray spaces from breaking the comparison; a null item
                // date throws into the catch.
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

                // Overs and result are hidden for both Today and Upcoming; only the Live case
                // below shows overs again.
                matchViewHolder.oversText.setVisibility(View.GONE);
                matchViewHolder.resultText.setVisibility(View.GONE);
                matchViewHolder.liveText.setTextColor(Color.parseColor("#6CD790"));

                if (matchInfoHolder == null) {
                    matchViewHolder.titleText.setText("" + item.getTitle());
                    matchViewHolder.timeText.setText("" + item.getTime());
                    matchViewHolder.leftTeamText.setText("" + item.getTeamA());
                    matchViewHolder.rightTeamText.setText("" + item.getTeamB());
                    Glide.with(this.context).load(this.imageBaseUrl + item.getTeamAImageUrl())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                    .error(R.mipmap.ic_launcher)).into(matchViewHolder.leftTeamImage);
                    Glide.with(this.context).load(this.imageBaseUrl + item.getTeamBImageUrl())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                    .error(R.mipmap.ic_launcher)).into(matchViewHolder.rightTeamImage);
                    // Returning here skips every score, overs and rate field; the score views,
                    // overs and rate layout were already hidden above.
                    return;
                }

                MatchInfo matchInfo = matchInfoHolder.getJsondata();

                // The runs JSON is only read once match data exists; Gson returns null for a null
                // or empty runs string, so runsDataHolder is null and the next line throws into
                // the catch.
                JsonRunsHolder runsDataHolder  = new Gson().fromJson(item.getRunsJson(), JsonRunsHolder.class);
                JsonRunsPayload runsData = runsDataHolder.getJsonruns();

                // Any status other than "0", compared ignoring case, marks the match Live with its
                // own label color and shows scores, overs and the rate layout; with "0" those
                // views stay hidden though the text below is still set.
                if (!matchInfo.getStatus().equalsIgnoreCase("0")) {
                    matchViewHolder.liveText.setText("Live");
                    matchViewHolder.rateLayout.setVisibility(View.VISIBLE);
                    matchViewHolder.scoreA.setVisibility(View.VISIBLE);
                    matchViewHolder.scoreB.setVisibility(View.VISIBLE);
                    matchViewHolder.oversText.setVisibility(View.VISIBLE);
                    matchViewHolder.liveText.setTextColor(Color.parseColor("#FF5D5D"));
                }

                matchViewHolder.scoreA.setText("" + matchInfo.getScoreA());
                // Needs two "(" groups in the score; fewer makes groups[2] throw and binding stops
                // in the catch.
                if (matchInfo.getScoreB().contains("dls") || matchInfo.getScoreB().contains("DLS")) {
                    // E.g. "150/6 (20) DLS (target 160)" splits into "150/6 ", "20) DLS " and
                    // "target 160)", so the view shows "20) DLS " over "target 160".
                    String[] groups = matchInfo.getScoreB().split("\\(");
                    String[] secondGroup = groups[2].split("\\)");

                    matchViewHolder.scoreB.setText(groups[1] + "\n" + secondGroup[0]);

                } else {
                    // Other scores lose every bracket, e.g. "120/3 (18.2)" shows as "120/3 18.2".
                    matchViewHolder.scoreB.setText(matchInfo.getScoreB().replace("(","").replace(")",""));
                }
                // getOvers() must not be null because of trim(); the fields built with "" +
                // instead show a null as the text "null".
                matchViewHolder.oversText.setText(matchInfo.getOvers().trim());
                matchViewHolder.oversBText.setText("" + matchInfo.getOversB());
                matchViewHolder.rateText.setText("" + runsData.getRate());
                matchViewHolder.secondRateText.setText("" + runsData.getRate2());
                matchViewHolder.titleText.setText("" + item.getTitle());
                matchViewHolder.timeText.setText("" + item.getTime());

                // Once match data is parsed, team names come from it rather than from the item.
                matchViewHolder.leftTeamText.setText("" + matchInfo.getTeamA());
                matchViewHolder.rightTeamText.setText("" + matchInfo.getTeamB());

                // Logos load from the parsed data's image paths, but only when the item's own path
                // for that side is non-null.
                if (item.getTeamAImageUrl() != null) {
                    Glide.with(this.context)
                            .load(this.imageBaseUrl + matchInfo.getTeamAImage())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                    .error(R.mipmap.ic_launcher)).into(matchViewHolder.leftTeamImage);
                }

                if (item.getTeamBImageUrl() != null) {
                    Glide.with(this.context)
                            .load(this.imageBaseUrl + matchInfo.getTeamBImage())
                            .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()
                                    .error(R.mipmap.ic_launcher)).into(matchViewHolder.rightTeamImage);
                }


            }

        } catch (Exception e) {
            Log.e("LiveMatchesAdapter", "bind failed", e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; every view
        // type gets this layout and holder, which the cast in onBindViewHolder relies on.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_live_matches, viewGroup, false);
        return new LiveMatchRowHolder(view);

    }

}
