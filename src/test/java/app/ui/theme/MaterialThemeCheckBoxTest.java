/*
 * Checks the button tint that MaterialThemeCheckBox ends up with in two places. One is the live
 * line's speaker toggle inside a launched match screen. The other is a box built with an explicit
 * buttonTint, checked before and after theme colours are turned off. Tints are read through
 * CompoundButtonCompat for an enabled checked state and an enabled unchecked state.
 */
package app.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;

import androidx.core.widget.CompoundButtonCompat;

import com.jalnotec.app.AppDriver;
import com.jalnotec.app.R;
import com.jalnotec.app.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragments.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class MaterialThemeCheckBoxTest {
    private static final int[] CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
    /**
     * A negative attribute id means the state is absent, so this set matches enabled and not
     * checked.
     */
    private static final int[] UNCHECKED = {android.R.attr.state_enabled, -android.R.attr.state_checked};

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void speakerToggleOfTheLiveLineTakesTheThemeColours() throws Exception {
        // The static path the match screen reads its data from must be set before the activity is
        // built.
        BaseFragment.matchesPath = AppDriver.stubServer() + "cricket/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("MatchId", "101").putExtra("MatchType", "Live")
                .putExtra("Match", "India vs Australia, 3rd ").putExtra("MatchT", "India vs Australia");
        Activity centre = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // A one-slot array lets the lambda below store the view it finds.
        MaterialThemeCheckBox[] speaker = new MaterialThemeCheckBox[1];
        AppDriver.runUntil("the speaker toggle", () -> (speaker[0] = centre.findViewById(R.id.Speaker)) != null
                && speaker[0].isShown());
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(speaker[0]);
        assertEquals(color(R.color.colorAccent), tint.getColorForState(CHECKED, 0));
        assertEquals("colorOnSurface (black) at 0.54 over colorSurface (white)",
                0xFF757575, tint.getColorForState(UNCHECKED, 0));
    }

    @Test
    public void explicitButtonTintStaysUntilThemeColoursAreTurnedOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both attributes are set, so the explicit tint competes with the theme colours.
        MaterialThemeCheckBox box = new MaterialThemeCheckBox(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true")
                .addAttribute(R.attr.buttonTint, "@color/colorPrimary").build());
        activity.setContentView(box);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);
        assertEquals(color(R.color.colorPrimary), tint.getColorForState(CHECKED, 0));
        // While theme colours are on, the explicit tint covers both the checked and unchecked
        // states.
        assertEquals(color(R.color.colorPrimary), tint.getColorForState(UNCHECKED, 0));

        box.setUseMaterialThemeColors(false);
        // Once theme colours are off, no tint is left, the explicit one included.
        assertNull(CompoundButtonCompat.getButtonTintList(box));
    }
}
