package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request for one resource's fields plus the common base request. Equality and hash cover all six
 * fields, so two requests match only when every field agrees.
 */
@RpcKeep
public final class PB_EI_RESOURCE$CreateResourceReq  implements Serializable, Cloneable {
  /**
   * Java serialization checks this number. Changing it makes instances serialized earlier
   * unreadable.
   */
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String resourceUri;

  @RpcFieldTag(
      id = 2
  )
  public String resourceName;

  @RpcFieldTag(
      id = 3
  )
  public int resourceType;

  @RpcFieldTag(
      id = 4
  )
  public int fileType;

  @RpcFieldTag(
      id = 5
  )
  public int bizType;

  /**
   * The base request uses tag 255, well apart from the payload tags 1 to 5.
   */
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public PB_EI_RESOURCE$CreateResourceReq() {
  }

  /**
   * Object.clone copies field references only, so a clone shares its baseReq instance with the
   * original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$CreateResourceReq)) {
      // Object.equals is identity, which the first check already ruled out, so any other type
      // gives false.
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$CreateResourceReq another=(PB_EI_RESOURCE$CreateResourceReq) other;
      if (this.resourceUri == null) {
        if (another.resourceUri != null) {
          return false;
        }
      } else if (!this.resourceUri.equals(another.resourceUri)) {
        return false;
      }

      if (this.resourceName == null) {
        if (another.resourceName != null) {
          return false;
        }
      } else if (!this.resourceName.equals(another.resourceName)) {
        return false;
      }

      if (this.resourceType != another.resourceType) {
        return false;
      } else if (this.fileType != another.fileType) {
        return false;
      } else if (this.bizType != another.bizType) {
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
    // A null field counts as 0 and the sum wraps on int overflow. With only resourceType = 2 set,
    // the result is 2 * 31^3 = 59582.
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.resourceUri == null) ? 0 : this.resourceUri.hashCode();
    hashCode *= 31;
    hashCode += (this.resourceName == null) ? 0 : this.resourceName.hashCode();
    hashCode *= 31;
    hashCode += this.resourceType;
    hashCode *= 31;
    hashCode += this.fileType;
    hashCode *= 31;
    hashCode += this.bizType;
    hashCode *= 31;
    hashCode += (this.baseReq == null) ? 0 : this.baseReq.hashCode();
    return hashCode;
  }
}
