package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * nodeNames is compared as a List, so order matters and duplicates count. The same names reordered
 * make an unequal response.
 */
@RpcKeep
public final class QuizPracticeApi$SuggestQuizPracticeSearchResponse implements Serializable, Cloneable {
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
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$SuggestQuizPracticeSearchResponse() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$SuggestQuizPracticeSearchResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$SuggestQuizPracticeSearchResponse response = (QuizPracticeApi$SuggestQuizPracticeSearchResponse)o;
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
