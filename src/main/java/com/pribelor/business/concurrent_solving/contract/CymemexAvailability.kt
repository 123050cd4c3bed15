/*
 * Two-state availability flag that separates a hidden state from an available one.
 */
package com.pribelor.business.concurrent_solving.contract

enum class CymemexAvailability {
    HIDDEN,
    AVAILABLE
}
