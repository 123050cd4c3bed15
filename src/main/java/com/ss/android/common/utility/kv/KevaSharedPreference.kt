/*
 * Exposes a Keva repository through the Android SharedPreferences interface. The constructor
 * either migrates an existing shared_prefs XML file into Keva or opens a plain repository. Reads
 * and editor writes go straight to that repository, and most calls map a null key to an empty
 * string. Change listeners are held weakly, and this object subscribes to Keva changes only while
 * listeners exist, then passes each change on to them.
 */
package com.ss.android.common.utility.kv

import android.content.Context
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import com.bytedance.keva.Keva
import com.bytedance.keva.Keva.OnChangeListener
import com.ss.android.common.utility.context.BaseApplication
import java.io.File
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.WeakHashMap

public class KevaSharedPreference constructor(fileName: String, mode: Int) : SharedPreferences,
    OnChangeListener {

    public companion object {
    }

    /**
     * The listener set is copied under the lock and the listeners are called outside it, so a
     * listener can register or unregister during the callback.
     */
    override fun onChanged(repo: Keva, key: String?) {
        synchronized(listeners.lock) {
            HashSet(listeners.cache.keys)
        }.forEach { listener ->
            listener.onSharedPreferenceChanged(this, key)
        }
    }

    /**
     * Weak keys let a listener be collected once nothing else references it; the lock object is
     * also stored as every map value.
     */
    private val listeners by lazy {
        object {
            val lock = Any()
            val cache = WeakHashMap<OnSharedPreferenceChangeListener, Any>()
        }
    }

    private val keva: Keva

    init {
        val filePath = File(BaseApplication.instance.filesDir.parent, "shared_prefs")
        val spFile = File(filePath, "$fileName.xml")
        // An existing SharedPreferences file is migrated into Keva.
        keva = if (spFile.exists()) {
            Keva.getRepoFromSpSync(BaseApplication.instance, fileName, mode)
        } else {
            // MODE_MULTI_PROCESS is passed to Keva as 1; every other mode is passed through
            // unchanged.
            Keva.getRepo(fileName, if (mode == Context.MODE_MULTI_PROCESS) 1 else mode)
        }
    }

    // The Keva change callback is only kept while at least one listener is registered.
    override fun registerOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?) {
        listener?.let {
            synchronized(listeners.lock) {
                // put returns null only for a newly added listener, so registering the same
                // listener again does not subscribe a second time; the first listener brings the
                // size to 1, which subscribes this object to Keva.
                if (listeners.cache.put(it, listeners.lock) == null) {
                    when (listeners.cache.size) {
                        0 -> keva.unRegisterChangeListener(this)
                        1 -> keva.registerChangeListener(this)
                    }
                }
            }
        }
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: OnSharedPreferenceChangeListener?) {
        listener?.let {
            synchronized(listeners.lock) {
                // After removal the remaining size decides the next step: with none left this
                // object unsubscribes from Keva, and with one left it registers again.
                listeners.cache.remove(it, listeners.lock)
                when (listeners.cache.size) {
                    0 -> keva.unRegisterChangeListener(this)
                    1 -> keva.registerChangeListener(this)
                }
            }
        }
    }

    override fun contains(p0: String?): Boolean = keva.contains(p0 ?: "")

    override fun edit(): SharedPreferences.Editor = Editor(keva)

    override fun getAll(): Map<String, *> = keva.all

    override fun getBoolean(p0: String?, p1: Boolean): Boolean = keva.getBoolean(p0 ?: "", p1)

    override fun getFloat(p0: String?, p1: Float): Float = keva.getFloat(p0 ?: "", p1)

    override fun getInt(p0: String?, p1: Int): Int = keva.getInt(p0 ?: "", p1)

    override fun getLong(p0: String?, p1: Long): Long = keva.getLong(p0, p1)

    override fun getString(p0: String?, p1: String?): String? = keva.getString(p0 ?: "", p1)

    override fun getStringSet(p0: String?, p1: MutableSet<String>?): MutableSet<String>? =
        keva.getStringSet(p0 ?: "", p1)

    /**
     * Each put, clear or remove writes to Keva as soon as it is called, so apply has nothing left
     * to do and commit always reports success.
     */
    public class Editor(private val keva: Keva) : SharedPreferences.Editor {
        override fun apply() {}

        override fun clear(): SharedPreferences.Editor = apply { keva.clear() }

        override fun commit(): Boolean = true

        override fun putBoolean(
            p0: String?,
            p1: Boolean
        ): SharedPreferences.Editor = apply { keva.storeBoolean(p0 ?: "", p1) }

        override fun putFloat(
            p0: String?,
            p1: Float
        ): SharedPreferences.Editor = apply { keva.storeFloat(p0 ?: "", p1) }

        override fun putInt(
            p0: String?,
            p1: Int
        ): SharedPreferences.Editor = apply { keva.storeInt(p0 ?: "", p1) }

        override fun putLong(
            p0: String?,
            p1: Long
        ): SharedPreferences.Editor = apply { keva.storeLong(p0 ?: "", p1) }

        // A null value is stored as an empty string instead of erasing the key.
        override fun putString(
            p0: String?,
            p1: String?
        ): SharedPreferences.Editor = apply { keva.storeString(p0 ?: "", p1 ?: "") }

        // A null set is stored as an empty set instead of erasing the key.
        override fun putStringSet(
            p0: String?,
            p1: MutableSet<String>?
        ): SharedPreferences.Editor = apply { keva.storeStringSet(p0 ?: "", p1 ?: LinkedHashSet()) }

        override fun remove(p0: String?): SharedPreferences.Editor = apply { keva.erase(p0) }
    }
}
