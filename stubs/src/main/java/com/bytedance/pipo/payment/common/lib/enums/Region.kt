// Stand-in for the pipo payment SDK's region enum, which no registry serves: the region the app
// names.
package com.bytedance.pipo.payment.common.lib.enums

enum class Region {
    SG,
    TTP
}
