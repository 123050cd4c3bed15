/*
 * Keeps one process-wide ticket count fed from the equity summary and pushes each change to
 * registered callbacks. On first access it observes EquityProvider.equitySummary forever, and
 * every emission goes through the ticketCount setter. The setter and both listener methods post
 * their work to the main thread, so the listener list is only touched there.
 */
package com.ss.common.ehiaccount.provider

import androidx.lifecycle.Observer
import com.ss.android.common.utility.utils.MainThreadUtils
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object TicketsProvider {
    /**
     * 当前可用的 ticket 数量，首次收到权益数据之前为 null
     * 每次赋值后都会在主线程通知所有已注册的监听
     * */
    var ticketCount: Int? = null
        set(value) {
            field = value
            MainThreadUtils.runOnMainThread {
                // Reads ticketCount when the posted block runs, so two quick assignments can both
                // report the later value, and assigning an equal value still notifies.
                ticketChangeListeners.forEach { it(ticketCount) }
            }
        }

    init {
        // 监听权益数据，用剩余 ticket 数更新 ticketCount（无数据时为 0）
        GlobalScope.launch(Dispatchers.Main) {
            EquityProvider.equitySummary
                .observeForever(Observer<GetUserEquitySummaryV3Resp?> { equity ->
                    val ticketCount = when {
                        equity != null -> equity.remainPoints.toInt()
                        else -> 0
                    }
                    TicketsProvider.ticketCount = ticketCount
                })
        }
    }

    /**
     * 注册 ticketCount 变化通知
     * */
    private val ticketChangeListeners = mutableListOf<(Int?) -> Unit>()

    /**
     * 注册Ticket变化通知，并立即以当前 ticketCount 回调一次
     * */
    fun addTicketChangeListener(listener: (Int?) -> Unit) {
        MainThreadUtils.runOnMainThread {
            // A listener already present is neither added again nor called back.
            if (!ticketChangeListeners.contains(listener)) {
                ticketChangeListeners.add(listener)
                listener(ticketCount)
            }
        }
    }

    /**
     * 移除Ticket变化通知
     * */
    fun removeTicketChangeListener(listener: (Int?) -> Unit) {
        MainThreadUtils.runOnMainThread {
            ticketChangeListeners.remove(listener)
        }
    }

    /** Asks the server for the equity summary again; the observer above publishes the new count. */
    fun refreshTickets() {
        EquityProvider.refreshEquity()
    }
}
