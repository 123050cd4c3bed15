/*
 * Runs a lazy-update check for a set of channels on the context's executor, but only when the
 * global config settings carry a lazy request-meta entry. Each requested channel is sorted into
 * one of three lists: packages to download, packages already equipped, and unconfirmed packages.
 * The sorting uses the shared cachedPackages and pendingPackages maps and the local version store.
 * The outcome goes to the params listener, and any download list is handed to a pipeline built
 * from the context and params. Set context before calling checkLazyUpdate, because the task
 * dereferences it.
 */
package com.bytedance.geckox.policy.lazy

import android.text.TextUtils
import com.bytedance.geckox.AppSettingsManager
import com.bytedance.geckox.GeckoContext
import com.bytedance.geckox.GeckoGlobals
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.PipelineFactory
import listener.UpdateListener
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.geckox.model.UpdateBlockedReason
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.geckox.policy.meta.MetaDataItemNew
import com.bytedance.geckox.settings.model.GlobalConfigSettings
import com.bytedance.geckox.utils.GeckoBucketTask
import com.bytedance.geckox.utils.LocalVersionStore
import com.bytedance.geckox.utils.joinChannelNames
import app.cache.AccessRecordManager
import logger.LoggerHooks
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class LazyUpdateManager {
    /**
     * Must be non-null before checkLazyUpdate runs, since the task uses it with !! for the
     * executor and, on the single-channel path, for accessKeys[0].
     */
    @JvmField
    var context: GeckoContext? = null

    enum class Status {
        STATUS_PENDING_CONFIRM,
        STATUS_NOT_LAZY,
        STATUS_PENDING_REQUEST,
        STATUS_REQUESTED;
    }

    companion object {
        /**
         * Shared by all instances and keyed as "accessKey-channelName". If it is null, every
         * channel in a channel map falls through to the local-version lookup.
         */
        @JvmField
        var cachedPackages: MutableMap<String, UpdatePackage>? = null
        /**
         * Uses the same "accessKey-channelName" keys and is read only when no channel map is
         * given. If it is null, the task returns without calling the listener at all, including
         * onFinish.
         */
        @JvmField
        var pendingPackages: MutableMap<String, UpdatePackage>? = null
        @JvmField
        val channelsByAccessKey: MutableMap<String, List<String>> = ConcurrentHashMap()
    }

    /**
     * A non-null channelMap takes precedence and channel is then ignored. If channelMap is null
     * and channel is empty, nothing is collected and the listener receives no callback, not even
     * onFinish.
     */
    fun checkLazyUpdate(
        channel: String?,
        channelMap: Map<String, List<CheckRequestBodyModel.TargetChannel>>?,
        params: OptionCheckUpdateParams
    ) {
        val settings: GlobalConfigSettings? = GeckoGlobals.Holder.INSTANCE.getGlobalConfigSettings()
        // Returns silently, without scheduling any work or notifying the listener, when any of
        // these settings levels is missing.
        if (settings == null || settings.reqMeta == null || settings.reqMeta.lazy == null) return
        context!!.executor.execute(object : GeckoBucketTask(hashCode()) {
            override fun run() {
                val downloadUpdatePackages: MutableList<UpdatePackage> = ArrayList()
                val equippedUpdatePackages: MutableList<UpdatePackage> = ArrayList()
                val unconfirmedPackages: MutableList<UpdatePackage> = ArrayList()
                var geckoListener: UpdateListener? = params.listener
                var requestAccessKey: String? = null
                if (channelMap != null) {
                    for ((key, value) in channelMap) {
                        val accessKey = key
                        requestAccessKey = accessKey
                        for (channel in value) {
                            // For example, access key "ak" and channel "web" give "ak-web".
                            val pendingKey = accessKey + "-" + channel.channelName
                            if (LazyUpdateManager.Companion.cachedPackages != null && LazyUpdateManager.Companion.cachedPackages!!.containsKey(pendingKey)) {
                                var currentVersion = LocalVersionStore.getLocalVersion(
                                    accessKey,
                                    channel.channelName
                                )
                                if (currentVersion == null) {
                                    currentVersion = 0L
                                }
                                val existingPackage = LazyUpdateManager.Companion.cachedPackages!![pendingKey]
                                // A missing local version counts as 0. Local 3 against cached 5
                                // goes to download, while equal versions count as equipped.
                                if (existingPackage == null || currentVersion != existingPackage.version) {
                                    downloadUpdatePackages.add(
                                        LazyUpdateManager.Companion.cachedPackages!![pendingKey]!!
                                    )
                                } else {
                                    equippedUpdatePackages.add(existingPackage)
                                }
                                continue
                            }
                            // A channel absent from the cache is never downloaded. With a local
                            // version it counts as equipped; without one it counts as unconfirmed
                            // and is later reported as not lazy.
                            val localVersion =
                                LocalVersionStore.getLocalVersion(
                                    accessKey,
                                    channel.channelName
                                )
                            var currentVersion = localVersion
                            if (currentVersion == null) {
                                currentVersion = 0L
                            }
                            val confirmingPackage = UpdatePackage()
                            confirmingPackage.accessKey = accessKey
                            confirmingPackage.channel = channel.channelName
                            confirmingPackage.localVersion = currentVersion
                            confirmingPackage.version = currentVersion
                            if (localVersion == null) unconfirmedPackages.add(confirmingPackage) else equippedUpdatePackages.add(
                                confirmingPackage
                            )
                        }
                    }
                } else if (!TextUtils.isEmpty(channel)) {
                    val pending = LazyUpdateManager.Companion.pendingPackages ?: return
                    var pendingPackage: UpdatePackage
                    for ((key, value) in pending) {
                        pendingPackage = value
                        val pendingKey = key
                        // Always uses the first of the context's access keys, so only a pending
                        // entry whose key equals "firstKey-channel" is downloaded.
                        requestAccessKey = context!!.accessKeys[0]
                        if ((requestAccessKey + "-" + channel) == pendingKey) downloadUpdatePackages.add(
                            pendingPackage
                        )
                    }
                }
                // Downloads take priority. The listener gets a map keyed by requestAccessKey, and
                // gets onSuccess(null, null) only when nothing needs downloading but some channels
                // are equipped.
                if (geckoListener != null) {
                    if (downloadUpdatePackages.isNotEmpty()) {
                        val accessKey = requestAccessKey
                        geckoListener.onSuccess(null, object : HashMap<String?, List<UpdatePackage>>(
                        ) {
                            init {
                                put(accessKey, downloadUpdatePackages)
                            }
                        })
                    } else if (equippedUpdatePackages.isNotEmpty()) {
                        geckoListener.onSuccess(null, null)
                        AppSettingsManager.Holder.mode
                    }
                }
                // This runs independently of the success branch, so a single run can deliver both
                // onSuccess and onError.
                if (unconfirmedPackages.isNotEmpty() && geckoListener != null) {
                    val message = "request channels " + joinChannelNames(unconfirmedPackages) + " is not lazy update"
                    geckoListener.onError(null, NotLazyChannelsException(unconfirmedPackages, message))
                }
                // This return also skips the pipeline and onFinish, so onFinish is reached only
                // when there is something to download.
                if (downloadUpdatePackages.isEmpty()) {
                    return
                }
                downloadUpdatePackages.size
                LoggerHooks.hooks
                AppSettingsManager.Holder.mode
                val needForbiddenUpdatePackages: MutableList<UpdatePackage> = ArrayList()
                val accessKeyMetaDataMap: Map<String, ConcurrentHashMap<String, MetaDataItemNew>> =
                    AccessRecordManager.metaDataCache
                val currentTime = System.currentTimeMillis()
                for (downloadPackage in downloadUpdatePackages) {
                    downloadPackage.accessKey
                    downloadPackage.channel
                    AppSettingsManager.Holder.mode
                }
                if (geckoListener != null && needForbiddenUpdatePackages.isNotEmpty()) {
                    for (downloadPackage in needForbiddenUpdatePackages) {
                        val reason = UpdateBlockedReason.EXPIRED_CLEAN
                    }
                }
                needForbiddenUpdatePackages.size
                LoggerHooks.hooks
                if (downloadUpdatePackages.isEmpty()) return
                // A non-empty from value is stamped onto every package before the pipeline sees
                // them.
                val requestParams = params.from
                if (!TextUtils.isEmpty(requestParams)) {
                    for (item in downloadUpdatePackages) {
                        item.setCallFrom(requestParams)
                    }
                }
                // Failures from both creating and running the pipeline are passed to onError, and
                // the finally block guarantees onFinish afterwards.
                try {
                    val pipeline = PipelineFactory.createPipeline(
                        context, params
                    )
                    // The "req_type" value 5 is set before proceed so the pipeline stages can read
                    // it.
                    pipeline.setPipelineData(
                        "req_type",
                        5
                    )
                    pipeline.proceed(downloadUpdatePackages)
                } catch (e: Exception) {
                    LoggerHooks.hooks
                    geckoListener?.onError(null, e)
                } finally {
                    if (geckoListener != null) {
                        geckoListener.onFinish()
                    }
                }
            }
        })
    }
}
