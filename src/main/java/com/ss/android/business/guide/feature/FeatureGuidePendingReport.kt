package com.ss.android.business.guide.feature

import androidx.annotation.Keep

/**
 * Class and getters are kept from being removed or renamed by code shrinking.
 */
@Keep
data class FeatureGuidePendingReport<T : FeatureGuideReport>(
	// FIELD: 待上报记录的 ID。
	@get:Keep val id: String,
	// FIELD: 应用版本号。
	@get:Keep val appVersionCode: Long,
	// FIELD: 区域标识。
	@get:Keep val region: String,
	// FIELD: 待上报的具体功能引导上报数据。
	@get:Keep val report: T,
	// FIELD: 安装时间（毫秒）；默认为 0。
	@get:Keep val installedAtMillis: Long = 0L,
	// FIELD: 应用版本；默认为 null。
	@get:Keep val appVersion: String? = null,
	// FIELD: 时区；默认为 null。
	@get:Keep val timeZoneId: String? = null,
)
