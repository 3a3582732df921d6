/*
 * Hosts the series screen: it reads the series id and title from its arguments and builds a tab
 * strip bound to a pager whose pages come from SeriesTabsAdapter. The id goes into a static field
 * that other fragments read directly when they request series data.
 */
package app.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.jalnotec.app.R;
import com.jalnotec.app.adapters.SeriesTabsAdapter;
import com.jalnotec.app.utility.NonSwipeableViewPager;

public class SeriesDetailFragment extends BaseFragment{

    TabLayout tabLayout;
    NonSwipeableViewPager viewPager;
    SeriesTabsAdapter pagerAdapter;
     /**
      * Static, so it holds the series last opened by any instance, and it keeps that value when a
      * later instance has no arguments.
      */
     public static  String seriesId;
     String seriesTitle;
    private void setupViews(View view){
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.pager);
        pagerAdapter = new SeriesTabsAdapter(getFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_series_list, container, false);

        if (getArguments() != null) {
            seriesId=   getArguments().getString("SeriesId");

            Log.e("fffffffffffff",getArguments().getString("SeriesId"));
            seriesTitle =getArguments().getString("SeriesTitle");
        }
        setupViews(view);

        return view;
    }
}
