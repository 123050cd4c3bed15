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
import com.bytedance.sdk.account.impl.BDAccountDelegate
import com.ss.android.agilelogger.ALog
import com.ss.android.business.account.AccountManager
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.ExtendedActivity
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.service.account.IAccountService
import com.ss.android.service.account.LogoutCallBack
import com.ss.android.service.debug.IDebugService
import com.ss.android.service.login.ILoginService
import com.ss.common.ehiaccount.provider.AccountProvider

import logging.AppLogger
import app.core.base.platform.infra.kv.KvManager
import app.core.base.platform.infra.kv.KvRepo
import app.core.base.platform.infra.util.H5DebugFlags
import app.core.base.platform.infra.util.MetaDataReader
import app.core.base.settings.demo.DemoSettings
import app.core.base.ui.ext.permission.requestPermissionResult
import app.diagnostics.alog.path.LogPathProvider

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
class DebugServiceImpl : IDebugService {

  private val mDebugKv: KvRepo = KvManager.repo(KV_REPO_NAME)

  val version: Int = Build.VERSION.SDK_INT
  /**
   * Only whether this file exists matters, and isNewUser checks exactly that. From API 30 (R) on
   * it goes in the public Downloads directory; earlier versions use the external storage root.
   */
  private val DEBUG_NEW_USER_PATH: String = if (version >= Build.VERSION_CODES.R) {
    // android11及以后的版本使用公共下载目录
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .toString() + "/math_new_user_debug"
  } else {
    // android11以前的版本使用sdcard直接访问就ok
    Environment.getExternalStorageDirectory().toString() + "/math_new_user_debug"
  }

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

  private fun xDebuggerSp(): SharedPreferences {
    return BaseApplication.instance
      .getSharedPreferences("stark_debug_settings", Context.MODE_PRIVATE)
  }

  /**
   * The flag is cleared before the ids are, so the reset runs once per environment switch. A fresh
   * random UUID is passed as the key on every run.
   */
  override fun cleanDidIfEnvChanged() {
    val needCleanDid = mDebugKv.get("need_clean_did", false)
    if (needCleanDid) {
      mDebugKv.put("need_clean_did", false)
      val notRegisterDid = UUID.randomUUID().toString()
      DeviceRegisterManager.clearDeviceIdsForKey(
        BaseApplication.instance,
        notRegisterDid
      )
    }
  }

  override fun getCountryCode(): String {
    val env = BaseApplication.instance.appEnvironment
    return env.countryCode()
  }

  override fun getDebugDDLReminderBubble(): Boolean {
    return mDebugKv.get(KV_KEY_DEBUG_DDL_REMINDER_BUBBLE, false)
  }

  override fun getDebugDDLReminderPopup(): Boolean {
    return mDebugKv.get(KV_KEY_DEBUG_DDL_REMINDER_POPUP, false)
  }

  override fun getDebugPrivacyDialog(): Boolean {
    return mDebugKv.get(KV_KEY_DEBUG_PRIVACY_DIALOG, false)
  }

  override fun getDebugShowCourse(): Boolean {
    return mDebugKv.get(KV_KEY_DEBUG_SHOW_COURSE, false)
  }

  override fun getDebugShowPointsCommunity(): Boolean {
    return mDebugKv.get(KV_KEY_DEBUG_SHOW_COMMUNITY, false)
  }

  override fun getEnvHeader(): String {
    val env = BaseApplication.instance.appEnvironment
    // A missing or null value falls back to the environment's default name, and then to an empty
    // string.
    return env.envKv.get("key_env_value", env.defaultEnvName) ?: ""
  }

  override fun getLanguageTag(): String {
    // Returns an empty string when no tag has been stored.
    return mDebugKv.get(KV_KEY_LANGUAGE_TAG, null) ?: ""
  }

  override fun getLastAlgorithmResult(): String? {
    return mDebugKv.get(KV_LAST_ALGORYTHM_RESULT, null)
  }

  override fun getQuestionId(): String {
    return mDebugKv.get(KV_QUESTIONID, "") ?: ""
  }

