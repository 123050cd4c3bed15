/*
 * No-op error callback that drops the text, code and message it receives.
 */
package com.pribelor.business.ppl.query.view.stem

internal class BindLatexOcrTextIgnore : (String, Int, String?) -> Unit {
    override fun invoke(p1: String, p2: Int, p3: String?) {}
}
