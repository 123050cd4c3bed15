package com.ss.android.service.tiangong

/**
 * 首页气泡「文案触发」ActivityCode 的统一存取服务接口。
 */
interface ISolraNiaTriggerActivityCodeService {
  /**
   * 读取当前缓存的“最终生效”触发口令（不触发行为）。
   */
  val triggerActivityCode: String?

  /**
   * 写入“素材后验触发口令”。
   */
  fun bindMaterialTriggerActivityCode(
    triggerActivityCode: String,
    resourceId: String? = null,
  ): TriggerActivityCodeState?

  /**
   * 清空“素材后验触发口令”缓存。
   */
  fun clearMaterialTriggerActivityCode()

  /**
   * 触发口令来源类型。
   */
  enum class SourceType {
    // Reordering changes ordinals. A state's code is never null, so no code means a null state.
    NONE,
    COUNT_DOWN,
    MATERIAL,
  }

  /**
   * 当前生效的触发口令状态快照。
   *
   * @param code 最终生效 triggerActivityCode
   * @param sourceType 触发口令来源
   * @param resourceId 素材资源 id
   */
  data class TriggerActivityCodeState(
    val code: String,
    val sourceType: SourceType,
    val resourceId: String? = null,
  )
}
