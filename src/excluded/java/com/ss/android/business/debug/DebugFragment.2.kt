/*
 * Builds the debug panel's rows and runs a test subscription purchase through EhiPipoPayManager.
 * An input row's action sets the request environment header, shows loading, reads the product id
 * and asks for product details. SubscribeDetailCallback takes the first product found and starts
 * payment from the host BaseActivity. The pay result is logged and toasted on the activity's
 * lifecycleScope. Loading, shown by SubscribeEnvAction, is hidden in the callback on an empty
 * result or a pay result.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import logging.AppLogger
import app.core.common.ui.toast.Logger
import app.core.pay.pipo.billing.callback.PipoBasePayCallback
import app.core.pay.pipo.billing.model.ProductDetail
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER.EISubsOrderType
import com.ss.android.business.debug.view.DebugClickItem
import com.ss.android.business.debug.view.DebugInputItem
import com.ss.android.common.utility.utils.TimeTickHelper
import com.ss.android.service.membership.IMembershipService
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.interpay.service.EhiPipoPayManager
import com.ss.common.interpay.service.callback.PipoSubscribeDetailCallback
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.launch

// The debug panel's lines still out of DebugFragment: the test payment and subscription rows (the
// pipo v2 pay manager EhiPipoPayManager and its ProductDetail are in no file), the server time row
// (TimeTickHelper has no server time offset), and the
// demo and free-trial flag resets (those flags are in no file).
class DebugFragment {

  /**
   * Rows are appended to items in display order. Input rows get an action called with their edit
   * text, and click rows get a handler. The server time row starts from the current
   * TimeTickHelper.addedTick, and the member row is prefilled with "ehi_subscription_1001".
   */
  private fun initRecyclerView() {
    /* 时间戳 value 设置 */
    items.add(DebugInputItem("服务器时间增加", "", TimeTickHelper.addedTick.toString(), inputAction = editTimeEnv()))
    items.add(DebugInputItem("商品PruductID", "", inputAction = payEnv()))
    items.add(DebugInputItem("会员PruductID", "ehi_subscription_1001", inputAction = subscribeEnv()))
    items.add(DebugClickItem("清除新用户赠票Sp", "清除", forceBubble))
    items.add(DebugClickItem("清除新用户引导190SP", "清除", clearDemoSpView()))
    items.add(DebugClickItem("设置显示例题的时间为昨天", "设置", setShowDemoTimeSpView()))
    items.add(DebugClickItem("设置为190版本新安装用户", "设置", setCurrentVersionUser()))
  }

  /**
   * Runs the suspend variant on the fragment's lifecycleScope, so it is cancelled when the
   * lifecycle is destroyed. The Job is returned.
   */
  private fun startSubScribe(goodsId: String) = lifecycleScope.launch {
    startSubScribeCoroutine(goodsId)
  }

  private fun startPay(goodsId: String) = lifecycleScope.launch {
    startPayCoroutine(goodsId)
  }

    /**
     * queryDetail takes a list, so the single id is wrapped in a one-element list.
     * PayPriceCallback receives the result.
     */
    fun startPay(productId: String){
        lifecycleScope.launch {
            AppLogger.d(TAG,"getPrice")
            val goodsList = mutableListOf<String>()
            goodsList.add(productId)
            EhiPipoPayManager.queryDetail(goodsList, PayPriceCallback(TAG, this@DebugFragment))
        }
    }

    /**
     * This follows the same query path as startPay, but SubscribeDetailCallback goes on to payment
     * instead of reading a price.
     */
    fun startSubScribe(productId: String){
        lifecycleScope.launch {
            AppLogger.i(TAG,"startSubScribe")
            val goodsList = mutableListOf<String>()
            goodsList.add(productId)
            EhiPipoPayManager.queryDetail(goodsList, SubscribeDetailCallback(TAG, this@DebugFragment))
        }
    }

    /**
     * Keeps the fragment so it can reach its activity and loading state once the asynchronous
     * query returns.
     */
    class SubscribeDetailCallback(private val tag: String, private val fragment: DebugFragment) : PipoSubscribeDetailCallback{
        override fun querySubscriptionDetails(code: Int, productDetails: List<ProductDetail>?) {
            AppLogger.i(tag,"startSubScribe onQueryResult $code")
            // Only code 0 with a non-null list goes further. Any other result is only logged.
            if(code == 0 && productDetails != null){
                // The list is non-null but empty, so the loading started by SubscribeEnvAction is
                // hidden here.
                if(productDetails.isEmpty()){
                    Logger.toast("商品未查询到")
                    fragment.hideLoading()
                    return
                }
                // Only the first detail is used. With two products returned, only the first one is
                // paid.
                val product = productDetails.first()
                AppLogger.i(tag,"startSubScribe onQueryResult $product")
                (fragment.getLifecycleActivity() as? BaseActivity)?.let {
                    // With no user info the user id is sent as "-1", and the order type is always
                    // SubsOrderPlus.
                    EhiPipoPayManager.pay(it,product.goodsId, product.categoryType, product.isToB,
                        AccountProvider.getUserInfo()?.userId?.toString() ?: "-1", EISubsOrderType.SubsOrderPlus.value,
                        object : PipoBasePayCallback() {
                            override fun onPayResult(code: Int, message: String, orderId: String) {
                                if(code != 0 || orderId.isEmpty()){
                                    // 支付失败 打开订阅
                                    ClaymoreServiceLoader.b(IMembershipService::class.java).setUserSubscribed()
                                }
                                // If the fragment has no activity by now, the safe calls skip the
                                // log, the toast and hideLoading.
                                fragment.getLifecycleActivity()?.lifecycleScope?.launch {
                                    AppLogger.i(tag,"pay onPayResult $code $message")
                                    Logger.toast("商品支付 $code $message $orderId")
                                    fragment.hideLoading()
                                }
                            }

                            // Only logs the failure.
                            override fun onPayFailed(code: Int, message: String, orderId: String) {
                                AppLogger.i(tag,"pay onPayFailed $code $message")
                            }
                        }, -1, "", "")
                }
            }
        }

    }

    /**
     * Implements the function type so an instance can serve as a DebugInputItem action. The header
     * is set before the query so the request goes to that environment, and loading is shown before
     * startSubScribe so the callback can hide it.
     */
    class SubscribeEnvAction(private val fragment: DebugFragment) : (AppCompatEditText) -> Unit{
        override fun invoke(editText: AppCompatEditText) {
            // 配置请求环境域名
            fragment.debugService.setEnvHeader("boe_3013988")
            Logger.toast("网络环境变量修改为: " + "boe_3013988")
            val env = fragment.debugService.getEnvHeader()
            fragment.showLoading()
            val productId = editText.text.toString()
            // The entered text is passed as is, so an empty field queries an empty id.
            fragment.startSubScribe(productId)
            Logger.toast("订阅 ${productId}")
        }

    }
}
