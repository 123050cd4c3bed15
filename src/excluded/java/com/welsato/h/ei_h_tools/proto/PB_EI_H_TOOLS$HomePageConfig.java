package com.welsato.h.ei_h_tools.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Both fields are optional strings and are null when absent.
 */
@RpcKeep
public final class PB_EI_H_TOOLS$HomePageConfig implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String title;

  @RpcFieldTag(
      id = 2
  )
  public String desc;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) { return true; } if (!(object instanceof PB_EI_H_TOOLS$HomePageConfig)) { return super.equals(object); } PB_EI_H_TOOLS$HomePageConfig source = (PB_EI_H_TOOLS$HomePageConfig) object; if (this.title == null ? source.title != null : !this.title.equals(source.title)) { return false; } if (this.desc == null ? source.desc != null : !this.desc.equals(source.desc)) { return false; } return true;
  }

  @Override
  public int hashCode() {
    // Example: title null and desc "a" gives 0, then 0×31 + 97 = 97.
    int result = 0; result = 31 * result + (this.title == null ? 0 : this.title.hashCode()); result = 31 * result + (this.desc == null ? 0 : this.desc.hashCode()); return result;
  }
}
