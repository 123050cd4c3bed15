package com.ss.android.business.intelligence.splash

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.billing3.PayServiceProxy
import app.constants.PayParams
import app.constants.SubscriptionSpec
import com.airbnb.lottie.LottieCompositionFactory
import com.bytedance.android.ehi.ui.view.GTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.tiangong.custom.PayMaterial
import com.ss.android.business.tiangong.custom.TemplateLanguage
import com.ss.android.business.tiangong.custom.TemplateLottie
import com.ss.android.business.tiangong.custom.TemplateMaterial
import com.ss.android.business.tiangong.loader.ComposeTemplateMaterial
import com.ss.android.business.tiangong.loader.SplashV2ActivityLoader
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.ss.android.common.imageloader.image.ImageLoadListener
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.GsonUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.service.interpay.data.EhiPayState
import com.ss.android.service.interpay.data.EhiSubscriptionDetail
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * The TianGong template page (route splash_acitvity_page_v2). The popup and the bubble hand in the
 * template as JSON under "template_tiangong" and their place under "from_source" (BaseActivity's
 * fromSource). Without a template the page just closes.
 */
class TianGongTemplateActivity : BaseActivity(), CoroutineScope by MainScope() {

    var payClicked = false
    var subscriptionDetail: EhiSubscriptionDetail? = null

    private val composeMaterial: ComposeTemplateMaterial? by lazy {
        intent.getStringExtra("template_tiangong")?.let { GsonUtils.fromJsonOrNull(it, ComposeTemplateMaterial::class.java) }
    }

    private val viewCache = HashMap<Int, View>()

    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    fun currentMaterial(): TemplateMaterial? = composeMaterial?.getTemplateMaterial()

    override fun getLayoutResId(): Int = R.layout.flutter_tiangong_template

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val material = currentMaterial()
        if (material == null) {
            finish()
            return
        }
        ViewCompat.setOnApplyWindowInsetsListener(findCachedViewById(R.id.parentRoot)!!, SystemBarsInsetsListener(this))
        // Groups with a frame delay wait for the animation (TemplateFrameListener) to show them.
        setGroupVisible(titleViews, material.delayShowTitleFrames <= 0)
        setGroupVisible(coreViews, material.delayShowCoreFrames <= 0)
        setGroupVisible(bottomViews, material.delayShowBottomFrames <= 0)

        val lottie = material.templateLottie ?: TemplateLottie()
        val locale = Locale.getDefault()
        val language = SplashV2ActivityLoader.resolveLanguage(lottie, locale.country, locale.toLanguageTag())
        val manager = LottieTemplateManager(
            material.id,
            lifecycleScope,
            findCachedViewById(R.id.templateLottie) as SafeLottieView?,
            findCachedViewById(R.id.lottieBackground) as SimpleDraweeView?,
            TextContentViews(
                findCachedViewById(R.id.tvTitle) as GTextView?,
                findCachedViewById(R.id.tvDescription) as GTextView?,
                findCachedViewById(R.id.tvCoreTitle) as GTextView?,
                findCachedViewById(R.id.tvCoreDescription) as GTextView?
            )
        )
        manager.devTracker = LottieTemplateDevTracker(lottie.isImageType(), fromSource.orEmpty())
        manager.applyLanguage(language)
        loadPageImage(R.id.ivBackground, material.backgroundImage)
        loadPageImage(R.id.ivForeground, material.foregroundImage)

        val buttonImage = language.buttonBackgroundImageWide ?: language.buttonBackgroundImage
        val buttonView = findCachedViewById(R.id.btnImageBackground) as SimpleDraweeView
        ImageLoadHelper.loadImage(
            buttonView, buttonImage.orEmpty(), ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName,
            listener = SplashTemplateCallback(this, material, language)
        )
        findCachedViewById(R.id.btnGroup)?.setOnClickListener(SplashMaterialClickListener(material, this))

