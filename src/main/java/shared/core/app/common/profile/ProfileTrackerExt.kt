package shared.core.app.common.profile

import com.ss.android.business.profile.ProfileTracker

/** A row opened the named [page], telling the red dot count the row showed. */
fun ProfileTracker.trackEnter(page: String, redDot: Int) = trackButtonClick(page, mapOf("red_dot" to redDot), false)
