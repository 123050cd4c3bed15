/*
 * Builds and updates the layered background drawable of a MaterialButton from the shape, inset,
 * stroke, tint and ripple settings held in its fields. updateBackground creates three
 * ActionHandler2 shapes: a tinted fill, a mask whose stroke is transparent or colorSurface, and a
 * ripple mask. It stacks mask and fill in a LayerDrawable, wraps that in an InsetDrawable, and
 * installs a RippleDrawable on the button. getBackgroundShape and getForegroundShape read layers
 * back out of that structure, so setShapeAppearance and updateTints can change the existing
 * drawables in place. Before the first updateBackground those getters return null and the updates
 * only touch fields.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.NonNull;
import androidx.core.view.f0_2;

import com.renvenia.android.h.intelligence.R;
import com.google.android.material.button.MaterialButton;

import drawable.DrawableTints;
import ripple.RippleColors;
import shape.ActionHandler2;
import shape.ChatInputResourceResolver;
import shape.LynxSettings;
import theme.ThemeColors;

public final class ButtonBackground {

    public final MaterialButton button;

    /**
     * Shared by every shape that updateBackground creates; setShapeAppearance also pushes a new
     * value into shapes that already exist.
     */
    @NonNull
    public ChatInputResourceResolver shapeAppearance;

    /**
     * Passed to the InsetDrawable on each rebuild; updatePadding changes only the top and bottom
     * values.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    /**
     * Applied to both the fill shape and the mask shape, here and in updateTints.
     */
    public int strokeWidth;
    public int cornerRadius;
    public int elevation;

    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    /**
     * Holds the RippleDrawable installed by updateBackground; both getters rely on layer 0 being
     * the InsetDrawable.
     */
    public LayerDrawable backgroundLayers;
    public ActionHandler2 rippleMask;

    /**
     * When true, updatePadding stores the new insets but does not rebuild the background.
     */
    public boolean backgroundDeferred;

    // When set, the mask layer's stroke uses the theme's colorSurface instead of transparent.
    public boolean colorSurfaceEnabled;

    public boolean isCheckable;

    public boolean isToggled;

    public ButtonBackground(MaterialButton button, @NonNull ChatInputResourceResolver shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Every shape that already exists gets the new model; nothing is rebuilt.
     */
    public final void setShapeAppearance(@NonNull ChatInputResourceResolver shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getBackgroundShape(false) != null) {
            getBackgroundShape(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getBackgroundShape(true) != null) {
            getBackgroundShape(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getForegroundShape() != null) {
            getForegroundShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Padding grows by the same amount as the inset, so content keeps its distance from the inset
     * edge: top padding 10 with insetTop going from 4 to 6 becomes 12.
     */
    public final void updatePadding(int topInset, int bottomInset) {
        int startPadding = f0_2.e_2.f(this.button);
        int topPadding = this.button.getPaddingTop();
        int endPadding = f0_2.e_2.e(this.button);
        int bottomPadding = this.button.getPaddingBottom();

        // Read before the fields are overwritten, because the padding shift needs the old-to-new
        // difference.
        int oldTopInset = this.insetTop;
        int oldBottomInset = this.insetBottom;

        this.insetBottom = bottomInset;
        this.insetTop = topInset;

        // The rebuild happens before padding is reapplied, so it already uses the new insets.
        if (!this.backgroundDeferred) {
            this.updateBackground();
        }

        f0_2.e_2.k(this.button, startPadding,
                topPadding + topInset - oldTopInset, endPadding,
                bottomPadding + bottomInset - oldBottomInset);
    }

    public final void updateBackground() {
        ActionHandler2 shapeDrawable = new ActionHandler2(this.shapeAppearance);
        shapeDrawable.attachContext(this.button.getContext());
        DrawableTints.setTintList(shapeDrawable, this.tintList);
        if (this.tintMode != null) {
            DrawableTints.setTintMode(shapeDrawable, this.tintMode);
        }

        // Stroke colour is compared by reference, and onStateChange runs only when a different
        // ColorStateList object is assigned.
        shapeDrawable.drawableState.strokeWidth = strokeWidth;
        shapeDrawable.invalidateSelf();
        ActionHandler2.State shapeState = shapeDrawable.drawableState;
        if (shapeState.strokeColor != strokeColor) {
            shapeState.strokeColor = strokeColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        // Has a transparent fill; only its stroke shows, in colorSurface or transparent.
        ActionHandler2 maskDrawable = new ActionHandler2(this.shapeAppearance);
        maskDrawable.setTint(Color.TRANSPARENT);
        int maskColor = colorSurfaceEnabled ? ThemeColors.resolve(R.attr.colorSurface, this.button) : Color.TRANSPARENT;
        maskDrawable.drawableState.strokeWidth = strokeWidth;
        maskDrawable.invalidateSelf();
        ColorStateList maskStrokeColor = ColorStateList.valueOf(maskColor);
        ActionHandler2.State maskState = maskDrawable.drawableState;
        if (maskState.strokeColor != maskStrokeColor) {
            maskState.strokeColor = maskStrokeColor;
            maskDrawable.onStateChange(maskDrawable.getState());
        }

        // The tint -1 is 0xFFFFFFFF, opaque white. The ripple mask is used only for its shape.
        this.rippleMask = new ActionHandler2(this.shapeAppearance);
        DrawableTints.setTint(this.rippleMask, -1);
        ColorStateList colorStateList = RippleColors.convert(rippleColor);

        // Mask at index 0 and fill at index 1; getBackgroundShape(true) and
        // getBackgroundShape(false) depend on this order.
        Drawable[] layers = { maskDrawable, shapeDrawable };
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);

        // The field must be assigned before getBackgroundShape runs below, because that getter
        // reads it to apply the elevation.
        this.backgroundLayers = new RippleDrawable(colorStateList, insetDrawable, this.rippleMask);
        button.setInternalBackground(backgroundLayers);
        ActionHandler2 surface = getBackgroundShape(false);
        if (surface != null) {
            surface.setElevation(elevation);
        }
    }

    /**
     * Reapplies stroke width and colours to the current drawables without a rebuild. It does
     * nothing before a background exists, and the mask is updated only when the fill shape is
     * present.
     */
    public final void updateTints() {
        ActionHandler2 shapeDrawable = getBackgroundShape(false);
        ActionHandler2 maskDrawable = getBackgroundShape(true);

        int maskColor = Color.TRANSPARENT;
        if (shapeDrawable != null) {
            shapeDrawable.drawableState.strokeWidth = this.strokeWidth;
            shapeDrawable.invalidateSelf();
            ActionHandler2.State shapeState = shapeDrawable.drawableState;
            if (shapeState.strokeColor != strokeColor) {
                shapeState.strokeColor = strokeColor;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (maskDrawable != null) {
                if (colorSurfaceEnabled) {
                    maskColor = ThemeColors.resolve(R.attr.colorSurface, this.button);
                }
                maskDrawable.drawableState.strokeWidth = strokeWidth;
                maskDrawable.invalidateSelf();
                ColorStateList maskStrokeColor = ColorStateList.valueOf(maskColor);
                ActionHandler2.State maskState = maskDrawable.drawableState;
                if (maskState.strokeColor != maskStrokeColor) {
                    maskState.strokeColor = maskStrokeColor;
                    maskDrawable.onStateChange(maskDrawable.getState());
                }
            }
        }
    }

    /**
     * Walks RippleDrawable layer 0, then the InsetDrawable, then the LayerDrawable, and picks
     * index 0 or 1. The casts assume the structure updateBackground builds.
     */
    public final ActionHandler2 getBackgroundShape(boolean maskLayer) {
        ActionHandler2 actionHandler2 = null;
        if (this.backgroundLayers != null && this.backgroundLayers.getNumberOfLayers() > 0) {
            InsetDrawable insetDrawable = (InsetDrawable) this.backgroundLayers.getDrawable(0);
            LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
            actionHandler2 = (ActionHandler2) layerDrawable.getDrawable(maskLayer ? 0 : 1);
        }
        return actionHandler2;
    }

    /**
     * Uses index 2 when the background has three or more layers and index 1 when it has exactly
     * two; with fewer it returns null.
     */
    public final LynxSettings getForegroundShape() {
        LynxSettings lynxSettings = null;
        if (this.backgroundLayers != null && this.backgroundLayers.getNumberOfLayers() > 1) {
            lynxSettings = (LynxSettings) (this.backgroundLayers.getNumberOfLayers() > 2
                    ? this.backgroundLayers.getDrawable(2)
                    : this.backgroundLayers.getDrawable(1));
        }
        return lynxSettings;
    }

}
