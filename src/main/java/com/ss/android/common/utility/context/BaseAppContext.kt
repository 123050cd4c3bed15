/*
 * Builds the app's identity once, at construction: version name and code, update version code,
 * manifest versions and channel. Each is read from application meta-data or package info, with
 * fallbacks. In the main process it mirrors the update version code into a shared key-value repo.
 * PPE, BOE and country code are answered at call time from its own repo, with defaults taken from
 * channel properties. The AB test getters do nothing.
 */
package com.ss.android.common.utility.context

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import appcontext.AbTestSetting
import app.ticket.ntp.ProcessUtils
import com.bytedance.common.utility.StringUtils
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.kv.KevaInitializer
import com.ss.android.common.utility.utils.ChannelProperties
import com.ss.android.common.utility.utils.ChannelUtils

@Suppress("DEPRECATION")
class BaseAppContext(
    mContext: Context,
    mStringAppName: String,
) : AbTestSetting {

    override val context: Context = mContext
    override val aid: Int = 3901
    override val appName: String = "ehi_overseas"
    override val version: String
    override val versionCode: Int

    //渠道名
    override var channel: String = "local_test"
    override val tweakedChannel: String?

    //原来的版本号,更新时可对应
    override val updateVersionCode: Int
    // AndroidManifest.xml的版本号
    override val manifestVersionCode: Int
    // AndroidManifest.xml的文字版本号
    override val manifestVersionName: String

    val kvStore = KevaInitializer.openRepo(KV_REPO_NAME)

    init {
        val packageInfo: PackageInfo? = try {
            context.packageManager?.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }

        val versionNameMeta = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData.get("SS_VERSION_NAME")
        } catch (e: Exception) {
            null
        }
        // Meta-data SS_VERSION_NAME wins over the package version name, and blank entries are
        // skipped: meta "" with package "2.1" gives "2.1", and nothing usable gives "".
        var versionName = listOfNotNull(versionNameMeta as String?, packageInfo?.versionName).firstOrNull { it.isNotBlank() } ?: ""
        if (StringUtils.isEmpty(versionName) && packageInfo != null) {
            versionName = packageInfo.versionName ?: ""
        }
        version = versionName

        val versionCodeMeta = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData.get("SS_VERSION_CODE")
        } catch (e: Exception) {
            null
        }
        val metaVersionCode = versionCodeMeta as Int? ?: -1
        // A meta code of 0, or -1 (the value when the key is absent), falls back to the package
        // versionCode, or to 1 without package info. For example, meta 0 with package code 57
        // gives 57.
        versionCode = if (metaVersionCode == -1 || metaVersionCode == 0) {
            packageInfo?.versionCode ?: 1
        } else {
            metaVersionCode
        }

        val updateVersionCodeMeta = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData.get("UPDATE_VERSION_CODE")
        } catch (e: Exception) {
            null
        }
        updateVersionCode = updateVersionCodeMeta as Int? ?: -1

        // 与本地存储的UPDATE_VERSION_CODE保持一致
        if (ProcessUtils.isMainProcess(context)) {
            val defaultRepo = KevaInitializer.openRepo("default_sp")
            // The store is only written when its value differs, and only in the main process.
            var oldUpdateVersionCode = defaultRepo.keva.getInt("UPDATE_VERSION_CODE", -1)
            if (oldUpdateVersionCode != updateVersionCode) {
                defaultRepo.keva.storeInt("UPDATE_VERSION_CODE", updateVersionCode)
            }
        }

        manifestVersionCode = packageInfo?.versionCode ?: -1
        manifestVersionName = packageInfo?.versionName ?: ""

        // A null or empty meta_channel gives "local_test", and tweakedChannel copies whatever
        // channel ends up as.
        channel = ChannelProperties.getInstance(context).getString("meta_channel", "")
            .takeIf { !it.isNullOrEmpty() }
            ?: "local_test"
        tweakedChannel = channel
    }

    // 是否是BOE
    val isBoe: Boolean
        get() {
            // PPE takes priority, so isBoe is false whenever isPpe() is true. Otherwise a stored
            // KEY_IS_BOE value wins, then the is_boe property parsed with toBoolean (anything but
            // "true", ignoring case, is false), then false.
            return if (isPpe()) {
                false
            } else {
                kvStore.keva.getBoolean(KEY_IS_BOE, if (isBoeValue.isNotEmpty()) isBoeValue.toBoolean() else false)
            }
        }

    // 是否是PPE环境，开发和更新包会自动开启PPE环境
    fun isPpe(): Boolean {
        // Order: a monkey channel forces true; next comes the stored flag, then the is_ppe
        // property, then whether the channel is local test or update.
        if (ChannelUtils.isMonkeyChannel(context)) {
            return true
        }
        return kvStore.keva.getBoolean(
            KEY_IS_PPE, if (isPpeValue.isNotEmpty()) isPpeValue.toBoolean() else ChannelUtils.isLocalTestOrUpdate(context)
        )
    }

    fun getCountryCode(): String {
        // A stored country code wins; the default is the region property, then "us" on local test
        // or update channels, else empty.
        val defValue = if (region.isNotEmpty()) region
        else if (ChannelUtils.isLocalTestOrUpdate(context)) "us"
        else "" // 默认region是空
        return kvStore.keva.getString(KEY_COUNTRY_CODE, defValue) ?: ""
    }

    //初始化的时候获取到的区域
    val region = ChannelProperties.getInstance(context).getString("region", "")
    /**
     * These are initialized after the init block, so isPpe(), isBoe and getCountryCode() see their
     * values only once construction has finished.
     */
    private val isBoeValue = ChannelProperties.getInstance(context).getString("is_boe", "")
    private val isPpeValue = ChannelProperties.getInstance(context).getString("is_ppe", "")

    /**
     * A blank boe_env falls back to a fixed env name only on local test or update channels.
     */
    val boeEnvName = ChannelProperties.getInstance(context).getString("boe_env", "").ifBlank {
        if (ChannelUtils.isLocalTestOrUpdate(context)) "ppe_gm_lesson" else ""
    }

    companion object {

        fun getDeviceId(): String {
            // Gives an empty string when the server device id is null.
            return AppLog.getServerDeviceId() ?: ""
        }

        private const val KV_REPO_NAME = "key_repo_name"
        private const val KEY_IS_PPE = "key_is_ppe"
        private const val KEY_IS_BOE = "is_boe"
        private const val KEY_COUNTRY_CODE = "key_country_code"
    }

    override fun getAbVersion() {}

    override fun getAbGroup() {}

    override fun getAbFeature() {}

    override fun getAbFlag() {}

    override fun getAbClient() {}
}
