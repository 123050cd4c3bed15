/*
 * Records one resource access per call. If a pending UpdatePackage exists for the
 * "accessKey-channel" key, it runs the update pipeline for it in the background. It reads the
 * stored MetaDataItemNew for the channel, queues a ResourceAccessReporter, then sets allowUpdate
 * and the read time and writes the item back as JSON. Last, it updates the ChannelMetaDataStore
 * entry for the same channel. needsUpdate and getMetaDataItem read the same per-accessKey
 * preferences that recordAccess writes.
 */
package app.cache

import adapter.GsonHolder
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import app.update.interceptors.ResourceAccessReporter
import com.bytedance.geckox.f_2
import com.bytedance.geckox.g_2
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.geckox.policy.meta.MetaDataItemNew
import com.bytedance.geckox.statistic.model.AccessType
import com.bytedance.geckox.utils.n_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 资源访问记录与缓存策略管理器
 */
object AccessRecordManager {
    /**
     * Each accessKey gets its own preferences file named with this prefix plus the key; inside it,
     * each channel maps to a MetaDataItemNew stored as JSON.
     */
    private const val PREFIX_EXPIRE_INFO = "gecko_expire_info_"
    // 元数据项表，预置一条占位数据
    val metaDataCache = mutableMapOf<String, ConcurrentHashMap<String, MetaDataItemNew>>(
        "key" to ConcurrentHashMap<String, MetaDataItemNew>().apply {
            put("fake_value_for_expiredDataStorageOptimize", MetaDataItemNew(0L, false))
        }
    )
    // 待处理的更新包，键为 accessKey-channel
    val pendingUpdates: MutableMap<String, UpdatePackage> = ConcurrentHashMap()
    val keyList: MutableList<String> = ArrayList()
    private val localVerifyFailCount = AtomicBoolean(false)
    private val levelNames = listOf("lv_1", "lv_2", "lv_3")

    /**
     * 记录资源访问行为
     */
    fun recordAccess(
        accessKey: String,
        channel: String,
        timestamp: Long,
        type: AccessType,
        allowUpdate: Boolean,
        updatedTimes: Long
    ) {
        // 存在待处理的更新包时，在后台执行更新流水线，失败时忽略
        pendingUpdates[accessKey + "-" + channel]?.let {
            // The pipeline runs on the executor, not the caller's thread; any exception inside it
            // is caught there, so recording the access goes on regardless.
            n_2.b_2.a.a()
                .execute {
                    try {
                        val config = f_2.b_2.a
                        val pipeline = g_2.h(
                            config.e(),
                            null
                        )
                        pipeline.proceed(listOf(it))
                    } catch (e: Exception) {
                    }
                }
        }

        // 读取并更新过期信息元数据
        val metaData = getMetaDataItem(accessKey, channel)
        // A missing preferences file, a missing channel and unparsable JSON all give null here, so
        // the access is reported with the last flag false and nothing is stored.
        if (metaData == null) {
            // 无元数据时，异步上报本次访问
            val reportTask = ResourceAccessReporter(
                accessKey,
                channel,
                timestamp,
                type,
                allowUpdate,
                false
            )
            AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask)
        } else {
            // 更新缓存状态
            val wasInactive = !metaData.allowUpdate
            AsyncTask.THREAD_POOL_EXECUTOR
                .execute(
                    ResourceAccessReporter(
                        accessKey,
                        channel,
                        timestamp,
                        type,
                        allowUpdate,
                        wasInactive
                    )
                )

            metaData.apply {
                this.allowUpdate = true
                this.lastReadTimeStamp = updatedTimes
            }

            // 持久化元数据
            runCatching { GsonHolder.gson.toJson(metaData) }.getOrNull()?.let {
                getExpireInfoPreferences(accessKey)?.edit()?.putString(channel, it)?.apply()
            }
        }

        // 更新通道元数据中的访问信息
        ChannelMetaDataStore.getAccessKeyPreferences(accessKey)?.getString(channel, null)
            ?.let { json ->
                ChannelMetaDataStore.parseChannelMetaData(json)
            }?.let { metaData ->
                metaData.lastAccessType = type
                metaData.lastAccessTime = updatedTimes
                // Only path and input-stream accesses count as a load; every other type updates
                // just the last access type and time.
                if (setOf(AccessType.GET_PATH, AccessType.GET_INPUT_STREAM)
                        .contains(type)
                ) {
                    if (!metaData.isLoaded) {
                        metaData.isLoaded = true
                    }
                    metaData.lastLoadTime = updatedTimes
                }
                ChannelMetaDataStore.getAccessKeyPreferences(accessKey)
                    ?.let { store ->
                        ChannelMetaDataStore.saveChannelMetaData(
                            store, channel, metaData
                        )
                    }
            }
    }

    /**
     * 判断该通道的元数据是否存在且不允许更新
     */
    fun needsUpdate(ak: String?, op: String?): Boolean {
        // Null or empty arguments return false without reading storage; a channel with no stored
        // item gives null == false, which is also false.
        return when {
            ak.isNullOrEmpty() || op.isNullOrEmpty() -> false
            else -> getMetaDataItem(ak, op)?.allowUpdate == false
        }
    }

    /**
     * 获取元数据项
     */
    fun getMetaDataItem(accessKey: String, channel: String): MetaDataItemNew? {
        // Gives null if there are no preferences, no value for the channel, or the JSON fails to
        // parse.
        return getExpireInfoPreferences(accessKey)?.getString(channel, null)?.let { json ->
            runCatching {
                GsonHolder.gson.fromJson(json, MetaDataItemNew::class.java)
            }.getOrNull()
        }
    }

    /**
     * 获取访问记录存储
     */
    fun getExpireInfoPreferences(accessKey: String): SharedPreferences? {
        // Gives null whenever f_2.b_2.a.d() yields null.
        return f_2.b_2.a.d()
            ?.getSharedPreferences(PREFIX_EXPIRE_INFO + accessKey, Context.MODE_PRIVATE)
    }
}
