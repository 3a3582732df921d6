/*
 * Lists MatchEntry rows in adapter_player_item, one batter each, with name, runs, balls, fours,
 * sixes, a strike rate worked out on bind, how the batter got out, and a photo loaded through
 * Glide. The captain flag switches the name and stat colors. Every bind sets both color sets and
 * the out-by visibility, so a recycled row does not keep another player's styling. Exceptions
 * during a bind are printed and leave the row partly filled.
 */
package com.jalnotec.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotec.app.R;
import app.series.MatchResponse.MatchEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlayerScoreAdapter extends RecyclerView.Adapter<PlayerScoreAdapter.PlayerScoreViewHolder> {

    private ArrayList<MatchEntry> players;
    private Context context;
    private String imageBaseUrl;

    public PlayerScoreAdapter(Context context, ArrayList<MatchEntry> players,String imageBaseUrl) {
        this.players = players;
        this.context = context;
        this.imageBaseUrl = imageBaseUrl;
    }

    public static class PlayerScoreViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView scoreText;
        TextView ballsText;
        TextView foursText;
        TextView sixesText;
        TextView strikeRateText;
        TextView outByText;
        ImageView playerImage;


        public PlayerScoreViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.txtPlayerName);
            this.scoreText = itemView.findViewById(R.id.txtPlayerScore);
            this.ballsText = itemView.findViewById(R.id.txtPlayerBalls);
            this.foursText = itemView.findViewById(R.id.txtPlayerFours);
            this.sixesText = itemView.findViewById(R.id.txtPlayerSix);
            this.strikeRateText = itemView.findViewById(R.id.txtPlayerSR);
            this.outByText = itemView.findViewById(R.id.outBy);
            this.playerImage = itemView.findViewById(R.id.img_player);

        }
    }

    @Override
    public int getItemCount() {
        return this.players.size();
    }

    @Override
    public PlayerScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_player_item,parent,false);
        return new PlayerScoreViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerScoreViewHolder holder, int position) {
        try{

            MatchEntry matchEntry = players.get(position);


            // A flag of 1 adds "*" to the name and paints name, runs, balls, fours and sixes in
            // the accent color; any other value uses the primary color for the name and black for
            // the stats.
            if(matchEntry.getCaptainFlag() == 1){
                holder.nameText.setText(matchEntry.getPlayerName()+"*");
                holder.nameText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.scoreText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.ballsText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.foursText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.sixesText.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }else{
                holder.nameText.setText(matchEntry.getPlayerName());
                holder.nameText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.scoreText.setTextColor(context.getResources().getColor(R.color.black));
                holder.ballsText.setTextColor(context.getResources().getColor(R.color.black));
                holder.foursText.setTextColor(context.getResources().getColor(R.color.black));
                holder.sixesText.setTextColor(context.getResources().getColor(R.color.black));
            }

            // Hidden when the value is null or only whitespace.
            if(matchEntry.getOutBy() != null && matchEntry.getOutBy().trim().length() > 0){
                holder.outByText.setText(""+matchEntry.getOutBy());
                holder.outByText.setVisibility(View.VISIBLE);
            }else{
                holder.outByText.setVisibility(View.GONE);
            }

            // The "" + makes sure setText receives text; a plain int would be taken as a string
            // resource ID.
            holder.scoreText.setText(""+matchEntry.getScore());
            holder.ballsText.setText(""+matchEntry.getBalls());
            holder.foursText.setText(""+matchEntry.getFours());
            holder.sixesText.setText(""+matchEntry.getSixes());

            // Strike rate is runs per 100 balls, e.g. 45 runs off 30 balls gives 150 and 7 off 3
            // gives 233.333, since the default DecimalFormat drops trailing zeros and keeps at
            // most three decimals; a score of 0 shows "0.00" instead.
            if(matchEntry.getScore() != 0){
                DecimalFormat df = new DecimalFormat();
                holder.strikeRateText.setText(""+df.format( ((double) matchEntry.getScore() / matchEntry.getBalls()) * 100));
            }else{
                holder.strikeRateText.setText("0.00");
            }

            // A null or empty image path skips the load, so the view keeps the image it already
            // had.
            if(!TextUtils.isEmpty(matchEntry.getPlayerImageUrl())){
                Glide.with(context).load(imageBaseUrl+matchEntry.getPlayerImageUrl()).
                        apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside()).
                        error(R.mipmap.ic_launcher).
                        into(holder.playerImage);
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
