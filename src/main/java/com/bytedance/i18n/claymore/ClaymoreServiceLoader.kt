/*
 * Looks up an implementation object for a service interface by an integer index. The lower indices
 * cover the ServiceEntry objects registered in providers, and the indices after them cover a fixed
 * table of built-in implementations chosen by class comparison. getOrCreateInstance locks on the
 * interface's Class object and asks getCachedInstance for an object that was already built. If
 * there is none, it calls createInstance, which builds the object and stores it in
 * providedInstances (by position among entries) or in createdInstances (by position among
 * built-ins). An optional LoaderListener receives the chosen class and the elapsed milliseconds.
 */
package com.bytedance.i18n.claymore

import com.ss.android.business.account.AccountServiceImpl
import com.ss.android.business.account.service.LoginServiceImpl
import com.ss.android.business.common.PhotoSearchServiceImpl
import com.ss.android.business.community.service.CommunityServiceImpl
import com.ss.android.business.debug.service.DebugServiceImpl
import com.ss.android.business.courses.service.CourseServiceImpl
import com.ss.android.business.flutter.FlutterServiceImpl
import com.ss.android.business.flutter.FragmentServiceImpl
import com.ss.android.business.flutter.splash.PrivacyServiceImpl
import com.ss.android.business.membership.MembershipPlugin
import com.ss.android.business.points.service.PointsServiceImpl
import com.ss.android.business.push.PushServiceImpl
import com.ss.android.business.web.service.WebServiceImpl
import logging.ILogger
import com.ss.android.components_impl.log_impl.EhiLogImpl
import com.ss.android.components_impl.tracker_impl.TrackerImpl
import com.ss.android.service.account.AccountServiceNoop
import com.ss.android.service.account.IAccountService
import com.ss.android.service.anydoor.AnyDoorServiceNoop
import com.ss.android.service.anydoor.IAnyDoorService
import com.pribelor.business.solving.machine.bookmark.service.BookMarkService
import com.ss.android.service.bookMark.BookMarkServiceNoop
import com.ss.android.service.bookMark.IBookMarkService
import com.ss.android.service.community.CommunityServiceNoop
import com.ss.android.service.community.ICommunityService
import com.ss.android.service.course.CourseServiceNoop
import com.ss.android.service.course.ICourseService
import com.ss.android.service.debug.DebugServiceNoop
import com.ss.android.service.debug.IDebugService
import com.ss.android.service.flutter.FlutterServiceNoop
import com.ss.android.service.flutter.FragmentServiceNoop
import com.ss.android.service.flutter.IFlutterService
import com.ss.android.service.flutter.IFragmentService
import com.ss.android.service.im.IIMService
import com.ss.android.service.im.IMServiceNoop
import com.ss.android.service.isolate.IIsolateService
import com.ss.android.service.isolate.IsolateServiceNoop
import com.ss.android.service.jacoco.IJacocoService
import com.ss.android.service.jacoco.JacocoServiceNoop
import com.ss.android.service.login.ILoginService
import com.ss.android.service.login.LoginServiceNoop
import com.ss.android.service.membership.IMembershipService
import com.ss.android.service.membership.MembershipNoop
import com.ss.android.service.network_history.INetworkHistory
import com.ss.android.service.network_history.NetworkHistoryNoop
import com.ss.android.service.points.IPointsService
import com.ss.android.service.points.PointsServiceNoop
import com.ss.android.service.privacy.IPrivacyService
import com.ss.android.service.push.IPushService
import com.ss.android.service.push.PushServiceNoop
import com.ss.android.service.takephoto.IPhotoSearchService
import com.ss.android.service.takephoto.PhotoSearchNoop
import com.ss.android.service.web.IWebService
import com.ss.android.service.web.WebServiceNoop
import com.ss.bytedance.event.ITracker
import java.util.concurrent.ConcurrentHashMap

object ClaymoreServiceLoader {

