/*
 * Keeps one preferences file per accessKey, named "gecko_resource_info-<root>-<accessKey>". Inside
 * it, each channel maps to a ChannelMetaDataItem stored as JSON. syncChannelVersions must run
 * first, because it sets rootDirName. Until then getAccessKeyPreferences returns null, and every
 * read and write that depends on it does nothing. Each file name is registered in accessKeySet and
 * saved under gecko_kv_list. syncChannelVersions fills in latestVersion from the channel
 * directories on disk, and updateChannelMetaData does the same from an UpdatePackage.
 * isNewUserSampled makes an independent random sampling decision.
 */
package app.cache

import adapter.GsonHolder
import android.content.Context
import android.content.SharedPreferences
import com.bytedance.geckox.f_2
import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.geckox.policy.meta.ChannelMetaDataItem
import com.bytedance.geckox.policy.meta.ChannelMetaDataReportSettings
import com.bytedance.geckox.utils.c_2
import com.bytedance.geckox.utils.k_2
import com.bytedance.geckox.utils.l_2
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * 频道元数据存储与持久化，负责通道版本管理和元数据序列化
 */
object ChannelMetaDataStore {

    // Gecko 根目录名，用于拼接 SharedPreferences 名称
    var rootDirName: String? = null
    // 已登记的 SharedPreferences 名称集合，持久化在 gecko_kv_list 中
    var accessKeySet: MutableSet<String> = LinkedHashSet()
    private const val KV_LIST = "gecko_kv_list"
    private const val PREFIX_META_DATA = "gecko_resource_info-"

    /**
     * 获取指定accessKey的元数据SharedPreferences
     */
    fun getAccessKeyPreferences(accessKey: String): SharedPreferences? {
        // Returns null until syncChannelVersions has set rootDirName.
        val rootName = rootDirName ?: return null
        // For example, root "gecko" and accessKey "ak1" give "gecko_resource_info-gecko-ak1".
        val preferencesName = PREFIX_META_DATA + rootName + "-" + accessKey
        // The first request for a name adds it and rewrites the whole set under gecko_kv_list;
        // later requests for that name skip the write.
        if (!accessKeySet.contains(preferencesName)) {
            accessKeySet.add(preferencesName)
            f_2.b_2.a.d()?.let {
                val kvStore = l_2.a_2.a
                kvStore.a(it)
                kvStore.a.edit().putStringSet(KV_LIST, accessKeySet).apply()
            }
        }
        return f_2.b_2.a.d()
            ?.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }

