package com.pribelor.business.concurrent_solving.model

data class CyroTorProModelConfig(
    val modelKey: String,
    val modelName: String,
    val modelIcon: CyroTorProModelIcon?,
    val collapsed: Boolean,
    val order: Int,
) {
    /**
     * Log lines show the label CyroTorProModelConfig and the field name isCollapsed.
     */
    override fun toString(): String =
        "CyroTorProModelConfig(modelKey=$modelKey, modelName=$modelName, modelIcon=$modelIcon" +
            ", isCollapsed=$collapsed, order=$order)"
}
