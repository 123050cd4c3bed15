/*
 * Exposes the panel fragment's child FragmentManager as a no-argument function, which reads it
 * again on every call.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer

import androidx.fragment.app.FragmentManager

internal class ChildFragmentManagerProvider(
  private val fragment: AddInfoShortcutPanelFragment,
) : () -> FragmentManager {
  override fun invoke(): FragmentManager = fragment.childFragmentManager
}
