/*
 * Represents each kind of query corpus entry as a sealed family of sources. Each source keeps its
 * own protobuf part plus the complete QueryCorpus it came from. Every source reports a Type. The
 * Type is fixed per class, except for user resources, whose Type is derived from the numeric file
 * type code.
 */
package com.ss.android.service.idladdtionaldef

import com.welsato.h.model_comm.proto.Model_Common.FileType
import com.welsato.h.model_question.proto.MODEL_QUESTION.CorpusKnowledgeCard
import com.welsato.h.model_question.proto.MODEL_QUESTION.CorpusReading
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.welsato.h.model_resource.proto.Model_Resource.UserResource
import com.welsato.h.model_resource.proto.Model_Resource.WebPageResource

sealed interface QuerySource {
    val type: Type

    class PointCardSource(
        val pb: CorpusKnowledgeCard,
        val originalCompletePb: QueryCorpus
    ) : QuerySource {
        override val type: Type = Type.point_card
    }

    /**
     * Takes the same protobuf type as PointCardSource; only the Type tag tells the two apart.
     */
    class WikiSource(
        val pb: CorpusKnowledgeCard,
        val originalCompletePb: QueryCorpus
    ) : QuerySource {
        override val type: Type = Type.wiki
    }

    class UserResourceSource(
        val pb: UserResource,
        val originalCompletePb: QueryCorpus
    ) : QuerySource {
        /**
         * Computed once, when the source is built. Both Word variants map to DOC. Any code not
         * listed here, including one with no matching FileType, falls to UNKNOWN.
         */
        override val type: Type = when (FileType.findByValue(pb.fileType)) {
            FileType.FileType_String -> Type.STRING
            FileType.FileType_TXT -> Type.TXT
            FileType.FileType_PDF -> Type.PDF
            FileType.FileType_Image -> Type.IMG
            FileType.FileType_Word_DOCX, FileType.FileType_WORD -> Type.DOC
            else -> Type.UNKNOWN
        }
    }

    class WebPageSource(
        val pb: WebPageResource,
        val originalCompletePb: QueryCorpus
    ) : QuerySource {
        override val type: Type = Type.web_page
    }

    class ReadingSource(
        val pb: CorpusReading,
        val originalCompletePb: QueryCorpus
    ) : QuerySource {
        override val type: Type = Type.reading
    }

    /**
     * The constant names mix lower and upper case, so anything relying on name() sees them exactly
     * as declared.
     */
    enum class Type {
        UNKNOWN, // 默认未知
        reading,// 阅读
        point_card, // 知识点卡片
        wiki,
        web_page,// 链接
        PDF, // 文件文档
        IMG, // 图片
        DOC, // 文档
        STRING, // 文本
        TXT // 文本文件
    }
}
