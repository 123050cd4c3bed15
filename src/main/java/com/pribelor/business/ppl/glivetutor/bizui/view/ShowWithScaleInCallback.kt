/*
 * Stateless singleton (Boolean) -> Unit whose invoke discards its argument and returns Unit.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

internal object ShowWithScaleInCallback : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
    }
}
