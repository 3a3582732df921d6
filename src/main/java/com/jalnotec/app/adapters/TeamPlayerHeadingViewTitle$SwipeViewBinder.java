/*
 * Binds a TeamPlayerHeadingViewTitle into a plain swipe card on the title layout. bindViews
 * injects nothing, resolveView calls onResolved, and unbind clears the resolver's Context before
 * detaching it. Each swipe and click hook has an empty body, so swiping in or out, or cancelling,
 * leaves the title unchanged.
 */
package com.jalnotec.app.adapters;

import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.jalnotec.app.R;

@Keep
public class TeamPlayerHeadingViewTitle$SwipeViewBinder extends SwipeViewBinder<TeamPlayerHeadingViewTitle, FrameView, SwipeOption, SwipeDecor> {
    public TeamPlayerHeadingViewTitle$SwipeViewBinder(TeamPlayerHeadingViewTitle resolver) {
        super(resolver, R.layout.test_match_playing_heading_title, false);
    }

    @Override
    protected void bindViews(TeamPlayerHeadingViewTitle resolver, FrameView viewWrapper) {
    }

    @Override
    protected void bindViewPosition(TeamPlayerHeadingViewTitle resolver, int viewPosition) {
    }

    @Override
    protected void bindClick(TeamPlayerHeadingViewTitle resolver, FrameView viewWrapper) {
    }

    @Override
    protected void bindLongClick(TeamPlayerHeadingViewTitle resolver, FrameView viewWrapper) {
    }

    @Override
    protected void resolveView(TeamPlayerHeadingViewTitle resolver) {
        // This works without bound widgets, since onResolved reads none.
        resolver.onResolved();
    }

    @Override
    protected void unbind() {
        TeamPlayerHeadingViewTitle resolver = getResolver();
        boolean nullable = isNullable();
        // Runs only for a nullable binder that still holds its resolver. Repeating the call
        // afterwards has no effect.
        if (resolver != null && nullable) {
            resolver.mContext = null;
            // The Context is cleared before setResolver(null), because after that the resolver
            // would no longer be reachable through this binder.
            setResolver(null);
            setAnimationResolver(null);
        }

    }

    @Override
    protected void recycleView() {
        TeamPlayerHeadingViewTitle resolver = getResolver();
    }

    @Override
    protected void bindSwipeView(FrameView viewWrapper) {
    }

    @Override
    protected void bindSwipeIn(TeamPlayerHeadingViewTitle resolver) {
    }

    @Override
    protected void bindSwipeOut(TeamPlayerHeadingViewTitle resolver) {
    }

    @Override
    protected void bindSwipeInState() {
    }

    @Override
    protected void bindSwipeOutState() {
    }

    @Override
    protected void bindSwipeCancelState() {
    }

    @Override
    protected void bindSwipeHead(TeamPlayerHeadingViewTitle resolver) {
    }
}
