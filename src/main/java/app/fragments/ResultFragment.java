/*
 * Lists recent match results and opens HomeActivity for the tapped one. onCreateView sets up the
 * list and its tap handler, then fetchMatches asks the match server for results. A successful
 * reply replaces the contents of matches and sets a new MatchResultAdapter over that same list.
 * Because the tap handler reads from matches, a tapped position indexes the same data the adapter
 * shows.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.adapters.MatchResultAdapter;
import com.jalnotec.app.model.MatchResults;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Result tab: the first ten finished matches, as ResultsActivity lists them; a tap opens the
 * match centre for that result.
 */
public class ResultFragment extends BaseFragment {
    RecyclerView matchList;
    /**
     * Filled by fetchMatches and read by the tap handler; the handler casts the entry at the
     * tapped position to MatchResultItem.
     */
    ArrayList<Object> matches = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_result, container, false);
        matchList = v.findViewById(R.id.recyclerMatches);
        matchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchList.setItemAnimator(new DefaultItemAnimator());
        matchList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), matchList, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                MatchResults.MatchResultItem model = (MatchResults.MatchResultItem) matches.get(position);
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // The id and the name go out as strings by concatenation with "". MatchType
                // "Result" marks the match as finished for HomeActivity, and MatchT carries the
                // format title.
                intent.putExtra("MatchId", "" + model.getMatchId());
                intent.putExtra("MatchType", "Result");
                intent.putExtra("MatchT", model.getMatchTitle());
                intent.putExtra("Match", "" + model.getMatchName());
                startActivity(intent);
            }

            // Long presses do nothing.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        fetchMatches();
        return v;
    }

    public void fetchMatches() {
        if (!isNetworkAvailable()) {
            showLongToast("No internet! Please try again");
            return;
        }
        HashMap<String, String> postParam = new HashMap<>();
        // Form fields are text, so the range bounds are sent as the strings "1" and "10".
        postParam.put("start", "1");
        postParam.put("end", "10");
        getApiService(matchesPath).getMatchResults(postParam).enqueue(new Callback<MatchResults>() {
            @Override
            public void onResponse(Call<MatchResults> call, Response<MatchResults> response) {
                try {
                    // Only HTTP 200 is handled; any other code leaves the previous list in place
                    // and shows no message. A null body makes the next lines throw, and the catch
                    // only prints the exception.
                    if (response.code() == 200) {
                        matches.clear();
                        matches.addAll(response.body().getData());
                        // A new adapter is set on each reply rather than notifying an existing
                        // one.
                        matchList.setAdapter(new MatchResultAdapter(getActivity(), matches));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<MatchResults> call, Throwable t) {
                showShortToast(context, getString(R.string.inter_conn_weak));
            }
        });
    }
}
