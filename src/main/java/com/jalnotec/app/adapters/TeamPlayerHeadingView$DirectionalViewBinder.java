/*
 * Binds a TeamPlayerHeadingView into a swipe-directional card of the placeholderview library,
 * using the same heading layout as the other heading binders. bindViews copies the three widgets
 * from the inflated FrameView into the resolver's fields. resolveView then lets the resolver fill
 * them from its MatchEntry, and unbind releases those references again. The swipe, click and
 * position hooks have empty bodies, so swiping or tapping the card never changes the heading's
 * text or icon.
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
public class TeamPlayerHeadingView$DirectionalViewBinder extends SwipeDirectionalViewBinder<TeamPlayerHeadingView, FrameView, SwipeDirectionalOption, SwipeDecor> {
    /**
     * The layout passed here must contain headingTeamScore, headingTxt and toggleIcon, because
     * bindViews looks up exactly those ids in the inflated view.
     */
    public TeamPlayerHeadingView$DirectionalViewBinder(TeamPlayerHeadingView resolver) {
        super(resolver, R.layout.test_match_playing_heading, false);
    }

    @Override
    protected void bindViews(final TeamPlayerHeadingView resolver, FrameView viewWrapper) {
        // These three assignments must reach the same resolver before resolveView runs. onResolved
        // dereferences all three fields and would throw a NullPointerException on any that is
        // still unset.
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
        // Hands rendering to the resolver, which sets the toggle icon, the team and innings text
        // and the score text.
        resolver.onResolved();
    }

    @Override
    protected void unbind() {
        TeamPlayerHeadingView resolver = getResolver();
        boolean nullable = isNullable();
        // Cleanup happens only when the binder reports itself nullable and still holds a resolver.
        // Otherwise the resolver keeps its widgets, its context and its MatchEntry.
        if (resolver != null && nullable) {
            resolver.headingTeamScore = null;
            resolver.headingTxt = null;
            resolver.mContext = null;
            resolver.mHeading = null;
            resolver.toggleIcon = null;
            // The resolver's fields are cleared first and the resolver is detached afterwards, so
            // the widgets, context and entry are let go together with the binder's link to the
            // resolver.
            setResolver(null);
            setAnimationResolver(null);
        }

    }

    @Override
    protected void recycleView() {
        TeamPlayerHeadingView resolver = getResolver();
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
    protected void bindSwipeHead(TeamPlayerHeadingView resolver) {
    }

    @Override
    protected void bindSwipeInState() {
    }

    @Override
    protected void bindSwipeIn(TeamPlayerHeadingView resolver) {
    }

    @Override
    protected void bindSwipeOutState() {
    }

    @Override
    protected void bindSwipeOut(TeamPlayerHeadingView resolver) {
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
