package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by one id string plus the common BaseReq. Two requests are equal only when both
 * fields match, and null is equal only to null.
 */
@RpcKeep
public final class PB_Bmw$GetPropertyReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String id;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_Bmw$GetPropertyReq)) {
         // Any other type falls through to Object.equals, which is false here because identity was
         // already checked.
         return super.equals(o);
      } else {
         PB_Bmw$GetPropertyReq other = (PB_Bmw$GetPropertyReq)o;
         String id = this.id;
         String otherId = other.id;
         boolean fallback = false;
         boolean equal;
         if (id != null) {
            equal = id.equals(otherId);
         } else {
            equal = otherId == null;
         }

         if (!equal) {
            return false;
         } else {
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
               equal = fallback;
               if (baseReq.equals(otherBaseReq)) {
                  equal = true;
               }

               return equal;
            } else if (otherBaseReq == null) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   public int hashCode() {
      String id = this.id;
      int baseReqHash = 0;
      int result;
      if (id != null) {
         result = id.hashCode();
      } else {
         result = 0;
      }

      // For id "a" (hash 97) and no baseReq, this yields 97*31 = 3007.
      result = (0 + result) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      }

      return result + baseReqHash;
   }
}
