package app.web.calculator

import android.annotation.SuppressLint
import android.net.Uri
import com.ss.android.business.web.page.WebUrls
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils

@SuppressLint("StaticFieldLeak")
object CalculatorWebPreLoader : AbstractWebviewPreLoader() {
    override val preloadEnabled = false

    const val webPath = "gauth-calculator"
    const val moduleName = "calculator"
    override val geckoChannel: String
        get() = webPath

    override val scene: String
        get() = moduleName

    const val TAG = "CalculatorWebPreLoader"
    override val logTag: String
        get() = TAG

    override fun onPreload() {
    }

    override val url: String
        get() {
            // A non-empty cachedUrl is returned as is. Otherwise the URL is rebuilt on every read,
            // so it picks up the current status bar height.
            return cachedUrl.ifEmpty {
                buildPageUrl("${webPath}/html/calculator/index.html?bounces=0&show_toolbar=0")
            }
        }

    @Volatile
    var cachedUrl: String = ""

    @Volatile
    var lastBuildUrl: String = ""

    private fun buildPageUrl(path: String): String {
        val builder: Uri.Builder = Uri.parse(
            WebUrls.getWebBaseUrl() + path
        ).buildUpon()

        val statusBarHeight = ScreenUtils.getAppStatusBarHeight().toFloat()
        val density = BaseApplication.getAppContext().resources.displayMetrics.density
        // Rounds the px height to the nearest dp: 75 px at density 2.0 gives 37.5 + 0.5, so 38.
        val marginTopInDp = (statusBarHeight / density + 0.5f).toInt()

        builder.appendQueryParameter(
            "marginTop",
            marginTopInDp.toString()
        )

        // extraTitleBarMarginTop
        builder.appendQueryParameter(
            "extraTitleBarMarginTop",
            8.toString()
        )

        var baseUrl = builder.build().toString()

        return baseUrl
    }
}
