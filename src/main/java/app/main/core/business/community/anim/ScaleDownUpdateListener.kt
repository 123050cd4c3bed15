package app.main.core.business.community.anim

import com.ss.android.business.community.profile.BadgeInfoItemViewHolder

/**
 * Shrinks the badge frame back with the animated value.
 */
class ScaleDownUpdateListener(holder: BadgeInfoItemViewHolder) : ScaleUpUpdateListener(holder)
