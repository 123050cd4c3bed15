/*
 * Holds a ViewAction handler for source content that does nothing when invoked.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea

import app.dispatch.ViewAction

internal val SourceContentInnerBindDataVh: (ViewAction) -> Unit = {}
