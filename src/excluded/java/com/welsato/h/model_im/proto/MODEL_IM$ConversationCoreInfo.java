package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Tag ids skip 10, so from name onward the tag no longer matches the field's position. A new field
 * needs an id not used here.
 */
@RpcKeep
public final class MODEL_IM$ConversationCoreInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("conversation_id")
   public String conversationId;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("conversation_short_id")
   public long conversationShortId;
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("conversation_type")
   public int conversationType;
   @RpcFieldTag(
      id = 4
   )
   @NameAlias("info_version")
   public long infoVersion;
   @RpcFieldTag(
      id = 5
   )
   public String name;
   @RpcFieldTag(
      id = 6
   )
   public String desc;
   @RpcFieldTag(
      id = 7
   )
   public String icon;
   @RpcFieldTag(
      id = 8
   )
   @NameAlias("inbox_type")
   public int inboxType;
   @RpcFieldTag(
      id = 9
   )
   public String notice;
   @RpcFieldTag(
      id = 11
   )
   public Map<String, String> ext;
   @RpcFieldTag(
      id = 12
   )
   public long owner;
   @RpcFieldTag(
      id = 13
   )
   @NameAlias("sec_owner")
   public String secOwner;
   @RpcFieldTag(
      id = 14
   )
   @NameAlias("block_status")
   public int blockStatus;
   @RpcFieldTag(
      id = 15
   )
   @NameAlias("block_normal_only")
   public boolean blockNormalOnly;
   @RpcFieldTag(
      id = 16
   )
   public int mode;

   /**
    * Shallow copy: the ext map is shared, so changing entries through the copy also changes the
    * original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof MODEL_IM$ConversationCoreInfo)) {
         // Null or a different type gives false through Object.equals.
         return super.equals(object);
      } else {
         MODEL_IM$ConversationCoreInfo other = (MODEL_IM$ConversationCoreInfo)object;
         String value = this.conversationId;
         String otherValue = other.conversationId;
         if (value != null) {
            if (!value.equals(otherValue)) {
               return false;
            }
         } else if (otherValue != null) {
            return false;
         }

         // infoVersion takes part in equality, so two records that differ only in version are not
         // equal.
         if (this.conversationShortId != other.conversationShortId) {
            return false;
         } else if (this.conversationType != other.conversationType) {
            return false;
         } else if (this.infoVersion != other.infoVersion) {
            return false;
         } else {
            value = this.name;
            otherValue = other.name;
            if (value != null) {
               if (!value.equals(otherValue)) {
                  return false;
               }
            } else if (otherValue != null) {
               return false;
            }

            value = this.desc;
            otherValue = other.desc;
            if (value != null) {
               if (!value.equals(otherValue)) {
                  return false;
               }
            } else if (otherValue != null) {
               return false;
            }

            value = this.icon;
            otherValue = other.icon;
            if (value != null) {
               if (!value.equals(otherValue)) {
                  return false;
               }
            } else if (otherValue != null) {
               return false;
            }

            if (this.inboxType != other.inboxType) {
               return false;
            } else {
               value = this.notice;
               otherValue = other.notice;
               if (value != null) {
                  if (!value.equals(otherValue)) {
                     return false;
                  }
               } else if (otherValue != null) {
                  return false;
               }

               // Maps compare by entries, whatever their class. A null map and an empty map are
               // unequal.
               Map<String, String> ext = this.ext;
               Map<String, String> otherExt = other.ext;
               if (ext != null) {
                  if (!ext.equals(otherExt)) {
                     return false;
                  }
               } else if (otherExt != null) {
                  return false;
               }

               if (this.owner != other.owner) {
                  return false;
               } else {
                  value = this.secOwner;
                  otherValue = other.secOwner;
                  if (value != null) {
                     if (!value.equals(otherValue)) {
                        return false;
                     }
                  } else if (otherValue != null) {
                     return false;
                  }

                  if (this.blockStatus != other.blockStatus) {
                     return false;
                  } else if (this.blockNormalOnly != other.blockNormalOnly) {
                     return false;
                  } else {
                     return this.mode == other.mode;
                  }
               }
            }
         }
      }
   }

   @Override
   public int hashCode() {
      String value = this.conversationId;
      int conversationIdHash;
      if (value != null) {
         conversationIdHash = value.hashCode();
      } else {
         conversationIdHash = 0;
      }

      long shortId = this.conversationShortId;
      int conversationType = this.conversationType;
      long infoVersion = this.infoVersion;
      // The "+ 0" is the zero seed. Each long folds its high and low halves, as in Long.hashCode.
      int result = (((conversationIdHash + 0) * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + conversationType) * 31
            + (int)(infoVersion ^ infoVersion >>> 32);
      value = this.name;
      int nameHash;
      if (value != null) {
         nameHash = value.hashCode();
      } else {
         nameHash = 0;
      }

      value = this.desc;
      int descHash;
      if (value != null) {
         descHash = value.hashCode();
      } else {
         descHash = 0;
      }

      value = this.icon;
      int iconHash;
      if (value != null) {
         iconHash = value.hashCode();
      } else {
         iconHash = 0;
      }

      value = this.notice;
      int noticeHash;
      if (value != null) {
         noticeHash = value.hashCode();
      } else {
         noticeHash = 0;
      }

      // inboxType is read after the string hashes, but it is combined before noticeHash in the
      // return, so tag order 8 then 9 is kept.
      int inboxType = this.inboxType;
      Map<String, String> ext = this.ext;
      int extHash;
      if (ext != null) {
         extHash = ext.hashCode();
      } else {
         extHash = 0;
      }

      long owner = this.owner;
      value = this.secOwner;
      int secOwnerHash;
      if (value != null) {
         secOwnerHash = value.hashCode();
      } else {
         secOwnerHash = 0;
      }

      // The chain follows the same field order as equals. Int overflow wraps, which leaves equal
      // objects with equal hashes.
      return ((((((((((result * 31 + nameHash) * 31 + descHash) * 31 + iconHash) * 31 + inboxType) * 31 + noticeHash) * 31 + extHash) * 31 + (int)(owner ^ owner >>> 32)) * 31 + secOwnerHash) * 31 + this.blockStatus) * 31 + (this.blockNormalOnly ? 1 : 0)) * 31 + this.mode;
   }
}
