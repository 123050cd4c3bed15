// Stand-in for the API-call hook SDK's call-site tag (see ApiCallInterceptor).
package apihook

class CallSiteExtra(val token: String)
