// Stand-in for the PlaceHolderView library class SwipeDecor.
package com.mindorks.placeholderview;

public class SwipeDecor {
}
