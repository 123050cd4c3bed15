/*
 * Click handler that dismisses the guide in the shared reference, if present, and then calls the
 * confirm callback.
 */
package com.pribelor.business.note.component

import android.view.View
import guide.GuideHelper
import kotlin.jvm.internal.Ref

internal class NoteGuideConfirmLambda2(
  private val guideHelper: Ref.ObjectRef<GuideHelper>,
  private val onConfirm: () -> Unit
) : (View) -> Unit {
  override fun invoke(view: View) {
    guideHelper.element?.dismiss()
    onConfirm()
  }
}
