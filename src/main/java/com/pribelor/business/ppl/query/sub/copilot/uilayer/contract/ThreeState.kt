package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

/**
 * INIT：初始状态
 * LOADING：进行中
 * FINISH：完成
 */
enum class ThreeState  { INIT, LOADING, FINISH }
