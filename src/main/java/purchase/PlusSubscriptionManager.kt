package purchase

import android.content.Context
import app.membership.MembershipLogInfo
import app.membership.MembershipServiceProxy

/** Starts a Plus purchase: the membership service's Plus page, which takes the payment. */
object PlusSubscriptionManager {
    /** [pageName] is the page the Plus page returns to. */
    fun startPurchase(context: Context?, param: PlusPurchaseParam, pageName: String?) =
        MembershipServiceProxy.openMembershipPage(context, MembershipLogInfo(fromSource = param.fromSource), pageName)
}
