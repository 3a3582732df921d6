/*
 * Shows one PointsTableEntry per row of adapter_points_table: team name, points, wins, losses,
 * no-results, matches played and net run rate. PointsTableViewHolder finds the seven views once,
 * and each bind overwrites all seven from the entry at that position, so recycled rows carry
 * nothing over. Unlike the other list adapters here, the bind has no try/catch, so an exception
 * from an entry's getter propagates out of it.
 */
package com.jalnotec.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotec.app.R;
import app.series.PointsTableResponse.PointsTableEntry;

import java.util.ArrayList;

public class PointsTableAdapter extends RecyclerView.Adapter<PointsTableAdapter.PointsTableViewHolder> {

    /**
     * The caller's list is kept as is; getItemCount and the bind read it directly.
     */
    ArrayList<PointsTableEntry> teams;
    String label;
    Context context;

    public PointsTableAdapter(Context context, ArrayList<PointsTableEntry> teams, String label) {
        this.teams = teams;
        this.context = context;
        this.label = label;
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    @Override
    public PointsTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_points_table, parent, false);
        return new PointsTableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PointsTableViewHolder holder, int position) {


        PointsTableEntry team = teams.get(position);

        // Each value is joined to "" so setText always gets text; a bare int would be taken as a
        // string resource ID, and a null shows as "null".
        holder.teamNameText.setText(""+team.getTeamName());
        holder.pointsText.setText(""+team.getPts());
        holder.winsText.setText(""+team.getWon());
        holder.lossesText.setText(""+team.getLost());
        holder.noResultText.setText(""+team.getNR());
        holder.playedText.setText(""+team.getMatches());
        holder.netRunRateText.setText(""+team.getNRR());



    }

    public static class PointsTableViewHolder extends RecyclerView.ViewHolder {
        TextView teamNameText;
        TextView pointsText;
        TextView winsText;
        TextView lossesText;
        TextView noResultText;
        TextView playedText;
        TextView netRunRateText;

        public PointsTableViewHolder(@NonNull View itemView) {
            super(itemView);
            this.teamNameText = itemView.findViewById(R.id.teamName);
            this.pointsText = itemView.findViewById(R.id.teamPoints);
            this.winsText = itemView.findViewById(R.id.teamWins);
            this.lossesText = itemView.findViewById(R.id.teamLoss);
            this.noResultText = itemView.findViewById(R.id.teamNrs);
            this.playedText = itemView.findViewById(R.id.teamPlay);
            this.netRunRateText = itemView.findViewById(R.id.teamNRR);
        }
    }
}
