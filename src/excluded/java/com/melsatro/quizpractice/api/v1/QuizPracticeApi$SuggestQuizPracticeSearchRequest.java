package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizSearchFilter;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Same fields as SearchQuizPracticeRequest, but a distinct final type. equals never matches a
 * search request holding the same keyword and filter.
 */
@RpcKeep
public final class QuizPracticeApi$SuggestQuizPracticeSearchRequest implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String keyword;
  @RpcFieldTag(
      id = 2
  )
  public QuizPracticeCommon$QuizSearchFilter filter;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public QuizPracticeApi$SuggestQuizPracticeSearchRequest() {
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
    } else if (!(o instanceof QuizPracticeApi$SuggestQuizPracticeSearchRequest)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$SuggestQuizPracticeSearchRequest request = (QuizPracticeApi$SuggestQuizPracticeSearchRequest)o;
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
