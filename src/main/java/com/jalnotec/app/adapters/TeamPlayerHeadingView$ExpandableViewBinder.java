/*
 * Binds a TeamPlayerHeadingView as an expandable parent row, where the toggle icon is the only
 * control that opens or closes it. bindViews stores the widgets, resolveView fills them, and
 * bindToggle attaches the click handler. The expand and collapse hooks forward to the resolver, so
 * the icon follows the state. bindParentPosition writes the row's position into both the resolver
 * and the binder.
 */
package com.jalnotec.app.adapters;

import android.view.View;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.jalnotec.app.R;

@Keep
public class TeamPlayerHeadingView$ExpandableViewBinder extends ExpandableViewBinder<TeamPlayerHeadingView, View> {
    public TeamPlayerHeadingView$ExpandableViewBinder(TeamPlayerHeadingView resolver) {
        super(resolver, R.layout.test_match_playing_heading, false, true, true);
    }

    @Override
    protected void bindViews(final TeamPlayerHeadingView resolver, View viewWrapper) {
        resolver.headingTeamScore = viewWrapper.findViewById(R.id.headingTeamScore);
        resolver.headingTxt = viewWrapper.findViewById(R.id.headingTxt);
        // onResolved, onExpand and onCollapse all use toggleIcon, so this lookup must succeed
        // before any of them runs.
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
    protected void bindToggle(final TeamPlayerHeadingView resolver, View view) {
        // The listener goes only on the toggleIcon view, so taps elsewhere on the heading leave it
        // expanded or collapsed as it was.
        view.findViewById(R.id.toggleIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read at click time and flipped: an expanded heading collapses and a
                // collapsed one expands.
                if(TeamPlayerHeadingView$ExpandableViewBinder.this.isExpanded()) {
                    TeamPlayerHeadingView$ExpandableViewBinder.this.collapse();
                } else {
                    TeamPlayerHeadingView$ExpandableViewBinder.this.expand();
                }

            }
        });
    }

    @Override
    protected void bindExpand(TeamPlayerHeadingView resolver) {
        // Switches the icon to the expand-less drawable. bindCollapse below restores expand-more.
        resolver.onExpand();
    }

    @Override
    protected void bindCollapse(TeamPlayerHeadingView resolver) {
        resolver.onCollapse();
    }

    @Override
    protected void resolveView(TeamPlayerHeadingView resolver) {
        resolver.onResolved();
    }

    @Override
    protected void recycleView() {
        TeamPlayerHeadingView resolver = getResolver();
    }

    @Override
    @Deprecated
    protected void bindAnimation(int animation, int duration, View view) {
    }

    @Override
    protected void bindParentPosition(int parentPosition) {
        // Both copies get the same value. For example, a parentPosition of 2 leaves
        // mParentPosition at 2 and the binder's parent position at 2.
        this.getResolver().mParentPosition = parentPosition;
        this.setParentPosition(parentPosition);
    }

    @Override
    protected void bindChildPosition(int childPosition) {
    }

    @Override
    @Deprecated
    protected void unbind() {
    }
}
