/*
 * Declares which channel player events are reported through: DT, convia, or both.
 */
package com.ss.android.ugc.aweme.belnotia.service

/**
 * DT 数据上报服务
 *
 */
interface IPlayerEventReportService {

    /**
     *上报类型: 使用Dt上报；使用convia上报；dt和convia都上报
     */
    enum class ReporterType {
        DT,CONVIA,DT_AND_CONVIA
    }

}
