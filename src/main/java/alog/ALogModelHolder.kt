package alog

import com.dallaren.android.log.ALogModel

/** The log limits the ALog report uses, made on first use. */
object ALogModelHolder {
    var model: ALogModel? = null
}
