package com.bytedance.privacy.region

import android.app.Application
import android.content.Context
import com.bytedance.privacy.basics.Region
import com.bytedance.privacy.region.api.IRegionObserver
import com.bytedance.privacy.region.api.IRegionProvider
import com.bytedance.privacy.region.api.RegionConfig
import com.bytedance.privacy.region.api.UpdateTypeEnum
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the store region of the app: the cached one from the last run, replaced by each update
 * that RegionSource and the app report, and handed on to the region observers.
 */
object RegionManager {

    private const val SP_NAME = "privacy_region_sp"
    private const val KEY_REGION = "region_str"
    private const val KEY_SOURCE = "source_str"
    private const val US_REGION = "us"

    private var application: Application? = null

    private val observers: CopyOnWriteArraySet<IRegionObserver> = CopyOnWriteArraySet()

    var config: RegionConfig? = null

    val regionProvider: IRegionProvider?
        get() = config?.regionProvider

    @get:JvmName("currentRegionValue")
    @Volatile
    var currentRegion: Region = Region.none
        get() {
            restoreStoredRegion()
            return field
        }
        private set

    @Volatile
    private var restored = true

    @get:JvmName("isUSTTPRegionValue")
    val isUSTTPRegion: Boolean
        get() = currentRegion.regionStr.equals(US_REGION, true)

    /**
     * Keeps the application; the region stored by the last run is restored on the first read, so
     * that readers during start-up see it before any source has reported. The application's base
     * context is not attached yet when this runs, so its preferences are read later.
     */
    fun preInitInAttachBaseContext(application: Application) {
        this.application = application
        restored = false
    }

    private fun restoreStoredRegion() {
        if (restored) return
        val sp = application?.takeIf { it.baseContext != null }
            ?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE) ?: return
        restored = true
        val regionStr = sp.getString(KEY_REGION, "").orEmpty()
        val sourceStr = sp.getString(KEY_SOURCE, "").orEmpty()
        if (regionStr.isNotEmpty() && sourceStr.isNotEmpty()) {
            currentRegion = Region(regionStr, sourceStr)
        }
    }

    fun getCurrentRegion(): Region = currentRegion

    fun isUSTTPRegion(): Boolean = isUSTTPRegion

    /**
     * Stores the new region and calls the observers back with it and the one before; an update
     * equal to the current region changes nothing.
     */
    fun notifyRegionUpdate(regionStr: String, sourceStr: String, updateType: UpdateTypeEnum) {
        val lastRegion: Region
        val newRegion = Region(regionStr, sourceStr)
        synchronized(this) {
            lastRegion = currentRegion
            if (newRegion == lastRegion) {
                return
            }
            currentRegion = newRegion
        }
        config?.log?.i("Region_LOG-", "notifyRegionUpdate $lastRegion -> $newRegion, type = $updateType")
        application?.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)?.edit()
            ?.putString(KEY_REGION, regionStr)?.putString(KEY_SOURCE, sourceStr)?.apply()
        observers.forEach { it.onRegionChanged(newRegion, lastRegion, updateType) }
    }

    fun addRegionObserver(observer: IRegionObserver) {
        observers.add(observer)
    }

    fun removeRegionObserver(observer: IRegionObserver) {
        observers.remove(observer)
    }
}
