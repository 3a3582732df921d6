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
public class p_2<T> extends RecyclerView.Adapter<r_2<T, ViewBinder<T, View>>> {

    private Context d;
    private List<ViewBinder<T , View>> c;

    public p_2(Context context) {
        this.d = context;
        this.c = new ArrayList<>();
    }

    protected List<ViewBinder<T , View>> A() {
        return c;
    }

    protected int B() {
        return c.size();
    }

    @Override
    public void onBindViewHolder(r_2<T, ViewBinder<T, View>> holder, int position) {
        holder.M(c.get(position),position);
    }

    @Override
    public r_2<T, ViewBinder<T, View>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id here, taken from getItemViewType, which is why it can
        // be inflated directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new r_2<>(view);
    }

    @Override
    public void onViewAttachedToWindow(r_2<T, ViewBinder<T, View>> holder) {
        super.onViewAttachedToWindow(holder);
        // The adapter position is -1 while a holder is pending or removed, and can lag the list
        // after a removal, so both bounds are checked before indexing.
        if(holder.getAdapterPosition() > -1 && holder.getAdapterPosition() < c.size()) {
            c.get(holder.getAdapterPosition()).bindAnimation(Utils.getDeviceWidth(d),
                    Utils.getDeviceHeight(d), holder.itemView);
        }
    }

    @Override
    public void onViewRecycled(r_2<T, ViewBinder<T, View>> holder) {
        super.onViewRecycled(holder);
        // Detaches the holder from its ViewBinder entry so a recycled view is never tied to the previous
        // row.
        holder.N();
    }

    /**
     * Unbinds every entry before clearing so none keeps references to old views; one full refresh
     * follows.
     */
    protected void G() {
        for(ViewBinder<T , View> placeView: c) {
            placeView.unbind();
        }
        c.clear();
        notifyDataSetChanged();
    }

    /**
     * Matches by reference, not equals(), so only the exact resolver instance passed in is
     * removed, and only its first occurrence; an unknown resolver leaves the list unchanged.
     */
    protected void H(final T resolver) throws IndexOutOfBoundsException {
        int position;
        ViewBinder<T , View> placeViewToRemove = null;
        for(ViewBinder<T , View> placeView : c) {
            if(placeView.getResolver() == resolver) {
                placeViewToRemove = placeView;
                break;
            }
        }
        position = (placeViewToRemove == null) ? -1 : c.indexOf(placeViewToRemove);

        if(position != -1){
            c.get(position).unbind();
            c.remove(position);
            // Notify only after removal so the count RecyclerView reads matches the list.
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return c.size();
    }

    @Override
    public int getItemViewType(int position) {
        return c.get(position).getLayoutId();
    }

    /**
     * Appends to the end, so the inserted position is the last index, e.g. size 3 after adding
     * gives position 2.
     */
    protected void y(T resolver) throws IndexOutOfBoundsException {
        ViewBinder<T, View> placeView =  Binding.bindViewResolver(resolver);
        c.add(placeView);
        notifyItemInserted(c.size()-1);
    }

    protected List<T> z() {
        List<T> resolverList = new ArrayList<>();
        for (ViewBinder<T , View> placeView : c) {
            resolverList.add(placeView.getResolver());
        }
        return resolverList;
    }
}
