package sdk

import com.bytedance.pipo.payment.common.lib.enums.Region

/**
 * Which payment environment the IAP service talks to: the test (BOE) one at boeDomain, or the
 * live one, and the payment region.
 */
class IapEnvironment(val isBoe: Boolean, val boeDomain: String?, val region: Region)
