/*
 * Supplies a FragmentStatePagerAdapter with pages and tab titles held in two parallel lists filled
 * by addFragment; getCount, getItem and getPageTitle all read those lists at the same position.
 */
package com.jalnotec.app.adapters;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerTabAdapter extends FragmentStatePagerAdapter {

    String tabData;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public PagerTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Pages added after the pager first reads this count appear only after
        // notifyDataSetChanged.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Fragments and titles are added together so a position indexes both lists; the third argument
     * only overwrites the tabData field.
     */
    public void addFragment(Fragment fragment, String title,String tabData) {
        fragments.add(fragment);
        titles.add(title);
        this.tabData = tabData;
        Log.e(" addFragment "," addFragment ");
    }

}
