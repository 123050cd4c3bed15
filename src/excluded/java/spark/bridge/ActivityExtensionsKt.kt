package spark.bridge

import android.app.Activity
import com.ss.android.common.utility.context.DismissObservable
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.PageTrackable

/**
 * Activities implementing PermissionHandlerHost answer from their own launcher. All others are
 * looked up through SparkServiceDelegate.
 */
val Activity.extendedHandler: SuspendActivityLauncher?
    get() {
        return if (this is PermissionHandlerHost) {
            launcher
        } else {
            SparkServiceDelegate.getExtendedHandlerByActivity(this)
        }
    }

/**
 * A BaseActivity supplies its own state holder. Other activities go through the delegate and may
 * yield null.
 */
val Activity.iBaseActivity: DismissObservable?
    get() {
        return if (this is BaseActivity) {
            activityStateHolder
        } else {
            SparkServiceDelegate.getIBaseActivityByActivity(this)
        }
    }

val Activity.businessPageId: String?
    get() {
        // A finishing or destroyed activity never reports a page id.
        return if (this.isFinishing || this.isDestroyed) {
            null
        } else {
            // Blank ids from either source become null, so callers only have to check for null.
            when (this) {
                is BaseActivity -> this.getPageTitle()
                else -> SparkServiceDelegate.getBusinessPageIdByActivity(this)
            }?.takeIf { it.isNotBlank() }
        }
    }

val Activity.iPageInfo: PageTrackable?
    get() {
        // A BaseActivity is itself the PageTrackable.
        return when (this) {
            is BaseActivity -> this
            else -> SparkServiceDelegate.getIPageInfoByActivity(this)
        }
    }

val Activity.pageName: String?
    get() {
        // This mirrors iPageInfo. For other activities, a null at any step of the delegate chain
        // gives null.
        return when (this) {
            is BaseActivity -> this.currentPageInfo?.pageName
            else -> SparkServiceDelegate.getIPageInfoByActivity(this)?.currentPageInfo?.pageName
        }
    }
