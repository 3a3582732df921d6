/*
 * Binds a TeamPlayerHeadingView into a plain swipe card using the heading layout. bindViews wires
 * the score, heading text and toggle widgets into the resolver. resolveView renders them through
 * onResolved, and unbind clears them together with the context and MatchEntry. Every swipe hook
 * here has an empty body, so swiping in or out, or cancelling, leaves the heading's content as it
 * was.
 */
package com.jalnotec.app.adapters;


import com.mindorks.placeholderview.SwipeViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView.FrameView;
import com.mindorks.placeholderview.SwipePlaceHolderView.SwipeOption;
import com.jalnotec.app.R;

@Keep
public class TeamPlayerHeadingView$SwipeViewBinder extends SwipeViewBinder<TeamPlayerHeadingView, FrameView, SwipeOption, SwipeDecor> {
    public TeamPlayerHeadingView$SwipeViewBinder(TeamPlayerHeadingView resolver) {
        super(resolver, R.layout.test_match_playing_heading, false);
    }

    @Override
    protected void bindViews(final TeamPlayerHeadingView resolver, FrameView viewWrapper) {
        // These fields must be set before resolveView. onResolved reads all three without null
        // checks.
        resolver.headingTeamScore = viewWrapper.findViewById(R.id.headingTeamScore);
        resolver.headingTxt = viewWrapper.findViewById(R.id.headingTxt);
        resolver.toggleIcon = viewWrapper.findViewById(R.id.toggleIcon);
    }

    @Override
    protected void bindViewPosition(TeamPlayerHeadingView resolver, int viewPosition) {
    }

    @Override
    protected void bindClick(TeamPlayerHeadingView resolver, FrameView viewWrapper) {
    }

    @Override
    protected void bindLongClick(TeamPlayerHeadingView resolver, FrameView viewWrapper) {
    }

    @Override
    protected void resolveView(TeamPlayerHeadingView resolver) {
        // Rendering depends on the resolver's mContext and mHeading, which are set in its
        // constructor and cleared only by unbind.
        resolver.onResolved();
    }

    @Override
    protected void unbind() {
        TeamPlayerHeadingView resolver = getResolver();
        boolean nullable = isNullable();
        // Does nothing unless the binder is nullable and still has a resolver. This also means a
        // second call after a successful one changes nothing.
        if (resolver != null && nullable) {
            resolver.headingTeamScore = null;
            resolver.headingTxt = null;
            resolver.mContext = null;
            resolver.mHeading = null;
            resolver.toggleIcon = null;
            // The resolver's fields are nulled first, while getResolver still returns it. After
            // that, the binder drops its resolver and animation resolver.
            setResolver(null);
            setAnimationResolver(null);
        }

    }

    @Override
    protected void recycleView() {
        TeamPlayerHeadingView resolver = getResolver();
    }

    @Override
    protected void bindSwipeView(FrameView viewWrapper) {
    }

    @Override
    protected void bindSwipeIn(TeamPlayerHeadingView resolver) {
    }

    @Override
    protected void bindSwipeOut(TeamPlayerHeadingView resolver) {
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
    protected void bindSwipeHead(TeamPlayerHeadingView resolver) {
    }
}
