/*
 * Sends each set of log params as a dev_feature_stability event through TrackReporter, with false
 * as the third argument.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.TrackReporter

internal object FeatureStabilityReporter : (LogParams) -> Unit {
    override fun invoke(params: LogParams) {
        TrackReporter.report("dev_feature_stability", params, false)
    }
}
