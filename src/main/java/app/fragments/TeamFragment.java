package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotec.app.R;
import com.jalnotec.app.adapters.MatchOddsAdapter;
import com.jalnotec.app.model.MatchOdds;

import java.util.ArrayList;

/**
 * Shows MatchOdds entries in the fragment_team list. showOdds needs onCreateView to have set
 * teamRecycler first. Each call swaps in a new adapter and drops the previous rows.
 */
public class TeamFragment extends BaseFragment {
    RecyclerView teamRecycler;
    MatchOddsAdapter teamAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team, container, false);

        teamRecycler = v.findViewById(R.id.recyclerTeamA);
        teamRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamRecycler.setItemAnimator(new DefaultItemAnimator());

        return v;

    }

    public void showOdds(ArrayList<MatchOdds.OddsEntry> data) {
        teamAdapter = new MatchOddsAdapter(getActivity(), data);
        teamRecycler.setAdapter(teamAdapter);
    }
}
