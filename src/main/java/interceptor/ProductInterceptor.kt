package interceptor

/**
 * Set on the IAP service to adjust the products it reports (GeneralIapService.setProductInterceptor).
 */
interface ProductInterceptor
