/*
 * Keeps an ordered list of ViewBinder entries, one per resolver object, and serves it to a
 * RecyclerView. addView wraps a resolver through Binding.bindViewResolver and appends it.
 * removeView and removeAllViews unbind entries before dropping them and send the matching change
 * notifications. While rows are shown, onBindViewHolder hands each entry to its holder, and the
 * attach and recycle hooks start the binder's animation and release the holder.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of ViewBinder entries; each entry's layout id doubles as the view type, so one
 * holder class serves every row.
 */
public class ViewAdapter<T> extends RecyclerView.Adapter<ViewHolder<T, ViewBinder<T, View>>> {

    private Context context;
    private List<ViewBinder<T , View>> viewBinderList;

    public ViewAdapter(Context context) {
        this.context = context;
        this.viewBinderList = new ArrayList<>();
    }

    protected List<ViewBinder<T , View>> getViewBinderList() {
        return viewBinderList;
    }

    protected int getViewCount() {
        return viewBinderList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder<T, ViewBinder<T, View>> holder, int position) {
        holder.bind(viewBinderList.get(position),position);
    }

    @Override
    public ViewHolder<T, ViewBinder<T, View>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it is inflated directly as a
        // layout resource, not attached to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ViewHolder<>(view);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder<T, ViewBinder<T, View>> holder) {
        super.onViewAttachedToWindow(holder);
        // The adapter position is -1 when the holder no longer maps to an item, so this check
        // keeps the lookup inside the list before starting the animation with the device size.
        if(holder.getAdapterPosition() > -1 && holder.getAdapterPosition() < viewBinderList.size()) {
            viewBinderList.get(holder.getAdapterPosition()).bindAnimation(Utils.getDeviceWidth(context),
                    Utils.getDeviceHeight(context), holder.itemView);
        }
    }

    @Override
    public void onViewRecycled(ViewHolder<T, ViewBinder<T, View>> holder) {
        super.onViewRecycled(holder);
        // Detaches the holder from its ViewBinder entry so a recycled view is never tied to the previous
        // row.
        holder.recycle();
    }

    /**
     * Each binder is unbound before the list is cleared, then a full data change is announced
     * because every position is gone.
     */
    protected void removeAllViews() {
        for(ViewBinder<T , View> placeView: viewBinderList) {
            placeView.unbind();
        }
        viewBinderList.clear();
        notifyDataSetChanged();
    }

    /**
     * Matches by reference (==) and takes the first binder whose resolver is that exact object; an
     * unknown resolver leaves the list unchanged and sends no notification.
     */
    protected void removeView(final T resolver) throws IndexOutOfBoundsException {
        int position;
        ViewBinder<T , View> placeViewToRemove = null;
        for(ViewBinder<T , View> placeView : viewBinderList) {
            if(placeView.getResolver() == resolver) {
                placeViewToRemove = placeView;
                break;
            }
        }
        position = (placeViewToRemove == null) ? -1 : viewBinderList.indexOf(placeViewToRemove);

        if(position != -1){
            viewBinderList.get(position).unbind();
            viewBinderList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return viewBinderList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewBinderList.get(position).getLayoutId();
    }

    protected void addView(T resolver) throws IndexOutOfBoundsException {
        ViewBinder<T, View> placeView =  Binding.bindViewResolver(resolver);
        viewBinderList.add(placeView);
        // The new entry is always last, so its position is the size minus one; adding to a
        // two-item list inserts at position 2.
        notifyItemInserted(viewBinderList.size()-1);
    }

    /**
     * Builds a new list in display order, so a caller changing it does not change the adapter.
     */
    protected List<T> getAllViewResolvers() {
        List<T> resolverList = new ArrayList<>();
        for (ViewBinder<T , View> placeView : viewBinderList) {
            resolverList.add(placeView.getResolver());
        }
        return resolverList;
    }
}
