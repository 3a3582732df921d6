/*
 * Binds a TeamPlayerHeadingViewTitle into an ordinary row on the title layout. No widgets are
 * injected, resolveView calls onResolved, and unbind clears the Context. The title's load-more
 * binder extends this class and inherits that behaviour.
 */
package com.jalnotec.app.adapters;

import android.view.View;

import com.mindorks.placeholderview.ViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.jalnotec.app.R;

@Keep
public class TeamPlayerHeadingViewTitle$ViewBinder extends ViewBinder<TeamPlayerHeadingViewTitle, View> {
    public TeamPlayerHeadingViewTitle$ViewBinder(TeamPlayerHeadingViewTitle resolver) {
        super(resolver, R.layout.test_match_playing_heading_title, false);
    }

    @Override
    protected void bindViews(TeamPlayerHeadingViewTitle resolver, View viewWrapper) {
    }

    @Override
    protected void bindViewPosition(TeamPlayerHeadingViewTitle resolver, int viewPosition) {
    }

    @Override
    protected void bindClick(TeamPlayerHeadingViewTitle resolver, View viewWrapper) {
    }

    @Override
    protected void bindLongClick(TeamPlayerHeadingViewTitle resolver, View viewWrapper) {
    }

    @Override
    protected void resolveView(TeamPlayerHeadingViewTitle resolver) {
        // Calls onResolved, which writes a log entry and changes no views.
        resolver.onResolved();
    }

    @Override
    protected void unbind() {
        TeamPlayerHeadingViewTitle resolver = getResolver();
        boolean nullable = isNullable();
        // mContext is the only resolver field cleared, because it is the only field the title
        // holds.
        if (resolver != null && nullable) {
            resolver.mContext = null;
            setResolver(null);
            setAnimationResolver(null);
        }

    }

    @Override
    protected void recycleView() {
        TeamPlayerHeadingViewTitle resolver = getResolver();
    }
}
