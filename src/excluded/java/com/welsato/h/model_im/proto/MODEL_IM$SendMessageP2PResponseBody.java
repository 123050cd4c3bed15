package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$SendMessageP2PResponseBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
   @NameAlias("failed_user")
   public List<Long> failedUser;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$SendMessageP2PResponseBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$SendMessageP2PResponseBody otherObj = (MODEL_IM$SendMessageP2PResponseBody)other;
         List<Long> failedUser = this.failedUser;
         List<Long> otherFailedUser = otherObj.failedUser;
         if (failedUser == null) {
            if (otherFailedUser == null) {
               return true;
            }
         } else if (failedUser.equals(otherFailedUser)) {
            return true;
         }

         return false;
      }
   }

   public int hashCode() {
      int result = 0;
      // A null list hashes to 0, while an empty list hashes to 1, so the two differ both here and
      // in equals.
      result = result * 31 + (this.failedUser != null ? this.failedUser.hashCode() : 0);
      return result;
   }
}
