/*
 * Serializable data holder for a named group of FeatureItem entries plus opType, sourceType,
 * params and trans, with each property tagged by a NameAlias key.
 */
package com.ss.ugc.clientai.core.api.meta

import app.binding3.NameAlias
import java.io.Serializable

data class FeatureGroup(
    @NameAlias("group") var groupName: String? = null,
    @NameAlias("features")
    var features: List<FeatureItem>? = null,
    @NameAlias("op_type")
    var opType: Int = 0,
    @NameAlias("source_type")
    var sourceType: Int = 0,
    @NameAlias("params")
    var params: String? = null,
    @NameAlias("trans")
    var trans: String? = null
) : Serializable {

    /**
     * The new list holds FeatureItem.copy() results, but those are shallow, so each copy still
     * shares its sceneKeys list with the source item.
     */
    fun copy(): FeatureGroup {
        return FeatureGroup(
            groupName, features?.map { it.copy() }, opType,
            sourceType, params, trans
        )
    }
}
