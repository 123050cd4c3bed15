package app.business.module.guide.pay.data

import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.InitialSellInfo
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.PlusPlanV2

/** What the pay step of the guide sells: the normal plan and, where offered, a free-trial plan. */
class GuidePayData {
    var normalPlan: PlusPlanV2? = null
    var freeTrialPlan: PlusPlanV2? = null
    var freeTrialDays: Int? = null
    var normalPlanOnly: Boolean? = null
    var freeTrialOffByDefault: Boolean = false
    var isRecoverMode: Boolean = false
    var normalBenefits: List<String> = emptyList()
    var freeTrialBenefits: List<String> = emptyList()

    val freeTrialProduct: PlusPlanV2? get() = freeTrialPlan

    fun applySellInfo(sellInfo: InitialSellInfo) {
        normalPlan = sellInfo.normalPlusPlanPackage
        freeTrialPlan = sellInfo.freeTrialPlusPlanPackage
        freeTrialDays = sellInfo.freeTrialDays.takeIf { it > 0 }
        normalPlanOnly = sellInfo.freeTrialPlusPlanPackage == null
        normalBenefits = sellInfo.normalBenefits.orEmpty()
        freeTrialBenefits = sellInfo.freeTrialBenefits.orEmpty()
    }

    fun normalSku(): String? = normalPlan?.productId

    fun freeTrialSku(): String? = freeTrialPlan?.productId

    fun sku(): String? = normalSku()
}
