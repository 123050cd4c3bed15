package app.common

import com.ss.android.common.utility.extension.toFlag

/** The "need_all_send_once" extra's text for [value] ("1" or "0"). */
fun sendOnceFlag(value: Boolean): String = value.toFlag()
