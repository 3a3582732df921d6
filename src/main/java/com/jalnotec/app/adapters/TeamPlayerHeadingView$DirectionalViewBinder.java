package com.jalnotec.app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Keep;
import com.mindorks.placeholderview.h_2;
import com.mindorks.placeholderview.i_2;
import com.mindorks.placeholderview.j_2;
import com.mindorks.placeholderview.k_2;
import com.mindorks.placeholderview.l_2;
import com.jalnotec.app.R;

/**
 * Binder for the heading layout in the directional swipe view; the only callbacks that do work are
 * bindViews, resolveView and unbind.
 */
@Keep
public class TeamPlayerHeadingView$DirectionalViewBinder extends k_2<TeamPlayerHeadingView, l_2, j_2, h_2> {
    public TeamPlayerHeadingView$DirectionalViewBinder(TeamPlayerHeadingView resolver) {
        super(resolver, R.layout.test_match_playing_heading, false);
    }

    @Override
    protected void bindViews(final TeamPlayerHeadingView resolver, l_2 viewWrapper) {
        // The ids must exist in test_match_playing_heading, or the fields stay null and onResolved
        // will throw.
        resolver.headingTeamScore = (TextView) viewWrapper.findViewById(R.id.headingTeamScore);
        resolver.headingTxt = (TextView) viewWrapper.findViewById(R.id.headingTxt);
        resolver.toggleIcon = (ImageView) viewWrapper.findViewById(R.id.toggleIcon);
    }

    @Override
    protected void bindViewPosition(TeamPlayerHeadingView resolver, int viewPosition) {
    }

    @Override
    protected void bindClick(TeamPlayerHeadingView player, l_2 viewWrapper) {
    }

    @Override
    protected void bindLongClick(TeamPlayerHeadingView player, l_2 viewWrapper) {
    }

    @Override
    protected void resolveView(TeamPlayerHeadingView resolver) {
        // Runs after bindViews, so onResolved can use the view fields.
        resolver.onResolved();
    }

    @Override
    protected void unbind() {
        TeamPlayerHeadingView resolver = getResolver();
        boolean nullable = isNullable();
        // Fields are cleared only when the binder was built nullable; the constructor passes false
        // here.
        if (resolver != null && nullable) {
            resolver.headingTeamScore = null;
            resolver.headingTxt = null;
            resolver.mContext = null;
            resolver.mHeading = null;
            resolver.toggleIcon = null;
            // Detaching the resolver means later getResolver calls return null.
            setResolver(null);
            setAnimationResolver(null);
        }

    }

    @Override
    protected void recycleView() {
        // The resolver is read but not used, so recycling keeps the heading state.
        TeamPlayerHeadingView resolver = getResolver();
    }

    @Override
    protected void bindSwipeTouch(float startX, float startY, float currentX, float currentY) {
    }

    @Override
    protected void bindSwipeCancelState() {
    }

    @Override
    protected void bindSwipingDirection(i_2 direction) {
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
    protected void bindSwipeView(l_2 viewWrapper) {
    }

    @Override
    protected void bindSwipeOutDirectional(i_2 direction) {
    }

    @Override
    protected void bindSwipeInDirectional(i_2 direction) {
    }
}
