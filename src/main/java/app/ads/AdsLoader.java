package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service's banners: loads no banner for the ad unit and shows the plain "Ad"
 * placeholder of AdLoader in the given container instead.
 */
public class AdsLoader {

    public static void load(Activity activity, LinearLayout container, String adUnitId) {
        AdLoader.showPlaceholder(container);
    }

    public static void loadBanner(Activity activity, LinearLayout container, String adUnitId) {
        AdLoader.showPlaceholder(container);
    }
}
