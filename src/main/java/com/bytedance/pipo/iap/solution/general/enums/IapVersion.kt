/*
 * Selects the delegate that GeneralIapServiceImpl.init builds; UNKNOWN gets the mock.
 */
package com.bytedance.pipo.iap.solution.general.enums

enum class IapVersion {
    UNKNOWN,
    V2,
    V3
}
