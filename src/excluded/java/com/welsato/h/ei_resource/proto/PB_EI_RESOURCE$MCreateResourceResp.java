package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_question.proto.MODEL_QUESTION$QueryCorpus;

import java.io.Serializable;
import java.util.List;

/**
 * Batch create response with two independent lists. Nothing here ties their sizes or order to each
 * other.
 */
@RpcKeep
public final class PB_EI_RESOURCE$MCreateResourceResp  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<MODEL_QUESTION$QueryCorpus> resourceList;

  @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<String> resourceIDList;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public PB_EI_RESOURCE$MCreateResourceResp() {
  }

  /**
   * Both lists are shared between the original and the clone.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$MCreateResourceResp)) {
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$MCreateResourceResp another=(PB_EI_RESOURCE$MCreateResourceResp) other;
      // Each list is compared in order, and a null list equals only another null list, never an
      // empty one.
      if (this.resourceList == null) {
        if (another.resourceList != null) {
          return false;
        }
      } else if (!this.resourceList.equals(another.resourceList)) {
        return false;
      }

      if (this.resourceIDList == null) {
        if (another.resourceIDList != null) {
          return false;
        }
      } else if (!this.resourceIDList.equals(another.resourceIDList)) {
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
    // With both lists empty and baseResp null: (1 * 31 + 1) * 31 = 992.
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.resourceList == null) ? 0 : this.resourceList.hashCode();
    hashCode *= 31;
    hashCode += (this.resourceIDList == null) ? 0 : this.resourceIDList.hashCode();
    hashCode *= 31;
    hashCode += (this.baseResp == null) ? 0 : this.baseResp.hashCode();
    return hashCode;
  }
}
