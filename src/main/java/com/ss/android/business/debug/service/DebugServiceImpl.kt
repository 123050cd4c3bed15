/*
 * Implements the debug service, delegating every member it does not override to DebugServiceNoop
 * through Kotlin class delegation. Most switches live in one HSharedPreferences repository and are
 * read on each access, so a write is seen by the next reader; xDebugger uses a separate
 * stark_debug_settings preference file. Environment switches run in a fixed order: log out, write
 * the flags, clear login state, set need_clean_did, then kill the process. cleanDidIfEnvChanged
 * consumes that mark on a later run. New-user mode is a marker file on external storage, and the
 * file's existence alone is the flag.
 */
package com.ss.android.business.debug.service

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.widget.Toast

import androidx.annotation.Keep

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.ExtendedActivity
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.utils.ChannelProperties
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.common.utility.utils.requestPermissionsSuspend
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.service.account.IAccountService
import com.ss.android.service.account.LogoutCallback
import com.ss.android.service.debug.DebugServiceNoop
import com.ss.android.service.debug.IDebugService
import com.ss.android.service.login.ILoginService
import com.ss.common.ehiaccount.provider.AccountProvider

import logging.AppLogger
import app.core.base.platform.infra.util.H5DebugFlags
import app.core.base.settings.demo.DemoSettings
import logging.LogPaths

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
class DebugServiceImpl : IDebugService by DebugServiceNoop() {

  /**
   * Backing store for the flags: the companion keys plus the literal keys need_clean_did, is_boe,
   * key_is_ppe and key_env_value written elsewhere in this class.
   */
  private val mDebugKv = HSharedPreferences(KV_REPO_NAME)

  val version: Int = Build.VERSION.SDK_INT
  /**
   * Resolved once when the instance is built. Both branches end in the same file name and differ
   * only in the parent directory, so isNewUser and switchNewUserMode always agree on one path.
   */
  private val DEBUG_NEW_USER_PATH: String = if (version >= Build.VERSION_CODES.R) {
    // android11及以后的版本使用公共下载目录
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .toString() + "/math_new_user_debug"
  } else {
    // android11以前的版本使用sdcard直接访问就ok
    Environment.getExternalStorageDirectory().toString() + "/math_new_user_debug"
  }

  /**
   * One of four toast helpers. switchNewUserMode picks among them by the pair (isNewUser,
   * success).
   */
  private fun quitUserModeFail() {
    Toast.makeText(
      BaseApplication.instance, "删除新用户模式失败!需要手动删除测试文件sdcard/math_new_user_debug",
      Toast.LENGTH_LONG
    ).show()
  }

  private fun quitUserModeSuccess() {
    Toast.makeText(
      BaseApplication.instance, "删除新用户模式成功!", Toast.LENGTH_LONG
    ).show()
  }

  /**
   * Kills the app's own process, so callers make every flag write before calling this; nothing
   * after the kill runs.
   */
  private fun reboot() {
    // kill the process after 2 seconds
    MainThreadHandler.postAtTime(BaseApplication.instance, 2000L) {
      android.os.Process.killProcess(android.os.Process.myPid())
    }
  }

  private fun toNewUserModeFail() {
    Toast.makeText(
      BaseApplication.instance,
      "新用户模式失败!需要手动执行push测试文件sdcard/math_new_user_debug", Toast.LENGTH_LONG
    ).show()
  }

  private fun toNewUserModeSuccess() {
    Toast.makeText(
      BaseApplication.instance, "新用户模式成功，清除数据或重新安装应用后生效",
      Toast.LENGTH_LONG
    ).show()
  }

  /**
   * Fetched on each call rather than cached. It is a different file from mDebugKv, so its keys
   * never mix with the flags above.
   */
  private fun xDebuggerSp(): SharedPreferences {
    return BaseApplication.instance
      .getSharedPreferences("stark_debug_settings", Context.MODE_PRIVATE)
  }

  /**
   * One-shot consumer of the mark set by switchBoe and switchPPE. The flag is reset before the ids
   * are cleared, so one mark triggers one clear. A fresh random UUID is passed as the key on each
   * run.
   */
  override fun cleanDidIfEnvChanged() {
    val needCleanDid = mDebugKv.get(false, "need_clean_did")
    if (needCleanDid) {
      mDebugKv.put(false, "need_clean_did")
      val notRegisterDid = UUID.randomUUID().toString()
      DeviceRegisterManager.clearDeviceIdsForKey(
        BaseApplication.instance,
        notRegisterDid
      )
    }
  }

