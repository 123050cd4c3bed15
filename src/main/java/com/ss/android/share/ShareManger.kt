/*
 * Builds and shows share panels on the top activity, reacts to clicks inside them, and saves or
 * hands off shared images and text files. createSharePanel, createImageSharePanel and
 * createChannelSharePanel each fill a ShareContent and call initShareSdk, which gives the SDK its
 * controller settings and its fixed panel lists only once. They then pass a PanelContent to
 * ShareSdk.showPanel. Every panel carries a ShareOnPanelActionCallback, which rewrites the content
 * for each channel, logs events, and on image panels may start saveImageToAlum. The object keeps
 * mutable, process-wide state (title type, scene, panel config, panel title, image loader,
 * isSharing) that the create calls overwrite. The callback reads shareScene at click time, so the
 * most recent call's scene applies to any panel still open.
 */
package com.ss.android.share

import app.lifecycle3.ActivityStackManager
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.LogParams
import com.welsato.common.track.EventConstants
import com.welsato.h.invitation.proto.PB_Invitation
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.ExtendedActivity
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.utils.requestPermissionsSuspend
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.share.base.api.entity.ShareContent
import com.ss.android.share.base.api.entity.ShareContentType
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.api.panel.ShareChannelType
import com.ss.android.share.base.impl.manager.ShareSdkManager
import com.ss.android.share.base.impl.network.model.PanelInfo
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import com.ss.android.ui_standard.dialog.AlbumPermissionDeniedDialog
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.track.TrackEventsKt
import app.share2.MediaUtils
import app.share2.ShareHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import preimage.PreImage
import app.settings.SettingsManager
import share.panel.SharePanelCallback
import share.panel.SharePanelListener
import shareconfig.ShareAppConfig
import share.ShareController
import share.config.ActivityProvider
import sharepanel.ChannelPanel
import app.share.report.ShareResult
import sharesdk.ShareSdk
import sharestorage.SharePrefsManager
import app.toast.ToastManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 分享管理类
 *
 * 提供分享功能的核心管理服务：
 * - 分享面板创建和显示
 * - 图片分享处理
 * - 文本分享处理
 * - 应用安装状态检查
 * - 保存图片到相册
 * - 分享事件跟踪和统计
 */
object ShareManger {

    /**
     * 分享标题类型枚举
     *
     * 用于分享面板标题类型
     */
    enum class ShareTitleType {
        /**
         * Each constant must also appear in getItemType's when, which has no else branch, so
         * adding a constant without a mapping fails to compile.
         */
        none, nomal,  invite_earn_verify, invite_ticket, team_group_invite, team_tickets_unenough, invite_ticket_new, tutor_tab, image;

        /**
         * 获取分享项类型
         */
        fun getItemType(): String {
            // Maps the title type to the item_type value that ShareOnPanelActionCallback puts on
            // popup_show and popup_click events and on saved-image reports. For example, image
            // gives share_popup and tutor_tab gives invite_popup.
            return when (this) {
                none,  nomal, image -> "share_popup"
                invite_earn_verify, invite_ticket, team_group_invite, team_tickets_unenough, invite_ticket_new, tutor_tab -> "invite_popup"
            }
        }
    }

    /**
     * 分享标题类型
     */
    var shareTitleType: ShareTitleType = ShareTitleType.nomal
    
    /**
     * 分享场景
     */
    var shareScene: ShareScene = ShareScene.Normal
    
    /**
     * 自定义面板配置
     */
    var customPanelConfig: CustomPanelConfig = CustomPanelConfig()

    /**
     * 分享面板标题
     */
    var sharePanelTitle: String? = null
    
    /**
     * 自定义面板配置
     */
    data class CustomPanelConfig(
        val thirdAppMaxCount: Int = 2,// 第三方app的进行截断的数量
        val enableSaveImage: Boolean = false,
        val enableCopyText: Boolean = false,
        val enableCopyLink: Boolean = true,
    )

    /** A share's progress as the chat pages follow it: the panel shows, the link loads, it ends. */
    interface ShareCallBack {
        fun dismiss()
        fun fail()
        fun onShow()
        fun onLinkLoad(link: String?)
        fun success()
    }

    /**
     * 分享结果回调接口
     */
    interface ShareActionListener {
        /**
         * onShareStart runs from onPanelShow. onShareClosed receives the last clicked channel from
         * setDismissable, or null if nothing was clicked.
         */
        fun onShareStart()
        fun onShareClosed(data:String?)
        /**
         * Called only from the event callback set in createSharePanel, and only for a result code
         * of 10000.
         */
        fun onShareSuccess()
        /**
         * Has an empty default, so implementers override it only if they react to the copy-text
         * item.
         */
        fun onCopyTextClicked() {}
        /**
         * Called when the image-share item is clicked on a panel whose title type is not image;
         * image panels save the bitmap instead.
         */
        fun onImageShare()
    }

