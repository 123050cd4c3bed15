/*
 * Adapts the hybrid loader interface onto an optional PageLoader: loadHybrid forwards all
 * arguments to loadPage, and does nothing when delegate is null.
 */
package hybrid2

import android.content.Context
import app.common.PageLoader
import com.bytedance.lynx.hybrid.param.HybridContext
import com.bytedance.lynx.hybrid.service.impl.c_2

class DelegatingKitService(
    val delegate: PageLoader?,
) : c_2(), HybridLoader {
    override fun loadHybrid(context: Context, originUrl: String, hybridContext: HybridContext) {
        delegate?.loadPage(context, originUrl, hybridContext)
    }
}
