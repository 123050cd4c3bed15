package com.welsato.h.ei_audio.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;

public final class PB_EI_AUDIO {
    private PB_EI_AUDIO() {}

    /**
     * Speech-to-text request message. Field ids 1 to 4 and 255 and the aliased names decide how each
     * field is matched when encoded and decoded, so changing one changes the wire form.
     */
    @RpcKeep
    public static final class SpeechToTextReq implements Serializable, Cloneable {
       /**
        * Changing this value makes instances serialized under 0 fail to deserialize.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       @NameAlias("biz_scene")
       public String bizScene;
       @RpcFieldTag(
          id = 2
       )
       @NameAlias("audio_base64")
       public String audioBase64;
       @RpcFieldTag(
          id = 3
       )
       @NameAlias("client_request_id")
       public String clientRequestId;
       @RpcFieldTag(
          id = 4
       )
       @NameAlias("duration_ms")
       public long durationMs;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the clone shares the same baseReq object with the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_EI_AUDIO.SpeechToTextReq)) {
             // Other types fall back to Object identity, which is false here because the identity
             // check above already failed.
             return super.equals(other);
          } else {
             PB_EI_AUDIO.SpeechToTextReq that = (PB_EI_AUDIO.SpeechToTextReq)other;
             String mine = this.bizScene;
             String theirs = that.bizScene;
             if (mine == null) {
                if (theirs != null) {
                   return false;
                }
             } else if (!mine.equals(theirs)) {
                return false;
             }

             mine = this.audioBase64;
             theirs = that.audioBase64;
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

             if (this.durationMs != that.durationMs) {
                return false;
             }

             PB_Base.BaseReq myBaseReq = this.baseReq;
             PB_Base.BaseReq theirBaseReq = that.baseReq;
             if (myBaseReq == null) {
                return theirBaseReq == null;
             }
             return myBaseReq.equals(theirBaseReq);
          }
       }

       @Override
       public int hashCode() {
          String text = this.bizScene;
          int hash;
          if (text != null) {
             hash = text.hashCode();
          } else {
             hash = 0;
          }

          // Each field's hash is added and the total is multiplied by 31, so field order matters. With
          // every field null or zero the result is 0.
          hash = hash * 31;
          text = this.audioBase64;
          int fieldHash;
          if (text != null) {
             fieldHash = text.hashCode();
          } else {
             fieldHash = 0;
          }

          hash = (hash + fieldHash) * 31;
          text = this.clientRequestId;
          if (text != null) {
             fieldHash = text.hashCode();
          } else {
             fieldHash = 0;
          }

          hash = (hash + fieldHash) * 31;
          long duration = this.durationMs;
          // Folds the high 32 bits into the low ones by xor, as Long.hashCode does. For example,
          // durationMs 4294967297 (2^32 + 1) contributes 0.
          hash = (hash + (int)(duration ^ duration >>> 32)) * 31;
          PB_Base.BaseReq base = this.baseReq;
          int baseHash;
          if (base != null) {
             baseHash = base.hashCode();
          } else {
             baseHash = 0;
          }

          return hash + baseHash;
       }
    }

    /**
     * Speech-to-text reply message with field ids 1, 2 and 255. Changing an id or alias changes how
     * the field is matched on the wire.
     */
    @RpcKeep
    public static final class SpeechToTextResp implements Serializable, Cloneable {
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
       public PB_Base.BaseResp baseResp;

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
          } else if (!(other instanceof PB_EI_AUDIO.SpeechToTextResp)) {
             // Falls back to Object identity, so any other type compares unequal.
             return super.equals(other);
          } else {
             PB_EI_AUDIO.SpeechToTextResp that = (PB_EI_AUDIO.SpeechToTextResp)other;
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

             PB_Base.BaseResp myBaseResp = this.baseResp;
             PB_Base.BaseResp theirBaseResp = that.baseResp;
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
          PB_Base.BaseResp base = this.baseResp;
          hash = 0;
          if (base != null) {
             hash = base.hashCode();
          }

          return fieldHash * 31 + hash;
       }
    }
}
