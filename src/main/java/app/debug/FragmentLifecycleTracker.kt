/*
 * Keeps a map of fragment visibility trackers in step with fragment lifecycle callbacks. On
 * attach, a tracker is stored under the fragment's hash code, linked to its parent fragment's
 * tracker when that parent has an entry, and marked visible. Start and resume mark it visible, and
 * pause and stop mark it not visible. A created view gets the tracker as its attach-state
 * listener. Destroy and detach unlink it from its parent, mark it not visible and drop the map
 * entry, so a parent must be attached before its children for the links to form.
 */
package app.debug

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.fragment.visibility.FragmentVisibilityTracker

class FragmentLifecycleTracker : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(
        fm: FragmentManager, f: Fragment, context: Context) {
            // Keyed by hashCode, so attaching the same fragment again replaces its tracker with a
            // fresh one that has no parent or child links.
            FragmentVisibilityTracker.trackers.put(f.hashCode(), FragmentVisibilityTracker(f))
            val tracker = FragmentVisibilityTracker.TrackerLookup.find(f)
            if (tracker != null) {
                // The fragment is read back through the tracker's reference, which may yield null;
                // then the parent link is skipped.
                val parent = tracker.fragmentRef.get()?.getParentFragment()
                if (parent != null) {
                    val parentTracker = FragmentVisibilityTracker.trackers.get(parent.hashCode())
                    // A parent with no entry leaves this child unlinked, and nothing links it
                    // later.
                    if (parentTracker != null) {
                        tracker.parentTracker = parentTracker
                        parentTracker.childTrackers.add(tracker)
                    }
                }
                // Marked visible at attach time, before any start or resume callback arrives.
                tracker.updateVisibility(true)
            }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            val tracker = FragmentVisibilityTracker.TrackerLookup.find(f)
            if (tracker != null) {
                // The safe cast leaves pt null when parentTracker is null or of another type, and
                // then unlinking is skipped.
                val pt = tracker.parentTracker as? FragmentVisibilityTracker
                if (pt != null) {
                    pt.childTrackers.remove(tracker)
                }
                tracker.updateVisibility(false)
                tracker.parentTracker = null
            }
            // Removed even when no tracker was found, so the map entry never outlives the destroy
            // callback.
            FragmentVisibilityTracker.trackers.remove(f.hashCode())
    }

    /**
     * Same teardown as onFragmentDestroyed: unlink, mark not visible, then drop the map entry.
     */
    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        val tracker = FragmentVisibilityTracker.TrackerLookup.find(f)
        if (tracker != null) {
            val pt = tracker.parentTracker as? FragmentVisibilityTracker
            if (pt != null) {
                pt.childTrackers.remove(tracker)
            }
            tracker.updateVisibility(false)
            tracker.parentTracker = null
        }
        FragmentVisibilityTracker.trackers.remove(f.hashCode())
    }

    /**
     * Paused and stopped record the fragment as not visible, resumed and started as visible.
     */
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        FragmentVisibilityTracker.TrackerLookup.find(f)?.let { tracker ->
            tracker.initialVisible = false
            tracker.updateVisibility(false)
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        FragmentVisibilityTracker.TrackerLookup.find(f)?.let { tracker ->
            tracker.initialVisible = true
            tracker.updateVisibility(true)
        }
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        FragmentVisibilityTracker.TrackerLookup.find(f)?.let { tracker ->
            tracker.initialVisible = true
            tracker.updateVisibility(true)
        }
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        FragmentVisibilityTracker.TrackerLookup.find(f)?.let { tracker ->
            tracker.initialVisible = false
            tracker.updateVisibility(false)
        }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?
    ) {
        FragmentVisibilityTracker.TrackerLookup.find(f)?.let { tracker ->
            v.addOnAttachStateChangeListener(tracker)
        }
    }
}
