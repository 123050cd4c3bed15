package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Batch create: several CreateUserResource entries sharing one bizType and one base request.
 * bizType keeps tag 5, as in CreateResourceReq.
 */
@RpcKeep
public final class PB_EI_RESOURCE$MCreateResourceReq  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<PB_EI_RESOURCE$CreateUserResource> resourceList;

  @RpcFieldTag(
      id = 5
  )
  public int bizType;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public PB_EI_RESOURCE$MCreateResourceReq() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$MCreateResourceReq)) {
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$MCreateResourceReq another=(PB_EI_RESOURCE$MCreateResourceReq) other;
      // Entry order matters. Lists holding the same resources in a different order are not equal.
      if (this.resourceList == null) {
        if (another.resourceList != null) {
          return false;
        }
      } else if (!this.resourceList.equals(another.resourceList)) {
        return false;
      }

      if (this.bizType != another.bizType) {
        return false;
      } else {
        if (this.baseReq == null) {
          if (another.baseReq != null) {
            return false;
          }
        } else if (!this.baseReq.equals(another.baseReq)) {
          return false;
        }

        return true;
      }
    }
  }

  public int hashCode() {
    // With an empty resourceList, bizType 2 and baseReq null: (1 * 31 + 2) * 31 = 1023.
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.resourceList == null) ? 0 : this.resourceList.hashCode();
    hashCode *= 31;
    hashCode += this.bizType;
    hashCode *= 31;
    hashCode += (this.baseReq == null) ? 0 : this.baseReq.hashCode();
    return hashCode;
  }
}
