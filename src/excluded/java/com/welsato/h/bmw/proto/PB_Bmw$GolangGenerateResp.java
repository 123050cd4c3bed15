package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GolangGenerateResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String code;
  @NameAlias("BaseResp")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseResp baseResp;

  public PB_Bmw$GolangGenerateResp() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GolangGenerateResp)) {
      // Any other type falls back to Object identity, which is false here because o is not this.
      return super.equals(o);
    } else {
      PB_Bmw$GolangGenerateResp resp = (PB_Bmw$GolangGenerateResp)o;
      if (this.code != null) {
        if (!this.code.equals(resp.code)) {
          return false;
        }
      } else if (resp.code != null) {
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
    // code's hash times 31, plus baseResp's hash. A null code with a non-null baseResp gives just
    // baseResp's hash.
    int hash = (this.code != null ? this.code.hashCode() : 0) * 31;
    hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return hash;
  }
}
