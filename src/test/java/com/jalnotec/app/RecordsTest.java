/*
 * Robolectric tests of the records screens: tapping a category opens the leaderboard screen with a
 * "record" extra, an unmatched category gives an empty list, and pressing back asks before
 * closing. Each test builds its activities through their whole lifecycle with setup(). The list()
 * helper then lays out the RecyclerView so rows can be clicked and read.
 */
package com.jalnotec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotec.app.activities.RecordCornerActivity;
import com.jalnotec.app.activities.RecordPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * A RecyclerView creates view holders only after layout, so findViewHolderForAdapterPosition
     * returns null for rows until measure and layout have run. The 1080 by 4000 pixel frame
     * decides how many rows get bound, so every position used later (8 and 0 here) must fit inside
     * it.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rvList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void categoryTapShowsItsLeaderboard() {
        RecordCornerActivity corner = Robolectric.buildActivity(RecordCornerActivity.class).setup().get();
        RecyclerView categories = list(corner);
        assertEquals(11, categories.getAdapter().getItemCount());

        // Position 8 is the ninth of the 11 categories, and the next line checks it carries "Most
        // Wickets".
        categories.findViewHolderForAdapterPosition(8).itemView.performClick();
        // Robolectric records the started Intent instead of launching it; this reads that recorded
        // Intent.
        Intent opened = shadowOf(corner).getNextStartedActivity();
        assertEquals("Most Wickets", opened.getStringExtra("record"));

        // The recorded Intent is passed to the new activity, so the preview gets exactly the extra
        // the click put in it.
        RecordPreviewActivity preview = Robolectric.buildActivity(RecordPreviewActivity.class, opened).setup().get();
        RecyclerView rows = list(preview);
        assertEquals(10, rows.getAdapter().getItemCount());
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivName);
        assertFalse(first.getText().toString().trim().isEmpty());
    }

    @Test
    public void unknownCategoryLeavesTheListEmpty() {
        // The preview is built straight from an Intent, with a category name for which it is
        // expected to find no rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordPreviewActivity.class)
                .putExtra("record", "Most Catches");
        RecordPreviewActivity preview = Robolectric.buildActivity(RecordPreviewActivity.class, intent).setup().get();
        assertEquals(0, list(preview).getAdapter().getItemCount());
    }

    @Test
    public void backAsksAndOnlyYesCloses() {
        RecordCornerActivity corner = Robolectric.buildActivity(RecordCornerActivity.class).setup().get();
        corner.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btnNo).performClick();
        // Runs the main looper's pending work, so the dismiss posted by the click is done before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(corner.isFinishing());

        corner.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The check comes right after the click, with no looper idle in between.
        assertTrue(corner.isFinishing());
    }
}
