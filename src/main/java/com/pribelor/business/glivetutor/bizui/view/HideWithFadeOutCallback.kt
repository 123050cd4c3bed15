/*
 * A singleton (Boolean) -> Unit whose invoke does nothing for either value.
 */
package com.pribelor.business.glivetutor.bizui.view

internal object HideWithFadeOutCallback : (Boolean) -> Unit {
    override fun invoke(endToStart: Boolean) {
    }
}
