/*
 * Lists the moments that can start a purchase-related flow and turns each one into its event name
 * through toEventString. Each constant also carries an index, which that method does not use.
 */
package com.bytedance.pipo.iap.enums

enum class ExtraScene(val index: Int) {
    Unknown(-1),
    Host(0),
    Init(1),
    Periodical(2),
    UnFinish(3),
    TimeOut(4),
    OnPurchaseUpdate(5),
    ;

    fun toEventString(): String {
        return when (this) {
            Host -> {
                "client_call_for_replenishment_interface"
            }

            Init -> {
                "client_startup"
            }
            Periodical -> {
                "client_periodical"
            }
            UnFinish -> {
                "client_pay"
            }
            TimeOut -> {
                "client_channel_callback_time_out"
            }
            OnPurchaseUpdate -> {
                "client_on_purchase_update"
            }
            else -> {
                ""
            }
        }
    }
}
