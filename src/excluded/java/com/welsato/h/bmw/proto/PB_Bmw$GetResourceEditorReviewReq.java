package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request identified by ticketId. The hash uses the same 31-multiplier scheme as equals' field
 * set, so equal requests hash equally.
 */
@RpcKeep
public final class PB_Bmw$GetResourceEditorReviewReq implements Serializable, Cloneable {
   /**
    * Changing this value makes previously serialized instances fail Java deserialization.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String ticketId;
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
      } else if (!(o instanceof PB_Bmw$GetResourceEditorReviewReq)) {
         return super.equals(o);
      } else {
         PB_Bmw$GetResourceEditorReviewReq other = (PB_Bmw$GetResourceEditorReviewReq)o;
         String ticketId = this.ticketId;
         String otherTicketId = other.ticketId;
         boolean fallback = false;
         boolean equal;
         // A null ticketId equals only another null. An empty string is a distinct value.
         if (ticketId != null) {
            equal = ticketId.equals(otherTicketId);
         } else {
            equal = otherTicketId == null;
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
      String ticketId = this.ticketId;
      int baseReqHash = 0;
      int result;
      if (ticketId != null) {
         result = ticketId.hashCode();
      } else {
         result = 0;
      }

      // ticketId "a" with no baseReq gives 97*31 = 3007.
      result = (0 + result) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      }

      return result + baseReqHash;
   }
}
