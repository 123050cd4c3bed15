/*
 * Holds the music playlist, the current play position and a rolling window of upcoming tracks to
 * prefetch. When the object loads, the list comes from persisted JSON or from app settings. After
 * that, each non-empty server response replaces it, persists it and calls updateAndDownload.
 * updateAndDownload takes a wrap-around slice of the list starting at curPlayIndex or the track
 * after it. It publishes that slice as DownloadInfo through LiveData, rebuilds playQueue from it
 * and then calls DownloadManager.checkDownload. nextMediaData advances and persists the index,
 * while getDownloadedPath and cleanCache work on MusicFileCache files keyed by the hash string of
 * a track's server URI.
 */
package com.pribelor.business.music.provider

import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.DimenUtils
import com.bytedance.common.utility.NetworkUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.music.MusicConfigManager as MusicManager
import com.pribelor.common.business.utility.tosimage.ImageUrlBuilder
import com.welsato.h.ei_music.proto.PB_EI_MUSIC
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.CoroutineExt
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.music.MediaData
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import locator.ServiceLocator
import logging.AppLogger
import settings.MusicSettings
import toast.ToastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedList
import java.util.Queue

object MusicDataProvider {
    private const val TAG = "MusicDataProvider"

    // 当前播放的下标
    @Volatile
    var curPlayIndex = MusicSettings.curPlayIndex

    // 服务端列表
    @Volatile
    var serverMediaList: List<MediaData>

    // 当前播放队列
    @Volatile
    var playQueue: Queue<MediaData> = LinkedList<MediaData>()

    /**
     * Posted from a background coroutine; each entry's index is a position in serverMediaList and
     * its resourceUrl is serverUri.hashCode() as a string, the same key getDownloadedPath looks
     * up.
     */
    val downloadInfoLiveData = MutableLiveData<List<DownloadInfo>>()

    fun updateAndDownload(init: Boolean = false) {
        CoroutineExt.safeLaunch(GlobalScope) {
            delay(if (init) 3000L else 0L)
            synchronized(this@MusicDataProvider) {
                AppLogger.d("MusicDataProvider", "call updateDownloadList, init: $init ,thread: ${Thread.currentThread().name}")
                val mediaList = serverMediaList
                val listSize = mediaList.size
                // This only leaves the synchronized block, so DownloadManager.checkDownload still
                // runs for an empty list.
                if (listSize == 0) return@synchronized
                val downloadInfoList = arrayListOf<DownloadInfo>()

                // 获取需要下载音频的首位下标
                val startIndex =
                    (curPlayIndex + if (init) 0 else 1) % listSize

                // 获取当前网络环境的下载数量
                var downloadCountOnce = if (NetworkUtils.isWifi(BaseApplication.ContextHolder.getApplication())) {
                        ServiceLocator.get(IAppSettings::class.java).musicSetting().downloadSizeWifi
                } else {
                    ServiceLocator.get(IAppSettings::class.java).musicSetting().downloadSizeNoWifi
                }
                // 下载数量大于音频列表，取音频列表数量
                if(downloadCountOnce > listSize) {
                    downloadCountOnce = listSize
                }
                AppLogger.d(
                    TAG,
                    "updateDownloadList, listSize $listSize, startIndex $startIndex, endIndex ${startIndex + downloadCountOnce}, downloadCountOnce $downloadCountOnce"
                )

                // startIndex + downloadCountOnce 已经超出音频列表长度，则直接计算出超出的部分，获取这部分的音频数据
                val downloadList = if (startIndex + downloadCountOnce <= listSize) {
                    AppLogger.d(TAG, "endIndex <= listSize")
                    mediaList.subList(startIndex, startIndex + downloadCountOnce).also {
                        it.forEachIndexed { index, mediaData ->
                            downloadInfoList.add(
                                DownloadInfo(
                                    index = startIndex + index,
                                    name = mediaData.name,
                                    resourceUrl = mediaData.serverUri.hashCode().toString()
                                )
                            )
                        }
                    }
                } else {
                    AppLogger.d(TAG, "endIndex > listSize")
                    // 通过 startIndex 到列表的数据，例如 1、2、3、4、5、6、7 ，当前播放为6，这里就取出 7
                    val dataList1 = mediaList.subList(startIndex, listSize).also {
                        it.forEachIndexed { index, mediaData ->
                            downloadInfoList.add(
                                DownloadInfo(
                                    index =  startIndex + index,
                                    name = mediaData.name,
                                    resourceUrl = mediaData.serverUri.hashCode().toString()
                                )
                            )
                        }
                    }
                    // The number of tracks still needed after the tail slice; in the example 5 - 1
                    // = 4, so subList(0, 4).
                    val endIndex = downloadCountOnce - dataList1.size
                    // 通过截取 0 到 endIndex 的数据，以上面为例，需要截取 0 到 4 的数据
                    // 如果 endIndex > listSize 再截取就会越界，这部分因为只会超出一轮，直接截取到列表末即可
                    val dataList2 =
                        mediaList.subList(0, if (endIndex <= listSize) endIndex else listSize).also {
                            it.forEachIndexed { index, mediaData ->
                                downloadInfoList.add(
                                    DownloadInfo(
                                        index = index,
                                        name = mediaData.name,
                                        resourceUrl = mediaData.serverUri.hashCode().toString()
                                    )
                                )
                            }
                        }
                    // The tail slice followed by the head slice; this ordering becomes the new
                    // playQueue.
                    dataList1 + dataList2
                }
                downloadInfoList.forEachIndexed { index, downloadInfo ->
                    AppLogger.d(TAG, "call updateDownloadList, index: $index, downloadInfo: $downloadInfo")
                }
                // postValue is used because this runs off the main thread. Right after this,
                // playQueue is replaced by a fresh LinkedList copy of downloadList.
                downloadInfoLiveData.postValue(downloadInfoList)
                // 更新队列
                playQueue = LinkedList(downloadList)
            }
            // Runs outside the lock, after the new queue and LiveData value are set.
            DownloadManager.checkDownload()
        }
    }

