/*
 * Builds the ordered sequence of new-user guide pages, ending with a pay page only when the sell
 * info under key 2 in the open-page config has its switch on. getSellInfo feeds both createPayInfo
 * and getPlanPackageText, and each call reads the config value current at that moment.
 */
package com.ss.android.business.guide.viewmodel

import androidx.lifecycle.ViewModel
import app.business.module.guide.pay.data.GuidePayData
import app.core.biz.guide.pay.item.GuideItem
import app.common.base.feature.guide.step.GuideStepFourth
import app.common.base.feature.guide.step.GuideStepSecond
import app.common.base.feature.guide.step.GuideStepStart
import app.common.base.feature.guide.step.GuideStepThird
import app.common.base.service.commerce.OpenPageConfManager
import app.util.view.ViewUtils
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.InitialSellInfo
import com.ss.android.business.guide.content.GuideP4
import com.ss.android.business.guide.content.GuidePay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewUserGuideViewModel : ViewModel() {


    fun getSellInfo(): InitialSellInfo? {
        // Null when the live data has no value yet, or when the map is null or lacks the entry.
        return OpenPageConfManager.getOpenPageConfLiveData().value?.initialSellInfoMap?.get(2)
    }

    fun getPlanPackageText(): String? {
        //初次售卖商品：标准会员计划包文案
        return getSellInfo()?.run {
            normalPlusPlanPackage?.run {
                ViewUtils.getPlanText(this)
            }
        }
    }

    //根据开关判断当前是否有售卖引导
    fun createPayInfo(): GuidePayData? {
        return GuidePayData().also {
            // The return inside also exits createPayInfo itself with null and discards the new
            // GuidePayData; a null sellInfo counts as the switch being off.
            val sellInfo = getSellInfo()
            if (sellInfo?.switch_ == true) {
                it.applySellInfo(sellInfo)
            }else {
                return null
            }
        }
    }


    fun makeGuideFlow(): Flow<GuideItem> {
        // The flow is cold, so each collection reruns this block and the pay check reads the
        // config at collection time, not when makeGuideFlow was called.
        return flow {
            emit(GuideStepStart())
            emit(GuideStepSecond())
            emit(GuideStepThird())
            emit(GuideStepFourth())
            // The five fixed pages always come first, and GuidePay, if present, comes last.
            emit(GuideP4())
            createPayInfo()?.let {
                emit(GuidePay(it))
            }
        }
    }
}
