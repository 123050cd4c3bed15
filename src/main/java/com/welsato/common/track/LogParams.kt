/*
 * Holds event parameters in a ConcurrentHashMap. Chained helpers fill page fields from PageInfo or
 * TrackContext, and toJson exports the result. Null keys and null values are dropped on write.
 * Typed getters return a default when the key is missing or holds another type. clone gives the
 * copy its own map.
 */
package com.welsato.common.track

import android.text.TextUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import org.json.JSONObject
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

open class LogParams : Serializable, Cloneable {
    /**
     * It is a var so that clone can give the copy a separate map.
     */
    private var map: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    fun addFromPageInfo(fromPageInfo: PageInfo?): LogParams {
        if (fromPageInfo != null) {
            if (!TextUtils.isEmpty(fromPageInfo.pageName)) {
                put("from_page", fromPageInfo.pageName)
            }
        }

        return this
    }

    /**
     * 添加当前页面Pageinfo
     */
    @JvmOverloads
    fun addPageInfo(pageInfo: PageInfo?, forceReplacePageName: Boolean = true): LogParams {
        if (pageInfo != null) {
            // getString yields null for a missing or non-String "page", which also counts as empty
            // here.
            if (forceReplacePageName || TextUtils.isEmpty(getString("page"))) {
                // 当forceReplacePageName为true或者PAGE_NAME为空时，替换
                put("page", pageInfo.pageName)
            }
            // Existing keys win, so pageInfo.params only fills gaps.
            putAllIfNotExit(pageInfo.params)
        }

        return this
    }

    /**
     * 添加当前页面BasePage
     */
    @JvmOverloads
    fun addPageInfo(basePage: TrackContext?, forceReplacePageName: Boolean = true): LogParams {
        if (basePage != null) {
            // from_page is written after the current page's entries, so it overwrites any
            // from_page they carried.
            addPageInfo(basePage.currentPageInfo, forceReplacePageName)
            addFromPageInfo(basePage.fromPageInfo)
        }

        return this
    }

    fun clear() {
        map.clear()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): LogParams {
        // super.clone copies the field reference, so without a new map both objects would share
        // one. The stored values themselves are still shared.
        val clone = super.clone() as LogParams
        val map = ConcurrentHashMap<String, Any>()
        map.putAll(getUnmodifiableMap())
        clone.map = map
        return clone
    }

    /**
     * 是否包含指定key
     */
    fun contains(key: String?): Boolean {
        return if (key == null) {
            false
        } else {
            map.containsKey(key)
        }
    }

    /**
     * 获取指定key值
     */
    operator fun get(key: String?): Any? {
        return if (key == null) {
            null
        } else {
            map[key]
        }
    }

    fun getBoolean(key: String?): Boolean {
        // There is no conversion: a stored Int 5 makes getLong and getDouble return their zero
        // defaults.
        val value = if (key == null) false else map[key]
        return if (value is Boolean) {
            value
        } else {
            false
        }
    }

    fun getDouble(key: String?): Double {
        val value = if (key == null) 0.0 else map[key]
        return if (value is Double) {
            value
        } else {
            0.0
        }
    }

    fun getInt(key: String?): Int {
        val iRet = if (key == null) 0 else map[key]
        return if (iRet is Int) {
            iRet
        } else {
            0
        }
    }

    fun getLong(key: String?): Long {
        val iRet = if (key == null) 0L else map[key]
        return if (iRet is Long) {
            iRet
        } else {
            0L
        }
    }

    fun getString(key: String?): String? {
        val value = if (key == null) null else map[key]
        return if (value is String) {
            value
        } else {
            null
        }
    }

    fun getUnmodifiableMap(): Map<String, Any> {
        // The view is read-only but reflects later puts and removes.
        val unmodifiableMap = Collections.unmodifiableMap(map)
        return unmodifiableMap
    }

    fun has(key: String?): Boolean {
        return if (key == null) {
            false
        } else {
            map.containsKey(key)
        }
    }

    fun keySet(): Set<String> {
        return map.keys
    }

    operator fun set(key: String?, value: Any?) {
        put(key, value)
    }

    fun put(key: String?, value: Any?): LogParams {
        // ConcurrentHashMap rejects null keys and values, so skipping them here keeps put from
        // throwing.
        if (key != null && value != null) {
            map[key] = value
        }

        return this
    }

    fun putAllIfNotExit(p: LogParams?) {
        if (p != null) {
            val params = p.map
            for (entry in params.entries) {
                if (!contains(entry.key)) {
                    put(entry.key, entry.value)
                }
            }
        }
    }

    fun putMap(param: Map<*, *>?): LogParams {
        if (param != null) {
            for (entry in param.entries) {
                // Entries whose key is not a String get a null key and are skipped.
                put(entry.key as? String, entry.value)
            }
        }

        return this
    }

    fun <T> putT(key: String, value: T): LogParams {
        put(key, value)
        return this
    }

    fun remove(key: String?) {
        if (key == null) {
            return
        }

        map.remove(key)
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        val set = map.keys
        for (key in set) {
            // JSONObject.put throws for non-finite doubles, so each key is put separately through
            // ExtensionUtils.safeCall.
            ExtensionUtils.safeCall({ json.put(key, map[key]) }, null)
        }
        return json
    }

    override fun toString(): String {
        return map.toString()
    }

    companion object {
        private const val serialVersionUID = 1L

        @JvmStatic
        fun get(): LogParams {
            return LogParams()
        }
    }
}
