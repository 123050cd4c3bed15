package shared.core.app.common.res

import com.renvenia.android.h.intelligence.R

/** The app's icon resource ids under the names that the profile rows use. */
object IconRes {
    val icon_profile_my_post = R.drawable.icon_profile_my_post
    val courses_my_course = R.drawable.courses_my_course
    val share_app_icon = R.drawable.share_app_icon
    val icon_faq = R.drawable.icon_faq
    val icon_history = R.drawable.icon_history
}
