/*
 * Drives the app under Robolectric against the stub API server and checks its match lists: the
 * Live tab, the Matches tab's pager, the More tab's menu, and the series, schedule and results
 * screens that menu opens. It also covers offline, empty, refused and late answers. Each test
 * launches through AppDriver, with the API pointed at the stub server before it and every screen
 * closed after it. Lists are read through their adapters, not their drawn rows. Pager pages are
 * found by the fragment tag the pager gives them, so waits can poll until a page exists, is shown
 * and holds a given number of rows.
 */
package com.jalnotec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotec.app.activities.HomeActivity;
import com.jalnotec.app.activities.RecordCornerActivity;
import com.jalnotec.app.activities.ResultsActivity;
import com.jalnotec.app.activities.SeriesActivity;
import com.jalnotec.app.activities.SheduleActivity;
import com.jalnotec.app.adapters.LiveMatchesWithHeaderAdapter;
import com.jalnotec.app.adapters.MatchResultAdapter;
import com.jalnotec.app.adapters.MatchResultAdapter2;
import com.jalnotec.app.adapters.UpcomingAdapter;
import com.jalnotec.app.adapters.UpcomingItemAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ads.AdListItem;
import app.fragments.BaseFragment;
import app.series.MatchItem;
import stubserver.StubApiServer;

