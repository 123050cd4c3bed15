package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$SendConversationApplyResponseBody implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(id = 1)
   public int status;
   @RpcFieldTag(id = 2)
   @NameAlias("check_code")
   public long checkCode;
   @RpcFieldTag(id = 3)
   @NameAlias("check_message")
   public String checkMessage;

   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MODEL_IM$SendConversationApplyResponseBody)) {
         return super.equals(other);
      } else {
         MODEL_IM$SendConversationApplyResponseBody otherObj = (MODEL_IM$SendConversationApplyResponseBody)other;
         boolean statusEquals = this.status == otherObj.status;
         if (!statusEquals) {
            return false;
         } else {
            boolean checkCodeEquals = this.checkCode == otherObj.checkCode;
            if (!checkCodeEquals) {
               return false;
            } else {
               String checkMessage = this.checkMessage;
               String otherCheckMessage = otherObj.checkMessage;
               if (checkMessage == null) {
                  if (otherCheckMessage == null) {
                     return true;
                  }
               } else if (checkMessage.equals(otherCheckMessage)) {
                  return true;
               }

               return false;
            }
         }
      }
   }

   public int hashCode() {
      int result = 0;
      result = result * 31 + this.status;
      long checkCode = this.checkCode;
      // checkCode is folded to an int by XORing its halves. 0x100000000 becomes 0x100000001, which
      // casts to 1. So with status 1 and a null checkMessage the hash is (1 * 31 + 1) * 31 = 992.
      result = result * 31 + (int)(checkCode ^ checkCode >>> 32);
      result = result * 31 + (this.checkMessage != null ? this.checkMessage.hashCode() : 0);
      return result;
   }
}
