package com.welsato.h.ei_audio.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Speech-to-text reply message with field ids 1, 2 and 255. Changing an id or alias changes how
 * the field is matched on the wire.
 */
@RpcKeep
public final class PB_EI_AUDIO$SpeechToTextResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String text;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("client_request_id")
   public String clientRequestId;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: baseResp is shared with the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_EI_AUDIO$SpeechToTextResp)) {
         // Falls back to Object identity, so any other type compares unequal.
         return super.equals(other);
      } else {
         PB_EI_AUDIO$SpeechToTextResp that = (PB_EI_AUDIO$SpeechToTextResp)other;
         String mine = this.text;
         String theirs = that.text;
         if (mine == null) {
            if (theirs != null) {
               return false;
            }
         } else if (!mine.equals(theirs)) {
            return false;
         }

         mine = this.clientRequestId;
         theirs = that.clientRequestId;
         if (mine == null) {
            if (theirs != null) {
               return false;
            }
         } else if (!mine.equals(theirs)) {
            return false;
         }

         PB_Base$BaseResp myBaseResp = this.baseResp;
         PB_Base$BaseResp theirBaseResp = that.baseResp;
         if (myBaseResp == null) {
            return theirBaseResp == null;
         }
         return myBaseResp.equals(theirBaseResp);
      }
   }

   @Override
   public int hashCode() {
      String value = this.text;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      hash = hash * 31;
      value = this.clientRequestId;
      int fieldHash;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      // Gives the same result as ((text hash * 31 + id hash) * 31 + baseResp hash). With only text
      // "a" set, this is 97 * 961 = 93217.
      fieldHash = hash + fieldHash;
      PB_Base$BaseResp base = this.baseResp;
      hash = 0;
      if (base != null) {
         hash = base.hashCode();
      }

      return fieldHash * 31 + hash;
   }
}
