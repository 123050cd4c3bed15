package platform.app.core.service.account

// The account service (com.ss.android.service.account.AccountServiceProxy) under the package these tasks import.
typealias AccountServiceProxy = com.ss.android.service.account.AccountServiceProxy
