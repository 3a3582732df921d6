/*
 * Startup screen that loads the app's API paths and then opens MultiHomeActivity. onCreate checks
 * connectivity and either calls fetchConfig or holds a non-cancellable dialog until a retry finds
 * a network. fetchConfig sends a request whose reply, success or failure, ends in
 * startSplashTimer. That timer reads the static matchesPath on BaseFragment: while it is still
 * null it calls fetchConfig again after delayMillis, and once it is set it opens home after the
 * same delay. The loop therefore repeats about once a second until some path is set.
 */
package com.jalnotec.app.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jalnotec.app.R;
import com.jalnotec.app.model.LinkListResponse;
import com.jalnotec.app.utility.BaseActivity;

import app.ads.ExitDialog;
import app.fragments.BaseFragment;
import app.network.ApiClient;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    /**
     * Wait in milliseconds, used both before each config retry and before opening home.
     */
    private int delayMillis = 1000;
    private Handler handler;
    boolean connected;

    private void startSplashTimer() {
        // A new Handler on each pass; it posts to the looper of the calling thread, here the one
        // that delivers the Retrofit callbacks.
        handler = new Handler();
        // Without an API path, from this or an earlier config answer, home can't load: the config
        // call is made again after the delay.
        if (BaseFragment.matchesPath == null) {
            // The isDestroyed check ends the retry loop once the activity is gone.
            handler.postDelayed(() -> { if (!isDestroyed()) fetchConfig(); }, delayMillis);
            return;
        }
        scheduleHomeNavigation();
    }

    private void navigateToHome() {
        startActivity(new Intent(this, MultiHomeActivity.class));
        // Finishing removes the splash, so pressing back from home does not return here.
        finish();
    }

    private void scheduleHomeNavigation() {
        handler.postDelayed(() -> navigateToHome(), delayMillis);
    }

    // Loads the API base paths, then moves on to the home screen.
    public void fetchConfig() {
        JsonObject params = new JsonObject();
        // Request body for getLinks: the package name and page 1.
        params.addProperty("pname", "com.jalnotec.app");
        params.addProperty("page", Integer.valueOf("1"));
        try {
            ApiClient.getService().getLinks(params).enqueue(new Callback<LinkListResponse>() {
                @Override
                public void onResponse(Call<LinkListResponse> call, Response<LinkListResponse> response) {
                    // An unsuccessful response, a null body or an empty link list sets no path, and
                    // is handled as a failure.
                    if (response.isSuccessful() && response.body() != null && response.body().msg != null && !response.body().msg.isEmpty()) {
                        final LinkListResponse linkList = response.body();
                        // Only the first entry of msg is read.
                        BaseFragment.matchesPath = linkList.msg.get(0).getLink();
                        BaseFragment.newsEndpoint = linkList.msg.get(0).getNewsLink();
                        BaseFragment.teamEndpoint = linkList.msg.get(0).getLink();
                        // Both image base URLs are fixed strings rather than values taken from the
                        // reply.
                        BaseFragment.playerImageBaseUrl = "http://media.example/ManagePlaying/PlayerImage/";
                        BaseFragment.teamImageBaseUrl = "http://media.example/ManagePlaying/TeamImages/";

                    }
                    startSplashTimer();
                }

                @Override
                public void onFailure(Call<LinkListResponse> call, Throwable t) {
                    // On a network failure the app still moves on, with whatever endpoint values
                    // BaseFragment already holds; with none it asks again.
                    startSplashTimer();
                }
            });
        } catch (Exception e) {
            // Only errors thrown while starting the call land here; in that case no timer is
            // started and the screen stays as it is.
            e.printStackTrace();
        }
    }

    public boolean isNetworkConnected() {
        // Treats any active network as connected, without checking isConnected as the other
        // screens do.
        return ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of closing the splash.
        moveTaskToBack(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is kept on and shown full screen while the config loads.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        ExitDialog.init(SplashActivity.this);

        connected = isNetworkConnected();
        // When offline, the config call waits until a retry finds a network.
        if (!connected) {

            final Dialog connectionDialog = new Dialog(this);
            connectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            connectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            connectionDialog.setCancelable(false);
            connectionDialog.setContentView(R.layout.connection_dlg);
            connectionDialog.show();
            Button button = connectionDialog.findViewById(R.id.ok_rettry);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    connected = isNetworkConnected();
                    if (connected) {
                        connectionDialog.dismiss();
                        fetchConfig();
                    } else {
                        // Dismissing and showing again keeps the same dialog on screen while there
                        // is still no network.
                        connectionDialog.dismiss();
                        connectionDialog.show();
                    }
                }
            });
        } else {
            fetchConfig();
        }
    }
}
