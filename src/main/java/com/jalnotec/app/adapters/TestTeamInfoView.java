package com.jalnotec.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.jalnotec.app.R;
import app.series.MatchResponse;

/**
 * Player row under a team heading in the expandable playing XI list; playerName stays null until
 * the binder's bindViews fills it.
 */
@Layout(R.layout.test_team_info_row)
public class TestTeamInfoView {
    public TextView playerName;
    Context mContext;
    MatchResponse.MatchEntry mPlayer;

    public TestTeamInfoView(Context mContext, MatchResponse.MatchEntry mPlayer) {
        this.mContext = mContext;
        this.mPlayer = mPlayer;
    }

    public void onResolved() {
        // The role follows the name in brackets, as in the playing XI tabs, when the entry has one.
        if (TextUtils.isEmpty(mPlayer.getRole())) {
            playerName.setText(mPlayer.getName());
        } else {
            playerName.setText(mPlayer.getName() + " (" + mPlayer.getRole() + ")");
        }
    }
}