    /**
     * 清理缓存，silent 为 true 时不显示 loading 和 toast
     */
    fun cleanCache(silent: Boolean = false) {
        // File deletion runs on the IO dispatcher; only the toasts switch to Main.
        CoroutineExt.safeLaunch(GlobalScope, Dispatchers.IO) {
            val application = BaseApplication.ContextHolder.getApplication()
            // Prefers external cache storage and falls back to the internal cache directory.
            val musicFileCacheRootDir = application.externalCacheDir ?: application.cacheDir

            // Null when the study_room directory does not exist or cannot be listed; both cases
            // are handled like an empty directory.
            val musicFileList = musicFileCacheRootDir?.let {
                File("$it/study_room")
                }?.takeIf {
                    it.exists()
                }?.listFiles()

            // When nothing is there to delete, a non-silent call still shows the cleared toast
            // with "0K".
            if (musicFileList.isNullOrEmpty()) {
                if (!silent) {
                    withContext(Dispatchers.Main) {
                        ToastManager.Style.show(
                            ToastManager.createStyle(),
                            ViewExtensions.getString(
                                R.string.gauth_music_session_cache_cleared,
                                "0K"
                            )
                        )
                    }
                }
                return@safeLaunch
            }
            AppLogger.d(TAG, "cleanCache musicFileList size ${musicFileList.size}")
            if (!silent) {
                GlobalLoadingHelper.showLoading()
            }
            AppLogger.d(TAG, "cleanCache start")
            var deleteSize = 0L
            musicFileList.forEach {
                AppLogger.d(TAG, "cleanCache file ${it.absolutePath}")
                // Adds up the second value of each deleteFile result; the formatting below treats
                // the total as bytes.
                deleteSize += MusicFileCache.deleteFile(it.absolutePath).second
            }
            if (!silent) {
                GlobalLoadingHelper.hideLoading()
                withContext(Dispatchers.Main) {
                    // Divides by 1024 three times and picks the largest unit that is at least 1.
                    // Example: 5,242,880 bytes gives 5120 K, 5 M and about 0.005 G, so the toast
                    // shows "5.0M".
                    val sizeString = (deleteSize / 1024f).let { totalSize ->
                        (totalSize / 1024f).let { totalCacheMB ->
                            (totalCacheMB / 1024f).let {
                                when {
                                    it >= 1 -> String.format("%.1fG", it)
                                    totalCacheMB >= 1 -> String.format("%.1fM", totalCacheMB)
                                    totalSize >= 1 -> String.format("%.1fK", totalSize)
                                    else -> "0K"
                                }
                            }
                        }
                    }

                    ToastManager.Style.show(
                        ToastManager.createStyle(),
                        ViewExtensions.getString(R.string.gauth_music_session_cache_cleared, sizeString)
                    )
                }
            }
            AppLogger.d(TAG, "cleanCache end")
        }
    }

