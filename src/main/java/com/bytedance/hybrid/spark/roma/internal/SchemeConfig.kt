/*
 * Page config used by the scheme build steps: a version (above 1 rejected), a template,
 * per-parameter descriptions whose non-empty defaults seed the query, and strict, where 0 enables
 * extra-parameter splitting.
 */
package com.bytedance.hybrid.spark.roma.internal

import app.binding3.NameAlias

class SchemeConfig(
        @NameAlias("v")
        val version: Int = 1, // 格式推进, 后面如果方案有不兼容升级, 就升级版本号
        @NameAlias("s")
        val schemeTemplate: String = "", // builder构建schema的模板
        @NameAlias("d")
        val paramsDesc: Map<String, ParamDesc> = emptyMap(),
        @NameAlias("strict")
        val strict: Int = 1, ) {

    class ParamDesc(
            @NameAlias("r")
            val required: Int = 0,
            @NameAlias("d")
            val defaultValue: String = "", )
}
