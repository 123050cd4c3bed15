package app.common.base.service.membership

import platform.shared.base.membership.page.MembershipPage

/** Where a membership page is opened from: the popup's id and the source it is tracked under. */
data class MemberShipParams(val popupId: String, val fromSource: String) : MembershipPage
