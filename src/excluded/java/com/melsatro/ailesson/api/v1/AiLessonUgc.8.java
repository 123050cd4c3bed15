package com.melsatro.ailesson.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Holds only nested enums that all follow one pattern: a fixed number per constant, a lookup from
 * number to constant, and a guarded getter. A number means something only together with its enum
 * type. For example, 5 is UGC_LESSON_GEN_ACTION_INIT_FROM_MODEL_CONTEXT in one enum and
 * UGC_LESSON_GEN_NEXT_PHASE_FINISH in another.
 */
public final class AiLessonUgc {
  @RpcKeep
  public enum UgcLessonTopicSource {
    /**
     * In every constant in this file, the alias digits equal the constructor number. When adding
     * or renumbering a constant, keep the alias, the number and the findByValue case in step.
     */
    @NameAlias(value = "0")
    UGC_LESSON_TOPIC_SOURCE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_TOPIC_SOURCE_PRESET_RECOMMENDATION(1),
    @NameAlias(value = "2")
    UGC_LESSON_TOPIC_SOURCE_MODEL_RECOMMENDATION(2),
    @NameAlias(value = "3")
    UGC_LESSON_TOPIC_SOURCE_USER_INPUT(3),
    @NameAlias(value = "4")
    UGC_LESSON_TOPIC_SOURCE_AI_TUTOR(4),
    /**
     * Sentinel with no alias and no lookup case. Its -1 is never handed out by getValue.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonTopicSource(int value) {
      this.value = value;
    }

    /**
     * Maps a number back to its constant. Numbers outside the defined range, including -1, return
     * null rather than UNRECOGNIZED, so callers must check for null. Here findByValue(5) is null
     * because the highest defined value is 4.
     */
    public static UgcLessonTopicSource findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_TOPIC_SOURCE_UNSPECIFIED;
        case 1: return UGC_LESSON_TOPIC_SOURCE_PRESET_RECOMMENDATION;
        case 2: return UGC_LESSON_TOPIC_SOURCE_MODEL_RECOMMENDATION;
        case 3: return UGC_LESSON_TOPIC_SOURCE_USER_INPUT;
        case 4: return UGC_LESSON_TOPIC_SOURCE_AI_TUTOR;
      }
      // Reached for any number outside 0..4. A constant added above without a matching case also
      // lands here.
      return null;
    }

    /**
     * Returns the constructor number, not ordinal(). The two agree for the defined constants
     * (0..4), but UNRECOGNIZED has ordinal 5 and value -1, so ordinal() is no substitute.
     */
    public final int getValue() {
      // UNRECOGNIZED has no number to send, so this throws IllegalArgumentException instead of
      // returning -1. Every getValue below has the same guard.
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonQuestionType {
    @NameAlias(value = "0")
    UGC_LESSON_QUESTION_TYPE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_QUESTION_TYPE_TEXT(1),
    @NameAlias(value = "2")
    UGC_LESSON_QUESTION_TYPE_SINGLE_CHOICE(2),
    @NameAlias(value = "3")
    UGC_LESSON_QUESTION_TYPE_MULTIPLE_CHOICE(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonQuestionType(int value) {
      this.value = value;
    }

    /**
     * Same contract as the lookup above, with defined range 0..3. Any other number gives null.
     */
    public static UgcLessonQuestionType findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_QUESTION_TYPE_UNSPECIFIED;
        case 1: return UGC_LESSON_QUESTION_TYPE_TEXT;
        case 2: return UGC_LESSON_QUESTION_TYPE_SINGLE_CHOICE;
        case 3: return UGC_LESSON_QUESTION_TYPE_MULTIPLE_CHOICE;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenAction {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_ACTION_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_ACTION_INIT(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_ACTION_SUBMIT_ANSWERS(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_ACTION_START_GENERATION(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_ACTION_REGENERATE(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_ACTION_INIT_FROM_MODEL_CONTEXT(5),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenAction(int value) {
      this.value = value;
    }

    /**
     * Covers 0..5. findByValue(5) gives UGC_LESSON_GEN_ACTION_INIT_FROM_MODEL_CONTEXT, while 6 or
     * -1 gives null.
     */
    public static UgcLessonGenAction findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GEN_ACTION_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_ACTION_INIT;
        case 2: return UGC_LESSON_GEN_ACTION_SUBMIT_ANSWERS;
        case 3: return UGC_LESSON_GEN_ACTION_START_GENERATION;
        case 4: return UGC_LESSON_GEN_ACTION_REGENERATE;
        case 5: return UGC_LESSON_GEN_ACTION_INIT_FROM_MODEL_CONTEXT;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenScene {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_SCENE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_SCENE_LEARNING(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_SCENE_EVAL_UGC_CHAT(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_SCENE_EVAL_LESSON_GENERATION(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenScene(int value) {
      this.value = value;
    }

    /**
     * Covers 0..3. Any other number, including -1, gives null.
     */
    public static UgcLessonGenScene findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GEN_SCENE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_SCENE_LEARNING;
        case 2: return UGC_LESSON_GEN_SCENE_EVAL_UGC_CHAT;
        case 3: return UGC_LESSON_GEN_SCENE_EVAL_LESSON_GENERATION;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenerationFlowMode {
    @NameAlias(value = "0")
    UGC_LESSON_GENERATION_FLOW_MODE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GENERATION_FLOW_MODE_SINGLE_STEP_LESSON_JSON(1),
    @NameAlias(value = "2")
    UGC_LESSON_GENERATION_FLOW_MODE_SPLIT_BLUEPRINT_AND_PAGE(2),
    @NameAlias(value = "3")
    UGC_LESSON_GENERATION_FLOW_MODE_SPLIT_BLUEPRINT_AND_PAGE_INLINE_VISUAL(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenerationFlowMode(int value) {
      this.value = value;
    }

    /**
     * Covers 0..3. Any other number gives null, not UNRECOGNIZED.
     */
    public static UgcLessonGenerationFlowMode findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GENERATION_FLOW_MODE_UNSPECIFIED;
        case 1: return UGC_LESSON_GENERATION_FLOW_MODE_SINGLE_STEP_LESSON_JSON;
        case 2: return UGC_LESSON_GENERATION_FLOW_MODE_SPLIT_BLUEPRINT_AND_PAGE;
        case 3: return UGC_LESSON_GENERATION_FLOW_MODE_SPLIT_BLUEPRINT_AND_PAGE_INLINE_VISUAL;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenTaskStatus {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_TASK_STATUS_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_TASK_STATUS_COLLECTING_REQUIREMENT(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_TASK_STATUS_READY_TO_GENERATE(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_TASK_STATUS_GENERATING(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_TASK_STATUS_SUCCEEDED(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_TASK_STATUS_FAILED(5),
    @NameAlias(value = "6")
    UGC_LESSON_GEN_TASK_STATUS_EXPIRED(6),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenTaskStatus(int value) {
      this.value = value;
    }

    /**
     * Covers 0..6. A null result is distinct from UGC_LESSON_GEN_TASK_STATUS_UNSPECIFIED, which is
     * what 0 maps to.
     */
    public static UgcLessonGenTaskStatus findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GEN_TASK_STATUS_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_TASK_STATUS_COLLECTING_REQUIREMENT;
        case 2: return UGC_LESSON_GEN_TASK_STATUS_READY_TO_GENERATE;
        case 3: return UGC_LESSON_GEN_TASK_STATUS_GENERATING;
        case 4: return UGC_LESSON_GEN_TASK_STATUS_SUCCEEDED;
        case 5: return UGC_LESSON_GEN_TASK_STATUS_FAILED;
        case 6: return UGC_LESSON_GEN_TASK_STATUS_EXPIRED;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenDataType {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_DATA_TYPE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_DATA_TYPE_TASK_CREATED(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_DATA_TYPE_QUESTION_SET(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_DATA_TYPE_LESSON_STYLE_REQUIRED(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_DATA_TYPE_GENERATION_ACCEPTED(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_DATA_TYPE_BLOCKED(5),
    @NameAlias(value = "6")
    UGC_LESSON_GEN_DATA_TYPE_VALIDATION_ERROR(6),
    @NameAlias(value = "7")
    UGC_LESSON_GEN_DATA_TYPE_MODEL_CONTEXT_READY(7),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenDataType(int value) {
      this.value = value;
    }

    /**
     * Covers 0..7, the widest range in this file. findByValue(8) is null.
     */
    public static UgcLessonGenDataType findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GEN_DATA_TYPE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_DATA_TYPE_TASK_CREATED;
        case 2: return UGC_LESSON_GEN_DATA_TYPE_QUESTION_SET;
        case 3: return UGC_LESSON_GEN_DATA_TYPE_LESSON_STYLE_REQUIRED;
        case 4: return UGC_LESSON_GEN_DATA_TYPE_GENERATION_ACCEPTED;
        case 5: return UGC_LESSON_GEN_DATA_TYPE_BLOCKED;
        case 6: return UGC_LESSON_GEN_DATA_TYPE_VALIDATION_ERROR;
        case 7: return UGC_LESSON_GEN_DATA_TYPE_MODEL_CONTEXT_READY;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenNextPhase {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_NEXT_PHASE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_NEXT_PHASE_WAITING_USER_ANSWER(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_NEXT_PHASE_WAITING_LESSON_STYLE(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_NEXT_PHASE_GENERATION_ACCEPTED(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_NEXT_PHASE_BLOCKED(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_NEXT_PHASE_FINISH(5),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenNextPhase(int value) {
      this.value = value;
    }

    /**
     * Covers 0..5. Any other number gives null.
     */
    public static UgcLessonGenNextPhase findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GEN_NEXT_PHASE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_NEXT_PHASE_WAITING_USER_ANSWER;
        case 2: return UGC_LESSON_GEN_NEXT_PHASE_WAITING_LESSON_STYLE;
        case 3: return UGC_LESSON_GEN_NEXT_PHASE_GENERATION_ACCEPTED;
        case 4: return UGC_LESSON_GEN_NEXT_PHASE_BLOCKED;
        case 5: return UGC_LESSON_GEN_NEXT_PHASE_FINISH;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenEventType {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_EVENT_TYPE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_EVENT_TYPE_DELTA(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_EVENT_TYPE_DATA(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_EVENT_TYPE_FINISH(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenEventType(int value) {
      this.value = value;
    }

    /**
     * Covers 0..3. Any other number gives null.
     */
    public static UgcLessonGenEventType findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GEN_EVENT_TYPE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_EVENT_TYPE_DELTA;
        case 2: return UGC_LESSON_GEN_EVENT_TYPE_DATA;
        case 3: return UGC_LESSON_GEN_EVENT_TYPE_FINISH;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenFinishReason {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_FINISH_REASON_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_FINISH_REASON_COMPLETED(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_FINISH_REASON_BLOCKED(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_FINISH_REASON_ERROR(3),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenFinishReason(int value) {
      this.value = value;
    }

    /**
     * Covers 0..3. Any other number gives null.
     */
    public static UgcLessonGenFinishReason findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GEN_FINISH_REASON_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_FINISH_REASON_COMPLETED;
        case 2: return UGC_LESSON_GEN_FINISH_REASON_BLOCKED;
        case 3: return UGC_LESSON_GEN_FINISH_REASON_ERROR;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }

  @RpcKeep
  public enum UgcLessonGenBlockerCode {
    @NameAlias(value = "0")
    UGC_LESSON_GEN_BLOCKER_CODE_UNSPECIFIED(0),
    @NameAlias(value = "1")
    UGC_LESSON_GEN_BLOCKER_CODE_DAILY_LIMIT_EXCEEDED(1),
    @NameAlias(value = "2")
    UGC_LESSON_GEN_BLOCKER_CODE_INVALID_STATE(2),
    @NameAlias(value = "3")
    UGC_LESSON_GEN_BLOCKER_CODE_INVALID_ANSWER(3),
    @NameAlias(value = "4")
    UGC_LESSON_GEN_BLOCKER_CODE_TASK_NOT_FOUND(4),
    @NameAlias(value = "5")
    UGC_LESSON_GEN_BLOCKER_CODE_GENERATION_NOT_RETRYABLE(5),
    @NameAlias(value = "6")
    UGC_LESSON_GEN_BLOCKER_CODE_INTERNAL_ERROR(6),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private UgcLessonGenBlockerCode(int value) {
      this.value = value;
    }

    /**
     * Covers 0..6. findByValue(7) is null, not UGC_LESSON_GEN_BLOCKER_CODE_UNSPECIFIED.
     */
    public static UgcLessonGenBlockerCode findByValue(int value) {
      switch (value) {
        case 0: return UGC_LESSON_GEN_BLOCKER_CODE_UNSPECIFIED;
        case 1: return UGC_LESSON_GEN_BLOCKER_CODE_DAILY_LIMIT_EXCEEDED;
        case 2: return UGC_LESSON_GEN_BLOCKER_CODE_INVALID_STATE;
        case 3: return UGC_LESSON_GEN_BLOCKER_CODE_INVALID_ANSWER;
        case 4: return UGC_LESSON_GEN_BLOCKER_CODE_TASK_NOT_FOUND;
        case 5: return UGC_LESSON_GEN_BLOCKER_CODE_GENERATION_NOT_RETRYABLE;
        case 6: return UGC_LESSON_GEN_BLOCKER_CODE_INTERNAL_ERROR;
      }
      return null;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }
}
