package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * All seven fields, baseReq included, take part in equals and hashCode. Two requests differing
 * only in cursor are therefore distinct.
 */
@RpcKeep
public final class QuizPracticeApi$ListQuizPracticeRequest implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  /**
   * scene, subject, quizSetType and limit are plain ints, so unset and 0 cannot be told apart.
   */
  @RpcFieldTag(
      id = 1
  )
  public int scene;
  @RpcFieldTag(
      id = 2
  )
  public int subject;
  @RpcFieldTag(
      id = 3
  )
  public int quizSetType;
  @RpcFieldTag(
      id = 4
  )
  public String level1NodeId;
  @RpcFieldTag(
      id = 5
  )
  public String cursor;
  @RpcFieldTag(
      id = 6
  )
  public int limit;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public QuizPracticeApi$ListQuizPracticeRequest() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$ListQuizPracticeRequest)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$ListQuizPracticeRequest request = (QuizPracticeApi$ListQuizPracticeRequest)o;
      if (this.scene != request.scene) {
        return false;
      } else if (this.subject != request.subject) {
        return false;
      } else if (this.quizSetType != request.quizSetType) {
        return false;
      } else {
        if (this.level1NodeId == null) {
          if (request.level1NodeId != null) {
            return false;
          }
        } else if (!this.level1NodeId.equals(request.level1NodeId)) {
          return false;
        }

        if (this.cursor == null) {
          if (request.cursor != null) {
            return false;
          }
        } else if (!this.cursor.equals(request.cursor)) {
          return false;
        }

        if (this.limit != request.limit) {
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
  }

  public int hashCode() {
    byte start = 0;
    // Ints are added directly, and scene ends up scaled by 31^6 = 887,503,681. Scene 3 with
    // everything else 0 or null wraps to -1,632,456,253, which is harmless for hashing.
    int result = start + this.scene;
    result *= 31;
    result += this.subject;
    result *= 31;
    result += this.quizSetType;
    result *= 31;
    result += this.level1NodeId != null ? this.level1NodeId.hashCode() : 0;
    result *= 31;
    result += this.cursor != null ? this.cursor.hashCode() : 0;
    result *= 31;
    result += this.limit;
    result *= 31;
    result += this.baseReq != null ? this.baseReq.hashCode() : 0;
    return result;
  }
}
