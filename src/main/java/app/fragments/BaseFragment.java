/*
 * Shared base for the app's fragments: a connectivity check, a Retrofit client built per call,
 * progress-dialog and swipe-refresh helpers, toasts, URL opening and a delayed full-screen popup
 * ad. Subclasses pass one of the static endpoint strings to getApiService and call startRefresh
 * and stopRefresh around the request. The context field is captured in onCreate, so showProgress
 * and showLongToast need onCreate to have run. The popup goes from showPopupAdOnUiThread to
 * buildPopupAd on the UI thread, then to a show 1000 ms later, and a tap on its image leads to
 * openUrl.
 */
package app.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.jalnotec.app.R;
import com.jalnotec.app.utility.CricketExpert;

import java.util.concurrent.TimeUnit;

import app.api.ApiService;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {
    /**
     * Static, so one value serves every fragment instance; NewsFragment passes newsEndpoint and
     * the match screens pass matchesPath to getApiService.
     */
    public static String matchesPath;
    public static String newsEndpoint;
    public static String teamEndpoint;
    public static String playerImageBaseUrl;
    public static String teamImageBaseUrl;
    /**
     * Set from getContext in onCreate and null before then; read by showProgress, showLongToast
     * and NewsFragment's callbacks.
     */
    Context context;
    ProgressDialog progressDialog;
    /**
     * Holds the client from the latest createRetrofit call; each getApiService call overwrites it.
     */
    Retrofit retrofit;

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void showDialog(Dialog dialog) {
        dialog.show();
    }

    /**
     * Image-tap handler: it opens the link but leaves the popup showing.
     */
    private void openPopupLink(String link, View v) {
        openUrl(link);
    }

    // Full-screen ad popup, shown after a short delay
    private void buildPopupAd(String imageUrl, String link) {
        // Translucent theme with no title, so the ads_popup layout draws over the activity without
        // a frame.
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ads_popup);
        ImageView image = dialog.findViewById(R.id.img_newsCustom);
        // With a null or empty URL no load starts, and the image view keeps what the layout gives
        // it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(CricketExpert.getInstance()).load(imageUrl).into(image);
        }
        image.setOnClickListener(v -> openPopupLink(link, v));
        LinearLayout closeLinearLayout = dialog.findViewById(R.id.imageView_close);
        closeLinearLayout.setOnClickListener(v -> dismissDialog(dialog, v));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing the blur-behind flag keeps the activity behind unblurred; the window is then
        // sized to fill the screen.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A Handler built without a Looper posts to the calling thread, which
        // showPopupAdOnUiThread makes the UI thread. The dialog shows 1000 ms later, unless the
        // fragment has left its activity or the activity is finishing by then.
        Handler handler = new Handler();
        handler.postDelayed(() -> { if (isAdded() && !getActivity().isFinishing()) showDialog(dialog); }, 1000L);
    }

    /**
     * Tolerates null and only writes while the indicator is running, so callbacks can call it on
     * every outcome path.
     */
    public void stopRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which reads as offline;
     * a fragment with no activity also reports offline.
     */
    public boolean isNetworkAvailable() {
        if (getActivity() != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        } else {
            return false;
        }
    }

    /**
     * A new Retrofit and OkHttp client is built on each call, each with its own connection pool;
     * the endpoint becomes the base URL.
     */
    public ApiService getApiService(String endpoint) {
        retrofit = createRetrofit(endpoint);
        return retrofit.create(ApiService.class);
    }

    /**
     * Can be called before any showProgress; a null or already closed dialog is left alone.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * TextUtils.isEmpty covers both null and empty, so neither launches anything. If no app
     * handles the URI or the fragment has no activity, the exception is caught and printed and
     * nothing opens.
     */
    public void openUrl(String url) {
        try {
            if (!TextUtils.isEmpty(url) && url.length() > 0) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                getActivity().startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    public Retrofit createRetrofit(final String endpoint) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Retrofit's baseUrl throws when given null or a URL whose path does not end in '/', so
        // each endpoint must be a full URL ending in a slash.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create());
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // With 180 s timeouts a stalled request can keep the refresh indicator spinning for up to
        // three minutes before onFailure runs.
        httpClient.connectTimeout(180, TimeUnit.SECONDS);
        httpClient.readTimeout(180, TimeUnit.SECONDS);
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.retryOnConnectionFailure(true);
        OkHttpClient client = httpClient.build();
        retrofit = builder.client(client).build();
        return retrofit;
    }

    /**
     * A null activity throws inside the try and is only printed, so a detached fragment shows no
     * popup.
     */
    public void showPopupAdOnUiThread(String imageUrl, String link) {
        try {
            getActivity().runOnUiThread(() -> buildPopupAd(imageUrl, link));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showProgress(String msg) {
        // Each call replaces the field with a new dialog, so a dialog still showing is dismissed
        // first and hideProgress reaches the latest one.
        hideProgress();
        progressDialog = new ProgressDialog(context);


        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(msg);
        // A touch outside does not dismiss it, so hideProgress is the usual way it closes.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void startRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * Drops the toast once the fragment has no activity, which covers late network callbacks; the
     * context passed in is used, not the field.
     */
    public void showShortToast(Context context, String text) {
        if (getActivity() != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike showShortToast, this makes no activity check and uses the context field from
     * onCreate.
     */
    public void showLongToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
