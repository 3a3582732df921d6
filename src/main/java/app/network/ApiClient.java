package app.network;

import android.app.Activity;
import android.widget.Toast;

import com.jalnotec.app.R;
import com.jalnotec.app.utility.CricketExpert;

import app.api.ApiService;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the API base URL: the string api_base_url, unless the preference "api_base_url"
 * names another. The client is rebuilt when that setting changes.
 */
public class ApiClient {
    private static final String BASE_URL_KEY = "api_base_url";
    private static Retrofit retrofit;
    private static String baseUrl;

    public static Retrofit getClient() {
        CricketExpert app = CricketExpert.getInstance();
        String url = app.getPreferences().getString(BASE_URL_KEY, app.getString(R.string.api_base_url));
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }

    public static ApiService getService() {
        return getClient().create(ApiService.class);
    }

    /**
     * Tells the user when the server answered with an error.
     */
    public static void checkResponse(Activity activity, Response<?> response) {
        if (!response.isSuccessful() && activity != null) {
            Toast.makeText(activity, R.string.api_error, Toast.LENGTH_SHORT).show();
        }
    }
}
