/*
 * One-shot layout listener that moves the tab indicator under the chosen tab once layout has given
 * real positions, either animating or jumping there.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import com.pribelor.business.concurrent_solving.contract.CyroTorTab

internal class TabIndicatorLayoutListener(
    private val host: ProTabGuideController,
    private val tab: CyroTorTab,
    private val gauthTab: Boolean,
    private val animated: Boolean,
    private val previousTab: CyroTorTab?
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so it runs only once; a late call for a tab that is no longer current
        // changes nothing.
        view.removeOnLayoutChangeListener(this)
        if (host.currentTab != tab) return

        val binding = host.binding
        val targetView = if (gauthTab) binding.gauthTab else binding.proTab
        // Measured from the indicator's layout left, so its current translation is ignored: a tab
        // at 200px and an indicator at 20px give 180.
        val targetX = (targetView.left - binding.tabIndicator.left).toFloat()

        binding.tabIndicator.animate().cancel()
        when {
            // Animates only when requested, when there was a previous tab and when the indicator
            // has been measured; otherwise it jumps straight to the target.
            animated && previousTab != null && binding.tabIndicator.width != 0 -> {
                binding.tabIndicator.animate()
                    .translationX(targetX)
                    .setDuration(250L)
                    .setInterpolator(ProTabGuideController.ENTRY_INTERPOLATOR)
                    .start()
            }
            else -> binding.tabIndicator.translationX = targetX
        }
    }
}
