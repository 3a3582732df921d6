/*
 * Adds a load-more hook to the plain heading binder and inherits all of that binder's view
 * binding, rendering and cleanup.
 */
package com.jalnotec.app.adapters;

import com.mindorks.placeholderview.annotations.Keep;

@Keep
public class TeamPlayerHeadingView$LoadMoreViewBinder extends TeamPlayerHeadingView$ViewBinder {
    public TeamPlayerHeadingView$LoadMoreViewBinder(TeamPlayerHeadingView resolver) {
        super(resolver);
    }

    public void bindLoadMore(TeamPlayerHeadingView resolver) {
    }

    /**
     * Casts to TeamPlayerHeadingView, so any other object throws ClassCastException. It then calls
     * the typed overload, whose body is empty.
     */
    public void bindLoadMore(Object resolver) {
        this.bindLoadMore((TeamPlayerHeadingView)resolver);
    }
}
