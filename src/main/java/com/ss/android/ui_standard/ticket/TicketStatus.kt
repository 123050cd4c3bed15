/*
 * Display states; TicketCountView moves from Regular to Alert once, on the first low-ticket
 * animation.
 */
package com.ss.android.ui_standard.ticket

enum class TicketStatus {
    Regular,
    Alert
}
