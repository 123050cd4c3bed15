package com.melsatro.ailesson.common.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class AiLessonCommon {
    private AiLessonCommon() {}

    @RpcKeep
    public static final class LessonMeta implements Serializable, Cloneable {
        /**
         * Fixed at 0 so Java serialization does not derive an ID from the class shape. Changing it
         * stops previously serialized instances from loading.
         */
        private static final long serialVersionUID = 0;

        @NameAlias("lesson_type")
        @RpcFieldTag(id = 1)
        public int lessonType;

        @NameAlias("lesson_state")
        @RpcFieldTag(id = 2)
        public int lessonState;

        @NameAlias("lesson_style")
        @RpcFieldTag(id = 3)
        public int lessonStyle;

        @RpcFieldTag(id = 4)
        public String title;

        @NameAlias("sub_title")
        @RpcFieldTag(id = 5)
        public String subTitle;

        /**
         * subject and language are longs, so equals compares them by value and hashCode folds their
         * high and low 32 bits together.
         */
        @RpcFieldTag(id = 6)
        public long subject;

        @RpcFieldTag(id = 7)
        public long language;

        @NameAlias("cover_url")
        @RpcFieldTag(id = 8)
        public String coverUrl;

        @NameAlias("preview_video_url")
        @RpcFieldTag(id = 9)
        public String previewVideoUrl;

        @NameAlias("cover_uri")
        @RpcFieldTag(id = 10)
        public String coverUri;

        @NameAlias("preview_video_vid")
        @RpcFieldTag(id = 11)
        public String previewVideoVid;

        @NameAlias("closing_quote_image_url")
        @RpcFieldTag(id = 12)
        public String closingQuoteImageUrl;

        @NameAlias("closing_quote_image_uri")
        @RpcFieldTag(id = 13)
        public String closingQuoteImageUri;

        @NameAlias("html_url")
        @RpcFieldTag(id = 14)
        public String htmlUrl;

        @NameAlias("manifest_url")
        @RpcFieldTag(id = 15)
        public String manifestUrl;

        @NameAlias("timing_url")
        @RpcFieldTag(id = 16)
        public String timingUrl;

        @NameAlias("lesson_runtime_url")
        @RpcFieldTag(id = 17)
        public String lessonRuntimeUrl;

        @NameAlias("tutor_manifest_url")
        @RpcFieldTag(id = 18)
        public String tutorManifestUrl;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy, but every field is a primitive or an immutable String, so the
            // copy shares nothing that can change.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AiLessonCommon.LessonMeta)) {
                // With no declared superclass this is Object.equals, an identity test that already
                // failed above, so null and any other type give false.
                return super.equals(object);
            }
            AiLessonCommon.LessonMeta another = (AiLessonCommon.LessonMeta) object;
            if (this.lessonType != another.lessonType) {
                return false;
            }
            if (this.lessonState != another.lessonState) {
                return false;
            }
            if (this.lessonStyle != another.lessonStyle) {
                return false;
            }
            // The null-safe compare treats two nulls as equal, while null and "" are unequal.
            if (this.title == null ? another.title != null : !this.title.equals(another.title)) {
                return false;
            }
            if (this.subTitle == null ? another.subTitle != null : !this.subTitle.equals(another.subTitle)) {
                return false;
            }
            if (this.subject != another.subject) {
                return false;
            }
            if (this.language != another.language) {
                return false;
            }
            if (this.coverUrl == null ? another.coverUrl != null : !this.coverUrl.equals(another.coverUrl)) {
                return false;
            }
            if (this.previewVideoUrl == null ? another.previewVideoUrl != null : !this.previewVideoUrl.equals(another.previewVideoUrl)) {
                return false;
            }
            if (this.coverUri == null ? another.coverUri != null : !this.coverUri.equals(another.coverUri)) {
                return false;
            }
            if (this.previewVideoVid == null ? another.previewVideoVid != null : !this.previewVideoVid.equals(another.previewVideoVid)) {
                return false;
            }
            if (this.closingQuoteImageUrl == null ? another.closingQuoteImageUrl != null : !this.closingQuoteImageUrl.equals(another.closingQuoteImageUrl)) {
                return false;
            }
            if (this.closingQuoteImageUri == null ? another.closingQuoteImageUri != null : !this.closingQuoteImageUri.equals(another.closingQuoteImageUri)) {
                return false;
            }
            if (this.htmlUrl == null ? another.htmlUrl != null : !this.htmlUrl.equals(another.htmlUrl)) {
                return false;
            }
            if (this.manifestUrl == null ? another.manifestUrl != null : !this.manifestUrl.equals(another.manifestUrl)) {
                return false;
            }
            if (this.timingUrl == null ? another.timingUrl != null : !this.timingUrl.equals(another.timingUrl)) {
                return false;
            }
            if (this.lessonRuntimeUrl == null ? another.lessonRuntimeUrl != null : !this.lessonRuntimeUrl.equals(another.lessonRuntimeUrl)) {
                return false;
            }
            if (this.tutorManifestUrl == null ? another.tutorManifestUrl != null : !this.tutorManifestUrl.equals(another.tutorManifestUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each step is result * 31 + field hash, over exactly the fields equals compares. A field
            // added to one method must be added to the other, or equal objects can hash differently.
            int result = 0;
            result = result * 31 + lessonType;
            result = result * 31 + lessonState;
            result = result * 31 + lessonStyle;
            result = result * 31 + (title == null ? 0 : title.hashCode());
            result = result * 31 + (subTitle == null ? 0 : subTitle.hashCode());
            // This is the same fold as Long.hashCode. For subject = 1L << 32, subject >>> 32 is 1, and
            // (int) (0x1_0000_0001) gives a term of 1.
            result = result * 31 + (int) (subject ^ (subject >>> 32));
            result = result * 31 + (int) (language ^ (language >>> 32));
            result = result * 31 + (coverUrl == null ? 0 : coverUrl.hashCode());
            result = result * 31 + (previewVideoUrl == null ? 0 : previewVideoUrl.hashCode());
            result = result * 31 + (coverUri == null ? 0 : coverUri.hashCode());
            result = result * 31 + (previewVideoVid == null ? 0 : previewVideoVid.hashCode());
            result = result * 31 + (closingQuoteImageUrl == null ? 0 : closingQuoteImageUrl.hashCode());
            result = result * 31 + (closingQuoteImageUri == null ? 0 : closingQuoteImageUri.hashCode());
            result = result * 31 + (htmlUrl == null ? 0 : htmlUrl.hashCode());
            result = result * 31 + (manifestUrl == null ? 0 : manifestUrl.hashCode());
            result = result * 31 + (timingUrl == null ? 0 : timingUrl.hashCode());
            result = result * 31 + (lessonRuntimeUrl == null ? 0 : lessonRuntimeUrl.hashCode());
            result = result * 31 + (tutorManifestUrl == null ? 0 : tutorManifestUrl.hashCode());
            return result;
        }
    }

    /**
     * Wraps one optional string. null and "" are unequal values here, even though both hash to 0,
     * which the hash contract allows.
     */
    @RpcKeep
    public static final class LessonOverview implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("lesson_overview")
        @RpcFieldTag(id = 1)
        public String lessonOverview;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy, but the only field is an immutable String.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AiLessonCommon.LessonOverview)) {
                return super.equals(object);
            }
            AiLessonCommon.LessonOverview another = (AiLessonCommon.LessonOverview) object;
            if (this.lessonOverview == null ? another.lessonOverview != null : !this.lessonOverview.equals(another.lessonOverview)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (lessonOverview == null ? 0 : lessonOverview.hashCode());
            return result;
        }
    }

    /**
     * Page record. layout, storyBoard and each trigger are nested RPC objects, so equals and hashCode
     * delegate to their own implementations.
     */
    @RpcKeep
    public static final class LessonPage implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @NameAlias("page_id")
        @RpcFieldTag(id = 1)
        public String pageId;

        @NameAlias("chapter_id")
        @RpcFieldTag(id = 2)
        public String chapterId;

        @RpcFieldTag(id = 3)
        public AiLessonCommon.LessonLayout layout;

        /**
         * REPEATED marks a list field. List.equals is order-sensitive, and a null list is unequal to
         * an empty one, which hash to 0 and 1 respectively.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<AiLessonCommon.LessonTrigger> triggers;

        @NameAlias("story_board")
        @RpcFieldTag(id = 5)
        public AiLessonCommon.LessonStoryBoard storyBoard;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy. The clone shares layout, storyBoard and the triggers list with
            // the original, so changing any of them shows in both.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AiLessonCommon.LessonPage)) {
                return super.equals(object);
            }
            AiLessonCommon.LessonPage another = (AiLessonCommon.LessonPage) object;
            if (this.pageId == null ? another.pageId != null : !this.pageId.equals(another.pageId)) {
                return false;
            }
            if (this.chapterId == null ? another.chapterId != null : !this.chapterId.equals(another.chapterId)) {
                return false;
            }
            if (this.layout == null ? another.layout != null : !this.layout.equals(another.layout)) {
                return false;
            }
            if (this.triggers == null ? another.triggers != null : !this.triggers.equals(another.triggers)) {
                return false;
            }
            if (this.storyBoard == null ? another.storyBoard != null : !this.storyBoard.equals(another.storyBoard)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (pageId == null ? 0 : pageId.hashCode());
            result = result * 31 + (chapterId == null ? 0 : chapterId.hashCode());
            result = result * 31 + (layout == null ? 0 : layout.hashCode());
            result = result * 31 + (triggers == null ? 0 : triggers.hashCode());
            result = result * 31 + (storyBoard == null ? 0 : storyBoard.hashCode());
            return result;
        }
    }

    /**
     * Holds only the quiz list. Two practices are equal only if their quizzes match pairwise in the
     * same order.
     */
    @RpcKeep
    public static final class LessonPractice implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * A null list and an empty list are unequal and hash differently, to 0 and 1.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<AiLessonCommon.PracticeQuiz> quizzes;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy, and the clone shares the quizzes list with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AiLessonCommon.LessonPractice)) {
                return super.equals(object);
            }
            AiLessonCommon.LessonPractice another = (AiLessonCommon.LessonPractice) object;
            if (this.quizzes == null ? another.quizzes != null : !this.quizzes.equals(another.quizzes)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (quizzes == null ? 0 : quizzes.hashCode());
            return result;
        }
    }

    /**
     * Scene record. Its three REPEATED lists compare order-sensitively, and a null list never equals
     * an empty one.
     */
    @RpcKeep
    public static final class LessonScene implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public int order;

        @NameAlias("scene_id")
        @RpcFieldTag(id = 2)
        public String sceneId;

        @NameAlias("chapter_id")
        @RpcFieldTag(id = 3)
        public String chapterId;

        @NameAlias("composition_id")
        @RpcFieldTag(id = 4)
        public String compositionId;

        @RpcFieldTag(id = 5)
        public String title;

        @RpcFieldTag(id = 6)
        public String purpose;

        @NameAlias("owner_gate")
        @RpcFieldTag(id = 7)
        public String ownerGate;

        /**
         * The doubles go through Double.compare and doubleToLongBits, so NaN equals NaN and 0.0
         * differs from -0.0, in both equals and hashCode.
         */
        @NameAlias("global_start_sec")
        @RpcFieldTag(id = 8)
        public double globalStartSec;

        @NameAlias("duration_sec")
        @RpcFieldTag(id = 9)
        public double durationSec;

        @RpcFieldTag(id = 10)
        public AiLessonCommon.LessonSceneAudio audio;

        @RpcFieldTag(id = 11)
        public String narration;

        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<AiLessonCommon.LessonSceneCue> cues;

        @RpcFieldTag(id = 13, tag = RpcFieldTag.Tag.REPEATED)
        public List<AiLessonCommon.LessonSceneReveal> reveals;

        @RpcFieldTag(id = 14, tag = RpcFieldTag.Tag.REPEATED)
        public List<AiLessonCommon.LessonSceneAction> actions;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy. audio, cues, reveals and actions are shared with the original,
            // so mutating one object's lists affects the other.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AiLessonCommon.LessonScene)) {
                return super.equals(object);
            }
            AiLessonCommon.LessonScene another = (AiLessonCommon.LessonScene) object;
            if (this.order != another.order) {
                return false;
            }
            if (this.sceneId == null ? another.sceneId != null : !this.sceneId.equals(another.sceneId)) {
                return false;
            }
            if (this.chapterId == null ? another.chapterId != null : !this.chapterId.equals(another.chapterId)) {
                return false;
            }
            if (this.compositionId == null ? another.compositionId != null : !this.compositionId.equals(another.compositionId)) {
                return false;
            }
            if (this.title == null ? another.title != null : !this.title.equals(another.title)) {
                return false;
            }
            if (this.purpose == null ? another.purpose != null : !this.purpose.equals(another.purpose)) {
                return false;
            }
            if (this.ownerGate == null ? another.ownerGate != null : !this.ownerGate.equals(another.ownerGate)) {
                return false;
            }
            // Plain != would make NaN unequal to itself and 0.0 equal to -0.0, which would break
            // agreement with the bit-based hash below.
            if (Double.compare(this.globalStartSec, another.globalStartSec) != 0) {
                return false;
            }
            if (Double.compare(this.durationSec, another.durationSec) != 0) {
                return false;
            }
            if (this.audio == null ? another.audio != null : !this.audio.equals(another.audio)) {
                return false;
            }
            if (this.narration == null ? another.narration != null : !this.narration.equals(another.narration)) {
                return false;
            }
            if (this.cues == null ? another.cues != null : !this.cues.equals(another.cues)) {
                return false;
            }
            if (this.reveals == null ? another.reveals != null : !this.reveals.equals(another.reveals)) {
                return false;
            }
            if (this.actions == null ? another.actions != null : !this.actions.equals(another.actions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + order;
            result = result * 31 + (sceneId == null ? 0 : sceneId.hashCode());
            result = result * 31 + (chapterId == null ? 0 : chapterId.hashCode());
            result = result * 31 + (compositionId == null ? 0 : compositionId.hashCode());
            result = result * 31 + (title == null ? 0 : title.hashCode());
            result = result * 31 + (purpose == null ? 0 : purpose.hashCode());
            result = result * 31 + (ownerGate == null ? 0 : ownerGate.hashCode());
            // This is the same fold as Double.hashCode. For 1.0 the bits are 0x3FF0000000000000, so
            // the term is 0x3FF00000.
            result = result * 31 + (int) (Double.doubleToLongBits(this.globalStartSec) ^ (Double.doubleToLongBits(this.globalStartSec) >>> 32));
            result = result * 31 + (int) (Double.doubleToLongBits(this.durationSec) ^ (Double.doubleToLongBits(this.durationSec) >>> 32));
            result = result * 31 + (audio == null ? 0 : audio.hashCode());
            result = result * 31 + (narration == null ? 0 : narration.hashCode());
            result = result * 31 + (cues == null ? 0 : cues.hashCode());
            result = result * 31 + (reveals == null ? 0 : reveals.hashCode());
            result = result * 31 + (actions == null ? 0 : actions.hashCode());
            return result;
        }
    }

    /**
     * Action record. allowedWhen is a string list and paramsSchema a nested RPC object, and both are
     * compared with their own equals.
     */
    @RpcKeep
    public static final class LessonSceneAction implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String id;

        @RpcFieldTag(id = 2)
        public String kind;

        @RpcFieldTag(id = 3)
        public String description;

        @NameAlias("target_id")
        @RpcFieldTag(id = 4)
        public String targetId;

        @NameAlias("params_schema")
        @RpcFieldTag(id = 5)
        public AiLessonCommon.LessonSceneActionParamsSchema paramsSchema;

        /**
         * The order of entries matters for equals. A null list and an empty list are unequal.
         */
        @NameAlias("allowed_when")
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> allowedWhen;

        /**
         * A freshly constructed instance holds false, the Java default for a boolean field.
         */
        @RpcFieldTag(id = 7)
        public boolean idempotent;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy. paramsSchema and the allowedWhen list are shared with the
            // original.
            return super.clone();
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof AiLessonCommon.LessonSceneAction)) {
                return super.equals(object);
            }
            AiLessonCommon.LessonSceneAction another = (AiLessonCommon.LessonSceneAction) object;
            if (this.id == null ? another.id != null : !this.id.equals(another.id)) {
                return false;
            }
            if (this.kind == null ? another.kind != null : !this.kind.equals(another.kind)) {
                return false;
            }
            if (this.description == null ? another.description != null : !this.description.equals(another.description)) {
                return false;
            }
            if (this.targetId == null ? another.targetId != null : !this.targetId.equals(another.targetId)) {
                return false;
            }
            if (this.paramsSchema == null ? another.paramsSchema != null : !this.paramsSchema.equals(another.paramsSchema)) {
                return false;
            }
            if (this.allowedWhen == null ? another.allowedWhen != null : !this.allowedWhen.equals(another.allowedWhen)) {
                return false;
            }
            if (this.idempotent != another.idempotent) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (id == null ? 0 : id.hashCode());
            result = result * 31 + (kind == null ? 0 : kind.hashCode());
            result = result * 31 + (description == null ? 0 : description.hashCode());
            result = result * 31 + (targetId == null ? 0 : targetId.hashCode());
            result = result * 31 + (paramsSchema == null ? 0 : paramsSchema.hashCode());
            result = result * 31 + (allowedWhen == null ? 0 : allowedWhen.hashCode());
            // true adds 1 and false adds 0. This differs from Boolean.hashCode's 1231 and 1237 but
            // still agrees with equals.
            result = result * 31 + (idempotent ? 1 : 0);
            return result;
        }
    }

    /**
     * Fields are identified by their RpcFieldTag ids, not by declaration order. Each NameAlias holds
     * the snake_case name of a multi-word field.
     */
    @RpcKeep
    public static final class LessonSceneActionParam implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String type;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        @NameAlias(value = "enum_values")
        public List<AiLessonCommon.LessonSceneActionParamEnumValue> enumValues;

        /**
         * The bounds are primitives, so an unset bound reads as 0.0 and cannot be told apart from an
         * explicit zero.
         */
        @RpcFieldTag(id = 3)
        public double minimum;

        @RpcFieldTag(id = 4)
        public double maximum;

        @RpcFieldTag(id = 5)
        @NameAlias(value = "min_length")
        public int minLength;

        @RpcFieldTag(id = 6)
        @NameAlias(value = "max_length")
        public int maxLength;

        @RpcFieldTag(id = 7)
        public String pattern;

        /**
         * This is a shallow copy: the clone shares the same enumValues list as this object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) return true;
            if (!(that instanceof AiLessonCommon.LessonSceneActionParam))
                return super.equals(that);
            AiLessonCommon.LessonSceneActionParam other = (AiLessonCommon.LessonSceneActionParam) that;
            // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
            // bit-based hash below. A field added here must also be added to hashCode.
            return (this.type == null ? other.type == null : this.type.equals(other.type)) && (this.enumValues == null ? other.enumValues == null : this.enumValues.equals(other.enumValues)) && (Double.compare(this.minimum, other.minimum) == 0) && (Double.compare(this.maximum, other.maximum) == 0) && (this.minLength == other.minLength) && (this.maxLength == other.maxLength) && (this.pattern == null ? other.pattern == null : this.pattern.equals(other.pattern));
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.type != null) ? this.type.hashCode() : 0);
            result = result * 31 + ((this.enumValues != null) ? this.enumValues.hashCode() : 0);
            // This folds the 64 bits of the double into an int. 0.0 adds 0 here, but -0.0 does not.
            result = result * 31 + (int) (Double.doubleToLongBits(this.minimum)^(Double.doubleToLongBits(this.minimum)>>>32));
            result = result * 31 + (int) (Double.doubleToLongBits(this.maximum)^(Double.doubleToLongBits(this.maximum)>>>32));
            result = result * 31 + this.minLength;
            result = result * 31 + this.maxLength;
            result = result * 31 + ((this.pattern != null) ? this.pattern.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class LessonSceneActionParamEnumValue implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * Only stringValue can be null. The other three slots default to 0.0, false and 0, so an
         * unused slot looks like a real zero.
         */
        @RpcFieldTag(id = 1)
        @NameAlias(value = "string_value")
        public String stringValue;

        @RpcFieldTag(id = 2)
        @NameAlias(value = "number_value")
        public double numberValue;

        @RpcFieldTag(id = 3)
        @NameAlias(value = "bool_value")
        public boolean boolValue;

        @RpcFieldTag(id = 4)
        @NameAlias(value = "integer_value")
        public long integerValue;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) return true;
            if (!(that instanceof AiLessonCommon.LessonSceneActionParamEnumValue))
                return super.equals(that);
            AiLessonCommon.LessonSceneActionParamEnumValue other = (AiLessonCommon.LessonSceneActionParamEnumValue) that;
            return (this.stringValue == null ? other.stringValue == null : this.stringValue.equals(other.stringValue)) && (Double.compare(this.numberValue, other.numberValue) == 0) && (this.boolValue == other.boolValue) && (this.integerValue == other.integerValue);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.stringValue != null) ? this.stringValue.hashCode() : 0);
            result = result * 31 + (int) (Double.doubleToLongBits(this.numberValue)^(Double.doubleToLongBits(this.numberValue)>>>32));
            // true adds 1 at this step and false adds 0.
            result = result * 31 + (this.boolValue ? 1 : 0);
            // This folds the long into an int. An integerValue of 1L << 32 hashes the same as 1.
            result = result * 31 + (int) (this.integerValue^(this.integerValue>>>32));
            return result;
        }
    }

    @RpcKeep
    public static final class LessonSceneActionParamsSchema implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String type;

        /**
         * Tag 2 belongs to additionalProperties below. Ids, not declaration order, identify the
         * fields, so reordering the fields changes nothing and renumbering them does.
         */
        @RpcFieldTag(id = 3)
        public Map<String, AiLessonCommon.LessonSceneActionParam> properties;

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> required;

        @RpcFieldTag(id = 2)
        @NameAlias(value = "additional_properties")
        public boolean additionalProperties;

        /**
         * This is a shallow copy: the properties map and the required list are shared with the
         * original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) return true;
            if (!(that instanceof AiLessonCommon.LessonSceneActionParamsSchema))
                return super.equals(that);
            AiLessonCommon.LessonSceneActionParamsSchema other = (AiLessonCommon.LessonSceneActionParamsSchema) that;
            // List equality depends on order, so required ["a", "b"] is not equal to ["b", "a"]. The
            // properties map compares its entries by key.
            return (this.type == null ? other.type == null : this.type.equals(other.type)) && (this.properties == null ? other.properties == null : this.properties.equals(other.properties)) && (this.required == null ? other.required == null : this.required.equals(other.required)) && (this.additionalProperties == other.additionalProperties);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.type != null) ? this.type.hashCode() : 0);
            result = result * 31 + ((this.properties != null) ? this.properties.hashCode() : 0);
            result = result * 31 + ((this.required != null) ? this.required.hashCode() : 0);
            result = result * 31 + (this.additionalProperties ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class LessonSceneAudio implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String file;

        /**
         * The times are primitive seconds, so an unset start or duration reads as 0.0.
         */
        @RpcFieldTag(id = 2)
        @NameAlias(value = "start_sec")
        public double startSec;

        @RpcFieldTag(id = 3)
        @NameAlias(value = "duration_sec")
        public double durationSec;

        @RpcFieldTag(id = 4)
        @NameAlias(value = "duration_estimated")
        public boolean durationEstimated;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) return true;
            if (!(that instanceof AiLessonCommon.LessonSceneAudio)) return super.equals(that);
            AiLessonCommon.LessonSceneAudio other = (AiLessonCommon.LessonSceneAudio) that;
            // Double.compare makes NaN equal to NaN, which keeps equals consistent with the bit-based
            // hash below.
            return (this.file == null ? other.file == null : this.file.equals(other.file)) && (Double.compare(this.startSec, other.startSec) == 0) && (Double.compare(this.durationSec, other.durationSec) == 0) && (this.durationEstimated == other.durationEstimated);
        }

        @Override
        public int hashCode() {
            // With file null, both times 0.0 and durationEstimated true, the hash is 1, because every
            // earlier step leaves 0.
            int result = 0;
            result = result * 31 + ((this.file != null) ? this.file.hashCode() : 0);
            result = result * 31 + (int) (Double.doubleToLongBits(this.startSec)^(Double.doubleToLongBits(this.startSec)>>>32));
            result = result * 31 + (int) (Double.doubleToLongBits(this.durationSec)^(Double.doubleToLongBits(this.durationSec)>>>32));
            result = result * 31 + (this.durationEstimated ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class LessonSceneCue implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String anchor;

        /**
         * These are two separate start times. Nothing here orders interactionStartSec relative to
         * visualStartSec.
         */
        @RpcFieldTag(id = 2)
        @NameAlias(value = "visual_start_sec")
        public double visualStartSec;

        @RpcFieldTag(id = 3)
        @NameAlias(value = "interaction_start_sec")
        public double interactionStartSec;

        @RpcFieldTag(id = 4)
        public String interaction;

        /**
         * The copy is shallow, but every field is a String or a primitive, so the clone shares nothing
         * mutable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) return true;
            if (!(that instanceof AiLessonCommon.LessonSceneCue)) return super.equals(that);
            AiLessonCommon.LessonSceneCue other = (AiLessonCommon.LessonSceneCue) that;
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching hashCode below.
            return (this.anchor == null ? other.anchor == null : this.anchor.equals(other.anchor)) && (Double.compare(this.visualStartSec, other.visualStartSec) == 0) && (Double.compare(this.interactionStartSec, other.interactionStartSec) == 0) && (this.interaction == null ? other.interaction == null : this.interaction.equals(other.interaction));
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.anchor != null) ? this.anchor.hashCode() : 0);
            result = result * 31 + (int) (Double.doubleToLongBits(this.visualStartSec)^(Double.doubleToLongBits(this.visualStartSec)>>>32));
            result = result * 31 + (int) (Double.doubleToLongBits(this.interactionStartSec)^(Double.doubleToLongBits(this.interactionStartSec)>>>32));
            result = result * 31 + ((this.interaction != null) ? this.interaction.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class LessonSceneReveal implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * order takes part in equals and hashCode, but nothing here sorts reveals by it.
         */
        @RpcFieldTag(id = 1)
        public int order;

        @RpcFieldTag(id = 2)
        public String action;

        @RpcFieldTag(id = 3)
        @NameAlias(value = "at_sec")
        public double atSec;

        @RpcFieldTag(id = 4)
        public String method;

        @RpcFieldTag(id = 5)
        public String motion;

        @RpcFieldTag(id = 6)
        public String phrase;

        /**
         * The copy is shallow, but every field is a String or a primitive, so the clone shares nothing
         * mutable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) return true;
            if (!(that instanceof AiLessonCommon.LessonSceneReveal)) return super.equals(that);
            AiLessonCommon.LessonSceneReveal other = (AiLessonCommon.LessonSceneReveal) that;
            return (this.order == other.order) && (this.action == null ? other.action == null : this.action.equals(other.action)) && (Double.compare(this.atSec, other.atSec) == 0) && (this.method == null ? other.method == null : this.method.equals(other.method)) && (this.motion == null ? other.motion == null : this.motion.equals(other.motion)) && (this.phrase == null ? other.phrase == null : this.phrase.equals(other.phrase));
        }

        @Override
        public int hashCode() {
            int result = 0;
            // order enters first and is multiplied by 31 five more times. order 1 with every other
            // field empty gives 31^5 = 28629151.
            result = result * 31 + this.order;
            result = result * 31 + ((this.action != null) ? this.action.hashCode() : 0);
            result = result * 31 + (int) (Double.doubleToLongBits(this.atSec)^(Double.doubleToLongBits(this.atSec)>>>32));
            result = result * 31 + ((this.method != null) ? this.method.hashCode() : 0);
            result = result * 31 + ((this.motion != null) ? this.motion.hashCode() : 0);
            result = result * 31 + ((this.phrase != null) ? this.phrase.hashCode() : 0);
            return result;
        }
    }

    /**
     * The four nested records are compared and hashed through their own equals and hashCode. A change
     * there changes this object's equality too.
     */
    @RpcKeep
    public static final class LessonSession implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        @NameAlias(value = "session_id")
        public String sessionId;

        @RpcFieldTag(id = 2)
        @NameAlias(value = "lesson_id")
        public String lessonId;

        /**
         * status is kept as a plain int, so any number decodes and survives a round trip, including
         * numbers with no named constant.
         */
        @RpcFieldTag(id = 3)
        public int status;

        @RpcFieldTag(id = 4)
        public AiLessonCommon.Progress progress;

        @RpcFieldTag(id = 5)
        @NameAlias(value = "interaction_record")
        public AiLessonCommon.InteractionRecord interactionRecord;

        @RpcFieldTag(id = 6)
        @NameAlias(value = "practice_record")
        public AiLessonCommon.PracticeRecord practiceRecord;

        @RpcFieldTag(id = 7)
        @NameAlias(value = "lesson_tutor_record")
        public AiLessonCommon.LessonTutorRecord lessonTutorRecord;

        /**
         * Timestamps are long seconds that default to 0. An unset time cannot be told apart from a
         * stored zero.
         */
        @RpcFieldTag(id = 8)
        @NameAlias(value = "created_at_sec")
        public long createdAtSec;

        @RpcFieldTag(id = 9)
        @NameAlias(value = "updated_at_sec")
        public long updatedAtSec;

        @RpcFieldTag(id = 10)
        @NameAlias(value = "last_active_time_sec")
        public long lastActiveTimeSec;

        @RpcFieldTag(id = 11)
        @NameAlias(value = "completed_at_sec")
        public long completedAtSec;

        /**
         * This is a shallow copy: progress and the three record objects are shared, so changing them
         * through the clone changes the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object that) {
            if (that == this) return true;
            if (!(that instanceof AiLessonCommon.LessonSession)) return super.equals(that);
            AiLessonCommon.LessonSession other = (AiLessonCommon.LessonSession) that;
            // equals and hashCode both cover all eleven fields. A field added to one must be added to
            // the other.
            return (this.sessionId == null ? other.sessionId == null : this.sessionId.equals(other.sessionId)) && (this.lessonId == null ? other.lessonId == null : this.lessonId.equals(other.lessonId)) && (this.status == other.status) && (this.progress == null ? other.progress == null : this.progress.equals(other.progress)) && (this.interactionRecord == null ? other.interactionRecord == null : this.interactionRecord.equals(other.interactionRecord)) && (this.practiceRecord == null ? other.practiceRecord == null : this.practiceRecord.equals(other.practiceRecord)) && (this.lessonTutorRecord == null ? other.lessonTutorRecord == null : this.lessonTutorRecord.equals(other.lessonTutorRecord)) && (this.createdAtSec == other.createdAtSec) && (this.updatedAtSec == other.updatedAtSec) && (this.lastActiveTimeSec == other.lastActiveTimeSec) && (this.completedAtSec == other.completedAtSec);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.sessionId != null) ? this.sessionId.hashCode() : 0);
            result = result * 31 + ((this.lessonId != null) ? this.lessonId.hashCode() : 0);
            result = result * 31 + this.status;
            result = result * 31 + ((this.progress != null) ? this.progress.hashCode() : 0);
            result = result * 31 + ((this.interactionRecord != null) ? this.interactionRecord.hashCode() : 0);
            result = result * 31 + ((this.practiceRecord != null) ? this.practiceRecord.hashCode() : 0);
            result = result * 31 + ((this.lessonTutorRecord != null) ? this.lessonTutorRecord.hashCode() : 0);
            // Each long is folded into an int. A createdAtSec of 1L << 32 contributes 1, the same as a
            // createdAtSec of 1.
            result = result * 31 + (int) (this.createdAtSec^(this.createdAtSec>>>32));
            result = result * 31 + (int) (this.updatedAtSec^(this.updatedAtSec>>>32));
            result = result * 31 + (int) (this.lastActiveTimeSec^(this.lastActiveTimeSec>>>32));
            result = result * 31 + (int) (this.completedAtSec^(this.completedAtSec>>>32));
            return result;
        }
    }

    /**
     * The numbers are sparse, and each NameAlias is the decimal string of its constant's number.
     * ordinal() differs from getValue(): COMPLETED has ordinal 3 but number 30.
     */
    @RpcKeep
    public enum LessonSessionStatus {
        @NameAlias(value = "0")
        LESSON_SESSION_STATUS_UNSPECIFIED(0),
        @NameAlias(value = "10")
        LESSON_SESSION_STATUS_CREATED(10),
        @NameAlias(value = "20")
        LESSON_SESSION_STATUS_IN_PROGRESS(20),
        @NameAlias(value = "30")
        LESSON_SESSION_STATUS_COMPLETED(30),
        @NameAlias(value = "80")
        LESSON_SESSION_STATUS_SUPERSEDED(80),
        @NameAlias(value = "90")
        LESSON_SESSION_STATUS_EXPIRED(90),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private LessonSessionStatus(int value) {
            this.value = value;
        }

        /**
         * Unknown numbers give null, not UNRECOGNIZED, and -1 also gives null. Callers must handle
         * null.
         */
        public static AiLessonCommon.LessonSessionStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return LESSON_SESSION_STATUS_UNSPECIFIED;
                case 10:
                    return LESSON_SESSION_STATUS_CREATED;
                case 20:
                    return LESSON_SESSION_STATUS_IN_PROGRESS;
                case 30:
                    return LESSON_SESSION_STATUS_COMPLETED;
                case 80:
                    return LESSON_SESSION_STATUS_SUPERSEDED;
                case 90:
                    return LESSON_SESSION_STATUS_EXPIRED;
                default: return null;
            }
        }

        /**
         * UNRECOGNIZED has no number: asking for it throws IllegalArgumentException instead of
         * returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
    }

    /**
     * ordinal() differs from getValue(): PUBLISHED has ordinal 4 but number 40. Only getValue()
     * matches the NameAlias string.
     */
    @RpcKeep
    public enum LessonState {
        @NameAlias(value = "0")
        LESSON_STATE_UNSPECIFIED(0),
        @NameAlias(value = "10")
        LESSON_STATE_DRAFT(10),
        @NameAlias(value = "20")
        LESSON_STATE_GENERATING(20),
        @NameAlias(value = "30")
        LESSON_STATE_GENERATED(30),
        @NameAlias(value = "40")
        LESSON_STATE_PUBLISHED(40),
        @NameAlias(value = "80")
        LESSON_STATE_OFFLINE(80),
        @NameAlias(value = "90")
        LESSON_STATE_FAILED(90),
        @NameAlias(value = "100")
        LESSON_STATE_PREPARE_ONLINE(100),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        private LessonState(int value) {
            this.value = value;
        }

        /**
         * Any number outside the eight listed returns null, including -1. UNRECOGNIZED never comes
         * from here.
         */
        public static AiLessonCommon.LessonState findByValue(int value) {
            switch (value) {
                case 0:
                    return LESSON_STATE_UNSPECIFIED;
                case 10:
                    return LESSON_STATE_DRAFT;
                case 20:
                    return LESSON_STATE_GENERATING;
                case 30:
                    return LESSON_STATE_GENERATED;
                case 40:
                    return LESSON_STATE_PUBLISHED;
                case 80:
                    return LESSON_STATE_OFFLINE;
                case 90:
                    return LESSON_STATE_FAILED;
                case 100:
                    return LESSON_STATE_PREPARE_ONLINE;
                default: return null;
            }
        }

        /**
         * UNRECOGNIZED throws IllegalArgumentException here, so callers holding it must test for it
         * before asking for a number.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }
    }

    @RpcKeep
    public static final class ProgressOverview implements Cloneable, Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("current_chapter_id")
        public String currentChapterId;
        @RpcFieldTag(id = 2)
        @NameAlias("current_chapter_index")
        public int currentChapterIndex;
        @RpcFieldTag(id = 3)
        @NameAlias("total_chapter_count")
        public int totalChapterCount;
        @RpcFieldTag(id = 4)
        @NameAlias("current_lesson_id")
        public String currentLessonId;
        @RpcFieldTag(id = 10)
        public float percent;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy. It cannot throw, because the class implements Cloneable.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AiLessonCommon.ProgressOverview)) {
                // The class extends Object directly and obj is not this here, so this always returns
                // false.
                return super.equals(obj);
            }
            AiLessonCommon.ProgressOverview another = (AiLessonCommon.ProgressOverview) obj;
            if (this.currentChapterId == null ? another.currentChapterId != null : !this.currentChapterId.equals(another.currentChapterId)) {
                return false;
            }
            if (this.currentChapterIndex != another.currentChapterIndex) {
                return false;
            }
            if (this.totalChapterCount != another.totalChapterCount) {
                return false;
            }
            if (this.currentLessonId == null ? another.currentLessonId != null : !this.currentLessonId.equals(another.currentLessonId)) {
                return false;
            }
            // Float.compare makes NaN equal to NaN and keeps 0.0f and -0.0f unequal, unlike ==.
            if (Float.compare(this.percent, another.percent) != 0) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int r = 0;
            r = r * 31 + (this.currentChapterId != null ? this.currentChapterId.hashCode() : 0);
            r = r * 31 + this.currentChapterIndex;
            r = r * 31 + this.totalChapterCount;
            r = r * 31 + (this.currentLessonId != null ? this.currentLessonId.hashCode() : 0);
            // Testing against 0.0f folds -0.0f into hash 0, the same as 0.0f. Equals still tells them
            // apart, which is allowed: equal objects keep equal hashes.
            r = r * 31 + (this.percent != 0.0f ? Float.floatToIntBits(this.percent) : 0);
            return r;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class InteractionAnswer implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.InteractionAnswer)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class InteractionRecord implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.InteractionRecord)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Lesson implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.Lesson)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class LessonLayout implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.LessonLayout)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class LessonStoryBoard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.LessonStoryBoard)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class LessonTrigger implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.LessonTrigger)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class LessonTutorRecord implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.LessonTutorRecord)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PracticeQuiz implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.PracticeQuiz)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class PracticeRecord implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.PracticeRecord)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class Progress implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public AiLessonCommon.ProgressOverview overview;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AiLessonCommon.Progress)) {
                return false;
            }
            AiLessonCommon.Progress other = (AiLessonCommon.Progress) o;
            if (this.overview == null ? other.overview != null : !this.overview.equals(other.overview)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.overview != null ? this.overview.hashCode() : 0);
            return result;
        }
    }
}
