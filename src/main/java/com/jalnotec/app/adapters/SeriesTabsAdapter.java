/*
 * Drives a two-page tab pager for a series, giving "All Matches" with UpcomingMatchFragment at
 * position 0 and "Points Table" with PointsTableFragment at position 1. Titles and fragments are
 * chosen by the same position indexes, and both return null for any other position.
 */
package com.jalnotec.app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.PointsTableFragment;
import app.fragments.UpcomingMatchFragment;

public class SeriesTabsAdapter extends FragmentPagerAdapter {

    public SeriesTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // This count must stay equal to the number of branches in getPageTitle and getItem.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return " All Matches ";
        else if (position == 1)
            return " Points Table ";
        else
            return null;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is made per call. The pager asks for one only when its FragmentManager
        // does not already hold the fragment for this position.
        if (position == 0)
            return new UpcomingMatchFragment();
        else if (position == 1)
            return new PointsTableFragment();
        else
            return null;
    }
}