    /**
     * 同步通道版本信息，从文件系统读取并更新元数据
     */
    fun syncChannelVersions() {
        val config = f_2.b_2.a
        config.a()
        rootDirName = config.d.rootDirectory.name

        val context = config.d()
        val stringSet = context?.let {
            val kvStore = l_2.a_2.a
            kvStore.a(it)
            kvStore.a.getStringSet(KV_LIST, null)
        }
        // When no list has been stored, accessKeySet keeps its current contents.
        if (stringSet != null) {
            // 复制一份，避免直接修改 SharedPreferences 返回的集合导致后续写入不生效
            accessKeySet = LinkedHashSet(stringSet)
        }

        config.a()
        val rootDirectory = config.d.rootDirectory

        // Any exception ends the scan without an error; entries saved before it remain.
        runCatching {
            rootDirectory.listFiles()?.takeIf { it.isNotEmpty() }?.let { accessKeyDirs ->
                for (akDir in accessKeyDirs) {
                    val accessKey = akDir.name ?: continue
                    if (accessKey.isEmpty()) continue
                    val prefs = getAccessKeyPreferences(accessKey) ?: continue

                    akDir.listFiles(c_2())?.takeIf { it.isNotEmpty() }?.let { channelDirs ->
                        for (channelDir in channelDirs) {
                            val channel = channelDir.name ?: continue
                            if (channel.isEmpty()) continue
                            // Channels for which k_2.b yields null get no entry.
                            val version = k_2.b(channelDir) ?: continue

                            // A new item is created only for a channel with no entry under a
                            // non-excluded key; otherwise the stored JSON is parsed, and a missing
                            // or unparsable entry skips the channel.
                            var metaData = if (!prefs.contains(channel) && !isExcludedAccessKey(accessKey)) {
                                ChannelMetaDataItem(version, false, lastAccessType = null).also {
                                    saveChannelMetaData(prefs, channel, it)
                                }
                            } else {
                                prefs.getString(channel, null)
                                    ?.let { parseChannelMetaData(it) } ?: continue
                            }

                            // Writes only on a change: stored 3 and directory 5 saves 5. A newly
                            // created item already holds the directory version, so it is not
                            // written twice.
                            if (metaData.latestVersion != version) {
                                metaData.latestVersion = version
                                saveChannelMetaData(prefs, channel, metaData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断是否命中采样：需开启上报且不是新用户，再按采样率随机决定
     */
    fun isNewUserSampled(): Boolean {
        val settings = ChannelMetaDataReportSettings()
        if (!settings.enabled) return false

        // With no context, or if the lookup throws, installTime is 0, so the elapsed time equals
        // the whole epoch time and the user is not treated as new.
        val installTime = f_2.b_2.a.d()?.let {
            try {
                it.packageManager.getPackageInfo(it.packageName, 0).firstInstallTime
            } catch (e: Throwable) {
                null
            }
        } ?: 0L

        // With a threshold of 7 days, an install 3 days old returns false. For an install 10 days
        // old, nextInt(100) gives 0 to 99, so a sampling of 30 passes about 30% of the time; 0
        // never passes and 100 or more always does.
        val isNewUser = System.currentTimeMillis() - installTime <=
                TimeUnit.DAYS.toMillis(settings.newUserThreshold.toLong())

        return if (isNewUser) false else Random().nextInt(100) < settings.sampling
    }

    /**
     * 判断是否为被排除的accessKey
     */
    fun isExcludedAccessKey(accessKey: String): Boolean {
        val settings = ChannelMetaDataReportSettings()
        // A null exclusion list counts as not excluded.
        return settings.excludeAks?.contains(accessKey) ?: false
    }

    /**
     * 解析通道元数据JSON字符串
     */
    fun parseChannelMetaData(json: String): ChannelMetaDataItem? {
        return runCatching {
            GsonHolder.gson.fromJson(json, ChannelMetaDataItem::class.java)
        }.getOrNull()
    }

    /**
     * 序列化并保存通道元数据到SharedPreferences
     */
    fun saveChannelMetaData(
        prefs: SharedPreferences,
        channel: String,
        metaData: ChannelMetaDataItem
    ) {
        // If serialization throws, nothing is written; apply() updates memory at once and writes
        // to disk in the background.
        runCatching {
            GsonHolder.gson.toJson(metaData)
        }.getOrNull()?.let {
            prefs.edit().putString(channel, it).apply()
        }
    }

    /**
     * 更新通道元数据
     */
    fun updateChannelMetaData(updatePackage: UpdatePackage) {
        val accessKey = updatePackage.accessKey
        val channel = updatePackage.channel
        val isExcluded = isExcludedAccessKey(accessKey)
        var metaData = getAccessKeyPreferences(accessKey)?.getString(channel, null)
            ?.let { parseChannelMetaData(it) }

        // There are four cases: a stored, excluded entry is removed; a stored, non-excluded entry
        // gets the package version; a missing, non-excluded entry is created; a missing, excluded
        // entry is left alone.
        if (metaData != null) {
            if (isExcluded) {
                getAccessKeyPreferences(accessKey)?.edit()?.remove(channel)?.apply()
            } else {
                metaData.latestVersion = updatePackage.version
                getAccessKeyPreferences(accessKey)?.let {
                    saveChannelMetaData(it, channel, metaData)
                }
            }
        } else if (!isExcluded) {
            ChannelMetaDataItem(
                updatePackage.version, false, lastAccessType = null
            ).also {
                getAccessKeyPreferences(accessKey)?.let { prefs ->
                    saveChannelMetaData(prefs, channel, it)
                }
            }
        }
    }
}
