/*
 * Wraps a request operation as an ActionHandler without adding any behaviour.
 */
package com.bytedance.lynx.service.adapter.global.resource

import com.bytedance.forest.model.p_2
import resourceloader.ActionHandler

class RequestOperationResource(val requestOperation: p_2) : ActionHandler {

}
