package com.melsatro.quizpractice.api.v1;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizRecommendConfig;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizSubjectConfig;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizSubjectTab;
import com.melsatro.quizpractice.ugc.v1.QuizPracticeUgcCommon$QuizUgcConfig;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation ties each field to its id. Payload ids run 1 to 4, and 255 is kept for the base
 * response header.
 */
@RpcKeep
public final class QuizPracticeApi$GetQuizPracticeConfigResponse implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  /**
   * A null list and an empty list are unequal in equals. They also hash differently: 0 for null, 1
   * for an empty List.
   */
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<QuizPracticeCommon$QuizSubjectTab> subjectTabs;
  @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<QuizPracticeCommon$QuizSubjectConfig> subjectConfigs;
  @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<QuizPracticeCommon$QuizRecommendConfig> recommendConfigs;
  @RpcFieldTag(
      id = 4
  )
  public QuizPracticeUgcCommon$QuizUgcConfig ugcConfig;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public QuizPracticeApi$GetQuizPracticeConfigResponse() {
  }

  /**
   * Shallow copy: the lists and ugcConfig are shared with the original, so mutating a list through
   * the clone changes both.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof QuizPracticeApi$GetQuizPracticeConfigResponse)) {
      return super.equals(o);
    } else {
      QuizPracticeApi$GetQuizPracticeConfigResponse response = (QuizPracticeApi$GetQuizPracticeConfigResponse)o;
      // List.equals is order-sensitive, so the same tabs in a different order compare unequal.
      if (this.subjectTabs == null) {
        if (response.subjectTabs != null) {
          return false;
        }
      } else if (!this.subjectTabs.equals(response.subjectTabs)) {
        return false;
      }

      if (this.subjectConfigs == null) {
        if (response.subjectConfigs != null) {
          return false;
        }
      } else if (!this.subjectConfigs.equals(response.subjectConfigs)) {
        return false;
      }

      if (this.recommendConfigs == null) {
        if (response.recommendConfigs != null) {
          return false;
        }
      } else if (!this.recommendConfigs.equals(response.recommendConfigs)) {
        return false;
      }

      if (this.ugcConfig == null) {
        if (response.ugcConfig != null) {
          return false;
        }
      } else if (!this.ugcConfig.equals(response.ugcConfig)) {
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
    // Each field is folded as result*31 + hash, with null as 0. By the end subjectTabs is scaled
    // by 31^4 = 923,521. Every field that equals compares must appear here.
    int result = start + (this.subjectTabs != null ? this.subjectTabs.hashCode() : 0);
    result *= 31;
    result += this.subjectConfigs != null ? this.subjectConfigs.hashCode() : 0;
    result *= 31;
    result += this.recommendConfigs != null ? this.recommendConfigs.hashCode() : 0;
    result *= 31;
    result += this.ugcConfig != null ? this.ugcConfig.hashCode() : 0;
    result *= 31;
    result += this.baseResp != null ? this.baseResp.hashCode() : 0;
    return result;
  }
}
