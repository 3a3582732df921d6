/*
 * Lists live matches and reloads them once a second on a single-thread scheduler, which is started
 * from onCreateView and onResume and stopped in onStop. Each tick posts a live-matches request. On
 * HTTP 200 the response replaces the shared matches list with the items whose JSON has data and a
 * status other than "0", and footer text, URL and redirect from those items are saved to
 * preferences. The adapter is then notified, and an empty text with an animation is shown when
 * nothing is left or a request fails. Tapping a row opens HomeActivity with the match id, title, a
 * "Live" or "Result" type and a name taken from the item's score summary or result.
 */
package app.fragments;

import android.app.Activity;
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

import com.google.gson.Gson;
import app.series.MatchItem;
import app.listeners.RecyclerItemClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchListFragment extends BaseFragment {
    RecyclerView matchList;
    TextView emptyText;
    LottieAnimationView loadingAnimation;
    /**
     * The same list instance is given to the adapter in setupViews, so clearing and refilling it
     * followed by notifyDataSetChanged updates the rows; row clicks index into it by position.
     */
    ArrayList<Object> matches;
    LiveMatchesWithHeaderAdapter matchAdapter;
    SwipeRefreshLayout swipeRefresh;
    private View rootView;
    SharedPreferences preferences;

    int refreshCount = 0;

    ScheduledFuture<?> refreshTask;
    /**
     * Set together with refreshTask in startAutoRefresh and cleared in stopAutoRefresh; a non-null
     * executor is what marks polling as running.
     */
    ScheduledExecutorService refreshExecutor;

    private void setupViews()
    {
        // Created before the adapter, which keeps this instance.
        matches = new ArrayList<>();
        matchList = rootView.findViewById(R.id.recyclerMatches);
        matchAdapter = new LiveMatchesWithHeaderAdapter(getActivity(), matches,teamImageBaseUrl);
        matchList.setAdapter(matchAdapter);
        matchList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        matchList.addItemDecoration(dividerItemDecoration);
        matchList.setItemAnimator(new DefaultItemAnimator());
        matchList.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), matchList, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                try
                {
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    // A position whose entry is not a MatchItem throws ClassCastException, which
                    // the catch below only logs, so no activity starts.
                    MatchItem matchItem = (MatchItem) matches.get(position);
                    intent.putExtra("MatchId", "" + matchItem.getMatchId());

                    // An empty JSON string skips parsing and sends the "Result" type with the
                    // item's result text.
                    if(matchItem.getJsonData().length()>0)
                    {
                        Gson gsonParser = new Gson();
                        // Parses the item's JSON text into the holder only to choose between the
                        // live and result paths.
                        JsonDataHolder jsonDataHolder = gsonParser.fromJson(matchItem.getJsonData(), JsonDataHolder.class);
                        if(jsonDataHolder!=null)
                        {
                            MatchInfo matchInfo = jsonDataHolder.getJsondata();
                            // With a holder but no match info, neither "Match" nor "MatchType" is
                            // added; the intent still carries MatchId and MatchT.
                            if(matchInfo!=null)
                            {

                                // Derives a display name from the score text. With "X Match ...",
                                // the name is everything before "Match". Otherwise it is the text
                                // before the first "|", with anything from "C.RR" onward removed.
                                // If the text has neither "Match" nor "|", it is the whole text.
                                String toMatchName = "";
                                if(matchInfo.getScoreSummary().contains("Match"))
                                {
                                    // Example: "Final Match, A won" becomes "Final ", with the
                                    // trailing space kept.
                                    toMatchName = matchInfo.getScoreSummary().substring(0, matchInfo.getScoreSummary().indexOf("Match"));

                                }
                                else if(!matchInfo.getScoreSummary().contains("|"))
                                {
                                    toMatchName = ""+matchInfo.getScoreSummary();
                                }
                                else if(matchInfo.getScoreSummary().substring(0,matchInfo.getScoreSummary().indexOf("|")).contains("C.RR"))
                                {
                                    // Example: "IND 120/3 C.RR 6.0 | target 200" gives "IND 120/3
                                    // C.RR 6.0 " before the bar, split yields "IND 120/3 " and the
                                    // label becomes "IND 120/3". split reads "C.RR" as a regular
                                    // expression, so its dot matches any character.
                                    String beforeBar = matchInfo.getScoreSummary().substring(0,matchInfo.getScoreSummary().indexOf("|"));
                                    String[] parts = beforeBar.split("C.RR");
                                    if(parts[0]!=null)
                                    {
                                        // Drops the last character before "C.RR", usually the
                                        // separating space. If "C.RR" begins the text,
                                        // parts[0] is empty and substring(0, -1) throws.
                                        String label = parts[0].substring(0,parts[0].length()-1);
                                        toMatchName = toMatchName +label;
                                    }
                                }
                                else
                                {
                                    // Example: "AUS 200/5 | need 30" becomes "AUS 200/5 ", with
                                    // the trailing space kept.
                                    toMatchName = ""+matchInfo.getScoreSummary().substring(0,matchInfo.getScoreSummary().indexOf("|"));
                                }


                                intent.putExtra("Match", toMatchName);
                                intent.putExtra("MatchType","Live");

                            }
                        }
                        else
                        {

                            // Reached when parsing non-empty JSON yields no holder; the item's
                            // result text is then used as the name.
                            intent.putExtra("MatchType","Result");
                            intent.putExtra("Match", matchItem.getResult());
                        }

                    }
                    else
                    {

                        intent.putExtra("MatchType","Result");
                        intent.putExtra("Match", matchItem.getResult());
                    }

                    // Added on every path that reaches here, taken from the item's match title.
                    intent.putExtra("MatchT", ""+matchItem.getMatchTitle());
                    startActivity(intent);
                } catch (Exception ex) {
                    Log.e("onItemClick ", "" + ex.getMessage());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("","");
            }
        }));

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);

        // Pull-to-refresh is disabled, so the user cannot trigger a reload; reloads come only from
        // the timer.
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
            // The null check keeps repeated calls from onCreateView and onResume to a single scheduler.
            // Stopping resets the field to null so the next call starts a new one.
            if (this.refreshExecutor == null) {
                this.refreshExecutor = Executors.newSingleThreadScheduledExecutor();
                // Zero initial delay, so the first load starts at once on the executor thread. An
                // exception escaping a fixed-rate task cancels all later runs, which is why
                // loadMatches catches its own. Ticks do not wait for responses, so a reply slower
                // than a second overlaps the next request, and whichever finishes last sets the
                // list.
                this.refreshTask = this.refreshExecutor.scheduleAtFixedRate(() -> {
                    onPeriodicTick();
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

    private void stopAutoRefresh() {
        if (this.refreshExecutor != null) {
            // cancel(true) interrupts a tick that is running, and shutdownNow stops the worker
            // thread before the field is cleared.
            this.refreshTask.cancel(true);
            this.refreshExecutor.shutdownNow();
            this.refreshExecutor = null;
        }


    }

    @Override
    public void onResume() {
        // Runs before super.onResume. If auto refresh is already running from onCreateView, this call
        // does nothing.
        startAutoRefresh();

        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called after super.onStop, so no reload is scheduled after the fragment leaves this state.
        stopAutoRefresh();


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_live_multiple_match, container, false);
        emptyText = rootView.findViewById(R.id.livematchtext);
        loadingAnimation = rootView.findViewById(R.id.animationView);
        // Loaded before polling starts so savePreference can store footer values from the first
        // response; with null preferences it writes nothing.
        preferences = CricketExpert.getInstance().getPreferences();
        setupViews();

        startRefresh(swipeRefresh);

        // Starts polling immediately at creation, while the onResume override starts it again later. The
        // null guard prevents a duplicate scheduler.
        startAutoRefresh();
        hideProgress();

        return rootView;
    }

    /**
     * Runs on the scheduler thread when called by a tick; Retrofit's enqueue delivers the
     * callbacks below on the Android main thread, so they may touch views directly.
     */
    public void loadMatches() {
        try {
            if (isNetworkAvailable()) {
            getApiService(matchesPath).getLiveMatches()
                    .enqueue(new Callback<ArrayList<MatchItem>>() {
                        @Override
                        public void onFailure(Call<ArrayList<MatchItem>> call, Throwable t) {
                            Log.e("onFailure ", "" + t.getMessage());
                            emptyText.setVisibility(View.VISIBLE);
                            // A failed call shows the empty state even if the list still holds
                            // rows from an earlier success.
                            loadingAnimation.setVisibility(View.VISIBLE);
                            stopRefresh(swipeRefresh);
                        }

                        @Override
                        public void onResponse(Call<ArrayList<MatchItem>> call, Response<ArrayList<MatchItem>> response) {
                            try {
                                // Any other status code leaves the list and views as they were and
                                // does not call stopRefresh.
                                if (response.code() == 200) {
                                    // Cleared before the loop so each successful response replaces
                                    // the whole list rather than appending to it.
                                    matches.clear();
                                    for (int i = 0; i < response.body().size(); i++) {
                                        Gson gsonParser = new Gson();
                                        // A parse error or a null body throws out of the loop into
                                        // the catch below, which shows the empty state and stops
                                        // refreshing.
                                        JsonDataHolder jsonDataHolder = gsonParser.fromJson(response.body().get(i).getJsonData(), JsonDataHolder.class);
                                        if(jsonDataHolder!=null && jsonDataHolder.getJsondata()!=null)
                                        {
                                            MatchInfo matchInfo = jsonDataHolder.getJsondata();
                                            Log.e("gggggggggg",""+matchInfo.getStatus());
                                            // Entries whose status is "0" are left out of the
                                            // list, as are those whose holder has no data.
                                            if(!"0".equals(matchInfo.getStatus()))
                                            {

                                                if(response.body().get(i).getJsonData().length()>0)
                                                {
                                                    Gson footerParser = new Gson();
                                                    // The same JSON is parsed a second time to read the
                                                    // footer fields; footerInfo is non-null because the
                                                    // check above already passed on this JSON.
                                                    JsonDataHolder footerHolder = footerParser.fromJson(response.body().get(i).getJsonData(), JsonDataHolder.class);
                                                    if(footerHolder!=null)
                                                    {
                                                        MatchInfo footerInfo = footerHolder.getJsondata();
                                                        // Each kept item with a non-empty footer overwrites
                                                        // the stored value, so the last such item in the
                                                        // response wins.
                                                        if(!TextUtils.isEmpty(footerInfo.getFooter()))
                                                            savePreference("starMainfooter",footerInfo.getFooter());
                                                        if(!TextUtils.isEmpty(footerInfo.getFooterUrl()))
                                                            savePreference("starMainfooterurl",footerInfo.getFooterUrl());
                                                        if(!TextUtils.isEmpty(footerInfo.getFooterRedirect()))
                                                            savePreference("starMainfooterredirect",footerInfo.getFooterRedirect());
                                                    }
                                                }

                                                matches.add(response.body().get(i));
                                            }
                                        }

                                    }
                                    // Notified once after the loop, so the rows change only after
                                    // the whole response has been filtered.
                                    matchAdapter.notifyDataSetChanged();
                                    stopRefresh(swipeRefresh);
                                    // Empty after filtering, for example when every item has
                                    // status "0", shows the empty text and animation.
                                    if (matches.size() == 0) {
                                        emptyText.setVisibility(View.VISIBLE);
                                        loadingAnimation.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyText.setVisibility(View.GONE);
                                        loadingAnimation.setVisibility(View.GONE);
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
                // Ticks run on the executor thread, so the offline state is shown on the main thread.
                Activity activity = getActivity();
                // If the fragment is detached, getActivity is null and this call throws; the outer
                // catch swallows it.
                activity.runOnUiThread(() -> {
                Toast.makeText(activity, "No network connection", Toast.LENGTH_SHORT).show();
                    emptyText.setVisibility(View.VISIBLE);
                    loadingAnimation.setVisibility(View.VISIBLE);
                    stopRefresh(swipeRefresh);
                });
                }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    /**
     * Writes only when the stored value differs: stored "a" with value "a" skips the write, while
     * stored "a" with value "b" writes "b". apply() updates memory at once and writes to disk in
     * the background.
     */
    public void savePreference(String key, String value) {
        if(preferences!=null) {
            if (TextUtils.isEmpty(preferences.getString(key, "")) || !preferences.getString(key, "").equals(value)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

}
