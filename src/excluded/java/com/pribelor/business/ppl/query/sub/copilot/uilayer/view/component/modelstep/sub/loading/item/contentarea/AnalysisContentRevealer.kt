/*
 * Switches a_4.a to INVISIBLE, with true as the second argument and 100 as the third.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.item.contentarea

import c.j.a.g.m.g.a.c.b.e.b.c.b.b.d.d
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup

suspend fun d.hideAnalysisContent() {
    a_4.a.w(FadeInOutViewGroup.State.INVISIBLE, true, 100)
}
