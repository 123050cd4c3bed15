package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetTimeTravelConfigDetailResp implements Serializable, Cloneable {
  /**
   * Fixed at 0 so the serialized form does not depend on a computed default. Changing it breaks
   * reading instances serialized earlier.
   */
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$TimeTravelConfig config;
  @NameAlias("BaseResp")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseResp baseResp;

  public PB_Bmw$GetTimeTravelConfigDetailResp() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GetTimeTravelConfigDetailResp)) {
      return super.equals(o);
    } else {
      PB_Bmw$GetTimeTravelConfigDetailResp resp = (PB_Bmw$GetTimeTravelConfigDetailResp)o;
      if (this.config != null) {
        if (!this.config.equals(resp.config)) {
          return false;
        }
      } else if (resp.config != null) {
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
    int hash = (this.config != null ? this.config.hashCode() : 0) * 31;
    hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return hash;
  }
}
