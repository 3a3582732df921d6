/*
 * Inflates a layout that holds a WebView and renders the HTML string found under "webViewData" in
 * its arguments, or an empty page when there are no arguments or no such key.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.jalnotec.app.R;

/**
 * Shows the HTML that its argument "webViewData" carries.
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_webview, container, false);
        WebView webView = v.findViewById(R.id.webView);
        String html = getArguments() != null ? getArguments().getString("webViewData") : null;
        // A null base URL makes the page load as about:blank, so relative links in the HTML have
        // no base to resolve against.
        webView.loadDataWithBaseURL(null, html != null ? html : "", "text/html", "UTF-8", null);
        return v;
    }
}
