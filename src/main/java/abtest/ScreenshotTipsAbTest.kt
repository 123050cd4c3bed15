package abtest

import com.ss.android.service.share.IShareService

/** The pro detail page's screenshot tips ask the same share AB test, through [instance]. */
object ScreenshotTipsAbTest {
    val instance: IShareService
        get() = shareservice.ABTestHelper
}
