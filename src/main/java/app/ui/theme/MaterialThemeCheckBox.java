package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.g_2;
import androidx.core.widget.d_2;

import h8.c_2;

import app.resources.b_2;
import app.resources.k_2;
import app.resources.l_2;

/**
 * CheckBox whose button tint can follow the theme colors. An explicit buttonTint attribute wins,
 * and theme colors apply only while no other tint is set.
 */
public class MaterialThemeCheckBox extends g_2 {

  private static final int defStyleRes = k_2.r;

  /**
   * Each row pairs with the entry at the same index in the colors array built in
   * getMaterialThemeColorsTintList. The order matters because a ColorStateList uses the first row
   * that matches the current state.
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
    this(context, attrs, b_2.f);
  }

  public MaterialThemeCheckBox(Context context,
      AttributeSet attrs, int defStyleAttr) {
    // The context is wrapped before reaching super, so attributes below must be read from
    // getContext() and not from the constructor argument.
    super(m8.a_2.c(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);

    Context context2 = getContext();

    //Get the checkbox's custom attributes
    TypedArray a = com.google.android.material.internal.l_2
            .h(context2, attrs, l_2.k3, defStyleAttr, defStyleRes);

    //Gets the CheckBox's buttonTint
    int checkBoxButtonTint = l_2.l3;
    if (a.hasValue(checkBoxButtonTint)) {
      d_2.c(this,
              c_2.a(context2, a, checkBoxButtonTint));
    }

    // This flag is only stored here. The tint is applied in onAttachedToWindow, after any tint set
    // from XML is known.
    useMaterialThemeColors = a.getBoolean(l_2.m3, false);

    a.recycle();
  }

  /**
   * Built lazily on first use and cached, so theme colors are resolved once per view. Later theme
   * changes are not picked up.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int[][] states = tintStates;
      int[] colors = new int[states.length];
      int colorActive = z7.a_2.c(this, b_2.i);
      int colorSurface = z7.a_2.c(this, b_2.n);
      int colorNormal = z7.a_2.c(this, b_2.k);

      //One color per entry of tintStates, in the same order.
      colors[0] = z7.a_2.f(colorSurface, colorActive, 1.0f);
      // The unchecked enabled state uses the normal color at 0.54 over the surface color. Both
      // disabled states use 0.38, whether checked or not.
      colors[1] = z7.a_2.f(colorSurface, colorNormal, 0.54f);
      colors[2] = z7.a_2.f(colorSurface, colorNormal, 0.38f);
      colors[3] = z7.a_2.f(colorSurface, colorNormal, 0.38f);

      //Create a ColorStateList with a set of states, with the color corresponding to each state.
      materialTintList = new ColorStateList(states, colors);
    }
    return materialTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (useMaterialThemeColors) {
      //Only apply the theme colors when no button tint has been set
      if(d_2.b(this)== null)
          setUseMaterialThemeColors(true);
    }
  }

  /**
   * Passing false clears the button tint entirely, including any tint that came from the
   * buttonTint attribute.
   */
  public void setUseMaterialThemeColors(boolean themeColors) {
    useMaterialThemeColors = themeColors;

    ColorStateList buttonTintList = themeColors ? getMaterialThemeColorsTintList() : null;

    d_2.c(this, buttonTintList);
  }
}
