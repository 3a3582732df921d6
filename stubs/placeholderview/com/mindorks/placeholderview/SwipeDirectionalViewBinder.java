// Stand-in for the PlaceHolderView library class SwipeDirectionalViewBinder.
package com.mindorks.placeholderview;

/**
 * Swipe binder that is also told the direction of a swipe.
 */
public abstract class SwipeDirectionalViewBinder<T, V extends SwipePlaceHolderView.FrameView,
        P extends SwipeDirectionalView.SwipeDirectionalOption, Q extends SwipeDecor>
        extends SwipeViewBinder<T, V, P, Q> {

    protected SwipeDirectionalViewBinder(T resolver, int layoutId, boolean nullable) {
        super(resolver, layoutId, nullable);
    }

    protected abstract void bindSwipeTouch(float startX, float startY, float currentX, float currentY);

    protected abstract void bindSwipingDirection(SwipeDirection direction);

    protected abstract void bindSwipeInDirectional(SwipeDirection direction);

    protected abstract void bindSwipeOutDirectional(SwipeDirection direction);
}
