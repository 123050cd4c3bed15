/*
 * Observes lifecycle destruction and posts work to the UI thread only when the
 * destroy_kit_view_automatically setting is on.
 */
package com.bytedance.lynx.hybrid.lite

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.forest.utils.ThreadUtils
import com.bytedance.lynx.hybrid.utils.HybridSettings2

class LiteLynxKitViewLifecycleObserver: DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Only a value equal to true passes; null, false or any other value skips the post.
        if (HybridSettings2.getSetting("destroy_kit_view_automatically") == true) {
            ThreadUtils.runOnUiThread(Runnable {
                javaClass
            })
        }
    }
}
