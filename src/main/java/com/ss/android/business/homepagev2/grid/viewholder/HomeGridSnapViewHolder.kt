/*
 * Binds a Snap item into a cell with a Lottie camera animation. At creation, the cold-start flag
 * decides which stub is inflated, and only the non-flag path applies the gradient config. On bind,
 * the holder sets the title and subtitle from resources and wires a 0.97 press scale. A timestamp
 * stored in HomeGridPreferences makes the animation play from the start on the first bind of a day
 * and rest on its last frame on later binds that day.
 */
package com.ss.android.business.homepagev2.grid.viewholder

import android.text.format.DateUtils
import app.feature.cards.FeatureItem
import app.ui.binding.LottieStubBinding
import com.ss.android.business.homepagev2.grid.HomeGridPreferences
import com.ss.android.infrastructure.abtest.getAndroidColdStartOpt
import com.ss.android.infrastructure.settings.SettingManagerDelegator

class HomeGridSnapViewHolder(
    private val binding: LottieStubBinding
) : HomeGridBaseViewHolder<FeatureItem>(binding.root) {

    init {
        if (getAndroidColdStartOpt()) {
            binding.secondStub.inflate()
        } else {
            binding.root.delegate.gradientConfig = SettingManagerDelegator.commonSetting().homeGridGradientConfig
            binding.firstStub.inflate()
        }
    }

    override fun bind(item: FeatureItem, onItemClick: (FeatureItem) -> Unit) {
        // Throws ClassCastException for any item that is not a Snap.
        val snapItem = item as FeatureItem.Snap
        binding.secondaryText.setText(snapItem.titleRes)
        binding.primaryText.setText(snapItem.subtitleRes)
        bindHomeGridPressState(binding.root, scale = 0.97f) {
            onItemClick(snapItem)
        }

        val lastPlayedTime = HomeGridPreferences.cameraLottieLastPlayedDate
        val currentTime = System.currentTimeMillis()

        val lottieView = binding.animationView
        // The camera animation plays at most once per day.
        if (DateUtils.isToday(lastPlayedTime)) {
            lottieView.cancelAnimation()
            // Progress 1 shows the finished final frame with no motion.
            lottieView.progress = 1f
        } else {
            // The time is saved before playback starts, so a rebind later the same day shows the
            // end frame even if this play has not finished.
            HomeGridPreferences.cameraLottieLastPlayedDate = currentTime
            lottieView.progress = 0f
            // A repeat count of 0 plays the animation once.
            lottieView.repeatCount = 0
            lottieView.playAnimation()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
