package app.billing3

import app.servicelocator.ServiceLocator

// 处理支付管理器
internal object PayServiceProxy : BillingService by ServiceLocator.loadFirst<BillingService>(
    impl = "com/ss/android/service/interpay/IPayService",
)
