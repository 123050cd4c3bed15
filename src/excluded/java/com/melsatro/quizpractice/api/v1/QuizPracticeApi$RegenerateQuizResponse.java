package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizCard;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Holds one returned quiz card, plus the base response header under id 255.
 */
@RpcKeep
public final class QuizPracticeApi$RegenerateQuizResponse implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public QuizPracticeCommon$QuizCard quiz;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$RegenerateQuizResponse() {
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
    } else if (!(o instanceof QuizPracticeApi$RegenerateQuizResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$RegenerateQuizResponse response = (QuizPracticeApi$RegenerateQuizResponse)o;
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
