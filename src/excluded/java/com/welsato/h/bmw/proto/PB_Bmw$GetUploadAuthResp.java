package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetUploadAuthResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String auth;
  @NameAlias("BaseResp")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseResp baseResp;

  public PB_Bmw$GetUploadAuthResp() {
  }

  /**
   * Shallow copy: auth is an immutable String, but baseResp is shared with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GetUploadAuthResp)) {
      return super.equals(o);
    } else {
      PB_Bmw$GetUploadAuthResp resp = (PB_Bmw$GetUploadAuthResp)o;
      if (this.auth != null) {
        if (!this.auth.equals(resp.auth)) {
          return false;
        }
      } else if (resp.auth != null) {
        return false;
      }

      if (this.baseResp != null) {
        if (!this.baseResp.equals(resp.baseResp)) {
          return false;
        }
      } else if (resp.baseResp != null) {
        return false;
      }

      return true;
    }
  }

  public int hashCode() {
    // Example: auth "a" with a null baseResp hashes to 97 * 31 = 3007.
    int hash = (this.auth != null ? this.auth.hashCode() : 0) * 31;
    hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return hash;
  }
}