  override fun getDebugCountryCode(): String {
    val env = BaseApplication.instance.getAppInfo()
    return env.getCountryCode()
  }

  override var debugDDLReminderBubble: Boolean
    get() {
      return mDebugKv.get(false, KV_KEY_DEBUG_DDL_REMINDER_BUBBLE)
    }
    set(value) {
      mDebugKv.put(value, KV_KEY_DEBUG_DDL_REMINDER_BUBBLE)
    }

  override var debugDDLReminderPopup: Boolean
    get() {
      return mDebugKv.get(false, KV_KEY_DEBUG_DDL_REMINDER_POPUP)
    }
    set(value) {
      mDebugKv.put(value, KV_KEY_DEBUG_DDL_REMINDER_POPUP)
    }

  override var debugShowPointsCommunity: Boolean
    get() {
      return mDebugKv.get(false, KV_KEY_DEBUG_SHOW_COMMUNITY)
    }
    set(value) {
      mDebugKv.put(value, KV_KEY_DEBUG_SHOW_COMMUNITY)
    }

  override var languageTag: String
    get() {
      // A missing key yields null from the store, which is turned into "", so callers never see
      // null.
      return mDebugKv.get<String?>(null, KV_KEY_LANGUAGE_TAG) ?: ""
    }
    set(tag) {
      mDebugKv.put(tag, KV_KEY_LANGUAGE_TAG)
    }

  override val lastAlgorithmResult: String?
    get() = mDebugKv.get<String?>(null, KV_LAST_ALGORYTHM_RESULT)

  override var questionId: String
    get() {
      // The store may still return null despite the "" default, so the elvis keeps the result
      // non-null.
      return mDebugKv.get("", KV_QUESTIONID) ?: ""
    }
    set(id) {
      mDebugKv.put(id, KV_QUESTIONID)
    }

  /**
   * Builds a 120-second window in epoch seconds. For example, now=1000 gives tsStart=880 and
   * tsEnd=1000. It then concatenates the full text of each listed file that still exists, in the
   * order ALog returns them. With no files the result is "".
   */
  override fun getRecentLog(): String {
    val now = System.currentTimeMillis() / 1000
    val tsStart = now - 120
    val tsEnd = now
    val logDir = LogPaths.getLogDir(BaseApplication.instance).path
    val alogFiles = ALog.getALogFiles(logDir, null, tsStart, tsEnd)
    val builder = StringBuilder()
    for (file in alogFiles) {
      val alog = File(file)
      if (alog.exists()) {
        builder.append(alog.readText())
      }
    }
    return builder.toString()
  }

  override fun getServerHost(): String {
    // The host follows isBoeEnabled, which reads the app info rather than the is_boe key in
    // mDebugKv.
    return (if (this.isBoeEnabled()) "http://test-server.example" else "https://prod-server.example")
  }

  override var webInjectUrl: String
    get() {
      return mDebugKv.get("", KV_TEST_WEB_URL) ?: ""
    }
    set(webUrl) {
      mDebugKv.put(webUrl, KV_TEST_WEB_URL)
    }

  /**
   * Computed once and cached in H5DebugFlags, so a later channel change has no effect while
   * initialized stays true. For example, meta_channel "update" gives true, while an absent channel
   * falls back to "" and gives false.
   */
  override fun h5DebugEnable(): Boolean {
    val context: Context = BaseApplication.instance
    if (!H5DebugFlags.initialized) {
      val channel = ChannelProperties.getInstance(context).getString("meta_channel", "")
      H5DebugFlags.enabled = "local_test" == channel ||
        "update" == channel ||
        "ocr_edit" == channel
      H5DebugFlags.initialized = true
    }
    return H5DebugFlags.enabled
  }

  override fun isBoeEnabled(): Boolean {
    val env = BaseApplication.instance.getAppInfo()
    return env.isBoe
  }

  override fun isGeckoDebug(): Boolean {
    return mDebugKv.get(false, KV_GECKO_ENABLE)
  }

  /**
   * Only existence matters: the file's contents are never read.
   */
  override fun isNewUser(): Boolean {
    return File(DEBUG_NEW_USER_PATH).exists()
  }

  override fun isPpeEnabled(): Boolean {
    val env = BaseApplication.instance.getAppInfo()
    return env.isPpe()
  }

