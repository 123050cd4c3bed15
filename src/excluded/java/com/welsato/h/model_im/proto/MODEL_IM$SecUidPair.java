package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$SecUidPair implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(id = 1)
   public long uid;
   @RpcFieldTag(id = 2)
   @NameAlias("sec_uid")
   public String secUid;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$SecUidPair)) {
         return super.equals(other);
      } else {
         MODEL_IM$SecUidPair otherObj = (MODEL_IM$SecUidPair)other;
         boolean uidEquals = this.uid == otherObj.uid;
         if (!uidEquals) {
            return false;
         } else {
            String secUid = this.secUid;
            String otherSecUid = otherObj.secUid;
            if (secUid == null) {
               if (otherSecUid == null) {
                  return true;
               }
            } else if (secUid.equals(otherSecUid)) {
               return true;
            }

            return false;
         }
      }
   }

   public int hashCode() {
      int result = 0;
      long uid = this.uid;
      // Example: uid 5 and a null secUid give 5, then 5 * 31 + 0 = 155.
      result = result * 31 + (int)(uid ^ uid >>> 32);
      result = result * 31 + (this.secUid != null ? this.secUid.hashCode() : 0);
      return result;
   }
}
