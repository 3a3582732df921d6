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

import mb.b_2;
import mb.d_2;
import mb.t_2;
import models.PointsTableResponse;

/**
 * Shows the points table for the series in SeriesDetailFragment.seriesId, loaded once when the
 * view is created.
 */
public class PointsTableFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    PointsTableAdapter adapter;
    /**
     * Created fresh in initViews; entries are appended without clearing, so a second load in the
     * same view would repeat rows.
     */
    ArrayList<PointsTableResponse.PointsTableEntry> entries;


    private void loadPointsTable(){
        try {
            if (isNetworkAvailable()){
                startRefresh(swipeRefresh);
                Map<String,String> params=new HashMap<>();
                // A null id is sent as the text "null" because of the string concatenation.
                params.put("seriesid",SeriesDetailFragment.seriesId+"");
                Log.e("ggggggggggggg",SeriesDetailFragment.seriesId+"");
                getApiService(BaseFragment.matchesPath).getPointsTable(params).V(new d_2<PointsTableResponse>() {
                    @Override
                    public void a(b_2<PointsTableResponse> call, Throwable t) {
                        stopRefresh(swipeRefresh);
                    }

                    @Override
                    public void b(b_2<PointsTableResponse> call, t_2<PointsTableResponse> response) {
                        try {
                            // A null body or null entry list throws into the catch below, which
                            // only stops the spinner.
                            if (       response.a().getEntries().size()>0) {
                                Log.e(" Size ",""+response.a().getEntries().size());

                                // Copies every row in order; with 3 entries from the server and
                                // none before, entries ends with 3.
                                for (int i=0;i<response.a().getEntries().size();i++)
                                {
                                    entries.add(response.a().getEntries().get(i));
                                }


                                // Can only be false if entries was empty before and the loop added
                                // nothing, which the check above rules out.
                                if( entries.size()>0) {
                                    // Uses seriesEndpoint from BaseFragment, unlike the results
                                    // list, which uses playersEndpoint.
                                    adapter = new PointsTableAdapter(j(), entries, BaseFragment.seriesEndpoint);
                                    recyclerView.setAdapter(adapter);
                                    adapter.j();
                                    noDataLayout.setVisibility(View.GONE);
                                    swipeRefresh.setVisibility(View.VISIBLE);
                                }else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    swipeRefresh.setVisibility(View.GONE);
                                }

                            }
                            else {
                                // Shown only on an empty reply; a failed call leaves the views
                                // unchanged.
                                noDataLayout.setVisibility(View.VISIBLE);
                                swipeRefresh.setVisibility(View.GONE);
                            }

                            stopRefresh(swipeRefresh);
                        }catch (Exception e){
                            stopRefresh(swipeRefresh);
                        }
                    }
                });

            }

        }catch (Exception e){
            // Only catches failures while building or sending the request.
            Log.e("sfdsf","");
        }
    }



    LinearLayout noDataLayout,mainLayout;
    private void initViews(View view){
        mainLayout=view.findViewById(R.id.mainLL);
        noDataLayout=view.findViewById(R.id.noDataLy);
        // Must run before loadPointsTable, or the callback would add to a null list.
        entries=new ArrayList<>();


        recyclerView = view.findViewById(R.id.recyclerMatches);

        recyclerView.setLayoutManager(new LinearLayoutManager(j()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setRefreshing(false);
        // Refresh gestures are off; the layout only shows progress for the single load.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);


        loadPointsTable();
    }

    @Override
    public View o0(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_points_table1, container, false);

        initViews(view);




        return view;
    }
}
