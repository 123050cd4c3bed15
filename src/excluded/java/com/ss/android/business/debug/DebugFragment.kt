package com.ss.android.business.debug

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import logging.AppLogger
import app.core.common.mock.panel.MockHelper
import app.core.common.ui.toast.Logger
import app.core.pay.pipo.billing.callback.PipoBasePayCallback
import app.core.pay.pipo.billing.model.ProductDetail
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ORDER.EISubsOrderType
import com.ss.android.service.debug.IDebugService
import com.ss.android.service.membership.IMembershipService
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.interpay.service.EhiPipoPayManager
import com.ss.common.interpay.service.callback.PipoSubscribeDetailCallback
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DebugFragment : BaseFragment() {
    private val debugService: IDebugService by lazy { ClaymoreServiceLoader.b(IDebugService::class.java) }

    fun startPay(productId: String){
        lifecycleScope.launch {
            AppLogger.d(TAG,"getPrice")
            val goodsList = mutableListOf<String>()
            goodsList.add(productId)
            EhiPipoPayManager.queryDetail(goodsList, PayPriceCallback(TAG, this@DebugFragment))
        }
    }

    fun startSubScribe(productId: String){
        lifecycleScope.launch {
            AppLogger.i(TAG,"startSubScribe")
            val goodsList = mutableListOf<String>()
            goodsList.add(productId)
            EhiPipoPayManager.queryDetail(goodsList, SubscribeDetailCallback(TAG, this@DebugFragment))
        }
    }

    class SubscribeDetailCallback(private val tag: String, private val fragment: DebugFragment) : PipoSubscribeDetailCallback{
        override fun querySubscriptionDetails(code: Int, productDetails: List<ProductDetail>?) {
            AppLogger.i(tag,"startSubScribe onQueryResult $code")
            if(code == 0 && productDetails != null){
                if(productDetails.isEmpty()){
                    Logger.toast("商品未查询到")
                    fragment.hideLoading()
                    return
                }
                val product = productDetails.first()
                AppLogger.i(tag,"startSubScribe onQueryResult $product")
                (fragment.getLifecycleActivity() as? BaseActivity)?.let {
                    EhiPipoPayManager.pay(it,product.goodsId, product.categoryType, product.isToB,
                        AccountProvider.getUserInfo()?.userId?.toString() ?: "-1", EISubsOrderType.SubsOrderPlus.value,
                        object : PipoBasePayCallback() {
                            override fun onPayResult(code: Int, message: String, orderId: String) {
                                if(code != 0 || orderId.isEmpty()){
                                    // 支付失败 打开订阅
                                    ClaymoreServiceLoader.b(IMembershipService::class.java).setUserSubscribed()
                                }
                                fragment.getLifecycleActivity()?.lifecycleScope?.launch {
                                    AppLogger.i(tag,"pay onPayResult $code $message")
                                    Logger.toast("商品支付 $code $message $orderId")
                                    fragment.hideLoading()
                                }
                            }

                            override fun onPayFailed(code: Int, message: String, orderId: String) {
                                AppLogger.i(tag,"pay onPayFailed $code $message")
                            }
                        }, -1, "", "")
                }
            }
        }

    }
    class SwitchBoeAction(private val fragment: DebugFragment) : (SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "boe环境（会重启）"
            switchCompat.isChecked = fragment.debugService.isBoeEnabled()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                fragment.debugService.switchBoe(isChecked)
            }
        }

    }


    class SwitchPpeAction(private val fragment: DebugFragment):(SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "PPE环境开关（会重启）"
            switchCompat.isChecked = fragment.debugService.isPpeEnabled()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                fragment.debugService.switchPPE(isChecked)
            }
        }

    }

    class SubscribeEnvAction(private val fragment: DebugFragment) : (AppCompatEditText) -> Unit{
        override fun invoke(editText: AppCompatEditText) {
            // 配置请求环境域名
            fragment.debugService.setEnvHeader("boe_3013988")
            Logger.toast("网络环境变量修改为: " + "boe_3013988")
            val env = fragment.debugService.getEnvHeader()
            fragment.showLoading()
            val productId = editText.text.toString()
            fragment.startSubScribe(productId)
            Logger.toast("订阅 ${productId}")
        }

    }

    class SwitchMockAction(private val fragment: DebugFragment) : (SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "开启mock数据(长按进入编辑面板)"
            switchCompat.isChecked = fragment.debugService.isMockOn()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                fragment.debugService.setMockOn(isChecked)
            }
            switchCompat.setOnLongClickListener { _ ->
                (fragment.getLifecycleActivity() as? DebugActivity)?.let { ctx ->
                    MockHelper.openMockPage(ctx.supportFragmentManager)
                }
                false
            }
        }

    }

    class SwitchGeckoAction(private val fragment: DebugFragment) : (SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "打开Gecko内测"
            switchCompat.isChecked = fragment.debugService.isGeckoDebug()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                fragment.debugService.setGeckoDebug(isChecked)
            }
        }
    }

    class SwitchNewUserAction(private val fragment: DebugFragment) : (SwitchCompat) -> Unit{
        override fun invoke(switchCompat: SwitchCompat) {
            switchCompat.text = "新用户模式（废弃暂保留）"
            switchCompat.isChecked = fragment.debugService.isNewUser()
            switchCompat.setOnCheckedChangeListener { _, isChecked ->
                MainScope().launch {
                    fragment.getLifecycleActivity()?.let { activity ->
                        fragment.debugService.switchNewUserMode(isChecked, activity)
                        switchCompat.isChecked = fragment.debugService.isNewUser()
                    }
                }
            }
        }

    }

    object NoOpCheckedChangeListener : CompoundButton.OnCheckedChangeListener{
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        }

    }

    companion object {
        private const val TAG = "context-BaseFragment"
    }
}
