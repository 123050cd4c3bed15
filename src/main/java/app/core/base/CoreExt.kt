package app.core.base

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.servicelocator.ServiceLocator
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.service.account.IAccountService
import ui.click.setOnClickBlock

/*
 * The resource, click and account helpers of the common code, under the names the pages call.
 */

fun resColor(@ColorRes resId: Int): Int = getColor(resId)

fun resString(@StringRes resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)

/** A click listener that ignores repeated taps. */
fun View.clickFlow(block: (View) -> Unit) = setOnClickBlock(block)

/** The signed-in account's odin id. */
fun fetchOdinId(): String? =
    ServiceLocator.loadFirst(IAccountService::class.java, "com/ss/android/service/account/IAccountService").odinId
