/*
 * Ties TestTeamInfoView rows into the placeholderview expandable list. The super call supplies the
 * row layout, bindViews stores the inflated name TextView on the resolver, and resolveView then
 * has the resolver fill in its own text. Every other hook is empty, so these rows add no click,
 * long-click, toggle, expand, collapse or position handling.
 */
package com.jalnotec.app.adapters;

import android.view.View;

import com.mindorks.placeholderview.ExpandableViewBinder;
import com.mindorks.placeholderview.annotations.Keep;
import com.jalnotec.app.R;

/**
 * Expandable binder for a player row, a child of the heading above it.
 */
@Keep
public class TestTeamInfoView$ExpandableViewBinder extends ExpandableViewBinder<TestTeamInfoView, View> {
    public TestTeamInfoView$ExpandableViewBinder(TestTeamInfoView resolver) {
        super(resolver, R.layout.test_team_info_row, false, false, false);
    }

    @Override
    protected void bindViews(TestTeamInfoView resolver, View viewWrapper) {
        // Must run before resolveView, because onResolved writes to playerName and that field is
        // null until it is assigned here.
        resolver.playerName = viewWrapper.findViewById(R.id.playerName);
    }

    @Override
    protected void bindViewPosition(TestTeamInfoView resolver, int viewPosition) {
    }

    @Override
    protected void bindClick(TestTeamInfoView player, View viewWrapper) {
    }

    @Override
    protected void bindLongClick(TestTeamInfoView player, View viewWrapper) {
    }

    @Override
    protected void bindToggle(TestTeamInfoView resolver, View view) {
    }

    @Override
    protected void bindExpand(TestTeamInfoView resolver) {
    }

    @Override
    protected void bindCollapse(TestTeamInfoView resolver) {
    }

    @Override
    protected void resolveView(TestTeamInfoView resolver) {
        resolver.onResolved();
    }

    @Override
    protected void recycleView() {
    }

    @Override
    protected void bindParentPosition(int parentPosition) {
    }

    @Override
    protected void bindChildPosition(int childPosition) {
    }

    @Override
    protected void unbind() {
    }
}
