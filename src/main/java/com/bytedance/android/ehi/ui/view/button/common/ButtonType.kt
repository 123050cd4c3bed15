/*
 * Size variants a button reports; each maps to its own default height.
 */
package com.bytedance.android.ehi.ui.view.button.common

enum class ButtonType {
    LARGE, MEDIUM, SMALL
}
