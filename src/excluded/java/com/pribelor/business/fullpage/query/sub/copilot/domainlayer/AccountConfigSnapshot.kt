/*
 * Replaces a chat-stage item with the fixed crowdState only when the item's model type is
 * CrowdKey, and returns every other item unchanged.
 */
package com.pribelor.business.fullpage.query.sub.copilot.domainlayer

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import java.util.function.UnaryOperator

class AccountConfigSnapshot(
    private val crowdState: UIState.Normal.ChatStage.Item
) : UnaryOperator<UIState.Normal.ChatStage.Item> {
    override fun apply(old: UIState.Normal.ChatStage.Item) = if (old.modelType == UIState.Normal.ModelType.CrowdKey) crowdState else old
}
