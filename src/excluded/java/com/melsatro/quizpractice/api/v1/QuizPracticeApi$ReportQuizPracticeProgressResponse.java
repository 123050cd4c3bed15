package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Carries only the base response header. Any two instances with equal baseResp, or both null, are
 * equal.
 */
@RpcKeep
public final class QuizPracticeApi$ReportQuizPracticeProgressResponse implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$ReportQuizPracticeProgressResponse() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$ReportQuizPracticeProgressResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$ReportQuizPracticeProgressResponse response = (QuizPracticeApi$ReportQuizPracticeProgressResponse)o;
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
