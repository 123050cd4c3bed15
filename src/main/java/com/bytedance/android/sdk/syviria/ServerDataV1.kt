/*
 * Holds the ticket and ts_sign values of a v1 payload, mapped from those keys by NameAlias, and
 * compares, hashes and prints instances by both fields.
 */
package com.bytedance.android.sdk.syviria

import app.binding3.NameAlias

/**
 * v1版本的票据数据
 */
class ServerDataV1 : ServerData {

    @NameAlias("ticket")
    lateinit var ticket: String

    @NameAlias("ts_sign")
    lateinit var tsSign: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerDataV1) return false
        if (ticket != other.ticket) return false
        if (tsSign != other.tsSign) return false
        return true
    }

    /**
     * Both fields are lateinit, so hashing, equals or toString before they are set throws
     * UninitializedPropertyAccessException; ticket's hash is multiplied by 31 before tsSign's is
     * added.
     */
    override fun hashCode(): Int {
        var result = ticket.hashCode()
        result = 31 * result + tsSign.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServerDataV1(ticket=$ticket, tsSign=$tsSign)"
    }
}
