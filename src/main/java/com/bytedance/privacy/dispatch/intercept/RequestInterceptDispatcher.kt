package com.bytedance.privacy.dispatch.intercept

/**
 * Created by DispatchManager.initDispatch once the dispatch state machine exists; the request
 * interceptors that consult the dispatch state hang off it.
 */
class RequestInterceptDispatcher
