package com.welsato.h.ei_h_tools.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

/**
 * One entry in the home item list. Every field may be null except type, which defaults to 0.
 */
@RpcKeep
public final class PB_EI_H_TOOLS$HomeItem implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  /**
   * Kept as a plain int, so any number sent on the wire survives decoding, equals and hashCode
   * unchanged.
   */
  @RpcFieldTag(
      id = 1
  )
  public int type;

  @RpcFieldTag(
      id = 2
  )
  public String title;

  @RpcFieldTag(
      id = 3
  )
  public String subtitle;

  @RpcFieldTag(
      id = 4
  )
  public String icon;

  @RpcFieldTag(
      id = 5
  )
  public String jumpUrl;

  /**
   * Compared with Map.equals, so key order does not matter. A null map differs from an empty one.
   */
  @RpcFieldTag(
      id = 6
  )
  public Map<String, String> ext;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) { return true; } if (!(object instanceof PB_EI_H_TOOLS$HomeItem)) { return super.equals(object); } PB_EI_H_TOOLS$HomeItem source = (PB_EI_H_TOOLS$HomeItem) object; if (this.type != source.type) { return false; } if (this.title == null ? source.title != null : !this.title.equals(source.title)) { return false; } if (this.subtitle == null ? source.subtitle != null : !this.subtitle.equals(source.subtitle)) { return false; } if (this.icon == null ? source.icon != null : !this.icon.equals(source.icon)) { return false; } if (this.jumpUrl == null ? source.jumpUrl != null : !this.jumpUrl.equals(source.jumpUrl)) { return false; } if (this.ext == null ? source.ext != null : !this.ext.equals(source.ext)) { return false; } return true;
  }

  @Override
  public int hashCode() {
    // type is added without a null check. Example: type 3 with every other field null gives 3 ×
    // 31^5 = 85887453.
    int result = 0; result = 31 * result + this.type; result = 31 * result + (this.title == null ? 0 : this.title.hashCode()); result = 31 * result + (this.subtitle == null ? 0 : this.subtitle.hashCode()); result = 31 * result + (this.icon == null ? 0 : this.icon.hashCode()); result = 31 * result + (this.jumpUrl == null ? 0 : this.jumpUrl.hashCode()); result = 31 * result + (this.ext == null ? 0 : this.ext.hashCode()); return result;
  }
}
