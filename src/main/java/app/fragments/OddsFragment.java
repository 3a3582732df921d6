/*
 * Fetches the odds of the current match and splits them into two pages under a tab strip.
 * onCreateView builds the pager with a TeamFragment as page 0 and a TeamListFragment as page 1,
 * then calls loadOdds. When the reply arrives, showOdds groups the entries by batting team,
 * rebuilds the tabs with the team names and hands each page its list. Selecting a tab moves the
 * pager to the same index.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.model.MatchOdds;
import com.jalnotec.app.utility.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import app.ui.TabPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The odds entries of HomeActivity.matchId in two tabs, one per batting team in order of first
 * appearance: the first team's entries in TeamFragment, the rest in TeamListFragment.
 */
public class OddsFragment extends BaseFragment {
    TabLayout tabLayout;
    NonSwipeableViewPager viewPager;
    List<Fragment> tabFragments = new Vector<>();
    TabPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_odds, container, false);
        tabLayout = v.findViewById(R.id.tabLayout);
        viewPager = v.findViewById(R.id.pager);
        // Drops the pages from any earlier view creation, so the list holds exactly the two pages
        // that the casts in showOdds expect at index 0 and index 1.
        tabFragments.clear();
        tabFragments.add(new TeamFragment());
        tabFragments.add(new TeamListFragment());
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), tabFragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadOdds();
        return v;
    }

    public void loadOdds() {
        // Without a connection nothing is requested, and the pages keep whatever they showed
        // before.
        if (!isNetworkAvailable()) {
            showLongToast("No internet! Please try again");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The match id is read from HomeActivity's static field at request time, so that field
        // must be set before this fragment loads.
        params.put("MatchId", HomeActivity.matchId);
        getApiService(matchesPath).getMatchOdds(params).enqueue(new Callback<MatchOdds>() {
            @Override
            public void onResponse(Call<MatchOdds> call, Response<MatchOdds> response) {
                try {
                    // A null body throws here and is caught below, where it is only printed; the
                    // tabs and pages then stay as they were.
                    if (response.body().isSuccess()) {
                        showOdds(response.body().getData());
                    } else {
                        showShortToast(context, getString(R.string.api_error));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MatchOdds> call, Throwable t) {
                showShortToast(context, getString(R.string.inter_conn_weak));
            }
        });
    }

    private void showOdds(List<MatchOdds.OddsEntry> entries) {
        ArrayList<MatchOdds.OddsEntry> firstTeam = new ArrayList<>();
        ArrayList<MatchOdds.OddsEntry> secondTeam = new ArrayList<>();
        String firstName = null;
        String secondName = null;
        for (MatchOdds.OddsEntry entry : entries) {
            // The first entry fixes the first team. Each later entry with that same batting team
            // joins the first list, and every other entry goes to the second list, whatever its
            // team. Example: batting teams A, B, A, C give a first list of [A, A] and a second
            // list of [B, C], and the second tab is named B.
            if (firstName == null || firstName.equals(entry.getBattingTeam())) {
                firstName = entry.getBattingTeam();
                firstTeam.add(entry);
            } else {
                if (secondName == null)
                    secondName = entry.getBattingTeam();
                secondTeam.add(entry);
            }
        }
        // The old tabs are removed so that a reload doesn't add duplicates. A tab is added only
        // for a team that appeared, so an empty reply leaves no tabs at all.
        tabLayout.removeAllTabs();
        if (firstName != null)
            tabLayout.addTab(tabLayout.newTab().setText(firstName));
        if (secondName != null)
            tabLayout.addTab(tabLayout.newTab().setText(secondName));
        ((TeamFragment) pagerAdapter.getItem(0)).showOdds(firstTeam);
        ((TeamListFragment) pagerAdapter.getItem(1)).showOdds(secondTeam);
    }
}
