package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetShareIdTemplateResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$ShareIdTemplateInfo templateInfo;
  @NameAlias("BaseResp")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseResp baseResp;

  public PB_Bmw$GetShareIdTemplateResp() {
  }

  /**
   * Shallow copy: the clone shares the templateInfo and baseResp objects with the original.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GetShareIdTemplateResp)) {
      return super.equals(o);
    } else {
      PB_Bmw$GetShareIdTemplateResp resp = (PB_Bmw$GetShareIdTemplateResp)o;
      if (this.templateInfo != null) {
        if (!this.templateInfo.equals(resp.templateInfo)) {
          return false;
        }
      } else if (resp.templateInfo != null) {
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
    // A null field counts as 0, so a response with both fields null hashes to 0.
    int hash = (this.templateInfo != null ? this.templateInfo.hashCode() : 0) * 31;
    hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return hash;
  }
}
