/*
 * Shows a match's players split into two tabs, one per team, with pull to refresh and an
 * empty-data layout. onCreateView reads the shared preferences and hands off to initViews, which
 * wires the views, starts loadPlayers and builds the pager over a TeamPlayersFragment and a
 * TeamRosterFragment. loadPlayers requests match details for HomeActivity.matchId, splits the
 * entries by team, renames the tabs through setTabTitles and passes each team's list to its tab
 * fragment. The main, empty and refresh layouts change visibility only from that response
 * callback.
 */
package app.fragments;

import app.ui.TabPagerAdapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.utility.CricketExpert;
import com.jalnotec.app.utility.NonSwipeableViewPager;

import app.series.MatchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayingXiFragment extends BaseFragment {
    View rootView;
    /**
     * Hides BaseFragment's context field: initViews sets this one from getActivity and this
     * class's short toasts read it, while showLongToast still uses the base field from onCreate.
     */
    Context context;
    SwipeRefreshLayout swipeRefresh;
    SharedPreferences prefs;
    LinearLayout mainLayout, noDataLayout;
    private TabLayout tabLayout;
    NonSwipeableViewPager viewPager;
    /**
     * An instance field that outlives the view, so initViews clears it before adding and a
     * recreated view still gets exactly two entries.
     */
    List<Fragment> tabFragments = new Vector<>();
    TabPagerAdapter pagerAdapter;
    /**
     * Replaced, not cleared, on each successful response before being handed to the tab fragments.
     */
    ArrayList<MatchResponse.MatchEntry> teamAPlayers;
    ArrayList<MatchResponse.MatchEntry> teamBPlayers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.playing_xi_fragment, container, false);
        prefs = CricketExpert.getInstance().getPreferences();
        initViews(rootView);
        return rootView;
    }

    private void refreshPlayers() {
        loadPlayers();
    }

    private void initViews(View v) {
        context = getActivity();
        mainLayout = v.findViewById(R.id.mainLL);
        noDataLayout = v.findViewById(R.id.noDataLy);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.pager);
        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        // A pull fetches everything again; the tabs are renamed and both lists replaced.
        swipeRefresh.setOnRefreshListener(() -> refreshPlayers());
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // This only enqueues the request. Retrofit on Android delivers the callback on the main
        // thread after initViews returns, so pagerAdapter is set before the callback reads its
        // items.
        loadPlayers();
        tabFragments.clear();
        tabFragments.add(new TeamPlayersFragment());
        tabFragments.add(new TeamRosterFragment());
        // The child fragment manager owns the tab fragments, so they go with this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), tabFragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("ds", "");
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager follows the position of the selected tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("ds", "");
            }
        });


    }

    public void loadPlayers() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefresh(swipeRefresh);
                    HashMap<String, String> params = new HashMap<>();
                    // The match id is read from HomeActivity at call time, so a pull after it
                    // changes fetches the new match.
                    params.put("MatchId", "" + HomeActivity.matchId);
                    getApiService(matchesPath).getMatchDetails(params).enqueue(new Callback<MatchResponse>() {
                        @Override
                        public void onResponse(Call<MatchResponse> call, Response<MatchResponse> response) {

                            try {
                                // A null body throws and the catch stops the indicator. A false
                                // success flag only stops the indicator.
                                if (response.body().isSuccess()) {

                                    // Undoes an earlier empty-data state, including a hidden
                                    // swipeRefresh.
                                    swipeRefresh.setVisibility(View.VISIBLE);
                                    mainLayout.setVisibility(View.VISIBLE);
                                    noDataLayout.setVisibility(View.GONE);

                                    // New lists each time, so a refresh never mixes entries from
                                    // two responses.
                                    teamAPlayers = new ArrayList<>();
                                    teamBPlayers = new ArrayList<>();

                                    String teamAName = null;
                                    String teamBName = null;

                                    int size = response.body().getData().size();
                                    if (size > 0) {
                                        // Split entries by team; each tab title comes from the team's last entry
                                        for (int i = 0; i < size; i++) {

                                            // Any team value other than "Team A", ignoring case,
                                            // goes to team B: "team a" goes to A and "Team C" to
                                            // B. A null team throws, and the catch only stops the
                                            // indicator.
                                            if (response.body().getData().get(i).getTeam().equalsIgnoreCase("Team A")) {
                                                // Example: Team A entries X as Batsman, then Y as
                                                // Bowler, give the title "Y (Bowler) " with a
                                                // trailing space. With no Team A entry, teamAName
                                                // stays null and that tab gets null text.
                                                teamAName = response.body().getData().get(i).getName() + " (" + response.body().getData().get(i).getRole() + ") ";
                                                teamAPlayers.add(response.body().getData().get(i));
                                            } else {
                                                teamBName = response.body().getData().get(i).getName() + " (" + response.body().getData().get(i).getRole() + ") ";
                                                teamBPlayers.add(response.body().getData().get(i));
                                            }
                                        }

                                        // The casts that follow assume pager items 0 and 1 are a
                                        // TeamPlayersFragment and a TeamRosterFragment; a mismatch
                                        // throws into the catch, which only stops the indicator.
                                        setTabTitles(teamAName, teamBName);
                                        ((TeamPlayersFragment) pagerAdapter.getItem(0)).showPlayers(teamAPlayers);
                                        ((TeamRosterFragment) pagerAdapter.getItem(1)).showPlayers(teamBPlayers);
                                        stopRefresh(swipeRefresh);
                                    } else {
                                        stopRefresh(swipeRefresh);
                                        // Zero entries swap the main layout for the empty one.
                                        // Hiding swipeRefresh also takes away the pull gesture
                                        // until a later load succeeds.
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        mainLayout.setVisibility(View.GONE);
                                        swipeRefresh.setVisibility(View.GONE);
                                    }
                                } else {
                                    stopRefresh(swipeRefresh);
                                }
                            } catch (Exception e) {
                                stopRefresh(swipeRefresh);
                            }
                        }

                        @Override
                        public void onFailure(Call<MatchResponse> call, Throwable t) {
                            stopRefresh(swipeRefresh);
                            // Uses this class's context field, set in initViews.
                            showShortToast(context, context.getString(R.string.inter_conn_weak));
                        }
                    });

                } else {
                    // Offline: nothing is requested, the current views stay as they are and a
                    // pull's indicator stops.
                    stopRefresh(swipeRefresh);
                    // showLongToast reads BaseFragment's context field, not this class's.
                    showLongToast("No internet! Please try again");
                }
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    /**
     * With no tabs it adds two titled tabs; otherwise it renames whichever of the first two tabs
     * exist, so with three tabs the third keeps its text.
     */
    public void setTabTitles(String teamAName, String teamBName) {
        try {
            if (tabLayout.getTabCount() == 0) {
                tabLayout.addTab(tabLayout.newTab().setText(teamAName));
                tabLayout.addTab(tabLayout.newTab().setText(teamBName));
            } else if ((tabLayout.getTabCount() >= 0)) {
                TabLayout.Tab teamATab = tabLayout.getTabAt(0);
                if (teamATab != null)
                    teamATab.setText(teamAName);

                TabLayout.Tab teamBTab = tabLayout.getTabAt(1);
                if (teamBTab != null)
                    teamBTab.setText(teamBName);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
        // Applied on every call, even when setting a title threw.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


    }
}
