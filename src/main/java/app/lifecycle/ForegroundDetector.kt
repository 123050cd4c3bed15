package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each fragment lifecycle callback in callbacks to the fragment manager of every
 * FragmentActivity created after it was added, its child fragments included.
 */
object ForegroundDetector : ActivityLifecycleAdapter() {

    val callbacks = CopyOnWriteArrayList<FragmentManager.FragmentLifecycleCallbacks>()

    val adapter: Application.ActivityLifecycleCallbacks get() = this

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        callbacks.forEach { manager.registerFragmentLifecycleCallbacks(it, true) }
    }
}
