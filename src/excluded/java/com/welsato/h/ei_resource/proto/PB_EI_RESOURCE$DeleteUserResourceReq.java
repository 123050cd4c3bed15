package com.welsato.h.ei_resource.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Request naming the resources to delete by id.
 */
@RpcKeep
public final class PB_EI_RESOURCE$DeleteUserResourceReq  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  /**
   * Compared with List.equals, so order and duplicates count: [a, b] and [b, a] are different
   * requests. A null list and an empty list also differ in equals and in hash, because an empty
   * list hashes to 1.
   */
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<String> resourceIdList;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  public PB_EI_RESOURCE$DeleteUserResourceReq() {
  }

  /**
   * The clone holds the same list instance, so changes made through either object show in both.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$DeleteUserResourceReq)) {
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$DeleteUserResourceReq another=(PB_EI_RESOURCE$DeleteUserResourceReq) other;
      if (this.resourceIdList == null) {
        if (another.resourceIdList != null) {
          return false;
        }
      } else if (!this.resourceIdList.equals(another.resourceIdList)) {
        return false;
      }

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

  public int hashCode() {
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.resourceIdList == null) ? 0 : this.resourceIdList.hashCode();
    hashCode *= 31;
    hashCode += (this.baseReq == null) ? 0 : this.baseReq.hashCode();
    return hashCode;
  }
}
