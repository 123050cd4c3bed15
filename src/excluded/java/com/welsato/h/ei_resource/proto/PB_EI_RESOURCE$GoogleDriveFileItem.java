package com.welsato.h.ei_resource.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One file, with id, MIME type and name, plus resourceType and fileType ints under the same names
 * used in the create messages. It has no base request.
 */
@RpcKeep
public final class PB_EI_RESOURCE$GoogleDriveFileItem  implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String fileID;

  @RpcFieldTag(
      id = 2
  )
  public String mimeType;

  @RpcFieldTag(
      id = 3
  )
  public String fileName;

  @RpcFieldTag(
      id = 4
  )
  public int resourceType;

  @RpcFieldTag(
      id = 5
  )
  public int fileType;

  public PB_EI_RESOURCE$GoogleDriveFileItem() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_EI_RESOURCE$GoogleDriveFileItem)) {
      return super.equals(other);
    } else {
      PB_EI_RESOURCE$GoogleDriveFileItem another=(PB_EI_RESOURCE$GoogleDriveFileItem) other;
      if (this.fileID == null) {
        if (another.fileID != null) {
          return false;
        }
      } else if (!this.fileID.equals(another.fileID)) {
        return false;
      }

      if (this.mimeType == null) {
        if (another.mimeType != null) {
          return false;
        }
      } else if (!this.mimeType.equals(another.mimeType)) {
        return false;
      }

      if (this.fileName == null) {
        if (another.fileName != null) {
          return false;
        }
      } else if (!this.fileName.equals(another.fileName)) {
        return false;
      }

      if (this.resourceType != another.resourceType) {
        return false;
      } else {
        // fileType is the last field, so its comparison is the result.
        return this.fileType == another.fileType;
      }
    }
  }

  public int hashCode() {
    // With only fileType 3 set the hash is 3. With resourceType 1 and fileType 3 it is 1 * 31 + 3
    // = 34.
    int hashCode = 0;
    hashCode *= 31;
    hashCode += (this.fileID == null) ? 0 : this.fileID.hashCode();
    hashCode *= 31;
    hashCode += (this.mimeType == null) ? 0 : this.mimeType.hashCode();
    hashCode *= 31;
    hashCode += (this.fileName == null) ? 0 : this.fileName.hashCode();
    hashCode *= 31;
    hashCode += this.resourceType;
    hashCode *= 31;
    hashCode += this.fileType;
    return hashCode;
  }
}
