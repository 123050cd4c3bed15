package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityCompConfig implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;
  @RpcFieldTag(
      id = 1
  )
  public String data;
  @RpcFieldTag(
      id = 2
  )
  public boolean disable;
  @RpcFieldTag(
      id = 3
  )
  public boolean useNewest;

  public Model_Bmw$ActivityCompConfig() {
  }

  public Object clone() throws CloneNotSupportedException {
    // Shallow copy. All fields are String or boolean, so the copy shares no mutable state.
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Model_Bmw$ActivityCompConfig)) {
      return super.equals(o);
    } else {
      Model_Bmw$ActivityCompConfig config = (Model_Bmw$ActivityCompConfig)o;
      // A null data equals only null. An empty string is a distinct value.
      if (this.data == null) {
        if (config.data != null) {
          return false;
        }
      } else if (!this.data.equals(config.data)) {
        return false;
      }

      if (this.disable != config.disable) {
        return false;
      } else {
        return this.useNewest == config.useNewest;
      }
    }
  }

  public int hashCode() {
    byte seed = 0;
    int result = seed * 31;
    int fieldHash;
    if (this.data != null) {
      fieldHash = this.data.hashCode();
    } else {
      fieldHash = 0;
    }

    // With data null, disable true and useNewest false, this gives (0*31+1)*31+0 = 31. The flags
    // add 1 or 0.
    return ((result + fieldHash) * 31 + (this.disable ? 1 : 0)) * 31 + (this.useNewest ? 1 : 0);
  }
}
