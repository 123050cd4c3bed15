/*
 * Supplies the total points from EquityProvider, or null when reading them throws.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.ss.common.ehiaccount.provider.EquityProvider

private object PageJsbDispatcherPointsTotal : () -> Long? by { runCatching { EquityProvider.pointsTotal }.getOrNull() }