    /**
     * Requires a non-empty serverMediaList, since the index is taken modulo its size. Example:
     * with 7 tracks and curPlayIndex 6, a normal call goes to 7 % 7 = 0. With isForceNext true the
     * index stays at 6, returning the same track again.
     */
    @Synchronized
    fun nextMediaData(isForceNext: Boolean): MediaData {
        AppLogger.d(TAG, "nextMediaData curPlayIndex $curPlayIndex, serverMediaList size ${serverMediaList.size}")
        // curPlayIndex 为 -1 时从列表头开始播放
        val index = (if (curPlayIndex == -1) 0 else (curPlayIndex + if (isForceNext) 0 else 1)) % serverMediaList.size
        AppLogger.d(TAG, "updateCurPlayIndex $index")
        curPlayIndex = index
        MusicSettings.curPlayIndex = curPlayIndex
        val mediaData = serverMediaList[index]
        AppLogger.d(TAG, "nextMediaData result is ${mediaData.serverUri}")
        return mediaData
    }

    /**
     * Looks up the cache file by uri.hashCode() as a string, the key also used in DownloadInfo.
     * Returns its absolute path only when that file exists, otherwise null.
     */
    fun getDownloadedPath(uri: String): String? {
        MusicFileCache.getCacheFile(uri.hashCode().toString(), true).let {
            if (it?.exists() == true) {
                AppLogger.d(TAG, "$uri already downloaded, using local resources")
                return@getDownloadedPath it.absolutePath
            }
            AppLogger.d(TAG, "$uri not downloaded, using network resources")
            return null
        }
    }

    /**
     * A null response or an empty music list leaves the current list unchanged. Missing proto
     * fields become empty strings.
     */
    fun updateMusicListFromServer(listResp: PB_EI_MUSIC.GetMusicListResp?) {
        val list = arrayListOf<MediaData>().apply {
            listResp?.musics?.let {
                addAll(it.map { musicItem ->
                    MediaData(
                        name = musicItem.musicName ?: "",
                        author = musicItem.musicAuthor ?: "",
                        copyRightDescription = musicItem.musicCopyRightDesc ?: "",
                        copyRightUrl = musicItem.musicSourceLink ?: "",
                        serverUri = musicItem.musicUri ?: "",
                        serverUrl = musicItem.musicPlayLink ?: "",
                        coverUri = musicItem.musicCover?.run {
                            // coverUri receives the cover image URL, sized to 40dp in pixels.
                            ImageUrlBuilder.fromImage(this, "ScaleV1")?.getImageUrl(DimenUtils.dip2Px(BaseApplication.ContextHolder.getApplication(), 40).toInt()) ?: ""
                        } ?: ""
                    )
                })
            }
        }
        // curPlayIndex is not reset here; updateAndDownload and nextMediaData both take it modulo
        // the new list size.
        if (list.isNotEmpty()) {
            serverMediaList = list
            AppLogger.d(TAG, "updateMusicListFromServer, serverMediaList size ${serverMediaList.size}")
            // Persisting the JSON means the next process start's init loads this list instead of
            // the settings defaults.
            MusicSettings.serverMediaList = GsonUtils.toJson(list)
            updateAndDownload(true)
        }
    }

    /**
     * Persisted JSON takes precedence; the settings defaults are used only when nothing was
     * stored, and they carry just name, author, URL and URI. If parsing yields null, the list
     * starts empty.
     */
    init {
        var initList = mutableListOf<MediaData>()
        if(MusicSettings.serverMediaList.isEmpty()) {
            ServiceLocator.get(IAppSettings::class.java).musicSetting().serverMediaList.forEach {
                initList.add(
                    MediaData(
                        name = it.name,
                        author = it.author,
                        serverUrl = it.serverUrl,
                        serverUri = it.serverUri
                    )
                )
            }
        } else {
            GsonUtils.fromJson(MusicSettings.serverMediaList, Array<MediaData>::class.java)?.forEach {
                initList.add(it)
            }
        }
        serverMediaList = initList

        // The observer is never removed, so every posted response updates the list for the life of
        // the process. Since observeForever must be called on the main thread, this object must
        // first be accessed there.
        MusicManager.musicListLiveData.observeForever { listResp ->
            updateMusicListFromServer(listResp)
        }
    }
}
