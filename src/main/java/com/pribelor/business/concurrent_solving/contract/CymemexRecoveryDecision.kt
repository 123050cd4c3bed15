/*
 * Three-way recovery decision: bind a handle, query the solution, or unresolved.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CymemexRecoveryDecision {
    BIND_HANDLE,
    QUERY_SOLUTION,
    UNRESOLVED
}
