package com.melsatro.ailesson.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Holder for the UGC lesson RPC message types. Each nested class is a plain mutable value with
 * public fields, value equality and a shallow clone.
 */
public final class AiLessonUgc {

    /**
     * Response to creating a UGC lesson eval batch. Fields are declared alphabetically; the
     * RpcFieldTag id, not the declaration order, is what pairs each field with its counterpart.
     */
    @RpcKeep
    public static final class CreateUgcLessonEvalBatchResponse implements Serializable, Cloneable {
        /**
         * A fixed 0L serialVersionUID keeps Java serialization compatible only while the field set
         * stays compatible. Changing it makes older serialized instances unreadable.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        @NameAlias("accepted_count")
        public int acceptedCount;
        /**
         * BaseResp sits at the reserved-looking id 255, apart from the 1..n payload ids. The
         * request carries BaseReq at the same id.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base$BaseResp baseResp;
        @RpcFieldTag(id = 1)
        @NameAlias("eval_batch_id")
        public String evalBatchId;
        /**
         * A repeated field maps to a List. It may be null when absent, and equals treats null
         * differently from empty.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("lesson_gen_task_ids")
        public List<String> lessonGenTaskIds;

        /**
         * Object.clone makes a shallow copy: the clone shares the same list and the same baseResp
         * instance. Mutating the list through either object affects both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CreateUgcLessonEvalBatchResponse)) {
                // A non-matching type or null reaches Object.equals here, which only tests
                // identity, so this always returns false, because identity was already ruled out
                // above.
                return super.equals(obj);
            }

            CreateUgcLessonEvalBatchResponse rhs = (CreateUgcLessonEvalBatchResponse) obj;
            // A null field equals only a null field, so a null list and an empty list are not
            // equal. The same holds for every nullable field in these classes.
            if (((this.evalBatchId == null) ? rhs.evalBatchId != null : !this.evalBatchId.equals(rhs.evalBatchId))
                    || this.acceptedCount != rhs.acceptedCount
                    || ((this.lessonGenTaskIds == null) ? rhs.lessonGenTaskIds != null : !this.lessonGenTaskIds.equals(rhs.lessonGenTaskIds))
                    || ((this.baseResp == null) ? rhs.baseResp != null : !this.baseResp.equals(rhs.baseResp))) {
                return false;
            }

            return true;
        }

        /**
         * Folds the same fields that equals compares, in the same order, so equal objects hash
         * equally. Adding a field to one method without the other breaks that contract.
         */
        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.evalBatchId != null) ? evalBatchId.hashCode() : 0);
            // The int is added as is. Overflow wraps silently, which is acceptable for a hash.
            temp = 31 * temp + this.acceptedCount;
            temp = 31 * temp + ((this.lessonGenTaskIds != null) ? lessonGenTaskIds.hashCode() : 0);
            temp = 31 * temp + ((this.baseResp != null) ? baseResp.hashCode() : 0);

            return temp;
        }
    }

    /**
     * Request that creates an eval batch from a list of task inputs and one shared generation
     * config.
     */
    @RpcKeep
    public static final class CreateUgcLessonEvalBatchRequest implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base$BaseReq baseReq;
        @RpcFieldTag(id = 1)
        @NameAlias("batch_name")
        public String batchName;
        @RpcFieldTag(id = 5)
        @NameAlias("generation_config")
        public UgcLessonEvalGenerationConfig generationConfig;
        @RpcFieldTag(id = 3)
        @NameAlias("operator_id")
        public String operatorId;
        @RpcFieldTag(id = 4)
        @NameAlias("operator_name")
        public String operatorName;
        /**
         * There is no NameAlias because the field name already matches its wire name. The same
         * applies to tasks and title.
         */
        @RpcFieldTag(id = 2)
        public String scenario;
        /**
         * List.equals compares elements in order, so the same tasks in a different order make two
         * requests unequal.
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<UgcLessonEvalGenerationTaskInput> tasks;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CreateUgcLessonEvalBatchRequest)) {
                return super.equals(obj);
            }

            CreateUgcLessonEvalBatchRequest rhs = (CreateUgcLessonEvalBatchRequest) obj;
            if (((this.batchName == null) ? rhs.batchName != null : !this.batchName.equals(rhs.batchName))
                    || ((this.scenario == null) ? rhs.scenario != null : !this.scenario.equals(rhs.scenario))
                    || ((this.operatorId == null) ? rhs.operatorId != null : !this.operatorId.equals(rhs.operatorId))
                    || ((this.operatorName == null) ? rhs.operatorName != null : !this.operatorName.equals(rhs.operatorName))
                    || ((this.generationConfig == null) ? rhs.generationConfig != null : !this.generationConfig.equals(rhs.generationConfig))
                    || ((this.tasks == null) ? rhs.tasks != null : !this.tasks.equals(rhs.tasks))
                    || ((this.baseReq == null) ? rhs.baseReq != null : !this.baseReq.equals(rhs.baseReq))) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.batchName != null) ? batchName.hashCode() : 0);
            temp = 31 * temp + ((this.scenario != null) ? scenario.hashCode() : 0);
            temp = 31 * temp + ((this.operatorId != null) ? operatorId.hashCode() : 0);
            temp = 31 * temp + ((this.operatorName != null) ? operatorName.hashCode() : 0);
            temp = 31 * temp + ((this.generationConfig != null) ? generationConfig.hashCode() : 0);
            temp = 31 * temp + ((this.tasks != null) ? tasks.hashCode() : 0);
            temp = 31 * temp + ((this.baseReq != null) ? baseReq.hashCode() : 0);

            return temp;
        }
    }

    /**
     * One task input, carrying only a model context string.
     */
    @RpcKeep
    public static final class UgcLessonEvalGenerationTaskInput implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        @NameAlias("model_context_json")
        public String modelContextJson;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonEvalGenerationTaskInput)) {
                return super.equals(obj);
            }

            UgcLessonEvalGenerationTaskInput rhs = (UgcLessonEvalGenerationTaskInput) obj;
            // With a single field, equality reduces to that field's null-safe equals.
            if ((this.modelContextJson == null) ? rhs.modelContextJson != null : !this.modelContextJson.equals(rhs.modelContextJson)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int temp = 0;
            // The hash is just the string's hash, because 31 * 0 contributes nothing. For example,
            // modelContextJson "a" gives 97, and null gives 0.
            temp = 31 * temp + ((this.modelContextJson != null) ? modelContextJson.hashCode() : 0);

            return temp;
        }
    }

    /**
     * Per-stage model settings for lesson generation, plus the flow mode and the TTS flag.
     */
    @RpcKeep
    public static final class UgcLessonEvalGenerationConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        @NameAlias("cover_image_generate")
        public UgcLessonModelConfig coverImageGenerate;
        @RpcFieldTag(id = 10)
        @NameAlias("enable_tts")
        public boolean enableTts;
        @RpcFieldTag(id = 6)
        @NameAlias("generation_flow_mode")
        public int generationFlowMode;
        @RpcFieldTag(id = 4)
        @NameAlias("image_generate")
        public UgcLessonModelConfig imageGenerate;
        @RpcFieldTag(id = 7)
        @NameAlias("lesson_blueprint_generate")
        public Map<String, UgcLessonModelConfig> lessonBlueprintGenerate;
        @RpcFieldTag(id = 3)
        @NameAlias("lesson_json_generate")
        public UgcLessonModelConfig lessonJsonGenerate;
        @RpcFieldTag(id = 8)
        @NameAlias("lesson_page_generate")
        public UgcLessonModelConfig lessonPageGenerate;
        @RpcFieldTag(id = 9)
        @NameAlias("lesson_page_template_prompts")
        public Map<String, String> lessonPageTemplatePrompts;
        @RpcFieldTag(id = 5)
        @NameAlias("practice_generate")
        public UgcLessonModelConfig practiceGenerate;
        @RpcFieldTag(id = 1)
        @NameAlias("title_subtitle_generate")
        public UgcLessonModelConfig titleSubtitleGenerate;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonEvalGenerationConfig)) {
                return super.equals(obj);
            }

            UgcLessonEvalGenerationConfig rhs = (UgcLessonEvalGenerationConfig) obj;
            if (((this.titleSubtitleGenerate == null) ? rhs.titleSubtitleGenerate != null : !this.titleSubtitleGenerate.equals(rhs.titleSubtitleGenerate))
                    || ((this.coverImageGenerate == null) ? rhs.coverImageGenerate != null : !this.coverImageGenerate.equals(rhs.coverImageGenerate))
                    || ((this.lessonJsonGenerate == null) ? rhs.lessonJsonGenerate != null : !this.lessonJsonGenerate.equals(rhs.lessonJsonGenerate))
                    || ((this.imageGenerate == null) ? rhs.imageGenerate != null : !this.imageGenerate.equals(rhs.imageGenerate))
                    || ((this.practiceGenerate == null) ? rhs.practiceGenerate != null : !this.practiceGenerate.equals(rhs.practiceGenerate))
                    || this.generationFlowMode != rhs.generationFlowMode
                    || ((this.lessonBlueprintGenerate == null) ? rhs.lessonBlueprintGenerate != null : !this.lessonBlueprintGenerate.equals(rhs.lessonBlueprintGenerate))
                    || ((this.lessonPageGenerate == null) ? rhs.lessonPageGenerate != null : !this.lessonPageGenerate.equals(rhs.lessonPageGenerate))
                    || ((this.lessonPageTemplatePrompts == null) ? rhs.lessonPageTemplatePrompts != null : !this.lessonPageTemplatePrompts.equals(rhs.lessonPageTemplatePrompts))
                    || this.enableTts != rhs.enableTts) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.titleSubtitleGenerate != null) ? titleSubtitleGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.coverImageGenerate != null) ? coverImageGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.lessonJsonGenerate != null) ? lessonJsonGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.imageGenerate != null) ? imageGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.practiceGenerate != null) ? practiceGenerate.hashCode() : 0);
            // generationFlowMode is a plain int. Its default of 0 is indistinguishable from an
            // explicit 0 both here and in equals.
            temp = 31 * temp + generationFlowMode;
            temp = 31 * temp + ((this.lessonBlueprintGenerate != null) ? lessonBlueprintGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.lessonPageGenerate != null) ? lessonPageGenerate.hashCode() : 0);
            temp = 31 * temp + ((this.lessonPageTemplatePrompts != null) ? lessonPageTemplatePrompts.hashCode() : 0);
            // A boolean folds as 1 or 0, so true and false give different hashes.
            temp = 31 * temp + (enableTts ? 1 : 0);

            return temp;
        }
    }

    /**
     * Poll result grouping lessons into generating, succeeded-unlearned and failed.
     */
    @RpcKeep
    public static final class UgcLessonNotificationPollResponse implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base$BaseResp baseResp;
        /**
         * The counts are separate fields. Nothing here ties failedCount to the size of
         * failedLessons, so both are compared on their own in equals.
         */
        @RpcFieldTag(id = 3)
        @NameAlias("failed_count")
        public int failedCount;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("failed_lessons")
        public List<UgcLessonFailedNotification> failedLessons;
        @RpcFieldTag(id = 1)
        @NameAlias("generating_count")
        public int generatingCount;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("generating_lessons")
        public List<UgcLessonGeneratingNotification> generatingLessons;
        @RpcFieldTag(id = 2)
        @NameAlias("succeeded_unlearned_count")
        public int succeededUnlearnedCount;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias("succeeded_unlearned_lessons")
        public List<UgcLessonSucceededUnlearnedNotification> succeededUnlearnedLessons;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonNotificationPollResponse)) {
                return super.equals(obj);
            }

            UgcLessonNotificationPollResponse rhs = (UgcLessonNotificationPollResponse) obj;
            // The counts are checked first because they are cheap int comparisons. The result does
            // not depend on this order.
            if (this.generatingCount != rhs.generatingCount
                    || this.succeededUnlearnedCount != rhs.succeededUnlearnedCount
                    || this.failedCount != rhs.failedCount
                    || ((this.generatingLessons == null) ? rhs.generatingLessons != null : !this.generatingLessons.equals(rhs.generatingLessons))
                    || ((this.succeededUnlearnedLessons == null) ? rhs.succeededUnlearnedLessons != null : !this.succeededUnlearnedLessons.equals(rhs.succeededUnlearnedLessons))
                    || ((this.failedLessons == null) ? rhs.failedLessons != null : !this.failedLessons.equals(rhs.failedLessons))
                    || ((this.baseResp == null) ? rhs.baseResp != null : !this.baseResp.equals(rhs.baseResp))) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + this.generatingCount;
            temp = 31 * temp + this.succeededUnlearnedCount;
            temp = 31 * temp + this.failedCount;
            temp = 31 * temp + ((this.generatingLessons != null) ? generatingLessons.hashCode() : 0);
            temp = 31 * temp + ((this.succeededUnlearnedLessons != null) ? succeededUnlearnedLessons.hashCode() : 0);
            temp = 31 * temp + ((this.failedLessons != null) ? failedLessons.hashCode() : 0);
            temp = 31 * temp + ((this.baseResp != null) ? baseResp.hashCode() : 0);

            return temp;
        }
    }

    /**
     * A failed lesson, and whether it may be generated again.
     */
    @RpcKeep
    public static final class UgcLessonFailedNotification implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        @NameAlias("can_regenerate")
        public boolean canRegenerate;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_id")
        public String lessonId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonFailedNotification)) {
                return super.equals(obj);
            }

            UgcLessonFailedNotification rhs = (UgcLessonFailedNotification) obj;
            if (((this.lessonId == null) ? rhs.lessonId != null : !this.lessonId.equals(rhs.lessonId))
                    || this.canRegenerate != rhs.canRegenerate) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.lessonId != null) ? lessonId.hashCode() : 0);
            // Worked example: lessonId "a" (hash 97) with canRegenerate true gives 31 * 97 + 1 =
            // 3008. With lessonId null and true, it gives 1.
            temp = 31 * temp + (canRegenerate ? 1 : 0);

            return temp;
        }
    }

    /**
     * A lesson that was generated successfully but is not yet learned, with the display fields for
     * a notice.
     */
    @RpcKeep
    public static final class UgcLessonSucceededUnlearnedNotification implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 4)
        @NameAlias("cover_url")
        public String coverUrl;
        @RpcFieldTag(id = 1)
        @NameAlias("lesson_id")
        public String lessonId;
        @RpcFieldTag(id = 3)
        @NameAlias("sub_title")
        public String subTitle;
        @RpcFieldTag(id = 2)
        public String title;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof UgcLessonSucceededUnlearnedNotification)) {
                return super.equals(obj);
            }

            UgcLessonSucceededUnlearnedNotification rhs = (UgcLessonSucceededUnlearnedNotification) obj;
            if (((this.lessonId == null) ? rhs.lessonId != null : !this.lessonId.equals(rhs.lessonId))
                    || ((this.title == null) ? rhs.title != null : !this.title.equals(rhs.title))
                    || ((this.subTitle == null) ? rhs.subTitle != null : !this.subTitle.equals(rhs.subTitle))
                    || ((this.coverUrl == null) ? rhs.coverUrl != null : !this.coverUrl.equals(rhs.coverUrl))) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int temp = 0;
            temp = 31 * temp + ((this.lessonId != null) ? lessonId.hashCode() : 0);
            temp = 31 * temp + ((this.title != null) ? title.hashCode() : 0);
            temp = 31 * temp + ((this.subTitle != null) ? subTitle.hashCode() : 0);
            // The cover URL is hashed as a string only. Two URLs that differ just in spelling give
            // different hashes and are unequal.
            temp = 31 * temp + ((this.coverUrl != null) ? coverUrl.hashCode() : 0);

            return temp;
        }
    }
}
