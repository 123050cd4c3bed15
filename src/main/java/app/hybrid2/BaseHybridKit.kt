package app.hybrid2

import com.bytedance.lynx.hybrid.base.HybridKitType

/**
 * @className: BaseHybridKit
 */
abstract class BaseHybridKit(open var engineType: HybridKitType)
