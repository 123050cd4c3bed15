/*
 * Shares one process-wide concurrent map of update packages keyed by a_2 values; lookups build
 * that key from the access key and channel.
 */
package lanrovan

import com.bytedance.geckox.model.UpdatePackage
import com.bytedance.geckox.model.a_2
import java.util.concurrent.ConcurrentHashMap

object UpdatePackageRegistry {

    val packages = ConcurrentHashMap<a_2, UpdatePackage>()

    fun containsPackage(accessKey: String, channel: String): Boolean =
        packages.containsKey(a_2(accessKey, channel))
}
