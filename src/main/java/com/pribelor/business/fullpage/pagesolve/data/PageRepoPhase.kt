/*
 * Five phases, declared in the order IDLE, REQUESTING, STREAMING, DONE, ERROR. Ordinal comparisons
 * follow this order.
 */
package com.pribelor.business.fullpage.pagesolve.data

enum class PageRepoPhase { IDLE, REQUESTING, STREAMING, DONE, ERROR }
