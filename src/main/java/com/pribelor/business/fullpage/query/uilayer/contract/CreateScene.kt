/*
 * Enumerates the scenes a query page can be created in, including UNDEFINED.
 */
package com.pribelor.business.fullpage.query.uilayer.contract

enum class CreateScene {
    UNDEFINED,
    SOLVE,
    CUSTOM_SOLVE,
    ASK_TUTOR,
    QUERY_SOURCE,
}
