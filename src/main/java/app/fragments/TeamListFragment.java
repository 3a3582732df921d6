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
 * Same list screen as TeamFragment, over the fragment_team layout. Call showOdds only after
 * onCreateView has set teamRecycler. Every call replaces the adapter and its rows.
 */
public class TeamListFragment extends BaseFragment {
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
