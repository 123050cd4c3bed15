/*
 * A button view whose look is set by a UiState value: callers pass a state to setState, which
 * compares it with the last state by value and, on a change, resolves the name text and picks
 * background colour, text colour and alpha for updateContent to write onto the child views. Normal
 * and Pressing differ only in background colour, and Disabled uses Normal's colours at half
 * opacity.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import ui.spec.TextSpec

internal class AddInfoPanelBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GradientConstraintLayout(context, attrs, 0) {

    /**
     * The layout is inflated into this view first, so the id lookups in the getters below can find
     * its children.
     */
    init {
        inflate(context, R.layout.fullpage_ppl_add_info_function_btn_layout, this)
        applyStyle(R.style.ppl_add_action_panel_btn_wrapper)
    }

    /**
     * Each getter runs findViewById on every access rather than caching; a missing id or a view of
     * another type (the as? casts) gives null, and every use below skips it.
     */
    private val btnBg: View?
        get() = findViewById<View>(R.id.btnBg)
    private val btnIcon: ImageView?
        get() = findViewById<View>(R.id.btnIcon) as? ImageView
    private val btnName: GTextView?
        get() = findViewById<View>(R.id.btnName) as? GTextView

    /**
     * The states compare by value through their own equals, which lets setState skip a redraw when
     * an equal state arrives again; icons compare with the Drawable's own equals, and states of
     * different classes never match because of the is checks.
     */
    sealed interface UiState {
        class NormalState(val icon: Drawable?, val name: TextSpec) : UiState {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NormalState) return false

                if (icon != other.icon) return false
                if (name != other.name) return false

                return true
            }

            override fun hashCode(): Int {
                // A null icon adds 0 to the hash, so the hash then comes from the name alone (31 *
                // 0 + name hash).
                var result = icon?.hashCode() ?: 0
                result = 31 * result + name.hashCode()
                return result
            }

            override fun toString(): String {
                return "NORMAL(icon=$icon, name=$name)"
            }
        }

        class PressingState(val icon: Drawable?, val name: TextSpec) : UiState {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PressingState) return false

                if (icon != other.icon) return false
                if (name != other.name) return false

                return true
            }

            override fun hashCode(): Int {
                var result = icon?.hashCode() ?: 0
                result = 31 * result + name.hashCode()
                return result
            }

            override fun toString(): String {
                return "PRESSING(icon=$icon, name=$name)"
            }
        }

        /**
         * This state accepts only a resource-id text but exposes it as a plain TextSpec, so
         * setState can resolve all three states the same way.
         */
        class DisabledState(val icon: Drawable?, name: TextSpec.TextResID) : UiState {
            val name: TextSpec = name

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DisabledState) return false

                if (icon != other.icon) return false
                if (name != other.name) return false

                return true
            }

            override fun hashCode(): Int {
                var result = icon?.hashCode() ?: 0
                result = 31 * result + name.hashCode()
                return result
            }

            override fun toString(): String {
                return "DISABLED(icon=$icon, name=$name)"
            }
        }
    }

    /**
     * Stays null until the first setState; only setState writes it.
     */
    var currentState: UiState? = null
        private set

    fun setState(uiState: UiState) {
        // An equal state does no work; for example, pressing again while already in an equal
        // PressingState leaves the views untouched.
        if (uiState != currentState) {
            when (uiState) {
                is UiState.DisabledState -> {
                    updateContent(
                        uiState.icon,
                        uiState.name.resolve(context),
                        context.getColor(R.color.ui_standard_color_grey_bg),
                        context.getColor(R.color.ui_standard_color_grey_text1),
                        0.5f
                    )
                }

                is UiState.NormalState -> {
                    updateContent(
                        uiState.icon,
                        uiState.name.resolve(context),
                        context.getColor(R.color.ui_standard_color_grey_bg),
                        context.getColor(R.color.ui_standard_color_grey_text1),
                        1.0f
                    )
                }

                is UiState.PressingState -> {
                    updateContent(
                        uiState.icon,
                        uiState.name.resolve(context),
                        context.getColor(R.color.ui_standard_color_grey_fill),
                        context.getColor(R.color.ui_standard_color_grey_text1),
                        1.0f
                    )
                }

                else -> {}
            }
        }
        // This runs even when nothing was redrawn, so the stored reference always becomes the
        // latest instance passed in.
        currentState = uiState
    }

    /**
     * Writes the views directly; calling it from outside setState leaves currentState unchanged,
     * so the next equal setState still does nothing. The alpha applies to the whole button,
     * children included.
     */
    fun updateContent(icon: Drawable?, name: String?, bgColor: Int, textColor: Int, alphaValue: Float) {
        btnIcon?.setImageDrawable(icon)
        btnName?.text = name
        btnBg?.setBackgroundColor(bgColor)
        btnName?.setTextColor(textColor)
        alpha = alphaValue
    }
}
