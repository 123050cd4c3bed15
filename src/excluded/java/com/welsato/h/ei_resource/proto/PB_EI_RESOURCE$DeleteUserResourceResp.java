package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Holds only the common base response, so equality and hash rest entirely on it.
 */
@RpcKeep
public final class PB_EI_RESOURCE$DeleteUserResourceResp  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public PB_EI_RESOURCE$DeleteUserResourceResp() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$DeleteUserResourceResp)) {
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$DeleteUserResourceResp another=(PB_EI_RESOURCE$DeleteUserResourceResp) other;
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
    // With baseResp null the hash is 0. Otherwise the hash equals baseResp.hashCode(), because 0 *
    // 31 adds nothing.
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.baseResp == null) ? 0 : this.baseResp.hashCode();
    return hashCode;
  }
}
