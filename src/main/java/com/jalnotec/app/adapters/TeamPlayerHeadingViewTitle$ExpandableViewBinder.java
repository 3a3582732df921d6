/*
 * Binds a TeamPlayerHeadingViewTitle as an expandable row on the title layout, with the whole row
 * acting as the toggle. bindToggle flips the binder's expanded state on each tap. The expand and
 * collapse hooks have empty bodies, so the row itself shows no change. resolveView calls
 * onResolved, and neither position is recorded.
 */
package com.jalnotec.app.adapters;

import android.view.View;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.jalnotec.app.R;

@Keep
public class TeamPlayerHeadingViewTitle$ExpandableViewBinder extends ExpandableViewBinder<TeamPlayerHeadingViewTitle, View> {
    public TeamPlayerHeadingViewTitle$ExpandableViewBinder(TeamPlayerHeadingViewTitle resolver) {
        // The heading's expandable binder passes false, true, true. This binder passes false for
        // all three flags, so it differs in the last two.
        super(resolver, R.layout.test_match_playing_heading_title, false, false, false);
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
    protected void bindToggle(final TeamPlayerHeadingViewTitle resolver, View view) {
        // The listener goes on the whole row view rather than on a child, so a tap anywhere on the
        // title toggles it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked at click time: expanded goes to collapse(), and anything
                // else goes to expand().
                if(TeamPlayerHeadingViewTitle$ExpandableViewBinder.this.isExpanded()) {
                    TeamPlayerHeadingViewTitle$ExpandableViewBinder.this.collapse();
                } else {
                    TeamPlayerHeadingViewTitle$ExpandableViewBinder.this.expand();
                }

            }
        });
    }

    /**
     * The title holds no icon, so expanding or collapsing has nothing to update on the resolver.
     */
    @Override
    protected void bindExpand(TeamPlayerHeadingViewTitle resolver) {
    }

    @Override
    protected void bindCollapse(TeamPlayerHeadingViewTitle resolver) {
    }

    @Override
    protected void resolveView(TeamPlayerHeadingViewTitle resolver) {
        resolver.onResolved();
    }

    @Override
    protected void recycleView() {
        TeamPlayerHeadingViewTitle resolver = getResolver();
    }

    @Override
    @Deprecated
    protected void bindAnimation(int animation, int duration, View view) {
    }

    /**
     * The parent position is not stored here, unlike the heading binder, which copies it into the
     * resolver and the binder.
     */
    @Override
    protected void bindParentPosition(int parentPosition) {
    }

    @Override
    protected void bindChildPosition(int childPosition) {
    }

    @Override
    @Deprecated
    protected void unbind() {
    }
}
