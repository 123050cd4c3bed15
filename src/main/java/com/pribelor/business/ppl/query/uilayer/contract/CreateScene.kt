/*
 * Lists the scenes a query can be created from.
 */
package com.pribelor.business.ppl.query.uilayer.contract

enum class CreateScene {
    /**
     * 不设置
     */
    UNDEFINED,

    SOLVE,

    CUSTOM_SOLVE,

    ASK_TUTOR,

    QUERY_SOURCE
}
