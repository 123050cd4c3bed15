package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon;
import com.melsatro.quizpractice.ugc.v1.QuizPracticeUgcCommon;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class QuizPracticeApi {
    private QuizPracticeApi() {}

    /**
     * Carries only the base request header, so equality and hashing depend on baseReq alone.
     */
    @RpcKeep
    public static final class GetQuizPracticeConfigRequest implements Serializable, Cloneable {
      /**
       * Changing this value makes instances serialized under the old value fail to deserialize.
       */
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetQuizPracticeConfigRequest() {
      }

      /**
       * Object.clone gives a shallow copy, so the clone shares the same baseReq object.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.GetQuizPracticeConfigRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.GetQuizPracticeConfigRequest request = (QuizPracticeApi.GetQuizPracticeConfigRequest)o;
          if (this.baseReq == null) {
            if (request.baseReq != null) {
              return false;
            }
          } else if (!this.baseReq.equals(request.baseReq)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        int start = 0;
        PB_Base.BaseReq baseReq = this.baseReq;
        // A null baseReq hashes to 0. This matches equals, which treats two null headers as equal.
        int result = start + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
      }
    }

    /**
     * The annotation ties each field to its id. Payload ids run 1 to 4, and 255 is kept for the base
     * response header.
     */
    @RpcKeep
    public static final class GetQuizPracticeConfigResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /**
       * A null list and an empty list are unequal in equals. They also hash differently: 0 for null, 1
       * for an empty List.
       */
      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<QuizPracticeCommon.QuizSubjectTab> subjectTabs;
      @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<QuizPracticeCommon.QuizSubjectConfig> subjectConfigs;
      @RpcFieldTag(
          id = 3,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<QuizPracticeCommon.QuizRecommendConfig> recommendConfigs;
      @RpcFieldTag(
          id = 4
      )
      public QuizPracticeUgcCommon.QuizUgcConfig ugcConfig;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public GetQuizPracticeConfigResponse() {
      }

      /**
       * Shallow copy: the lists and ugcConfig are shared with the original, so mutating a list through
       * the clone changes both.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.GetQuizPracticeConfigResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.GetQuizPracticeConfigResponse response = (QuizPracticeApi.GetQuizPracticeConfigResponse)o;
          // List.equals is order-sensitive, so the same tabs in a different order compare unequal.
          if (this.subjectTabs == null) {
            if (response.subjectTabs != null) {
              return false;
            }
          } else if (!this.subjectTabs.equals(response.subjectTabs)) {
            return false;
          }

          if (this.subjectConfigs == null) {
            if (response.subjectConfigs != null) {
              return false;
            }
          } else if (!this.subjectConfigs.equals(response.subjectConfigs)) {
            return false;
          }

          if (this.recommendConfigs == null) {
            if (response.recommendConfigs != null) {
              return false;
            }
          } else if (!this.recommendConfigs.equals(response.recommendConfigs)) {
            return false;
          }

          if (this.ugcConfig == null) {
            if (response.ugcConfig != null) {
              return false;
            }
          } else if (!this.ugcConfig.equals(response.ugcConfig)) {
            return false;
          }

          if (this.baseResp == null) {
            if (response.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(response.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // Each field is folded as result*31 + hash, with null as 0. By the end subjectTabs is scaled
        // by 31^4 = 923,521. Every field that equals compares must appear here.
        int result = start + (this.subjectTabs != null ? this.subjectTabs.hashCode() : 0);
        result *= 31;
        result += this.subjectConfigs != null ? this.subjectConfigs.hashCode() : 0;
        result *= 31;
        result += this.recommendConfigs != null ? this.recommendConfigs.hashCode() : 0;
        result *= 31;
        result += this.ugcConfig != null ? this.ugcConfig.hashCode() : 0;
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
      }
    }

    /**
     * Two requests are equal only when both quizId and baseReq match, and null matches only null.
     */
    @RpcKeep
    public static final class GetQuizPracticeDetailRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String quizId;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public GetQuizPracticeDetailRequest() {
      }

      /**
       * Shallow copy: baseReq is shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.GetQuizPracticeDetailRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.GetQuizPracticeDetailRequest request = (QuizPracticeApi.GetQuizPracticeDetailRequest)o;
          if (this.quizId == null) {
            if (request.quizId != null) {
              return false;
            }
          } else if (!this.quizId.equals(request.quizId)) {
            return false;
          }

          if (this.baseReq == null) {
            if (request.baseReq != null) {
              return false;
            }
          } else if (!this.baseReq.equals(request.baseReq)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // With quizId hash h and a null baseReq the result is 31*h. With both null it is 0.
        int result = start + (this.quizId != null ? this.quizId.hashCode() : 0);
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
      }
    }

    /**
     * Nothing in this class keeps totalQuestionCount equal to questions.size(). The two are set and
     * compared independently.
     */
    @RpcKeep
    public static final class GetQuizPracticeDetailResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public QuizPracticeCommon.QuizCard quiz;
      @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<QuizPracticeCommon.QuizQuestion> questions;
      /**
       * This is a primitive int, so an unset count and 0 read the same.
       */
      @RpcFieldTag(
          id = 3
      )
      public int totalQuestionCount;
      @RpcFieldTag(
          id = 4
      )
      public String quizRevisionId;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public GetQuizPracticeDetailResponse() {
      }

      /**
       * Shallow copy: quiz and the questions list are shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.GetQuizPracticeDetailResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.GetQuizPracticeDetailResponse response = (QuizPracticeApi.GetQuizPracticeDetailResponse)o;
          if (this.quiz == null) {
            if (response.quiz != null) {
              return false;
            }
          } else if (!this.quiz.equals(response.quiz)) {
            return false;
          }

          if (this.questions == null) {
            if (response.questions != null) {
              return false;
            }
          } else if (!this.questions.equals(response.questions)) {
            return false;
          }

          if (this.totalQuestionCount != response.totalQuestionCount) {
            return false;
          } else {
            if (this.quizRevisionId == null) {
              if (response.quizRevisionId != null) {
                return false;
              }
            } else if (!this.quizRevisionId.equals(response.quizRevisionId)) {
              return false;
            }

            if (this.baseResp == null) {
              if (response.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(response.baseResp)) {
              return false;
            }

            return true;
          }
        }
      }

      public int hashCode() {
        byte start = 0;
        int result = start + (this.quiz != null ? this.quiz.hashCode() : 0);
        result *= 31;
        result += this.questions != null ? this.questions.hashCode() : 0;
        result *= 31;
        // The count is added as its own hash. With every other field null, a count of 5 gives 5*31*31
        // = 4,805.
        result += this.totalQuestionCount;
        result *= 31;
        result += this.quizRevisionId != null ? this.quizRevisionId.hashCode() : 0;
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
      }
    }

    /**
     * All seven fields, baseReq included, take part in equals and hashCode. Two requests differing
     * only in cursor are therefore distinct.
     */
    @RpcKeep
    public static final class ListQuizPracticeRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /**
       * scene, subject, quizSetType and limit are plain ints, so unset and 0 cannot be told apart.
       */
      @RpcFieldTag(
          id = 1
      )
      public int scene;
      @RpcFieldTag(
          id = 2
      )
      public int subject;
      @RpcFieldTag(
          id = 3
      )
      public int quizSetType;
      @RpcFieldTag(
          id = 4
      )
      public String level1NodeId;
      @RpcFieldTag(
          id = 5
      )
      public String cursor;
      @RpcFieldTag(
          id = 6
      )
      public int limit;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public ListQuizPracticeRequest() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.ListQuizPracticeRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.ListQuizPracticeRequest request = (QuizPracticeApi.ListQuizPracticeRequest)o;
          if (this.scene != request.scene) {
            return false;
          } else if (this.subject != request.subject) {
            return false;
          } else if (this.quizSetType != request.quizSetType) {
            return false;
          } else {
            if (this.level1NodeId == null) {
              if (request.level1NodeId != null) {
                return false;
              }
            } else if (!this.level1NodeId.equals(request.level1NodeId)) {
              return false;
            }

            if (this.cursor == null) {
              if (request.cursor != null) {
                return false;
              }
            } else if (!this.cursor.equals(request.cursor)) {
              return false;
            }

            if (this.limit != request.limit) {
              return false;
            } else {
              if (this.baseReq == null) {
                if (request.baseReq != null) {
                  return false;
                }
              } else if (!this.baseReq.equals(request.baseReq)) {
                return false;
              }

              return true;
            }
          }
        }
      }

      public int hashCode() {
        byte start = 0;
        // Ints are added directly, and scene ends up scaled by 31^6 = 887,503,681. Scene 3 with
        // everything else 0 or null wraps to -1,632,456,253, which is harmless for hashing.
        int result = start + this.scene;
        result *= 31;
        result += this.subject;
        result *= 31;
        result += this.quizSetType;
        result *= 31;
        result += this.level1NodeId != null ? this.level1NodeId.hashCode() : 0;
        result *= 31;
        result += this.cursor != null ? this.cursor.hashCode() : 0;
        result *= 31;
        result += this.limit;
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
      }
    }

    /**
     * equals covers quizList, nextCursor, hasMore and baseResp, with quizList compared in order.
     */
    @RpcKeep
    public static final class ListQuizPracticeResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<QuizPracticeCommon.QuizCard> quizList;
      @RpcFieldTag(
          id = 2
      )
      public String nextCursor;
      /**
       * A plain boolean: unset and false cannot be told apart.
       */
      @RpcFieldTag(
          id = 3
      )
      public boolean hasMore;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public ListQuizPracticeResponse() {
      }

      /**
       * Shallow copy: quizList is shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.ListQuizPracticeResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.ListQuizPracticeResponse response = (QuizPracticeApi.ListQuizPracticeResponse)o;
          if (this.quizList == null) {
            if (response.quizList != null) {
              return false;
            }
          } else if (!this.quizList.equals(response.quizList)) {
            return false;
          }

          if (this.nextCursor == null) {
            if (response.nextCursor != null) {
              return false;
            }
          } else if (!this.nextCursor.equals(response.nextCursor)) {
            return false;
          }

          if (this.hasMore != response.hasMore) {
            return false;
          } else {
            if (this.baseResp == null) {
              if (response.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(response.baseResp)) {
              return false;
            }

            return true;
          }
        }
      }

      public int hashCode() {
        byte start = 0;
        int result = start + (this.quizList != null ? this.quizList.hashCode() : 0);
        result *= 31;
        result += this.nextCursor != null ? this.nextCursor.hashCode() : 0;
        result *= 31;
        // hasMore hashes as 1 or 0, not Boolean.hashCode's 1231 or 1237. With only hasMore true the
        // result is 1*31 = 31.
        result += this.hasMore ? 1 : 0;
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
      }
    }

    /**
     * Equality depends on the order of quizIds. The same ids in another order, or with a duplicate
     * added, form a different request.
     */
    @RpcKeep
    public static final class PollQuizGenerationRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<String> quizIds;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public PollQuizGenerationRequest() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.PollQuizGenerationRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.PollQuizGenerationRequest request = (QuizPracticeApi.PollQuizGenerationRequest)o;
          if (this.quizIds == null) {
            if (request.quizIds != null) {
              return false;
            }
          } else if (!this.quizIds.equals(request.quizIds)) {
            return false;
          }

          if (this.baseReq == null) {
            if (request.baseReq != null) {
              return false;
            }
          } else if (!this.baseReq.equals(request.baseReq)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // A null quizIds hashes to 0 and an empty list to 1. This matches equals, which keeps the two
        // apart.
        int result = start + (this.quizIds != null ? this.quizIds.hashCode() : 0);
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
      }
    }

    /**
     * equals compares serverTimeMs exactly, so two responses with the same quizList but different
     * times are unequal.
     */
    @RpcKeep
    public static final class PollQuizGenerationResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<QuizPracticeCommon.QuizCard> quizList;
      @RpcFieldTag(
          id = 2
      )
      public long serverTimeMs;
      /**
       * This is an int, unlike serverTimeMs, which is a long. Unset reads as 0.
       */
      @RpcFieldTag(
          id = 3
      )
      public int nextPollAfterMs;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public PollQuizGenerationResponse() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.PollQuizGenerationResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.PollQuizGenerationResponse response = (QuizPracticeApi.PollQuizGenerationResponse)o;
          if (this.quizList == null) {
            if (response.quizList != null) {
              return false;
            }
          } else if (!this.quizList.equals(response.quizList)) {
            return false;
          }

          if (this.serverTimeMs != response.serverTimeMs) {
            return false;
          } else if (this.nextPollAfterMs != response.nextPollAfterMs) {
            return false;
          } else {
            if (this.baseResp == null) {
              if (response.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(response.baseResp)) {
              return false;
            }

            return true;
          }
        }
      }

      public int hashCode() {
        byte start = 0;
        int result = start + (this.quizList != null ? this.quizList.hashCode() : 0);
        result *= 31;
        // The long is folded into an int by xoring its halves, as Long.hashCode does. For example,
        // 0x1_0000_0001 gives 1 ^ 1 = 0.
        result += (int)(this.serverTimeMs ^ this.serverTimeMs >>> 32);
        result *= 31;
        result += this.nextPollAfterMs;
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
      }
    }

    /**
     * equals covers quizId, clientEventId and baseReq. The same quiz sent with a new clientEventId is
     * a different request.
     */
    @RpcKeep
    public static final class RegenerateQuizRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String quizId;
      @RpcFieldTag(
          id = 2
      )
      public String clientEventId;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public RegenerateQuizRequest() {
      }

      /**
       * Shallow copy: baseReq is shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.RegenerateQuizRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.RegenerateQuizRequest request = (QuizPracticeApi.RegenerateQuizRequest)o;
          if (this.quizId == null) {
            if (request.quizId != null) {
              return false;
            }
          } else if (!this.quizId.equals(request.quizId)) {
            return false;
          }

          if (this.clientEventId == null) {
            if (request.clientEventId != null) {
              return false;
            }
          } else if (!this.clientEventId.equals(request.clientEventId)) {
            return false;
          }

          if (this.baseReq == null) {
            if (request.baseReq != null) {
              return false;
            }
          } else if (!this.baseReq.equals(request.baseReq)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // Fields fold in the order quizId, clientEventId, baseReq. quizId ends up scaled by 961 and
        // clientEventId by 31.
        int result = start + (this.quizId != null ? this.quizId.hashCode() : 0);
        result *= 31;
        result += this.clientEventId != null ? this.clientEventId.hashCode() : 0;
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
      }
    }

    /**
     * Holds one returned quiz card, plus the base response header under id 255.
     */
    @RpcKeep
    public static final class RegenerateQuizResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public QuizPracticeCommon.QuizCard quiz;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public RegenerateQuizResponse() {
      }

      /**
       * Shallow copy: the quiz card is shared, so edits through either copy affect both.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.RegenerateQuizResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.RegenerateQuizResponse response = (QuizPracticeApi.RegenerateQuizResponse)o;
          if (this.quiz == null) {
            if (response.quiz != null) {
              return false;
            }
          } else if (!this.quiz.equals(response.quiz)) {
            return false;
          }

          if (this.baseResp == null) {
            if (response.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(response.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // A null quiz hashes to 0. With a null baseResp the result is 31 times the quiz hash.
        int result = start + (this.quiz != null ? this.quiz.hashCode() : 0);
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
      }
    }

    /**
     * Every field, event included, is compared. Two reports with equal ids but a different event are
     * distinct.
     */
    @RpcKeep
    public static final class ReportQuizPracticeProgressRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String quizId;
      @RpcFieldTag(
          id = 2
      )
      public String quizSessionId;
      @RpcFieldTag(
          id = 3
      )
      public String currentQuestionId;
      /**
       * A plain int, so 0 is both its default and a value that can be sent.
       */
      @RpcFieldTag(
          id = 4
      )
      public int event;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public ReportQuizPracticeProgressRequest() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.ReportQuizPracticeProgressRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.ReportQuizPracticeProgressRequest request = (QuizPracticeApi.ReportQuizPracticeProgressRequest)o;
          if (this.quizId == null) {
            if (request.quizId != null) {
              return false;
            }
          } else if (!this.quizId.equals(request.quizId)) {
            return false;
          }

          if (this.quizSessionId == null) {
            if (request.quizSessionId != null) {
              return false;
            }
          } else if (!this.quizSessionId.equals(request.quizSessionId)) {
            return false;
          }

          if (this.currentQuestionId == null) {
            if (request.currentQuestionId != null) {
              return false;
            }
          } else if (!this.currentQuestionId.equals(request.currentQuestionId)) {
            return false;
          }

          if (this.event != request.event) {
            return false;
          } else {
            if (this.baseReq == null) {
              if (request.baseReq != null) {
                return false;
              }
            } else if (!this.baseReq.equals(request.baseReq)) {
              return false;
            }

            return true;
          }
        }
      }

      public int hashCode() {
        byte start = 0;
        int result = start + (this.quizId != null ? this.quizId.hashCode() : 0);
        result *= 31;
        result += this.quizSessionId != null ? this.quizSessionId.hashCode() : 0;
        result *= 31;
        result += this.currentQuestionId != null ? this.currentQuestionId.hashCode() : 0;
        result *= 31;
        // event is added directly. With all else null it contributes event*31, so event 2 gives 62.
        result += this.event;
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
      }
    }

    /**
     * Carries only the base response header. Any two instances with equal baseResp, or both null, are
     * equal.
     */
    @RpcKeep
    public static final class ReportQuizPracticeProgressResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public ReportQuizPracticeProgressResponse() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.ReportQuizPracticeProgressResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.ReportQuizPracticeProgressResponse response = (QuizPracticeApi.ReportQuizPracticeProgressResponse)o;
          if (this.baseResp == null) {
            if (response.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(response.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // With a single field there is no 31 multiplier: the result is baseResp's hash, or 0 when
        // null.
        int result = start + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    /**
     * This has the same fields as the suggest request, but equals requires this exact final type. So
     * the two never compare equal.
     */
    @RpcKeep
    public static final class SearchQuizPracticeRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String keyword;
      @RpcFieldTag(
          id = 2
      )
      public QuizPracticeCommon.QuizSearchFilter filter;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public SearchQuizPracticeRequest() {
      }

      /**
       * Shallow copy: the filter is shared, so editing it through one copy changes both.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.SearchQuizPracticeRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.SearchQuizPracticeRequest request = (QuizPracticeApi.SearchQuizPracticeRequest)o;
          if (this.keyword == null) {
            if (request.keyword != null) {
              return false;
            }
          } else if (!this.keyword.equals(request.keyword)) {
            return false;
          }

          if (this.filter == null) {
            if (request.filter != null) {
              return false;
            }
          } else if (!this.filter.equals(request.filter)) {
            return false;
          }

          if (this.baseReq == null) {
            if (request.baseReq != null) {
              return false;
            }
          } else if (!this.baseReq.equals(request.baseReq)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // keyword ends up scaled by 961 and filter by 31. A null filter adds 0.
        int result = start + (this.keyword != null ? this.keyword.hashCode() : 0);
        result *= 31;
        result += this.filter != null ? this.filter.hashCode() : 0;
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
      }
    }

    /**
     * The two card lists sit under separate ids 1 and 2. Moving a card from quizList to
     * noResultQuizList makes the responses unequal.
     */
    @RpcKeep
    public static final class SearchQuizPracticeResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<QuizPracticeCommon.QuizCard> quizList;
      @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<QuizPracticeCommon.QuizCard> noResultQuizList;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public SearchQuizPracticeResponse() {
      }

      /**
       * Shallow copy: both lists are shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.SearchQuizPracticeResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.SearchQuizPracticeResponse response = (QuizPracticeApi.SearchQuizPracticeResponse)o;
          if (this.quizList == null) {
            if (response.quizList != null) {
              return false;
            }
          } else if (!this.quizList.equals(response.quizList)) {
            return false;
          }

          if (this.noResultQuizList == null) {
            if (response.noResultQuizList != null) {
              return false;
            }
          } else if (!this.noResultQuizList.equals(response.noResultQuizList)) {
            return false;
          }

          if (this.baseResp == null) {
            if (response.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(response.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // quizList is scaled by 961 and noResultQuizList by 31. Swapping the two lists therefore
        // changes the hash.
        int result = start + (this.quizList != null ? this.quizList.hashCode() : 0);
        result *= 31;
        result += this.noResultQuizList != null ? this.noResultQuizList.hashCode() : 0;
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
      }
    }

    /**
     * quizRevisionId takes part in equals, so the same quizId with another revision id is a different
     * request.
     */
    @RpcKeep
    public static final class StartQuizPracticeRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String quizId;
      @RpcFieldTag(
          id = 2
      )
      public String quizRevisionId;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public StartQuizPracticeRequest() {
      }

      /**
       * Shallow copy: baseReq is shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.StartQuizPracticeRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.StartQuizPracticeRequest request = (QuizPracticeApi.StartQuizPracticeRequest)o;
          if (this.quizId == null) {
            if (request.quizId != null) {
              return false;
            }
          } else if (!this.quizId.equals(request.quizId)) {
            return false;
          }

          if (this.quizRevisionId == null) {
            if (request.quizRevisionId != null) {
              return false;
            }
          } else if (!this.quizRevisionId.equals(request.quizRevisionId)) {
            return false;
          }

          if (this.baseReq == null) {
            if (request.baseReq != null) {
              return false;
            }
          } else if (!this.baseReq.equals(request.baseReq)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // quizId ends up scaled by 961 and quizRevisionId by 31. With all three fields null the hash
        // is 0.
        int result = start + (this.quizId != null ? this.quizId.hashCode() : 0);
        result *= 31;
        result += this.quizRevisionId != null ? this.quizRevisionId.hashCode() : 0;
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
      }
    }

    /**
     * Equality needs both quizSessionId and baseResp to match. Null matches only null.
     */
    @RpcKeep
    public static final class StartQuizPracticeResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String quizSessionId;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public StartQuizPracticeResponse() {
      }

      /**
       * Shallow copy: baseResp is shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.StartQuizPracticeResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.StartQuizPracticeResponse response = (QuizPracticeApi.StartQuizPracticeResponse)o;
          if (this.quizSessionId == null) {
            if (response.quizSessionId != null) {
              return false;
            }
          } else if (!this.quizSessionId.equals(response.quizSessionId)) {
            return false;
          }

          if (this.baseResp == null) {
            if (response.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(response.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // quizSessionId is scaled by 31 before baseResp's hash is added. Null fields count as 0.
        int result = start + (this.quizSessionId != null ? this.quizSessionId.hashCode() : 0);
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
      }
    }

    /**
     * Same fields as SearchQuizPracticeRequest, but a distinct final type. equals never matches a
     * search request holding the same keyword and filter.
     */
    @RpcKeep
    public static final class SuggestQuizPracticeSearchRequest implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String keyword;
      @RpcFieldTag(
          id = 2
      )
      public QuizPracticeCommon.QuizSearchFilter filter;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      public SuggestQuizPracticeSearchRequest() {
      }

      /**
       * Shallow copy: filter and baseReq are shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.SuggestQuizPracticeSearchRequest)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.SuggestQuizPracticeSearchRequest request = (QuizPracticeApi.SuggestQuizPracticeSearchRequest)o;
          if (this.keyword == null) {
            if (request.keyword != null) {
              return false;
            }
          } else if (!this.keyword.equals(request.keyword)) {
            return false;
          }

          if (this.filter == null) {
            if (request.filter != null) {
              return false;
            }
          } else if (!this.filter.equals(request.filter)) {
            return false;
          }

          if (this.baseReq == null) {
            if (request.baseReq != null) {
              return false;
            }
          } else if (!this.baseReq.equals(request.baseReq)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // keyword ends up scaled by 961 and filter by 31. Both null with a null baseReq gives 0.
        int result = start + (this.keyword != null ? this.keyword.hashCode() : 0);
        result *= 31;
        result += this.filter != null ? this.filter.hashCode() : 0;
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
      }
    }

    /**
     * nodeNames is compared as a List, so order matters and duplicates count. The same names reordered
     * make an unequal response.
     */
    @RpcKeep
    public static final class SuggestQuizPracticeSearchResponse implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<String> nodeNames;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      public SuggestQuizPracticeSearchResponse() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof QuizPracticeApi.SuggestQuizPracticeSearchResponse)) {
          return super.equals(o);
        } else {
          QuizPracticeApi.SuggestQuizPracticeSearchResponse response = (QuizPracticeApi.SuggestQuizPracticeSearchResponse)o;
          if (this.nodeNames == null) {
            if (response.nodeNames != null) {
              return false;
            }
          } else if (!this.nodeNames.equals(response.nodeNames)) {
            return false;
          }

          if (this.baseResp == null) {
            if (response.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(response.baseResp)) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        byte start = 0;
        // A null nodeNames hashes to 0 and an empty list to 1, keeping the two apart as equals does.
        int result = start + (this.nodeNames != null ? this.nodeNames.hashCode() : 0);
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
      }
    }
}