        val frameListener = TemplateFrameListener(material, this)
        val geckoDir = File(GeckoDelegate.getBaseDir(), "${GeckoDelegate.getAccessKey()}/${lottie.geckoChannel}/${lottie.geckoDir.orEmpty()}")
        if (lottie.isImageType()) {
            LottieTemplateManager.loadLottieImageBackground(
                "file://$geckoDir/${language.lottieBackgroundImage}",
                findCachedViewById(R.id.lottieBackground) as SimpleDraweeView?,
                LoadFinishCallback(manager, null)
            )
            frameListener.onFinished()
            return
        }
        val onFail = OnLottieLoadFailCallback(manager, null)
        lifecycleScope.launch {
            // A missing or unreadable animation file shows the page background in its place; a file
            // that fails to parse is reported first.
            val composition = withContext(Dispatchers.IO) {
                val file = File(geckoDir, lottie.lottiePath.orEmpty())
                if (lottie.lottiePath.isNullOrEmpty() || !file.isFile) null
                else LottieCompositionFactory.fromJsonInputStreamSync(file.inputStream(), file.path)
                    .also { it.exception?.let(LoadErrorHandler) }.value
            }
            manager.devTracker?.trackLoadResult(composition != null)
            if (composition == null) {
                manager.onLottieLoadFail(frameListener, geckoDir, language, onFail)
            } else {
                withContext(Dispatchers.IO) {
                    manager.loadResources(language, HashMap(), lottie, geckoDir, composition, frameListener)
                }
            }
        }
    }

    private fun loadPageImage(id: Int, url: String?) {
        val view = findCachedViewById(id) as SimpleDraweeView? ?: return
        if (url.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        ImageLoadHelper.loadImage(view, url, ImageLoadScene.TIANGONG_SPLASH_BACKGROUND.sceneName,
            listener = object : ImageLoadListener {
                override fun onError(errorMsg: String?) {}

                override fun onImageReady(image: ImageInfo?) {
                    findCachedViewById(R.id.parentRoot)?.post(SplashImageSizer(this@TianGongTemplateActivity, image, view))
                }

                override fun onComplete() {}
            })
    }

    /**
     * The button's text is shown whether or not its background image loaded.
     */
    fun onBackgroundLoaded(material: TemplateMaterial, language: TemplateLanguage, success: Boolean) {
        (findCachedViewById(R.id.btnText) as TextView?)?.text =
            TemplateLanguage.formatI18n(language.buttonText, language.buttonTextArgs)
        (findCachedViewById(R.id.btnTips) as TextView?)?.let {
            val tips = TemplateLanguage.formatI18n(language.buttonTips, language.buttonTipsArgs)
            it.text = tips
            it.visibility = if (tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun showGlobalLoading(show: Boolean) {
        if (show) showGlobalLoading() else hideGlobalLoading()
    }

    /**
     * Pays with the detail of the material's SKU. Without it nothing is bought and the button can
     * be tapped again.
     */
    suspend fun querySubscriptionDetails(details: List<EhiSubscriptionDetail>?, material: PayMaterial) {
        showGlobalLoading(false)
        val detail = details?.firstOrNull { it.productId == material.skuIdAndroid }
        if (detail == null) {
            payClicked = false
            return
        }
        subscriptionDetail = detail
        launchLynxPay(material, detail)
    }

    /**
     * A finished purchase closes the page; any other result lets the button be tapped again.
     */
    suspend fun launchLynxPay(material: PayMaterial, detail: EhiSubscriptionDetail) {
        val result = PayServiceProxy.newPaySub(
            this, material.skuIdAndroid, material.innerSkuIdAndroid,
            SubscriptionSpec(0, 0, null, material.packageIdAndroid, null),
            detail.priceAmountMicros.toString(), detail.priceCurrencyCode,
            PayParams(material.id, fromSource), material.isTrial
        )
        payClicked = false
        if (result.state == EhiPayState.FINISH) finish()
    }

    private val titleViews = intArrayOf(R.id.tvTitle, R.id.tvDescription)
    private val coreViews = intArrayOf(R.id.tvCoreTitle, R.id.tvCoreDescription)
    private val bottomViews = intArrayOf(R.id.btnGroup)

    private fun setGroupVisible(ids: IntArray, visible: Boolean) {
        // A text view the template left empty stays gone.
        ids.forEach { id ->
            findCachedViewById(id)?.takeIf { it.visibility != View.GONE }?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    fun showTitleViews() = setGroupVisible(titleViews, true)

    fun showCoreViews() = setGroupVisible(coreViews, true)

    fun showBottomViews() = setGroupVisible(bottomViews, true)

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
