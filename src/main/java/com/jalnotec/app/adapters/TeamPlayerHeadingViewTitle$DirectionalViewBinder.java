/*
 * Binds a TeamPlayerHeadingViewTitle into a swipe-directional card using the title layout.
 * bindViews has an empty body, so no widget of that layout reaches the resolver. resolveView only
 * calls onResolved. unbind clears the resolver's Context and detaches it. The swipe, click and
 * position hooks have empty bodies, so interaction never changes the title row.
 */
package com.jalnotec.app.adapters;

import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView.SwipeDirectionalOption;
import com.mindorks.placeholderview.SwipeDirectionalViewBinder;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.jalnotec.app.R;

@Keep
public class TeamPlayerHeadingViewTitle$DirectionalViewBinder extends SwipeDirectionalViewBinder<TeamPlayerHeadingViewTitle, FrameView, SwipeDirectionalOption, SwipeDecor> {
    public TeamPlayerHeadingViewTitle$DirectionalViewBinder(TeamPlayerHeadingViewTitle resolver) {
        // The title layout differs from the heading layout used by the TeamPlayerHeadingView
        // binders.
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
        // onResolved uses no widgets, so it is safe to call even though bindViews injected
        // nothing.
        resolver.onResolved();
    }

    @Override
    protected void unbind() {
        TeamPlayerHeadingViewTitle resolver = getResolver();
        boolean nullable = isNullable();
        // The Context is released only when the binder is nullable and still holds a resolver.
        if (resolver != null && nullable) {
            resolver.mContext = null;
            // Once the Context is nulled, the binder also drops its resolver and animation
            // resolver.
            setResolver(null);
            setAnimationResolver(null);
        }

    }

    @Override
    protected void recycleView() {
        TeamPlayerHeadingViewTitle resolver = getResolver();
    }

    @Override
    protected void bindSwipeTouch(float startX, float startY, float currentX, float currentY) {
    }

    @Override
    protected void bindSwipeCancelState() {
    }

    @Override
    protected void bindSwipingDirection(SwipeDirection direction) {
    }

    @Override
    protected void bindSwipeHead(TeamPlayerHeadingViewTitle resolver) {
    }

    @Override
    protected void bindSwipeInState() {
    }

    @Override
    protected void bindSwipeIn(TeamPlayerHeadingViewTitle resolver) {
    }

    @Override
    protected void bindSwipeOutState() {
    }

    @Override
    protected void bindSwipeOut(TeamPlayerHeadingViewTitle resolver) {
    }

    @Override
    protected void bindSwipeView(FrameView viewWrapper) {
    }

    @Override
    protected void bindSwipeOutDirectional(SwipeDirection direction) {
    }

    @Override
    protected void bindSwipeInDirectional(SwipeDirection direction) {
    }
}