    /**
     * 分享场景
     */
    enum class ShareScene {
        /**
         * interceptPanelClick reads the object-wide shareScene, not a per-panel copy.
         * PlusInviteShare changes how Facebook titles and copied links are built and stops
         * WhatsApp from merging the text into the title.
         */
        Normal,
        PlusInviteShare
    }

    /**
     * 分享成员邀请周期数据
     */
    var inviteCycleSummary: PB_Invitation.GetInviteCycleSummaryResp? = null

    /**
     * 分享面板是否正在展示
     */
    @Volatile
    var isSharing: Boolean = false

    /**
     * 应用名称包名映射
     */
    val appPackages = mapOf(
        AppName.Whatsapp.name to "com.whatsapp",
        AppName.Telegram.name to "org.telegram.messenger",
        AppName.Discord.name to "com.discord",
        AppName.Instagram.name to "com.instagram.android",
        AppName.Snapchat.name to "com.snapchat.android",
        AppName.Facebook.name to "com.facebook.katana"
    )

    /**
     * The keys mix ShareChannelType and SharePanelChannelType values. Each AppName value here also
     * has a package name in appPackages.
     */
    val channelAppNames = mapOf(
        ShareChannelType.WHATSAPP to AppName.Whatsapp,
        ShareChannelType.INSTAGRAM to AppName.Instagram,
        ShareChannelType.SNAPCHAT to AppName.Snapchat,
        ShareChannelType.TELEGRAM to AppName.Telegram,
        ShareChannelType.FACEBOOK to AppName.Facebook,
        SharePanelChannelType.Discord to AppName.Discord,
    )

    /**
     * isAppInstalled looks up packages by these constants' name strings, so renaming a constant
     * must be matched in appPackages.
     */
    enum class AppName {
        Whatsapp, Telegram, Discord, Instagram, Snapchat, Facebook;
    }

    /**
     * 图片加载器
     */
    var imageLoader: ShareImageLoader? = null


    /**
     * 图片加载器接口
     */
    interface ShareImageLoader {
        /**
         * createImageSharePanel replaces the object's imageLoader with its own argument on every
         * call, null included.
         */
        fun loadImage(imageView: SimpleDraweeView, preImage: PreImage)
    }

    /**
     * Evaluated once, on first access from initShareSdk. The lazy value is the builder's config
     * object, not the Builder itself, filled with seven handler and config instances.
     */
    val builder: ShareAppConfig by lazy {
        val builder = ShareAppConfig.Builder()
        with(builder.config) {
            appConfig = ShareAppConfigImpl()
            networkClient = CompressedNetworkClient()
            cardTypeResolver = CardTypeResolver()
            extraConfig = ShareExtraConfig()
            uiConfig = ShareUiConfig()
            actionHandler = ActionHandler()
            secondaryActionHandler = SecondaryActionHandler()
        }
        builder.config
    }

    /**
     * 初始化分享SDK
     *
     * @param application 应用实例
     */
    fun initShareSdk(application: BaseApplication) {
        // Reading builder here forces the lazy config to be created before the SDK manager is
        // touched.
        val config = builder
        val manager = ShareSdkManager.InstanceHolder.INSTANCE
        // This guard makes the repeated calls from each create method cheap: only the first call
        // in the process configures anything.
        if (manager.initialized) return

        // The flag is set before any setup work, so a call that arrives while setup is under way
        // also returns early.
        manager.initialized = true
        // An existing context is kept; the application context is filled in only when none is set.
        if (manager.context == null) {
            manager.context = application.applicationContext
        }

        // Copies six of the config's entries onto the controller singleton; actionHandler is not
        // among them.
        val controller = ShareController.InstanceHolder.INSTANCE
        config?.let {
            controller.cardTypeResolver = it.cardTypeResolver
            controller.networkClient = it.networkClient
            controller.appConfig = it.appConfig
            controller.secondaryActionHandler = it.secondaryActionHandler
            controller.extraConfig = it.extraConfig
            controller.uiConfig = it.uiConfig
        }
        // The share dialogs open on the app's top activity.
        controller.activityProvider = ActivityProvider { ActivityStackManager.getTopActivity() }
        // The manager is initialized after its context and the controller are set, and before the
        // panel list is written.
        manager.initialize()
        // Two panel definitions are built in code rather than loaded. The first lists eight
        // channels. The second lists nine, adds image_share and puts whatsapp first. Neither
        // filters any channel.
        val panelInfos = ArrayList<PanelInfo>()
        var panelInfo = PanelInfo()
        panelInfo.setPanelId("3901_homepage_6")
        panelInfo.setChannelList(listOf("sms", "whatsapp", "facebook", "instagram", "telegram", "snapchat", "copy_link", "sys_share"))
        panelInfo.setFilteredChannelList(ArrayList<String>())
        panelInfos.add(panelInfo)
        panelInfo = PanelInfo()
        panelInfo.setPanelId("3901_homepage_7")
        panelInfo.setChannelList(
            listOf(
                "whatsapp",
                "sms",
                "instagram",
                "snapchat",
                "telegram",
                "facebook",
                "image_share",
                "copy_link",
                "sys_share"
            )
        )
        panelInfo.setFilteredChannelList(ArrayList<String>())
        panelInfos.add(panelInfo)
        // The same list is serialized with Gson and stored under panel_list, as well as being set
        // on the manager in memory.
        val panelInfoJsonStr = Gson().toJson(panelInfos)
        manager.panelList = panelInfos
        val storage = SharePrefsManager.InstanceHolder.INSTANCE.storage.preferences
        // If no preferences are available, the JSON is simply not persisted; the in-memory list
        // and the ready flags are still set.
        if (storage != null) {
            val storageEditor = storage.edit()
            storageEditor?.putString("panel_list", panelInfoJsonStr)
            storageEditor?.apply()
        }
        // Both flags are raised last, after the panel list is in place.
        manager.isPanelListLoaded = true
        manager.isReady = true
    }



