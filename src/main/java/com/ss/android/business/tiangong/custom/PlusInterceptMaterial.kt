/*
 * Intercept material that adds open and image URLs to BaseMaterial, with value equality over those
 * URLs, the id, the resource key and the time bounds.
 */
package com.ss.android.business.tiangong.custom

import androidx.annotation.Keep
import app.binding3.NameAlias

@Keep
class PlusInterceptMaterial : BaseMaterial() {
    @NameAlias("openUrl")
    var openUrl: String? = null

    @NameAlias("imageUrl")
    var imageUrl: String? = null

    override fun hashCode(): Int {
        // Only openUrl is hashed, which stays consistent with equals because equal objects always
        // share openUrl; a null openUrl hashes to 0.
        return openUrl.hashCode()
    }

    /**
     * Unlike SolraNiaMaterial, this ignores nothing beyond its own two fields and the inherited
     * ones.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PlusInterceptMaterial) {
            return openUrl == other.openUrl &&
                imageUrl == other.imageUrl &&
                resourceKey == other.resourceKey &&
                id == other.id &&
                startTime == other.startTime &&
                endTime == other.endTime
        }
        return false
    }
}
