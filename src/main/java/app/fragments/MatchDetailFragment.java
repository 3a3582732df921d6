/*
 * Shows one match's detail. Creating the view binds the widgets and links the tab strip to the
 * pager; while the fragment is attached, it then posts a stats request whose body carries
 * HomeActivity.matchId. From a successful response only the first data entry is used, giving the
 * header title and up to three tabs. Each tab is a WebViewFragment whose arguments hold that tab's
 * data under "webViewData". The content layout is shown when an entry arrived and the no-data
 * layout otherwise, and every callback path hides the progress shown before the request.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.adapters.PagerTabAdapter;
import com.jalnotec.app.model.MatchDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchDetailFragment extends BaseFragment {

    /**
     * Holds at most one entry, the first item of the latest successful response; setupTabs reads
     * index 0, so it may run only after that entry is added.
     */
    ArrayList<MatchDetailResponse.MatchDetail> details;
    View rootView;
    Context context;
    TextView matchDetail;
    TabLayout tabLayout;
    List<Fragment> fragments = new Vector();
    LinearLayout noDataLayout, contentLayout;
    ViewPager viewPager;


    private void loadMatchDetail() {
        try {
            if (isNetworkAvailable()) {
                showProgress("Loading..");
                // Request body with a single "MatchId" key; the "" + prefix turns the static id
                // into a String whatever its declared type.
                HashMap map = new HashMap<>();
                map.put("MatchId", "" + HomeActivity.matchId);

                getApiService(matchesPath).getMatchStats(map)
                        .enqueue(new Callback<MatchDetailResponse>() {
                            @Override
                            public void onResponse(Call<MatchDetailResponse> call, Response<MatchDetailResponse> response) {
                                try {

                                    // A null body throws here and lands in the catch below, which
                                    // hides progress and shows the api_error toast.
                                    if (response.body().isSuccess()) {
                                        // Replaced on each success, so a response with an empty
                                        // data list leaves it empty and the no-data layout is
                                        // shown below.
                                        details = new ArrayList();
                                        if(response.body().getData().size()>0)
                                        {
                                            matchDetail.setText(response.body().getData().get(0).getTitle());
                                            details.add(response.body().getData().get(0));
                                            // Must follow the add above, since setupTabs reads
                                            // details.get(0).
                                            setupTabs();
                                        }

                                        if(details.size()>0) {
                                            contentLayout.setVisibility(View.VISIBLE);
                                            noDataLayout.setVisibility(View.GONE);
                                        }
                                        else
                                        {

                                            contentLayout.setVisibility(View.GONE);
                                            noDataLayout.setVisibility(View.VISIBLE);
                                        }

                                        hideProgress();

                                    } else {
                                        showShortToast(context, getString(R.string.api_error));
                                        hideProgress();
                                    }
                                } catch (Exception ex) {
                                    hideProgress();
                                    showShortToast(context, context.getString(R.string.api_error));
                                }

                            }

                            @Override
                            public void onFailure(Call<MatchDetailResponse> call, Throwable t) {
                                hideProgress();
                                showShortToast(context, context.getString(R.string.inter_conn_weak));
                            }
                        });
            } else {
                showLongToast("No internet! Please try again");
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    /**
     * getActivity() is non-null only while the fragment is attached. Loading without it would leave context
     * and the tab setup with no host.
     */
    public void loadDetailsIfAttached() {
        if (getActivity() != null) {
            loadMatchDetail();
        }
    }


    private void setupViews(View v) {
        // Captured once here; the callbacks use it for toasts, so they rely on setupViews having
        // run first.
        context = getActivity();
        contentLayout = v.findViewById(R.id.mainLy);
        noDataLayout = v.findViewById(R.id.noDataLy);
        tabLayout = v.findViewById(R.id.sliding_tabs);
        viewPager = v.findViewById(R.id.viewPager);
        // TabLayout follows the pager's adapter changes, so the tabs fill in when setupTabs sets
        // the adapter later.
        tabLayout.setupWithViewPager(viewPager);

        matchDetail = v.findViewById(R.id.matchDetail);

        // Called last so every view above is found before a response callback touches them.
        loadDetailsIfAttached();
    }

    public void setupTabs() {

        // A new adapter on each call replaces all earlier pages; the child fragment manager keeps
        // the pages owned by this fragment.
        PagerTabAdapter adapter = new PagerTabAdapter(getChildFragmentManager());

        // Tabs are added in first, second, third order, and a null or empty title skips only that
        // tab: titles "A", "", "C" give two tabs, A then C.
        if (details.get(0).getFirstTabTitle() != null && details.get(0).getFirstTabTitle().length() > 0) {
            Fragment fragTeams = new WebViewFragment();
            Bundle bundlew = new Bundle();
            bundlew.putSerializable("webViewData", details.get(0).getFirstTabData());
            fragTeams.setArguments(bundlew);
            adapter.addFragment(fragTeams, details.get(0).getFirstTabTitle(), details.get(0).getFirstTabData());

        }

            if (details.get(0).getSecondTabTitle() != null && details.get(0).getSecondTabTitle().length() > 0) {
                Fragment fragObj = new WebViewFragment();
                Bundle bundlew = new Bundle();
                bundlew.putSerializable("webViewData", details.get(0).getSecondTabData());
                fragObj.setArguments(bundlew);
                adapter.addFragment(fragObj, details.get(0).getSecondTabTitle(), details.get(0).getSecondTabData());
            }
            if (details.get(0).getThirdTabTitle() != null && details.get(0).getThirdTabTitle().length() > 0) {
                Fragment fragSquads = new WebViewFragment();
                Bundle bundlew = new Bundle();
                bundlew.putSerializable("webViewData", details.get(0).getThirdTabData());
                fragSquads.setArguments(bundlew);
                adapter.addFragment(fragSquads, details.get(0).getThirdTabTitle(), details.get(0).getThirdTabData());

            }


        viewPager.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_stats, container, false);
        setupViews(rootView);
        return rootView;
    }

}