/** The Live, Matches and More tabs, and the series, schedule and results screens that More opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ListsTest {

    /**
     * Runs before each test, so the server that emptyAnswersShowTheNoDataViews points the API at
     * is replaced by the stub server again for the next test.
     */
    @Before
    public void pointAtStubServer() throws Exception {
        AppDriver.pointApiAt(AppDriver.stubServer());
    }

    /**
     * Closes, through AppDriver, the screens the test opened, after every test.
     */
    @After
    public void closeScreens() {
        AppDriver.closeAll();
    }

    /**
     * Launches the app and returns the screen the launch leads to, so each test starts from a
     * fresh home screen.
     */
    private static Activity home() throws Exception {
        return AppDriver.follow(AppDriver.launch());
    }

    /**
     * Clicks a bottom navigation item by its id; the wait's condition is always true, so runUntil
     * ends at its first check and the caller reads the tab's views next.
     */
    private static void tab(Activity home, int id) {
        home.findViewById(id).performClick();
        AppDriver.runUntil("the tab", () -> true);
    }

    /** Taps the More tab's entry at the given row and returns the screen it opens. */
    private static Activity more(Activity home, int entry) throws Exception {
        // Switches to the More tab first, so its list exists even when the caller is on another
        // tab.
        tab(home, R.id.navigation_result);
        ListView list = home.findViewById(R.id.moreList);
        // The entry is passed as both position and row id; getChildAt only finds rows that are
        // laid out, so the entry must be on screen.
        list.performItemClick(list.getChildAt(entry), entry, entry);
        // Returns the screen the click started; entries 0 to 3 open record corner, results,
        // schedule and series, as moreTabOpensItsFourScreens checks.
        return AppDriver.follow(home);
    }

    private static int rows(View list) {
        // A missing view or a list without an adapter counts as zero rows, so waits can poll this
        // before the list is created or filled.
        RecyclerView.Adapter<?> adapter = list == null ? null : ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The given text of every row of the list, as its adapter binds them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> column(View list, int... ids) {
        List<String> texts = new ArrayList<>();
        // Rows are built from the adapter rather than read off the screen, so rows scrolled out of
        // view are read too and the list's own rows stay untouched.
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        for (int i = 0; i < rows(list); i++) {
            // A fresh holder of the row's own view type is created and bound for each position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // Each id must name a TextView in every row's layout, or the lookup or cast fails;
                // texts are joined with " | ", so txtLeftSideTeam and txtRightSideTeam give "India
                // | Australia".
                row.append(row.length() > 0 ? " | " : "").append(((TextView) holder.itemView.findViewById(id)).getText());
            }
            texts.add(row.toString());
        }
        return texts;
    }

    /** The view of the pager's page that is selected now. */
    private static View page(Activity activity, ViewPager pager) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the page
        // position, so the selected page is found by that tag; null until that page fragment is
        // added, which the waits poll for.
        Fragment page = fragment(((FragmentActivity) activity).getSupportFragmentManager(),
                "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return page == null ? null : page.getView();
    }

    private static Fragment fragment(FragmentManager manager, String tag) {
        // Searches depth first, this manager and then each child's own manager, because the pager
        // may sit inside a fragment; once found is set, the conditional stops any further descent.
        Fragment found = manager.findFragmentByTag(tag);
        for (Fragment child : manager.getFragments()) {
            found = found != null ? found : fragment(child.getChildFragmentManager(), tag);
        }
        return found;
    }

    /** Selects the tab of the screen's tab bar and returns its pager. */
    private static ViewPager select(Activity activity, int tab) {
        // The tab bar may appear after the screen opens, so this waits for it; getTabAt needs an
        // index below the tab count.
        AppDriver.runUntil("the tabs", () -> activity.findViewById(R.id.tabLayout) != null);
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        return activity.findViewById(R.id.pager);
    }

    /**
     * Returns the page's list with the given id once the page exists, is shown and its adapter
     * holds exactly count rows, so extra or duplicate rows keep the wait going.
     */
    private static View select(Activity activity, int tab, int listId, int count) {
        ViewPager pager = select(activity, tab);
        AppDriver.runUntil("tab " + tab + " with " + count + " rows", () -> page(activity, pager) != null
                && page(activity, pager).isShown() && rows(page(activity, pager).findViewById(listId)) == count);
        return page(activity, pager).findViewById(listId);
    }

    private static void assertOpensMatch(Activity from, String id, String name, String type, String format) {
        // getNextStartedActivity takes the oldest started intent off the queue, so each call
        // checks the next screen a tap opened.
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        // The four extras carry the match id, name, type and format that the match centre is
        // opened with.
        assertEquals(List.of(id, name, type, format), List.of(opened.getStringExtra("MatchId"),
                opened.getStringExtra("Match"), opened.getStringExtra("MatchType"), opened.getStringExtra("MatchT")));
    }

    @Test
    public void liveTabListsLiveMatchesReloadsWhileShownAndOpensTheTappedOne() throws Exception {
        Activity home = home();
        tab(home, R.id.navigation_live);
        RecyclerView list = home.findViewById(R.id.recyclerMatches);
        // The stub server's live list holds three matches.
        AppDriver.runUntil("the live matches", () -> rows(list) == 3);
        assertEquals(List.of("3rd T20I | Live | India | Australia", "4th ODI | Live | New Zealand | South Africa",
                "2nd Test | Live | England | Pakistan"),
                column(list, R.id.txtTitle, R.id.liveTxt, R.id.txtLeftSideTeam, R.id.txtRightSideTeam));
        // A one-element array lets the anonymous observer change the count.
        int[] reloads = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Two more whole-list changes after the first fill show that the tab keeps reloading while
        // it is shown.
        AppDriver.runUntil("two more reloads", () -> reloads[0] >= 2);

        AppDriver.tapRow(list, 0);
        // The expected name keeps its trailing space exactly.
        assertOpensMatch(home, "101", "India vs Australia, 3rd T20I ", "Live", "T20");
        tab(home, R.id.navigation_home);
    }

    @Test
    public void liveRowReusedForAnotherMatchShowsOnlyThatMatch() throws Exception {
        // Reads the stub server's live matches directly, so the adapter gets the same items the
        // app would.
        MatchItem[] served = new Gson().fromJson(new InputStreamReader(
                new URL(AppDriver.stubServer() + "cricket/live-matches").openStream()), MatchItem[].class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter =
                new LiveMatchesWithHeaderAdapter(host, new ArrayList<>(Arrays.asList(served)), "");
        // One holder of view type 2 is bound to several positions in turn, as a recycled row would
        // be.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(host), 2);
        // Position 5 is a finished match with a result; binding the same holder to position 0,
        // which has none, must hide the result view rather than keep the old text.
        adapter.bindViewHolder(row, 5);
        assertEquals("Australia won by 7 wickets", ((TextView) row.itemView.findViewById(R.id.txtResult)).getText().toString());
        adapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.txtResult).getVisibility());
        // Position 3 is an upcoming match; its title and both team names must replace the earlier
        // ones.
        adapter.bindViewHolder(row, 3);
        String[] upcoming = {"5th T20I", "India", "England"};
        int[] ids = {R.id.txtTitle, R.id.txtLeftSideTeam, R.id.txtRightSideTeam};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(upcoming[i], ((TextView) row.itemView.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void adEntriesInTheMatchListsShowTheAdPlaceholder() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // A list holding only an AdListItem; each of the five adapters gets this same list.
        ArrayList<Object> ad = new ArrayList<>(List.of(new AdListItem()));
        for (RecyclerView.Adapter<?> adapter : List.of(new LiveMatchesWithHeaderAdapter(host, ad, ""),
                new MatchResultAdapter(host, ad), new MatchResultAdapter2(host, ad, ""),
                new UpcomingAdapter(host, ad, false), new UpcomingItemAdapter(host, ad, false))) {
            list.setAdapter(adapter);
            // Waits for the single row to be laid out before its visible texts are read.
            AppDriver.runUntil("the ad row", () -> list.getChildCount() == 1);
            assertEquals(List.of("Ad"), AppDriver.visibleTexts(list));
        }
    }

    @Test
    public void liveTabShowsTheOfflineStateAndDropsItOnceMatchesArrive() throws Exception {
        Activity home = home();
        AppDriver.online(false);
        // The finally restores the network even if a wait fails, so the rest of the test and later
        // tests run online.
        try {
            tab(home, R.id.navigation_live);
            AppDriver.runUntil("the offline state", () -> home.findViewById(R.id.livematchtext).isShown());
            assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        } finally {
            AppDriver.online(true);
        }
        RecyclerView list = home.findViewById(R.id.recyclerMatches);
        // No new tap follows, so this checks that the tab fetches again on its own and hides both
        // the offline text and the animation once three matches arrive.
        AppDriver.runUntil("the live matches in its place", () -> rows(list) == 3
                && !home.findViewById(R.id.livematchtext).isShown() && !home.findViewById(R.id.animationView).isShown());
    }

    @Test
    public void matchesTabsEachListOnlyTheirKindAlsoWhenOpenedAgain() throws Exception {
        Activity home = home();
        tab(home, R.id.navigation_upcoming);
        // With the stub data, tabs 0 to 3 list 4, 3, 7 and 2 matches; tab 4 uses another list id
        // and holds 10.
        assertEquals(List.of("England vs Pakistan, 4th T20I", "India vs England, 5th T20I",
                "South Africa vs Australia, 5th ODI", "Pakistan vs England, 3rd Test"),
                column(select(home, 0, R.id.recyclerUpcoming, 4), R.id.txtTitle));
        assertEquals(List.of("India | Australia", "England | Pakistan", "India | England"),
                column(select(home, 1, R.id.recyclerUpcoming, 3), R.id.txtLeftSideTeam, R.id.txtRightSideTeam));
        for (String name : column(select(home, 2, R.id.recyclerUpcoming, 7), R.id.txtTitle)) {
            // Tab 2's names either start with "Warm-up ODI" or fit a pattern such as "2nd ODI,
            // Tri-Nation ODI Series": a digit, two characters, then the series suffix.
            assertTrue(name, name.startsWith("Warm-up ODI") || name.matches("\\d.. ODI, Tri-Nation ODI Series"));
        }
        assertEquals(List.of("England | Pakistan", "Pakistan | England"),
                column(select(home, 3, R.id.recyclerUpcoming, 2), R.id.txtLeftSideTeam, R.id.txtRightSideTeam));
        select(home, 4, R.id.recyclerMatches, 10);

        // Leaving and reopening the tab must give the same counts; select waits for the exact
        // count, so rows added twice would not match.
        tab(home, R.id.navigation_home);
        tab(home, R.id.navigation_upcoming);
        select(home, 0, R.id.recyclerUpcoming, 4);
        select(home, 3, R.id.recyclerUpcoming, 2);
    }

    @Test
    public void moreTabOpensItsFourScreens() throws Exception {
        Activity home = home();
        tab(home, R.id.navigation_result);
        ListView list = home.findViewById(R.id.moreList);
        Class<?>[] screens = {RecordCornerActivity.class, ResultsActivity.class, SheduleActivity.class, SeriesActivity.class};
        // Each click queues one started intent and they are taken off in order, so entry i must
        // open screens[i].
        for (int i = 0; i < 4; i++) {
            list.performItemClick(list.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void seriesTapShowsThatSeriesMatchesAndPointsTableInTheServersOrder() throws Exception {
        // Entry 3 of the More list opens the series screen.
        Activity series = more(home(), 3);
        RecyclerView list = series.findViewById(R.id.recyclerUpcommingMatches);
        AppDriver.runUntil("the series", () -> rows(list) == 3);
        assertEquals(List.of("Premier T20 Cup", "Tri-Nation ODI Series", "Southern Test Trophy"),
                column(list, R.id.txtSeriesName));

        AppDriver.tapRow(list, 1);
        // Tapping the second series opens its detail, whose tab 0 lists that series' seven
        // matches.
        View matches = select(series, 0, R.id.recyclerUpcoming, 7);
        for (String name : column(matches, R.id.txtTitle)) {
            assertTrue(name, name.contains(" ODI"));
        }
        ((RecyclerView) matches).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view).performClick();
        // Tapping the first match row's card opens it as a finished ODI; the row must be laid out
        // for its holder to be found.
        assertOpensMatch(series, "207", "Warm-up ODI 1", "Result", "ODI");

        // Tab 1 is the points table, read as five team columns per row, in the order the server
        // sends.
        assertEquals(List.of("South Africa | 3 | 2 | 4 | +0.512", "New Zealand | 4 | 2 | 4 | -0.087",
                "Australia | 3 | 1 | 2 | -0.433"), column(select(series, 1, R.id.recyclerMatches, 3),
                R.id.teamName, R.id.teamPlay, R.id.teamWins, R.id.teamPoints, R.id.teamNRR));

        // The first back only removes the SeriesDetail fragment and shows the series list again;
        // the second finishes the screen.
        series.onBackPressed();
        assertFalse("back from a series returns to the list", series.isFinishing());
        AppDriver.runUntil("the list again", () -> fragment(((FragmentActivity) series).getSupportFragmentManager(),
                "SeriesDetail") == null && list.isShown());
        series.onBackPressed();
        assertTrue(series.isFinishing());
    }

    private static boolean spinning(Activity activity) {
        // Assumes the screen has a swipeRefreshLayout view; on a screen without one the cast
        // fails.
        return ((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing();
    }

    @Test
    public void seriesSpinnerStopsOnAnErrorAnswerAndOffline() throws Exception {
        Activity home = home();
        tab(home, R.id.navigation_result);
        // matchesPath is static and read by every screen, so its value is saved to be put back.
        String path = BaseFragment.matchesPath;
        // Points the series call at a path under "none/" on the stub server, so it gets an error
        // answer.
        BaseFragment.matchesPath = AppDriver.stubServer() + "none/";
        Activity failed = more(home, 3);
        AppDriver.runUntil("the spinner to stop after an error", () -> !spinning(failed));
        // Restored before the offline case, so only the first series screen sees the failing path.
        BaseFragment.matchesPath = path;

        AppDriver.online(false);
        Activity offline = more(home, 3);
        // The network is back before the assert, which reads the spinner state the offline open
        // left.
        AppDriver.online(true);
        assertFalse("no spinner offline", spinning(offline));
    }

    @Test
    public void scheduleReloadsOnPullWithoutDuplicatesAndBackCloses() throws Exception {
        Activity schedule = more(home(), 2);
        RecyclerView list = schedule.findViewById(R.id.recyclerUpcoming);
        // The schedule holds four upcoming matches.
        AppDriver.runUntil("the schedule", () -> rows(list) == 4);
        List<String> shown = column(list, R.id.txtTitle, R.id.txtLeftSideTeam, R.id.txtRightSideTeam);
        assertEquals("4th T20I, Premier T20 Cup | England | Pakistan", shown.get(0));

        RecyclerView.Adapter<?> before = list.getAdapter();
        // A reload installs a new adapter, which the next wait uses to tell that the pull's reload
        // has finished.
        AppDriver.pull(schedule.findViewById(R.id.swipeRefreshLayout), 600);
        AppDriver.runUntil("the schedule again", () -> list.getAdapter() != before);
        // The same four rows after the reload show it replaced the old rows instead of adding to
        // them.
        assertEquals(shown, column(list, R.id.txtTitle, R.id.txtLeftSideTeam, R.id.txtRightSideTeam));
        AppDriver.online(false);
        AppDriver.pull(schedule.findViewById(R.id.swipeRefreshLayout), 600);
        AppDriver.online(true);
        // An offline pull must not leave the spinner running.
        assertFalse("no spinner after a pull offline", spinning(schedule));

        schedule.findViewById(R.id.back).performClick();
        assertTrue(schedule.isFinishing());
    }

    @Test
    public void resultsShowTenOpenAsResultAndEachPullAppendsTheNextTen() throws Exception {
        // Entry 1 opens the results screen, which shows results ten at a time.
        Activity results = more(home(), 1);
        RecyclerView list = results.findViewById(R.id.recyclerMatches);
        AppDriver.runUntil("the first ten results", () -> rows(list) == 10);
        List<String> first = column(list, R.id.txtTitle);
        assertEquals(List.of("2nd T20I", "3rd ODI", "1st T20I", "2nd ODI", "Warm-up 6", "1st ODI", "Warm-up 5",
                "Warm-up ODI 2", "Warm-up 4", "Warm-up ODI 1"), first);
        AppDriver.tapRow(list, 0);
        // A result opens the match centre with type Result and format T20.
        assertOpensMatch(results, "104", "Australia vs Pakistan, 2nd T20I", "Result", "T20");

        list.scrollToPosition(9);
        // Scrolls to the last row and waits until the list cannot scroll further down, so the
        // negative pulls below come at the end of the list.
        AppDriver.runUntil("the end of the list", () -> !list.canScrollVertically(1));
        AppDriver.online(false);
        // Offline, the pull shows this toast and loads nothing.
        AppDriver.pull(results.findViewById(R.id.swipeRefreshLayout), -600);
        assertEquals("a pull offline loads nothing", "No internet! Please try again", ShadowToast.getTextOfLatestToast());
        AppDriver.online(true);
        AppDriver.pull(results.findViewById(R.id.swipeRefreshLayout), -600);
        // The stub data has three more results after the first ten, so the next page brings the
        // count to 13, not 20.
        AppDriver.runUntil("results 11 to 20", () -> rows(list) == 13);
        List<String> all = column(list, R.id.txtTitle);
        // The first ten stay in place and the new ones follow them.
        assertEquals(first, all.subList(0, 10));
        assertEquals(List.of("Warm-up 3", "Warm-up 2", "1st Test"), all.subList(10, 13));
    }

    @Test
    public void emptyAnswersShowTheNoDataViews() throws Exception {
        // Copies the stub's default data with an empty "matches" array into a temp file and serves
        // it from a new stub server on a free port.
        JsonObject data = JsonParser.parseString(Files.readString(StubApiServer.DEFAULT_DATA)).getAsJsonObject();
        data.add("matches", new JsonArray());
        File file = File.createTempFile("no-matches", ".json");
        Files.writeString(file.toPath(), data.toString());
        StubApiServer server = StubApiServer.start(0, file.toPath());
        try {
            AppDriver.pointApiAt(server.baseUrl());
            Activity home = home();
            tab(home, R.id.navigation_live);
            AppDriver.runUntil("no live match", () -> home.findViewById(R.id.livematchtext).isShown());

            tab(home, R.id.navigation_upcoming);
            // Each of the first four Matches tabs must show its no-data view.
            for (int i = 0; i < 4; i++) {
                ViewPager pager = select(home, i);
                AppDriver.runUntil("no data on tab " + i, () -> page(home, pager) != null
                        && page(home, pager).findViewById(R.id.nodata).isShown());
            }

            Activity schedule = more(home, 2);
            AppDriver.runUntil("the empty schedule's spinner to stop", () -> !spinning(schedule));

            // The series list still holds three entries, since only "matches" was emptied; the
            // third series' two detail tabs must then show their no-data layout.
            Activity series = more(home, 3);
            RecyclerView list = series.findViewById(R.id.recyclerUpcommingMatches);
            AppDriver.runUntil("the series", () -> rows(list) == 3);
            AppDriver.tapRow(list, 2);
            for (int i = 0; i < 2; i++) {
                ViewPager detail = select(series, i);
                AppDriver.runUntil("no data on series tab " + i, () -> page(series, detail) != null
                        && page(series, detail).findViewById(R.id.noDataLy).isShown());
            }
        } finally {
            // Stops the server and removes the temp file even if a wait fails.
            server.stop();
            file.delete();
        }
    }

    /** Points the match lists at a server answering each call with the body once the gate opens, dropping it if null. */
    private static HttpServer matchesFrom(String body, CountDownLatch gate) throws IOException {
        // The static matchesPath is aimed at the new server's loopback port, so every match list
        // that loads afterwards calls it.
        HttpServer http = AppDriver.answering(body, gate);
        BaseFragment.matchesPath = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return http;
    }

    @Test
    public void matchTabsEndTheSpinnerOfAnOfflinePull() throws Exception {
        Activity home = home();
        tab(home, R.id.navigation_upcoming);
        // The row counts of tabs 0 to 3 with the stub data; select waits for them before each
        // pull.
        int[] rows = {4, 3, 7, 2};
        for (int i = 0; i < 4; i++) {
            // The list's parent is the tab's SwipeRefreshLayout.
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) select(home, i, R.id.recyclerUpcoming, rows[i]).getParent();
            AppDriver.online(false);
            AppDriver.pull(refresh, 600);
            AppDriver.online(true);
            assertFalse("the spinner of tab " + i, refresh.isRefreshing());
        }
    }

    @Test
    public void matchTabsShowAnEmptyAnswerInsteadOfTheOldRowsAndEndTheSpinnerOnAFalseFlag() throws Exception {
        Activity home = home();
        tab(home, R.id.navigation_upcoming);
        View all = select(home, 0, R.id.recyclerUpcoming, 4);
        // A gate already at zero lets the server answer at once.
        HttpServer empty = matchesFrom("{\"success\":true,\"data\":[]}", new CountDownLatch(0));
        HttpServer refused = null;
        try {
            AppDriver.pull((SwipeRefreshLayout) all.getParent(), 600);
            // The page is looked up again after the pull; its no-data view must show while the old
            // list is hidden.
            View page = page(home, select(home, 0));
            AppDriver.runUntil("no data on All", () -> page.findViewById(R.id.nodata).isShown());
            assertFalse(all.isShown());

            // A second server answers every call with success false; selecting the ODI tab loads
            // from it, and that tab's spinner must stop.
            refused = matchesFrom("{\"success\":false}", new CountDownLatch(0));
            ViewPager pager = select(home, 2);
            AppDriver.runUntil("the ODI spinner to stop", () -> page(home, pager) != null
                    && !((SwipeRefreshLayout) page(home, pager).findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        } finally {
            // stop(0) ends each server without waiting for open exchanges.
            empty.stop(0);
            if (refused != null) refused.stop(0);
        }
    }

    @Test
    public void aFailureAfterLeavingTheMatchesTabIsIgnored() throws Exception {
        Activity home = home();
        tab(home, R.id.navigation_upcoming);
        SwipeRefreshLayout odi = (SwipeRefreshLayout) select(home, 2, R.id.recyclerUpcoming, 7).getParent();
        String path = BaseFragment.matchesPath;
        // The gate holds back the server's handling of the call until the test has left the tab.
        CountDownLatch gate = new CountDownLatch(1);
        HttpServer dropping = matchesFrom(null, gate);
        try {
            AppDriver.pull(odi, 600);
            // The path is put back right after the pull, so later loads use the stub server.
            BaseFragment.matchesPath = path;
            tab(home, R.id.navigation_home);
            // Opening the gate only after the Home tab is shown makes the pulled call fail while
            // its tab is gone.
            gate.countDown();
            AppDriver.runUntil("the failed call", () -> !odi.isRefreshing());
        } finally {
            // Counting down a latch already at zero does nothing, so this second call only frees
            // the server when the test failed before the first.
            gate.countDown();
            dropping.stop(0);
        }
    }
}
