/*
 * Shows the screens for a single match. onCreate reads the match id, name, type and format from
 * the launching Intent, then setupToolbar sets the title and picks the first fragment. The bottom
 * navigation swaps fragments into main_container through showFragment. For most items the fragment
 * class follows the menu item; for the playing-eleven item it also follows the match format. The
 * back key and the ivBack button both route to ExitDialog, and the activity finishes only when
 * that dialog reports an exit; onPause asks ExitDialog to close again. setupToolbar has to run
 * after the extras are read because it reads matchName and matchType.
 */
package com.jalnotec.app.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnotec.app.R;
import com.jalnotec.app.utility.BaseActivity;

import app.fragments.BaseFragment;
import app.fragments.LiveLineFragment;
import app.fragments.MatchDetailFragment;
import app.fragments.NavigationOddsFragment;
import app.fragments.OddsFragment;
import app.fragments.PlayingXiFragment;
import app.fragments.TestPlayingXiFragment;
import app.fragments.UpcomingMatchesFragment;

import app.ads.ExitDialog;

public class HomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    BottomNavigationView bottomNavigation;
    ImageView backButton;
    /**
     * Static, so it holds the value from the most recently created instance and can be read
     * without a reference to this activity.
     */
    public static String matchId;
    int selectedMenuId = 0;
    String matchName, matchType, matchFormat;

    private void onBackClicked(View view){
        finish();
    }

    /**
     * Replaces whatever sits in main_container without adding a back-stack entry, so switching
     * tabs builds no history. Returning false for a null fragment tells the bottom navigation not
     * to mark the tapped item as selected.
     */
    private boolean showFragment(Fragment fragment, String tag) {

        if (fragment == null)
            return false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.main_container, fragment, tag)
                .commit();
        return true;
    }

    private void setupToolbar(){
        Toolbar  toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener((view) -> onBackClicked(view));
        TextView title = findViewById(R.id.title);
        title.setText(matchName.trim());

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);

        BaseFragment f;
        String tag;
        // Only the exact string "Live" opens the live-line view first. For any other type the home
        // item is removed from the menu, because it maps to the live-line fragment, and playing
        // eleven becomes the first screen.
        if(matchType.equals("Live")){
            f = new LiveLineFragment();
            tag = "LivelineFragment";
        }
        else{
            bottomNavigation.getMenu().removeItem(R.id.navigation_home);
            f = new PlayingXiFragment();
            tag = "PlayingXiFragment";
        }
        showFragment(f, tag);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressWarnings("deprecation")
    public static void applyTransparentStatusBar(Activity activity) {
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        Drawable drawable = activity.getResources().getDrawable(R.drawable.main_header_selector);
        // The status bar colour takes effect only while the window draws system-bar backgrounds.
        // With the bar transparent, the header drawable set as the window background shows through
        // behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(drawable);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // An id not matched below leaves f null, so showFragment returns false and the item is not
        // shown as selected.
        BaseFragment f = null;
        String tag = null;

        switch (item.getItemId()) {
            case R.id.navigation_home: {
                selectedMenuId = item.getItemId();
                f = new LiveLineFragment();
                tag = "LivelineFragment";
                break;
            }
            case R.id.navigation_stats: {
                selectedMenuId = item.getItemId();
                f = new MatchDetailFragment();
                tag = "StatFragment";
                break;
            }
            case R.id.navigation_odds: {
                selectedMenuId = item.getItemId();
                f = new NavigationOddsFragment();
                tag = "navigation_odds";
                break;
            }
            case R.id.navigation_odds1: {
                selectedMenuId = item.getItemId();
                f = new OddsFragment();
                tag = "OddsFragment";
                break;
            }
            case R.id.navigation_playing11: {
                selectedMenuId = item.getItemId();
                // A format of exactly "Test" gets the Test-specific playing-eleven fragment; every
                // other format value gets the standard one.
                if(matchFormat.equals("Test")){
                    f =  new TestPlayingXiFragment();
                    tag = "TestPlayingXiFragment";
                }
                else{
                    f = new PlayingXiFragment();
                    tag = "PlayingXiFragment";
                }
                break;
            }
            case R.id.navigation_upcoming: {
                selectedMenuId = item.getItemId();
                f = new UpcomingMatchesFragment();
                tag = "UpcomingFragment";
                break;
            }
        }
        return showFragment(f, tag);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; the activity closes only when the dialog calls onExit.
        ExitDialog.show(this, new ExitDialog.ExitListener() {
            @Override
            public void onExit() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        applyTransparentStatusBar(this);

        // The keys must match the ones the launching code puts into the Intent; a missing key
        // yields null here.
        matchId = getIntent().getStringExtra("MatchId");
        matchName = getIntent().getStringExtra("Match");
        matchType = getIntent().getStringExtra("MatchType");
        matchFormat = getIntent().getStringExtra("MatchT");

        setupToolbar();
        backButton = findViewById(R.id.ivBack);
        // This replaces the listener setupToolbar put on the same ivBack view, so the button ends
        // up opening the exit dialog instead of finishing at once.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Asks ExitDialog to close any dialog shown for this activity once it leaves the
        // foreground.
        ExitDialog.dismiss(this);
    }
}
