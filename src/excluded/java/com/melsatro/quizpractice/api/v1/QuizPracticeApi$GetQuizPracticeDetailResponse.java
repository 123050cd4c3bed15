package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizCard;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizQuestion;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing in this class keeps totalQuestionCount equal to questions.size(). The two are set and
 * compared independently.
 */
@RpcKeep
public final class QuizPracticeApi$GetQuizPracticeDetailResponse implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public QuizPracticeCommon$QuizCard quiz;
  @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<QuizPracticeCommon$QuizQuestion> questions;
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
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$GetQuizPracticeDetailResponse() {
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
    } else if (!(o instanceof QuizPracticeApi$GetQuizPracticeDetailResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$GetQuizPracticeDetailResponse response = (QuizPracticeApi$GetQuizPracticeDetailResponse)o;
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
