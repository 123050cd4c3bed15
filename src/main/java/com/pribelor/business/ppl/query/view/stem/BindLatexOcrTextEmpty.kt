/*
 * No-op success callback passed to doBuildLatexOcrText when nothing should follow.
 */
package com.pribelor.business.ppl.query.view.stem

internal class BindLatexOcrTextEmpty : () -> Unit {
    override fun invoke() {}
}
