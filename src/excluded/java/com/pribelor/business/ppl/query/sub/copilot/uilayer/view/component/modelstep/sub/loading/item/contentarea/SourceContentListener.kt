package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.item.contentarea

import c.z.e.b.k.c.a

// Does nothing with the given item
val SourceContentListener: (a) -> Unit = {
}
