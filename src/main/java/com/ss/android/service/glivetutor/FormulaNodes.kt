package com.ss.android.service.glivetutor

/**
 * The skill ids of the tutor's skill catalog, in catalog order.
 */
class FormulaNodes(val skillIds: List<String>) {

    /** True when every one of [ids] is in this catalog. */
    fun matches(ids: List<String>): Boolean = skillIds.containsAll(ids)
}
