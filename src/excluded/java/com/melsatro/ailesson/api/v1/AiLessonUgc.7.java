package com.melsatro.ailesson.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Nested RPC request and response holders, data carriers for UGC lesson topics,
 * tutor and tab settings, and several status enums with their lookup helpers.
 */
public final class AiLessonUgc {

  /**
   * Evaluation progress states for a tutor. findByValue maps only 0 to 5, and getValue refuses
   * UNRECOGNIZED, so the two methods are not inverses for every constant.
   */
  @RpcKeep
  public enum UgcLessonTutorEvalProgressStatus {
    /**
     * Each alias string equals the constant's pb number. Keep the alias, the constructor argument
     * and the findByValue case in step when adding a state.
     */
    @NameAlias("0") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_NOT_STARTED(1),
    @NameAlias("2") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_RUNNING(2),
    @NameAlias("3") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_COMPLETED(3),
    @NameAlias("4") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_PARTIAL_FAILED(4),
    @NameAlias("5") UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_FAILED(5),
    /**
     * UNRECOGNIZED has no alias, and findByValue never returns it. Code that holds one must get it
     * some other way and must not call getValue on it.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonTutorEvalProgressStatus(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonTutorEvalProgressStatus} enum.
     */
    public static UgcLessonTutorEvalProgressStatus findByValue(int value) {
      // Any number outside 0 to 5, including -1, yields null rather than UNRECOGNIZED. Callers
      // must null-check before switching on the result.
      switch (value) {
        case 0: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_NOT_STARTED;
        case 2: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_RUNNING;
        case 3: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_COMPLETED;
        case 4: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_PARTIAL_FAILED;
        case 5: return UGC_LESSON_TUTOR_EVAL_PROGRESS_STATUS_FAILED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      // UNRECOGNIZED has no wire number. Asking for one throws IllegalArgumentException instead of
      // returning the -1 passed to its constructor.
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Same lookup rules as UgcLessonTutorEvalProgressStatus, with valid numbers 0 to 2.
   */
  @RpcKeep
  public enum UgcLessonTutorEvalBatchStatus {
    @NameAlias("0") UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_NOT_STARTED(1),
    @NameAlias("2") UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_STARTED(2),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonTutorEvalBatchStatus(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonTutorEvalBatchStatus} enum.
     */
    public static UgcLessonTutorEvalBatchStatus findByValue(int value) {
      // Returns null for anything but 0, 1 or 2.
      switch (value) {
        case 0: return UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_NOT_STARTED;
        case 2: return UGC_LESSON_TUTOR_EVAL_BATCH_STATUS_STARTED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Same lookup rules, with valid numbers 0 to 3.
   */
  @RpcKeep
  public enum UgcLessonEvalReviewStatus {
    @NameAlias("0") UGC_LESSON_EVAL_REVIEW_STATUS_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_EVAL_REVIEW_STATUS_DRAFT(1),
    @NameAlias("2") UGC_LESSON_EVAL_REVIEW_STATUS_SUBMITTED(2),
    @NameAlias("3") UGC_LESSON_EVAL_REVIEW_STATUS_VOIDED(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonEvalReviewStatus(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonEvalReviewStatus} enum.
     */
    public static UgcLessonEvalReviewStatus findByValue(int value) {
      // Returns null for anything but 0 to 3.
      switch (value) {
        case 0: return UGC_LESSON_EVAL_REVIEW_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_EVAL_REVIEW_STATUS_DRAFT;
        case 2: return UGC_LESSON_EVAL_REVIEW_STATUS_SUBMITTED;
        case 3: return UGC_LESSON_EVAL_REVIEW_STATUS_VOIDED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Same lookup rules, with valid numbers 0 to 3.
   */
  @RpcKeep
  public enum UgcLessonEvalReviewSource {
    @NameAlias("0") UGC_LESSON_EVAL_REVIEW_SOURCE_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_EVAL_REVIEW_SOURCE_HUMAN(1),
    @NameAlias("2") UGC_LESSON_EVAL_REVIEW_SOURCE_AUTO(2),
    @NameAlias("3") UGC_LESSON_EVAL_REVIEW_SOURCE_MIXED(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonEvalReviewSource(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonEvalReviewSource} enum.
     */
    public static UgcLessonEvalReviewSource findByValue(int value) {
      // Returns null for anything but 0 to 3.
      switch (value) {
        case 0: return UGC_LESSON_EVAL_REVIEW_SOURCE_UNSPECIFIED;
        case 1: return UGC_LESSON_EVAL_REVIEW_SOURCE_HUMAN;
        case 2: return UGC_LESSON_EVAL_REVIEW_SOURCE_AUTO;
        case 3: return UGC_LESSON_EVAL_REVIEW_SOURCE_MIXED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Same lookup rules, with valid numbers 0 to 5.
   */
  @RpcKeep
  public enum UgcLessonEvalBatchStatus {
    @NameAlias("0") UGC_LESSON_EVAL_BATCH_STATUS_UNSPECIFIED(0),
    @NameAlias("1") UGC_LESSON_EVAL_BATCH_STATUS_CREATED(1),
    @NameAlias("2") UGC_LESSON_EVAL_BATCH_STATUS_GENERATING(2),
    @NameAlias("3") UGC_LESSON_EVAL_BATCH_STATUS_COMPLETED(3),
    @NameAlias("4") UGC_LESSON_EVAL_BATCH_STATUS_PARTIAL_FAILED(4),
    @NameAlias("5") UGC_LESSON_EVAL_BATCH_STATUS_FAILED(5),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    UgcLessonEvalBatchStatus(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link UgcLessonEvalBatchStatus} enum.
     */
    public static UgcLessonEvalBatchStatus findByValue(int value) {
      // Returns null for anything but 0 to 5.
      switch (value) {
        case 0: return UGC_LESSON_EVAL_BATCH_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_EVAL_BATCH_STATUS_CREATED;
        case 2: return UGC_LESSON_EVAL_BATCH_STATUS_GENERATING;
        case 3: return UGC_LESSON_EVAL_BATCH_STATUS_COMPLETED;
        case 4: return UGC_LESSON_EVAL_BATCH_STATUS_PARTIAL_FAILED;
        case 5: return UGC_LESSON_EVAL_BATCH_STATUS_FAILED;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Value type for one recommended topic. Equality and hashing cover both fields, in declaration
   * order.
   */
  @RpcKeep
  public static final class UgcLessonRecommendTopic implements Serializable, Cloneable {
    /**
     * An explicit serialVersionUID keeps Java serialization from rejecting instances whose class
     * gained or lost fields. Changing a field's type still breaks it.
     */
    private static final long serialVersionUID = 0L;

    /** 推荐话题文本。 */
    @RpcFieldTag(id = 1)
    @NameAlias("topic_text")
    public String topicText;

    /** 推荐话题来源。 */
    @RpcFieldTag(id = 2)
    @NameAlias("topic_source")
    public int topicSource;

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Object.clone copies field references only. Here the fields are a String and an int, so the
      // copy is independent.
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof UgcLessonRecommendTopic)) {
        // The identity case has already returned, so Object.equals yields false here for null and
        // for every other type.
        return super.equals(obj);
      }
      UgcLessonRecommendTopic other = (UgcLessonRecommendTopic) obj;
      // A null topicText equals only another null topicText.
      if (topicText != null ? !topicText.equals(other.topicText) : other.topicText != null) {
        return false;
      }
      if (topicSource != other.topicSource) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // With topicText null and topicSource 2, the hash is (0 * 31 + 0) * 31 + 2 = 2.
      hashCode = hashCode * 31 + (topicText != null ? topicText.hashCode() : 0);
      hashCode = hashCode * 31 + topicSource;
      return hashCode;
    }
  }

  /**
   * One preset question. id, number and question all take part in equality.
   */
  @RpcKeep
  public static final class TutorInteractionPresetQuestion implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 问题 ID。 */
    @RpcFieldTag(id = 1)
    public int id;

    /** 配置序号。 */
    @RpcFieldTag(id = 2)
    public int number;

    /** 配置问题内容。 */
    @RpcFieldTag(id = 3)
    public String question;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TutorInteractionPresetQuestion)) {
        return super.equals(obj);
      }
      TutorInteractionPresetQuestion other = (TutorInteractionPresetQuestion) obj;
      if (id != other.id) {
        return false;
      }
      if (number != other.number) {
        return false;
      }
      if (question != null ? !question.equals(other.question) : other.question != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // With id 1, number 2 and question null, the hash is ((0 * 31 + 1) * 31 + 2) * 31 + 0 =
      // 1023.
      hashCode = hashCode * 31 + id;
      hashCode = hashCode * 31 + number;
      hashCode = hashCode * 31 + (question != null ? question.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Wraps the repeated preset questions so they can sit as one field of AILessonTabConfig.
   */
  @RpcKeep
  public static final class TutorInteractionPresetQuestionConfig implements Serializable,
      Cloneable {
    private static final long serialVersionUID = 0L;

    /** 配置问题列表。 @see TutorInteractionPresetQuestion */
    @NameAlias("TutorInteractionPresetQuestions")
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<TutorInteractionPresetQuestion> tutorInteractionPresetQuestions;

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the clone shares the same List and the same question objects as the
      // original.
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TutorInteractionPresetQuestionConfig)) {
        return super.equals(obj);
      }
      TutorInteractionPresetQuestionConfig other = (TutorInteractionPresetQuestionConfig) obj;
      // A null list and an empty list compare unequal. They also hash differently: null gives 0
      // and an empty List gives 1.
      if (tutorInteractionPresetQuestions != null ? !tutorInteractionPresetQuestions.equals(other.tutorInteractionPresetQuestions) : other.tutorInteractionPresetQuestions != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (tutorInteractionPresetQuestions != null ? tutorInteractionPresetQuestions.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Top-level tab settings. Equality is deep through the nested quota, question config and subject
   * tab list.
   */
  @RpcKeep
  public static final class AILessonTabConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 是否启用。 */
    @RpcFieldTag(id = 1)
    public boolean enable;

    /** 配置分组。 */
    @RpcFieldTag(id = 2)
    @NameAlias("group_name")
    public int groupName;

    /** UGC 课生成配额。 */
    @RpcFieldTag(id = 3)
    @NameAlias("ugc_lesson_gen_quota")
    public AILessonUgcQuotaConfig ugcLessonGenQuota;

    /** 配置问题。 @see TutorInteractionPresetQuestionConfig */
    @RpcFieldTag(id = 4)
    public TutorInteractionPresetQuestionConfig tutorInteractionPresetQuestionConfig;

    /** 配置列表。 @see AILessonSubjectTab */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("subject_tabs")
    public List<AILessonSubjectTab> subjectTabs;

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the quota, the question config and the subjectTabs list are shared with the
      // original.
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AILessonTabConfig)) {
        return super.equals(obj);
      }
      AILessonTabConfig other = (AILessonTabConfig) obj;
      if (enable != other.enable) {
        return false;
      }
      if (groupName != other.groupName) {
        return false;
      }
      // Delegates to AILessonUgcQuotaConfig.equals, so distinct quota objects with equal counters
      // count as equal.
      if (ugcLessonGenQuota != null ? !ugcLessonGenQuota.equals(other.ugcLessonGenQuota) : other.ugcLessonGenQuota != null) {
        return false;
      }
      if (tutorInteractionPresetQuestionConfig != null ? !tutorInteractionPresetQuestionConfig.equals(other.tutorInteractionPresetQuestionConfig) : other.tutorInteractionPresetQuestionConfig != null) {
        return false;
      }
      if (subjectTabs != null ? !subjectTabs.equals(other.subjectTabs) : other.subjectTabs != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // The boolean contributes 1 or 0, keeping the hash consistent with the enable check in
      // equals.
      hashCode = hashCode * 31 + (enable ? 1 : 0);
      hashCode = hashCode * 31 + groupName;
      hashCode = hashCode * 31 + (ugcLessonGenQuota != null ? ugcLessonGenQuota.hashCode() : 0);
      hashCode = hashCode * 31 + (tutorInteractionPresetQuestionConfig != null ? tutorInteractionPresetQuestionConfig.hashCode() : 0);
      hashCode = hashCode * 31 + (subjectTabs != null ? subjectTabs.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Three quota counters stored independently. Nothing here keeps remainingUsesToday equal to
   * dailyLimit minus usedToday.
   */
  @RpcKeep
  public static final class AILessonUgcQuotaConfig implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 每日生成上限。 */
    @RpcFieldTag(id = 1)
    @NameAlias("daily_limit")
    public int dailyLimit;

    /** 今日已使用次数。 */
    @RpcFieldTag(id = 2)
    @NameAlias("used_today")
    public int usedToday;

    /** 今日剩余可用次数。 */
    @RpcFieldTag(id = 3)
    @NameAlias("remaining_uses_today")
    public int remainingUsesToday;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AILessonUgcQuotaConfig)) {
        return super.equals(obj);
      }
      AILessonUgcQuotaConfig other = (AILessonUgcQuotaConfig) obj;
      // All three counters must match, so a stale remaining count makes otherwise identical quotas
      // unequal.
      if (dailyLimit != other.dailyLimit) {
        return false;
      }
      if (usedToday != other.usedToday) {
        return false;
      }
      if (remainingUsesToday != other.remainingUsesToday) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // With limit 5, used 2 and remaining 3, the hash is (5 * 31 + 2) * 31 + 3 = 4870. Large
      // counters overflow and wrap silently.
      hashCode = hashCode * 31 + dailyLimit;
      hashCode = hashCode * 31 + usedToday;
      hashCode = hashCode * 31 + remainingUsesToday;
      return hashCode;
    }
  }

  /**
   * One subject tab. style is held as a raw int rather than AILessonSubjectTabStyle.
   */
  @RpcKeep
  public static final class AILessonSubjectTab implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /** 学科名称。 */
    @RpcFieldTag(id = 1)
    @NameAlias("subject_name")
    public String subjectName;

    /** 学科标识。 */
    @RpcFieldTag(id = 2)
    public long subject;

    /** 学科风格。 @see AILessonSubjectTabStyle */
    @RpcFieldTag(id = 3)
    public int style;

    /** 场景标识。 */
    @RpcFieldTag(id = 4)
    public long scene;

    /** 场景键。 */
    @RpcFieldTag(id = 5)
    @NameAlias("scene_key")
    public String sceneKey;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AILessonSubjectTab)) {
        return super.equals(obj);
      }
      AILessonSubjectTab other = (AILessonSubjectTab) obj;
      if (subjectName != null ? !subjectName.equals(other.subjectName) : other.subjectName != null) {
        return false;
      }
      if (subject != other.subject) {
        return false;
      }
      // Compared as a raw int, so numbers that AILessonSubjectTabStyle.findByValue maps to null
      // are still held and compared.
      if (style != other.style) {
        return false;
      }
      if (scene != other.scene) {
        return false;
      }
      if (sceneKey != null ? !sceneKey.equals(other.sceneKey) : other.sceneKey != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (subjectName != null ? subjectName.hashCode() : 0);
      // Folds the long's high half into the low half, as Long.hashCode does. For subject = 1L <<
      // 32, the result is (int) 0x100000001 = 1.
      hashCode = hashCode * 31 + (int) (subject ^ (subject >>> 32));
      hashCode = hashCode * 31 + style;
      hashCode = hashCode * 31 + (int) (scene ^ (scene >>> 32));
      hashCode = hashCode * 31 + (sceneKey != null ? sceneKey.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Tab styles. The style field of AILessonSubjectTab carries these numbers without conversion.
   */
  @RpcKeep
  public enum AILessonSubjectTabStyle {
    /** 未知 */
    @NameAlias("0") ALTS_Unknown(0),
    /** 历史风格 */
    @NameAlias("1") ALTS_HistoryStyle(1),
    /** 数学风格 */
    @NameAlias("2") ALTS_MathStyle(2),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    AILessonSubjectTabStyle(int value) {
      this.value = value;
    }

    /**
     * @param value The original pb value of the enumeration item.
     * @return A {@link AILessonSubjectTabStyle} enum.
     */
    public static AILessonSubjectTabStyle findByValue(int value) {
      // Returns null for anything but 0, 1 or 2, so callers converting the int style must handle
      // null.
      switch (value) {
        case 0: return ALTS_Unknown;
        case 1: return ALTS_HistoryStyle;
        case 2: return ALTS_MathStyle;
        default: return null;
      }
    }

    /**
     * @return original pb value
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  /**
   * Response carrying the recommended topics. The base response sits at tag 255, apart from the
   * payload tags.
   */
  @RpcKeep
  public static final class GetUgcLessonRecommendTopicsResponse implements Serializable,
      Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Base 响应字段。
     */
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * 推荐话题列表。
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<UgcLessonRecommendTopic> topics;

    @Override
    public Object clone() throws CloneNotSupportedException {
      // Shallow copy: the topics list and baseResp are shared with the original.
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof GetUgcLessonRecommendTopicsResponse)) {
        return super.equals(obj);
      }
      GetUgcLessonRecommendTopicsResponse other = (GetUgcLessonRecommendTopicsResponse) obj;
      // Equality includes baseResp, so responses with identical topics but different base fields
      // are unequal.
      if (topics != null ? !topics.equals(other.topics) : other.topics != null) {
        return false;
      }
      if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      // Field order matches equals: topics, then baseResp. Both must change together.
      hashCode = hashCode * 31 + (topics != null ? topics.hashCode() : 0);
      hashCode = hashCode * 31 + (baseResp != null ? baseResp.hashCode() : 0);
      return hashCode;
    }
  }

  /**
   * Request holding only the common base fields at tag 255.
   */
  @RpcKeep
  public static final class GetUgcLessonRecommendTopicsRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * 通用请求字段。
     */
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof GetUgcLessonRecommendTopicsRequest)) {
        return super.equals(obj);
      }
      GetUgcLessonRecommendTopicsRequest other = (GetUgcLessonRecommendTopicsRequest) obj;
      // A null baseReq equals only another null baseReq.
      if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 0;
      hashCode = hashCode * 31 + (baseReq != null ? baseReq.hashCode() : 0);
      return hashCode;
    }
  }

}
