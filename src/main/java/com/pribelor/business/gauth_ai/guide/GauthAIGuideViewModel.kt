/*
 * Supplies the guide's pages and tracks its current step. The interest config and the flag built
 * from it are each computed lazily once, so `createPages` and `shouldShowInterests` give matching
 * answers for the life of the view model. The step starts at 0, is exposed read-only, and
 * `setGuideStep` is the only way to change it.
 */
package com.pribelor.business.gauth_ai.guide

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.common.utility.extension.getStringRes
import app.gauthai.business.ai.GauthAIConfigManager
import app.gauthai.business.ai.guide.GuidePageFragment
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_topic.proto.PB_EI_Topic

class GauthAIGuideViewModel : ViewModel() {
    /**
     * Renaming the generated getter keeps it from clashing on the JVM with the public
     * `getInterestConfig()` method below.
     */
    @get:JvmName("loadedInterestConfig")
    private val interestConfig by lazy { GauthAIConfigManager.getInterestConfig() }
    /**
     * This is true only when the config exists, is enabled and has a non-empty interest list; a
     * null config or a null list gives false.
     */
    private val needShowInterests by lazy {
        interestConfig?.let {
            it.interestEnable && it.interests?.isNotEmpty() == true
        } ?: false
    }

    private val guideStepData = MutableLiveData(0)
    val currentGuideStep: LiveData<Int> = guideStepData

    /**
     * Two fixed guide pages, each with a title, asset paths and its own last argument, come first;
     * the interests picker is added as a third page only when the flag is set.
     */
    fun createPages(): List<Fragment> {
        return arrayListOf<Fragment>().apply {
            add(
                GuidePageFragment.newInstance(
                    getStringRes(R.string.Gauthai_introduction_page), "tutor/speedup/data.json", "tutor/inviting/images", 0x00
                )
            )
            add(
                GuidePageFragment.newInstance(
                    getStringRes(R.string.Gauthai_introduction_page_2), "tutor/inviting/data.json", "tutor/inviting/images", 0x01
                )
            )
            if (shouldShowInterests()) {
                add(
                    GauthAIInterestsPickFragment.newInstance(true),
                )
            }
        }
    }

    fun getInterestConfig(): PB_EI_Topic.InterestConfig? {
        return interestConfig
    }

    fun shouldShowInterests(): Boolean {
        return needShowInterests
    }

    /**
     * `LiveData.setValue` must be called on the main thread.
     */
    fun setGuideStep(step: Int) {
        guideStepData.value = step
    }

}
