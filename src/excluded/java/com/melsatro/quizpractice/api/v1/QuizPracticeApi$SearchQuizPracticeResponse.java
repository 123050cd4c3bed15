package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizCard;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * The two card lists sit under separate ids 1 and 2. Moving a card from quizList to
 * noResultQuizList makes the responses unequal.
 */
@RpcKeep
public final class QuizPracticeApi$SearchQuizPracticeResponse implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<QuizPracticeCommon$QuizCard> quizList;
  @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<QuizPracticeCommon$QuizCard> noResultQuizList;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$SearchQuizPracticeResponse() {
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
    } else if (!(o instanceof QuizPracticeApi$SearchQuizPracticeResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$SearchQuizPracticeResponse response = (QuizPracticeApi$SearchQuizPracticeResponse)o;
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
