// Stand-in for the PlaceHolderView library class SwipePlaceHolderView.
package com.mindorks.placeholderview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the types that swipe binders name; no swipe list is built here.
 */
public class SwipePlaceHolderView {

    /** The frame a swipe binder binds its views from. */
    public static class FrameView extends FrameLayout {
        public FrameView(Context context) {
            super(context);
        }
    }

    public static class SwipeOption {
    }
}
