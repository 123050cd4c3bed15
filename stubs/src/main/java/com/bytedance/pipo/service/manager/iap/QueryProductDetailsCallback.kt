// Stand-in for the pipo IAP SDK's product details callback, which no registry serves: the app only
// passes it on.
package com.bytedance.pipo.service.manager.iap

interface QueryProductDetailsCallback
