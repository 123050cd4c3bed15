package shared.core.app.common.res

import com.renvenia.android.h.intelligence.R

/** The app's string resource ids under the names that the profile rows use. */
object StringRes {
    val community_tab_my = R.string.community_tab_my
    val courses_my_course = R.string.courses_my_course
    val flutter_share_app = R.string.flutter_share_app
    val flutter_faq = R.string.flutter_faq
    val flutter_qa_history = R.string.flutter_qa_history
    val share_title_points = R.string.share_title_points
}
