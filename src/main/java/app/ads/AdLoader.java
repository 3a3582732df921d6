package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad service: loads no ad and shows a plain "Ad" placeholder in the given
 * container instead.
 */
public class AdLoader {

    public static void load(FrameLayout container, Activity activity) {
        showPlaceholder(container);
    }

    public static void loadAd(FrameLayout container, Activity activity) {
        showPlaceholder(container);
    }

    public static void loadNativeAd(FrameLayout container, Activity activity) {
        showPlaceholder(container);
    }

    /** Replaces the container's content, so repeated loads keep one placeholder. */
    static void showPlaceholder(ViewGroup container) {
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setPadding(8, 4, 8, 4);
        container.removeAllViews();
        container.addView(placeholder);
    }
}
