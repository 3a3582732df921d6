/*
 * Shows the points table for the series whose id is held in SeriesDetailFragment.seriesId.
 * onCreateView inflates the layout and passes it to initViews. initViews binds the list, no-data
 * and refresh views, creates the empty entries list, and only then starts loadPointsTable, so
 * every field the callbacks touch is set before the request goes out. loadPointsTable sends the id
 * as the "seriesid" parameter. On a reply it appends the returned rows, attaches a new adapter,
 * and switches between the list and the no-data view. The pull gesture is turned off, so the table
 * loads once each time the view is created.
 */
package app.fragments;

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
import com.jalnotec.app.adapters.PointsTableAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.series.PointsTableResponse;

public class PointsTableFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    PointsTableAdapter adapter;
    /**
     * Created empty in initViews right before the load; the reply's rows are appended to it, and
     * this same list is handed to the adapter.
     */
    ArrayList<PointsTableResponse.PointsTableEntry> entries;


    private void loadPointsTable(){
        try {
            // Without a network nothing is sent and no view changes, so the layout stays as it was
            // inflated.
            if (isNetworkAvailable()){
                startRefresh(swipeRefresh);
                Map<String,String> params=new HashMap<>();
                // String concatenation turns a null seriesId into the text "null", which is then
                // sent as the parameter instead of failing here.
                params.put("seriesid",SeriesDetailFragment.seriesId+"");
                Log.e("ggggggggggggg",SeriesDetailFragment.seriesId+"");
                // enqueue returns at once; the callbacks below run later, after initViews has
                // returned and the view is in place.
                getApiService(BaseFragment.matchesPath).getPointsTable(params).enqueue(new Callback<PointsTableResponse>() {
                    @Override
                    public void onFailure(Call<PointsTableResponse> call, Throwable t) {
                        // Stops the spinner, then hides the refresh layout and shows the no-data
                        // view in its place; with pulling disabled, this screen offers no retry.
                        stopRefresh(swipeRefresh);
                        noDataLayout.setVisibility(View.VISIBLE);
                        swipeRefresh.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<PointsTableResponse> call, Response<PointsTableResponse> response) {
                        try {
                            // A null body or null entry list throws into the catch below, which
                            // stops the spinner and shows the no-data view.
                            if (       response.body().getPointsst().size()>0) {
                                Log.e(" Size ",""+response.body().getPointsst().size());

                                // Copies the reply row by row; for example, a reply of 8 rows adds
                                // 8 entries after any already in the list.
                                for (int i=0;i<response.body().getPointsst().size();i++)
                                {
                                    entries.add(response.body().getPointsst().get(i));
                                }


                                if( entries.size()>0) {
                                    // Uses playerImageBaseUrl from BaseFragment, unlike the results
                                    // list, which uses teamImageBaseUrl.
                                    adapter = new PointsTableAdapter(getActivity(), entries, BaseFragment.playerImageBaseUrl);
                                    recyclerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    noDataLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.VISIBLE);
                                }else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }

                            }
                            else {
                                // Shown on an empty reply, as on a failed call or unreadable
                                // reply.
                                noDataLayout.setVisibility(View.VISIBLE);
                                swipeRefresh.setVisibility(View.GONE);
                            }

                            // Reached from both the filled branch and the empty branch, so the
                            // spinner stops whichever view ends up shown.
                            stopRefresh(swipeRefresh);
                        }catch (Exception e){
                            stopRefresh(swipeRefresh);
                            noDataLayout.setVisibility(View.VISIBLE);
                            swipeRefresh.setVisibility(View.GONE);
                        }
                    }
                });

            }

        }catch (Exception e){
            // Catches only what fails while building or sending the request, such as
            // getApiService; errors in the reply are handled inside the callbacks.
            Log.e("sfdsf","");
        }
    }



    LinearLayout noDataLayout,mainLayout;
    /**
     * Must run after the view is inflated and before anything reads noDataLayout, entries or
     * swipeRefresh, because the callbacks of the load started at its end use all three.
     */
    private void initViews(View view){
        mainLayout=view.findViewById(R.id.mainLL);
        noDataLayout=view.findViewById(R.id.noDataLy);
        entries=new ArrayList<>();


        recyclerView = view.findViewById(R.id.recyclerMatches);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        // Disabling the layout turns off the pull gesture, so the only load is the one started
        // below.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);


        loadPointsTable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_points_table1, container, false);

        initViews(view);




        return view;
    }
}
