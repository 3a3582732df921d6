/*
 * A CheckBox that wraps its context in a Material theme overlay, applies any buttonTint attribute,
 * and can instead tint its button with colours taken from the theme. The theme-colour list is
 * built once and cached; onAttachedToWindow applies it only when the useMaterialThemeColors
 * attribute was true and no button tint is set.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.R;

public class MaterialThemeCheckBox extends AppCompatCheckBox {

  /**
   * Fallback style given to both the overlay wrap and the attribute lookup when neither the XML
   * nor the theme attribute sets a value.
   */
  private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

  /**
   * ColorStateList uses the first row whose states match, and each row lines up with the same
   * index in the colours array; enabled and unchecked, for example, matches row 1.
   */
  private static final int[][] tintStates =
      new int[][] {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
  private ColorStateList materialTintList;
  private boolean useMaterialThemeColors;

  public MaterialThemeCheckBox(Context context,
      AttributeSet attrs) {
    this(context, attrs, R.attr.checkboxStyle);
  }

  public MaterialThemeCheckBox(Context context,
      AttributeSet attrs, int defStyleAttr) {
    // The overlay must be applied inside the super call, so getContext below returns the wrapped
    // context that the attributes are read from.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);

    Context themedContext = getContext();

    //Get the checkbox's custom attributes
    TypedArray a = ThemeEnforcement
            .obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialCheckBox, defStyleAttr, defStyleRes);

    //Gets the CheckBox's buttonTint
    int checkBoxButtonTint = R.styleable.MaterialCheckBox_buttonTint;
    if (a.hasValue(checkBoxButtonTint)) {
      CompoundButtonCompat.setButtonTintList(this,
              MaterialResources.getColorStateList(themedContext, a, checkBoxButtonTint));
    }

    useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built on first use from the theme colours at that time and reused afterwards.
    if (materialTintList == null) {
      int[] colors = new int[tintStates.length];
      int colorActive = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int colorNormal = MaterialColors.getColor(this, R.attr.colorOnSurface);

      //One color per entry of tintStates, in the same order.
      colors[0] = MaterialColors.layer(colorSurface, colorActive, MaterialColors.ALPHA_FULL);
      // Example: enabled and unchecked gets colorOnSurface at medium alpha, layered over
      // colorSurface.
      colors[1] = MaterialColors.layer(colorSurface, colorNormal, MaterialColors.ALPHA_MEDIUM);
      colors[2] = MaterialColors.layer(colorSurface, colorNormal, MaterialColors.ALPHA_DISABLED);
      colors[3] = MaterialColors.layer(colorSurface, colorNormal, MaterialColors.ALPHA_DISABLED);

      //Create a ColorStateList with a set of states, with the color corresponding to each state.
      materialTintList = new ColorStateList(tintStates, colors);
    }
    return materialTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (useMaterialThemeColors) {
      //Only apply the theme colors when no button tint has been set
      if(CompoundButtonCompat.getButtonTintList(this)== null)
          setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean themeColors) {
    useMaterialThemeColors = themeColors;

    // false sets a null tint, which removes any button tint, including one set from the buttonTint
    // attribute.
    ColorStateList buttonTintList = themeColors ? getMaterialThemeColorsTintList() : null;

    CompoundButtonCompat.setButtonTintList(this, buttonTintList);
  }
}
