/*
 * Shows a live cricket match screen with scores, batsmen, run rates, recent balls, commentary and
 * rate and session values, polling a match endpoint once a second while the fragment is started. A
 * single-thread scheduler posts each tick to the UI thread, where loadMatchData sends a Retrofit
 * request for HomeActivity.matchId; swipe-to-refresh sends the same request without counting a
 * tick. The first element of the response carries two JSON strings that Gson parses into match
 * details and a rates and summary payload, which are unpacked into many views. Commentary is
 * compared across responses to drive a blink animation and optional text-to-speech, and footer
 * values are cached in shared preferences.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.series.ResponseData;
import app.ads.AdLoader;
import app.animation.ElasticInterpolator;

/**
 * Relies on helpers it inherits rather than defines: isNetworkAvailable, showLongToast,
 * showShortToast, getApiService, stopRefresh and showPopupAdOnUiThread, plus the matchesPath and
 * teamImageBaseUrl values. The view fields below are filled by bindViews and written from
 * UI-thread code; scheduled ticks move to that thread before touching them.
 */
public class NavigationOddsFragment extends BaseFragment {

    TextView score, scoreB, scoreBOver, scoreOver;

    TextView rate, rate2, fav, session, sessionOver, sessionB, sessionRunX, teamA, teamB;

    TextView strikerBatsman, batsman, strikerRuns, strikerBalls, nonstrikerRuns, nonstrikerBalls;

    /**
     * cardView is the batsmen card, hidden only when the runs part of RunsAndBalls splits to
     * nothing.
     */
    LinearLayout layout6Balls,cardView;

    TextView overs, ccRR, rrrText, target, sessionBallX, partnership, lastWicket;

    TextView bowlerStatus, textFirstballScore, textSecondballScore, textThirdballScore, textFourthballScore, textFifthballScore, textSixthballScore;

    SwipeRefreshLayout swipeRefreshLayout;

    ImageView teamAImage, teamBImage;

    TextView liveTxt, srStriker, srOther, addContent;

    /**
     * Replaced on each onStart and shut down in onStop and onDestroy.
     */
    TextToSpeech speech;

    LinearLayout adsLayout;

    /**
     * commentaryChanged is recomputed by each rendered response and read by updateRecentBalls to
     * choose between blinking and speaking or clearing the animation. speakerEnabled mirrors the
     * checkbox. Both start false, so nothing is spoken until the box is ticked.
     */
    boolean commentaryChanged, speakerEnabled = false;

    /**
     * Counts scheduled ticks only, because onSwipeRefresh bypasses refreshScores. It is compared
     * with the server's AnnouncementTick to pick the one tick that shows the popup.
     */
    int refreshCount = 0;

    /**
     * The two URL fields hold the last team image names sent to Glide, so the one-second poll only
     * loads an image again when the server sends a different name. Both start empty.
     */
    String pendingTitle = "", teamAImageUrl = "", teamBImageUrl = "";

