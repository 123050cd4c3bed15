package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Carries only the base request header, so equality and hashing depend on baseReq alone.
 */
@RpcKeep
public final class QuizPracticeApi$GetQuizPracticeConfigRequest implements Serializable, Cloneable {
  /**
   * Changing this value makes instances serialized under the old value fail to deserialize.
   */
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public QuizPracticeApi$GetQuizPracticeConfigRequest() {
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
    } else if (!(o instanceof QuizPracticeApi$GetQuizPracticeConfigRequest)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$GetQuizPracticeConfigRequest request = (QuizPracticeApi$GetQuizPracticeConfigRequest)o;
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
    PB_Base$BaseReq baseReq = this.baseReq;
    // A null baseReq hashes to 0. This matches equals, which treats two null headers as equal.
    int result = start + (baseReq != null ? baseReq.hashCode() : 0);
    return result;
  }
}
