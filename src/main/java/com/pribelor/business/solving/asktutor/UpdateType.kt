/*
 * Tells observers whether a tutor progress list changed fully, gained items, or changed in place.
 */
package com.pribelor.business.solving.asktutor

enum class UpdateType {
    FULL, ADD, CHANGE
}
