/*
 * Identifies one popup attempt by id, trigger and page tag.
 */
package com.ss.android.business.membership.occasion

class OccasionTaskAttempt(
    val attemptId: Long,
    val trigger: String,
    val pageTag: String,
    ) {

    /**
     * Equality and hashCode use the same three fields, so equal attempts hash alike and work as
     * set or map keys; hashCode folds in trigger, then id, then page tag with factor 31.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is OccasionTaskAttempt) {
            return false
        }

        if (trigger != other.trigger) {
            return false
        }

        if (attemptId != other.attemptId) {
            return false
        }

        return pageTag == other.pageTag
    }

    override fun hashCode(): Int {
        var result = trigger.hashCode()
        result = 31 * result + attemptId.hashCode()
        result = 31 * result + pageTag.hashCode()
        return result
    }

    override fun toString(): String {
        return "OccasionTaskAttempt(trigger=$trigger, attemptId=$attemptId, pageTag=$pageTag)"
    }
}
