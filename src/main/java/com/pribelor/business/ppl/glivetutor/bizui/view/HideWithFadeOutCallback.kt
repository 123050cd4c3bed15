/*
 * Singleton no-op (Boolean) -> Unit callback that ignores the Boolean it receives.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

internal object HideWithFadeOutCallback : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
