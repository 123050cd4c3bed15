/*
 * When invoked, attaches the held holder's view to owner.a_4.d and then records that holder in
 * owner.f.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.item

import c.j.a.g.m.g.a.c.b.e.b.c.b.b.b
import c.j.a.g.m.g.a.c.b.e.b.c.b.b.a

class CommonLoadingItemContentCallback(
    private val owner: a, private val vh: b
) : () -> Unit {
    override fun invoke() {
        owner.a_4.d.addView(vh.b())
        owner.f = vh
    }
}
