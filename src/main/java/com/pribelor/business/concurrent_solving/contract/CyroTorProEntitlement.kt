/*
 * Pro entitlement, with UNKNOWN kept apart from the explicit entitled and not-entitled values.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CyroTorProEntitlement {
    UNKNOWN,
    ENTITLED,
    NOT_ENTITLED
}
