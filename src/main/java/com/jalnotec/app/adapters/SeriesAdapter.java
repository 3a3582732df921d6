/*
 * Lists SeriesSummary items in home_series_adapter rows as the series name and a start - end
 * range. formatDate turns each stored day-month-year string into a short day and month label, and
 * onBindViewHolder calls it for both ends of the range on every bind.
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
import app.series.SeriesSummary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {

    ArrayList<SeriesSummary> series;
    Context context;

    public SeriesAdapter(Context context, ArrayList<SeriesSummary> series) {
        this.series = series;
        this.context = context;
    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {


        TextView seriesNameText;
        TextView dateRangeText;

        public SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            this.seriesNameText = itemView.findViewById(R.id.txtSeriesName);
            this.dateRangeText = itemView.findViewById(R.id.txtFromTo);
        }
    }

    /**
     * Parses the input with "dd-MM-yyy", which still reads a four-digit year, then formats it with
     * "dd MMM" in the default locale, so day 05 of month 01 gives "05 Jan" in English. A
     * ParseException is printed and null is returned.
     */
    public String formatDate(String date){
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyy");
        String dateStr = null;

        // Change this to Date object
        try {
            Date changedDate;
            changedDate = format.parse(date);
            format = new SimpleDateFormat("dd MMM");
            dateStr = format.format(changedDate);
            return dateStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }



    @Override
    public int getItemCount() {
        return this.series.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        SeriesSummary seriesSummaryItem = this.series.get(position);


        holder.seriesNameText.setText(""+seriesSummaryItem.getSeriesname());
        // A null from formatDate appears as the text "null" on that side of the dash, e.g. "null -
        // 05 Jan".
        holder.dateRangeText.setText(""+formatDate(seriesSummaryItem.getStartdate())+" - "+formatDate(seriesSummaryItem.getEnddate()));

    }

    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_series_adapter,parent,false);
        return new SeriesViewHolder(v);

    }
}
