/*
 * Holds a v2 payload as a list under the tickets key, each item carrying a required ticket and
 * optional ts_sign and ts_sign_ree values, with value-based equality at both levels.
 */
package com.bytedance.android.sdk.syviria

import app.binding3.NameAlias
import java.util.ArrayList

class ServerDataV2 : ServerData {

    @NameAlias("tickets")
    var itemArray: ArrayList<ServerDataItem>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerDataV2) return false
        // Lists compare element by element through ServerDataItem.equals, so two null lists are
        // equal but a null list and an empty list are not.
        if (itemArray != other.itemArray) return false
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, while an empty ArrayList hashes to 1 under the List hash rule,
        // matching equals in keeping the two apart.
        return itemArray?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ServerDataV2(itemArray=$itemArray)"
    }

    class ServerDataItem {
        @NameAlias("ticket")
        lateinit var ticket: String

        @NameAlias("ts_sign")
        var tsSign: String? = null

        @NameAlias("ts_sign_ree")
        var tsSignRee: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerDataItem) return false
            if (ticket != other.ticket) return false
            if (tsSign != other.tsSign) return false
            if (tsSignRee != other.tsSignRee) return false
            return true
        }

        override fun hashCode(): Int {
            // ticket is lateinit and must be set before hashing, comparing or printing; a null
            // tsSign or tsSignRee adds 0 at its step.
            var result = ticket.hashCode()
            result = 31 * result + (tsSign?.hashCode() ?: 0)
            result = 31 * result + (tsSignRee?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ServerDataItem(ticket=$ticket, tsSign=$tsSign, tsSignRee=$tsSignRee)"
        }
    }
}
