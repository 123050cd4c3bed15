package platform.shared.base.membership.page

/**
 * The page a membership purchase or management flow is opened from (IMembershipService's page
 * argument); its callers pass it through without reading it.
 */
interface MembershipPage
