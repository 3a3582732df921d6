/*
 * Holds only a Context for a title row. It reads no match data and touches no widgets.
 */
package com.jalnotec.app.adapters;

import android.content.Context;
import android.util.Log;

import com.mindorks.placeholderview.annotations.Layout;
import com.jalnotec.app.R;

@Layout(R.layout.test_match_playing_heading_title)
public class TeamPlayerHeadingViewTitle {
    public Context mContext;

    public TeamPlayerHeadingViewTitle(Context mContext) {
        this.mContext = mContext;
    }

    public void onResolved() {
        // Writes an error-level log entry each time the title row is resolved.
        Log.e("ss","");

    }
}