  /**
   * If the marker already exists, the switch is skipped. Otherwise the marker is created with the
   * success toast off and the failure toast on, so a failure shows both the helper's toast and the
   * one below. On success it waits one second so the toast can appear, then
   * clearApplicationUserData wipes the app's data.
   */
  override suspend fun resetNewUserImmediately(activity: Activity) {
    val toastDebug = false
    val toastRelease = true
    val msg = if (isNewUser()) true else switchNewUserMode(true, activity, toastDebug, toastRelease)

    // 重置为新用户失败
    if (!msg) {
      Toast.makeText(activity, "重置为新用户失败", Toast.LENGTH_LONG).show()
      return
    }
    Toast.makeText(activity, "已生效，请重新打开应用", Toast.LENGTH_LONG).show()
    delay(1000)
    val activityManager = BaseApplication.instance
      .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    activityManager.clearApplicationUserData()
  }

  override fun setCountryCode(code: String) {
    mDebugKv.put(code, KV_KEY_COUNTRY_CODE)
  }

  override var debugPrivacyDialog: Boolean
    get() {
      return mDebugKv.get(false, KV_KEY_DEBUG_PRIVACY_DIALOG)
    }
    set(value) {
      mDebugKv.put(value, KV_KEY_DEBUG_PRIVACY_DIALOG)
    }

  override var debugShowCourse: Boolean
    get() {
      return mDebugKv.get(false, KV_KEY_DEBUG_SHOW_COURSE)
    }
    set(value) {
      mDebugKv.put(value, KV_KEY_DEBUG_SHOW_COURSE)
    }

  override var envHeader: String
    get() {
      val env = BaseApplication.instance.getAppInfo()
      // Reads key_env_value from the app info's keva store and defaults to boeEnvName. A null
      // result becomes "".
      return env.kvStore.keva.getString("key_env_value", env.boeEnvName) ?: ""
    }
    set(value) {
      mDebugKv.put(value, "key_env_value")
    }

  /**
   * Stores the flag, then empties the whole sp_gecko file; apply() writes that clear
   * asynchronously.
   */
  override fun setGeckoDebug(value: Boolean) {
    mDebugKv.put(value, KV_GECKO_ENABLE)
    val sp = BaseApplication.instance
      .getSharedPreferences("sp_gecko", Context.MODE_PRIVATE)
    sp.edit().clear().apply()
  }

  override var isMockOn: Boolean
    get() = mDebugKv.get(false, KV_DEBUG_MOCK)
    set(value) {
      mDebugKv.put(value, KV_DEBUG_MOCK)
    }

  /**
   * The getter reads only debug.stark.enable, but the setter writes the same value to all three
   * keys and then restarts the process.
   */
  override var xDebugger: Boolean
    get() {
      return xDebuggerSp().getBoolean("debug.stark.enable", false)
    }
    set(value) {
      val edit = xDebuggerSp().edit()
      edit.putBoolean("debug.stark.enable", value)
      edit.putBoolean("debug.stark.enable_fv", value)
      edit.putBoolean("debug.stark.enable_service", value)
      edit.apply()
      reboot()
    }

  /**
   * is_boe and key_is_ppe are written as a pair so that at most one is true. The shortcut without
   * logout is taken only when the server device id is empty and the user id is null or 0. An empty
   * id with a real user falls through to logout.
   */
  override fun switchBoe(isBoe: Boolean) {
    CoroutineScope(Dispatchers.Main).launch {
      val did = TeaAgent.getServerDeviceId()
      // without a device id and a logged-in user, switch directly
      if (did.isEmpty()) {
        val account = AccountProvider.userInfo
        val userId = account?.userId
        if (userId == null || userId == 0L) {
          mDebugKv.put(isBoe, "is_boe")
          mDebugKv.put(false, "key_is_ppe")
          reboot()
          return@launch
        }
      }
      ClaymoreServiceLoader.loadFirst(IAccountService::class.java).logout(object : LogoutCallback {
        // A failed logout only shows a toast; no flag is changed and no restart happens.
        override fun onError(errorMessage: String) {
          Toast.makeText(
              BaseApplication.instance, "登出账号失败", Toast.LENGTH_LONG
            )
            .show()
        }

        override fun onSuccess() {
          // The writes run in a new main-dispatched coroutine. need_clean_did is set here so that
          // cleanDidIfEnvChanged clears the device ids on the next run. The login flags are
          // cleared before reboot because the kill ends the process.
          MainScope().launch {
            mDebugKv.put(isBoe, "is_boe")
            mDebugKv.put(false, "key_is_ppe")
            // 清除所有登陆记录
            val loginService = ClaymoreServiceLoader.loadFirst(ILoginService::class.java)
            loginService.cleanLoginInfo()
            mDebugKv.put(true, "need_clean_did")
            val accountDelegate = BDAccountDelegateInner.instance(
              BaseApplication.instance
            )
            accountDelegate.setLogin(false)
            DemoSettings.setLoginFlag(false)
            DemoSettings.isResetFlag = true
            reboot()
          }
        }
      })
    }
  }

