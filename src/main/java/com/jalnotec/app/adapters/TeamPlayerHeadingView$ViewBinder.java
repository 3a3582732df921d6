/*
 * Binds a TeamPlayerHeadingView into an ordinary placeholderview row using the heading layout.
 * bindViews copies the three widgets into the resolver, resolveView renders them, and unbind
 * releases widgets, context and MatchEntry. The load-more heading binder extends this class and
 * inherits this whole sequence.
 */
package com.jalnotec.app.adapters;

import android.view.View;

import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.jalnotec.app.R;

@Keep
public class TeamPlayerHeadingView$ViewBinder extends ViewBinder<TeamPlayerHeadingView, View> {
    public TeamPlayerHeadingView$ViewBinder(TeamPlayerHeadingView resolver) {
        super(resolver, R.layout.test_match_playing_heading, false);
    }

    @Override
    protected void bindViews(final TeamPlayerHeadingView resolver, View viewWrapper) {
        // onResolved reads these three fields, so the lookups must have run on this resolver
        // before resolveView does.
        resolver.headingTeamScore = viewWrapper.findViewById(R.id.headingTeamScore);
        resolver.headingTxt = viewWrapper.findViewById(R.id.headingTxt);
        resolver.toggleIcon = viewWrapper.findViewById(R.id.toggleIcon);
    }

    @Override
    protected void bindViewPosition(TeamPlayerHeadingView resolver, int viewPosition) {
    }

    @Override
    protected void bindClick(TeamPlayerHeadingView resolver, View viewWrapper) {
    }

    @Override
    protected void bindLongClick(TeamPlayerHeadingView resolver, View viewWrapper) {
    }

    @Override
    protected void resolveView(TeamPlayerHeadingView resolver) {
        // Renders the team name, innings and score, and resets the toggle icon to expand-more.
        resolver.onResolved();
    }

    @Override
    protected void unbind() {
        TeamPlayerHeadingView resolver = getResolver();
        boolean nullable = isNullable();
        // Cleanup runs only for a nullable binder that still holds a resolver. In every other case
        // the references stay in place.
        if (resolver != null && nullable) {
            resolver.headingTeamScore = null;
            resolver.headingTxt = null;
            resolver.mContext = null;
            resolver.mHeading = null;
            resolver.toggleIcon = null;
            setResolver(null);
            setAnimationResolver(null);
        }

    }

    @Override
    protected void recycleView() {
        TeamPlayerHeadingView resolver = getResolver();
    }
}
