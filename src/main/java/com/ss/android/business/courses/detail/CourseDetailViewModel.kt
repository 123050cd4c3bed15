/*
 * Loads a course album's details for display and runs its in-app purchase. getCourseDetailInfo
 * fetches the album on the IO dispatcher while it requests a play token for the first video. When
 * the album is not yet bought, it also queries the store price, then posts one Content state
 * holding a CourseDetailTitleInfo. purchase queries the price again, optionally reports click
 * events, then either pays through EhiPipoPayManager or sends a logged-out user to login and
 * retries; handlePayResult then turns the pay code into a paid button, a restored button or an
 * error. Every button change goes through updatePurchaseButtonStyle, which edits the info already
 * in contentLiveData, and onCleared cancels the shared MainScope that both jobs run in.
 */
package com.ss.android.business.courses.detail

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.common.business.core.util.toCents
import app.core.base.business.course.CourseManager as CoursesManager
import com.renvenia.android.h.intelligence.R
import app.platform.common.business.base.utils.ViewUtils
import app.platform.common.business.courses.data.CourseDetailAuthorInfo
import app.platform.common.business.courses.data.CourseDetailTitleInfo
import app.platform.common.business.courses.data.CourseDetailVideoItem
import app.platform.common.business.courses.data.PurchaseStyle
import logging.AppLogger
import app.base.common.track.pay.PayTracker
import app.core.main.widget.dialog.helper.DialogHelper as ToastHelper
import app.core.business.common.time.TimeFormatter
import app.base.payment.service.billing.PayConstants
import app.base.payment.service.billing.PayEventReporter
import app.base.payment.service.billing.model.ProductDetail
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.common.track.TrackEvent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEventHandler
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseDetailReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.GetPlayTokenReq
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.service.account.IAccountService
import com.ss.android.service.login.ILoginService
import com.ss.bytedance.event.IEHITrackHandler
import com.ss.common.interpay.service.EhiPipoPayManager
import com.ss.common.interpay.service.callback.PipoPayCallback
import com.ss.common.interpay.service.callback.PipoProductDetailCallback
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume

/**
 * Delegating to MainScope means a plain launch runs on the main thread, which the purchase error
 * handler relies on; onCleared must cancel this scope itself.
 */
class CourseDetailViewModel : ViewModel(), CoroutineScope by MainScope() {
    /**
     * Both job fields serve only to ignore a new call while the previous one is still active;
     * neither is cancelled on its own.
     */
    private var loadJob: Job? = null
    private var purchaseJob: Job? = null
    /**
     * Holds Loading or Error with null info during a load, then Content with info. Written with
     * value on the main thread and with postValue from IO blocks.
     */
    private val contentLiveData = MutableLiveData<Pair<CommonLoadState, CourseDetailTitleInfo?>>()

    fun getContentLiveData(): LiveData<Pair<CommonLoadState, CourseDetailTitleInfo?>> {
        return contentLiveData
    }

    /**
     * Cancels every coroutine of this scope, including a running load or purchase, before
     * releasing the pay manager.
     */
    override fun onCleared() {
        cancel()
        EhiPipoPayManager.release()
    }

    /**
     * tracker decides whether click events are reported; the retry after login passes false, so
     * one tap is reported once.
     */
    fun purchase(activity: BaseActivity, model: CourseDetailTitleInfo, tracker: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
            ViewUtils.showNoNetworkToast(activity)
            AppLogger.d("CourseDetailViewModel", "purchase: no network")
            return
        }

        // A second tap while a purchase is running is dropped, leaving the Loading button in
        // place.
        if (purchaseJob?.isActive == true) {
            AppLogger.d("CourseDetailViewModel", "purchase: last action has not end")
            return
        }

