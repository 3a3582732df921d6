/*
 * Hosts a tab strip over a pager whose pages come from MatchTabsAdapter, built when the view is
 * created from activity_match_list.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.jalnotec.app.R;
import com.jalnotec.app.adapters.MatchTabsAdapter;
import com.jalnotec.app.utility.NonSwipeableViewPager;

public class MatchTabsFragment extends BaseFragment {
    TabLayout tabLayout;
    NonSwipeableViewPager pager;
    MatchTabsAdapter tabAdapter;

    private void setupViews(View v)
    {
        tabLayout= v.findViewById(R.id.tabLayout);
        pager= v.findViewById(R.id.pager);

        // The child fragment manager is passed to the adapter, so the child pages belong to this
        // fragment.
        tabAdapter = new MatchTabsAdapter(getChildFragmentManager());
        pager.setAdapter(tabAdapter);
        // Called after setAdapter so the tab strip is filled from the adapter's pages straight
        // away.
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment system adds the returned view.
        View v = inflater.inflate(R.layout.activity_match_list, container, false);

        setupViews(v);
        return v;
    }
}
