/*
 * Supplies a RecyclerView with one row per odds entry, where each row shows that entry's sessions,
 * batting team, rates, overs, score and a shortened time. onCreateViewHolder inflates the row
 * layout, and the holder's constructor looks up its eight text views once. onBindViewHolder then
 * fills those views from the entry at the row's position.
 */
package com.jalnotec.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotec.app.R;
import com.jalnotec.app.model.MatchOdds.OddsEntry;

import java.util.ArrayList;

public class MatchOddsAdapter extends RecyclerView.Adapter<MatchOddsAdapter.OddsViewHolder> {

    /**
     * Stored as passed, not copied, so getItemCount and onBindViewHolder read the caller's list as
     * it stands at the moment of the call.
     */
    ArrayList<OddsEntry> items;
    Context context;


    public MatchOddsAdapter(Context ctx, ArrayList<OddsEntry> items) {
        this.items = items;
        this.context = ctx;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(OddsViewHolder holder, final int position) {
        OddsEntry entry = this.items.get(position);

        holder.sessionA.setText(entry.getSessionA());
        holder.sessionB.setText(entry.getSessionB());
        holder.battingTeam.setText(entry.getBattingTeam());
        holder.mRateA.setText(entry.getMrateA());
        holder.mRateB.setText(entry.getMrateB());
        holder.overs.setText(entry.getOvers());
        holder.score.setText(entry.getScore());

        // Show only the part between the first space and the last colon, else the whole time
        if (entry.getTime().contains(" ") && entry.getTime().lastIndexOf(":") > entry.getTime().indexOf(" ")) {
            holder.time.setText(entry.getTime().substring(entry.getTime().indexOf(" "), entry.getTime().lastIndexOf(":")));
        } else {
            holder.time.setText(entry.getTime());
        }
    }


    @Override
    public OddsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's size attributes apply, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_match_odds, parent, false);
        return new OddsViewHolder(view);
    }


    public static class OddsViewHolder extends RecyclerView.ViewHolder {

        TextView sessionA, sessionB, battingTeam, mRateA, mRateB, overs, score, time;

        /**
         * findViewById returns null for an id the inflated layout lacks, and that null would only
         * fail later, when onBindViewHolder sets its text.
         */
        public OddsViewHolder(View v) {
            super(v);
            sessionA = v.findViewById(R.id.SessionA);
            sessionB = v.findViewById(R.id.SessionB);
            battingTeam = v.findViewById(R.id.Battingteam);
            mRateA = v.findViewById(R.id.MrateA);
            mRateB = v.findViewById(R.id.MrateB);
            overs = v.findViewById(R.id.oversions);
            score = v.findViewById(R.id.Score);
            time = v.findViewById(R.id.time);
        }
    }
}
