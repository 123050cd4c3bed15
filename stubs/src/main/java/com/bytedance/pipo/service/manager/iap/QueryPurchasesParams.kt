// Stand-in for the pipo IAP SDK's QueryPurchasesParams, which no registry serves: the app only passes it on.
package com.bytedance.pipo.service.manager.iap

class QueryPurchasesParams