        // Style restored when the purchase fails or is cancelled
        var lastPurchaseStyle = contentLiveData.value?.second?.purchaseStyle ?: PurchaseStyle.Default
        updatePurchaseButtonStyle(PurchaseStyle.Loading)
        // The error handler relaunches in this MainScope so toasts and LiveData writes happen on
        // the main thread. It restores lastPurchaseStyle, which it reads when it runs, so after
        // the price step it restores the Price style set below.
        purchaseJob = ExtensionUtils.launchSafely(this, Dispatchers.IO, { t ->
            launch {
                AppLogger.e("CourseDetailViewModel", "purchase: error", t)
                // PriceException comes only from the price step and gets its own toast; any other
                // failure, including PayException, shows the generic buy-failure toast.
                if (t is PriceException) {
                    ToastHelper.create(activity)
                        .showError(activity.getString(R.string.courses_get_price_failed))
                } else {
                    ToastHelper.create(activity)
                        .showError(activity.getString(R.string.courses_buy_fail))
                }
                updatePurchaseButtonStyle(lastPurchaseStyle)
            }
        }) {
            // 查询产品详情
            val (price, productDetails) = suspendCancellableCoroutine<Pair<Int, List<ProductDetail>?>> { continuation ->
                val st = System.currentTimeMillis()
                AppLogger.d("CourseDetailViewModel", "purchase getPrice: model.productId:${model.productId}")
                // Turns the callback query into a suspending call; the pair is (result code,
                // details), so the value named price is really the query code.
                EhiPipoPayManager.queryProductDetails(arrayListOf(model.productId), object : PipoProductDetailCallback {
                    override fun onQueryResult(code: Int, list: List<ProductDetail>?) {
                        PayTracker.trackProductQuery(
                            activity as? IEHITrackHandler,
                            System.currentTimeMillis() - st,
                            code
                        )
                        continuation.resume(Pair(code, list))
                    }
                })
            }
            AppLogger.d("CourseDetailViewModel", "purchase: getPrice:$price $productDetails")
            // A non-zero query code and a null or empty list both end in PriceException.
            if (price != 0) throw PriceException
            if (productDetails.isNullOrEmpty()) {
                AppLogger.d("CourseDetailViewModel", "purchase: productDetails.isNullOrEmpty")
                throw PriceException
            }

            // Only one product id was queried, so the first detail is used.
            val detail = productDetails[0]
            if (tracker) {
                val event = TrackEvent.create("course_pay_click")
                // Entries whose value is null are left out of params.
                arrayOf<Pair<String, Any?>>(
                    "album_id" to model.albumId.toString(),
                    "amount" to detail.priceAmount / PayConstants.PRICE_DIVISOR,
                    "subject" to model.subject,
                    "currency" to detail.currency,
                    "product_id" to detail.productId
                ).forEach { (key, value) ->
                    if (value != null) {
                        event.params[key] = value
                    }
                }
                EventLogger.trackEvent(activity as? TrackEventHandler, event)

                // Here the amount is priceAmount * 100 / PRICE_DIVISOR as a Long, a hundred times
                // the amount in the click event above.
                PayEventReporter.reportPayClick(
                    activity,
                    "course_video",
                    detail.productId,
                    (detail.priceAmount * 100 / PayConstants.PRICE_DIVISOR).toLong(),
                    detail.currency,
                    JSONObject().apply { put("album_id", model.albumId.toString()) },
                    "chat_popup",
                    "0",
                    activity.getCurrentPageInfo()?.getPageName(),
                    activity.getFromPageInfo()?.getPageName()
                )
            }

            // Login is checked only after the price is known; a logged-out user takes the else
            // branch and no payment starts.
            if (ClaymoreServiceLoader.loadFirst(IAccountService::class.java).isLogin) {
                // From here a failure or cancel restores the Price button rather than the style
                // captured before the job.
                lastPurchaseStyle = PurchaseStyle.Price(detail.priceText)
                // Resumes only from onPayResult with (code, message); onPayFailed reports to
                // PayTracker and PayEventReporter.
                val payResult = suspendCancellableCoroutine<Pair<Int, String>> { continuation ->
                    val uid =
                        ClaymoreServiceLoader.loadFirst(IAccountService::class.java).userInfo?.userId
                    AppLogger.d("CourseDetailViewModel", "purchase: userId:$uid")
                    PayTracker.trackPayStart(payType = 0, productId = detail.productId, payScene = 2)
                    val st = System.currentTimeMillis()
                    // A missing user id is sent as "-1"; payScene 2 and payType 0 match the values
                    // given to the PayTracker calls around it.
                    EhiPipoPayManager.pay(
                        activity,
                        detail.priceAmount,
                        detail.currency,
                        detail.productId,
                        uid?.toString() ?: "-1",
                        0,
                        "",
                        "",
                        2,
                        object : PipoPayCallback {
                            override fun onPayFailed(code: Int, message: String, orderId: String) {
                                PayTracker.trackPayResult(
                                    duration = System.currentTimeMillis() - st,
                                    code = code,
                                    message = message,
                                    orderId = orderId,
                                    payType = 0,
                                    productId = detail.productId,
                                    payScene = 2
                                )
                                // This report converts the price with toCents, while the click
                                // report uses PRICE_DIVISOR.
                                PayEventReporter.reportPayFailed(
                                    activity,
                                    code,
                                    message,
                                    "course_video",
                                    detail.productId,
                                    toCents(detail.priceAmount),
                                    detail.currency,
                                    JSONObject().apply { put("album_id", model.albumId.toString()) },
                                    activity.getCurrentPageInfo()?.getPageName(),
                                    activity.getFromPageInfo()?.getPageName()
                                )
                            }

                            override fun onPayResult(code: Int, message: String, orderId: String) {
                                // Only code 0 is tracked as a pay result here; any other code goes
                                // straight on to handlePayResult.
                                if (code == 0) {
                                    PayTracker.trackPayResult(
                                        duration = System.currentTimeMillis() - st,
                                        orderId = orderId,
                                        payType = 0,
                                        productId = detail.productId,
                                        payScene = 2
                                    )
                                }
                                // The isActive check keeps a callback that arrives after
                                // cancellation, for example after onCleared, from resuming a
                                // finished continuation.
                                if (continuation.isActive) {
                                    continuation.resume(Pair(code, message))
                                }
                            }
                        }
                    )
                }
                handlePayResult(activity, payResult, lastPurchaseStyle)
            } else {
                AppLogger.d("CourseDetailViewModel", "purchase: no login")
                // A resultCode of 0 throws PayException, so the handler shows the buy-failure
                // toast and restores the earlier style.
                val enterLoginResult =
                    ClaymoreServiceLoader.loadFirst(ILoginService::class.java).gotoLoginPageForResult(
                        activity,
                        "album_purchase",
                        10001
                    )
                if (enterLoginResult.resultCode == 0) {
                    throw PayException("login")
                } else {
                    // The retry is posted 50 ms later because calling purchase directly here would
                    // hit the isActive guard on this still-running job and return.
                    MainThreadHandler.postDelayed(this, 50L) {
                        purchase(activity, model, false)
                    }
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher inside the purchase job. Codes 0 and 101102 both mark the course
     * paid and differ only in their toast. Code 206 is logged as a user cancel and only restores
     * the button. Every other code throws PayException, which reaches launchSafely's handler.
     */
    private suspend fun handlePayResult(
        activity: BaseActivity,
        payResult: Pair<Int, String>,
        lastPurchaseStyle: PurchaseStyle
    ) {
        val (payCode, msg) = payResult
        AppLogger.d("CourseDetailViewModel", "purchase: newPay:$payCode $msg")
        when (payCode) {
            0 -> {
                successBuy(activity, R.string.courses_unlocked)
            }
            101102 -> {
                successBuy(activity, R.string.courses_has_buy)
            }
            206 -> {
                AppLogger.d("CourseDetailViewModel", "user cancel")
                // Switches to Main because updatePurchaseButtonStyle writes LiveData.value.
                withContext(Dispatchers.Main) {
                    updatePurchaseButtonStyle(lastPurchaseStyle)
                }
            }
            100101, 100105, 100109 -> {
                throw PayException("payCode $payCode")
            }
            else -> {
                throw PayException("payCode $payCode")
            }
        }
    }

    suspend fun successBuy(activity: BaseActivity, toastResId: Int) {
        // Switches to Main for the LiveData write and the toast, then calls onCoursePurchased when
        // CoursesManager returns an instance.
        withContext(Dispatchers.Main) {
            updatePurchaseButtonStyle(PurchaseStyle.Paid)
            ToastHelper.create(activity).showSuccess(activity.getString(toastResId))
            CoursesManager.getInstance()?.onCoursePurchased()
        }
    }

    /**
     * Without network the Error state is set at once and no request is made; a call while loadJob
     * is active is ignored and keeps the current state.
     */
    fun getCourseDetailInfo(activity: Activity, albumId: Long) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApplication())) {
            AppLogger.d("CourseDetailViewModel", "loadCourseInfo: no network")
            contentLiveData.value = Pair(CommonLoadState.Error, null)
            return
        }

        if (loadJob?.isActive == true) {
            AppLogger.d("CourseDetailViewModel", "loadCourseInfo: last action has not end")
            return
        }
        // Uses value, so callers must be on the main thread.
        contentLiveData.value = Pair(CommonLoadState.Loading, null)

        // The handler uses postValue because it may run off the main thread; any exception in the
        // block ends the load in Error.
        loadJob = ExtensionUtils.launchSafely(this, Dispatchers.IO, { t ->
            AppLogger.e("CourseDetailViewModel", "loadCourseInfo exception ", t)
            contentLiveData.postValue(Pair(CommonLoadState.Error, null))
        }) {
            // 获取info
            val mReq =
                CourseDetailReq().apply { this.albumID = albumId }
            // A blocking call on IO. A null baseResp or error gives a null code, and that fails
            // the check as well.
            val mResp = Pb_I_Service.courseDetailSync(mReq)
            if (mResp.baseResp?.error?.code != 0) {
                throw RuntimeException("course detail info statusCode error ${mResp.baseResp.statusCode}")
            }
            var totalDuration = 0L
            // Sums the video durations, e.g. videos of 300 and 450 give 750.
            mResp.videos.forEach { totalDuration += it.duration }
            // Started before the price query so the token and price requests overlap; only the
            // first video's token is requested.
            val playTokenDeferred = async {
                getPlayToken(albumId, mResp.videos[0].vid)
            }
            // Paid is kept when the response says bought, and in that case no price is queried.
            var purchaseStyle: PurchaseStyle = PurchaseStyle.Paid
            // The id under "GP" is required even for bought albums; without it error throws and
            // the load ends in Error.
            val id = mResp.productIDs["GP"] ?: error("Required value was null.")
            if (!mResp.bought) {
                val (price, productDetails) = async {
                    suspendCancellableCoroutine<Pair<Int, List<ProductDetail>?>> { continuation ->
                        val st = System.currentTimeMillis()
                        EhiPipoPayManager.queryProductDetails(arrayListOf(id), object : PipoProductDetailCallback {
                            override fun onQueryResult(code: Int, list: List<ProductDetail>?) {
                                PayTracker.trackProductQuery(
                                    activity as? IEHITrackHandler,
                                    System.currentTimeMillis() - st,
                                    code
                                )
                                continuation.resume(Pair(code, list))
                            }
                        })
                    }
                }.await()
                // Code 0 with a non-empty list gives Price(first priceText). Any other result
                // gives Default, and the load still succeeds.
                purchaseStyle = if (price == 0 && !productDetails.isNullOrEmpty()) PurchaseStyle.Price(
                    productDetails[0].priceText
                )
                else PurchaseStyle.Default
            }
            // An empty token, which getPlayToken returns for a non-zero status, fails the whole
            // load.
            val playToken = playTokenDeferred.await()
            if (playToken.isEmpty()) throw RuntimeException("load course info error,playToken isEmpty")

            val author = CourseDetailAuthorInfo(
                headPortrait = mResp.info.author.portraitUrl ?: "",
                title = mResp.info.author.name ?: "",
                des = mResp.info.author.intro ?: ""
            )

            // Only index 0 carries the play token; every other video gets null.
            val videos = mResp.videos.mapIndexed { index, it ->
                CourseDetailVideoItem(
                    videoId = it.vid,
                    title = it.title,
                    duration = it.duration,
                    coverUrl = it.coverUrl,
                    locked = it.locked,
                    playToken = if (index == 0) playToken else null
                )
            }

            val info = CourseDetailTitleInfo(
                title = mResp.info.title ?: "",
                coverUrl = mResp.info.coverUrl ?: "",
                author = author,
                totalDuration = totalDuration,
                videoList = videos,
                albumId = albumId,
                subject = mResp.info.category,
                productId = id,
                purchaseStyle = purchaseStyle
            )

            // Posted from IO, so observers receive it on the main thread.
            contentLiveData.postValue(Pair(CommonLoadState.Content, info))
        }
    }

