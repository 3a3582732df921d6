/*
 * Opens the match centre directly with the four intent extras the list screens set, and checks
 * what its bottom navigation tabs show against the stub data: the live line and its speech, odds,
 * odds history, stats and playing XI. It also checks how polling, speech engines, pulls and late
 * failures behave as the screen pauses, resumes and closes. Every screen opened through open goes
 * into a shared list so the after step can pause, stop and destroy it. Several tests build their
 * own stub server from the default data with edited live fields, or hold calls open on a raw
 * socket.
 */
package com.jalnotec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotec.app.activities.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.fragments.BaseFragment;
import app.fragments.LiveLineFragment;
import app.fragments.NavigationOddsFragment;
import app.fragments.PlayingXiFragment;
import app.fragments.TeamPlayersFragment;
import app.fragments.TeamRosterFragment;
import app.fragments.TestPlayingXiFragment;
import app.fragments.WebViewFragment;
import stubserver.StubApiServer;

/** The match centre (HomeActivity and its tabs), opened with the extras that the app's taps build. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MatchCentreTest {
    /**
     * Filled by open and emptied by closeOpenedScreens; static, so it is shared by every test in
     * the class.
     */
    private static final List<ActivityController<HomeActivity>> opened = new ArrayList<>();

    @Before
    public void pointAtStubServer() throws Exception {
        // Every test starts with the match lists on the stub server's cricket path, replacing any
        // path an earlier test set.
        BaseFragment.matchesPath = AppDriver.stubServer() + "cricket/";
    }

    /** Closes the screens that a test opened, so that their polling ends with the test. */
    @After
    public void closeOpenedScreens() {
        // Each screen is taken down through pause, stop and destroy, and the list is cleared so a
        // second call does nothing.
        for (ActivityController<HomeActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    private static ActivityController<HomeActivity> open(String id, String name, String type, String format) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("MatchId", id)
                .putExtra("Match", name).putExtra("MatchType", type).putExtra("MatchT", format);
        // setup runs the activity through create, start and resume, so the screen is showing when
        // returned; it is recorded for closing after the test.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        opened.add(controller);
        return controller;
    }

    private static Fragment shown(HomeActivity centre) {
        // The fragment in main_container is the tab the bottom navigation shows.
        return centre.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static Fragment added(HomeActivity centre, Class<? extends Fragment> type) {
        // Searches only the shown fragment's child manager and fails the test when no child has
        // the type.
        for (Fragment fragment : shown(centre).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static BottomNavigationView navigation(HomeActivity centre) {
        return centre.findViewById(R.id.bottom_navigation);
    }

    private static void showTab(HomeActivity centre, int item) {
        navigation(centre).setSelectedItemId(item);
        // Idling the main looper runs the work the selection queued, so callers can read the new
        // tab at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(String what, View view, String... texts) {
        // Ends once every text is among the view's visible texts, in any order; other texts may be
        // present too.
        AppDriver.runUntil(what, () -> AppDriver.visibleTexts(view).containsAll(Arrays.asList(texts)));
    }

    private static void waitMillis(long millis) {
        // The deadline is the wait's condition, so the time passes inside runUntil rather than in
        // a sleep.
        long end = System.currentTimeMillis() + millis;
        AppDriver.runUntil("time to pass", () -> System.currentTimeMillis() >= end);
    }

    @Test
    public void liveMatchOpensTheLiveLineWhichReadsTheAnnouncementAndANewBallAloud() throws Exception {
        HomeActivity centre = open("101", "India vs Australia, 3rd T20I ", "Live", "T20").get();
        // A live match opens on the live line, and its navigation has the home item that a
        // finished match lacks.
        assertTrue(shown(centre) instanceof LiveLineFragment);
        assertNotNull(navigation(centre).getMenu().findItem(R.id.navigation_home));
        // Clicks the Speaker button, then waits for the scores, target, players and both pairs of
        // numbers.
        centre.findViewById(R.id.Speaker).performClick();
        waitFor("the live line", centre.findViewById(R.id.main_container), "150/4", "180/6", "Need 31 runs in 27 Balls",
                "V. Kapoor", "R. Mehta", "M. Stone 3-0-24-1", "S. Rao 41(28)", "46(29)", "182", "184", "45", "47");
        TextView sixthBall = centre.findViewById(R.id.textSixthballScore);
        assertEquals("6", sixthBall.getText().toString());
        // The sixth ball shows 6 on a background built from ball_three.
        assertEquals(R.drawable.ball_three, shadowOf(sixthBall.getBackground()).getCreatedFromResId());
        // A T20 match shows the llODI block and hides llTest.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.llODI).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.llTest).getVisibility());

        // The live line's speech engine is the last one created.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        AppDriver.runUntil("the announcement read aloud",
                () -> speech.getSpokenTextList().stream().anyMatch(text -> text.contains("/ads/offer")));
        // A second server whose match 101 has "6" as its last commentary; aiming matchesPath at it
        // makes a later poll see a new ball, which must be spoken as "6 run ".
        StubApiServer nextBall = serverWithCommentary("101", "6");
        try {
            BaseFragment.matchesPath = nextBall.baseUrl() + "cricket/";
            AppDriver.runUntil("the new ball read aloud", () -> speech.getSpokenTextList().contains("6 run "));
        } finally {
            // The server is stopped even if the wait fails.
            nextBall.stop();
        }
    }

    /** A stub server whose match has moved on: its last ball is the given commentary. */
    private static StubApiServer serverWithCommentary(String matchId, String commentary) throws Exception {
        return serverWithLive(matchId, "Commentary", commentary);
    }

    /** A stub server whose match has the given live fields (name, value, name, value...). */
    private static StubApiServer serverWithLive(String matchId, String... fields) throws Exception {
        // Starts from the default stub data and edits only the match whose id is given.
        JsonObject data = JsonParser.parseString(Files.readString(StubApiServer.DEFAULT_DATA)).getAsJsonObject();
        for (JsonElement match : data.getAsJsonArray("matches")) {
            if (match.getAsJsonObject().get("id").getAsString().equals(matchId)) {
                // fields holds name-value pairs, so its length must be even; each pair is set in
                // the match's live object, which must exist.
                for (int i = 0; i < fields.length; i += 2) {
                    match.getAsJsonObject().getAsJsonObject("live").addProperty(fields[i], fields[i + 1]);
                }
            }
        }
        // The edited data is written to a temp file and served by a new stub server on a free
        // port.
        Path file = Files.createTempFile("next-ball", ".json");
        Files.writeString(file, data.toString());
        return StubApiServer.start(0, file);
    }

    @Test
    public void liveLineOfATestMatchShowsTheTestBlockInstead() {
        HomeActivity centre = open("301", "England vs Pakistan, 2nd Test ", "Live", "Test").get();
        // A Test match shows the llTest block with both team codes and their numbers, and hides
        // llODI.
        waitFor("the Test rates", centre.findViewById(R.id.llTest), "ENG", "PAK", "160", "165", "30", "32");
        assertEquals(View.GONE, centre.findViewById(R.id.llODI).getVisibility());
    }

    @Test
    public void liveLinePollingStopsWhileTheScreenIsAwayAndStartsOnReturn() {
        ActivityController<HomeActivity> controller = open("101", "India vs Australia, 3rd T20I ", "Live", "T20");
        TextView score = controller.get().findViewById(R.id.score);
        AppDriver.runUntil("the score", () -> score.getText().toString().equals("150/4"));
        controller.pause().stop();
        // The first wait lets any update already under way land before the score is cleared.
        waitMillis(1200);
        score.setText("");
        // Any poll during these 1500 ms would write 150/4 back, so a blank score shows polling
        // stopped.
        waitMillis(1500);
        assertEquals("", score.getText().toString());
        // Starting and resuming again must bring the score back, so polling restarts.
        controller.start().resume();
        AppDriver.runUntil("the score again", () -> score.getText().toString().equals("150/4"));
    }

    @Test
    public void leavingAndReturningShutsDownTheEarlierSpeechEngines() {
        ActivityController<HomeActivity> controller = open("101", "India vs Australia, 3rd T20I ", "Live", "T20");
        // The live line's engine, taken before the screen is left.
        TextToSpeech liveLine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Leaving and returning must shut the earlier engine down.
        controller.pause().stop().restart().resume();
        assertTrue(shadowOf(liveLine).isShutdown());
        // The odds tab then makes its own engine, which the next leave and return must also shut
        // down.
        showTab(controller.get(), R.id.navigation_odds);
        TextToSpeech odds = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.pause().stop().restart().resume();
        assertTrue(shadowOf(odds).isShutdown());
    }

    @Test
    public void oneBatsmanAfterAWicketStillShowsTheRatesAndTheTarget() throws Exception {
        // Match 101 with one batsman name before the "|" and one runs-and-balls pair.
        StubApiServer oneBatsman = serverWithLive("101", "Batsmen", "V. Kapoor|", "RunsAndBalls", "34|20");
        try {
            BaseFragment.matchesPath = oneBatsman.baseUrl() + "cricket/";
            HomeActivity centre = open("101", "India vs Australia, 3rd T20I ", "Live", "T20").get();
            View screen = centre.findViewById(R.id.main_container);
            waitFor("the live line", screen, "V. Kapoor", "34", "20", "Need 31 runs in 27 Balls", "182", "45");
            showTab(centre, R.id.navigation_odds);
            // The odds tab must show the same batsman and the target sentence.
            waitFor("the live odds", screen, "V. Kapoor", "34", "20", "India needs 31 runs in 27 balls to win", "45");
        } finally {
            oneBatsman.stop();
        }
    }

    @Test
    public void theRefreshIndicatorStopsOnARefusedAnswerAndOnAPullWhileOffline() throws Exception {
        // Match 999 is not in the stub data, so its answer is refused and its spinner must stop.
        HomeActivity unknown = open("999", "No such match", "Result", "T20").get();
        SwipeRefreshLayout refused = shown(unknown).getView().findViewById(R.id.swipeRefreshLayout);
        AppDriver.runUntil("the refused answer's indicator to stop", () -> !refused.isRefreshing());

        HomeActivity centre = open("101", "India vs Australia, 3rd T20I ", "Live", "T20").get();
        AppDriver.online(false);
        try {
            // On each of the three tabs an offline pull must not leave the spinner on.
            for (int tab : new int[] {R.id.navigation_home, R.id.navigation_odds, R.id.navigation_playing11}) {
                showTab(centre, tab);
                SwipeRefreshLayout layout = shown(centre).getView().findViewById(R.id.swipeRefreshLayout);
                // Waits until the layout has height, so the pull acts on a laid out view.
                AppDriver.runUntil("the laid out screen", () -> layout.getHeight() > 0);
                AppDriver.pull(layout, 1200);
                // Idling the looper lets the work the pull queued run before the assert.
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(layout.isRefreshing());
            }
        } finally {
            AppDriver.online(true);
        }
    }

    /** A server holds the calls of three tabs and drops them once the screen is closed, so each one fails detached. */
    @Test
    public void requestsFailingAfterTheirTabWasLeftOrTheScreenClosedCrashNothing() throws Exception {
        // Sockets accepted by the thread below; a copy-on-write list, since the test thread reads
        // it while that thread adds.
        List<Socket> held = new CopyOnWriteArrayList<>();
        // Listens on a free loopback port and never answers, so every call stays open.
        ServerSocket holding = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Accepts connections until the socket is closed, which throws and ends the thread.
        new Thread(() -> {
            try {
                while (true) held.add(holding.accept());
            } catch (IOException closed) {
                // closed by the test
            }
        }).start();
        BaseFragment.matchesPath = "http://" + holding.getInetAddress().getHostAddress() + ":" + holding.getLocalPort()
                + "/cricket/";
        // A finished Test match opens on one tab and two more are shown; each sends a call that
        // the socket holds.
        HomeActivity centre = open("303", "England vs Pakistan, 1st Test ", "Result", "Test").get();
        showTab(centre, R.id.navigation_stats);
        showTab(centre, R.id.navigation_playing11);
        assertTrue(shown(centre) instanceof TestPlayingXiFragment);
        // Three held connections mean each tab's call reached the server.
        AppDriver.runUntil("the three requests to reach the server", () -> held.size() >= 3);
        // Closes the screen first, then drops every held connection, so each call fails after its
        // screen is gone; the wait gives those failures time to arrive, and the test passes if
        // none crashes.
        closeOpenedScreens();
        holding.close();
        for (Socket socket : held) socket.close();
        waitMillis(1500);
    }

    @Test
    public void oddsTabShowsTheLiveOddsAndThePopupAd() {
        HomeActivity centre = open("101", "India vs Australia, 3rd T20I ", "Live", "T20").get();
        showTab(centre, R.id.navigation_odds);
        assertTrue(shown(centre) instanceof NavigationOddsFragment);
        waitFor("the live odds", centre.findViewById(R.id.main_container), "150/4", "India", "45", "47",
                "India needs 31 runs in 27 balls to win");
        // The odds tab shows a popup ad dialog.
        AppDriver.runUntil("the popup ad", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        // Tapping the ad image opens its link with a view intent.
        popup.findViewById(R.id.img_newsCustom).performClick();
        Intent link = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("/ads/offer"));
        // The close button dismisses the popup.
        popup.findViewById(R.id.imageView_close).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void oddsHistoryTabSplitsTheEntriesIntoTwoTeamTabs() {
        HomeActivity centre = open("201", "NZ 120/2", "Live", "ODI").get();
        showTab(centre, R.id.navigation_odds1);
        View screen = centre.findViewById(R.id.main_container);
        // Entries from both teams appear, split into two tabs named after the teams.
        waitFor("the odds entries", screen, "12:05", "150/3", "16:10", "120/2");
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("South Africa", tabs.getTabAt(0).getText().toString());
        assertEquals("New Zealand", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void statsTabShowsTheDetailsAndTheirHtmlTabs() {
        HomeActivity centre = open("104", "Australia won by 7 wickets", "Result", "T20").get();
        showTab(centre, R.id.navigation_stats);
        View screen = centre.findViewById(R.id.main_container);
        waitFor("the match details", screen, "Australia vs Pakistan, 2nd T20I", "Info", "Squads", "Result");
        WebView page = screen.findViewById(R.id.webView);
        // Waits until the WebView got data through loadDataWithBaseURL; the check only asks that
        // the data holds markup.
        AppDriver.runUntil("the first tab's HTML", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<"));
    }

    @Test
    public void leavingTheStatsAndPlayingXiTabsReleasesTheirPages() {
        HomeActivity centre = open("104", "Australia won by 7 wickets", "Result", "T20").get();
        // Waits for the players first, so the playing XI pages were created before they are left.
        waitFor("both teams' players", centre.findViewById(R.id.main_container), "D. Walsh*", "A. Qureshi*");
        showTab(centre, R.id.navigation_stats);
        waitFor("the match details", centre.findViewById(R.id.main_container), "Info", "Squads");
        showTab(centre, R.id.navigation_odds);
        // After moving to odds, none of these page fragments may remain among the activity's
        // top-level fragments.
        for (Fragment fragment : centre.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment.toString(), fragment instanceof WebViewFragment
                    || fragment instanceof TeamPlayersFragment || fragment instanceof TeamRosterFragment);
        }
    }

    @Test
    public void finishedMatchOpensOnThePlayingXiWithTeamAAndTeamBApart() {
        HomeActivity centre = open("104", "Australia won by 7 wickets", "Result", "T20").get();
        // A finished match has no home item and opens on the playing XI.
        assertNull(navigation(centre).getMenu().findItem(R.id.navigation_home));
        assertTrue(shown(centre) instanceof PlayingXiFragment);
        View screen = centre.findViewById(R.id.main_container);
        waitFor("both teams' players", screen, "D. Walsh*", "A. Qureshi*");
        // Two tabs; each team's fragment must list only its own players, the starred ones
        // included.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabCount());
        List<String> teamA = AppDriver.visibleTexts(added(centre, TeamPlayersFragment.class).getView());
        List<String> teamB = AppDriver.visibleTexts(added(centre, TeamRosterFragment.class).getView());
        assertTrue(teamA.containsAll(Arrays.asList("D. Walsh*", "T. Hill", "G. Brooks", "M. Stone", "N. Lyle")));
        assertTrue(teamB.containsAll(Arrays.asList("A. Qureshi*", "F. Malik", "S. Khan", "N. Shah", "H. Raza")));
        assertFalse(teamA.contains("A. Qureshi*"));
        assertFalse(teamB.contains("D. Walsh*"));
    }

    @Test
    public void testMatchPlayingXiGroupsPlayingXiAndBenchAndAHeadingCollapsesItsRows() {
        // An ODI still uses PlayingXiFragment; only the Test match gets TestPlayingXiFragment.
        HomeActivity oneDay = open("201", "NZ 120/2", "Live", "ODI").get();
        showTab(oneDay, R.id.navigation_playing11);
        assertTrue(shown(oneDay) instanceof PlayingXiFragment);

        HomeActivity centre = open("301", "England vs Pakistan, 2nd Test ", "Live", "Test").get();
        showTab(centre, R.id.navigation_playing11);
        assertTrue(shown(centre) instanceof TestPlayingXiFragment);
        ViewGroup list = centre.findViewById(R.id.expandableView);
        waitFor("the groups", list, "C. Oakes (Bowler)", "R. Reid (Bowler)", "N. Shah (Bowler)", "H. Raza (Bowler)");
        // Four groups, two under each team's innings heading.
        List<List<String>> groups = groups(list);
        assertEquals(4, groups.size());
        assertTrue(groups.contains(Arrays.asList("England (1st Innings)", "J. Rowe (Batsman)", "H. Barker (Batsman)",
                "L. Dawes (All-rounder)", "C. Oakes (Bowler)")));
        assertTrue(groups.contains(Arrays.asList("England (1st Innings)", "R. Reid (Bowler)")));
        assertTrue(groups.contains(Arrays.asList("Pakistan (1st Innings)", "A. Qureshi (Batsman)", "F. Malik (Batsman)",
                "S. Khan (All-rounder)", "N. Shah (Bowler)")));
        assertTrue(groups.contains(Arrays.asList("Pakistan (1st Innings)", "H. Raza (Bowler)")));

        // The toggle of the first row, which is a heading.
        View toggle = list.getChildAt(0).findViewById(R.id.toggleIcon);
        // A click collapses the first group to its heading alone and leaves the other three; a
        // second click brings back every row.
        toggle.performClick();
        assertEquals(groups.get(0).subList(0, 1), groups(list).get(0));
        assertEquals(groups.subList(1, 4), groups(list).subList(1, 4));
        toggle.performClick();
        assertEquals(groups, groups(list));
    }

    /** The list's rows as groups: each heading's text followed by its player rows. */
    private static List<List<String>> groups(ViewGroup list) {
        // Idles the looper, then measures and lays out the list at 1080 by 6000 pixels so its rows
        // exist as children before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<List<String>> groups = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView heading = list.getChildAt(i).findViewById(R.id.headingTxt);
            TextView player = list.getChildAt(i).findViewById(R.id.playerName);
            // A heading row starts a new group and a player row joins the last group, so a player
            // row before any heading would throw.
            if (heading != null) {
                groups.add(new ArrayList<>(List.of(heading.getText().toString())));
            } else if (player != null) {
                groups.get(groups.size() - 1).add(player.getText().toString());
            }
        }
        return groups;
    }

    @Test
    public void toolbarBackClosesAndSystemBackAsksFirst() {
        HomeActivity centre = open("104", "Australia won by 7 wickets", "Result", "T20").get();
        // System back asks first: No keeps the screen open, Yes finishes it.
        centre.onBackPressed();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        asked.findViewById(R.id.btnNo).performClick();
        assertFalse(asked.isShowing());
        assertFalse(centre.isFinishing());
        centre.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(centre.isFinishing());

        HomeActivity other = open("104", "Australia won by 7 wickets", "Result", "T20").get();
        // On a second screen, clicking every ImageButton in the toolbar must finish it.
        ViewGroup toolbar = other.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(other.isFinishing());
    }
}
