package app.common.base.service.membership

import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.membership.IMembershipService

/**
 * The Plus membership as the ticket dialogs ask about it, answered by the membership service.
 */
object GauthPlusSubscriptionManager {
    private val service: IMembershipService
        get() = ClaymoreServiceLoader.loadFirst(IMembershipService::class.java)

    fun isSubscribeFuncOpen(): Boolean = service.isSubscribeFuncOpen()

    fun isSubscribed(): Boolean = service.isSubscribed()

    /** Adds ([register] true) or removes the [listener] told when the user's subscription changes. */
    fun registerSubscribedChangeListener(listener: (isSubscribe: Boolean) -> Unit, register: Boolean) =
        service.registerSubscribedChangeListener(listener, register)

    fun addPlusMarkToStr(context: Context, formatStr: String?): CharSequence = service.addPlusMarkToStr(context, formatStr)

    fun launchBuyMembership(params: MemberShipParams, from: String?) = service.launchBuyMembership(params, from)

    fun launchPlusBuyTicketPage(params: MemberShipParams, from: String?) = service.launchPlusBuyTicketPage(params, from.orEmpty())
}
