/*
 * Fetches upcoming matches and shows them in a pull-to-refresh list, switching to a no-data view
 * when the server returns none. onCreateView runs initViews, which wires the list, the no-data
 * view and the swipe layout, then starts the first fetch. Each swipe calls fetchUpcomingMatches
 * again through onRefresh. On success, the response entries are copied into fresh SeriesMatch
 * objects and a new UpcomingAdapter replaces the old one.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnotec.app.R;
import com.jalnotec.app.adapters.UpcomingAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.series.MatchesResponse;

public class UpcomingMatchesFragment extends BaseFragment
{

    LinearLayout noDataView;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerView;
    /**
     * Rebuilt from scratch on each successful fetch. It is typed as Object, so the adapter
     * receives the matches as plain objects.
     */
    ArrayList<Object> items;
    UpcomingAdapter adapter;
    /**
     * Set in initViews and used by the callbacks to show toasts.
     */
    Context context;

    public UpcomingMatchesFragment()
    {

    }

    /**
     * Reached only through the swipe layout's listener set in initViews.
     */
    private void onRefresh()
    {
        fetchUpcomingMatches();
    }

    private void initViews(View view)
    {
        context = getActivity();
        noDataView = view.findViewById(R.id.nodata);
        // The list starts visible and the no-data view hidden; the success path sets both again
        // after every fetch.
        noDataView.setVisibility(View.GONE);

        recyclerView = view.findViewById(R.id.recyclerUpcoming);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout); // Setup refresh listener which triggers new data loading
        swipeRefresh.setOnRefreshListener(() -> onRefresh() );
        // Configure the refreshing colors
        swipeRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
    }

    /**
     * Returns quietly if the fragment has no activity. With a network, the spinner starts before
     * the call, and every callback path (success, server error, exception, failure) stops it.
     * Without a network, it stops any spinner a swipe started and shows a toast.
     */
    public void fetchUpcomingMatches()
    {

        try
        {

            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    // startRefresh and stopRefresh come from BaseFragment and take the swipe
                    // layout to toggle.
                    startRefresh(swipeRefresh);
                    getApiService(matchesPath).getUpcomingMatches().enqueue(new Callback<MatchesResponse>() {
                        @Override
                        public void onResponse(Call<MatchesResponse> call, Response<MatchesResponse> response) {

                            {

                                try {

                                    if (response.body().isSuccess()) {
                                        items = new ArrayList<>();
                                        // With a count of 0, no new adapter is set and the list
                                        // is hidden behind the no-data view.
                                        int count = response.body().getData().size();
                                        if (count > 0) {
                                            for (int i = 0; i < count; i++) {
                                                // Each entry is copied field by field into a new
                                                // SeriesMatch, so only these nine values reach the
                                                // adapter.
                                                MatchesResponse.SeriesMatch match = new MatchesResponse.SeriesMatch();
                                                match.setTeamAImage(response.body().getData().get(i).getTeamAImage());
                                                match.setMatchName(response.body().getData().get(i).getMatchName());
                                                match.setTeamBImage(response.body().getData().get(i).getTeamBImage());
                                                match.setMatchDate(response.body().getData().get(i).getMatchDate());
                                                match.setMatchTime(response.body().getData().get(i).getMatchTime());
                                                match.setTeamA(response.body().getData().get(i).getTeamA());
                                                match.setSeriesName(response.body().getData().get(i).getSeriesName());
                                                match.setTeamB(response.body().getData().get(i).getTeamB());
                                                match.setId(response.body().getData().get(i).getId());

                                                items.add(match);
                                            }

                                            // A new adapter over the new list replaces the
                                            // previous one on each refresh, so rows from an
                                            // earlier fetch do not linger.
                                            adapter = new UpcomingAdapter(getActivity(), items, false);
                                            recyclerView.setAdapter(adapter);

                                            adapter.notifyDataSetChanged();
                                        }
                                        // Both views are set on every success, so a later
                                        // non-empty refresh brings the list back after an empty
                                        // one. For example, three matches give count 3, which
                                        // hides the no-data view and shows the list.
                                        noDataView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
                                        recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                                        stopRefresh(swipeRefresh);
                                    } else {
                                        stopRefresh(swipeRefresh);
                                        // getString here needs the fragment to still be attached
                                        // when the response arrives.
                                        showShortToast(context, getString(R.string.api_error));
                                    }
                                } catch (Exception e) {
                                    // A null body or another error while reading the response
                                    // ends the spinner and shows the API error toast.
                                    stopRefresh(swipeRefresh);
                                    showShortToast(context, context.getString(R.string.api_error));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MatchesResponse> call, Throwable t) {
                            stopRefresh(swipeRefresh);

                            // Transport failures show the weak-connection message; the list keeps
                            // its last contents.
                            showShortToast(context, context.getString(R.string.inter_conn_weak));
                        }
                    });
                } else {
                    stopRefresh(swipeRefresh);
                    showLongToast("No internet! Please try again");
                }
            }
        }
        catch (Exception e)
        {
            // Catches errors thrown while building or sending the request. They are only logged,
            // and a spinner already started by startRefresh is left running.
            Log.e("dss", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_series_all_match, container, false);

        initViews(view);
        // The first fetch runs only after initViews, because the callbacks use swipeRefresh,
        // noDataView and recyclerView.
        fetchUpcomingMatches();

        return view;
    }

}
