package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.telveto.dramemex.R;

import e1.z_2;

import j3.sz;

import k0.c_2;

import k4.i_2;

import l.e_2;

public class MaterialCheckBox extends e_2 {
    /**
     * Order matters: each row pairs with the same index in the colors array of
     * getMaterialThemeColorsTintList. A negative attribute means the state is absent, and a
     * ColorStateList uses the first row that matches.
     */
    public static final int[][] checkStates = new int[][]{ // Ordered!
        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList materialThemeTintList;
    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(i_2.d(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        // Re-read so that later attribute lookups use the context given to super, which may differ
        // from the argument.
        context = this.getContext();
        TypedArray attributes = i_2.e(context, attrs, sz.w, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        boolean isSet = attributes.getBoolean(0, false);
        // Recycled right after the one read; the TypedArray must not be used after this.
        attributes.recycle();
        if (isSet && c_2.b(this) == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so theme colors are read only on the first call.
        if (this.materialThemeTintList == null) {
            int[][] states = checkStates;
            int[] colors = new int[states.length];
            int colorControlActivated = z_2.d(this, R.attr.colorControlActivated);
            int colorSurface = z_2.d(this, R.attr.colorSurface);
            int colorOnSurface = z_2.d(this, R.attr.colorOnSurface);
            // Indexes follow checkStates: 1.0 for enabled-checked, 0.54 for enabled-unchecked and
            // 0.38 for both disabled rows.
            colors[0] = z_2.f(colorSurface, colorControlActivated, 1.0F);
            colors[1] = z_2.f(colorSurface, colorOnSurface, 0.54F);
            colors[2] = z_2.f(colorSurface, colorOnSurface, 0.38F);
            colors[3] = z_2.f(colorSurface, colorOnSurface, 0.38F);
            this.materialThemeTintList = new ColorStateList(states, colors);
        }

        return this.materialThemeTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        ColorStateList tintList;
        if (useMaterialThemeColors) {
            tintList = this.getMaterialThemeColorsTintList();
        } else {
            // False passes null; the cached list is kept for a later true.
            tintList = null;
        }

        c_2.c(this, tintList);
    }
}
