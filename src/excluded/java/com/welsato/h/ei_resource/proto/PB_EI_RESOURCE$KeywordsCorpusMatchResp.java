package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_question.proto.MODEL_QUESTION$QueryCorpus;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing matched corpus entries. The list is compared element by element, in order,
 * through MODEL_QUESTION$QueryCorpus.equals.
 */
@RpcKeep
public final class PB_EI_RESOURCE$KeywordsCorpusMatchResp  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<MODEL_QUESTION$QueryCorpus> corpusList;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public PB_EI_RESOURCE$KeywordsCorpusMatchResp() {
  }

  /**
   * The shallow copy shares corpusList, so adding to or removing from either list affects both
   * objects.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$KeywordsCorpusMatchResp)) {
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$KeywordsCorpusMatchResp another=(PB_EI_RESOURCE$KeywordsCorpusMatchResp) other;
      if (this.corpusList == null) {
        if (another.corpusList != null) {
          return false;
        }
      } else if (!this.corpusList.equals(another.corpusList)) {
        return false;
      }

      if (this.baseResp == null) {
        if (another.baseResp != null) {
          return false;
        }
      } else if (!this.baseResp.equals(another.baseResp)) {
        return false;
      }

      return true;
    }
  }

  public int hashCode() {
    int hashCode = 0;
    hashCode *= 31;
    // A null list adds 0 and an empty list adds 1, so "no list" and "empty list" hash differently.
    hashCode += (this.corpusList == null) ? 0 : this.corpusList.hashCode();
    hashCode *= 31;
    hashCode += (this.baseResp == null) ? 0 : this.baseResp.hashCode();
    return hashCode;
  }
}
