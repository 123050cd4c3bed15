package com.welsato.h.ei_resource.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One entry of a batch create. It has no base request, its tags start at 2, and it adds
 * resourceContent at tag 6.
 */
@RpcKeep
public final class PB_EI_RESOURCE$CreateUserResource  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 2
  )
  public String resourceUri;

  @RpcFieldTag(
      id = 3
  )
  public String resourceName;

  @RpcFieldTag(
      id = 4
  )
  public int resourceType;

  @RpcFieldTag(
      id = 5
  )
  public int fileType;

  @RpcFieldTag(
      id = 6
  )
  public String resourceContent;

  public PB_EI_RESOURCE$CreateUserResource() {
  }

  /**
   * Every field is a String or an int, so the shallow copy shares nothing that can be modified.
   */
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$CreateUserResource)) {
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$CreateUserResource another=(PB_EI_RESOURCE$CreateUserResource) other;
      if (this.resourceUri == null) {
        if (another.resourceUri != null) {
          return false;
        }
      } else if (!this.resourceUri.equals(another.resourceUri)) {
        return false;
      }

      if (this.resourceName == null) {
        if (another.resourceName != null) {
          return false;
        }
      } else if (!this.resourceName.equals(another.resourceName)) {
        return false;
      }

      // The int fields are compared directly. The order of checks only decides how soon a mismatch
      // returns, not the result.
      if (this.resourceType != another.resourceType) {
        return false;
      } else if (this.fileType != another.fileType) {
        return false;
      } else {
        if (this.resourceContent == null) {
          if (another.resourceContent != null) {
            return false;
          }
        } else if (!this.resourceContent.equals(another.resourceContent)) {
          return false;
        }

        return true;
      }
    }
  }

  public int hashCode() {
    // With resourceType 1, fileType 2 and the rest null: ((1 * 31) + 2) * 31 = 1023.
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.resourceUri == null) ? 0 : this.resourceUri.hashCode();
    hashCode *= 31;
    hashCode += (this.resourceName == null) ? 0 : this.resourceName.hashCode();
    hashCode *= 31;
    hashCode += this.resourceType;
    hashCode *= 31;
    hashCode += this.fileType;
    hashCode *= 31;
    hashCode += (this.resourceContent == null) ? 0 : this.resourceContent.hashCode();
    return hashCode;
  }
}
