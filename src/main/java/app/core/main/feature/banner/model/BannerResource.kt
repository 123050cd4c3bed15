package app.core.main.feature.banner.model

import app.resource.ResourceActivityData
import app.resource.ResourceGroup
import com.ss.android.business.tiangong.TianGong
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** A banner slot (resource key) with the materials the server gives it. */
class BannerResource(group: ResourceGroup) {
    val key: String = group.key
    val materials: List<BannerMaterial>? = group.items?.map { BannerMaterial(group.key, it) }
}

/** One banner material: its id, end time (ms) and content, read as the caller's class. */
class BannerMaterial(val key: String, private val data: ResourceActivityData) {
    val materialId: String get() = data.id
    val endTime: Long? get() = data.endTime

    fun <T> getContent(clazz: Class<T>): T? = data.parseData(clazz)
}

/** The remote resources of [keys]; null when the request fails (it never answers while TianGong has no app id). */
suspend fun TianGong.getResourcesFromRemote(keys: List<String>): List<BannerResource>? =
    suspendCancellableCoroutine { cont ->
        fetchResourceWithApi(kotlinx.coroutines.GlobalScope, keys, { groups ->
            if (cont.isActive) cont.resume(groups?.map(::BannerResource))
        }, {
            if (cont.isActive) cont.resume(null)
        })
    }
