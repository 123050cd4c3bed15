package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizCard;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * equals covers quizList, nextCursor, hasMore and baseResp, with quizList compared in order.
 */
@RpcKeep
public final class QuizPracticeApi$ListQuizPracticeResponse implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<QuizPracticeCommon$QuizCard> quizList;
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
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$ListQuizPracticeResponse() {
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
    } else if (!(o instanceof QuizPracticeApi$ListQuizPracticeResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$ListQuizPracticeResponse response = (QuizPracticeApi$ListQuizPracticeResponse)o;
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
