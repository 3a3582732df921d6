// Stand-in for the PlaceHolderView library class AnimationResolver.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * Animates an item view when it is attached, given the device's size in pixels.
 */
public interface AnimationResolver<T, V extends View> {
    void bindAnimation(int deviceWidth, int deviceHeight, V view);
}
