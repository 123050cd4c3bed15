/*
 * Watches binder transactions but acts only on activity starts. When a remote config enables the
 * check for this build channel, each started activity whose class is neither in a fixed exclusion
 * set nor under three package prefixes gets a DataflowMissReporter. The reporter is posted to
 * j_2.d and carries the class name, the intent, its dataflow id extra and, for stack channels, a
 * freshly captured stack. The config is reread on every start, and every other callback is empty.
 */
package app.sandbox.dataflow

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import app.binder2.BinderTransactionMonitor
import com.bytedance.helios.common.utils.j_2
import com.bytedance.helios.network.NetworkComponent
import config.ConfigUtils

object ActivityStartInterceptor : BinderTransactionMonitor.TransactionListener {
    /**
     * Compared to the component class name by exact string equality, so a listed class is skipped
     * only under its full name. Names outside this set are filtered only by the prefix checks in
     * onStartActivity.
     */
    @JvmField
    val excludedActivities: Set<String> =
        setOf(
            "net.openid.appauth.RedirectUriReceiverActivity",
            "com.ss.android.ugc.trill.setting.PushSettingActivity",
            "com.ss.android.sdk.activity.BootstrapActivity",
            "com.ss.android.sdk.activity.LiveDummyActivity",
            "com.bytedance.android.live.kyc.KYCCameraActivity",
            "com.zhiliaoapp.musically.openauthorize.AwemeAuthorizedActivity",
            "com.bytedance.lobby.instagram.InstagramAuthActivity",
            "com.bytedance.ies.safemode.SafeModeActivity",
            "com.bytedance.ies.safemode.SafeModeBlankActivity",
            "com.bytedance.ies.safemode.SmartProtected.fastboot.FastBootBlankActivity",
            "com.bytedance.ies.safemode.SmartProtected.fastboot.FastBootRedirectActivity",
            "com.bytedance.ies.safemode.SmartProtected.fastboot.DownloadApkActivity",
            "com.bytedance.pipo.ocr.view.CardOcrActivity",
            "com.zhihu.matisse.ui.MatisseActivity",
            "com.zhihu.matisse.internal.ui.AlbumPreviewActivity",
            "com.zhihu.matisse.internal.ui.SelectedPreviewActivity",
            "com.ss.android.deviceregister.AActivity",
            "com.facebook.CustomTabMainActivity",
            "com.facebook.CustomTabActivity",
            "com.ss.android.ugc.cut_ui_base.PermissionActivity",
            "com.bytedance.bdinstall.migrate.MigrateDetectorActivity",
            "com.twitter.sdk.android.core.identity.OAuthActivity",
            "com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity",
            "com.linecorp.linesdk.auth.internal.LineAuthenticationCallbackActivity",
            "com.bytedance.hybrid.spark.page.SparkActivity",
        )

    override fun onStartActivity(
        intent: Intent,
        throwable: Throwable,
    ) {
        // Read anew on each start. A null settings, network config or checker config at any step
        // skips reporting.
        val config = NetworkComponent.settings?.networkConfig?.dfidCheckerConfig

        if (config != null && config.enabled && ConfigUtils.checkBuildChannel(config.reportChannels)) {
            // An implicit intent with no component gives an empty name. That name is neither in
            // the set nor matches any prefix, so it is reported with an empty class name.
            val className = intent.component?.className ?: ""
            if (!excludedActivities.contains(className) &&
                !className.startsWith("com.ss.android.ugc.aweme") && !className.startsWith("com.ss.bytedance.ugc") && !className.startsWith("com.ss.bytedance.android.ugc")
            ) {
                // A missing extra yields 0, which the reporter logs as an empty dfid.
                val dataflowId = intent.getIntExtra("pns.sandbox.dataflow_id", 0)
                // Stack capture is gated by its own channel list, so a build can report misses
                // without stacks. When enabled, the stack is captured inside this method.
                val throwable = if (ConfigUtils.checkBuildChannel(config.stackChannels)) Throwable() else null
                // j_2.b() is called before the reporter, a Runnable, is handed to post on j_2.d.
                j_2.b()
                j_2.d.post(DataflowMissReporter(className, intent, dataflowId, throwable))
            }
        }
    }

    /**
     * Only activity starts are checked; this and every later callback ignore their arguments.
     */
    override fun onStartService(
        intent: Intent,
        tx: Throwable,
    ) {}

    override fun onStopService(
        intent: Intent,
        tx: Throwable,
    ) {}

    override fun onSendBroadcast(
        intent: Intent,
        tx: Throwable,
    ) {}

    override fun onUpdate(
        uri: Uri,
        values: ContentValues,
        tx: Throwable,
    ) {}

    override fun onBulkInsert(
        uri: Uri,
        values: Array<ContentValues>,
        tx: Throwable,
    ) {}

    override fun onQuery(
        uri: Uri,
        tx: Throwable,
    ) {}

    override fun onInsert(
        uri: Uri,
        values: ContentValues,
        tx: Throwable,
    ) {}

    override fun onDelete(
        uri: Uri,
        tx: Throwable,
    ) {}

    override fun onBindService(
        intent: Intent,
        tx: Throwable,
    ) {}
}
