/*
 * Serializable data holder for one feature: name, params and trans strings, a return code, a rule
 * and scene keys; ttmType defaults to -1 and sceneKeys to a fresh empty list.
 */
package com.ss.ugc.clientai.core.api.meta

import app.binding3.NameAlias
import java.io.Serializable
import result.ReturnCode
import rules.FeatureRule

data class FeatureItem(
    @NameAlias("name") var name: String? = null,
    @NameAlias("params") var params: String? = null,
    @NameAlias("trans") var trans: String? = null,
    @NameAlias("returnCode") var returnCode: ReturnCode? = null,
    @NameAlias("ttm_type")
    var ttmType: Int = -1,
    @NameAlias("rule")
    var rule: FeatureRule? = null,
    @NameAlias("scene_keys")
    var sceneKeys: MutableList<String> = mutableListOf()
) : Serializable
