/*
 * Loads the players of the current match and lays them out in an expandable view, grouped by team
 * and by playing XI versus bench. onCreateView reads the shared preferences and calls initViews,
 * which stores the activity as context, finds the expandable view and starts fetchTeamInfo. The
 * Retrofit callback sorts each returned entry into one of four lists and keeps one entry per team
 * and squad type in playersByKey. Then, for each key, it adds a heading, a title row and the rows
 * of the matching list.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;
import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.adapters.TeamPlayerHeadingView;
import com.jalnotec.app.adapters.TeamPlayerHeadingViewTitle;
import com.jalnotec.app.adapters.TestTeamInfoView;
import com.jalnotec.app.utility.CricketExpert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.series.MatchResponse;

public class TestPlayingXiFragment extends BaseFragment
{

    SharedPreferences prefs;
    /**
     * allPlayers keeps every entry in response order. The four team lists are rebuilt on each
     * successful response and stay null until the first success.
     */
    ArrayList<MatchResponse.MatchEntry> teamAPlayingXi, teamABench, teamBPlayingXi, teamBBench, allPlayers;
    ExpandablePlaceHolderView expandableView;
    /**
     * Holds one entry per team and squad type key. A later entry with the same key replaces the
     * earlier one, so the stored entry is the last player of that group and is used only to draw
     * the group's heading.
     */
    HashMap<String, MatchResponse.MatchEntry> playersByKey;

    public TestPlayingXiFragment()
    {

    }

    /**
     * Captured in initViews so the callbacks can show toasts; null until onCreateView has run.
     */
    Context context;

    private void initViews(View view)
    {
        context = getActivity();
        expandableView = view.findViewById(R.id.expandableView);
        fetchTeamInfo();
    }



    /**
     * Does nothing if the fragment has no activity, and only shows a toast when there is no
     * network. The request is asynchronous, so the views are filled later in the callback. Each
     * call appends to expandableView without clearing it first.
     */
    public void fetchTeamInfo()
    {

        try {

        if (getActivity() != null) {
            if (isNetworkAvailable()) {

                HashMap<String, String> params = new HashMap<>();
                // The match id is read from the static HomeActivity.matchId at call time and sent
                // as a string.
                params.put("MatchId", "" + HomeActivity.matchId);

                getApiService(matchesPath).getMatchPlayers(params).enqueue(new Callback<MatchResponse>() {
                    @Override
                    public void onResponse(Call<MatchResponse> call, Response<MatchResponse> response) {

                        try {

                            if (response.body().isSuccess()) {

                                allPlayers = new ArrayList<>();
                                playersByKey = new HashMap<>();
                                teamAPlayingXi = new ArrayList<>();
                                teamABench = new ArrayList<>();
                                teamBPlayingXi = new ArrayList<>();
                                teamBBench = new ArrayList<>();

                                if (response.body().getData().size() > 0) {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        allPlayers.add(response.body().getData().get(i));

                                        // Team names are compared ignoring case, so "team a" and
                                        // "TEAM A" both go to the team A lists. An entry whose
                                        // team is neither name goes only into allPlayers and
                                        // playersByKey.
                                        if(response.body().getData().get(i).getTeam().equalsIgnoreCase("Team A"))
                                        {
                                            // Squad type 1 is the playing XI; every other value,
                                            // not just 2, goes to the bench list.
                                            if(response.body().getData().get(i).getSquadType() == 1)
                                                teamAPlayingXi.add(response.body().getData().get(i));
                                            else
                                                teamABench.add(response.body().getData().get(i));
                                        } else if(response.body().getData().get(i).getTeam().equalsIgnoreCase("Team B"))
                                        {
                                            if(response.body().getData().get(i).getSquadType() == 1)
                                                teamBPlayingXi.add(response.body().getData().get(i));
                                            else
                                                teamBBench.add(response.body().getData().get(i));
                                        }

                                        // key is "<team>-<squad type>"
                                        playersByKey.put("" + (response.body().getData().get(i).getTeam() + "-" + response.body().getData().get(i).getSquadType()), response.body().getData().get(i));
                                    }
                                }

                                // HashMap iteration order is not defined, so the groups may appear
                                // on screen in a different order from the response; within a
                                // group, players keep response order. For example, entries (Team
                                // A, 1), (Team B, 1) and (Team A, 2) give three keys and three
                                // heading blocks.
                                for (Map.Entry<String, MatchResponse.MatchEntry> entry : playersByKey.entrySet()) {
                                    expandableView.addView(new TeamPlayerHeadingView(getContext(), entry.getValue()));
                                    expandableView.addView(new TeamPlayerHeadingViewTitle(getActivity()));

                                    // Splitting "Team A-1" gives ["Team A", "1"]. Only squad types
                                    // "1" and "2" with "Team A" or "Team B" in any letter case get
                                    // player rows; any other key shows a heading and a title with
                                    // no rows.
                                    String[] parts = entry.getKey().split("-");

                                    // A team A entry with squad type 3 is stored in teamABench,
                                    // but its key "Team A-3" matches no branch. Its row therefore
                                    // appears only under a "Team A-2" heading, and only if such a
                                    // key exists.
                                    if(parts[1].equals("1") && parts[0].equalsIgnoreCase("Team A"))
                                    {
                                        for(MatchResponse.MatchEntry player: teamAPlayingXi)
                                        {
                                            expandableView.addView(new TestTeamInfoView(getContext(), player));
                                        }
                                    } else if(parts[1].equals("1") && parts[0].equalsIgnoreCase("Team B"))
                                    {
                                        for(MatchResponse.MatchEntry player: teamBPlayingXi)
                                        {
                                            expandableView.addView(new TestTeamInfoView(getContext(), player));
                                        }
                                    } else if(parts[1].equals("2") && parts[0].equalsIgnoreCase("Team A"))
                                    {
                                        for(MatchResponse.MatchEntry player: teamABench)
                                        {
                                            expandableView.addView(new TestTeamInfoView(getContext(), player));
                                        }
                                    } else if(parts[1].equals("2") && parts[0].equalsIgnoreCase("Team B"))
                                    {
                                        for(MatchResponse.MatchEntry player: teamBBench)
                                        {
                                            expandableView.addView(new TestTeamInfoView(getContext(), player));
                                        }
                                    }
                                }

                            } else {
                                // Uses the fragment's getString, so the fragment must still be
                                // attached when the response arrives.
                                showShortToast(context, getString(R.string.api_error));
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as a null body, ends
                            // here: the view stays as it is and the api_error toast shows.
                            Log.d("", "");
                            showShortToast(context, context.getString(R.string.api_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<MatchResponse> call, Throwable t) {

                        // Transport failures and timeouts show the weak-connection message and
                        // leave the view unchanged.
                        showShortToast(context, context.getString(R.string.inter_conn_weak));
                    }
                });

            } else {
                showLongToast("No internet! Please try again");
            }
        }
        } catch (Exception e)
        {
            // Catches errors thrown while building or sending the request; they are only logged.
            Log.d("", "");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.test_playing_xi, container, false);

        prefs = CricketExpert.getInstance().getPreferences();
        initViews(view);

        return view;
    }

}
