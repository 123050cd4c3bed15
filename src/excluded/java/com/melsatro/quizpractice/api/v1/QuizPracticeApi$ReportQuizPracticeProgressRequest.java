package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Every field, event included, is compared. Two reports with equal ids but a different event are
 * distinct.
 */
@RpcKeep
public final class QuizPracticeApi$ReportQuizPracticeProgressRequest implements Serializable, Cloneable {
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
  public PB_Base$BaseReq baseReq;

  public QuizPracticeApi$ReportQuizPracticeProgressRequest() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$ReportQuizPracticeProgressRequest)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$ReportQuizPracticeProgressRequest request = (QuizPracticeApi$ReportQuizPracticeProgressRequest)o;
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
