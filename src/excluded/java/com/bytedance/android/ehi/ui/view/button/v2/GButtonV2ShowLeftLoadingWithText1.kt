/*
 * Float callback that only invalidates the wrapped GButtonV2 on each value.
 */
package com.bytedance.android.ehi.ui.view.button.v2

internal class GButtonV2ShowLeftLoadingWithText1(
    private val button: GButtonV2
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        button.invalidate()
    }

}
