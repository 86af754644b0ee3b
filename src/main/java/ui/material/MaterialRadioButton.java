/*
 * Radio button whose context is wrapped in a theme overlay. It reads an optional explicit button
 * tint and a flag from its styled attributes. When the flag is on and no tint is set, it builds a
 * four-state tint from the theme's activated, on-surface and surface colours and applies it on
 * attach or through the setter.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.activity.l_2;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.istar.onlinetv.R;

import compat.CompoundButtons;

import overlay.ThemeOverlay;

import resources.ResourceColors;

import styleable.Styleables;

import theme.StyledAttributes;

/**
 * RadioButton that can tint its button with colors taken from the Material theme.
 */
public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Order matters because ColorStateList uses the first matching row: enabled and checked,
     * enabled and unchecked, disabled and checked, then disabled and unchecked. A negative
     * attribute means that state must be absent.
     */
    public static final int[][] STATE_LIST;

    static {
        STATE_LIST = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
        };
    }

    public ColorStateList materialThemeTint;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                ThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs
        );

        // Re-read after super so the attributes resolve against the overlay-wrapped context rather
        // than the caller's.
        context = getContext();
        TypedArray attr = StyledAttributes.obtain(context, attrs, Styleables.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Index 0 holds an explicit tint and index 1 the theme-colour flag, which is false when
        // unset.
        if (attr.hasValue(0)) {
            CompoundButtons.setButtonTintList(this, ResourceColors.getColorStateList(context, attr, 0));
        }
        useMaterialThemeColors =
                attr.getBoolean(1, false);

        attr.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and cached, so theme colours that change later are not picked up.
        if (materialThemeTint == null) {
            int colorControlActivated = l_2.j(this, R.attr.colorControlActivated);
            int colorOnSurface = l_2.j(this, R.attr.colorOnSurface);
            int colorSurface = l_2.j(this, R.attr.colorSurface);

            // Entries pair with STATE_LIST rows by position; both disabled rows use the same
            // colours with weight 0.38.
            materialThemeTint =
                    new ColorStateList(
                            STATE_LIST,
                            new int[]{
                                    l_2.m(colorSurface, colorControlActivated, 1.0f),
                                    l_2.m(colorSurface, colorOnSurface, 0.54f),
                                    l_2.m(colorSurface, colorOnSurface, 0.38f),
                                    l_2.m(colorSurface, colorOnSurface, 0.38f)
                            });
        }

        return materialThemeTint;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // An existing tint, such as one read from attribute index 0, is left in place.
        if (useMaterialThemeColors && CompoundButtons.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off sets the tint to null, which drops any tint, including one from the
        // styled attributes.
        CompoundButtons.setButtonTintList(
                this,
                useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
