/*
 * End-to-end start-up tests: the launcher opens the splash, which moves on to MultiHomeActivity
 * when the API points at a local stub server through AppDriver. Before each test the API is
 * pointed back at the default stub, and after each test all screens are closed. A test that
 * re-points the URL or goes offline therefore leaves nothing behind for the next one. The
 * w400dp-h2000dp qualifier gives a tall screen, so more of home is laid out and its texts can be
 * read.
 */
package com.jalnotec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotec.app.activities.MultiHomeActivity;
import com.jalnotec.app.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.fragments.BaseFragment;
import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class StartTest {

    @Before
    public void pointAtStubServer() throws Exception {
        AppDriver.pointApiAt(AppDriver.stubServer());
    }

    @After
    public void closeScreens() {
        AppDriver.closeAll();
    }

    @Test
    public void launcherOpensHomeWithLiveMatchAndNews() throws Exception {
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity home = AppDriver.follow(splash);
        assertTrue(home instanceof MultiHomeActivity);
        View screen = home.getWindow().getDecorView();
        // Polls until both texts appear anywhere in the window's decor view, because home fills in
        // after its stub responses arrive.
        AppDriver.runUntil("a live match and a news title on home", () -> {
            List<String> texts = AppDriver.visibleTexts(screen);
            return texts.contains("India") && texts.contains("India chase on in the 3rd T20I");
        });
    }

    @Test
    public void offlineSplashRetriesOnceANetworkIsBack() throws Exception {
        // Goes offline before launch, so the splash finds no network on its first check.
        AppDriver.online(false);

        Activity splash = AppDriver.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_rettry).performClick();
        // A retry while still offline keeps the dialog up and starts no activity.
        assertTrue("still offline: the dialog stays", dialog.isShowing());
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        AppDriver.online(true);
        dialog.findViewById(R.id.ok_rettry).performClick();
        assertTrue(AppDriver.follow(splash) instanceof MultiHomeActivity);
    }

    @Test
    public void splashAsksAgainWhenTheConfigAnswersAnErrorOrNoLink() throws Exception {
        // Copies the default stub data with "pname" set to another value, and serves it from a
        // second stub server.
        JsonObject data = JsonParser.parseString(Files.readString(StubApiServer.DEFAULT_DATA)).getAsJsonObject();
        data.addProperty("pname", "another.app");
        File file = File.createTempFile("no-links", ".json");
        Files.writeString(file.toPath(), data.toString());
        StubApiServer noLinks = StubApiServer.start(0, file.toPath());
        try {
            // Two failing configs: a path under the default stub, and the second server whose data
            // has the changed "pname".
            for (String url : List.of(AppDriver.stubServer() + "none/", noLinks.baseUrl())) {
                BaseFragment.matchesPath = null; // a first start: no API path yet
                AppDriver.pointApiAt(url);
                Activity splash = AppDriver.launch();
                // Points back at the working stub after launch, so the splash's next request
                // succeeds and must end on home.
                AppDriver.pointApiAt(AppDriver.stubServer());
                assertTrue(url, AppDriver.follow(splash) instanceof MultiHomeActivity);
            }
        } finally {
            noLinks.stop();
            file.delete();
        }
    }
}
