/*
 * Supplies the remaining points from EquityProvider, or null when reading them throws.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import com.ss.common.ehiaccount.provider.EquityProvider

private object PageJsbDispatcherRemainPoints : () -> Long? by { runCatching { EquityProvider.remainPoints }.getOrNull() }
