/*
 * Tracks whether one fragment is effectively visible and keeps a shared list of
 * "activity@fragment" keys for fragments currently visible. Each recomputation combines the parent
 * tracker's visibility (or initialVisible when there is no parent) with the fragment's isVisible
 * and userVisibleHint, then pushes the result down to child trackers. Attaching and detaching the
 * observed view drive the updates. A static map keyed by fragment hash code is read by
 * TrackerLookup.find and pruned of collected fragments once it grows past a threshold.
 */
package app.fragment.visibility

import android.view.View
import androidx.fragment.app.Fragment
import app.debug.EventLog
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class FragmentVisibilityTracker(fragment: Fragment) : View.OnAttachStateChangeListener {
    /**
     * A weak reference lets the fragment be collected, and pruning relies on that reference being
     * cleared.
     */
    val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)
    /**
     * This key is computed once at construction, and a missing activity yields "null" as its first
     * part.
     */
    val fragmentKey = "${fragment.activity?.javaClass?.name}@${fragment.javaClass.name}"
    val childTrackers: MutableSet<FragmentVisibilityTracker> = HashSet()
    var initialVisible = false
    var parentTracker: FragmentVisibilityTracker? = null
    var visible = false

    object TrackerLookup {
        @JvmStatic
        fun find(f: Fragment): FragmentVisibilityTracker? {
            return trackers[f.hashCode()]
        }
    }

    fun updateVisibility(visible: Boolean) {
        // The argument is only compared; the stored value is the recomputed one. Example: true
        // requested while the parent is invisible recomputes false, which equals the current
        // false, so nothing changes.
        if (visible == this.visible) return
        val visibleS = (parentTracker?.visible ?: initialVisible) && fragmentRef.get()?.isVisible == true &&
          fragmentRef.get()?.userVisibleHint == true
        if (visibleS == this.visible) {
            return
        }
        this.visible = visibleS
        val currentFragment = fragmentRef.get()
        if (visibleS) {
            currentFragment?.let { fragment ->
                val snapshot = synchronized(activeFragments) {
                    val key = "${fragment.activity?.javaClass?.name}@${fragment.javaClass.name}"
                    // The list allows duplicate keys, and each remove deletes a single occurrence.
                    activeFragments.add(key)
                    ArrayList(activeFragments)
                }
                EventLog.recentFragments?.offer(snapshot.toString())
                // Drop trackers whose fragments have been collected
                if (trackers.size > MAX_FRAG_SIZE) {
                    val iter: MutableIterator<MutableMap.MutableEntry<Int, FragmentVisibilityTracker>> =
                        trackers.entries.iterator()
                    while (iter.hasNext()) {
                        val entry = iter.next()
                        if (entry.value.fragmentRef.get() == null) {
                            synchronized(activeFragments) { activeFragments.remove(entry.value.fragmentKey) }
                            iter.remove()
                        }
                    }
                }
            }
        } else if (currentFragment != null) {
            synchronized(activeFragments) {
                val key = "${currentFragment.activity?.javaClass?.name}@${currentFragment.javaClass.name}"
                activeFragments.remove(key)
            }
        }
        // Each child receives this tracker's computed value and recomputes its own visibility from
        // it.
        if (childTrackers.isNotEmpty()) {
            for (tracker in childTrackers) {
                tracker.updateVisibility(visibleS)
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        updateVisibility(true)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Detaching unregisters this listener, so a later re-attach of the same view no longer
        // triggers updates here.
        v.removeOnAttachStateChangeListener(this)
        updateVisibility(false)
    }

    companion object {
        private const val MAX_FRAG_SIZE = 15

        @JvmField
        val trackers: MutableMap<Int, FragmentVisibilityTracker> = ConcurrentHashMap()

        @JvmField
        val activeFragments: MutableList<String> = ArrayList()
    }
}
