package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response with the created resource's id and URL. A null field matches only another null, and is
 * never equal to a set value.
 */
@RpcKeep
public final class PB_EI_RESOURCE$CreateResourceResp  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String resourceId;

  @RpcFieldTag(
      id = 2
  )
  public String resourceUrl;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  public PB_EI_RESOURCE$CreateResourceResp() {
  }

  /**
   * This is a shallow copy, so both objects point at the same baseResp.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$CreateResourceResp)) {
      // Object.equals is identity, which is already excluded here, so a different type always
      // gives false.
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$CreateResourceResp another=(PB_EI_RESOURCE$CreateResourceResp) other;
      if (this.resourceId == null) {
        if (another.resourceId != null) {
          return false;
        }
      } else if (!this.resourceId.equals(another.resourceId)) {
        return false;
      }

      if (this.resourceUrl == null) {
        if (another.resourceUrl != null) {
          return false;
        }
      } else if (!this.resourceUrl.equals(another.resourceUrl)) {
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
    // Multiplying zero by 31 first has no effect. With resourceId "a" (hash 97) and the rest null,
    // the result is 97 * 31 * 31 = 93217.
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.resourceId == null) ? 0 : this.resourceId.hashCode();
    hashCode *= 31;
    hashCode += (this.resourceUrl == null) ? 0 : this.resourceUrl.hashCode();
    hashCode *= 31;
    hashCode += (this.baseResp == null) ? 0 : this.baseResp.hashCode();
    return hashCode;
  }
}
