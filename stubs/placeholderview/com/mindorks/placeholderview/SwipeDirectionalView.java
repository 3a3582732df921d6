// Stand-in for the PlaceHolderView library class SwipeDirectionalView.
package com.mindorks.placeholderview;

/**
 * Holds the option type that directional swipe binders name.
 */
public class SwipeDirectionalView {

    public static class SwipeDirectionalOption extends SwipePlaceHolderView.SwipeOption {
    }
}
