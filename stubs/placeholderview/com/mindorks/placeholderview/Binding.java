// Stand-in for the PlaceHolderView library class Binding.
package com.mindorks.placeholderview;

import android.view.View;

/**
 * Finds an item's generated binder: the class named after the item's class plus a suffix (such as
 * TeamPlayerHeadingView$ViewBinder), built with the item as its only argument.
 */
public class Binding {

    static <T> ViewBinder<T, View> bindViewResolver(T resolver) {
        return bind(resolver, "$ViewBinder");
    }

    static <T> ExpandableViewBinder<T, View> bindExpandableViewResolver(T resolver) {
        return (ExpandableViewBinder<T, View>) bind(resolver, "$ExpandableViewBinder");
    }

    @SuppressWarnings("unchecked")
    private static <T> ViewBinder<T, View> bind(T resolver, String suffix) {
        String name = resolver.getClass().getName() + suffix;
        try {
            return (ViewBinder<T, View>) Class.forName(name)
                    .getConstructor(resolver.getClass()).newInstance(resolver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binder " + name, e);
        }
    }
}
