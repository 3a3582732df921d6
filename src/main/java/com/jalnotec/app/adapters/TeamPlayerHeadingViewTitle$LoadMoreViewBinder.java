/*
 * Adds a load-more hook to the plain title binder and inherits its layout, its empty view binding,
 * its rendering and its Context cleanup.
 */
package com.jalnotec.app.adapters;

import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class TeamPlayerHeadingViewTitle$LoadMoreViewBinder extends TeamPlayerHeadingViewTitle$ViewBinder {
    public TeamPlayerHeadingViewTitle$LoadMoreViewBinder(TeamPlayerHeadingViewTitle resolver) {
        super(resolver);
    }

    public void bindLoadMore(TeamPlayerHeadingViewTitle resolver) {
    }

    public void bindLoadMore(Object resolver) {
        // Casts to TeamPlayerHeadingViewTitle, so any other object throws ClassCastException. It
        // then calls the typed overload, whose body is empty.
        this.bindLoadMore((TeamPlayerHeadingViewTitle)resolver);
    }
}
