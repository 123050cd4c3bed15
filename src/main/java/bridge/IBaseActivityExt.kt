package bridge

import android.app.Activity
import baseactivity.IBaseActivity

/** The activity as an [IBaseActivity], or null when it is not one. */
fun Activity.getIBaseActivity(): IBaseActivity? = this as? IBaseActivity
