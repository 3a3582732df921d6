package com.jalnotec.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.fragments.HomeFragment;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (see README): launches it as the launcher does, with the API
 * setting pointed at a running stub server (-Dapi=URL), runs until the home screen shows, then
 * prints its visible texts and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.pointApiAt(System.getProperty("api", "http://127.0.0.1:8080/"));
        Activity home = AppDriver.follow(AppDriver.launch());
        AppDriver.runUntil("the home screen", () -> ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.main_container) instanceof HomeFragment);
        // the first answers, then the next second's refresh
        AppDriver.runUntil("the home screen's data", () -> AppDriver.visibleTexts(home.getWindow().getDecorView()).size() > 20);
        View screen = home.getWindow().getDecorView();
        System.out.println("== " + home.getLocalClassName() + " ==");
        for (String text : AppDriver.visibleTexts(screen)) {
            System.out.println(text);
        }
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("saved target/home.png");
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            System.out.println("no PNG: " + e);
        }
    }
}
