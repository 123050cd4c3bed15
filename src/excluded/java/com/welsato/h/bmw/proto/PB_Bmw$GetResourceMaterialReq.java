package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for one resource material by id. Equality covers id and baseReq.
 */
@RpcKeep
public final class PB_Bmw$GetResourceMaterialReq implements Serializable, Cloneable {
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
      } else if (!(o instanceof PB_Bmw$GetResourceMaterialReq)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetResourceMaterialReq other = (PB_Bmw$GetResourceMaterialReq)o;
         String id = this.id;
         String otherId = other.id;
         boolean fallback = false;
         if (id != null) {
            if (!id.equals(otherId)) {
               return false;
            }
         } else if (otherId != null) {
            return false;
         }

         PB_Base$BaseReq baseReq = this.baseReq;
         PB_Base$BaseReq otherBaseReq = other.baseReq;
         // fallback stays false. So a non-null baseReq that differs, or a null one facing a
         // non-null, ends in false below.
         if (baseReq != null) {
            if (baseReq.equals(otherBaseReq)) {
               return true;
            }
         } else if (otherBaseReq == null) {
            return true;
         }

         return fallback;
      }
   }

   public int hashCode() {
      int baseReqHash = 0;
      String id = this.id;
      int result;
      if (id != null) {
         result = id.hashCode();
      } else {
         result = 0;
      }

      // id "a" with no baseReq gives 97*31 = 3007.
      result = (0 + result) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      }

      return result + baseReqHash;
   }
}
