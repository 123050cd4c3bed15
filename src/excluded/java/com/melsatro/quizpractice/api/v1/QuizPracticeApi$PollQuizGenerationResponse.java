package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizCard;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * equals compares serverTimeMs exactly, so two responses with the same quizList but different
 * times are unequal.
 */
@RpcKeep
public final class QuizPracticeApi$PollQuizGenerationResponse implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<QuizPracticeCommon$QuizCard> quizList;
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
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$PollQuizGenerationResponse() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$PollQuizGenerationResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$PollQuizGenerationResponse response = (QuizPracticeApi$PollQuizGenerationResponse)o;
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
