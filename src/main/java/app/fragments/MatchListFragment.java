package app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.adapters.LiveMatchesWithHeaderAdapter;
import com.jalnotec.app.model.JsonDataHolder;
import com.jalnotec.app.model.MatchInfo;
import com.jalnotec.app.utility.CricketExpert;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import h9.e_2;
import items.MatchItem;
import listeners.RecyclerItemClickListener;
import mb.b_2;
import mb.d_2;
import mb.t_2;

/**
 * Shows the list of matches. It reloads every second while the fragment is active, and tapping a
 * row opens HomeActivity for that match.
 */
public class MatchListFragment extends BaseFragment {
    RecyclerView matchList;
    TextView emptyText;
    LottieAnimationView loadingAnimation;
    ArrayList<Object> matches;
    LiveMatchesWithHeaderAdapter matchAdapter;
    SwipeRefreshLayout swipeRefresh;
    private View rootView;
    SharedPreferences preferences;

    /**
     * Incremented on every tick but never read in this class.
     */
    int refreshCount = 0;

    ScheduledFuture<?> refreshTask;
    ScheduledExecutorService refreshExecutor;

    private void setupViews()
    {
        matches = new ArrayList();
        matchList = (RecyclerView) rootView.findViewById(R.id.recyclerMatches);
        matchAdapter = new LiveMatchesWithHeaderAdapter(j(), matches,playersEndpoint);
        matchList.setAdapter(matchAdapter);
        matchList.setLayoutManager(new LinearLayoutManager(j(), RecyclerView.VERTICAL, false));
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(j(),0);
        matchList.h(dividerItemDecoration);
        matchList.setItemAnimator(new DefaultItemAnimator());
        matchList.j(new RecyclerItemClickListener(j(), matchList, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                try
                {
                    Intent intent = new Intent(j(), HomeActivity.class);
                    MatchItem matchItem = (MatchItem) matches.get(position);
                    // Every entry in matches is cast to MatchItem. If a non-MatchItem row is
                    // added, the cast throws and the click is swallowed by the catch below.
                    intent.putExtra("MatchId", "" + matchItem.getMatchId());

                    if(matchItem.getJsonData().length()>0)
                    {
                        e_2 gsonParser = new e_2();
                        JsonDataHolder jsonDataHolder = gsonParser.i(matchItem.getJsonData(), JsonDataHolder.class);
                        if(jsonDataHolder!=null)
                        {
                            MatchInfo matchInfo = jsonDataHolder.getJsondata();
                            if(matchInfo!=null)
                            {

                                // Derives a display name from the score text. With "X Match ...",
                                // the name is everything before "Match". Otherwise it is the text
                                // before the first "|", with anything from "C.RR" onward removed.
                                // If the text has neither "Match" nor "|", indexOf returns -1,
                                // substring throws, and no activity starts.
                                String toMatchName = "";
                                if(matchInfo.getScoreText().contains("Match"))
                                {
                                    toMatchName = matchInfo.getScoreText().substring(0, matchInfo.getScoreText().indexOf("Match"));

                                }
                                else if(matchInfo.getScoreText().substring(0,matchInfo.getScoreText().indexOf("|")).contains("C.RR"))
                                {
                                    String splitName = matchInfo.getScoreText().substring(0,matchInfo.getScoreText().indexOf("|"));
                                    String[] splitName1 = splitName.split("C.RR");
                                    if(splitName1[0]!=null)
                                    {
                                        // Drops the last character before "C.RR", usually the
                                        // separating space. If "C.RR" begins the text,
                                        // splitName1[0] is empty and substring(0, -1) throws.
                                        String splitName2 = splitName1[0].substring(0,splitName1[0].length()-1);
                                        toMatchName = toMatchName +splitName2;
                                    }
                                }
                                else
                                {
                                    toMatchName = ""+matchInfo.getScoreText().substring(0,matchInfo.getScoreText().indexOf("|"));
                                }


                                intent.putExtra("Match", toMatchName);
                                intent.putExtra("MatchType","Live");

                            }
                        }
                        else
                        {

                            // Parsed data with no holder, or empty JSON, is treated as a finished
                            // match and shows the result text.
                            intent.putExtra("MatchType","Result");
                            intent.putExtra("Match", matchItem.getResultText());
                        }

                    }
                    else
                    {

                        intent.putExtra("MatchType","Result");
                        intent.putExtra("Match", matchItem.getResultText());
                    }

                    intent.putExtra("MatchT", ""+matchItem.getMatchTitle());
                    z1(intent);
                } catch (Exception ex) {
                    Log.d("", "");
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("","");
            }
        }));

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);

        swipeRefresh.setRefreshing(false);
        swipeRefresh.setEnabled(false);

        swipeRefresh.setColorSchemeResources(R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary,
                R.color.colorAccent);
    }

    // Reloads the match list once a second until stopped
    private void startAutoRefresh() {
        try {
            // The null check keeps repeated calls from onCreateView and F0 to a single scheduler.
            // Stopping resets the field to null so the next call starts a new one.
            if (this.refreshExecutor == null) {
                final MatchListFragment fragment = this;
                this.refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                // Ticks run on the executor thread, not the main thread. The first tick fires at
                // once, then one follows every second.
                this.refreshTask = this.refreshExecutor.scheduleAtFixedRate(() -> {
                    fragment.onPeriodicTick();
                }, 0L, 1L, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    private void onPeriodicTick() {
        refreshCount++;
        loadMatches();
    }

    /**
     * Cancels the task and shuts the executor down. The field is cleared so startAutoRefresh can
     * create a fresh scheduler later.
     */
    private void stopAutoRefresh() {
        if (this.refreshExecutor != null) {
            this.refreshTask.cancel(true);
            this.refreshExecutor.shutdownNow();
            this.refreshExecutor = null;
        }


    }

    @Override
    public void F0() {
        // Runs before super.F0. If auto refresh is already running from onCreateView, this call
        // does nothing.
        startAutoRefresh();

        super.F0();
    }

    @Override
    public void I0() {
        super.I0();
        // Called after super.I0, so no reload is scheduled after the fragment leaves this state.
        stopAutoRefresh();


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_live_multiple_match, container, false);
        emptyText = (TextView) rootView.findViewById(R.id.livematchtext);
        loadingAnimation = (LottieAnimationView) rootView.findViewById(R.id.animationView);
        preferences = CricketExpert.getInstance().getPreferences();
        setupViews();

        startRefresh(swipeRefresh);

        // Starts polling immediately at creation, while the F0 override starts it again later. The
        // null guard prevents a duplicate scheduler.
        startAutoRefresh();
        hideProgress();

        return rootView;
    }

    public void loadMatches() {
        try {
            if (isNetworkAvailable()) {
            getApiService(matchesPath).getLiveMatches()
                    .V(new d_2<ArrayList<MatchItem>>() {
                        @Override
                        public void a(b_2<ArrayList<MatchItem>> call, Throwable t) {
                            Log.e("onFailure ", "" + t.getMessage());
                            emptyText.setVisibility(View.VISIBLE);
                            loadingAnimation.setVisibility(View.VISIBLE);
                            stopRefresh(swipeRefresh);
                        }

                        @Override
                        public void b(b_2<ArrayList<MatchItem>> call, t_2<ArrayList<MatchItem>> response) {
                            try {
                                if (response.b() == 200) {
                                    // The list is cleared only on a 200 response. Failures leave
                                    // the previous list on screen.
                                    matches.clear();
                                    for (int i = 0; i < response.a().size(); i++) {
                                        e_2 gsonParser = new e_2();
                                        JsonDataHolder jsonDataHolder = gsonParser.i(response.a().get(i).getJsonData(), JsonDataHolder.class);
                                        if(jsonDataHolder!=null)
                                        {
                                            MatchInfo matchInfo = jsonDataHolder.getJsondata();
                                            Log.e("gggggggggg",matchInfo.getStatus());
                                            // Entries whose status is "0" are left out of the
                                            // list. matchInfo is not null-checked, so a holder
                                            // without data throws and triggers the catch below.
                                            if(!matchInfo.getStatus().equals("0"))
                                            {

                                                if(response.a().get(i).getJsonData().length()>0)
                                                {
                                                    e_2 gsonParser1 = new e_2();
                                                    JsonDataHolder jsonDataHolder1 = gsonParser1.i(response.a().get(i).getJsonData(), JsonDataHolder.class);
                                                    if(jsonDataHolder1!=null)
                                                    {
                                                        MatchInfo matchInfo1 = jsonDataHolder1.getJsondata();
                                                        // Footer values come from every shown match in turn,
                                                        // so the last non-empty value in the response is the
                                                        // one that stays saved.
                                                        if(!TextUtils.isEmpty(matchInfo1.getFooterText()))
                                                            savePreference("starMainfooter",matchInfo1.getFooterText());
                                                        if(!TextUtils.isEmpty(matchInfo1.getFooterUrl()))
                                                            savePreference("starMainfooterurl",matchInfo1.getFooterUrl());
                                                        if(!TextUtils.isEmpty(matchInfo1.getFooterRedirect()))
                                                            savePreference("starMainfooterredirect",matchInfo1.getFooterRedirect());
                                                    }
                                                }

                                                matches.add(response.a().get(i));
                                            }
                                        }

                                    }
                                    // Notifies the adapter after rebuilding matches, so the
                                    // adapter always sees the whole new list.
                                    matchAdapter.j();
                                    stopRefresh(swipeRefresh);
                                    if (matches.size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                        loadingAnimation.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception ex) {
                                Log.e("onFailure ", "" + ex.getMessage());
                                emptyText.setVisibility(View.VISIBLE);
                                loadingAnimation.setVisibility(View.VISIBLE);
                                stopRefresh(swipeRefresh);
                            }
                        }
                    });
            } else {
                // Ticks run on the executor thread, so this branch also runs off the main thread.
                Toast.makeText(j(), "No network connection", Toast.LENGTH_SHORT).show();
                    emptyText.setVisibility(View.VISIBLE);
                    loadingAnimation.setVisibility(View.VISIBLE);
                    stopRefresh(swipeRefresh);
                }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    public void savePreference(String key, String value) {
        if(preferences!=null) {
            // Writes only when the stored value is missing or different, which avoids an apply()
            // on every one-second tick.
            if (TextUtils.isEmpty(preferences.getString(key, "")) || !preferences.getString(key, "").equals(value)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

}
