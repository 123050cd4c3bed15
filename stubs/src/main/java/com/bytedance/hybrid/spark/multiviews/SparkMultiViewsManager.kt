// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.multiviews

import android.net.Uri
import com.bytedance.forest.Forest
import com.bytedance.lynx.hybrid.LynxTemplateBundleCache
import com.bytedance.lynx.hybrid.v_2
import java.util.concurrent.Executors

/** Shares events and data between the kit views of one multi-view container. */
class SparkMultiViewsManager {
    companion object a_2 {
        private val worker = Executors.newSingleThreadExecutor()

        /**
         * Registers [config]'s caches under its biz and, on a worker thread, fetches the template
         * of each schema (its `surl` or `url` parameter, else the schema itself) through [forest]
         * into the template cache. Without a loader nothing is fetched.
         */
        fun a(config: v_2, schemaList: List<String>, forest: Forest?) {
            LynxTemplateBundleCache.d()[config.a] = config
            forest ?: return
            worker.execute {
                for (schema in schemaList) {
                    val uri = Uri.parse(schema)
                    val url = uri.getQueryParameter("surl") ?: uri.getQueryParameter("url") ?: schema
                    val response = forest.fetchSync(url)
                    if (response.isReady) config.c.put(url, response)
                }
            }
        }
    }
}
