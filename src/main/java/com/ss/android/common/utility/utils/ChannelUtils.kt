package com.ss.android.common.utility.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import com.ss.android.common.utility.context.BaseApplication

/**
 * The build channel ("meta_channel" in the channel properties; "local_test" when none is set)
 * and the checks on it: local test and update builds are the test builds, "monkey" is the
 * automated test channel, every other channel is a production channel.
 */
object ChannelUtils {
    const val LOCAL_TEST = "local_test"
    const val UPDATE = "update"
    const val MONKEY = "monkey"
    private const val OCR_EDIT = "ocr_edit"

    @JvmStatic
    fun getChannel(context: Context): String =
        ChannelProperties.getInstance(context).getString("meta_channel", "").takeIf { !it.isNullOrEmpty() }
            ?: LOCAL_TEST

    @JvmStatic
    fun isLocalTest(context: Context): Boolean = getChannel(context) == LOCAL_TEST

    /** The running app is a local test build. */
    @JvmStatic
    val localTest: Boolean
        get() = isLocalTest(BaseApplication.instance)

    @JvmStatic
    fun isLocalTestOrUpdate(context: Context): Boolean = getChannel(context).let { it == LOCAL_TEST || it == UPDATE }

    @JvmStatic
    fun localTestOrUpdate(context: Context): Boolean = isLocalTestOrUpdate(context)

    /** Start-up tasks skip their trace sections on local test and update builds. */
    @JvmStatic
    fun isTraceDisabled(context: Context): Boolean = isLocalTestOrUpdate(context)

    /** Local test, update and OCR-edit builds show debug output. */
    @JvmStatic
    fun isDebugChannel(context: Context): Boolean =
        getChannel(context).let { it == LOCAL_TEST || it == UPDATE || it == OCR_EDIT }

    @JvmStatic
    fun isMonkeyChannel(context: Context): Boolean = getChannel(context) == MONKEY

    @JvmStatic
    fun isProductionChannel(context: Context): Boolean = !isLocalTestOrUpdate(context) && !isMonkeyChannel(context)

    /** A channel of the app's own test builds, which honour debug overrides. */
    @JvmStatic
    fun isInternalChannel(context: Context): Boolean = !isProductionChannel(context)

    /** The running app is a test build. */
    @JvmStatic
    fun isAppTestMode(): Boolean = isLocalTestOrUpdate(BaseApplication.instance)

    @JvmStatic
    fun getLocalTestOrUpdate(context: Context): Boolean = isLocalTestOrUpdate(context)

    /** The running app is a debuggable build. */
    @JvmStatic
    fun isDebug(): Boolean = isDebuggable(BaseApplication.instance)

    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
