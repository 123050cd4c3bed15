/*
 * Holds the sample rate for each event type, read through its NameAlias keys; every rate defaults
 * to 0 except network errors, which default to 100.
 */
package com.bytedance.privacy.sandbox.api.report

import app.binding3.NameAlias

data class EventSampleRateModel(
	// 采样率默认0
	@NameAlias("default")
	var default: Int = 0,

	// 系统 api 拦截类采样率
	@NameAlias("system_api_event_sample")
	var systemApiBlockSampleRate: Int = 0,

	//NetworkError 类采样率
	@NameAlias("network_error_event_sample")
	var networkErrorSampleRate: Int = 100,

	@NameAlias("pns_intercept_event_sample")
	var pnsInterceptSampleRate: Int = 0
)