    /**
     * Blocking, so it is called only from IO coroutines. It returns the token when statusCode is 0
     * and an empty string otherwise.
     */
    fun getPlayToken(albumId: Long, vid: String): String {
        val mReq = GetPlayTokenReq().also {
            it.albumID = albumId
            it.vid = vid
        }
        val mResp = Pb_I_Service.getPlayTokenSync(mReq)
        var token = if (mResp.baseResp.statusCode == 0) {
            AppLogger.d(
                "CourseDetailViewModel",
                "getPlayToken: albumId:$albumId vid:$vid"
            )
            mResp.token
        } else {
            ""
        }
        return token
    }

    private fun updatePurchaseButtonStyle(style: PurchaseStyle) {
        // Does nothing until contentLiveData holds a value. Otherwise it republishes as Content
        // with a copy carrying the new style, and null info stays null. Uses value, so it must run
        // on the main thread.
        val data = contentLiveData.value ?: return
        contentLiveData.value = Pair(CommonLoadState.Content, data.second?.copy(purchaseStyle = style))
    }

    companion object {
        /**
         * Delegates to TimeFormatter with the application context.
         */
        fun formatTime(time: Long): String {
            return TimeFormatter.format(BaseApplication.getAppContext(), time)
        }

        /**
         * Divides by 60 twice and prints whole hours and leftover minutes with a trailing space,
         * e.g. 7500 gives 125, then "2h 5m ", and 59 gives "0m ".
         */
        fun formatDuration(time: Long): String {
            val second = time / 60
            var hour = second / 60
            var sb = second % 60
            return StringBuilder().apply {
                if (hour > 0) {
                    append("${hour}h ")
                }
                if (sb >= 0) {
                    append("${sb}m ")
                }
            }.toString()
        }
    }
}
