/*
 * Immutable record of one ticket with its type and optional ts_sign, keyed by NameAlias names,
 * with equality and hashing over all three fields.
 */
package com.bytedance.android.sdk.syviria

import app.binding3.NameAlias

class TicketData(
    @NameAlias("type")
    val type: String,
    @NameAlias("ticket")
    val ticket: String,
    @NameAlias("ts_sign")
    val tsSign: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketData) return false
        if (type != other.type) return false
        if (ticket != other.ticket) return false
        if (tsSign != other.tsSign) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + ticket.hashCode()
        // A null tsSign contributes 0 here, the same as a string whose hash is 0, yet equals still
        // tells the two apart.
        result = 31 * result + (tsSign?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels the last field ts_sign, its serialized key, rather than the property name.
        return "TicketData(type=$type, ticket=$ticket, ts_sign=$tsSign)"
    }
}
