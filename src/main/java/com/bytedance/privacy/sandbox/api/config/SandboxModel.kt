/*
 * Groups event sample rates, app-to-app and network channel settings and a numeric native report
 * strategy, each tagged with a key name through NameAlias. Every field has a default, either a
 * default-constructed model or 0, so SandboxModel() needs no arguments.
 */
package com.bytedance.privacy.sandbox.api.config

import com.bytedance.privacy.sandbox.api.channel.app2app.App2AppModel
import com.bytedance.privacy.sandbox.api.channel.network.NetworkModel
import com.bytedance.privacy.sandbox.api.report.EventSampleRateModel
import app.binding3.NameAlias

data class SandboxModel (
    @field:NameAlias("event_sample_rate")
    var sampleRate: EventSampleRateModel = EventSampleRateModel(),
    @field:NameAlias("app2app_config")
    var app2AppModel: App2AppModel = App2AppModel(),
    @field:NameAlias("network_config")
    var networkModel: NetworkModel = NetworkModel(),
    @field:NameAlias("native_report_strategy")
    var strategy : Int = 0
)
