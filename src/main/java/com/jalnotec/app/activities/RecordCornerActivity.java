/*
 * Lists eleven record category names and opens RecordPreviewActivity for the tapped one, passing
 * the name as the "record" extra. That screen compares the name against its own list to pick which
 * leaderboard to fill. Back, whether from the system button or the on-screen arrow, goes through
 * an exit dialog, and the activity finishes only when the user confirms there. Any open dialog is
 * dismissed when the activity pauses.
 */
package com.jalnotec.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsLoader;
import app.ads.ExitDialog;

import com.jalnotec.app.R;

public class RecordCornerActivity extends AppCompatActivity {

    ImageView backButton;
    RecyclerView recordList;
    RecordCornerAdapter adapter;
    String[] recordNames;

    /**
     * Does not call super, so system back never closes the screen directly; finish runs only from
     * the dialog's exit callback.
     */
    @Override
    public void onBackPressed() {
        ExitDialog.show(this, new ExitDialog.ExitListener() {
            @Override
            public void onExit() {
                finish();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_corner);

        recordList = findViewById(R.id.rvList);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow uses the same path as system back, so it also asks before leaving.
                onBackPressed();
            }
        });

        LinearLayout mAdsLayout = findViewById(R.id.llAds);
        AdsLoader.loadBanner(this,mAdsLayout,getString(R.string.google_baner));

        // These exact strings travel as the "record" extra, and RecordPreviewActivity matches them
        // ignoring case. A name changed here but not there matches no loader, and that screen
        // opens with an empty list.
        recordNames = new String[]{"Most Run", "Most Sixes", "Highest Scores", "Best Batting Strike Rate",
                "Most Fifties", "Most Centuries", "Fastest Fifties", "Fastest Centuries", "Most Wickets",
                "Best Bowling Inn.", "Best Bowling Economy"};

        adapter = new RecordCornerAdapter(recordNames);
        recordList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recordList.setItemAnimator(new DefaultItemAnimator());
        recordList.setAdapter(adapter);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any exit dialog still showing whenever the activity leaves the foreground.
        ExitDialog.dismiss(this);

    }

    /**
     * Keeps the array it is given and shows one row per entry, in array order.
     */
    public class RecordCornerAdapter extends RecyclerView.Adapter<RecordCornerAdapter.RecordCornerViewHolder> {
        String[] recordNames;

        public RecordCornerAdapter(String[] recordNames) {
            this.recordNames = recordNames;
        }

        @Override
        public RecordCornerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; attaching here
            // as well would fail.
            return new RecordCornerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecordCornerViewHolder holder, final int position) {
            holder.nameView.setText(this.recordNames[position]);

            // A new listener is set on every bind, so a recycled row always opens the name for its
            // current position, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // launch preview activity
                    Intent intent = new Intent(RecordCornerActivity.this, RecordPreviewActivity.class);
                    // Sends the displayed name unchanged; the preview screen relies on this text
                    // to choose its data.
                    intent.putExtra("record", recordNames[position]);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.recordNames.length;
        }

        public class RecordCornerViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            public RecordCornerViewHolder(View view) {
                super(view);
                this.nameView = view.findViewById(R.id.ivName);
            }
        }
    }
}
