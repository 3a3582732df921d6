/*
 * Lists a team's players in a vertical RecyclerView. The list is built in onCreateView and filled
 * later through showPlayers.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotec.app.R;
import com.jalnotec.app.adapters.PlayerScoreAdapter;

import java.util.ArrayList;

import app.series.MatchResponse;

public class TeamRosterFragment extends BaseFragment
{

    private RecyclerView recyclerView;
    PlayerScoreAdapter playersAdapter;

    public TeamRosterFragment()
    {

    }

    /**
     * Call only once onCreateView has returned, since recyclerView is null before that. Every call
     * swaps in a new PlayerScoreAdapter over the given list, using the playerImageBaseUrl that
     * BaseFragment supplies.
     */
    public void showPlayers(ArrayList<MatchResponse.MatchEntry> players)
    {
        playersAdapter = new PlayerScoreAdapter(getActivity(), players, playerImageBaseUrl);
        recyclerView.setAdapter(playersAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_team, container, false);

        // The view id names team A, but the list shows whichever players showPlayers is given.
        recyclerView = view.findViewById(R.id.recyclerTeamA);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return view;
    }
}
