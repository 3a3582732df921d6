/*
 * Runs the main tabbed screen. onCreate builds the layout, starts an asynchronous home-content
 * request, loads a banner ad into llAds and puts HomeFragment in main_container. The bottom
 * navigation swaps in one fragment per tab and sets the toolbar title, while onSubPage records
 * whether a non-home tab is showing. Back first pops the fragment back stack when it holds more
 * than one entry, then returns from a sub-tab to home, and only on home shows a full-screen exit
 * dialog. Sharing from the toolbar button or the options menu sends a plain-text store link, and
 * onDestroy wipes the app cache directory.
 */
package com.jalnotec.app.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalnotec.app.R;
import com.jalnotec.app.model.HomeContent;
import com.jalnotec.app.model.Slide;
import com.jalnotec.app.utility.BaseActivity;
import com.jalnotec.app.utility.CricketExpert;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.network.ApiClient;
import app.api.ApiService;

import app.fragments.HomeFragment;
import app.fragments.MatchListFragment;
import app.fragments.MatchTabsFragment;
import app.fragments.MoreFragment;
import app.fragments.NewsFragment;

import app.ads.AdsLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiHomeActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    BottomNavigationView bottomNavigation;
    FragmentManager fragmentManager;
    /**
     * True while a tab other than home is showing; onBackPressed reads it to choose between going
     * home and offering to exit.
     */
    boolean onSubPage = false;

    int selectedMenuId = 0;
    SharedPreferences prefs;
    /**
     * Found through the same bottom_navigation id as bottomNavigation, so both fields refer to one
     * view.
     */
    BottomNavigationView tabBottomNavigation;
    ApiClient apiClient;
    /**
     * Filled by loadHomeContent's callback. Each successful response appends to it, so slides from
     * repeated calls accumulate.
     */
    private List<Slide> slides = new ArrayList<>();
    TextView titleView;
    LinearLayout adContainer;
    ImageView shareButton;

    /**
     * Exceptions thrown while deleting are caught and printed, so a failed cache wipe never
     * reaches the caller.
     */
    public static void clearCache(Context context){
        try {
            File dir = context.getCacheDir();
            deleteDirectory(dir);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Deletes depth first, children before the directory itself, because File.delete removes a
     * directory only when it is empty. For a folder holding files a and b it deletes a, then b,
     * then the folder. If a fails, it returns false at once and leaves b and the folder in place.
     * A null or missing path returns false.
     */
    public static boolean deleteDirectory(File dir){
        if(dir != null && dir.isDirectory()){
            String[] children = dir.list();
            for (int i = 0; i< children.length; i++){
                boolean success = deleteDirectory((new File(dir, children[i])));
                if(!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if(dir!= null && dir.isFile()){
            return dir.delete();
        } else{
            return false;
        }
    }

    private void showExitDialog(){
        // The dialog has no title and fills the screen: its window is set fullscreen and its
        // layout is stretched to match the parent in both directions.
        Dialog exitDialog = new Dialog(this, R.style.DialogTheme);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        exitDialog.setContentView(R.layout.exit_confirm_addialog_layout);
        Objects.requireNonNull(exitDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView yesButton = exitDialog.findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, not just this screen.
                finishAffinity();
            }
        });
        TextView noButton = exitDialog.findViewById(R.id.btnNo);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }


    private void loadHomeContent() {
        // The request is asynchronous through Retrofit's enqueue, so slides stay empty until a
        // response arrives on the callback.
        Call<HomeContent> call = ApiClient.getClient().create(ApiService.class).getHomeContent("5");
        call.enqueue(new Callback<HomeContent>() {
            @Override
            public void onResponse(Call<HomeContent> call, Response<HomeContent> response) {
                // checkResponse receives every response first, whether it succeeded or not.
                ApiClient.checkResponse(MultiHomeActivity.this, response);
                if (response.isSuccessful()) {
                    // When both posts and slides are empty nothing is added; otherwise every slide
                    // is appended in order and posts are not read here. Transport failures go to
                    // onFailure, which does nothing.
                    if (response.body().getPosts().size() == 0 && response.body().getSlides().size() == 0) {
                    } else {
                        for (int i = 0; i < response.body().getSlides().size(); i++) {
                            slides.add(response.body().getSlides().get(i));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeContent> call, Throwable t) {
            }
        });
    }

    private boolean showFragment(Fragment fragment, String tag) {
        if (fragment == null)
            return false;

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag parameter is not used; the fragment's toString() serves as the tag. No
        // back-stack entry is added, so Back does not undo a tab swap.
        transaction.replace(R.id.main_container, fragment,fragment.toString());
        transaction.commit();
        return true;
    }

    /**
     * Shows a first HomeFragment; onCreate later replaces it with another HomeFragment that is put
     * on the back stack.
     */
    private void setupBottomNavigation() {
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        Fragment fragment = new HomeFragment();
        String tag = "MultipleMatchFragment";
        showFragment(fragment, tag);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void applyTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        Drawable drawable = activity.getResources().getDrawable(R.drawable.main_header_selector);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        // Unlike HomeActivity's version, this also makes the navigation bar transparent, so the
        // header drawable shows behind both system bars.
        window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(drawable);
    }

    /**
     * Each tab sets the title and onSubPage together with its fragment; only home clears
     * onSubPage. Home takes its title from app_name, and the other tabs use fixed strings.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment f = null;
        switch (item.getItemId()) {
            case R.id.navigation_home: {
                selectedMenuId = item.getItemId();
                f = new HomeFragment();
                titleView.setText(getResources().getString(R.string.app_name));
                onSubPage = false;
                break;
            }
            case R.id.navigation_live: {
                selectedMenuId = item.getItemId();
                f = new MatchListFragment();
                titleView.setText("Live Match");
                onSubPage = true;
                break;
            }
            case R.id.navigation_upcoming: {
                selectedMenuId = item.getItemId();
                f = new MatchTabsFragment();
                titleView.setText("Matches");
                onSubPage = true;
                break;
            }
            case R.id.navigation_series: {
                selectedMenuId = item.getItemId();
                f = new NewsFragment();
                titleView.setText("News");
                onSubPage = true;
                break;
            }
            case R.id.navigation_result: {
                selectedMenuId = item.getItemId();
                f = new MoreFragment();
                titleView.setText("More");
                onSubPage = true;
                break;
            }

        }
        return showFragment(f, f.toString());
    }

    @Override
    public void onBackPressed() {
        // The HomeFragment entry added in onCreate counts as one, so popping happens only when
        // something beyond it sits on the stack.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            Log.i("Activity", "popping backstack");
            fragmentManager.popBackStack();
        } else if (onSubPage){
            // Selecting home through the view runs onNavigationItemSelected, which loads
            // HomeFragment and resets the title; onSubPage is cleared here as well.
            tabBottomNavigation.setSelectedItemId(R.id.navigation_home);
            onSubPage = false;
        } else {
            // Otherwise, ask user if he wants to leave :)
            Log.i("Activity", "nothing on backstack, calling super");
            showExitDialog();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_ly);
        applyTransparentStatusBar(this);

        prefs = CricketExpert.getInstance().getPreferences();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before the setSelectedItemId call below, because it is what assigns
        // bottomNavigation.
        setupBottomNavigation();
        setSupportActionBar(findViewById(R.id.toolbar));
        // titleView is assigned before the selection call at the end of onCreate because
        // onNavigationItemSelected writes to it.
        titleView = findViewById(R.id.title);

        adContainer = findViewById(R.id.llAds);

        loadHomeContent();
        // The banner goes into llAds, using the ad unit id stored in the google_baner string
        // resource.
        AdsLoader.load(this, adContainer, getString(R.string.google_baner));

        shareButton = findViewById(R.id.img_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });


        Fragment fragment = new HomeFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment,fragment.toString());
        // This HomeFragment becomes the back-stack entry created here, keyed by its toString().
        transaction.addToBackStack(fragment.toString());
        transaction.commit();

        // Marks home as the current tab so the bar matches the fragment on screen.
        bottomNavigation.setSelectedItemId(R.id.navigation_home);

        tabBottomNavigation = findViewById(R.id.bottom_navigation);
        // Registers this activity again on the same view that setupBottomNavigation already gave
        // the listener to.
        tabBottomNavigation.setOnNavigationItemSelectedListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu1, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is wiped each time this activity is destroyed, including the cache directory
        // itself.
        clearCache(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Sends the same share intent as the toolbar share button; any other id falls through
            // to the superclass.
            case R.id.share_app:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