    String todayDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());

    /**
     * Non-null exactly while polling runs. startScheduler tests it so it never builds a second
     * executor, and stopScheduler resets it to null so polling can start again.
     */
    ScheduledExecutorService scheduler;

    ScheduledFuture<?> scheduledTask;

    Animation bounceAnimation, blinkAnimation;

    LinearLayout testLayout, odiLayout;

    TextView testTeamA, testTeamB, testTeamARate1, testTeamARate2, testTeamBRate1, testTeamBRate2, drawRateA, drawRateB;

    TextView striker4s, nonstriker4s, strikerSix, nonstrikerSix;

    RelativeLayout mainLayout;

    Context context;

    CheckBox speakerCheckBox;

    TextView commentaryText, summary;

    NestedScrollView scrollView;

    /**
     * lastCommentary holds the last commentary seen, and newCommentary holds the latest one to
     * compare with it case-insensitively. An empty lastCommentary means no commentary has been
     * recorded yet.
     */
    String newCommentary = "", lastCommentary = "";

    View rootView;

    /**
     * Set in onCreateView from the app-wide instance. saveStringPreference does nothing while it
     * is null.
     */
    SharedPreferences preferences;

    int maxRetries;

    /**
     * Called from both onCreateView and onStart, and the null check on scheduler turns the later
     * call into a no-op while polling already runs. Without network it toasts and returns, so
     * polling waits until this is called again, in practice by the next onStart. The first tick
     * fires with zero delay and then once a second on the executor thread. Because the method is
     * synchronized, two concurrent callers cannot both see a null scheduler and create two
     * executors.
     */
    private synchronized void startScheduler() {
        maxRetries = 12;
        if (getActivity() == null) {
            return;
        }
        if (isNetworkAvailable()) {
        } else {
            showLongToast("No internet! Please try again");
            return;
        }
        if (scheduler == null) {
            Log.e("mScheduler ", " CALLED ");
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduledTask = scheduler.scheduleAtFixedRate(() -> postRefresh(), 0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Runs on the UI thread via postRefresh. The count rises before the request is built, so the
     * first tick sends with refreshCount 1. Any exception is logged, and the next tick proceeds as
     * usual.
     */
    private void refreshScores() {
        try {
            refreshCount++;
            loadMatchData();
        } catch (Exception e) {
            Log.e("sd", "");
        }
    }

    /**
     * Runs on the scheduler thread. Views may only be touched on the UI thread, so the work is
     * posted there. When the fragment has no activity the tick is dropped, and refreshCount does
     * not advance.
     */
    private void postRefresh() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refreshScores);
        }
    }

    /**
     * Reads the checkbox after each click. speakScore checks this flag, so unticking stops new
     * speech but makes no call to stop an utterance already playing.
     */
    private void onSpeakerToggled(View view) {
        speakerEnabled = speakerCheckBox.isChecked();
    }

    /**
     * Touching the outer scroll view lets it intercept gestures again, undoing onCommentaryTouch.
     * Returning false leaves the event to the view's normal handling.
     */
    private boolean onScrollViewTouch(View view, MotionEvent event) {
        commentaryText.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }

    /**
     * While a finger is on the commentary text, the parent is asked not to take the gesture, so
     * the text's ScrollingMovementMethod scrolls it instead of the NestedScrollView. Returning
     * false keeps normal touch handling.
     */
    private boolean onCommentaryTouch(View view, MotionEvent event) {
        commentaryText.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }

    /**
     * Pull-to-refresh sends the same request as a tick but leaves refreshCount unchanged, so it
     * can never trigger the announcement popup. The spinner is stopped by the response or failure
     * handler.
     */
    private void onSwipeRefresh() {
        loadMatchData();
    }

    /**
     * Callback from the TextToSpeech built in onStart. British English is set only when
     * initialisation did not report ERROR.
     */
    private void onSpeechInit(int status) {
        if (status != TextToSpeech.ERROR) {
            speech.setLanguage(Locale.UK);
        }
    }

    /**
     * Builds and enqueues the request asynchronously. All view updates happen in onResponse, which
     * Retrofit on Android delivers on the main thread. Each tick sends a new request whether or
     * not the previous one has answered, so responses can overlap, and the last one to arrive
     * leaves its values on screen. Without network, only the swipe spinner is stopped.
     */
    private void loadMatchData() {
        try {
            if (getActivity() == null) {
                return;
            }
            if (!isNetworkAvailable()) {
                stopRefresh(swipeRefreshLayout);
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // The id is read from HomeActivity's static field on every call, so a change there
            // takes effect on the next tick.
            params.put("MatchId", "" + HomeActivity.matchId);
            Call<ArrayList<ResponseData>> responseDataCall = getApiService(BaseFragment.matchesPath).fetchMatchData(params);

            responseDataCall.enqueue(new Callback<ArrayList<ResponseData>>() {
                @Override
                public void onResponse(Call<ArrayList<ResponseData>> call, Response<ArrayList<ResponseData>> response) {
                    try {
                        if (response.code() == 200) {
                            MatchInfo matchInfo;
                            JsonRunsPayload jsonRunsPayload;
                            // Only the first element of the body is used. Its jsondata string is
                            // parsed before the null check below, and Gson returns null for a null
                            // string. An empty list throws here, and the outer catch then logs the
                            // error and stops the spinner.
                            JsonDataHolder jsonDataHolder = new Gson().fromJson(response.body().get(0).getJsondata(), JsonDataHolder.class);
                            // A missing or non-numeric MatchId inside jsondata throws here, and
                            // the whole render is abandoned through the outer catch.
                            int matchId = jsonDataHolder == null ? 0 : Integer.parseInt(jsonDataHolder.getJsondata().getMatchId());
                            // Both JSON strings must be present. Otherwise control falls through
                            // to the block that only stops the spinner and may show the ads.
                            if (response.body().get(0).getJsondata() != null) {
                                if (response.body().get(0).getJsonruns() != null) {
                                    matchInfo = jsonDataHolder.getJsondata();
                                    JsonRunsHolder jsonRunsHolder = new Gson().fromJson(response.body().get(0).getJsonruns(), JsonRunsHolder.class);
                                    // jsonRunsPayload supplies the rate, session and summary
                                    // values set near the end of the render.
                                    jsonRunsPayload = jsonRunsHolder.getJsonruns();

                                    striker4s.setText(matchInfo.getStrikerFours());
                                    nonstriker4s.setText(matchInfo.getNonStrikerFours());
                                    strikerSix.setText(matchInfo.getStrikerSixes());
                                    nonstrikerSix.setText(matchInfo.getNonStrikerSixes());

                                    // An empty last wicket or partnership is shown as " -- "
                                    // instead of a blank.
                                    if (matchInfo.getLastWicket().equals("")) {
                                        lastWicket.setText(" -- ");
                                    } else {
                                        lastWicket.setText(matchInfo.getLastWicket());
                                    }

                                    if (matchInfo.getPartnership().equals("")) {
                                        partnership.setText(" -- ");
                                    } else {
                                        partnership.setText(matchInfo.getPartnership());
                                    }

                                    // The match type is compared case-insensitively, so "TEST"
                                    // also selects the Test layout with two rates per team and the
                                    // draw rates. Any other type shows the ODI layout and leaves
                                    // the Test views untouched.
                                    if (matchInfo.getMatchType().equalsIgnoreCase("Test")) {
                                        odiLayout.setVisibility(View.GONE);
                                        testLayout.setVisibility(View.VISIBLE);
                                        testTeamA.setText(matchInfo.getTestTeamA());
                                        testTeamB.setText(matchInfo.getTestTeamB());
                                        testTeamARate1.setText(matchInfo.getTestTeamARate1());
                                        testTeamARate2.setText(matchInfo.getTestTeamARate2());
                                        testTeamBRate1.setText(matchInfo.getTestTeamBRate1());
                                        testTeamBRate2.setText(matchInfo.getTestTeamBRate2());
                                        drawRateA.setText(matchInfo.getDrawRateA());
                                        drawRateB.setText(matchInfo.getDrawRateB());
                                    } else {
                                        testLayout.setVisibility(View.GONE);
                                        odiLayout.setVisibility(View.VISIBLE);
                                    }

                                    // The first response only records its commentary and marks it
                                    // as changed. After that, "4" followed by "4" gives false,
                                    // while "4" followed by "Wicket" gives true and stores
                                    // "Wicket". If the server sends empty commentary,
                                    // lastCommentary stays empty, and the next response is treated
                                    // as the first again.
                                    if (lastCommentary.equalsIgnoreCase("")) {
                                        commentaryChanged = true;
                                        lastCommentary = matchInfo.getCommentary();
                                    } else {
                                        newCommentary = matchInfo.getCommentary();
                                        if (newCommentary.equalsIgnoreCase(lastCommentary)) {
                                            commentaryChanged = false;
                                        } else {
                                            commentaryChanged = true;
                                            lastCommentary = matchInfo.getCommentary();
                                        }
                                    }
                                    // addContent appears only while the server sends non-empty
                                    // text, and it hides again when the text becomes empty.
                                    if (!TextUtils.isEmpty(matchInfo.getAddContent())) {
                                        addContent.setVisibility(View.VISIBLE);
                                        addContent.setText(matchInfo.getAddContent());
                                    } else {
                                        addContent.setVisibility(View.GONE);
                                    }

                                    if (matchInfo.getCommentary().contains("break") || matchInfo.getCommentary().contains("time")) {
                                        if (!matchInfo.getRecentBalls().equalsIgnoreCase("------")) {
                                            if (matchInfo.getTargetBalls().equalsIgnoreCase("00")) {
                                                Log.e("sd", "");
                                            }
                                        }
                                    }
                                    // The score block, recent balls and commentary are refreshed
                                    // only when the commentary is non-empty. With empty commentary
                                    // the previous score stays on screen, while the rest of the
                                    // response still renders.
                                    if (commentaryText.getText() != null && matchInfo.getCommentary().length() > 0) {
                                        score.setText(matchInfo.getScoreA());
                                        // The split argument is a regular expression on "(".
                                        // Example: "DLS(180/6(20 Ovr)" splits into "DLS", "180/6"
                                        // and "20 Ovr)", so scoreB shows "180/6" and scoreBOver
                                        // shows "20 Ovr". A missing second segment throws outside
                                        // the inner try and ends the render; a missing third
                                        // segment only leaves the over text unchanged.
                                        if (matchInfo.getScoreB().contains("dls") || matchInfo.getScoreB().contains("DLS")) {
                                            scoreB.setText(matchInfo.getScoreB().split("\\(")[1]);
                                            try {
                                                scoreBOver.setText(matchInfo.getScoreB().split("\\(")[2].split("\\)")[0]);
                                            } catch (Exception e) {

                                            }
                                        } else {
                                            // Example: "180/6 (20 Ovr)" gives "180/6" from the
                                            // first space-separated token and "20 Ovr" from inside
                                            // the first parentheses; the BowlerStatus test picks
                                            // that same expression in either case. Text without
                                            // "(" throws inside the try, and the over view keeps
                                            // its old text.
                                            scoreB.setText(matchInfo.getScoreB().split(" ")[0]);
                                            try {
                                                if (matchInfo.getBowlerStatus().equalsIgnoreCase("0")) {
                                                    scoreBOver.setText(matchInfo.getScoreB().split("\\(")[1].split("\\)")[0]);
                                                } else {
                                                    scoreBOver.setText(matchInfo.getScoreB().split("\\(")[1].split("\\)")[0]);
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                        scoreOver.setText(matchInfo.getOvers());
                                        // scoreOver shows the raw overs value, while overs shows a
                                        // trimmed copy wrapped as "Overs (15.3)".
                                        // updateRecentBalls then fills the commentary, team names
                                        // and six ball slots.
                                        overs.setText("Overs (" + matchInfo.getOvers().trim() + ")");
                                        updateRecentBalls(matchInfo);
                                    }
                                    // Glide is asked to load only when the name has changed, so
                                    // the same image is not requested every second. The name is
                                    // appended to teamImageBaseUrl, and the noti_icon drawable
                                    // covers both loading and failure.
                                    if (getActivity() != null && !TextUtils.isEmpty(matchInfo.getTeamAImage()) &&
                                            !matchInfo.getTeamAImage().equals(teamAImageUrl)) {
                                        teamAImageUrl = matchInfo.getTeamAImage();
                                        Glide.with(context).load(teamImageBaseUrl + matchInfo.getTeamAImage()).apply(new RequestOptions()
                                                .placeholder(R.drawable.noti_icon).centerCrop()
                                                .error(R.drawable.noti_icon)).into(teamAImage);

                                    }
                                    // Uses the same caching as team A, keyed on teamBImageUrl. A
                                    // null name throws into the outer catch.
                                    if (getActivity() != null && !matchInfo.getTeamBImage().equals(teamBImageUrl)) {
                                        teamBImageUrl = matchInfo.getTeamBImage();
                                        Glide.with(context).load(teamImageBaseUrl + matchInfo.getTeamBImage()).apply(new RequestOptions()
                                                .placeholder(R.drawable.noti_icon).centerCrop()
                                                .error(R.drawable.noti_icon)).into(teamBImage);

                                    }
                                    // Current and required run rates are read from the part before '|'
                                    if (matchInfo.getRunRates().substring(0, matchInfo.getRunRates().indexOf("|")).contains("C.RR")) {
                                        // Example: "C.RR:8.50,R.RR:9.20|x" keeps
                                        // "C.RR:8.50,R.RR:9.20". Splitting after C.RR gives
                                        // ":8.50,R.RR:9.20", and splitting that on R.RR gives
                                        // ":8.50," and ":9.20".
                                        String[] rateParts = matchInfo.getRunRates().substring(0, matchInfo.getRunRates().indexOf("|")).split("C.RR")[1].split("R.RR");
                                        String currentRate = "0.0", requiredRate = "0.0";
                                        if (rateParts[0].contains(":")) {

                                            currentRate = rateParts[0];
                                            // Continuing the example, ":8.50," becomes "8.50,"
                                            // here and "8.50" once the comma is removed below.
                                            currentRate = currentRate.replace(":", "");
                                            // requiredRate starts as a copy of the current-rate text,
                                            // taken before its commas are removed, so it has a
                                            // value when the second part has no ':'.
                                            requiredRate = currentRate;
                                            if (currentRate.contains(",")) {
                                                currentRate = currentRate.replace(",", "");
                                            }

                                        } else {
                                            // Without a ':' the current-rate text is shown as
                                            // sent, and requiredRate stays "0.0" unless the second
                                            // part supplies a value.
                                            currentRate = rateParts[0];
                                        }
                                        try {
                                            // With no R.RR part only one element exists, so the
                                            // required rate keeps its earlier value; both views
                                            // are still written after this block. In the example,
                                            // ":9.20" becomes "9.20", and the views read
                                            // C.RR(8.50) and RR(9.20).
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
                                                try {
                                                    ccRR.setText("C.RR(" + currentRate.trim() + ")");
                                                    rrrText.setText("RR(" + requiredRate.trim() + ")");
                                                } catch (Exception e) {
                                                    Log.d("", "");
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.d("", "");
                                        }
                                        // When the second team's over text is exactly "0 Ovr", the
                                        // required rate is shown as 0.0 whatever the server sent.
                                        // The two setText calls that follow repeat the ones inside
                                        // the try, so both views are written even when that branch
                                        // was skipped.
                                        if (scoreBOver.getText().toString().equals("0 Ovr")) {
                                            requiredRate = "0.0";
                                        }
                                        ccRR.setText("C.RR(" + currentRate.trim() + ")");
                                        rrrText.setText("RR(" + requiredRate.trim() + ")");
                                    }
                                    // Batsmen holds two names around '|'; the part before it
                                    // is the striker.
                                    strikerBatsman.setText(matchInfo.getBatsmen().substring(0, matchInfo.getBatsmen().indexOf("|")));
                                    batsman.setText(matchInfo.getBatsmen().substring(matchInfo.getBatsmen().indexOf("|") + 1));
                                    // RunsAndBalls is "runs|balls", each half a comma pair with the
                                    // non-striker first. Example: "34,12|28,9" gives the
                                    // non-striker 34 off 28 and the striker 12 off 9.
                                    String runsPart = matchInfo.getRunsAndBalls().substring(0, matchInfo.getRunsAndBalls().indexOf("|"));
                                    // An empty runs part leaves the card and the run views as they
                                    // were.
                                    if (runsPart != null && runsPart.length() > 0) {
                                        String[] runParts = runsPart.split(",");
                                        // Splitting non-empty text yields at least one element,
                                        // unless the text is nothing but commas: "," splits to an
                                        // empty array because trailing empty strings are dropped,
                                        // and only then is the card hidden.
                                        if (runParts.length > 0) {
                                            if (runParts[0] != null) {
                                                nonstrikerRuns.setText(runParts[0]);
                                            }
                                            if (runParts.length > 1) {
                                                strikerRuns.setText(runParts[1]);
                                            }
                                            cardView.setVisibility(View.VISIBLE);
                                        } else {
                                            cardView.setVisibility(View.GONE);
                                        }
                                    }
                                    // The balls part after "|" uses the same order, non-striker
                                    // first. A single value updates only the non-striker, and the
                                    // striker view keeps the number from the last response.
                                    String ballsPart = matchInfo.getRunsAndBalls().substring(matchInfo.getRunsAndBalls().indexOf("|") + 1);
                                    if (ballsPart != null && ballsPart.length() > 0) {
                                        String[] ballParts = ballsPart.split(",");
                                        if (ballParts.length > 0) {
                                            if (ballParts[0] != null) {
                                                nonstrikerBalls.setText(ballsPart.split(",")[0]);
                                            }
                                            if (ballParts.length > 1) {
                                                strikerBalls.setText(ballsPart.split(",")[1]);
                                            }
                                        }
                                    }
                                    try {
                                        // Example: 12 runs off 9 balls gives 133.33, which the int
                                        // cast truncates to 133, shown as "133.0". The division is
                                        // in floating point, so 0 balls throws nothing: 0 off 0
                                        // gives NaN, which the cast turns into 0, shown as "0.0".
                                        if (!TextUtils.isEmpty(strikerRuns.getText()) && !TextUtils.isEmpty(strikerBalls.getText()) ) {
                                            int runsScored = Integer.parseInt(strikerRuns.getText().toString().trim());
                                            int ballsFaced = Integer.parseInt(strikerBalls.getText().toString().trim());
                                            double strikeRate = (100.00 * ((double) runsScored / ballsFaced));
                                            strikeRate = (int) strikeRate;
                                            Log.e(" Strike rate ", "" + strikeRate);
                                            srStriker.setText("" + strikeRate);
                                        }

                                        // Same rule for the non-striker: 34 off 28 gives 121.43,
                                        // shown as "121.0". Non-numeric text in any of the four
                                        // views throws, and both rates are reset to "0.0".
                                        if (!TextUtils.isEmpty(nonstrikerRuns.getText()) && !TextUtils.isEmpty(nonstrikerBalls.getText()) ) {
                                            double runsScored = Integer.parseInt(nonstrikerRuns.getText().toString().trim());
                                            double ballsFaced = Integer.parseInt(nonstrikerBalls.getText().toString().trim());
                                            srOther.setText("" + (double) (int) (100.00 * (runsScored / ballsFaced)));
                                        }
                                    } catch (Exception e) {
                                        srOther.setText("0.0");
                                        srStriker.setText("0.0");
                                    }
                                    // A status of "0" keeps the previous bowler text. The same "0"
                                    // hides the six-ball strip and the live label further down.
                                    if (matchInfo.getBowlerStatus() != null) {
                                        if (!matchInfo.getBowlerStatus().equals("0")) {
                                            bowlerStatus.setText(matchInfo.getBowlerStatus());
                                        }
                                    }
                                    // The target line appears only for a TargetBalls value other
                                    // than null, "", "0" and "00". Null, empty and "0" hide it,
                                    // while "00" changes neither its visibility nor its text. Runs
                                    // are read from the text before '/' in the score views, so the
                                    // line uses whatever the score block last showed.
                                    if (matchInfo.getTargetBalls() != null) {
                                        if (!matchInfo.getTargetBalls().equalsIgnoreCase("")) {
                                            if (!matchInfo.getTargetBalls().equalsIgnoreCase("0")) {
                                                if (!matchInfo.getTargetBalls().equalsIgnoreCase("00")) {
                                                    target.setVisibility(View.VISIBLE);
                                                    // A parse failure, such as a score without '/' or
                                                    // overs without '.', leaves the line visible with
                                                    // its previous text.
                                                    try {
                                                        int scoreBRuns = Integer.parseInt(scoreB.getText().toString().substring(0, scoreB.getText().toString().indexOf("/")));
                                                        int scoreARuns = Integer.parseInt(score.getText().toString().substring(0, score.getText().toString().indexOf("/")));
                                                        int targetBalls = Integer.parseInt(matchInfo.getTargetBalls());
                                                        int completedOvers = Integer.parseInt(matchInfo.getOvers().toString().substring(0, matchInfo.getOvers().toString().indexOf(".")));
                                                        int ballsInOver = Integer.parseInt(matchInfo.getOvers().toString().substring(matchInfo.getOvers().toString().indexOf(".") + 1));
                                                        // Example: scoreB "180/6", score "150/4",
                                                        // TargetBalls "120" and overs "15.3" give 180 - 150
                                                        // + 1 = 31 runs in 120 - 15*6 - 3 = 27 balls.
                                                        // TargetBalls acts as the total balls of the chase
                                                        // here.
                                                        target.setText(matchInfo.getTeamA() + " needs " + (scoreBRuns - scoreARuns + 1) + " runs in " + (targetBalls - (completedOvers * 6) - ballsInOver) + " balls to win");
                                                    } catch (Exception e) {
                                                        Log.d("", "");
                                                    }

                                                }
                                            } else {
                                                target.setVisibility(View.GONE);
                                            }
                                        } else {
                                            target.setVisibility(View.GONE);
                                        }
                                    } else {
                                        target.setVisibility(View.GONE);
                                        target.setText("-");
                                    }

                                    // The rate and session values are copied verbatim from
                                    // jsonruns.
                                    rate2.setText(jsonRunsPayload.getRate2());
                                    rate.setText(jsonRunsPayload.getRate());
                                    session.setText(jsonRunsPayload.getSession());
                                    sessionB.setText(jsonRunsPayload.getSessionB());
                                    sessionOver.setText(jsonRunsPayload.getSessionOver());
                                    fav.setText(jsonRunsPayload.getFavourite());
                                    // The summary is trimmed first, and the fixed promotional
                                    // phrases are then replaced by spaces. A summary made only of
                                    // such a phrase therefore ends up as a space rather than
                                    // empty, and the ads layout stays hidden at the end.
                                    String summaryText = jsonRunsPayload.getSummary();
                                    summaryText = summaryText.trim();
                                    summaryText = summaryText.replace("PLZ RATE US 5 STARS", " ");
                                    summaryText = summaryText.replace("*****", " ");
                                    summaryText = summaryText.replace("Share This App and Rate us on Playstore", " ");

                                    summary.setText(summaryText);
                                    // Ads are hidden here and shown again below only if the
                                    // summary view ends up empty.
                                    adsLayout.setVisibility(View.GONE);
                                    sessionRunX.setText(jsonRunsPayload.getSessionRuns());
                                    sessionBallX.setText(jsonRunsPayload.getSessionBalls());
                                    // "0" hides the six-ball strip and the live label; any other
                                    // value shows them.
                                    if (matchInfo.getBowlerStatus().equalsIgnoreCase("0")) {
                                        layout6Balls.setVisibility(View.GONE);
                                        liveTxt.setVisibility(View.GONE);
                                    } else {
                                        layout6Balls.setVisibility(View.VISIBLE);
                                        liveTxt.setVisibility(View.VISIBLE);
                                    }

                                    // The popup is shown once the local refresh count matches the server's value
                                    if (matchInfo.getAnnouncementFlag() != null) {
                                        if (matchInfo.getAnnouncementFlag().trim().equals("1")) {
                                            // refreshCount advances only on scheduled ticks, not
                                            // on swipe refreshes, and is never reset here. So a
                                            // given server value matches at most one tick for this
                                            // fragment instance. A non-numeric AnnouncementTick throws
                                            // into the outer catch, and the footer values are then
                                            // not saved.
                                            if (refreshCount == Integer.parseInt(matchInfo.getAnnouncementTick().trim())) {
                                                // Both title and message must be non-empty, and they
                                                // are trimmed before the inherited popup helper
                                                // shows them.
                                                if (!TextUtils.isEmpty(matchInfo.getAnnouncementTitle()) && !TextUtils.isEmpty(matchInfo.getAnnouncementMessage())) {
                                                    showPopupAdOnUiThread(matchInfo.getAnnouncementTitle().trim(), matchInfo.getAnnouncementMessage().trim());
                                                }
                                            }
                                        }
                                    }
                                    // Footer values are saved under fixed keys only when
                                    // non-empty, so an empty value never erases a saved one.
                                    // saveStringPreference also skips the write when the stored
                                    // value is the same.
                                    if (!TextUtils.isEmpty(matchInfo.getFooter())) {
                                        saveStringPreference("starMainfooter", matchInfo.getFooter());
                                    }
                                    if (!TextUtils.isEmpty(matchInfo.getFooterUrl())) {
                                        saveStringPreference("starMainfooterurl", matchInfo.getFooterUrl());
                                    }
                                    if (!TextUtils.isEmpty(matchInfo.getFooterRedirect())) {
                                        saveStringPreference("starMainfooterredirect", matchInfo.getFooterRedirect());
                                    }

                                    // After a full render the swipe spinner stops.
                                    stopRefresh(swipeRefreshLayout);
                                    Log.e("aaaaaaaaaa", summary.getText().toString());
                                    if (summary.getText().toString().equals("")) {
                                        adsLayout.setVisibility(View.VISIBLE);
                                    }
                                    return;
                                }
                            }
                            // Reached when jsondata or jsonruns is null. Nothing is rendered; the
                            // spinner stops, and the ad layout is only restored if no summary is
                            // showing.
                            stopRefresh(swipeRefreshLayout);
                            Log.e("aaaaaaaaaa", summary.getText().toString());
                            if (summary.getText().toString().equals("")) {
                                adsLayout.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        // A status other than 200 ends here: the api_error toast is shown with the
                        // activity context bound in bindViews, and no view is changed.
                        showShortToast(context, getString(R.string.api_error));
                    } catch (Exception e) {
                        Log.e("asaasasasas", e.getMessage());
                        stopRefresh(swipeRefreshLayout);
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<ResponseData>> call, Throwable th) {
                    stopRefresh(swipeRefreshLayout);
                    Log.e("onFailure ", "" + th.getMessage());
                }
            });
        } catch (Exception unused) {
            Log.d("", "");
        }
    }

    /**
     * Looks up every view in the inflated layout and wires the listeners. onCreateView calls this
     * before startScheduler, so the views are bound before the first response renders. A missing
     * ID leaves a null field, and later setText calls on it throw into the response handler's
     * catch.
     */
    private void bindViews(View rootView) {
        adsLayout = rootView.findViewById(R.id.llAds);
        testLayout = rootView.findViewById(R.id.llTest);
        odiLayout = rootView.findViewById(R.id.llODI);
        testTeamA = rootView.findViewById(R.id.TestTeamA);
        testTeamB = rootView.findViewById(R.id.TestTeamB);
        testTeamARate1 = rootView.findViewById(R.id.TestTeamARate1);
        testTeamARate2 = rootView.findViewById(R.id.TestTeamARate2);
        testTeamBRate1 = rootView.findViewById(R.id.TestTeamBRate1);
        testTeamBRate2 = rootView.findViewById(R.id.TestTeamBRate2);
        drawRateA = rootView.findViewById(R.id.drawRateA);
        drawRateB = rootView.findViewById(R.id.drawRateB);
        striker4s = rootView.findViewById(R.id.striker4s);
        nonstriker4s = rootView.findViewById(R.id.nonstriker4s);
        strikerSix = rootView.findViewById(R.id.strikerSix);
        nonstrikerSix = rootView.findViewById(R.id.nonstrikerSix);
        // context is the activity at bind time; Glide loads and toasts use it.
        context = getActivity();
        mainLayout = rootView.findViewById(R.id.mainLLLy);
        speakerCheckBox = rootView.findViewById(R.id.Speaker);
        rrrText = rootView.findViewById(R.id.RRR);
        scrollView = rootView.findViewById(R.id.scrollView);
        summary = rootView.findViewById(R.id.summary);
        srStriker = rootView.findViewById(R.id.srStriker);
        srOther = rootView.findViewById(R.id.srOther);
        addContent = rootView.findViewById(R.id.addContent);
        teamA = rootView.findViewById(R.id.teama);
        teamB = rootView.findViewById(R.id.teamb);
        overs = rootView.findViewById(R.id.overs);
        ccRR = rootView.findViewById(R.id.ccRR);
        score = rootView.findViewById(R.id.score);
        scoreB = rootView.findViewById(R.id.scoreb);
        scoreBOver = rootView.findViewById(R.id.scorebOver);
        scoreOver = rootView.findViewById(R.id.scoreOver);
        liveTxt = rootView.findViewById(R.id.liveTxt);
        rate = rootView.findViewById(R.id.rate);
        rate2 = rootView.findViewById(R.id.rate2);
        fav = rootView.findViewById(R.id.fav);
        sessionOver = rootView.findViewById(R.id.sessionover);
        session = rootView.findViewById(R.id.session);
        sessionB = rootView.findViewById(R.id.sessionb);
        sessionRunX = rootView.findViewById(R.id.sessionrunx);
        sessionBallX = rootView.findViewById(R.id.sessionballx);
        bowlerStatus = rootView.findViewById(R.id.bowlerstatus);
        partnership = rootView.findViewById(R.id.partnership);
        lastWicket = rootView.findViewById(R.id.lastwicket);
        strikerBatsman = rootView.findViewById(R.id.strikerbatsman);
        batsman = rootView.findViewById(R.id.batsman);
        strikerRuns = rootView.findViewById(R.id.strikerruns);
        strikerBalls = rootView.findViewById(R.id.strikerballs);
        nonstrikerRuns = rootView.findViewById(R.id.nonstrikerruns);
        nonstrikerBalls = rootView.findViewById(R.id.nonstrikerballs);
        layout6Balls = rootView.findViewById(R.id.layout6Balls);
        target = rootView.findViewById(R.id.target);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        textFirstballScore = rootView.findViewById(R.id.textFirstballScore);
        textSecondballScore = rootView.findViewById(R.id.textSecondballScore);
        textThirdballScore = rootView.findViewById(R.id.textThirdballScore);
        textFourthballScore = rootView.findViewById(R.id.textFourthballScore);
        textFifthballScore = rootView.findViewById(R.id.textFifthballScore);
        textSixthballScore = rootView.findViewById(R.id.textSixthballScore);
        teamAImage = rootView.findViewById(R.id.img_teamA);
        teamBImage = rootView.findViewById(R.id.img_teamB);
        cardView = rootView.findViewById(R.id.card_view2222);
        commentaryText = rootView.findViewById(R.id.textView99);
        // Lets the commentary text scroll by itself. onCommentaryTouch keeps the outer scroll view
        // from taking those gestures.
        commentaryText.setMovementMethod(new ScrollingMovementMethod());

        speakerCheckBox.setOnClickListener(this::onSpeakerToggled);

        scrollView.setOnTouchListener(this::onScrollViewTouch);

        commentaryText.setOnTouchListener(this::onCommentaryTouch);


        // Loaded with the activity context. blinkAnimation runs on commentary changes, and
        // updateRecentBalls skips both the animation and the speech when it is null.
        bounceAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        // Swipe refresh calls loadMatchData directly. The spinner cycles through the listed colour
        // resources in order.
        swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent, R.color.colorPrimary);
    }

    /**
     * cancel(true) interrupts a tick running on the executor, and shutdownNow drops any queued
     * ones. A refresh already posted to the UI thread can still run afterwards. Setting scheduler
     * to null lets startScheduler build a fresh executor later.
     */
    private void stopScheduler() {
        if (scheduler != null) {
            scheduledTask.cancel(true);
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Speaks only while the speaker box is ticked. "4" and "6" become "4 run" and "6 run". For
     * text other than the digits 0 to 6, an utterance with " run" appended is queued first, and
     * the next speak call, also QUEUE_FLUSH, replaces it with the plain text. For the digits only
     * that last call runs, so "4" is spoken as "4 run ". Errors, including a null speech engine,
     * are caught and logged.
     */
    private void speakScore(String commentary) {
        String spokenText = commentary;
        try {
            if (speakerEnabled) {
                if (spokenText.equalsIgnoreCase("4")) {
                    spokenText = "4 run";
                } else if (spokenText.equalsIgnoreCase("6")) {
                    spokenText = "6 run";
                }
                if (!commentary.equalsIgnoreCase("0") && !commentary.equalsIgnoreCase("1") && !commentary.equalsIgnoreCase("2")
                        && !commentary.equalsIgnoreCase("3") && !commentary.equalsIgnoreCase("4") &&
                        !commentary.equalsIgnoreCase("5") && !commentary.equalsIgnoreCase("6")) {
                    speech.speak(spokenText + " run", TextToSpeech.QUEUE_FLUSH, null);
                }
                speech.speak(spokenText + " ", TextToSpeech.QUEUE_FLUSH, null);
            }
        } catch (Exception e) {
            Log.d("", "");
        }
    }

    @Override
    public void onDestroy() {
        // stopScheduler does nothing when onStop has already cleared the scheduler. The
        // TextToSpeech from the last onStart is shut down here as well.
        stopScheduler();
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }


    /**
     * A new TextToSpeech is created on every start; onStop shuts it down again.
     */
    @Override
    public void onStart() {

        // startScheduler does nothing here if the scheduler started in onCreateView is still
        // running. The engine built here cannot speak until onSpeechInit reports success.
        startScheduler();
        speech = new TextToSpeech(getActivity(), this::onSpeechInit);
        super.onStart();
    }

    /**
     * Polling and speech stop while the fragment is not started, and onStart resumes them.
     */
    @Override
    public void onStop() {
        // Stops polling after the superclass call. A request already in flight is not cancelled,
        // and its response still renders into the views when it arrives.
        super.onStop();
        stopScheduler();
        if (speech != null) {
            speech.shutdown();
        }
    }

    /**
     * Example: with "Hello" stored, an incoming "Hello" writes nothing, while "Hi" is written; an
     * absent key reads as empty, so any value is written. Before onCreateView sets preferences,
     * the call does nothing. apply saves in the background.
     */
    public void saveStringPreference(String key, String value) {
        if (preferences != null) {

            if (TextUtils.isEmpty(preferences.getString(key, "")) || !preferences.getString(key, "").equals(value)) {

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, value);
                editor.apply();

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Inflated without attaching, since the fragment manager attaches the returned view.
        rootView = layoutInflater.inflate(R.layout.fragment_live_line_fever1, viewGroup, false);

        // Set before polling starts, since the response handler saves the footers through it.
        preferences = CricketExpert.getInstance().getPreferences();

        bindViews(rootView);

        // The native ad frame is handed to AdLoader with the activity. It is separate from
        // adsLayout, which the response handler shows and hides.
        FrameLayout frameLayout = rootView.findViewById(R.id.native_frame);
        AdLoader.load(frameLayout, getActivity());
        // Polling begins once the views are bound. The later call from onStart finds the scheduler
        // running and only repeats the network check.
        startScheduler();

        return rootView;
    }


    /**
     * Called from the response handler only when the commentary is non-empty. RecentBalls is split
     * on '-', one token per slot, and each token is lower-cased before display and matching.
     * Example: "1-4-W-0-6-wb" fills all six slots, with "w" shown for "W". Fewer tokens leave the
     * later slots with the text and colour of an earlier response. "------" splits to an empty
     * array because trailing empty strings are dropped, so no slot changes.
     */
    public void updateRecentBalls(MatchInfo matchInfo) {

        commentaryText.setText(matchInfo.getCommentary());

        teamA.setText(matchInfo.getTeamA());
        teamB.setText(matchInfo.getTeamB());
        if (matchInfo.getRecentBalls() != null || !TextUtils.isEmpty(matchInfo.getRecentBalls())) {
            String[] recentBalls = matchInfo.getRecentBalls().split("-");
            Log.e("aaaaaaaaaaa", matchInfo.getRecentBalls().toString());
            if (recentBalls.length > 0) {
                // Each slot gets a background by token: "6" ball_three, "4" ball_blue, "w"
                // ball_four, "wb" ball_purple, "n" ball_yello, and anything else, such as "0", "1"
                // or "nb", ball_two. The same mapping repeats for all six slots.
                textFirstballScore.setText(recentBalls[0].toLowerCase());
                if (recentBalls[0].toLowerCase().equals("6")) {
                    textFirstballScore.setBackgroundResource(R.drawable.ball_three);
                } else if (recentBalls[0].toLowerCase().equals("4")) {
                    textFirstballScore.setBackgroundResource(R.drawable.ball_blue);
                } else if (recentBalls[0].toLowerCase().equals("w")) {
                    textFirstballScore.setBackgroundResource(R.drawable.ball_four);
                } else if (recentBalls[0].toLowerCase().equals("wb")) {
                    textFirstballScore.setBackgroundResource(R.drawable.ball_purple);
                } else if (recentBalls[0].toLowerCase().equals("n")) {
                    textFirstballScore.setBackgroundResource(R.drawable.ball_yello);
                } else {
                    textFirstballScore.setBackgroundResource(R.drawable.ball_two);
                }

                if (recentBalls.length > 1) {
                    textSecondballScore.setText(recentBalls[1].toLowerCase());
                    if (recentBalls[1].toLowerCase().equals("6")) {
                        textSecondballScore.setBackgroundResource(R.drawable.ball_three);
                    } else if (recentBalls[1].toLowerCase().equals("4")) {
                        textSecondballScore.setBackgroundResource(R.drawable.ball_blue);
                    } else if (recentBalls[1].toLowerCase().equals("w")) {
                        textSecondballScore.setBackgroundResource(R.drawable.ball_four);
                    } else if (recentBalls[1].toLowerCase().equals("wb")) {
                        textSecondballScore.setBackgroundResource(R.drawable.ball_purple);
                    } else if (recentBalls[1].toLowerCase().equals("n")) {
                        textSecondballScore.setBackgroundResource(R.drawable.ball_yello);
                    } else {
                        textSecondballScore.setBackgroundResource(R.drawable.ball_two);
                    }
                }
                if (recentBalls.length > 2) {
                    textThirdballScore.setText(recentBalls[2].toLowerCase());

                    if (recentBalls[2].toLowerCase().equals("6")) {
                        textThirdballScore.setBackgroundResource(R.drawable.ball_three);
                    } else if (recentBalls[2].toLowerCase().equals("4")) {
                        textThirdballScore.setBackgroundResource(R.drawable.ball_blue);
                    } else if (recentBalls[2].toLowerCase().equals("w")) {
                        textThirdballScore.setBackgroundResource(R.drawable.ball_four);
                    } else if (recentBalls[2].toLowerCase().equals("wb")) {
                        textThirdballScore.setBackgroundResource(R.drawable.ball_purple);
                    } else if (recentBalls[2].toLowerCase().equals("n")) {
                        textThirdballScore.setBackgroundResource(R.drawable.ball_yello);
                    } else {
                        textThirdballScore.setBackgroundResource(R.drawable.ball_two);
                    }
                }
                if (recentBalls.length > 3) {
                    textFourthballScore.setText(recentBalls[3].toLowerCase());
                    if (recentBalls[3].toLowerCase().equals("6")) {
                        textFourthballScore.setBackgroundResource(R.drawable.ball_three);
                    } else if (recentBalls[3].toLowerCase().equals("4")) {
                        textFourthballScore.setBackgroundResource(R.drawable.ball_blue);
                    } else if (recentBalls[3].toLowerCase().equals("w")) {
                        textFourthballScore.setBackgroundResource(R.drawable.ball_four);
                    } else if (recentBalls[3].toLowerCase().equals("wb")) {
                        textFourthballScore.setBackgroundResource(R.drawable.ball_purple);
                    } else if (recentBalls[3].toLowerCase().equals("n")) {
                        textFourthballScore.setBackgroundResource(R.drawable.ball_yello);
                    } else {
                        textFourthballScore.setBackgroundResource(R.drawable.ball_two);
                    }
                }
                if (recentBalls.length > 4) {
                    textFifthballScore.setText(recentBalls[4].toLowerCase());
                    if (recentBalls[4].toLowerCase().equals("6")) {
                        textFifthballScore.setBackgroundResource(R.drawable.ball_three);
                    } else if (recentBalls[4].toLowerCase().equals("4")) {
                        textFifthballScore.setBackgroundResource(R.drawable.ball_blue);
                    } else if (recentBalls[4].toLowerCase().equals("w")) {
                        textFifthballScore.setBackgroundResource(R.drawable.ball_four);
                    } else if (recentBalls[4].toLowerCase().equals("wb")) {
                        textFifthballScore.setBackgroundResource(R.drawable.ball_purple);
                    } else if (recentBalls[4].toLowerCase().equals("n")) {
                        textFifthballScore.setBackgroundResource(R.drawable.ball_yello);
                    } else {
                        textFifthballScore.setBackgroundResource(R.drawable.ball_two);
                    }
                }
                if (recentBalls.length > 5) {
                    textSixthballScore.setText(recentBalls[5].toLowerCase());
                    if (recentBalls[5].toLowerCase().equals("6")) {
                        textSixthballScore.setBackgroundResource(R.drawable.ball_three);
                    } else if (recentBalls[5].toLowerCase().equals("4")) {
                        textSixthballScore.setBackgroundResource(R.drawable.ball_blue);
                    } else if (recentBalls[5].toLowerCase().equals("w")) {
                        textSixthballScore.setBackgroundResource(R.drawable.ball_four);
                    } else if (recentBalls[5].toLowerCase().equals("wb")) {
                        textSixthballScore.setBackgroundResource(R.drawable.ball_purple);
                    } else if (recentBalls[5].toLowerCase().equals("n")) {
                        textSixthballScore.setBackgroundResource(R.drawable.ball_yello);
                    } else {
                        textSixthballScore.setBackgroundResource(R.drawable.ball_two);
                    }
                }
            }
        }

        // commentaryChanged comes from the response just handled. A change restarts the blink with
        // an elastic interpolator and speaks the new commentary. No change clears any running
        // animation.
        if (commentaryChanged) {
            if (blinkAnimation != null) {
                ElasticInterpolator interpolator = new ElasticInterpolator(0.1, 15.0);
                blinkAnimation.setInterpolator(interpolator);
                commentaryText.startAnimation(blinkAnimation);
                speakScore(matchInfo.getCommentary());
            }
        } else {
            if (blinkAnimation != null) {
                commentaryText.clearAnimation();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Only defers to the superclass. Polling and speech are stopped in onStop and onDestroy,
        // not here.
        super.onDestroyView();
    }
}
