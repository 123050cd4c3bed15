// Stand-in for the pipo IAP SDK's QueryAbsIapProductCallback (com.bytedance.pipo.service.manager.iap), which no registry serves: the app only passes it on.
package com.bytedance.pipo.service.manager.iap

interface QueryAbsIapProductCallback