    /**
     * Built-in objects per interface, indexed by j (the index minus the number of registered
     * entries), not by the caller's index; for example, with two registered entries, caller index
     * 3 is stored at position 1.
     */
    @JvmField
    val createdInstances: MutableMap<Class<*>, MutableList<Any?>> = ConcurrentHashMap()

    /**
     * Objects obtained from registered ServiceEntry instances, indexed by the same position the
     * entry has in providers.
     */
    @JvmField
    val providedInstances: MutableMap<Class<*>, MutableList<Any?>> = ConcurrentHashMap()

    // Registered service entries per interface; their indices come before the static implementations
    @JvmField
    val providers: MutableMap<Class<*>, LinkedHashSet<ServiceEntry<*>>> = ConcurrentHashMap()

    /**
     * Optional hook called on every getOrCreateInstance and on every built-in creation; when it is
     * null, no timing is reported.
     */
    @JvmField
    var listener: LoaderListener? = null

    /**
     * Returns the object at index 0 only, because first() stops the lazy sequence after its first
     * yield; for example, IDebugService with no registered entries gives DebugServiceImpl, and
     * DebugServiceNoop at index 1 is never reached here.
     */
    @JvmStatic
    fun <T> loadFirst(c: Class<T>): T {
        return sequence<T> {
            var i = 0
            while (true) {
                // A null result ends the sequence, so if index 0 yields null the sequence is empty
                // and first() throws NoSuchElementException.
                val instance = getOrCreateInstance(c, i) ?: break
                yield(instance)
                i++
            }
        }.first()
    }

    /**
     * Returns the cached or newly created object for index i, or null when no object exists at
     * that index.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreateInstance(c: Class<T>, i: Int): T? {
        val time = System.currentTimeMillis()
        // Locking on the interface's Class object serializes lookup and creation per interface, so
        // two threads cannot both build the same index and insert into the same ArrayList at once.
        synchronized(c) {
            // A cache slot that holds null falls through to createInstance, just like a missing
            // slot.
            val instance: Any? = getCachedInstance(c, i) ?: createInstance(c, i)
            // The time reported covers both the cache lookup and any creation; instance?.javaClass
            // is null when nothing was found.
            listener?.onGetCacheOrCreate(c, instance?.javaClass, i, System.currentTimeMillis() - time)
            return instance as T?
        }
    }

    /**
     * Maps a caller index to the right cache without creating anything.
     */
    fun <T> getCachedInstance(c: Class<T>, i: Int): T? {
        // A missing list is treated as empty, so the first branch is skipped.
        val providedInstances = providedInstances[c]?: mutableListOf<Any>()
        if (i < providedInstances.size) {
            return providedInstances.getOrNull(i) as T?
        }
        // An index inside the registered-entry range whose object has not been stored yet returns
        // null, which sends getOrCreateInstance to createInstance.
        val providerSize = providers[c]?.size ?: 0
        if (i < providerSize) return null
        // The offset is the number of registered entries, the same offset createInstance uses for j.
        return this.createdInstances[c]?.getOrNull(i - providerSize) as T?
    }

    /**
     * Gives the number of built-in implementations for an interface: 1 or 2 for the listed
     * interfaces.
     */
    @JvmStatic
    fun <T> getInstanceCount(key: Class<T>): Int {
        return with(key) {
            if (this == IAnyDoorService::class.java) return 1
            if (this == IIMService::class.java) return 1
            if (this == IIsolateService::class.java) return 1
            if (this == IJacocoService::class.java) return 1
            if (this == INetworkHistory::class.java) return 1
            if (this == ILogger::class.java) return 1
            if (this == ITracker::class.java) return 1
            if (this == IDebugService::class.java) return 2
            if (this == IFlutterService::class.java) return 2
            if (this == IFragmentService::class.java) return 2
            if (this == IPrivacyService::class.java) return 1
            if (this == IPushService::class.java) return 2
            if (this == IMembershipService::class.java) return 2
            if (this == IBookMarkService::class.java) return 2
            if (this == IPointsService::class.java) return 2
            if (this == IWebService::class.java) return 2
            if (this == IPhotoSearchService::class.java) return 2
            if (this == ICourseService::class.java) return 2
            if (this == IAccountService::class.java) return 2
            if (this == ILoginService::class.java) return 2
            if (this == ICommunityService::class.java) return 2
            // Any interface not listed has no built-ins, so createInstance returns null for it
            // once the registered entries are used up.
            0
        }
    }

