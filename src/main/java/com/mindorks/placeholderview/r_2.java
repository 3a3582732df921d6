package com.mindorks.placeholderview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class r_2<T,B extends ViewBinder<T,View>> extends RecyclerView.ViewHolder {
    private B t;

    public r_2(View itemView) {
        super(itemView);
    }

    /**
     * Keeps the bound entry so N can later recycle it; a second bind replaces it without recycling
     * the first.
     */
    public void M(B placeView, int position) {
        this.t = placeView;
        this.t.bindView(itemView,position);
    }

    public void N() {
        // The null check makes N a no-op on a holder that was never bound or is already recycled.
        if(this.t != null) {
            this.t.recycleView();
            this.t = null;
        }
    }
}
