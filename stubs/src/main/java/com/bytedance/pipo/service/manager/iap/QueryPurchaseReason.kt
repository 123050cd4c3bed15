// Stand-in for the pipo IAP SDK's QueryPurchaseReason, which no registry serves: the app only passes it on.
package com.bytedance.pipo.service.manager.iap

enum class QueryPurchaseReason
