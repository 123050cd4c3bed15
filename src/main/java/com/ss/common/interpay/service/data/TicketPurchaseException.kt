/*
 * A single shared exception instance, so every throw reuses one stack trace.
 */
package com.ss.common.interpay.service.data

object TicketPurchaseException : RuntimeException("Ticket price Exception")