    /**
     * 检查应用是否安装
     *
     * @param appName 应用名称
     * @return 应用是否已安装
     */
    fun isAppInstalled(appName: AppName): Boolean {
        // Every AppName constant has an entry, so the lookup finds a package for each one. A
        // package that getApplicationInfo cannot find throws NameNotFoundException, which becomes
        // false.
        val packageName = appPackages[appName.name] ?: ""
        return try {
            // 尝试获取应用包信息
            BaseApplication.instance.packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }



    /**
     * 将图片添加到相册中
     */
    suspend fun saveImageToAlum(bitmap: Bitmap?, logParams: LogParams?, enableInnerLoading: Boolean) =
        withContext(Dispatchers.IO) {
            // A null bitmap is reported as a failed download click. It returns before any loading
            // indicator, permission request or stability event.
            if (bitmap == null) {
                reportClickResult(false, logParams?.put("error_message", "Bitmap is null"))
                return@withContext
            }
            // Loading is shown only when the setting is positive, the bitmap is taller than it,
            // and the caller allows it. For example, a limit of 2000 and a bitmap 3000 pixels tall
            // show it, while a limit of 0 never does.
            val scaleMaxHeight =
                SettingsManager.getSettings(IAppSettings::class.java).commonSetting().shareImageSaveNeedLoadingHeight
            val needScale = scaleMaxHeight > 0 && bitmap.height > scaleMaxHeight && enableInnerLoading
            if (needScale) {
                GlobalLoadingHelper.showLoading(focusable = true)
            }
            // start feeds both the cost log line and the duration field of the stability event at
            // the end.
            val start = System.currentTimeMillis()
            val getPermissionFromBefore = "saveImageToAlum"
            // Below Android 10 the file is written straight into the public Pictures directory,
            // which needs WRITE_EXTERNAL_STORAGE. From Android 10 on, MediaStore is used and no
            // permission is requested.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    // Suspends until the permission request resolves. The top activity is cast to
                    // ExtendedActivity; any exception thrown here lands in the catch below as a
                    // failed save.
                    val result = requestPermissionsSuspend(
                        ActivityStackManager.getTopActivity() as ExtendedActivity,
                        listOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        0,
                        true
                    )
                    if (result.isGranted) { // 已获取到权限
                        val eventLogger = Logger
                        eventLogger.d(getPermissionFromBefore, "HPermission apply")
                        val environment = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES)
                        // The timestamped name keeps each save from overwriting an earlier one.
                        val playReviewImageDir = File(environment, "combined_image_" + System.currentTimeMillis() + ".png")
                        playReviewImageDir.outputStream().use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        }
                        // The scan broadcast asks the media scanner to index the new file. It is
                        // skipped when no top activity exists.
                        ActivityStackManager.getTopActivity()
                            ?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(playReviewImageDir)))
                        reportClickResult(true, logParams)
                        withContext(Dispatchers.Main) {
                            ToastManager.ToastBuilderFactory.create()
                                .showPositive(R.string.future_me_save_success.resString())
                        }
                    } else {
                        // A refusal is reported with get_permission 0. The explanatory dialog
                        // appears only when the denial is permanent.
                        reportClickResult(false, logParams?.put("get_permission", 0))
                        if (result.isPermanentlyDenied) {
                            // 弹出窗口告知用户，需要对应权限才能可以保存
                            AlbumPermissionDeniedDialog().show(
                                (ActivityStackManager.getTopActivity() as ExtendedActivity).supportFragmentManager,
                                "AlbumPermissionDeniedDialog"
                            )
                        }

                    }
                } catch (e: Exception) {
                    reportClickResult(false, logParams?.put("error_message", e.message))
                    val eventLogger = Logger
                    eventLogger.e(getPermissionFromBefore, "Failed to save combined bitmap to gallery: ${e.message}")
                    withContext(Dispatchers.Main) {
                        ToastManager.ToastBuilderFactory.create()
                            .showNegative(R.string.future_me_save_fail.resString())
                    }
                }

            } else {
                try {

                    // 准备 ContentValues 来存储图像信息
                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, "combined_image_${System.currentTimeMillis()}.png")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                        put(MediaStore.Images.Media.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES)
                        put(MediaStore.Images.Media.IS_PENDING, 1)
                    }

                    // 获取上下文解析器
                    val resolver = BaseApplication.instance.contentResolver

                    // 插入图像到媒体库
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: throw IOException("MediaStore insert returned null")
                    if (uri != null) {
                        // 将 Bitmap 保存到媒体库
                        resolver.openOutputStream(uri)?.use { outputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        } ?: throw IOException("Cannot open output stream for $uri")
                        // Clearing the values and setting IS_PENDING to 0 publishes the image;
                        // without this update it would stay pending.
                        values.clear()
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(uri, values, null, null)
                        val eventLogger = Logger
                        eventLogger.d(getPermissionFromBefore, "Successfully saved image to gallery with Uri: $uri")
                    }
                    // Success is reported only after the write and publish steps return without
                    // throwing.
                    reportClickResult(true, logParams)
                    withContext(Dispatchers.Main) {
                        ToastManager.ToastBuilderFactory.create()
                            .showPositive(R.string.future_me_save_success.resString())
                    }


                } catch (e: Exception) {
                    val eventLogger = Logger
                    eventLogger.e(getPermissionFromBefore, "Failed to save combined bitmap to gallery: ${e.message}")
                    reportClickResult(false, logParams?.put("error_message", e.message))
                    withContext(Dispatchers.Main) {
                        ToastManager.ToastBuilderFactory.create()
                            .showNegative(R.string.future_me_save_fail.resString())
                    }
                }
            }
            // Timing and the dev_feature_stability event run for every non-null bitmap, whether
            // the save succeeded, failed or was denied.
            val eventLogger = Logger
            eventLogger.d(getPermissionFromBefore, "saveImageToAlum cost: ${System.currentTimeMillis() - start}")
            val duration = System.currentTimeMillis() - start
            TrackEventsKt.logEvent(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "share_screen_shot_image_save")
                    put("duration", duration)
                    // share_source is copied from the caller's params, so it is null when no
                    // params were given.
                    put("share_source", logParams?.get("share_source"))
                    put("height", bitmap.height)
                },
                false
            )
            // Closes the loading indicator under the same condition that opened it, so it is not
            // left showing after either branch.
            if (needScale) {
                GlobalLoadingHelper.cancelLoading()
            }
        }

    /**
     * Adds result 1 or 0 to the params, copies them into a new HashMap and logs a download click;
     * with null params only the result key is sent. For example, a success with share_source=x
     * sends share_source=x and result=1.
     */
    private fun reportClickResult(success: Boolean, params: LogParams?) {
        val logParams = (params ?: LogParams()).let {
            HashMap<String, Any>().apply {
                putAll(it.put("result", if (success) 1 else 0).getUnmodifiableMap())
            }
        }
        CommonEventTracker.logClickButton(
            buttonType = "download",
            extra = logParams
        )
    }

    /**
     * 创建指定渠道的分享面板
     *
     * @param channel 分享渠道
     * @param title 分享标题
     * @param shareText 分享文本
     * @param shareImageUrl 分享图片URL
     * @param shareUrl 分享链接
     * @param params 日志参数
     * @param shareScene 分享场景，用于内部逻辑处理
     * @return 分享面板实例
     */
    fun createChannelSharePanel(
        channel: String,
        title: String?,
        shareText: String?,
        shareImageUrl: String?,
        shareUrl: String?,
        params: LogParams?,
        shareScene: ShareScene,
        listener: ShareActionListener?
    ): ISharePanel? {
        // Only shareScene is updated here. The title type, panel title and custom config keep
        // whatever the last createSharePanel call left.
        ShareManger.shareScene = shareScene
        val shareContentBuilder = ShareContent.Builder()
        // Content type is always ALL. Unlike createSharePanel, no mEventCallBack is set here, so
        // this path does not reach onShareSuccess.
        shareContentBuilder.content.mShareContentType = ShareContentType.ALL
        shareContentBuilder.content.mShareToken = null
        shareContentBuilder.content.mTitle = title
        // Both panel builders pass a new ShareChannelKey as token generator while leaving the
        // token itself null.
        shareContentBuilder.content.mShareTokenGenerator = ShareChannelKey()
        shareContentBuilder.content.mText = shareText
        val logParams = params?.toJson()
        shareContentBuilder.content.mLogEventParams = logParams
        shareContentBuilder.content.mImageUrl = shareImageUrl
        shareContentBuilder.content.mTargetUrl = shareUrl
        val shareContent = shareContentBuilder.build()
        // With neither a title nor a URL the panel still opens, and the callback shows the
        // request-error toast when it is dismissed.
        val shouldShowError = TextUtils.isEmpty(title) && TextUtils.isEmpty(shareUrl)
        // Uses the none title type, keeps the copy-link toast on and turns event reporting off.
        // Clicks on this panel still adjust the content but log no share events.
        val callback = ShareOnPanelActionCallback(listener, ShareTitleType.none, shouldShowError, true, params, false)
        // The SDK is set up before showPanel; after the first call, this returns at once.
        initShareSdk(BaseApplication.instance)

        // With no top activity nothing is shown and null is returned.
        val shownPanel: ISharePanel? = ActivityStackManager.getTopActivity()?.let {
            val panelInstance = PanelContent.Builder(it)
            panelInstance.panelContent.mShareContent = shareContent
            // Panel id and resource id match createSharePanel. The difference is mPanel, which is
            // a ChannelPanel for the given channel rather than null.
            panelInstance.panelContent.mPanelId = SharePanelSource.getHomepageSceneId()
            panelInstance.panelContent.mResourceId = "homepage"
            panelInstance.panelContent.mOnPanelActionCallback = callback
            panelInstance.panelContent.mPanel = ChannelPanel(channel)
            if (panelInstance.panelContent.getShareContent() != null) {
                // Replaces the SDK manager's global event callback with this content's callback,
                // so the most recently shown panel owns it.
                ShareSdkManager.InstanceHolder.INSTANCE.shareEventCallback = panelInstance.panelContent.getShareContent().getEventCallBack()
            }
            ShareSdk.showPanel(panelInstance.panelContent)

        }
        return shownPanel
    }

    /**
     * 创建图片分享面板
     *
     * @param localImg 要分享的图片
     * @param params 日志参数
     * @param shareScene 分享场景，用于内部逻辑处理
     * @param enableHandleDuplicateShare 复制链接时是否展示已复制提示
     * @param imageLoader 图片加载器
     * @param shareListener 分享结果监听器
     * @return 分享面板实例
     */
    fun createImageSharePanel(
        localImg: Bitmap, params: LogParams?,
        shareScene: ShareScene = ShareScene.Normal,
        enableHandleDuplicateShare: Boolean = true,
        imageLoader: ShareImageLoader? = null,
        shareListener: ShareActionListener? = null
    ): ISharePanel? {
        // Assigning here also clears a loader from an earlier call when none is passed.
        this.imageLoader = imageLoader
        val shareType = ShareTitleType.image
        // The text is empty and shareUrl is null, so createSharePanel's shouldShowError is true
        // only if this title resource is empty.
        val shareTitle = R.string.default_share_title.resString()
        val shareText = ""
        // The cache folder keeps only the newest share image: any existing files are deleted
        // before the new one is written.
        val shareCachePath = BaseApplication.instance.externalCacheDir.let {
            val playReviewImageDir = File(it, "share_content_cache")
            if (!playReviewImageDir.exists()) {
                playReviewImageDir.mkdirs()
            } else {
                playReviewImageDir.listFiles()?.forEach { file ->
                    file.delete()
                }
            }
            // The millisecond timestamp gives each share its own file name.
            val uuid = "screen_shot_share_image${System.currentTimeMillis()}.jpeg"
            var tempFile: File? = File(playReviewImageDir, uuid)
            try {
                FileOutputStream(tempFile).use { outputStream ->
                    localImg.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                }
            } catch (e: IOException) {
                val eventLogger = Logger
                eventLogger.d("ShareManger", "saveImageToExternalCacheShareContent, exception: ${e.message}")
                // A write failure is only logged. The path falls back to an empty string and the
                // panel still opens, with the bitmap itself passed as shareImage.
                tempFile = null
            }
            tempFile
        }?.path ?: ""
        // The file path goes in as shareImageUrl and the URL stays null. The panel config turns
        // save-image on and copy-link off.
        return createSharePanel(
            shareType,
            shareTitle,
            shareText,
            shareCachePath,
            null,
            localImg,
            params,
            shareScene = shareScene,
            enableHandleDuplicateShare = enableHandleDuplicateShare,
            shareActionListener = shareListener,
            customPanelConfig = CustomPanelConfig(enableSaveImage = true, enableCopyLink = false)
        )
    }

    /**
     * 创建分享面板
     *
     * @param titleType 分享标题类型
     * @param shareTitle 分享标题
     * @param shareText 分享文本
     * @param shareImageUrl 分享图片URL
     * @param shareUrl 分享链接
     * @param shareImage 分享图片
     * @param params 日志参数
     * @param sharePanelTitle 分享面板标题
     * @param shareScene 分享场景，用于内部逻辑处理
     * @param enableHandleDuplicateShare 复制链接时是否展示已复制提示
     * @return 分享面板实例
     */
    fun createSharePanel(
        titleType: ShareTitleType,
        shareTitle: String?,
        shareText: String?,
        shareImageUrl: String?,
        shareUrl: String?,
        shareImage: Bitmap? = null,
        params: LogParams?,
        sharePanelTitle: String? = null,
        shareScene: ShareScene = ShareScene.Normal,
        enableHandleDuplicateShare: Boolean = true,
        shareActionListener: ShareActionListener? = null,
        customPanelConfig: CustomPanelConfig,
    ): ISharePanel? {
        // These object-wide fields are overwritten before the panel is built, so code reading them
        // while this panel is open sees this call's values.
        ShareManger.shareTitleType = titleType
        ShareManger.sharePanelTitle = sharePanelTitle
        ShareManger.shareScene = shareScene
        ShareManger.customPanelConfig = customPanelConfig
        val shareContentBuilder = ShareContent.Builder()
        // Only the image title type selects IMAGE content and the IMAGE system-share type. Every
        // other type shares as ALL, with TEXT for the system sheet.
        val contentType = if (titleType == ShareTitleType.image) ShareContentType.IMAGE else ShareContentType.ALL
        shareContentBuilder.content.mShareContentType = contentType
        shareContentBuilder.content.mShareToken = null
        shareContentBuilder.content.mTitle = shareTitle
        shareContentBuilder.content.mShareTokenGenerator = ShareChannelKey()
        shareContentBuilder.content.mText = shareText
        shareContentBuilder.content.mLogEventParams = params?.toJson()
        shareContentBuilder.content.mImageUrl = shareImageUrl
        shareContentBuilder.content.mTargetUrl = shareUrl
        shareContentBuilder.content.mImage = shareImage
        shareContentBuilder.content.mSystemShareType = if (titleType == ShareTitleType.image) ShareContentType.IMAGE else ShareContentType.TEXT
        // Only result code 10000 reaches onShareSuccess; other results are ignored. Below, this
        // callback becomes the SDK manager's shareEventCallback.
        shareContentBuilder.content.mEventCallBack = object : SharePanelCallback.SharePanelAdapter() {
            override fun onResult(result: ShareResult) {
                if (result.errorCode == 10000) {
                    shareActionListener?.onShareSuccess()
                }
            }
        }
        val shareContent = shareContentBuilder.build()
        // For example, an empty title with a null URL sets the flag, while a title alone or a URL
        // alone clears it.
        val shouldShowError = TextUtils.isEmpty(shareTitle) && TextUtils.isEmpty(shareUrl)
        // With reportEvent set to true, this callback logs share_click_send, popup_click and
        // popup_show events.
        val callback = ShareOnPanelActionCallback(shareActionListener, titleType, shouldShowError, enableHandleDuplicateShare, params, true)
        initShareSdk(BaseApplication.instance)

        val shownPanel: ISharePanel? = ActivityStackManager.getTopActivity()?.let {
            val panelInstance = PanelContent.Builder(it)
            panelInstance.panelContent.mShareContent = shareContent
            panelInstance.panelContent.mPanelId = SharePanelSource.getHomepageSceneId()
            panelInstance.panelContent.mResourceId = "homepage"
            panelInstance.panelContent.mOnPanelActionCallback = callback
            // mPanel stays null here, whereas createChannelSharePanel sets a ChannelPanel.
            panelInstance.panelContent.mPanel = null
            if (panelInstance.panelContent.getShareContent() != null) {
                ShareSdkManager.InstanceHolder.INSTANCE.shareEventCallback = panelInstance.panelContent.getShareContent().getEventCallBack()
            }
            ShareSdk.showPanel(panelInstance.panelContent)

        }
        // Null when there is no top activity; otherwise whatever ShareSdk.showPanel returns.
        return shownPanel
    }

    /**
     * 分享面板回调类
     *
     * 分享面板事件回调处理分享面板的事件，包括项目点击、显示、关闭和取消等
     */
    class ShareOnPanelActionCallback(
        listener: ShareActionListener?,
        private val titleType: ShareTitleType,
        private val shouldShowError: Boolean,
        private val shouldShowToastInCopyLink: Boolean,
        private val params: LogParams?,
        private val reportEvent: Boolean
    ) : SharePanelListener {

        /**
         * The listener is held weakly so an open panel does not keep the caller alive. Once the
         * listener is collected, every listener call below is skipped without error.
         */
        private val listenerRef: WeakReference<ShareActionListener> = WeakReference(listener)

        /**
         * Holds the channel string from the latest logged click, and stays null if nothing was
         * clicked; setDismissable passes it to onShareClosed.
         */
        private var lastChannel: String? = null
        /**
         * Set in onPanelShow and subtracted in setDismissable. For example, a panel shown at 1000
         * ms and closed at 4500 ms logs a duration of 3500.
         */
        private var callTime: Long = 0L
        override fun interceptPanelClick(item: IPanelItem?, shareContent: ShareContent): Boolean {
            // Read from the object at click time, so a newer create call changes how this
            // already-open panel behaves.
            val isPlusInvite = shareScene == ShareScene.PlusInviteShare
            var channel = ""
            var buttonType = "share"
            // If Discord is not installed, the click is consumed with no logging. If it is
            // installed, the controller loads the image for DiscordImageShareCallback with a
            // timestamped jpeg name in the share directory, and logging continues.
            if (item?.itemType == SharePanelChannelType.Discord) {
                if (!isAppInstalled(AppName.Discord)) {
                    return true
                }
                val cachePath = MediaUtils.getShareDir()
                val uuid = "share_image_${System.currentTimeMillis()}.jpeg"
                ShareController.InstanceHolder.INSTANCE.loadBitmap(shareContent.getImageUrl(), DiscordImageShareCallback(shareContent, cachePath, uuid))
                channel = "discord"
            } else if (item?.itemType == SharePanelChannelType.CopyText) {
                // The copy-text item notifies the listener and then still goes through the channel
                // mapping and logging below.
                listenerRef.get()?.onCopyTextClicked()
            }
            // Maps the content's channel type to the logged channel and may rewrite the title or
            // URL. The item type above and this channel type are checked separately.
            val channelType = shareContent.shareChanelType
            when (channelType?.name) {
                "FACEBOOK" -> {
                    if (isPlusInvite) {
                        // Example: title "Join me" and URL "u" become the title "Join me u" in the
                        // plus-invite scene.
                        shareContent?.title = "${shareContent?.title} ${shareContent?.targetUrl}"
                    }
                    channel = ShareChannelType.FACEBOOK.name.lowercase(Locale.ROOT)
                }

                "SMS" -> {
                    // SMS and SYSTEM only append a trailing space to the title; SYSTEM also logs
                    // the button type more.
                    shareContent?.title = "${shareContent?.title} "
                    channel = "message"
                }

                "SYSTEM" -> {
                    shareContent?.title = "${shareContent?.title} "
                    channel = "more"
                    buttonType = channel
                }

                "WHATSAPP" -> {
                    if (!isPlusInvite) {
                        // Outside plus-invite, WhatsApp sends text and image together, with the
                        // text appended on a new line. A title "Hi" and text "Code 7" become "Hi",
                        // a line break, then "Code 7".
                        shareContent?.shareContentType = ShareContentType.TEXT_IMAGE
                        shareContent?.title = "${shareContent?.title}\n${shareContent?.text}"
                    }
                    channel = ShareChannelType.WHATSAPP.name.lowercase(Locale.ROOT)
                }

                "TELEGRAM" -> {
                    // Telegram only gets a trailing line break on the title.
                    shareContent?.title = "${shareContent?.title}\n"
                    channel = ShareChannelType.TELEGRAM.name.lowercase(Locale.ROOT)
                }

                SharePanelChannelType.CopyText.name -> {
                    channel = "copy_text"
                    buttonType = "copy_text"
                }

                ShareChannelType.IMAGE_SHARE.name -> {
                    channel = "download"
                    buttonType = "download"
                }

                "COPY_LINK" -> {
                    // Without a top activity the click returns false at once. The toast, the URL
                    // rewrite, event logging and the lastChannel update are all skipped.
                    val supportActivity  = ActivityStackManager.getTopActivity()?:return false
                    if (shouldShowToastInCopyLink) {
                        ToastManager.ToastBuilderFactory.create(supportActivity).apply {
                            showPositive(BaseApplication.instance.getString(R.string.ppl_toast_copied))
                        }
                    }
                    if (isPlusInvite) {
                        // In plus-invite the copied URL becomes the title followed by the URL:
                        // "Join me" and "u" give "Join me u".
                        shareContent?.targetUrl = "${shareContent?.title} ${shareContent?.targetUrl}"
                    }
                    channel = "copylink"
                    buttonType = "copy_link"
                }

                else -> {
                    // Any other non-null channel type logs its name in lower case, which also
                    // overrides discord. A null type leaves the channel as set above: discord for
                    // the Discord item, empty otherwise.
                    if (channelType != null) {
                        channel = channelType.name.lowercase(Locale.ROOT)
                    }

                }

            }
            // Both click events carry the channel. share_source defaults to share_button when the
            // params lack it, including when params were null.
            if (reportEvent) {
                val eventParams = (params ?: LogParams()).apply {
                    put("channel", channel)
                    if (!has("share_source")) {
                        put("share_source", "share_button")
                    }
                }
                EventConstants.logEvent(
                    null,
                    "share_click_send",
                    eventParams.toJson()
                )
                CommonEventTracker.logCustomEvent(
                    "popup_click", extra = eventParams.put("item_type", titleType.getItemType())
                        .put("button_type", buttonType)
                        .put("share_type", channel)
                        .getUnmodifiableMap()
                )
            }
            // Recorded even when reportEvent is false, so onShareClosed receives the channel on
            // every panel type.
            lastChannel = channel

            // Besides an uninstalled Discord, only IMAGE_SHARE items return true; all other items
            // return false. On an image panel the bitmap is saved on an IO coroutine, with new
            // params holding only item_type and question_id. On other panels the listener's
            // onImageShare takes over.
            return if (item?.itemType == ShareChannelType.IMAGE_SHARE) {
                if (titleType == ShareTitleType.image) {
                    // If the content has no bitmap, nothing is saved but the click is still
                    // consumed.
                    shareContent?.image?.also { bitmap ->
                        CoroutineScope(Dispatchers.IO).launchSafely {
                            saveImageToAlum(
                                bitmap,
                                LogParams().apply {
                                    this.put("item_type", titleType.getItemType())
                                    this.put("question_id", params?.get("question_id"))
                                },
                                enableInnerLoading = true,
                            )
                        }
                    }
                } else {
                    listenerRef.get()?.onImageShare()
                }
                true
            } else {
                false
            }
        }

        /**
         * Starts the duration clock, notifies the listener and sets isSharing before any event is
         * logged.
         */
        override fun onPanelShow() {
            callTime = System.currentTimeMillis()
            listenerRef.get()?.onShareStart()
            isSharing = true
            if (reportEvent) {
                val eventParams = (params ?: LogParams()).put("item_type", titleType.getItemType())
                // Unlike interceptPanelClick, share_source is defaulted only when params were
                // passed, so with null params popup_show carries no share_source.
                if (params != null && !params.has("share_source")) {
                    eventParams.put("share_source", "share_button")
                }
                CommonEventTracker.logCustomEvent(
                    "popup_show", extra = eventParams.getUnmodifiableMap()
                )
            }
        }

        /**
         * The close event is logged only when reporting is on and dismissable is false. The
         * listener call and the isSharing reset happen on every call.
         */
        override fun setDismissable(dismissable: Boolean) {
            if (reportEvent && !dismissable) {
                val eventParams = (params ?: LogParams()).put("item_type", titleType.getItemType())
                    .put("button_type", "close")
                    .put("duration", System.currentTimeMillis() - callTime)
                    .put("share_type", "close")
                if (params != null && !params.has("share_source")) {
                    eventParams.put("share_source", "share_button")
                }
                CommonEventTracker.logCustomEvent(
                    "popup_click", extra = eventParams.getUnmodifiableMap()
                )
            }
            listenerRef.get()?.onShareClosed(lastChannel)
            isSharing = false
        }

        /**
         * Shown only when the panel was built with neither a title nor a URL; the toast is built
         * without passing an activity, unlike the copy-link toast.
         */
        override fun onDismiss() {
            if (shouldShowError) {
                ToastManager.ToastBuilderFactory.create().apply {
                    showCommon(
                        BaseApplication.instance.getString(R.string.share_request_error)
                    )
                }
            }
        }
    }

    /**
     * 保存文本并分享到第三方应用
     *
     * @param activity 活动上下文
     * @param fileName 文件名
     * @param content 文本内容
     * @return 是否成功分享文本
     */
    fun saveAndShareText(activity: Activity, fileName: String, content: String): Boolean {
        // Writes content into fileName under the share directory, then offers the file through a
        // chooser as a text/plain stream; fileName also becomes the chooser title.
        val saveDir = MediaUtils.getShareDir()
        val dir = File(saveDir)
        if (!dir.exists()) dir.mkdirs()
        val chooserTitle = fileName
        val path = "${dir}/${fileName}"
        val file = File(path)
        // A missing file is created first. An existing file is kept and then truncated by
        // FileOutputStream, so its old content is replaced.
        if (!file.exists()) try {
            file.createNewFile()
        } catch (e: Exception) {
            val eventLogger = Logger
            eventLogger.d("share", e.message)
            return false
        }
        // Failures to create or open the file return false. Failures while writing, building the
        // Uri or starting the chooser are swallowed and also end in false.
        val fos = try {
            FileOutputStream(file)
        } catch (e: Exception) {
            return false
        }
        try {
            // toByteArray encodes in UTF-8 by default. use closes the stream before the Uri is
            // shared.
            fos.use { it.write(content.toByteArray()) }
            val shareUri = ShareHelper.getFileUri(file.path)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_STREAM, shareUri)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The read grant lets the chosen app open the Uri returned by
                // ShareHelper.getFileUri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            activity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    chooserTitle
                )
            )
            // true means the chooser was started, not that the user finished a share.
            return true
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 启动分享意图
     *
     * @param context 上下文
     * @param intent 分享意图
     */
    fun startShareIntent(context: Context?, intent: Intent) {
        // A null context, or an intent that no activity resolves, ends silently, and the caller
        // gets no signal either way.
        if (context == null) return
        val activities = context.packageManager.resolveActivity(intent, 0)
        if (activities != null) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A failure to start is logged under the share tag and swallowed.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                val eventLogger = Logger
                eventLogger.d("share", e.message)
                return
            }
        } else {
            return
        }
    }
}
