/*
 * Defines the item types of a model list, each exposing a key string. Card items build their key
 * from the model's modelKey with a "model:" or "fake:" prefix, so a real card and a fake card for
 * the same model never share a key. The other items use fixed keys.
 */
package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CyroTorFakeProCardUiState
import app.cyrotor.action.OtherModelsUiState
import app.cyrotor.action.ProModelCardUiState

/**
 * 语义：模型列表项（支持页头插入）。
 */
sealed interface ModelItem {
    val key: String

    data class ProModel(val state: ProModelCardUiState) : ModelItem {
        override val key: String = "model:${state.model.modelKey}"
    }

    data class OtherModels(val state: OtherModelsUiState) : ModelItem {
        override val key: String = "other_models"
    }

    data class Cymemex(
        val showsEntrance: Boolean,
        val entranceEnabled: Boolean,
        val presentation: CymemexPresentation?,
        val addsTopSpacing: Boolean,
    ) : ModelItem {
        override val key: String = "cymemex"
    }

    data class PurchaseGuideHeader(
        val isVisible: Boolean,
    ) : ModelItem {
        override val key: String = "purchase_guide_header"
    }

    data class FakeProModel(
        val state: CyroTorFakeProCardUiState,
        val isLoading: Boolean,
    ) : ModelItem {
        /**
         * For example, modelKey "a" gives "fake:a" here and "model:a" for ProModel.
         */
        override val key: String = "fake:${state.model.modelKey}"
    }
}