    // Indices below the provider count come from the registered entries, the rest from the built-in implementations
    @Suppress("UNCHECKED_CAST")
    fun <T> createInstance(c: Class<T>, i: Int): T? {
        val time = System.currentTimeMillis()
        // This branch applies only when entries are registered for c and i falls inside their
        // range.
        var cached = providers[c]?.let {
            if (i  < it.size) {
                // elementAtOrNull follows the insertion order of the LinkedHashSet. If getInstance
                // returns null, the whole function returns null, and the built-in table is not
                // consulted for this index.
                val effect = it.elementAtOrNull(i)?.getInstance() ?: return null
                // The list is created on first use; it is a plain ArrayList, which relies on the
                // lock in getOrCreateInstance.
                val cachedProvideList = providedInstances.getOrPut(c) { mutableListOf() }
                // A slot already at position i is expected to be an empty (null) placeholder,
                // which is removed so that the new object takes its place.
                if (i < cachedProvideList.size) {
                    // Kotlin's assert is checked only when JVM assertions are enabled; otherwise a
                    // non-null slot is overwritten silently.
                    assert(cachedProvideList[i] == null) {
                        "This should never happen!"
                    }
                    cachedProvideList.removeAt(i)
                }
                // add(i, …) needs at least i entries already in the list, so lower positions must
                // have been stored first; otherwise ArrayList throws IndexOutOfBoundsException.
                cachedProvideList.add(i, effect)
                effect
            } else {
                null
            }
        }
        // A non-null object from a registered entry wins, and the built-in table is not consulted.
        if (cached != null) return cached as T

        // Reached only when i is at or beyond the number of registered entries; for example, with
        // no entries and ILogger, i = 1 gives 1 < 1, which is false, so the result is null.
        cached =
            if (i - (providers[c]?.size ?: 0) < getInstanceCount(c)) {
                // j is the position among the built-in implementations, offset by the number of
                // registered entries. Example: with one registered entry for IWebService, index 1
                // gives WebServiceImpl (j = 0), index 2 gives WebServiceNoop (j = 1), and index 3
                // gives null because j = 2 reaches getInstanceCount.
                val j = i - (providers[c]?.size ?: 0)
                // Compares c against each known interface in turn; for each one, j = 0 is the real
                // implementation and j = 1 (where present) is the Noop fallback.
                val cache = with(c) {
                    if (this == IAnyDoorService::class.java) return@with if (j == 0) AnyDoorServiceNoop() else null
                    if (this == IIMService::class.java) return@with if (j == 0) IMServiceNoop() else null
                    if (this == IIsolateService::class.java) return@with if (j == 0) IsolateServiceNoop() else null
                    if (this == IJacocoService::class.java) return@with if (j == 0) JacocoServiceNoop() else null
                    if (this == INetworkHistory::class.java) return@with if (j == 0) NetworkHistoryNoop() else null
                    if (this == ILogger::class.java) return@with if (j == 0) EhiLogImpl() else null
                    if (this == ITracker::class.java) return@with if (j == 0) TrackerImpl() else null
                    if (this == IDebugService::class.java) {
                        return@with when (j) {
                            0 -> DebugServiceImpl()
                            1 -> DebugServiceNoop()
                            else -> null
                        }
                    }
                    if (this == IFlutterService::class.java) {
                        return@with when (j) {
                            0 -> FlutterServiceImpl()
                            1 -> FlutterServiceNoop()
                            else -> null
                        }
                    }
                    if (this == IFragmentService::class.java) {
                        return@with when (j) {
                            0 -> FragmentServiceImpl()
                            1 -> FragmentServiceNoop()
                            else -> null
                        }
                    }
                    if (this == IPrivacyService::class.java) return@with if (j == 0) PrivacyServiceImpl() else null
                    if (this == IPushService::class.java) {
                        return@with when (j) {
                            0 -> PushServiceImpl()
                            1 -> PushServiceNoop()
                            else -> null
                        }
                    }
                    if (this == IMembershipService::class.java) {
                        return@with when (j) {
                            0 -> MembershipPlugin()
                            1 -> MembershipNoop()
                            else -> null
                        }
                    }
                    if (this == IBookMarkService::class.java) {
                        return@with when (j) {
                            0 -> BookMarkService()
                            1 -> BookMarkServiceNoop()
                            else -> null
                        }
                    }
                    if (this == IPointsService::class.java) {
                        return@with when (j) {
                            0 -> PointsServiceImpl()
                            1 -> PointsServiceNoop()
                            else -> null
                        }
                    }
                    if (this == IWebService::class.java) {
                        return@with when (j) {
                            0 -> WebServiceImpl()
                            1 -> WebServiceNoop()
                            else -> null
                        }
                    }
                    if (this == IPhotoSearchService::class.java) {
                        return@with when (j) {
                            0 -> PhotoSearchServiceImpl()
                            1 -> PhotoSearchNoop()
                            else -> null
                        }
                    }
                    if (this == ICourseService::class.java) {
                        return@with when (j) {
                            0 -> CourseServiceImpl()
                            1 -> CourseServiceNoop()
                            else -> null
                        }
                    }
                    if (this == IAccountService::class.java) {
                        return@with when (j) {
                            0 -> AccountServiceImpl()
                            1 -> AccountServiceNoop()
                            else -> null
                        }
                    }
                    if (this == ILoginService::class.java) {
                        return@with when (j) {
                            0 -> LoginServiceImpl()
                            1 -> LoginServiceNoop()
                            else -> null
                        }
                    }
                    if (this == ICommunityService::class.java) {
                        return@with when (j) {
                            0 -> CommunityServiceImpl()
                            1 -> CommunityServiceNoop()
                            else -> null
                        }
                    }
                    // An interface that matches none of the checks yields null here.
                    null
                }
                // Only non-null built-ins are reported and cached; a null result leaves
                // createdInstances unchanged.
                if (cache != null) {
                    // The listener receives j, the position among the built-ins, not the caller's
                    // index i.
                    listener?.onCreateInstanceFromStatic(
                        c, cache::class.java,
                        i - (providers[c]?.size ?: 0),
                        System.currentTimeMillis() - time)
                    // The same placeholder and ordering rules apply as for providedInstances: the
                    // slot at index must be null, and all lower positions must already exist.
                    val cachedList = createdInstances.getOrPut(c) { mutableListOf() }
                    val index = i - (providers[c]?.size ?: 0)
                    if (index < cachedList.size) {
                        assert(cachedList[index] == null) {
                            "This should never happen!"
                        }
                        cachedList.removeAt( index)
                    }
                    cachedList.add(index, cache)
                }
                cache
            } else null
        return cached as T?
    }

    /**
     * Callback interface that receives the interface class, the class of the returned object (or
     * null) for cache lookups, the index used, and the elapsed milliseconds.
     */
    interface LoaderListener {
        fun onCreateInstanceFromStatic(interfaze: Class<*>, instance: Class<*>?, index: Int, timeCost: Long)

        fun onGetCacheOrCreate(interfaze: Class<*>, instance: Class<*>?, index: Int, timeCost: Long)
    }

    /**
     * A registered source of one implementation, identified by a key.
     */
    abstract class ServiceEntry<T> {
        abstract fun getKey(): Any

        abstract fun getInstance(): T?

        override fun equals(other: Any?): Boolean {
            // Two entries with equal keys are equal, so the LinkedHashSet in providers keeps only
            // the first entry added for a key, in its original position.
            return getKey() == (other as? ServiceEntry<*>)?.getKey()
        }

        /**
         * Derived from the key, which keeps the hash consistent with equals for use in the set.
         */
        override fun hashCode(): Int {
            return getKey().hashCode()
        }
    }
}
