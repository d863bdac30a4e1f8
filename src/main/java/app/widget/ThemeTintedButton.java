/*
 * Radio button that can tint its button drawable with a colour list built from theme attributes.
 * setUseMaterialThemeColors turns the tint on or off, and onAttachedToWindow re-applies it when
 * the flag is on but no tint list is set. The list is built on first use and cached in tintList,
 * so later calls reuse the same colours.
 */
package app.widget;

import androidx.core.widget.CompoundButtonCompat;

import T0.w4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class ThemeTintedButton extends AppCompatRadioButton {
    /**
     * ColorStateList uses the first entry that matches the state of the view, so order matters,
     * and the colours array must follow it index by index: enabled checked, enabled unchecked,
     * disabled checked, disabled unchecked. A negative attribute means the state must be absent.
     */
    public static final int[][] COLOR_STATES =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };
    /**
     * Null until the flag is first turned on.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemeTintedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[][] states = COLOR_STATES;
            int[] colors = new int[states.length];
            // Three theme colours are read through w4.b and passed per state to w4.d with 1, 0.54,
            // 0.38 and 0.38. Only the enabled checked state uses the checked colour, and both
            // disabled states get identical arguments.
            int checkedColor = w4.b(this, 2130903295);
            int uncheckedColor = w4.b(this, 2130903314);
            int baseColor = w4.b(this, 2130903337);
            colors[0] = w4.d(baseColor, 1f, checkedColor);
            colors[1] = w4.d(baseColor, 0.54f, uncheckedColor);
            colors[2] = w4.d(baseColor, 0.38f, uncheckedColor);
            colors[3] = w4.d(baseColor, 0.38f, uncheckedColor);
            tintList = new ColorStateList(states, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is reapplied on attach only when the flag is set and no button tint list is set.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears the button tint list. The cached tintList is kept for later
            // reuse.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
