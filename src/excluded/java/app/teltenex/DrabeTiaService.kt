package app.teltenex

import androidx.fragment.app.FragmentActivity
import com.ss.commonbusiness.context.BaseFragment

/**
 * Contract for the language study feature: its fragment, enable and default-tab flags,
 * config-fetched and first-init markers, forced display, and the rate popup.
 */
interface DrabeTiaService {

  fun createDrabeTiaFragment(): BaseFragment?

  val isDrabeTiaEnabled: Boolean

  fun setDrabeTiaEnabled(enable: Boolean)

  val isDrabeTiaDefaultTab: Boolean

  fun setLanguageDefaultTab(selected: Boolean)

  fun setInitialCourseID(courseId: String, courseTypeInt: Int)

  val isTelteNexConfigFetched: Boolean

  fun markTelteNexConfigFetched()

  var needForceDrabeTia: Boolean

  var hasFirstTryInitDrabeTiaPage: Boolean

  fun canShowRatePopup(): Boolean

  fun showRatePopup(activity: FragmentActivity?, onFinish: (Boolean) -> Unit): Boolean

  val isLanguageSupportCountry: Boolean
}
