/*
 * Builds the guide page's payment panel: a title, a price headline, a benefit line, a benefit list
 * and an optional free-trial switch. Callers pass plan data through setGuidePayData and prices
 * through setFreeTrialPrice and setNormalSellPrice. Each of these stores its value and calls
 * refresh, which reads the switch through isFreeTrailSelected and rebuilds every text in
 * showSellInfo; toggling the switch takes the same path. showSellInfo takes its headline and
 * benefit line from getFreeTrailSellInfo or getNormalSellInfo, which fall back to price-free
 * strings while a price is still null. allSkus and selectPayData expose the SKUs and the current
 * choice.
 */
package com.ss.android.business.guide.view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.biz.commerce.billing.model.PriceUnits
import app.core.biz.commerce.billing.model.SubscriptionInfo
import app.business.module.guide.pay.data.GuidePayData
import app.business.module.guide.pay.select.SelectPayData
import com.quanotec.business.query.mainpage.uilayer.view.vh.SpaceItemDecoration
import com.bytedance.android.ehi.ui.view.DimenUtils as DensityUtils
import app.ext.ui.format2F
import com.ss.android.common.utility.extension.getString
import com.ss.android.business.base.utils.gone
import app.ext.ui.makePartColorText
import com.common.android.util.ext.show
import app.list.view.adapter.benefit.BenefitAdapter
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import support.core.text.font.FontUtils

/**
 * Guide页面支付组件
 */
class GuidePayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Typeface given to the highlighted, 20 sp part of every headline built below.
     */
    private val rubikSemiBoldTypeface = FontUtils.getFont(context, R.font.ehi_ui_rubik_semi_bold)
    private val benefitAdapter = BenefitAdapter()
    private val payTitleView: TextView
    private val payPriceView: TextView
    private val recyclerView: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.flutter_new_user_guide_pay, this, true)
        val newTitlePart1 = getString(R.string.App_open_page_26)
        val newTitlePart2 = getString(R.string.App_open_page_27)
        payTitleView = findViewById(R.id.payTitle)
        this.payTitleView.text = makePartColorText(
            text = newTitlePart1,
            specialPart = newTitlePart2,
            specialPartTextColor = R.color.ui_standard_color_primary_main,
        )
        payPriceView = findViewById(R.id.payPrice)
        recyclerView = findViewById(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = benefitAdapter
        // With no item animator, swapping the benefit list on a switch toggle is not animated.
        recyclerView.itemAnimator = null
        // The 8 dp value is converted to pixels through the application context before it goes to
        // SpaceItemDecoration.
        recyclerView.addItemDecoration(
            SpaceItemDecoration(DensityUtils.dpToPx(BaseApplication.Companion.getAppContext(), 8).toInt())
        );

        val buyFreeTrialSwitch = findViewById<SwitchCompat>(R.id.buyFreeTrial)
        // The switch is found with a nullable lookup, so a layout without it simply never calls
        // the listener.
        buyFreeTrialSwitch?.setOnCheckedChangeListener { _, isChecked ->
            showSellInfo(isChecked)
        }
        // guidePayData and both price fields are declared below this block, so refresh runs while
        // they still read as null. It therefore takes the normal branch and shows
        // getNonPricesTitle with App_open_page_22, and updateBenefits leaves the list empty.
        refresh()
    }

    private var guidePayData: GuidePayData? = null

    /**
     * Assigning these directly does not redraw anything; setFreeTrialPrice and setNormalSellPrice
     * also call refresh.
     */
    var freeTrailPriceInfo: SubscriptionInfo? = null
    var normalPriceInfo: SubscriptionInfo? = null

    /**
     * This title only lasts while normalPlanOnly is true; otherwise the next showSellInfo call
     * replaces it.
     */
    fun setTitle(text: SpannableString) {
        this.payTitleView.text = text
    }

    /**
     * Headline used by getNormalSellInfo until a normal price has been set.
     */
    private fun getNonPricesTitle(): SpannableString {
        val newTitlePart2 = getString(R.string.App_open_page_24)
        val newTitle = makePartColorText(
            text = getString(R.string.App_open_page_1),
            specialPart = newTitlePart2,
            specialPartTextColor = R.color.ui_standard_color_primary_main,
            false,
            specialPartTextSp = 20,
            specialPartTypeface = rubikSemiBoldTypeface
        )
        return newTitle
    }

    private fun getFreeTrailSellInfo(): Pair<SpannableString, String> {
        val tmpGuideData = guidePayData
        // Falls back to 3 days when no plan data has been set.
        val days = tmpGuideData?.freeTrialDays ?: 3
        val header = getString(R.string.App_open_page_12, days)
        val onlyPart = getString(R.string.App_open_page_13)
        val newBigText = makePartColorText(
            text = header,
            specialPart = onlyPart,
            specialPartTextColor = R.color.ui_standard_color_primary_main,
            false,
            specialPartTextSp = 20,
            specialPartTypeface = rubikSemiBoldTypeface
        )

        // Kept as the benefit line until freeTrailPriceInfo arrives.
        var newMidText = getString(R.string.App_open_page_22)
        var price = freeTrailPriceInfo
        if (price != null) {
            val fullPriceVal = price.priceAmount
            val currencyUnit = price.currency
            // priceAmount is an integer in PriceUnits.SCALE units; dividing turns it into the
            // displayed amount.
            val fullPrice = fullPriceVal.toFloat() / PriceUnits.SCALE
            val priceText = "${currencyUnit} ${fullPrice.format2F()}"
            val selectedPlanPlusMonthCnt : Int? = guidePayData?.freeTrialPlan?.plusMonthCnt
            // Only 1, 3, 6 and 12 months have their own strings; a null plan or any other month
            // count uses App_open_page_32.
            newMidText = when (selectedPlanPlusMonthCnt) {
                1 -> getString(R.string.App_open_page_19, priceText)
                3 -> getString(R.string.App_open_page_20, priceText)
                6 -> getString(R.string.App_open_page_31, priceText)
                12 -> getString(R.string.App_open_page_21, priceText)
                else -> getString(R.string.App_open_page_32, priceText)
            }
        }
        return Pair(newBigText, newMidText)
    }

    private fun getNormalSellInfo(): Pair<SpannableString, String> {
        // Defaults to 1, so without a plan the price is not divided by a month count.
        val selectedPlanPlusMonthCnt : Int = guidePayData?.normalPlan?.plusMonthCnt ?: 1

        val normalPrice = normalPriceInfo
        if (normalPrice == null) {
            return Pair(getNonPricesTitle(), getString(R.string.App_open_page_22))
        }
        val newBigText: SpannableString
        val newMidText: String

        // Only an explicit true picks this branch; a null guidePayData or a null flag goes to the
        // else branch.
        if (guidePayData?.normalPlanOnly == true) {
            // percentage saved compared with the full price
            val discountPoint =
                (normalPrice.priceAmount - normalPrice.discountPriceAmount) * 100 / normalPrice.priceAmount
            // A discount price above the full price makes discountPoint negative, and a discount
            // price of 0 fails the second test; both cases show the full price instead.
            if (discountPoint > 0L && normalPrice.discountPriceAmount > 0L) {
                newMidText =
                    formatMonthlyPrice(normalPrice, selectedPlanPlusMonthCnt)
                val monthlyPrice =
                    normalPrice.discountPriceAmount.toFloat() / PriceUnits.SCALE / selectedPlanPlusMonthCnt
                val tag = "${normalPrice.currency} ${monthlyPrice.format2F()}"
                val header = getString(
                    R.string.App_open_page_37,
                    tag
                )
                val onlyPart = getString(
                    R.string.App_open_page_36, discountPoint
                )
                // Only the price tag is highlighted, even though the header and the discount text
                // are joined with a space.
                newBigText =
                    makePartColorText(
                        text = "$header $onlyPart",
                        specialPart = tag,
                        specialPartTextColor = R.color.ui_standard_color_primary_main,
                        false,
                        specialPartTextSp = 20,
                        specialPartTypeface = rubikSemiBoldTypeface
                    )
            } else {
                newMidText =
                    getString(R.string.App_open_page_18)
                // Full price spread over the plan's months, paired with the fixed App_open_page_18
                // benefit line.
                val fullPrice =
                    normalPrice.priceAmount.toFloat() / PriceUnits.SCALE / selectedPlanPlusMonthCnt
                val tag = "${normalPrice.currency} ${fullPrice.format2F()}"
                val newTitle = getString(
                    R.string.App_open_page_16,
                    tag
                )
                newBigText =
                    makePartColorText(
                        text = newTitle,
                        specialPart = tag,
                        specialPartTextColor = R.color.ui_standard_color_primary_main,
                        false,
                        specialPartTextSp = 20,
                        specialPartTypeface = rubikSemiBoldTypeface
                    )
            }
        } else {
            // Needs a discount price strictly between 0 and the full price; equal or higher
            // amounts are treated as no discount.
            if (normalPrice.discountPriceAmount > 0L && normalPrice.discountPriceAmount < normalPrice.priceAmount) {
                // percentage saved compared with the full price
                val discountPoint =
                    (normalPrice.priceAmount - normalPrice.discountPriceAmount) * 100 / normalPrice.priceAmount
                val discountTag = getString(
                    R.string.App_open_page_15, discountPoint
                )
                val newTitle =
                    getString(
                        R.string.App_open_page_14, discountPoint
                    )
                // Here the headline stresses the discount percentage, while the benefit line
                // carries the discounted total.
                newBigText = makePartColorText(
                    text = newTitle,
                    specialPart = discountTag,
                    specialPartTextColor = R.color.ui_standard_color_primary_main,
                    false,
                    specialPartTextSp = 20,
                    specialPartTypeface = rubikSemiBoldTypeface
                )
                newMidText = formatMonthlyPrice(normalPrice, selectedPlanPlusMonthCnt)
            } else {
                // No usable discount, so the headline shows the full price per month.
                val fullPrice =
                    normalPrice.priceAmount.toFloat() / PriceUnits.SCALE / selectedPlanPlusMonthCnt
                val changedFullPrice = "${normalPrice.currency} ${fullPrice.format2F()}"

                val newTitle = getString(
                    R.string.App_open_page_16,
                    changedFullPrice
                )
                newBigText =
                    makePartColorText(
                        text = newTitle,
                        specialPart = changedFullPrice,
                        specialPartTextColor = R.color.ui_standard_color_primary_main,
                        false,
                        specialPartTextSp = 20,
                        specialPartTypeface = rubikSemiBoldTypeface
                    )
                newMidText =
                    getString(R.string.App_open_page_18)
            }
        }
        return Pair(newBigText, newMidText)
    }

    fun showSellInfo(isFreeTrailSelected: Boolean) {
        // The pair is (headline for payPrice, line for payBenefit).
        val sellInfo = if (isFreeTrailSelected) getFreeTrailSellInfo() else getNormalSellInfo()
        updateBenefits(isFreeTrailSelected)
        payPriceView.text = sellInfo.first
        findViewById<GTextView>(R.id.payBenefit)?.text = sellInfo.second
        // In normal-only mode the title keeps whatever init or setTitle put there.
        if (guidePayData?.normalPlanOnly == true) {
            return
        }
        // Toggling the switch swaps between the App_open_page_50 and App_open_page_26 titles, each
        // with its own highlighted part.
        payTitleView?.text = if (isFreeTrailSelected) {
            makePartColorText(
                text = getString(R.string.App_open_page_50),
                specialPart = getString(R.string.App_open_page_50_red),
                specialPartTextColor = R.color.ui_standard_color_primary_main,
            )
        } else
            makePartColorText(
                text = getString(R.string.App_open_page_26),
                specialPart = getString(R.string.App_open_page_27),
                specialPartTextColor = R.color.ui_standard_color_primary_main,
            )
    }

    fun refresh() {
        showSellInfo(isFreeTrailSelected())
    }

    /**
     * The normal SKU comes first and the free-trial SKU second; a null SKU is skipped, so the list
     * is empty before any plan data is set.
     */
    val allSkus: List<String>
        get() {
            val skus = arrayListOf<String>()
            guidePayData?.normalSku()?.also {
                skus.add(it)
            }
            guidePayData?.freeTrialSku()?.also {
                skus.add(it)
            }
            return skus
        }

    /**
     * Built fresh on each read from the switch state, so it matches what is on screen. Its plan,
     * SKU and price can be null before data and prices arrive.
     */
    val selectPayData: SelectPayData
        get() {
            val isFreeTrailSelected = isFreeTrailSelected()
            val data: SelectPayData
            if (isFreeTrailSelected) {
                data = SelectPayData(
                    true,
                    guidePayData?.freeTrialPlan,
                    guidePayData?.freeTrialSku(),
                    freeTrailPriceInfo
                )
            } else {
                data = SelectPayData(
                    false,
                    guidePayData?.normalPlan,
                    guidePayData?.normalSku(),
                    normalPriceInfo
                )
            }
            return data
        }

    /**
     * The name says description, but the value is stored as the free-trial price and the texts are
     * rebuilt at once.
     */
    fun setFreeTrialPrice(freeTrailSellDescription: SubscriptionInfo) {
        freeTrailPriceInfo = freeTrailSellDescription
        refresh()
    }

    fun setGuidePayData(guidePayData: GuidePayData) {
        this.guidePayData = guidePayData
        this.guidePayData?.also {
            // Fills the list before the switch is set; refresh below fills it again with the final
            // selection.
            updateBenefits(isFreeTrailSelected())

            if (isFreeTrialAvailable()) {
                findViewById<SwitchCompat>(R.id.buyFreeTrial)?.also { switch ->
                    switch.isChecked = !it.freeTrialOffByDefault
                }
                findViewById<View>(R.id.freeTrailParent)?.also { parent ->
                    parent.show()
                }
            } else {
                // Hiding the switch is not enough on its own; isFreeTrailSelected also returns
                // false here because it checks availability first, whatever the hidden switch
                // holds.
                findViewById<View>(R.id.freeTrailParent)?.also { parent ->
                    parent.gone()
                }
            }
            refresh()
        }
    }

    fun setNormalSellPrice(priceInfo: SubscriptionInfo) {
        this.normalPriceInfo = priceInfo
        refresh()
    }

    /**
     * Shows the discounted total together with the month count; the amount is not divided by
     * months here.
     */
    fun formatMonthlyPrice(loceSub: SubscriptionInfo, months: Int): String {
        val fullPrice = loceSub.discountPriceAmount.toFloat() / PriceUnits.SCALE
        val changedFullPrice = "${loceSub.currency} ${fullPrice.format2F()}"
        val newMidText = getString(
            R.string.App_open_page_17, months, changedFullPrice
        )
        return newMidText
    }

    fun updateBenefits(isFreeTrailSelected: Boolean) {
        // Does nothing while guidePayData is null, so the list keeps its earlier contents.
        guidePayData?.also {
            if (isFreeTrailSelected) {
                benefitAdapter.submitData(
                    it.freeTrialBenefits.map { BenefitItem(it) }
                )
            } else {
                benefitAdapter.submitData(
                    it.normalBenefits.map { BenefitItem(it) }
                )
            }
        }
    }

    /**
     * True only when a free trial is available and the switch exists and is checked.
     */
    fun isFreeTrailSelected() : Boolean {
        if (isFreeTrialAvailable()) {
            val freeTrailBuySwitch = findViewById<SwitchCompat>(R.id.buyFreeTrial)
            if (freeTrailBuySwitch != null && freeTrailBuySwitch.isChecked) {
                return true
            }
        }
        return false
    }

    fun isFreeTrialAvailable(): Boolean {
        // The flag must be an explicit false, so a null guidePayData or a null flag both mean no
        // free trial.
        val allow = guidePayData?.freeTrialPlan != null && guidePayData?.normalPlanOnly == false
        return allow
    }
}