  override fun getRecentLog(): String {
    // The window is in seconds and covers the last two minutes. For example, now = 1000 gives
    // 880..1000. Files listed but already gone are skipped, and if no file matches the result is
    // an empty string.
    val now = System.currentTimeMillis() / 1000
    val tsStart = now - 120
    val tsEnd = now
    val logDir = LogPathProvider.get(BaseApplication.instance)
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
    // The host follows the BOE state of appEnvironment, not the is_boe value stored in mDebugKv.
    return (if (this.isBoeEnabled()) "http://test-server.example" else "https://prod-server.example")
  }

  override fun getWebInjectUrl(): String {
    return mDebugKv.get(KV_TEST_WEB_URL, "") ?: ""
  }

  override fun getXDebugger(): Boolean {
    return xDebuggerSp().getBoolean("debug.stark.enable", false)
  }

  override fun h5DebugEnable(): Boolean {
    val context: Context = BaseApplication.instance
    // The channel is read only on the first call and the result is cached in H5DebugFlags, so
    // later calls return the same value for the life of the process.
    if (!H5DebugFlags.initialized) {
      val channel = MetaDataReader.of(context).get("meta_channel")
      H5DebugFlags.enabled = "local_test" == channel ||
        "update" == channel ||
        "ocr_edit" == channel
      H5DebugFlags.initialized = true
    }
    return H5DebugFlags.enabled
  }

  override fun isBoeEnabled(): Boolean {
    val env = BaseApplication.instance.appEnvironment
    return env.isBoe
  }

  override fun isGeckoDebug(): Boolean {
    return mDebugKv.get(KV_GECKO_ENABLE, false)
  }

  override fun isMockOn(): Boolean {
    return mDebugKv.get(KV_DEBUG_MOCK, false)
  }

  override fun isNewUser(): Boolean {
    return File(DEBUG_NEW_USER_PATH).exists()
  }

  override fun isPpeEnabled(): Boolean {
    val env = BaseApplication.instance.appEnvironment
    return env.isPpe
  }

