/*
 * Lists the activity events; only a back event is defined.
 */
package com.ss.commonbusiness.context.event

enum class BaseActivityEvent {
    ON_BACK
}
