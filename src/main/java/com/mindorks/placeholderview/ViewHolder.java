package com.mindorks.placeholderview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder<T,B extends ViewBinder<T,View>> extends RecyclerView.ViewHolder {
    private B viewBinder;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Keeps the bound entry so recycle() can later recycle it; a second bind replaces it without recycling
     * the first.
     */
    public void bind(B placeView, int position) {
        this.viewBinder = placeView;
        this.viewBinder.bindView(itemView,position);
    }

    public void recycle() {
        // The null check makes recycle() a no-op on a holder that was never bound or is already recycled.
        if(this.viewBinder != null) {
            this.viewBinder.recycleView();
            this.viewBinder = null;
        }
    }
}