  /**
   * An existing marker file counts as success without asking for permission. The fail toast is
   * shown here, but the success toast is not.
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
    // The one-second pause gives the toast time to appear before clearApplicationUserData wipes
    // app data and ends the process. The marker file lives in external storage, outside app data,
    // so it survives the wipe.
    delay(1000)
    val activityManager = BaseApplication.instance
      .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    activityManager.clearApplicationUserData()
  }

  override fun setCountryCode(code: String) {
    mDebugKv.put(KV_KEY_COUNTRY_CODE, code)
  }

  override fun setDebugDDLReminderBubble(value: Boolean) {
    mDebugKv.put(KV_KEY_DEBUG_DDL_REMINDER_BUBBLE, value)
  }

  override fun setDebugDDLReminderPopup(value: Boolean) {
    mDebugKv.put(KV_KEY_DEBUG_DDL_REMINDER_POPUP, value)
  }

  override fun setDebugPrivacyDialog(value: Boolean) {
    mDebugKv.put(KV_KEY_DEBUG_PRIVACY_DIALOG, value)
  }

  override fun setDebugShowCourse(value: Boolean) {
    mDebugKv.put(KV_KEY_DEBUG_SHOW_COURSE, value)
  }

  override fun setDebugShowPointsCommunity(value: Boolean) {
    mDebugKv.put(KV_KEY_DEBUG_SHOW_COMMUNITY, value)
  }

  override fun setEnvHeader(envName: String) {
    mDebugKv.put("key_env_value", envName)
  }

  override fun setGeckoDebug(value: Boolean) {
    mDebugKv.put(KV_GECKO_ENABLE, value)
    val sp = BaseApplication.instance
      .getSharedPreferences("sp_gecko", Context.MODE_PRIVATE)
    // Every entry in sp_gecko is cleared, whichever way the flag was switched.
    sp.edit().clear().apply()
  }

  override fun setLanguageTag(tag: String) {
    mDebugKv.put(KV_KEY_LANGUAGE_TAG, tag)
  }

  override fun setMockOn(value: Boolean) {
    mDebugKv.put(KV_DEBUG_MOCK, value)
  }

  override fun setQuestionId(id: String) {
    mDebugKv.put(KV_QUESTIONID, id)
  }

  override fun setWebInjectUrl(webUrl: String) {
    mDebugKv.put(KV_TEST_WEB_URL, webUrl)
  }

  override fun setXDebugger(value: Boolean) {
    // All three keys always get the same value. The process is then restarted.
    val edit = xDebuggerSp().edit()
    edit.putBoolean("debug.stark.enable", value)
    edit.putBoolean("debug.stark.enable_fv", value)
    edit.putBoolean("debug.stark.enable_service", value)
    edit.apply()
    reboot()
  }

  override fun switchBoe(isBoe: Boolean) {
    CoroutineScope(Dispatchers.Main).launch {
      val did = TeaAgent.getServerDeviceId()
      // without a device id and a logged-in user, switch directly
      if (did.isEmpty()) {
        val account = AccountProvider.getUserInfo()
        val userId = account?.userId
        if (userId == null || userId == 0L) {
          // BOE and PPE are kept mutually exclusive: turning one on always writes the other as
          // false.
          mDebugKv.put("is_boe", isBoe)
          mDebugKv.put("key_is_ppe", false)
          reboot()
          return@launch
        }
      }
      AccountManager.logout2(object : LogoutCallBack {
        override fun onError(errorMsg: String) {
          Toast.makeText(
              BaseApplication.instance, "登出账号失败", Toast.LENGTH_LONG
            )
            .show()
        }

        override fun onSuccess() {
          MainScope().launch {
            mDebugKv.put("is_boe", isBoe)
            mDebugKv.put("key_is_ppe", false)
            // 清除所有登陆记录
            val loginService = ClaymoreServiceLoader.loadFirst(ILoginService::class.java)
            loginService.cleanLoginInfo()
            // The next start sees this flag in cleanDidIfEnvChanged and clears the stored device
            // ids for the new environment.
            mDebugKv.put("need_clean_did", true)
            val accountDelegate = BDAccountDelegate.instance(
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
    // The marker file is only created or deleted, and storage permission only requested, when its
    // presence differs from isNewUser. Otherwise msg stays true and the success toast is still
    // shown. Whenever a change is needed, activity must be a non-null ExtendedActivity, or the
    // cast throws.
    if (f.exists() != isNewUser) {
      val permissionRe = requestPermissionResult(
        activity as ExtendedActivity,
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        0
      )
      if (permissionRe.granted) {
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

  override fun switchPPE(isPPE: Boolean) {
    CoroutineScope(Dispatchers.Main).launch {
      val account = ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
      account.logout(object : LogoutCallBack {
        override fun onError(errorMsg: String) {
        }

        override fun onSuccess() {
          MainScope().launch {
            // A logout error reaches the empty onError, so neither flag changes and no message is
            // shown.
            mDebugKv.put("key_is_ppe", isPPE)
            mDebugKv.put("is_boe", false)
            // 清除所有登陆记录
            val loginService = ClaymoreServiceLoader.loadFirst(ILoginService::class.java)
            loginService.cleanLoginInfo()
            mDebugKv.put("need_clean_did", true)
            val accountDelegate = BDAccountDelegate.instance(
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

  override suspend fun switchNewUserMode(isNewUser: Boolean, activity: Activity): Boolean {
    return switchNewUserMode(isNewUser, activity, withSuccessToast = true, withFailToast = true)
  }

  companion object {
    private const val KV_REPO_NAME = "key_repo_name"
    private const val KV_GECKO_ENABLE = "KEY_GECKO_ENABLE"
    private const val KV_DEBUG_MOCK = "KEY_DEBUG_MOCK"
    private const val KV_TEST_WEB_URL = "KEY_WEB_URL"
    private const val KV_QUESTIONID = "KEY_QUESTION_ID"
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
