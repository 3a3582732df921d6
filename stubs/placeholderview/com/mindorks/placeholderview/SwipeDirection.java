// Stand-in for the PlaceHolderView library class SwipeDirection.
package com.mindorks.placeholderview;

public enum SwipeDirection {
    TOP, BOTTOM, LEFT, RIGHT
}
