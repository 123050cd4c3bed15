package app.client.core.business.base.ext

import com.melsatro.pribelor.proto.api.CommercePoints.GetPostCostPointListResp

/** The points of the price marked default, 0 without one. */
fun GetPostCostPointListResp?.defaultCostPoints(): Int = this?.config?.firstOrNull { it.isDefault }?.points ?: 0
