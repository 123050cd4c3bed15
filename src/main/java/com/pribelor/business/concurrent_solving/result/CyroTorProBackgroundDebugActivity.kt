/*
 * A debug screen that plays its Lottie background once and closes from the title bar's left
 * button.
 */
package com.pribelor.business.concurrent_solving.result

import android.os.Bundle
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.playLottieOnce
import com.ss.commonbusiness.context.BaseActivity
import databinding.CyroTorProBackgroundDebugBinding

class CyroTorProBackgroundDebugActivity : BaseActivity() {
    private lateinit var binding: CyroTorProBackgroundDebugBinding

    override fun getLayoutResId(): Int = R.layout.activity_concurrent_solving_pro_background_debug

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind throws if the Lottie view or the title bar is missing from the layout.
        binding = CyroTorProBackgroundDebugBinding.bind(findViewById(R.id.root))

        binding.titleBar.setLeftIcon(null) { finish() }
        binding.backgroundLottie.playLottieOnce(360, 719)
    }

    override fun onDestroy() {
        // The animation is cancelled before the base teardown runs, so it does not keep playing
        // for a destroyed screen.
        binding.backgroundLottie.cancelAnimation()
        super.onDestroy()
    }
}
