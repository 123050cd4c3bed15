/*
 * Bundles a supplier of shared tracker parameters with a sink for UiEvents.
 */
package com.pribelor.business.fullpage.uitls

import app.dispatch.UiEvent

class TrackerHooks(val getCommonTrackerEventParams: () -> Map<String, Any>, val emit: Function1<UiEvent, Unit>)
