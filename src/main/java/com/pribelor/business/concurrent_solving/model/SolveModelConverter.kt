/*
 * Maps server SolveModel protos to model configs in input order. Each kept entry's order is its
 * index in the input list, so skipped models leave gaps; e.g. keeping inputs 0 and 2 gives orders
 * 0 and 2.
 */
package com.pribelor.business.concurrent_solving.model

import com.welsato.h.question.proto.PB_QUESTION.SolveModel
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * 将后端下发的 SolveModel 列表转换为模型配置列表。
 * 跳过 key 或名称为空、key 为 PbModelKey.GauthAiKey.KEY 以及 key 重复的模型；图标 uri 为空时不带图标。
 */
object SolveModelConverter {

    fun buildModelList(solveModels: List<SolveModel>): List<CyroTorProModelConfig> {
        val seen = mutableSetOf<String>()
        val resultModels = mutableListOf<CyroTorProModelConfig>()
        solveModels.forEachIndexed { index, pb ->
            val modelKey = pb.modelKey?.trim().orEmpty()
            val modelName = pb.modelName?.trim().orEmpty()
            // seen.add runs last, so only models passing the other checks reserve their key, and
            // the first such occurrence wins.
            if (
                modelKey.isNotEmpty() &&
                modelName.isNotEmpty() &&
                modelKey != PbModelKey.GauthAiKey.KEY &&
                seen.add(modelKey)
            ) {
                resultModels += CyroTorProModelConfig(
                    modelKey = modelKey,
                    modelName = modelName,
                    modelIcon = pb.modelIcon?.let { icon ->
                        val uri = icon.uri?.takeIf { it.isNotBlank() } ?: return@let null
                        CyroTorProModelIcon(
                            uri = uri,
                            width = icon.width,
                            height = icon.height,
                            urlList = icon.urlList.orEmpty().toList(),
                            templates = icon.templates.orEmpty().toMap()
                        )
                    },
                    collapsed = pb.isCollapsed,
                    order = index
                )
            }
        }
        return resultModels
    }
}
