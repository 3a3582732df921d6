// Stand-in for the PlaceHolderView library class ExpandableViewBinder.
package com.mindorks.placeholderview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder of an ExpandablePlaceHolderView item. A parent's children are the items added after it, up
 * to the next parent; they start shown, and expand and collapse show or hide them. singleTop is
 * taken as given and not acted on.
 */
public abstract class ExpandableViewBinder<T, V extends View> extends ViewBinder<T, V> {
    final boolean parent;
    final List<ViewBinder<Object, View>> children = new ArrayList<>();
    ExpandablePlaceHolderView placeHolderView;
    private boolean expanded = true;
    private int parentPosition;

    protected ExpandableViewBinder(T resolver, int layoutId, boolean nullable, boolean parent,
                                   boolean singleTop) {
        super(resolver, layoutId, nullable);
        this.parent = parent;
    }

    @Override
    protected void bindView(V view, int position) {
        super.bindView(view, position);
        bindToggle(getResolver(), view);
        if (expanded) {
            bindExpand(getResolver());
        } else {
            bindCollapse(getResolver());
        }
    }

    protected boolean isExpanded() {
        return expanded;
    }

    protected void expand() {
        show(true);
        bindExpand(getResolver());
    }

    protected void collapse() {
        show(false);
        bindCollapse(getResolver());
    }

    private void show(boolean expand) {
        if (expanded != expand && placeHolderView != null) {
            placeHolderView.showChildren(this, expand);
        }
        expanded = expand;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    protected abstract void bindToggle(T resolver, V view);

    protected abstract void bindExpand(T resolver);

    protected abstract void bindCollapse(T resolver);

    protected abstract void bindParentPosition(int parentPosition);

    protected abstract void bindChildPosition(int childPosition);
}
