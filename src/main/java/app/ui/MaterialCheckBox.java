/*
 * Provides a checkbox that can tint its box with colors taken from the Material theme. The
 * constructor wraps the context in the theme overlay and reads the useMaterialThemeColors
 * attribute. If that attribute is set and no tint is present yet, it applies a four-state tint
 * list. setUseMaterialThemeColors builds that list from theme colors on first use and caches it.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.telveto.dramemex.R;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * ColorStateList picks the first spec that matches, and the colors array below is filled by
     * the same indices. A negative attribute means the state is absent, so enabled and checked
     * gives colors[0], and disabled and unchecked gives colors[3].
     */
    public static final int[][] checkStates = new int[][]{ // Ordered!
        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    /**
     * Built once by getMaterialThemeColorsTintList and reused afterwards. The colors are read from
     * the theme only at that first build.
     */
    public ColorStateList materialThemeTintList;
    public MaterialCheckBox(Context context, AttributeSet attrs) {
        // The overlay-wrapped context is what the view keeps, so the reassignment below makes
        // attribute lookups resolve against the themed context.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        context = this.getContext();
        // The attribute defaults to false, and the TypedArray is recycled right after the single
        // read.
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        boolean isSet = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        attributes.recycle();
        // A tint already present on the button, such as one from layout attributes, takes
        // precedence, so theme colors are applied only when none exists.
        if (isSet && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTintList == null) {
            int[][] states = checkStates;
            int[] colors = new int[states.length];
            // MaterialColors.layer draws the second color at the given alpha over the surface
            // color. Unchecked enabled gets onSurface at 54 percent, and both disabled states get
            // it at 38 percent.
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            this.materialThemeTintList = new ColorStateList(states, colors);
        }

        return this.materialThemeTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        ColorStateList tintList;
        if (useMaterialThemeColors) {
            tintList = this.getMaterialThemeColorsTintList();
        } else {
            // Passing null removes the button tint entirely, including a tint that was set some
            // other way.
            tintList = null;
        }

        CompoundButtonCompat.setButtonTintList(this, tintList);
    }
}
