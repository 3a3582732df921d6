// Stand-in for the PlaceHolderView library class ViewBinder.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * Binds one item (the resolver) to its row view; the generated binder of each item class fills in
 * the callbacks.
 */
public abstract class ViewBinder<T, V extends View> {
    private T resolver;
    private final int layoutId;
    private final boolean nullable;
    private AnimationResolver<T, V> animationResolver;

    protected ViewBinder(T resolver, int layoutId, boolean nullable) {
        this.resolver = resolver;
        this.layoutId = layoutId;
        this.nullable = nullable;
    }

    /**
     * Hands the row view to the resolver's fields first, so that resolveView can show the data.
     */
    protected void bindView(V view, int position) {
        bindViews(resolver, view);
        bindViewPosition(resolver, position);
        bindClick(resolver, view);
        bindLongClick(resolver, view);
        resolveView(resolver);
    }

    protected void bindAnimation(int deviceWidth, int deviceHeight, V view) {
        if (animationResolver != null) {
            animationResolver.bindAnimation(deviceWidth, deviceHeight, view);
        }
    }

    protected int getLayoutId() {
        return layoutId;
    }

    protected T getResolver() {
        return resolver;
    }

    public void setResolver(T resolver) {
        this.resolver = resolver;
    }

    protected boolean isNullable() {
        return nullable;
    }

    public void setAnimationResolver(AnimationResolver<T, V> animationResolver) {
        this.animationResolver = animationResolver;
    }

    protected abstract void bindViews(T resolver, V view);

    protected abstract void bindViewPosition(T resolver, int position);

    protected abstract void bindClick(T resolver, V view);

    protected abstract void bindLongClick(T resolver, V view);

    protected abstract void resolveView(T resolver);

    protected abstract void unbind();

    protected abstract void recycleView();
}
