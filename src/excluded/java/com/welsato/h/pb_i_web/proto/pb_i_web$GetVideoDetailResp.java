package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_i_web.proto.Model_I_Web$Video;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with the video meta, two strings and the base response. Any reference field may be
 * null, and a null field equals only null on the other side.
 */
@RpcKeep
public final class pb_i_web$GetVideoDetailResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_I_Web$Video meta;
   @RpcFieldTag(
      id = 2
   )
   public String transcript;
   @RpcFieldTag(
      id = 3
   )
   public String youTubeURL;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;

   /**
    * Shallow copy: meta and baseResp are the same objects in the clone and the original, so
    * mutating their fields through one shows through the other.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof pb_i_web$GetVideoDetailResp)) {
         return super.equals(other);
      } else {
         pb_i_web$GetVideoDetailResp resp = (pb_i_web$GetVideoDetailResp)other;
         if(this.meta != null) {
            if(!this.meta.equals(resp.meta)) {
               return false;
            }
         } else if(resp.meta != null) {
            return false;
         }

         if(this.transcript != null) {
            if(!this.transcript.equals(resp.transcript)) {
               return false;
            }
         } else if(resp.transcript != null) {
            return false;
         }

         if(this.youTubeURL != null) {
            if(!this.youTubeURL.equals(resp.youTubeURL)) {
               return false;
            }
         } else if(resp.youTubeURL != null) {
            return false;
         }

         if(this.baseResp != null) {
            if(!this.baseResp.equals(resp.baseResp)) {
               return false;
            }
         } else if(resp.baseResp != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * Four fields fold as ((h1*31+h2)*31+h3)*31+h4. Changing the field set or their order changes
    * every hash.
    */
   @Override
   public int hashCode() {
      byte seed = 0;
      int result = seed * 31 + (this.meta != null?this.meta.hashCode():0);
      result = result * 31 + (this.transcript != null?this.transcript.hashCode():0);
      result = result * 31 + (this.youTubeURL != null?this.youTubeURL.hashCode():0);
      result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
      return result;
   }
}