  /**
   * The file is touched only when its state differs from the request. For example, isNewUser=true
   * with the file present skips the permission request and returns true with the success toast. A
   * denied permission returns false. Otherwise the result of createNewFile or delete is returned.
   */
  suspend fun switchNewUserMode(
    isNewUser: Boolean,
    activity: Activity?,
    withSuccessToast: Boolean = true,
    withFailToast: Boolean = true
  ): Boolean {
    //创建新用户模式中的文件
    val f = File(DEBUG_NEW_USER_PATH)
    AppLogger.d("NATIVE_CHAT", "debugNewUser path: $DEBUG_NEW_USER_PATH")
    var msg = true
    if (f.exists() != isNewUser) {
      val permissionRe = requestPermissionsSuspend(
        activity as ExtendedActivity,
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        0,
        true
      )
      if (permissionRe.isGranted) {
        msg = if (isNewUser) {
          f.createNewFile()
        } else {
          f.delete()
        }
      } else {
        msg = false
      }
    }
    if (msg) {
      if (withSuccessToast) {
        if (isNewUser) {
          toNewUserModeSuccess()
        } else {
          quitUserModeSuccess()
        }
      }
    } else {
      if (withFailToast) {
        if (isNewUser) {
          toNewUserModeFail()
        } else {
          quitUserModeFail()
        }
      }
    }
    return msg
  }

  /**
   * Follows the same sequence as switchBoe's logout path with the flags reversed, but has no
   * shortcut without logout. onError is empty, so a failed logout silently leaves everything
   * unchanged.
   */
  override fun switchPPE(isPPE: Boolean) {
    CoroutineScope(Dispatchers.Main).launch {
      val account = ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
      account.logout(object : LogoutCallback {
        override fun onError(errorMessage: String) {
        }

        override fun onSuccess() {
          MainScope().launch {
            mDebugKv.put(isPPE, "key_is_ppe")
            mDebugKv.put(false, "is_boe")
            // 清除所有登陆记录
            val loginService = ClaymoreServiceLoader.loadFirst(ILoginService::class.java)
            loginService.cleanLoginInfo()
            mDebugKv.put(true, "need_clean_did")
            val accountDelegate = BDAccountDelegateInner.instance(
              BaseApplication.instance
            )
            accountDelegate.setLogin(false)
            DemoSettings.setLoginFlag(false)
            DemoSettings.isResetFlag = true
            reboot()
          }
        }
      })
    }
  }

  /**
   * Interface entry point: forwards with both toasts enabled.
   */
  override suspend fun switchNewUserMode(isNewUser: Boolean, activity: Activity): Boolean {
    return switchNewUserMode(isNewUser, activity, withSuccessToast = true, withFailToast = true)
  }

  companion object {
    /**
     * This value names the repository that mDebugKv opens; it is not a key inside it.
     */
    private const val KV_REPO_NAME = "key_repo_name"
    private const val KV_GECKO_ENABLE = "KEY_GECKO_ENABLE"
    private const val KV_DEBUG_MOCK = "KEY_DEBUG_MOCK"
    private const val KV_TEST_WEB_URL = "KEY_WEB_URL"
    private const val KV_QUESTIONID = "KEY_QUESTION_ID"
    /**
     * Written only by setCountryCode. getDebugCountryCode reads from the app info instead.
     */
    private const val KV_KEY_COUNTRY_CODE = "key_country_code"
    private const val KV_KEY_LANGUAGE_TAG = "key_language_tag"
    private const val KV_KEY_DEBUG_DDL_REMINDER_BUBBLE = "key_debug_ddl_reminder_bubble"
    private const val KV_KEY_DEBUG_DDL_REMINDER_POPUP = "key_debug_ddl_reminder_popup"
    private const val KV_KEY_DEBUG_PRIVACY_DIALOG = "key_debug_privacy_dialog"
    private const val KV_KEY_DEBUG_SHOW_COURSE = "key_debug_show_course"
    private const val KV_KEY_DEBUG_SHOW_COMMUNITY = "key_debug_show_community"
    private const val KV_LAST_ALGORYTHM_RESULT = "key_last_algorithm_result"
  }
}
