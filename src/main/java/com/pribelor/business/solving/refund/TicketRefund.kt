package com.pribelor.business.solving.refund

/** A question's ticket refunds: how many were granted and how many of them are still to claim. */
data class TicketRefund(val questionId: Long, val refundCount: Int, val unclaimedCount: Int)
