/*
 * Drives a five-page tab pager over match lists, pairing each position's title with the fragment
 * built for it. Positions 0 to 4 give All, T20, ODI, TEST and Result, shown by
 * UpcomingMatchesFragment, SeriesT20Fragment, SeriesFragment, SeriesTestFragment and
 * ResultFragment. getCount, getPageTitle and getItem must change together, since both chains
 * return null past the last position.
 */
package com.jalnotec.app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.ResultFragment;
import app.fragments.SeriesFragment;
import app.fragments.SeriesT20Fragment;
import app.fragments.SeriesTestFragment;
import app.fragments.UpcomingMatchesFragment;

public class MatchTabsAdapter extends FragmentPagerAdapter {

    public MatchTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // This count must match the branches below, because the pager asks for titles and
        // fragments for each position under it.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The spaces padding each title are part of the text shown on the tab.
        if (position == 0)
            return " All ";
        else if (position == 1)
            return " T20 ";
        else if (position == 2)
            return " ODI ";
        else if (position == 3)
            return " TEST ";
        else if (position == 4)
            return " Result ";
        else
            return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. FragmentPagerAdapter calls this only when the fragment
        // for that position is not already held by its FragmentManager.
        if (position == 0)
            return new UpcomingMatchesFragment();
        else if (position == 1)
            return new SeriesT20Fragment();
        else if (position == 2)
            return new SeriesFragment();
        else if (position == 3)
            return new SeriesTestFragment();
        else if (position == 4)
            return new ResultFragment();
        else
            return null;
    }
}
