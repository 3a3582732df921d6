/*
 * Holds one team-innings heading row: the widgets the binders inject, the Context used to load
 * drawables, and the MatchEntry it shows. onResolved renders the entry into the widgets, and
 * onExpand and onCollapse swap the toggle icon. Every method here needs the binders to have set
 * the widget fields and needs mContext to be non-null.
 */
package com.jalnotec.app.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.jalnotec.app.R;
import app.series.MatchResponse;

@Layout(R.layout.test_match_playing_heading)
public class
TeamPlayerHeadingView {
    /**
     * The three widget fields are filled by the binders' bindViews and set back to null by their
     * unbind.
     */
    TextView headingTxt;
    public ImageView toggleIcon;
    public TextView headingTeamScore;
    Context mContext;
    MatchResponse.MatchEntry mHeading;
    /**
     * Written by the expandable binder's bindParentPosition. Other binders leave it at its default
     * of 0.
     */
    public int mParentPosition;

    public TeamPlayerHeadingView(Context mContext, MatchResponse.MatchEntry mHeading) {
        this.mContext = mContext;
        this.mHeading = mHeading;
    }


    public void onResolved() {
        // Each render starts from expand-more, matching the collapsed look.
        toggleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand_more));

        // Only innings 1 takes the "st" suffix. For example, team A in innings 1 shows "A (1st
        // Innings)", and innings 2 shows "A (2nd Innings)".
        if (mHeading.getInnings()==1){
            headingTxt.setText(mHeading.getTeamName() + " (" + mHeading.getInnings() + "st Innings)");
        }else {
            headingTxt.setText(mHeading.getTeamName() + " (" + mHeading.getInnings() + "nd Innings)");
        }

        // The score is wrapped in spaced parentheses. For example, a score of 245 is shown as " (
        // 245 )".
        headingTeamScore.setText(" ( "+mHeading.getScore()+" )");
    }

    /**
     * Resolve and collapse show ic_expand_more, and only expand shows ic_expand_less.
     */
    public void onExpand() {
        toggleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand_less));
    }

    public void onCollapse() {
        toggleIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expand_more));
    }
}
