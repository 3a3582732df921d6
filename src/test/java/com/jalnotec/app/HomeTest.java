/*
 * Drives the app from its launch intent into the multi-tab home screen against the shared stub
 * server. It checks what the user sees and what taps, pulls, back presses and polls start. Before
 * each test the API setting is pointed at the stub server, and after each one the screens
 * AppDriver started are closed, so polling stops between tests. openHome waits until all four home
 * lists have loaded, while rows, texts and tapRow read or touch list rows, scrolling first so the
 * row's holder exists. Some tests swap the static BaseFragment endpoints or start extra local
 * servers, then restore or stop them in finally blocks.
 */
package com.jalnotec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.activities.MultiHomeActivity;
import com.jalnotec.app.activities.NewsDetailView;
import com.jalnotec.app.activities.SeriesActivity;
import com.jalnotec.app.activities.VideoActivity;
import com.jalnotec.app.utility.CricketExpert;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.fragments.BaseFragment;
import app.fragments.HomeFragment;
import app.fragments.MatchListFragment;
import app.fragments.MatchTabsFragment;
import app.fragments.MoreFragment;
import app.fragments.NewsFragment;
import app.fragments.SeriesDetailFragment;
import stubserver.StubApiServer;

/** The rest of the start, the home screen, main navigation, news tab and video, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeTest {
    /**
     * These are the titles of the first news page in list order. The load-more and pull tests
     * compare against them to show that a reload replaces the list rather than appending to it.
     */
    private static final List<String> PAGE_ONE = Arrays.asList("India chase on in the 3rd T20I",
            "Rain trims the 4th ODI in Auckland", "Rowe and Barker steady England", "Qureshi hundred lifts Pakistan",
            "Australia beat Pakistan by 7 wickets");

    /**
     * This runs before each test because a test such as seriesAreCutToTheFirstThree repoints the
     * setting at its own server; the shared server itself is started only once.
     */
    @Before
    public void pointAtStubServer() throws Exception {
        AppDriver.pointApiAt(AppDriver.stubServer());
    }

    /**
     * Pausing, stopping and destroying each started activity ends its polling, so a poll from one
     * test cannot land in the next.
     */
    @After
    public void closeScreens() {
        AppDriver.closeAll();
    }

    /**
     * launch returns the launcher's activity; follow waits until that activity starts the next one
     * and builds it, which here is the home.
     */
    private static MultiHomeActivity openHome() throws Exception {
        MultiHomeActivity home = (MultiHomeActivity) AppDriver.follow(AppDriver.launch());
        // Six live cards and five news posts are the stub data's counts, while the series and
        // video lists only need to be non-empty. rows gives -1 until a list and its adapter exist,
        // so the condition stays false until then.
        AppDriver.runUntil("live cards, series, news and videos on home", () -> rows(home, R.id.recyclerMatches) == 6
                && rows(home, R.id.recyclerUpcommingMatches1) > 0 && rows(home, R.id.recyclerUpcoming) == 5
                && rows(home, R.id.recycler_view_video) > 0);
        return home;
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Returning -1 rather than 0 tells a list that is not yet laid out or has no adapter apart
        // from an empty one.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Reads one text view from every row of a list, in adapter order.
     */
    private static List<String> texts(Activity activity, int id, int textId) {
        RecyclerView list = activity.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A recycling list only holds holders for rows near the visible ones, so each row is
            // scrolled to first. The always-true wait then idles the looper once so the holder
            // exists before it is read.
            list.scrollToPosition(i);
            AppDriver.runUntil("row " + i, () -> true);
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** A finger's tap on a list row, as the rows' touch listener reads it. */
    private static void tapRow(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        list.scrollToPosition(position);
        // Scrolling lays out on a later looper pass, and AppDriver.tapRow would fail on a null
        // holder, so the wait is needed.
        AppDriver.runUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        AppDriver.tapRow(list, position);
    }

    /** A finger's pull down from the top of the layout; waits until the reload it starts has ended. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // A 1200-pixel drag, sent as ten moves, is far enough that the layout starts refreshing,
        // as the next line asserts.
        AppDriver.pull(layout, 1200);
        // The spinner must be on right after the pull; otherwise the wait below could pass at once
        // without any reload having run.
        assertTrue("the pull shows the spinner", layout.isRefreshing());
        AppDriver.runUntil("the reload's end", () -> !layout.isRefreshing());
    }

    /** A pull whose reload ends at once or later; then the end of the spinner's shrinking, as a frame ends it. */
    private static void pullUntilTheSpinnerStops(SwipeRefreshLayout layout) throws Exception {
        // There is no spinner assertion here because an offline or failed reload may already be
        // over before a check could run. The last call ends the spinner's shrink animation, which
        // the layout only finishes on an animation end.
        AppDriver.pull(layout, 1200);
        AppDriver.runUntil("the spinner's stop", () -> !layout.isRefreshing());
        AppDriver.endSpinnerAnimation(layout);
    }

    /**
     * Returns the fragment in the main container, which the bottom tabs and series taps replace.
     */
    private static Fragment shown(MultiHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** A server on this machine that answers every call with the given JSON; returns its base URL. */
    private static String answering(List<HttpServer> servers, String json) throws Exception {
        // A latch of zero never blocks, so the server answers at once.
        HttpServer server = AppDriver.answering(json, new CountDownLatch(0));
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void homeShowsPolledLiveCardsUpcomingSeriesNewsAndVideos() throws Exception {
        MultiHomeActivity home = openHome();
        assertEquals("one pager dot a card", 6, ((LinearLayout) home.findViewById(R.id.linlay_pager)).getChildCount());
        assertEquals(Arrays.asList("England vs Pakistan, 4th T20I", "India vs England, 5th T20I",
                "South Africa vs Australia, 5th ODI", "Pakistan vs England, 3rd Test"),
                texts(home, R.id.recyclerUpcommingMatches, R.id.txtTitle));
        assertTrue(home.findViewById(R.id.llvideo).isShown());

        // getNextStartedActivity pops the intent it returns, so each later read sees only the
        // starts after it.
        home.findViewById(R.id.viewmore).performClick();
        assertEquals(SeriesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tapRow(home, R.id.recyclerUpcoming, 0);
        Intent news = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailView.class.getName(), news.getComponent().getClassName());
        assertEquals(PAGE_ONE.get(0), news.getStringExtra("newsTitle"));
        // Tapping the second series row swaps home for the series detail, whose arguments carry
        // that series' id and title.
        tapRow(home, R.id.recyclerUpcommingMatches1, 1);
        AppDriver.runUntil("the series detail", () -> shown(home) instanceof SeriesDetailFragment);
        assertEquals("8", shown(home).getArguments().getString("SeriesId"));
        assertEquals("Tri-Nation ODI Series", shown(home).getArguments().getString("SeriesTitle"));

        // Each poll of the live cards stores the footer that match 101 carries.
        SharedPreferences prefs = CricketExpert.getInstance().getPreferences();
        home.onBackPressed();
        AppDriver.runUntil("home again", () -> shown(home) instanceof HomeFragment);
        // The key is removed first, so the wait passes only on a poll made after this point, which
        // shows that polling runs while home is shown.
        prefs.edit().remove("starMainfooter").commit();
        AppDriver.runUntil("a poll while home is shown", () -> prefs.contains("starMainfooter"));
        // navigation_series opens the news tab, as the wait for NewsFragment shows.
        home.findViewById(R.id.navigation_series).performClick();
        AppDriver.runUntil("the news tab", () -> rows(home, R.id.recyclerUpcoming) == 5 && shown(home) instanceof NewsFragment);
        prefs.edit().remove("starMainfooter").commit();
        // 2500 ms is the span the test treats as two poll periods; with the key removed again, it
        // must stay absent that whole time.
        long twoPolls = System.currentTimeMillis() + 2500;
        AppDriver.runUntil("two poll periods", () -> System.currentTimeMillis() > twoPolls);
        assertFalse("no polls once home is not shown", prefs.contains("starMainfooter"));
    }

    @Test
    public void seriesAreCutToTheFirstThree() throws Exception {
        // Loads the default stub data as JSON and appends a copy of its third series with a new id
        // and name, so the data holds four series.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StubApiServer.DEFAULT_DATA),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject fourth = data.getAsJsonArray("series").get(2).getAsJsonObject().deepCopy();
        fourth.addProperty("id", 10);
        fourth.addProperty("name", "Fourth Series");
        data.getAsJsonArray("series").add(fourth);
        // The edited data goes into a temp file, which a second stub server on a free port serves.
        Path file = Files.createTempFile("four-series", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        StubApiServer server = StubApiServer.start(0, file);
        try {
            // This overwrites the setting from the @Before method, and the next test's @Before
            // points it back.
            AppDriver.pointApiAt(server.baseUrl());
            MultiHomeActivity home = openHome();
            // Only the first three series names show; the fourth is left out.
            assertEquals(Arrays.asList("Premier T20 Cup", "Tri-Nation ODI Series", "Southern Test Trophy"),
                    texts(home, R.id.recyclerUpcommingMatches1, R.id.txtSeriesName));
        } finally {
            server.stop();
        }
    }

    @Test
    public void loadMoreAppendsTheNextNewsPageInOrderAndAPullReloads() throws Exception {
        MultiHomeActivity home = openHome();
        home.findViewById(R.id.loadmore).performClick();
        // Seven is the five posts of page one plus the two of page two.
        AppDriver.runUntil("seven posts", () -> rows(home, R.id.recyclerUpcoming) == 7);
        List<String> titles = new ArrayList<>(PAGE_ONE);
        titles.addAll(Arrays.asList("South Africa top the ODI table", "Premier T20 Cup squads named"));
        // The appended page comes after page one, in order.
        assertEquals(titles, texts(home, R.id.recyclerUpcoming, R.id.newsHeading));

        pullToRefresh(home.findViewById(R.id.swipeRefreshLayout1));
        assertEquals("page one, each post once", PAGE_ONE, texts(home, R.id.recyclerUpcoming, R.id.newsHeading));
    }

    @Test
    public void backFromASeriesShowsHomesNewsFromTheFirstPage() throws Exception {
        MultiHomeActivity home = openHome();
        home.findViewById(R.id.loadmore).performClick();
        AppDriver.runUntil("seven posts", () -> rows(home, R.id.recyclerUpcoming) == 7);
        tapRow(home, R.id.recyclerUpcommingMatches1, 0);
        AppDriver.runUntil("the series detail", () -> shown(home) instanceof SeriesDetailFragment);
        home.onBackPressed();
        // The wait also needs rows > 0, because the news list of the home shown again fills only
        // after its load.
        AppDriver.runUntil("home's news again", () -> shown(home) instanceof HomeFragment
                && rows(home, R.id.recyclerUpcoming) > 0);
        // Only page one shows, not the seven posts that were loaded before the series was opened.
        assertEquals(PAGE_ONE, texts(home, R.id.recyclerUpcoming, R.id.newsHeading));
    }

    @Test
    public void liveCardTapsOpenTheMatchAsLiveWithItsLabelOrAsResult() throws Exception {
        MultiHomeActivity home = openHome();
        // Each row holds the card position, then the expected MatchId, MatchType, Match and MatchT
        // extras. Cards 0 and 1 open as Live with their own label (a title for one, a score for
        // the other), and card 5 opens as Result with its result text.
        String[][] expected = {{"0", "101", "Live", "India vs Australia, 3rd T20I ", "T20"},
                {"1", "201", "Live", "NZ 120/2", "ODI"}, {"5", "104", "Result", "Australia won by 7 wickets", "T20"}};
        for (String[] card : expected) {
            tapRow(home, R.id.recyclerMatches, Integer.parseInt(card[0]));
            Intent match = shadowOf(home).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), match.getComponent().getClassName());
            // subList(1, 5) drops the position so only the four extras are compared.
            assertEquals(Arrays.asList(card).subList(1, 5), Arrays.asList(match.getStringExtra("MatchId"),
                    match.getStringExtra("MatchType"), match.getStringExtra("Match"), match.getStringExtra("MatchT")));
        }
    }

    @Test
    public void liveCardsAndTheirDotsFollowThePollsFromNoneToSixToOneWithoutItsInfo() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(StubApiServer.DEFAULT_DATA),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Empties the matches array, so the first server gives no live cards.
        data.add("matches", new JsonArray());
        Path file = Files.createTempFile("no-matches", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        StubApiServer none = StubApiServer.start(0, file);
        List<HttpServer> servers = new ArrayList<>();
        // The static path is saved so the finally block can restore it for later tests.
        String cricket = BaseFragment.matchesPath;
        try {
            AppDriver.pointApiAt(none.baseUrl());
            // This launches directly rather than through openHome, because openHome would wait for
            // six cards that this server never sends.
            MultiHomeActivity home = (MultiHomeActivity) AppDriver.follow(AppDriver.launch());
            SwipeRefreshLayout spinner = home.findViewById(R.id.swipeRefreshLayout);
            // The refresh spinner turning off marks the end of the first poll, which had no
            // matches.
            AppDriver.runUntil("a first poll without matches", () -> !spinner.isRefreshing());
            // Later polls read the shared stub server's cricket path, which has six matches.
            BaseFragment.matchesPath = AppDriver.stubServer() + "cricket/";
            AppDriver.runUntil("six cards", () -> rows(home, R.id.recyclerMatches) == 6);
            ((RecyclerView) home.findViewById(R.id.recyclerMatches)).smoothScrollToPosition(3);
            AppDriver.runUntil("a dot a card", () -> ((LinearLayout) home.findViewById(R.id.linlay_pager)).getChildCount() == 6);

            // A third source answers with one match whose jsondata is an empty object, so the card
            // lacks its info. The list must still shrink from six to one and show that card's
            // title.
            BaseFragment.matchesPath = answering(servers,
                    "[{\"MatchId\":\"9\",\"jsondata\":\"{}\",\"Result\":\"Abandoned\",\"Title\":\"Warm-up\"}]");
            AppDriver.runUntil("the card without its info", () -> rows(home, R.id.recyclerMatches) == 1);
            assertEquals(Arrays.asList("Warm-up"), texts(home, R.id.recyclerMatches, R.id.txtTitle));
        } finally {
            BaseFragment.matchesPath = cricket;
            none.stop();
            // stop(0) shuts each extra server down without a grace delay.
            servers.forEach(server -> server.stop(0));
        }
    }

    @Test
    public void videoRowListsOnlyVideosAndATapOpensThatVideo() throws Exception {
        MultiHomeActivity home = openHome();
        assertEquals(Arrays.asList("Mehta's late flurry", "Qureshi's hundred", "Walsh finishes it"),
                texts(home, R.id.recycler_view_video, R.id.text_view_item_post_title));

        RecyclerView videos = home.findViewById(R.id.recycler_view_video);
        // Tapping the third row's image opens video 503; if the extra were missing, the default of
        // 0 would fail the check.
        videos.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_view_post_item_image).performClick();
        Intent byImage = shadowOf(home).getNextStartedActivity();
        assertEquals(503, byImage.getIntExtra("id", 0));
        // Reading the texts scrolled to the last row, so the first row's holder may have been
        // recycled.
        videos.scrollToPosition(0);
        AppDriver.runUntil("the first video", () -> videos.findViewHolderForAdapterPosition(0) != null);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_view_item_post_title).performClick();
        Intent byTitle = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), byTitle.getComponent().getClassName());
        Activity video = Robolectric.buildActivity(VideoActivity.class, byTitle).setup().get();
        assertTrue(AppDriver.visibleTexts(video.getWindow().getDecorView()).contains("Mehta's late flurry"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachLiveCardAndVideoRowShowsItsOwnMatchOrPost() throws Exception {
        MultiHomeActivity home = openHome();
        int[] ids = {R.id.txtTitle, R.id.txtLeftSideTeam, R.id.txtRightSideTeam};
        String[] upcoming = {"5th T20I", "India", "England"};
        for (int i = 0; i < 3; i++) {
            // The fourth live card, at index 3, must show its own title and teams.
            assertEquals(upcoming[i], texts(home, R.id.recyclerMatches, ids[i]).get(3));
        }

        // Holders that are all created before any is bound, as a recycling list hands them out.
        RecyclerView list = home.findViewById(R.id.recycler_view_video);
        // The adapter is cast so createViewHolder and bindViewHolder can be called with the base
        // holder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> videos = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        // All three holders are created with view type 1 before any is bound. Each bind then has
        // to fill its own holder, rather than the one created last.
        for (int i = 0; i < 3; i++) rows.add(videos.createViewHolder(list, 1));
        for (int i = 0; i < 3; i++) videos.bindViewHolder(rows.get(i), i);
        String[] posts = {"Highlights of the chase.", "Every boundary.", "The winning runs."};
        for (int i = 0; i < 3; i++) {
            WebView content = rows.get(i).itemView.findViewById(R.id.text_view_item_post_content);
            // Each row's body goes into a WebView, and Robolectric's shadow records the last data
            // loaded into it, which must contain that row's post.
            assertTrue(posts[i], shadowOf(content).getLastLoadData() != null
                    && shadowOf(content).getLastLoadData().data.contains(posts[i]));
        }
    }

    @Test
    public void bottomTabsShowTheirScreensAndShareSendsTheStoreLink() throws Exception {
        MultiHomeActivity home = openHome();
        TextView title = home.findViewById(R.id.title);
        // Each entry holds a bottom tab id, the fragment class it shows and the toolbar title.
        // Home comes last, so the loop ends back on home.
        Object[][] tabs = {{R.id.navigation_live, MatchListFragment.class, "Live Match"},
                {R.id.navigation_upcoming, MatchTabsFragment.class, "Matches"},
                {R.id.navigation_series, NewsFragment.class, "News"}, {R.id.navigation_result, MoreFragment.class, "More"},
                {R.id.navigation_home, HomeFragment.class, "Cricket Live Line"}};
        for (Object[] tab : tabs) {
            home.findViewById((Integer) tab[0]).performClick();
            AppDriver.runUntil(tab[2] + " tab", () -> ((Class<?>) tab[1]).isInstance(shown(home)));
            assertEquals(tab[2], title.getText().toString());
        }

        // The share icon opens a menu, and clicking its share_app item starts the share.
        home.findViewById(R.id.img_share).performClick();
        shadowOf(home).clickMenuItem(R.id.share_app);
        // Two starts are read after the icon and the menu item, and each must be the same
        // plain-text send of the store link.
        for (int i = 0; i < 2; i++) {
            Intent share = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals("https://play.google.com/store/apps/details?id=com.jalnotec.app",
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void backLeavesASeriesOrATabForHomeAndOnHomeAsksToExit() throws Exception {
        MultiHomeActivity home = openHome();
        tapRow(home, R.id.recyclerUpcommingMatches1, 0);
        AppDriver.runUntil("the series detail", () -> shown(home) instanceof SeriesDetailFragment);
        home.onBackPressed();
        AppDriver.runUntil("home after the series", () -> shown(home) instanceof HomeFragment);
        home.findViewById(R.id.navigation_series).performClick();
        AppDriver.runUntil("the news tab", () -> shown(home) instanceof NewsFragment);
        home.onBackPressed();
        AppDriver.runUntil("home after the news tab", () -> shown(home) instanceof HomeFragment);
        assertEquals("Cricket Live Line", ((TextView) home.findViewById(R.id.title)).getText().toString());
        // With getLatestDialog still null, none of these back presses showed a dialog.
        assertEquals("no exit dialog on the way", null, ShadowDialog.getLatestDialog());

        // Home is reached here by its tab rather than by back, to check that back on that home
        // still asks before exiting.
        home.findViewById(R.id.navigation_live).performClick();
        AppDriver.runUntil("the live tab", () -> shown(home) instanceof MatchListFragment);
        home.findViewById(R.id.navigation_home).performClick();
        AppDriver.runUntil("home by its tab", () -> shown(home) instanceof HomeFragment);
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue("back on home asks", exit != null && exit.isShowing());
        // No closes the dialog and leaves the activity running.
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // The second back shows a new dialog, and Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newsTabPagesPullsAndOpensAPostWithTitleBodyAndImage() throws Exception {
        MultiHomeActivity home = openHome();
        home.findViewById(R.id.navigation_series).performClick();
        AppDriver.runUntil("the news tab's first page", () -> shown(home) instanceof NewsFragment
                && rows(home, R.id.recyclerUpcoming) == 5);
        // Load more and the refresh layout are looked up inside the shown tab's view, so the ids
        // resolve to the news tab's widgets.
        View tab = shown(home).getView();
        tab.findViewById(R.id.loadmore).performClick();
        AppDriver.runUntil("the second page", () -> rows(home, R.id.recyclerUpcoming) == 7);
        pullToRefresh(tab.findViewById(R.id.swipeRefreshLayout1));
        assertEquals("page one, each post once", PAGE_ONE, texts(home, R.id.recyclerUpcoming, R.id.newsHeading));
        // After the pull, load more must fetch page two again, since the list returns to seven
        // rows rather than growing further.
        tab.findViewById(R.id.loadmore).performClick();
        AppDriver.runUntil("page two again", () -> rows(home, R.id.recyclerUpcoming) == 7);

        // Row 6 is the last post of page two.
        tapRow(home, R.id.recyclerUpcoming, 6);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailView.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("newsImage").endsWith("/media/news/1.jpg"));
        Activity detail = Robolectric.buildActivity(NewsDetailView.class, opened).setup().get();
        List<String> shownTexts = AppDriver.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shownTexts.toString(), shownTexts.containsAll(Arrays.asList("News Detail",
                "Premier T20 Cup squads named", "Four teams name fifteen players each.")));
        // A non-null drawable shows that the post's image was set on the detail screen.
        assertNotNull(((ImageView) detail.findViewById(R.id.imageNews)).getDrawable());
    }

    @Test
    public void newsTabPullEndsItsSpinnerOfflineAfterAFailedCallAndAfterAnHttpError() throws Exception {
        MultiHomeActivity home = openHome();
        home.findViewById(R.id.navigation_series).performClick();
        AppDriver.runUntil("the news tab", () -> shown(home) instanceof NewsFragment && rows(home, R.id.recyclerUpcoming) == 5);
        SwipeRefreshLayout news = shown(home).getView().findViewById(R.id.swipeRefreshLayout1);
        // online(false) keeps the current network so that online(true) in the finally block can
        // give it back for later steps and tests.
        AppDriver.online(false);
        try {
            pullUntilTheSpinnerStops(news);
        } finally {
            AppDriver.online(true);
        }

        // A server started and stopped at once leaves a base URL on a port where nothing listens,
        // so calls to it fail to connect.
        StubApiServer stopped = StubApiServer.start(0, StubApiServer.DEFAULT_DATA);
        stopped.stop();
        String endpoint = BaseFragment.newsEndpoint;
        try {
            // Each pair is an endpoint for the pull and the toast it must end with. A failed
            // connection shows the weak-connection text, and the stub server's nonews path shows
            // the API-error text.
            String[][] calls = {{stopped.baseUrl(), home.getString(R.string.inter_conn_weak)},
                    {AppDriver.stubServer() + "nonews/", home.getString(R.string.api_error)}};
            for (String[] call : calls) {
                BaseFragment.newsEndpoint = call[0];
                pullUntilTheSpinnerStops(news);
                assertEquals(call[1], ShadowToast.getTextOfLatestToast());
            }
        } finally {
            BaseFragment.newsEndpoint = endpoint;
        }
    }

    @Test
    public void aNewsPostWithoutAnImageOpensFromHomeAndFromTheNewsTab() throws Exception {
        MultiHomeActivity home = openHome();
        List<HttpServer> servers = new ArrayList<>();
        String news = BaseFragment.newsEndpoint;
        try {
            // This is a one-post page with an empty attachments array, so the post has no image.
            BaseFragment.newsEndpoint = answering(servers, "{\"data\":[{\"post_title\":\"Toss delayed\","
                    + "\"post_content\":\"<p>Rain in Mumbai.</p>\",\"post_date\":\"2024-04-26T09:00:00.000Z\",\"attachments\":[]}]}");
            // Pulling on home reloads its news from this endpoint.
            pullToRefresh(home.findViewById(R.id.swipeRefreshLayout1));
            tapRow(home, R.id.recyclerUpcoming, 0);
            // The intent from home's tap is kept and checked together with the one from the news
            // tab below.
            Intent fromHome = shadowOf(home).getNextStartedActivity();
            home.findViewById(R.id.navigation_series).performClick();
            AppDriver.runUntil("the news tab's post", () -> shown(home) instanceof NewsFragment
                    && rows(home, R.id.recyclerUpcoming) == 1);
            tapRow(home, R.id.recyclerUpcoming, 0);
            for (Intent opened : new Intent[] {fromHome, shadowOf(home).getNextStartedActivity()}) {
                assertEquals(NewsDetailView.class.getName(), opened.getComponent().getClassName());
                // newsImage is null for both intents, since the post has no attachments.
                assertEquals(Arrays.asList("Toss delayed", null), Arrays.asList(opened.getStringExtra("newsTitle"),
                        opened.getStringExtra("newsImage")));
            }
        } finally {
            BaseFragment.newsEndpoint = news;
            servers.forEach(server -> server.stop(0));
        }
    }
}
