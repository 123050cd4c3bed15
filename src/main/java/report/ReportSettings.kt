package report

import com.bytedance.pumbaa.base.InitCallback

/** The start-up options of the helios environment: the callback told once it has started. */
class ReportSettings(val accountConfig: InitCallback?)
