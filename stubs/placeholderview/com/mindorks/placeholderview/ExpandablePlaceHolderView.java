// Stand-in for the PlaceHolderView library class ExpandablePlaceHolderView.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list that shows each added item through its generated $ExpandableViewBinder; the adapter holds
 * the binders of the rows on show.
 */
public class ExpandablePlaceHolderView extends RecyclerView {
    private ViewAdapter<Object> adapter;
    private ExpandableViewBinder<Object, View> lastParent;
    private int parentCount;

    public ExpandablePlaceHolderView(Context context) {
        super(context);
        init(context);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        adapter = new ViewAdapter<>(context);
        setAdapter(adapter);
    }

    /**
     * Adds an item at the end: a parent, or a child of the last parent added, shown only while that
     * parent is expanded.
     */
    public <T> ExpandablePlaceHolderView addView(T resolver) {
        ExpandableViewBinder<Object, View> binder = Binding.bindExpandableViewResolver(resolver);
        binder.placeHolderView = this;
        if (binder.parent) {
            binder.bindParentPosition(parentCount++);
            lastParent = binder;
        } else if (lastParent != null) {
            binder.bindChildPosition(lastParent.children.size());
            lastParent.children.add(binder);
            if (!lastParent.isExpanded()) {
                return this;
            }
        }
        adapter.getViewBinderList().add(binder);
        adapter.notifyItemInserted(adapter.getViewCount() - 1);
        return this;
    }

    void showChildren(ExpandableViewBinder<?, ?> parent, boolean show) {
        List<ViewBinder<Object, View>> shown = adapter.getViewBinderList();
        int start = shown.indexOf(parent) + 1;
        int count = parent.children.size();
        if (show) {
            shown.addAll(start, parent.children);
            adapter.notifyItemRangeInserted(start, count);
        } else {
            shown.subList(start, start + count).clear();
            adapter.notifyItemRangeRemoved(start, count);
        }
    }
}
