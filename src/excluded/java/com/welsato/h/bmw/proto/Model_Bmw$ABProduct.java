package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Four tagged fields with ids 1 to 4. equals and hashCode walk them in the same order, and each
 * tag id should stay bound to its field.
 */
@RpcKeep
public final class Model_Bmw$ABProduct implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;
  @RpcFieldTag(
      id = 1
  )
  public String id;
  @RpcFieldTag(
      id = 2
  )
  public String token;
  @RpcFieldTag(
      id = 3
  )
  public String name;
  @RpcFieldTag(
      id = 4
  )
  public String libraAppId;

  public Model_Bmw$ABProduct() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Model_Bmw$ABProduct)) {
      return super.equals(o);
    } else {
      Model_Bmw$ABProduct product = (Model_Bmw$ABProduct)o;
      // Two fields match only if both are null or String.equals holds. An empty string does not
      // match null.
      if (this.id == null) {
        if (product.id != null) {
          return false;
        }
      } else if (!this.id.equals(product.id)) {
        return false;
      }

      if (this.token == null) {
        if (product.token != null) {
          return false;
        }
      } else if (!this.token.equals(product.token)) {
        return false;
      }

      if (this.name == null) {
        if (product.name != null) {
          return false;
        }
      } else if (!this.name.equals(product.name)) {
        return false;
      }

      if (this.libraAppId == null) {
        if (product.libraAppId != null) {
          return false;
        }
      } else if (!this.libraAppId.equals(product.libraAppId)) {
        return false;
      }

      return true;
    }
  }

  /**
   * Each step multiplies by 31 and int overflow wraps silently, so the result may be negative.
   */
  public int hashCode() {
    byte seed = 0;
    int result = seed * 31;
    int fieldHash;
    if (this.id != null) {
      fieldHash = this.id.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.token != null) {
      fieldHash = this.token.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.name != null) {
      fieldHash = this.name.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.libraAppId != null) {
      fieldHash = this.libraAppId.hashCode();
    } else {
      fieldHash = 0;
    }

    return result + fieldHash;
  }
}
