/*
 * Polls a live cricket feed once a second and writes the score, batsmen, run rates, session
 * figures, recent balls and chase target into the fragment's views. onCreateView and onResume
 * start a single-thread scheduled executor. Each tick hops to the main thread and calls
 * fetchMatchData, which enqueues a Retrofit request for HomeActivity.matchId and parses two JSON
 * strings from the first response element. onPause and onStop stop the executor, and onPause also
 * shuts down the text-to-speech engine that onResume creates. Between responses the class keeps
 * the last commentary (for the blink and speech in showRecentBalls), the last team image names and
 * a tick counter matched against an announcement tick.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.model.JsonDataHolder;
import com.jalnotec.app.model.JsonRunsHolder;
import com.jalnotec.app.model.JsonRunsPayload;
import com.jalnotec.app.model.MatchInfo;
import com.jalnotec.app.utility.CricketExpert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.ads.AdLoader;
import app.animation.ElasticInterpolator;
import app.imaging.ImageOptions;
import app.json.GsonParser;
import app.series.ResponseData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveLineFragment extends BaseFragment {
    /**
     * Its checked state is copied into speakerOn only on click. speakerOn starts false, so speech
     * stays off until the box is clicked, whatever the layout shows.
     */
    CheckBox speakerBox;
    Context context;
    SharedPreferences prefs;
    NestedScrollView scrollView;
    View rootView;
    LinearLayout layout6Balls, cardView, llTest, llODI, llAds;
    /**
     * Holds the last team image name handed to Glide, so an image is loaded again only when the
     * feed sends a different name.
     */
    String teamBImageUrl = "";
    String teamAImageUrl = "";
    TextToSpeech tts;
    /**
     * Last commentary text seen. The empty string means no response has been processed yet, so the
     * first one always counts as a change.
     */
    String previousBallState = "";
    String latestBallState = "";
    String statusText = "";
    /**
     * Set by fetchMatchData before it calls showRecentBalls, which reads it to decide between
     * blinking and speaking the commentary or clearing the animation.
     */
    boolean stateChanged;
    TextView commentaryText;
    TextView addContent, summaryText, lastWicket, strikerFours, nonStrikerFours,
            fifthBallText, sixthBallText, thirdBallText, fourthBallText,
            partnership, sessionRunsText, testRateB2, testRateB1, drawRateA,
            nonStrikerSixes, sessionBallsText, firstBallText, secondBallText,
            strikerSixes, oversLabel, ccRR, drawRateB, testRateA2, testRateA1,
            srOther, srStriker, testTeamA, testTeamB, rate, rate2,
            fav, sessionOverText, sessionText, sessionBText, rrText, strikerBatsman, scoreText,
            scoreOver, liveText, bowlerStatus, nonStrikerRuns, nonStrikerBalls, targetText;
    TextView teama;
    TextView strikerRuns;
    TextView batsmanText;
    TextView teamb;
    TextView strikerBalls;
    TextView scoreb;
    RelativeLayout mainLayout;
    SwipeRefreshLayout swipeRefresh;
    TextView scorebOver;
    String todayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    ImageView imgTeamA, imgTeamB;
    boolean speakerOn = false;
    int tickCount = 0;
    ScheduledExecutorService scheduler;
    ScheduledFuture<?> scheduledTask;
    /**
     * Loaded in bindViews and started on the commentary view only when a response brings new
     * commentary.
     */
    Animation blinkAnim;
    Animation bounceAnim;

    int retryLimit;

    /**
     * Starts polling only when the fragment is attached and the network is up. When offline it
     * shows a toast and starts nothing, and polling does not begin until a later onCreateView or
     * onResume call gets here again.
     */
    private synchronized void startScheduler() {
        retryLimit = 12;
        if (getActivity() != null) {
            if (isNetworkAvailable()) {
                // startScheduler is called from both onCreateView and onResume. This null check keeps a
                // single repeating task, and the synchronized method makes the check and the
                // creation one step. stopScheduler sets scheduler back to null so a later call
                // builds a fresh executor.
                if (scheduler == null) {
                    Log.e("mScheduler ", " CALLED ");
                    // A single-thread executor runs the ticks one after another. Each tick only
                    // posts a runnable, so the network call is not made on this thread.
                    scheduler = Executors.newSingleThreadScheduledExecutor();

                    // refreshes the match data every second
                    scheduledTask = scheduler.scheduleAtFixedRate(() -> postRefreshTick(),0, 1, TimeUnit.SECONDS);
                }
            } else {
                // No retry is scheduled here; the next attempt comes from the next lifecycle call
                // that reaches startScheduler.
                showLongToast("No internet! Please try again");
            }
        }
    }

    /**
     * Runs on the main thread. Any exception from fetchMatchData is caught here, and the scheduled
     * task itself only posts this runnable, so a failing refresh does not stop the ticks that
     * follow.
     */
    private void refreshOnTick() {
        try {
            // tickCount counts only the scheduler ticks that reach the main thread. A swipe
            // refresh calls fetchMatchData directly and does not add to it. Nothing in this class
            // resets it, so it keeps growing across stop and start of the scheduler.
            tickCount++;
            fetchMatchData();
        } catch (Exception e) {
            Log.e("sd", "");
        }
    }

    private void postRefreshTick() {
        if (getActivity() != null) {
            // The scheduled task runs on the executor thread, but the views can only be touched on
            // the main thread. When the fragment has no activity, the tick is skipped and
            // tickCount does not grow.
            getActivity().runOnUiThread(() -> refreshOnTick());
        }
    }


    /**
     * speakBall reads speakerOn, so unchecking the box silences commentary and announcements from
     * the next response on.
     */
    private void onSpeakerToggled(View v) {
        speakerOn = speakerBox.isChecked();
    }

    /**
     * Touching the outer scroll view lets parents intercept touches again, undoing what
     * onCommentaryTouched set. Returning false leaves the event to the scroll view.
     */
    private boolean onScrollTouched(View view, MotionEvent motionEvent) {
        commentaryText.getParent().requestDisallowInterceptTouchEvent(false);
        return false;

    }

    /**
     * While the commentary is touched its parent may not intercept, so a drag scrolls the
     * commentary text through its ScrollingMovementMethod instead of moving the outer
     * NestedScrollView. Returning false lets the TextView still handle the event.
     */
    private boolean onCommentaryTouched(View view, MotionEvent motionEvent) {
        commentaryText.getParent().requestDisallowInterceptTouchEvent(true);
        return false;

    }


    /**
     * Pull-to-refresh fetches once right away. The spinner is hidden by the stopRefresh calls in
     * fetchMatchData's offline branch and in its callback.
     */
    private void onSwipeRefresh() {
        fetchMatchData();
    }

    /**
     * Called asynchronously once the engine built in onResume finishes starting. UK English is set
     * unless startup reported ERROR.
     */
    private void onTtsInit(int status) {
        if (status != TextToSpeech.ERROR) {
            tts.setLanguage(Locale.UK);
        }
    }

    /**
     * Sends one request per call. With a tick every second several requests can be in flight at
     * once, and each callback writes the views in the order the responses arrive. When detached or
     * offline it only stops the spinner.
     */
    private void fetchMatchData() {
        try {
            if (getActivity() != null && isNetworkAvailable()) {
                HashMap<String, String> params = new HashMap<>();
                params.put("MatchId", "" + HomeActivity.matchId);
                // Retrofit on Android delivers enqueue callbacks on the main thread by default,
                // which is why the callback below sets views directly.
                getApiService(matchesPath).getLiveMatch(params).enqueue(new Callback<ArrayList<ResponseData>>() {
                    // Transport failures only stop the spinner; every view keeps the values from
                    // the last good response.
                    public void onFailure(Call<ArrayList<ResponseData>> call, Throwable t) {
                        stopRefresh(swipeRefresh);
                        Log.e("onFailure ", "" + t.getMessage());
                    }

                    public void onResponse(Call<ArrayList<ResponseData>> call, Response<ArrayList<ResponseData>> response) {
                        try {
                            if (response.code() == 200) {
                                // Only the first list element is read, and its jsondata field is
                                // itself a JSON string parsed a second time. An empty list throws
                                // here and lands in the catch below.
                                JsonDataHolder jsonScore = new GsonParser().fromJson(response.body().get(0).getJsondata(), JsonDataHolder.class);
                                // a malformed value ends in the catch below
                                Integer.parseInt(jsonScore.getJsondata().getMatchId());
                                // Nothing below runs unless both the score data and the session
                                // data are present. Otherwise only the refresh spinner is stopped.
                                if (response.body().get(0).getJsondata() != null && response.body().get(0).getJsonruns() != null) {
                                    MatchInfo model = jsonScore.getJsondata();
                                    // The second JSON string holds the rate, session and summary
                                    // figures written near the end of this callback.
                                    JsonRunsHolder jsonSession = new GsonParser().fromJson(response.body().get(0).getJsonruns(), JsonRunsHolder.class);

                                    JsonRunsPayload payload = jsonSession.getJsonruns();
                                    // Boundary counts are copied as strings with no parsing.
                                    strikerFours.setText(model.getStrikerFours());

                                    nonStrikerFours.setText(model.getNonStrikerFours());
                                    strikerSixes.setText(model.getStrikerSixes());
                                    nonStrikerSixes.setText(model.getNonStrikerSixes());


//                                set last wicket
                                    if (model.getLastWicket().equals("")) {
                                        lastWicket.setText(" -- ");
                                    } else {
                                        lastWicket.setText(model.getLastWicket());
                                    }

//                                set partnership
                                    if (model.getPartnership().equals("")) {
                                        partnership.setText(" -- ");
                                    } else {
                                        partnership.setText(model.getPartnership());
                                    }

                                    // The match type is compared without regard to case. In the
                                    // Test branch only llTest is shown and llODI's visibility is
                                    // left as it was.
                                    if (model.getMatchType().equalsIgnoreCase("Test")) {
                                        llTest.setVisibility(View.VISIBLE);

                                        testTeamA.setText(model.getTestTeamA());
                                        testTeamB.setText(model.getTestTeamB());
                                        testRateA1.setText(model.getTestTeamARate1());
                                        testRateA2.setText(model.getTestTeamARate2());
                                        testRateB1.setText(model.getTestTeamBRate1());
                                        testRateB2.setText(model.getTestTeamBRate2());
                                        drawRateA.setText(model.getDrawRateA());
                                        drawRateB.setText(model.getDrawRateB());

                                    } else {
                                        llTest.setVisibility(View.GONE);
                                        llODI.setVisibility(View.VISIBLE);

                                    }

                                    // Example: commentary "1", then "1", then "W" gives
                                    // stateChanged true, false, true, so only the first response
                                    // and the one bringing "W" make the commentary blink and be
                                    // spoken.
                                    if (previousBallState.equalsIgnoreCase("")) {
                                        stateChanged = true;
                                        previousBallState = model.getCommentary();
                                    } else {
                                        latestBallState = model.getCommentary();
                                        if (latestBallState.equalsIgnoreCase(previousBallState)) {
                                            stateChanged = false;
                                        } else {
                                            stateChanged = true;
                                            previousBallState = model.getCommentary();
                                        }
                                    }

                                    // The extra content view shows only when the feed sends
                                    // non-empty text, and it is hidden again otherwise.
                                    if (!TextUtils.isEmpty(model.getAddContent())) {
                                        addContent.setVisibility(View.VISIBLE);
                                        addContent.setText(model.getAddContent());
                                    } else {
                                        addContent.setVisibility(View.GONE);
                                    }

                                    if ((model.getCommentary().contains("break")
                                            || model.getCommentary().contains("time"))
                                            && !model.getRecentBalls().equalsIgnoreCase("------")
                                            && (model.getTargetBalls().equalsIgnoreCase("00"))) {
                                        Log.e("sd", "");
                                    }

                                    // Scores, overs and recent balls are updated only when the
                                    // commentary is non-empty, so an empty commentary leaves all
                                    // of them at their previous values.
                                    if (commentaryText.getText() != null && model.getCommentary().length() > 0) {
                                        scoreText.setText(model.getScoreA());
                                        // Traced example: scoreB "dls (245/6 (50 Ovr)" splits on
                                        // "(" into "dls ", "245/6 " and "50 Ovr)". scoreb shows
                                        // "245/6 " and scorebOver shows "50 Ovr".
                                        if (model.getScoreB().contains("dls") || model.getScoreB().contains("DLS")) {
                                            scoreb.setText(model.getScoreB().split("\\(")[1]);

                                            try {
                                                // If there is no second "(" the index throws, the
                                                // catch is empty and scorebOver keeps its previous
                                                // text.
                                                scorebOver.setText(model.getScoreB().split("\\(")[2].split("\\)")[0]);
                                            } catch (Exception e) {

                                            }

                                        } else {
                                            // Example: "180/4 (20 Ovr)" puts "180/4" in scoreb
                                            // and, from the text between the first "(" and ")",
                                            // "20 Ovr" in scorebOver. scoreb's text is parsed
                                            // again later for the target line.
                                            scoreb.setText(model.getScoreB().split(" ")[0]);
                                            try {
                                                if (model.getBowlerStatus().equalsIgnoreCase("0")) {
                                                    scorebOver.setText(model.getScoreB().split("\\(")[1].split("\\)")[0]);

                                                } else {
                                                    scorebOver.setText(model.getScoreB().split("\\(")[1].split("\\)")[0]);
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                        scoreOver.setText(model.getOvers());
                                        // The overs are trimmed for the label but copied untrimmed
                                        // into scoreOver.
                                        oversLabel.setText("Overs (" + model.getOvers().trim() + ")");
                                        // Must run after stateChanged is computed above, because
                                        // showRecentBalls uses it to choose between animating and
                                        // clearing.
                                        showRecentBalls(model);

                                    }


//                                show team images
                                    if (getActivity() != null && !TextUtils.isEmpty(model.getTeamAImage())
                                            && !model.getTeamAImage().equals(teamAImageUrl)) {
                                        // The cache is updated before the load starts, so a failed
                                        // load is not retried until the feed sends a different
                                        // name.
                                        teamAImageUrl = model.getTeamAImage();
                                        // Uses the activity captured as context in bindViews. The
                                        // placeholder and error drawable cover both the loading
                                        // time and a failed load.
                                        Glide.with(context)
                                                .load(teamImageBaseUrl + model.getTeamAImage())
                                                .apply(new ImageOptions().placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon))
                                                .into(imgTeamA);
                                    }
                                    // Unlike team A, there is no empty check here, only inequality
                                    // with the cached name.
                                    if (getActivity() != null &&
                                            !model.getTeamBImage().equals(teamBImageUrl)) {
                                        teamBImageUrl = model.getTeamBImage();
                                        Glide.with(context)
                                                .load(teamImageBaseUrl + model.getTeamBImage())
                                                .apply(new ImageOptions().placeholder(R.drawable.noti_icon).centerCrop().error(R.drawable.noti_icon))
                                                .into(imgTeamB);
                                    }

//                                get currentRR and requiredRR
                                    if (model.getRunRates().substring(0, (model.getRunRates().indexOf("|"))).contains("C.RR")) {
                                        // Only the part before the first "|" is read. For example,
                                        // "C.RR:8.50,R.RR:9.20|..." splits into ":8.50," and
                                        // ":9.20". currentRate becomes "8.50" and requiredRate becomes "9.20",
                                        // so the views show "C.RR(8.50)" and "RR(9.20)". If there
                                        // is no "|", substring(0, -1) throws in the check above
                                        // and the rest of the update is skipped.
                                        String rateParts[] = model.getRunRates().substring(0,
                                                (model.getRunRates().indexOf("|"))).split("C.RR")[1].split("R.RR");
                                        String currentRate = rateParts[0];
                                        String requiredRate = "0.0";
                                        // If there is no R.RR part, requiredRate keeps the current-rate
                                        // text with its ":" removed. It is copied before the comma
                                        // is stripped, so it may still contain ",".
                                        if (rateParts[0].contains(":")) {
                                            currentRate = currentRate.replace(":", "");
                                            requiredRate = currentRate;
                                            if (currentRate.contains(",")) {
                                                currentRate = currentRate.replace(",", "");
                                            }
                                        }

                                        // When an R.RR part exists the two views are set inside
                                        // this block. They are set again just below, after the "0
                                        // Ovr" check, so the later text is the one that stays.
                                        try {
                                            if (rateParts.length >= 2 && rateParts[1] != null) {
                                                if (rateParts[1].contains(":")) {
                                                    requiredRate = rateParts[1].replace(":", "");
                                                    try {
                                                        if (requiredRate.contains(",")) {
                                                            requiredRate = requiredRate.replace(",", "");
                                                        }
                                                    } catch (Exception e) {
                                                        Log.d("", "");
                                                    }
                                                }

                                                ccRR.setText("C.RR(" + currentRate.trim() + ")");
                                                rrText.setText("RR(" + requiredRate.trim() + ")");
                                            }
                                        } catch (Exception e) {
                                            Log.d("", "");
                                        }

                                        // Compares scorebOver as written earlier in this response
                                        // or kept from an earlier one. Example: "0 Ovr" shows
                                        // "RR(0.0)" whatever the feed sent.
                                        if (scorebOver.getText().toString().equals("0 Ovr")) {
                                            requiredRate = "0.0";
                                        }
                                        ccRR.setText("C.RR(" + currentRate.trim() + ")");
                                        rrText.setText("RR(" + requiredRate.trim() + ")");
                                    }


                                    // The batsmen text is split at the first "|". Example: "X|Y"
                                    // gives "X" to strikerBatsman and "Y" to batsmanText. Without
                                    // "|", substring(0, -1) throws and the rest of this response
                                    // is skipped.
                                    strikerBatsman.setText(model.getBatsmen().substring(0,
                                            (model.getBatsmen().indexOf("|"))));
                                    batsmanText.setText(model.getBatsmen().substring((model.getBatsmen().indexOf("|")) + 1));

                                    // Runs come before the first "|" and balls after it, in the
                                    // same comma order.
                                    String runs = model.getRunsAndBalls().substring(0, (model.getRunsAndBalls().indexOf("|")));
                                    if (runs != null && runs.length() > 0) {
                                        // For example, RunsAndBalls "34,12|20,9" puts 34 in
                                        // nonStrikerRuns and 12 in strikerRuns. A part with no
                                        // comma leaves strikerRuns as it was.
                                        String runParts[] = runs.split(",");

                                        if (runParts.length > 0) {
                                            if (runParts[0] != null) {
                                                nonStrikerRuns.setText(runParts[0]);
                                            }
                                            if (runParts.length > 1) {
                                                strikerRuns.setText(runParts[1]);
                                            }
                                            // The batting card is shown whenever the runs part is
                                            // non-empty, since a split always returns at least one
                                            // element.
                                            cardView.setVisibility(View.VISIBLE);
                                        } else {
                                            cardView.setVisibility(View.GONE);
                                        }
                                    }

                                    // Example: "34,12|20,9" gives "20,9", putting 20 in
                                    // nonStrikerBalls and 9 in strikerBalls. A part with no comma
                                    // leaves strikerBalls unchanged.
                                    String ball = model.getRunsAndBalls().substring((model.getRunsAndBalls().indexOf("|")) + 1);
                                    if (ball != null && ball.length() > 0) {
                                        String ballParts[] = ball.split(",");
                                        if (ballParts.length > 0) {
                                            if (ballParts[0] != null) {
                                                nonStrikerBalls.setText(ball.split(",")[0]);
                                            }
                                            if (ballParts.length > 1) {
                                                strikerBalls.setText(ball.split(",")[1]);
                                            }

                                        }
                                    }

                                    // Strike rates are read back from the view texts, so a figure
                                    // missing from this response is filled from an earlier one.
                                    // Example: 12 runs off 9 balls is 133.33, cut to 133 and shown
                                    // as "133.0". Zero balls with zero runs gives NaN, cast to 0,
                                    // and shows "0.0".
                                    try {
                                        if (!TextUtils.isEmpty(strikerRuns.getText()) && !TextUtils.isEmpty(strikerBalls.getText())) {
                                            int runsScored = Integer.parseInt(strikerRuns.getText().toString().trim());
                                            int ballsFaced = Integer.parseInt(strikerBalls.getText().toString().trim());
                                            double exactRate = ((double) runsScored / (double) ballsFaced) * 100;
                                            double strikeRate = (int) exactRate;
                                            Log.e(" Strike rate ", strikeRate + "");
                                            srStriker.setText("" + strikeRate);
                                        }

                                        if (!TextUtils.isEmpty(nonStrikerRuns.getText()) && !TextUtils.isEmpty(nonStrikerBalls.getText())) {
                                            double runsScored = Integer.parseInt(nonStrikerRuns.getText().toString().trim());
                                            double ballsFaced = Integer.parseInt(nonStrikerBalls.getText().toString().trim());
                                            double exactRate = (runsScored / ballsFaced) * 100;
                                            double strikeRate = (int) exactRate;
                                            srOther.setText("" + strikeRate);
                                        }
                                    } catch (Exception e) {
                                        // A non-numeric figure resets both strike rates to "0.0",
                                        // even one already computed in this pass.
                                        srOther.setText("0.0");
                                        srStriker.setText("0.0");
                                    }


                                    // A bowlerStatus of "0" leaves the previous text in place
                                    // instead of showing the zero.
                                    if (model.getBowlerStatus() != null && !model.getBowlerStatus().equals("0")) {
                                        bowlerStatus.setText(model.getBowlerStatus());
                                    }

                                    // Null, "" and "0" hide the target line. "00" leaves its
                                    // visibility and text as they were, and any other value
                                    // computes the chase.
                                    if (model.getTargetBalls() == null) {
                                        targetText.setVisibility(View.GONE);
                                        targetText.setText("-");
                                    } else {
                                        if (model.getTargetBalls().equalsIgnoreCase("")) {
                                            targetText.setVisibility(View.GONE);
                                        } else {
                                            if (model.getTargetBalls().equalsIgnoreCase("0")) {
                                                targetText.setVisibility(View.GONE);
                                            } else {
                                                if (!model.getTargetBalls().equalsIgnoreCase("00")) {
                                                    targetText.setVisibility(View.VISIBLE);
                                                    try {
                                                        // Traced example: scoreb "180/4", score "95/2",
                                                        // targetBalls "120", overs "10.3" give 180-95+1 = 86
                                                        // runs and 120-(10*6+3) = 57 balls, shown as " Need
                                                        // 86 runs in 57 Balls". Overs without "." throw, and
                                                        // the old text stays.
                                                        int scoreBRuns = Integer.parseInt(scoreb.getText().toString().substring(0, scoreb.getText().toString().indexOf("/")));
                                                        int scoreARuns = Integer.parseInt(scoreText.getText().toString().substring(0, scoreText.getText().toString().indexOf("/")));
                                                        int targetBalls = Integer.parseInt(model.getTargetBalls());
                                                        int completedOvers = Integer.parseInt(model.getOvers().toString().substring(0, model.getOvers().toString().indexOf(".")));
                                                        int ballsInOver = Integer.parseInt(model.getOvers().toString().substring(model.getOvers().toString().indexOf(".") + 1));


                                                        int runNeeded = (scoreBRuns - (scoreARuns)) + 1;
                                                        int ballLeft = targetBalls - ((completedOvers * 6) + (ballsInOver));
                                                        targetText.setText(" Need " + runNeeded + " runs in " + ballLeft + " Balls");
                                                    } catch (Exception e) {
                                                        Log.d("", "");
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // These come from the second JSON string and are copied
                                    // unchanged.
                                    rate2.setText(payload.getRate2());
                                    rate.setText(payload.getRate());
                                    sessionText.setText(payload.getSession());
                                    sessionBText.setText(payload.getSessionB());
                                    sessionOverText.setText(payload.getSessionOver());
                                    fav.setText(payload.getFavourite());

//                                set summary
                                    summaryText.setText(payload.getSummary()
                                            .trim()
                                            .replace("PLZ RATE US 5 STARS", " ")
                                            .replace("*****", " ")
                                            .replace("Share This App and Rate us on Playstore", " "));


//                                set session runs and balls
                                    sessionRunsText.setText(payload.getSessionRuns());
                                    // Like the other session figures, copied as the feed sends
                                    // them.
                                    sessionBallsText.setText(payload.getSessionBalls());

                                    // "0" hides both the six-ball row and the live label, and any
                                    // other value shows them. A null value would throw here,
                                    // unlike the null-checked bowlerStatus test above.
                                    if (model.getBowlerStatus().equalsIgnoreCase("0")) {
                                        layout6Balls.setVisibility(View.GONE);
                                        liveText.setVisibility(View.GONE);
                                    } else {
                                        layout6Balls.setVisibility(View.VISIBLE);
                                        liveText.setVisibility(View.VISIBLE);
                                    }

                                    if (model.getAnnouncementFlag() != null) {
                                        if (model.getAnnouncementFlag().trim().equals("1")) {
                                            // The announcement is spoken only on the response
                                            // whose tick number equals tickCount. Because
                                            // tickCount moves on by one each second, a tick value
                                            // that has already passed never matches again. A
                                            // non-numeric tick throws into the catch below, which
                                            // also skips the footer preferences and stops the
                                            // refresh spinner.
                                            if (tickCount == Integer.parseInt(model.getAnnouncementTick().trim())) {
                                                if (!TextUtils.isEmpty(model.getAnnouncementMessage()) && !TextUtils.isEmpty(model.getAnnouncementTitle())) {
                                                    speakBall(model.getAnnouncementTitle().trim() + " " + model.getAnnouncementMessage().trim());
                                                }
                                            }
                                        }
                                    }

                                    // Each footer value is stored only when non-empty, and
                                    // saveStringPref skips the write when the stored value already
                                    // matches.
                                    if (!TextUtils.isEmpty(model.getFooter())) {
                                        saveStringPref("starMainfooter", model.getFooter());
                                    }
                                    if (!TextUtils.isEmpty(model.getFooterUrl())) {
                                        saveStringPref("starMainfooterurl", model.getFooterUrl());
                                    }
                                    if (!TextUtils.isEmpty(model.getFooterRedirect())) {
                                        saveStringPref("starMainfooterredirect", model.getFooterRedirect());
                                    }

                                    // The spinner is stopped only after every view is written, so
                                    // a pull-to-refresh ends once the screen is up to date.
                                    stopRefresh(swipeRefresh);
                                } else {
                                    // One of the two JSON strings was missing, so nothing is shown
                                    // from this response.
                                    stopRefresh(swipeRefresh);
                                }
                            } else {
                                // Non-200 responses show the error toast and leave every view
                                // unchanged.
                                showShortToast(context, getString(R.string.api_error));
                            }
                        } catch (Exception e) {
                            // Any parse or format failure above ends the update at that point, so
                            // views already written keep their new values and the rest keep their
                            // old ones.
                            Log.e("asaasasasas", e.getMessage());
                            stopRefresh(swipeRefresh);
                        }

                    }
                });

            } else {
                // Detached or offline: no request is sent and only the spinner is stopped.
                stopRefresh(swipeRefresh);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }


    /**
     * Must run before the first fetch, because the callback writes into every field assigned here.
     * It also sets context, which Glide and the error toast use.
     */
    private void bindViews(View v) {
        llAds = v.findViewById(R.id.llAds);
        llTest = v.findViewById(R.id.llTest);
        llODI = v.findViewById(R.id.llODI);

        testTeamA = v.findViewById(R.id.TestTeamA);
        testTeamB = v.findViewById(R.id.TestTeamB);
        testRateA1 = v.findViewById(R.id.TestTeamARate1);
        testRateA2 = v.findViewById(R.id.TestTeamARate2);
        testRateB1 = v.findViewById(R.id.TestTeamBRate1);
        testRateB2 = v.findViewById(R.id.TestTeamBRate2);
        drawRateA = v.findViewById(R.id.drawRateA);
        drawRateB = v.findViewById(R.id.drawRateB);
        strikerFours = v.findViewById(R.id.striker4s);
        nonStrikerFours = v.findViewById(R.id.nonstriker4s);
        strikerSixes = v.findViewById(R.id.strikerSix);
        nonStrikerSixes = v.findViewById(R.id.nonstrikerSix);
        // The activity is kept in context for later Glide loads and toasts.
        context = getActivity();
        mainLayout = v.findViewById(R.id.mainLLLy);
        speakerBox = v.findViewById(R.id.Speaker);
        rrText = v.findViewById(R.id.RRR);
        scrollView = v.findViewById(R.id.scrollView);
        summaryText = v.findViewById(R.id.summary);
        srStriker = v.findViewById(R.id.srStriker);
        srOther = v.findViewById(R.id.srOther);
        addContent = v.findViewById(R.id.addContent);
        teama = v.findViewById(R.id.teama);
        teamb = v.findViewById(R.id.teamb);
        oversLabel = v.findViewById(R.id.overs);
        ccRR = v.findViewById(R.id.ccRR);
        scoreText = v.findViewById(R.id.score);
        scoreb = v.findViewById(R.id.scoreb);
        scorebOver = v.findViewById(R.id.scorebOver);
        scoreOver = v.findViewById(R.id.scoreOver);
        liveText = v.findViewById(R.id.liveTxt);
        rate = v.findViewById(R.id.rate);
        rate2 = v.findViewById(R.id.rate2);
        fav = v.findViewById(R.id.fav);
        sessionOverText = v.findViewById(R.id.sessionover);
        sessionText = v.findViewById(R.id.session);
        sessionBText = v.findViewById(R.id.sessionb);
        sessionRunsText = v.findViewById(R.id.sessionrunx);
        sessionBallsText = v.findViewById(R.id.sessionballx);
        bowlerStatus = v.findViewById(R.id.bowlerstatus);
        partnership = v.findViewById(R.id.partnership);
        lastWicket = v.findViewById(R.id.lastwicket);
        strikerBatsman = v.findViewById(R.id.strikerbatsman);
        batsmanText = v.findViewById(R.id.batsman);
        strikerRuns = v.findViewById(R.id.strikerruns);
        strikerBalls = v.findViewById(R.id.strikerballs);
        nonStrikerRuns = v.findViewById(R.id.nonstrikerruns);
        nonStrikerBalls = v.findViewById(R.id.nonstrikerballs);
        layout6Balls = v.findViewById(R.id.layout6Balls);
        targetText = v.findViewById(R.id.target);
        swipeRefresh = v.findViewById(R.id.swipeRefreshLayout);
        firstBallText = v.findViewById(R.id.textFirstballScore);
        secondBallText = v.findViewById(R.id.textSecondballScore);
        thirdBallText = v.findViewById(R.id.textThirdballScore);
        fourthBallText = v.findViewById(R.id.textFourthballScore);
        fifthBallText = v.findViewById(R.id.textFifthballScore);
        sixthBallText = v.findViewById(R.id.textSixthballScore);
        imgTeamA = v.findViewById(R.id.img_teamA);
        imgTeamB = v.findViewById(R.id.img_teamB);
        cardView = v.findViewById(R.id.card_view2222);

        commentaryText = v.findViewById(R.id.textView99);
        // Lets the commentary text scroll inside its own bounds, which the two touch listeners
        // below depend on to share drags with the outer scroll view.
        commentaryText.setMovementMethod(new ScrollingMovementMethod());

        // Clicks copy the box's state into speakerOn for speakBall to read.
        speakerBox.setOnClickListener(view -> onSpeakerToggled(view));
        scrollView.setOnTouchListener((view, motionEvent) -> onScrollTouched(view, motionEvent));
        commentaryText.setOnTouchListener((view, motionEvent) -> onCommentaryTouched(view, motionEvent));

        bounceAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        // Used by showRecentBalls, which gives it an ElasticInterpolator each time the commentary
        // changes.
        blinkAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        // Pull-to-refresh calls fetchMatchData directly, outside the one-second schedule.
        swipeRefresh.setOnRefreshListener(() -> onSwipeRefresh());
        swipeRefresh.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorAccent,
                R.color.colorPrimary);
    }

    /**
     * cancel(true) interrupts a tick that is running, and shutdownNow stops the executor. Setting
     * scheduler to null lets the next startScheduler build a new one. onPause and onStop both call
     * this, and the second call finds null and does nothing.
     */
    private void stopScheduler() {
        if (scheduler != null) {
            scheduledTask.cancel(true);
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Does nothing unless the speaker box is checked. Every speak call uses QUEUE_FLUSH, which
     * drops speech still queued, so each call replaces whatever was being said.
     */
    private void speakBall(String msg) {
        try {
            if (speakerOn) {
                String spokenText = msg;
                // Traced examples: "4" becomes "4 run", skips the check below and is spoken as "4
                // run "; "2" stays "2" and is spoken as "2 ".
                if (msg.equalsIgnoreCase("4")) {
                    spokenText = "4 run";
                } else if (msg.equalsIgnoreCase("6")) {
                    spokenText = "6 run";
                }
                if (!msg.equalsIgnoreCase("0") && !msg.equalsIgnoreCase("1")
                        && !msg.equalsIgnoreCase("2") && !msg.equalsIgnoreCase("3")
                        && !msg.equalsIgnoreCase("4") && !msg.equalsIgnoreCase("5")
                        && !msg.equalsIgnoreCase("6")) {
                    tts.speak(spokenText + " run", TextToSpeech.QUEUE_FLUSH, null);
                }
                tts.speak(spokenText + " ", TextToSpeech.QUEUE_FLUSH, null);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    /**
     * Polling stops and the speech engine is released while the fragment is not in the foreground.
     * onResume starts both again.
     */
    @Override
    public void onPause() {
        stopScheduler();
        if (tts != null) {
            tts.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Ticks post their work to the main thread, so none can run before this method returns and
        // tts is assigned below.
        startScheduler();
        // A new engine is built on every resume, because onPause shut the previous one down.
        tts = new TextToSpeech(getActivity(), status -> onTtsInit(status));
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling. onResume starts it again through startScheduler.
        stopScheduler();
    }

    /**
     * Writes when the stored value is empty or differs from value, so in effect it writes only
     * when they differ. apply saves in the background. With no preferences set, it does nothing.
     */
    public void saveStringPref(String key, String value) {
        if (prefs != null) {
            if (TextUtils.isEmpty(prefs.getString(key, ""))) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.apply();
            } else {
                if (!prefs.getString(key, "").equals(value)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(key, value);
                    editor.apply();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_line_fever, container, false);
        // prefs is set before any response can reach saveStringPref; until then footer values
        // would be dropped.
        prefs = CricketExpert.getInstance().getPreferences();
        bindViews(rootView);
        // The native ad is placed in the native_frame view of this layout.
        AdLoader.loadNativeAd(rootView.findViewById(R.id.native_frame), getActivity());
        // Polling starts only after bindViews, so the first response finds every view in place.
        startScheduler();
        return rootView;
    }

    /**
     * Writes the commentary, team names and up to six recent-ball chips, then runs the change
     * effects. Example: "1-4-W-0-wb-6" fills six chips with "1", "4", "w", "0", "wb" and "6" and
     * their matching backgrounds.
     */
    public void showRecentBalls(MatchInfo model) {
        String latestBall = model.getCommentary();
        // Each "4-4-4" becomes "4" and each "6-6-6" becomes "6" in the shown text; speech below
        // uses the raw commentary.
        commentaryText.setText(latestBall.replace("4-4-4", "4").replace("6-6-6", "6"));
        teama.setText(model.getTeamA());
        teamb.setText(model.getTeamB());
        String recentBalls[];

        // A null value makes both tests false and skips the chips. An empty string passes and
        // splits into one empty element, which blanks the first chip with the ball_two background.
        if (model.getRecentBalls() != null || !TextUtils.isEmpty(model.getRecentBalls())) {
            recentBalls = model.getRecentBalls().split("-");
            Log.e("aaaaaaaaaaa", model.getRecentBalls().toString());

            if (recentBalls.length > 0) {
                // Lower-casing lets "W" and "WB" match "w" and "wb". Any value other than 6, 4, w,
                // wb or n gets ball_two.
                firstBallText.setText(recentBalls[0].toLowerCase());
                if (recentBalls[0].toLowerCase().equals("6")) {
                    firstBallText.setBackgroundResource(R.drawable.ball_three);
                } else if (recentBalls[0].toLowerCase().equals("4")) {
                    firstBallText.setBackgroundResource(R.drawable.ball_blue);

                } else if (recentBalls[0].toLowerCase().equals("w")) {
                    firstBallText.setBackgroundResource(R.drawable.ball_four);

                } else if (recentBalls[0].toLowerCase().equals("wb")) {
                    firstBallText.setBackgroundResource(R.drawable.ball_purple);

                } else if (recentBalls[0].toLowerCase().equals("n")) {
                    firstBallText.setBackgroundResource(R.drawable.ball_yello);

                } else {
                    firstBallText.setBackgroundResource(R.drawable.ball_two);

                }


                // Chips beyond the number of split parts are not touched, so they keep text and
                // backgrounds from an earlier over.
                if (recentBalls.length > 1) {
                    secondBallText.setText(recentBalls[1].toLowerCase());
                    if (recentBalls[1].toLowerCase().equals("6")) {
                        secondBallText.setBackgroundResource(R.drawable.ball_three);
                    } else if (recentBalls[1].toLowerCase().equals("4")) {
                        secondBallText.setBackgroundResource(R.drawable.ball_blue);

                    } else if (recentBalls[1].toLowerCase().equals("w")) {
                        secondBallText.setBackgroundResource(R.drawable.ball_four);

                    } else if (recentBalls[1].toLowerCase().equals("wb")) {
                        secondBallText.setBackgroundResource(R.drawable.ball_purple);

                    } else if (recentBalls[1].toLowerCase().equals("n")) {
                        secondBallText.setBackgroundResource(R.drawable.ball_yello);

                    } else {
                        secondBallText.setBackgroundResource(R.drawable.ball_two);

                    }
                }
                // Same background mapping as the first chip, applied to the third part.
                if (recentBalls.length > 2) {
                    thirdBallText.setText(recentBalls[2].toLowerCase());
                    if (recentBalls[2].toLowerCase().equals("6")) {
                        thirdBallText.setBackgroundResource(R.drawable.ball_three);

                    } else if (recentBalls[2].toLowerCase().equals("4")) {
                        thirdBallText.setBackgroundResource(R.drawable.ball_blue);

                    } else if (recentBalls[2].toLowerCase().equals("w")) {
                        thirdBallText.setBackgroundResource(R.drawable.ball_four);

                    } else if (recentBalls[2].toLowerCase().equals("wb")) {
                        thirdBallText.setBackgroundResource(R.drawable.ball_purple);

                    } else if (recentBalls[2].toLowerCase().equals("n")) {
                        thirdBallText.setBackgroundResource(R.drawable.ball_yello);

                    } else {
                        thirdBallText.setBackgroundResource(R.drawable.ball_two);

                    }
                }
                // Same background mapping, applied to the fourth part.
                if (recentBalls.length > 3) {
                    fourthBallText.setText(recentBalls[3].toLowerCase());
                    if (recentBalls[3].toLowerCase().equals("6")) {
                        fourthBallText.setBackgroundResource(R.drawable.ball_three);

                    } else if (recentBalls[3].toLowerCase().equals("4")) {
                        fourthBallText.setBackgroundResource(R.drawable.ball_blue);

                    } else if (recentBalls[3].toLowerCase().equals("w")) {
                        fourthBallText.setBackgroundResource(R.drawable.ball_four);

                    } else if (recentBalls[3].toLowerCase().equals("wb")) {
                        fourthBallText.setBackgroundResource(R.drawable.ball_purple);

                    } else if (recentBalls[3].toLowerCase().equals("n")) {
                        fourthBallText.setBackgroundResource(R.drawable.ball_yello);

                    } else {
                        fourthBallText.setBackgroundResource(R.drawable.ball_two);

                    }
                }
                // Same background mapping, applied to the fifth part.
                if (recentBalls.length > 4) {
                    fifthBallText.setText(recentBalls[4].toLowerCase());
                    if (recentBalls[4].toLowerCase().equals("6")) {
                        fifthBallText.setBackgroundResource(R.drawable.ball_three);

                    } else if (recentBalls[4].toLowerCase().equals("4")) {
                        fifthBallText.setBackgroundResource(R.drawable.ball_blue);

                    } else if (recentBalls[4].toLowerCase().equals("w")) {
                        fifthBallText.setBackgroundResource(R.drawable.ball_four);

                    } else if (recentBalls[4].toLowerCase().equals("wb")) {
                        fifthBallText.setBackgroundResource(R.drawable.ball_purple);

                    } else if (recentBalls[4].toLowerCase().equals("n")) {
                        fifthBallText.setBackgroundResource(R.drawable.ball_yello);

                    } else
                        fifthBallText.setBackgroundResource(R.drawable.ball_two);

                }
                // Same background mapping, applied to the sixth part; any parts after the sixth
                // are ignored.
                if (recentBalls.length > 5) {
                    sixthBallText.setText(recentBalls[5].toLowerCase());
                    if (recentBalls[5].toLowerCase().equals("6")) {
                        sixthBallText.setBackgroundResource(R.drawable.ball_three);

                    } else if (recentBalls[5].toLowerCase().equals("4")) {
                        sixthBallText.setBackgroundResource(R.drawable.ball_blue);

                    } else if (recentBalls[5].toLowerCase().equals("w")) {
                        sixthBallText.setBackgroundResource(R.drawable.ball_four);

                    } else if (recentBalls[5].toLowerCase().equals("wb")) {
                        sixthBallText.setBackgroundResource(R.drawable.ball_purple);

                    } else if (recentBalls[5].toLowerCase().equals("n")) {
                        sixthBallText.setBackgroundResource(R.drawable.ball_yello);

                    } else
                        sixthBallText.setBackgroundResource(R.drawable.ball_two);
                }
            }
        }

        // A changed commentary restarts the blink with an elastic interpolator and is spoken.
        // Speech here depends on blinkAnim having loaded, and an unchanged commentary clears any
        // blink still running.
        if (stateChanged) {
            if (blinkAnim != null) {
                ElasticInterpolator interpolator = new ElasticInterpolator(0.1, 15);
                blinkAnim.setInterpolator(interpolator);
                commentaryText.startAnimation(blinkAnim);
                speakBall(model.getCommentary());
            }
        } else {
            if (blinkAnim != null) {
//                remove text animation
                commentaryText.clearAnimation();
            }
        }
    }

    /**
     * Adds nothing beyond the superclass; the scheduler and speech engine are already released in
     * onPause and onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
