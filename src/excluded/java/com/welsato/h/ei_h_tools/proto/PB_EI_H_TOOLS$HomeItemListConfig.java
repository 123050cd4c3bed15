package com.welsato.h.ei_h_tools.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * The items list is the only reference-typed field. The booleans default to false when absent.
 */
@RpcKeep
public final class PB_EI_H_TOOLS$HomeItemListConfig implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  /**
   * List.equals depends on order, so the same items in a different order are not equal. A null
   * list hashes to 0 and an empty list hashes to 1, so they also differ in hashCode.
   */
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<PB_EI_H_TOOLS$HomeItem> items;

  @RpcFieldTag(
      id = 2
  )
  public boolean isShowAsk;

  @RpcFieldTag(
      id = 3
  )
  public boolean isEnabled;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) { return true; } if (!(object instanceof PB_EI_H_TOOLS$HomeItemListConfig)) { return super.equals(object); } PB_EI_H_TOOLS$HomeItemListConfig source = (PB_EI_H_TOOLS$HomeItemListConfig) object; if (this.items == null ? source.items != null : !this.items.equals(source.items)) { return false; } if (this.isShowAsk != source.isShowAsk) { return false; } if (this.isEnabled != source.isEnabled) { return false; } return true;
  }

  @Override
  public int hashCode() {
    // Each boolean adds 1 or 0. Example: items null, isShowAsk true, isEnabled false gives
    // (0×31+1)×31+0 = 31.
    int result = 0; result = 31 * result + (this.items == null ? 0 : this.items.hashCode()); result = 31 * result + (this.isShowAsk ? 1 : 0); result = 31 * result + (this.isEnabled ? 1 : 0); return result;
  }
}
