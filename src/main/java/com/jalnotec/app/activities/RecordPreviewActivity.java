/*
 * Shows one hard-coded leaderboard, chosen by the "record" extra. onCreate binds views with
 * ButterKnife, loads a native ad, then calls the load method whose category name matches the
 * extra, ignoring case. That method fills the shared records list with position, player and value
 * entries, and the adapter shows them in the order they were added. The list is filled before the
 * adapter is made from that same list, and a name that matches nothing leaves it empty.
 */
package com.jalnotec.app.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotec.app.R;
import com.jalnotec.app.model.LeaderboardEntry;

import java.util.ArrayList;

public class RecordPreviewActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these fields in ButterKnife.bind; they are null before that call and must
     * stay non-private so the binder can assign them.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    RecordPreviewAdapter adapter;

    /**
     * The one list every loader writes into; the adapter holds this same instance, so its rows are
     * whatever the chosen loader left here.
     */
    ArrayList<LeaderboardEntry> records = new ArrayList<>();

    /**
     * Ten best single-innings bowling figures, written as runs conceded and wickets, e.g. "15
     * Runs/5 wkts". Unlike the other loaders it appends without clearing first; it still yields
     * only these ten rows because onCreate calls it once, on the still-empty list.
     */
    private void loadBestBowlingRecords() {

        // Rank strings such as "01" are literals, not computed, so inserting a row means
        // renumbering the rows after it by hand.
        records.add(new LeaderboardEntry("01","Andre Russell","15 Runs/5 wkts"));
        records.add(new LeaderboardEntry("02","Harshal Patel","27 Runs/5 wkts"));
        records.add(new LeaderboardEntry("03","Arshdeep Singh","32 Runs/5 wkts"));
        records.add(new LeaderboardEntry("04","Deepak Chahar","13 Runs/4 wkts"));
        records.add(new LeaderboardEntry("05","Nathan Coulter-Nile","14 Runs/4 wkts"));
        records.add(new LeaderboardEntry("06","Harshal Patel","17 Runs/4wkts"));
        records.add(new LeaderboardEntry("07","Sunil Narine","21 Runs/4 wkts"));
        records.add(new LeaderboardEntry("08","Shivam Mavi","21 Runs/4 wkts"));
        records.add(new LeaderboardEntry("09"," Chris Morris","23 Runs/4 wkts"));
        records.add(new LeaderboardEntry("10","Amit Mishra","24 Runs/4 wkts"));


    }

    /**
     * Three fastest centuries, valued by balls faced, e.g. "54 Bowl".
     */
    private void loadFastestCenturyRecords() {
        // Clearing first means only these rows are shown, whatever the list held before.
        records.clear();

        records.add(new LeaderboardEntry("01","Sanju Samson","54 Bowl"));
        records.add(new LeaderboardEntry("02","Jos Buttler","56 Bowl"));
        records.add(new LeaderboardEntry("03","Ruturaj Gaikwad","60 Bowl"));


    }

    /**
     * Ten best economy rates, lowest first. Values are plain strings, so ties such as the two
     * "6.35" rows stay in the order added.
     */
    private void loadBestBowlingEconomyRecords() {

        records.clear();

        records.add(new LeaderboardEntry("01","Imran Tahir","4.00"));
        records.add(new LeaderboardEntry("02","Moises Henriques","4.50"));
        records.add(new LeaderboardEntry("03","Aiden Markram","5.75"));
        records.add(new LeaderboardEntry("04","Nitish Rana","6.00"));
        records.add(new LeaderboardEntry("05","Harpreet Brar","6.04"));
        records.add(new LeaderboardEntry("06","Anrich Nortje","6.16"));
        records.add(new LeaderboardEntry("07","Ravi Bishnoi","6.34"));
        records.add(new LeaderboardEntry("08","Nathan Coulter-Nile","6.35"));
        records.add(new LeaderboardEntry("09","Moeen Ali","6.35"));
        records.add(new LeaderboardEntry("10","Abhishek Sharma","6.40"));


    }

    /**
     * Ten fastest fifties by balls faced; the two "20 Bowl" rows keep their written order, since
     * nothing here sorts.
     */
    private void loadFastestFiftyRecords() {

        records.clear();

        records.add(new LeaderboardEntry("01","Ishan Kishan","16 Bowl"));
        records.add(new LeaderboardEntry("02","Kieron Pollard","17 Bowl"));
        records.add(new LeaderboardEntry("03","Prithvi Shaw","18 Bowl"));
        records.add(new LeaderboardEntry("04","Yashasvi Jaiswal","19 Bowl"));
        records.add(new LeaderboardEntry("05","Ambati Rayudu","20 Bowl"));
        records.add(new LeaderboardEntry("06","Deepak Hooda","20 Bowl"));
        records.add(new LeaderboardEntry("07","Andre Russell","21 Bowl"));
        records.add(new LeaderboardEntry("08","Pat Cummins","23 Bowl"));
        records.add(new LeaderboardEntry("09","Shimron Hetmyer","23 Bowl"));
        records.add(new LeaderboardEntry("10","Suryakumar Yadav","24 Bowl"));


    }

    /**
     * Ten best batting strike rates, highest first, held as decimal strings such as "261.11"
     * exactly as they should appear.
     */
    private void loadStrikeRateRecords() {

        records.clear();

        records.add(new LeaderboardEntry("01","Dwayne Bravo","261.11"));
        records.add(new LeaderboardEntry("02","Sam Curran","193.10"));
        records.add(new LeaderboardEntry("03","Mohammad Nabi","170.00"));
        records.add(new LeaderboardEntry("04","Shimron Hetmyer","168.05"));
        records.add(new LeaderboardEntry("05","Pat Cummins","166.07"));
        records.add(new LeaderboardEntry("06","Evin Lewis","162.36"));
        records.add(new LeaderboardEntry("07","Prithvi Shaw","159.13"));
        records.add(new LeaderboardEntry("08","Jos Buttler","153.01"));
        records.add(new LeaderboardEntry("09","Andre Russell","152.50"));
        records.add(new LeaderboardEntry("10","Chris Jordan","152.38"));


    }

    /**
     * Ten highest individual scores; the trailing "*" is part of the displayed text, so "101*" and
     * "101" are different strings.
     */
    private void loadHighestScoreRecords() {

        records.clear();

        records.add(new LeaderboardEntry("01","Jos Buttler","124"));
        records.add(new LeaderboardEntry("02","Sanju Samson","119"));
        records.add(new LeaderboardEntry("03","Ruturaj Gaikwad","101*"));
        records.add(new LeaderboardEntry("04","Devdutt Padikkal","101*"));
        records.add(new LeaderboardEntry("05","Mayank Agarwal","99*"));
        records.add(new LeaderboardEntry("06","KL Rahul","98*"));
        records.add(new LeaderboardEntry("07","Faf du Plessis","95*"));
        records.add(new LeaderboardEntry("08","Shikhar Dhawan","92*"));
        records.add(new LeaderboardEntry("09","Kieron Pollard","87*"));
        records.add(new LeaderboardEntry("10","Ishan Kishan","84"));


    }

    /**
     * Four century makers, each with a count of "1"; the list shows only these four rows.
     */
    private void loadMostCenturyRecords() {

        records.clear();

        records.add(new LeaderboardEntry("01","Jos Buttler","1"));
        records.add(new LeaderboardEntry("02","Sanju Samson","1"));
        records.add(new LeaderboardEntry("03","Devdutt Padikkal","1"));
        records.add(new LeaderboardEntry("04","Ruturaj Gaikwad","1"));


    }

    /**
     * Ten rows of most fifties, counts as strings from "6" down to "3", shown in the order
     * written.
     */
    private void loadMostFiftyRecords() {

        records.clear();

        records.add(new LeaderboardEntry("01","Du Plesis","6"));
        records.add(new LeaderboardEntry("02","KL Rahul","6"));
        records.add(new LeaderboardEntry("03","Glenn Maxwell","6"));
        records.add(new LeaderboardEntry("04","Glenn Maxwell","4"));
        records.add(new LeaderboardEntry("05","Prithvi Shaw","4"));
        records.add(new LeaderboardEntry("06","Mayank Agarwal","4"));
        records.add(new LeaderboardEntry("07","Venkatesh Iyer","4"));
        records.add(new LeaderboardEntry("08","Shikhar Dhawan","3"));
        records.add(new LeaderboardEntry("09","Shubman Gill","3"));
        records.add(new LeaderboardEntry("10","Rishabh Pant","3"));


    }

    /**
     * Ten run totals such as "635 Run". Two names carry a trailing space, which appears as part of
     * the displayed text.
     */
    private void loadMostRunRecords() {

        records.clear();

        records.add(new LeaderboardEntry("01","Ruturaj Gaikwad","635 Run"));
        records.add(new LeaderboardEntry("02","Faf du Plessis","633 Run"));
        records.add(new LeaderboardEntry("03","KL Rahul","626 Run"));
        records.add(new LeaderboardEntry("04","Shikhar Dhawan ","587 Run"));
        records.add(new LeaderboardEntry("05","Glenn Maxwell","513 Run"));
        records.add(new LeaderboardEntry("06","Sanju Samson ","484 Run"));
        records.add(new LeaderboardEntry("07","Prithvi Shaw","479 Run"));
        records.add(new LeaderboardEntry("08","Shubman Gill","478 Run"));
        records.add(new LeaderboardEntry("09","Mayank Agarwal","441 Run"));
        records.add(new LeaderboardEntry("10","Rishabh Pant","419 Run"));


    }

    /**
     * Ten six-hitting totals. Only this list puts a team abbreviation in parentheses after each
     * name, and the names are abbreviated differently from the other lists.
     */
    private void loadMostSixRecords() {
        records.clear();

        records.add(new LeaderboardEntry("01","KL Rahul (PBKS)","30"));
        records.add(new LeaderboardEntry("02","R Gaikwad (SRH)","23"));
        records.add(new LeaderboardEntry("03","F du plessis (CSK)","23"));
        records.add(new LeaderboardEntry("04","G Maxwell (RCB)","21"));
        records.add(new LeaderboardEntry("05","Moeen Ali (CSK)","19"));
        records.add(new LeaderboardEntry("06","M Agarwal (PBKS)","18"));
        records.add(new LeaderboardEntry("07","Prithvi Shaw (DC)","18"));
        records.add(new LeaderboardEntry("08","A Rayudu (CSK)","17"));
        records.add(new LeaderboardEntry("09","S Samson (RR)","17"));
        records.add(new LeaderboardEntry("10","N Rana (KKR)","17"));


    }

    /**
     * Ten wicket totals such as "32 Wkt", highest first, with equal counts left in the order
     * written.
     */
    private void loadMostWicketRecords() {
        records.clear();

        records.add(new LeaderboardEntry("01","Harshal Patel","32 Wkt"));
        records.add(new LeaderboardEntry("02","Avesh Khan","24 Wkt"));
        records.add(new LeaderboardEntry("03","Jasprit Bumrah","21 Wkt"));
        records.add(new LeaderboardEntry("04","Shardul Thakur","21 Wkt"));
        records.add(new LeaderboardEntry("05","Mohammad Shami","19 Wkt"));
        records.add(new LeaderboardEntry("06","Varun Chakaravarthy","18 Wkt"));
        records.add(new LeaderboardEntry("07","Rashid Khan","18 Wkt"));
        records.add(new LeaderboardEntry("08","Yuzvendra Chahal","18 Wkt"));
        records.add(new LeaderboardEntry("09","Arshdeep Singh","18 Wkt"));
        records.add(new LeaderboardEntry("10","Sunil Narine","16 Wkt"));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_preview);
        // Must run before ivBack or rvList is touched, since both stay null until bound.
        ButterKnife.bind(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Places the native ad in the native_frame view of this layout.
        AdLoader.loadNativeAd(findViewById(R.id.native_frame), this);

        // getting bundle values
        String recordName = getIntent().getExtras().getString("record");
        // Exactly one loader runs for a matching name. For example, "most wickets" in any case
        // reaches loadMostWicketRecords; a name matching none of the eleven falls through, and the
        // list stays empty.
        if(recordName.equalsIgnoreCase("Best Bowling Inn.")) {
            loadBestBowlingRecords();
        }
        else if(recordName.equalsIgnoreCase("Best Bowling Economy")) {
            loadBestBowlingEconomyRecords();
        }
        else if(recordName.equalsIgnoreCase("Most Wickets")) {
            loadMostWicketRecords();
        }
        else if(recordName.equalsIgnoreCase("Fastest Centuries")) {
            loadFastestCenturyRecords();
        }
        else if(recordName.equalsIgnoreCase("Most Centuries")) {
            loadMostCenturyRecords();
        }
        else if(recordName.equalsIgnoreCase("Most Fifties")) {
            loadMostFiftyRecords();
        }
        else if(recordName.equalsIgnoreCase("Best Batting Strike Rate")) {
            loadStrikeRateRecords();
        }
        else if(recordName.equalsIgnoreCase("Highest Scores")) {
            loadHighestScoreRecords();
        }
        else if(recordName.equalsIgnoreCase("Most Sixes")) {
            loadMostSixRecords();
        }
        else if(recordName.equalsIgnoreCase("Most Run")) {
            loadMostRunRecords();
        }
        else if(recordName.equalsIgnoreCase("Fastest Fifties")) {
            loadFastestFiftyRecords();
        }

        // Built after the loader has run, so the first layout already has every row; later changes
        // to records would need a notify call to show.
        adapter = new RecordPreviewAdapter(records);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);


    }

    /**
     * Reads rows by position from the list it was given and shows each entry's player, value and
     * rank in three text views.
     */
    public class RecordPreviewAdapter extends RecyclerView.Adapter<RecordPreviewAdapter.RecordPreviewViewHolder> {
        private ArrayList<LeaderboardEntry> records;

        public RecordPreviewAdapter(ArrayList<LeaderboardEntry> records) {
            this.records = records;
        }

        @Override
        public RecordPreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecordPreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RecordPreviewViewHolder holder, int position) {
            LeaderboardEntry currentItem = records.get(position);
            holder.nameView.setText(currentItem.getTopPlayerName());
            holder.scoreView.setText(currentItem.getTopRecords());
            // The rank comes from the entry's stored string, not from the adapter position, so the
            // shown numbers are whatever each loader wrote.
            holder.positionView.setText(currentItem.getPos());
        }

        @Override
        public int getItemCount() {
            return this.records.size();
        }

        public class RecordPreviewViewHolder extends RecyclerView.ViewHolder {
            TextView scoreView;
            TextView nameView;
            TextView positionView;

            public RecordPreviewViewHolder(View itemView) {
                super(itemView);
                this.scoreView = itemView.findViewById(R.id.ivScore);
                this.nameView = itemView.findViewById(R.id.ivName);
                this.positionView = itemView.findViewById(R.id.ivPos);
            }
        }
    }

}
