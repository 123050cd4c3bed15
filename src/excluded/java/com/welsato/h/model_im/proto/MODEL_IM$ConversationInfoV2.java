package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Tag ids are sparse: 5, 11 to 19 and 21 to 49 are unused. Nested messages sit at 20, 50 and 51,
 * and a new field needs an id not used here.
 */
@RpcKeep
public final class MODEL_IM$ConversationInfoV2 implements Serializable, Cloneable {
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
   public String ticket;
   /**
    * Equality and hashing of this and the other nested fields come from their own types.
    */
   @RpcFieldTag(
      id = 6
   )
   @NameAlias("first_page_participants")
   public MODEL_IM$ParticipantsPage firstPageParticipants;
   @RpcFieldTag(
      id = 7
   )
   @NameAlias("participants_count")
   public int participantsCount;
   @RpcFieldTag(
      id = 8
   )
   @NameAlias("is_participant")
   public boolean isParticipant;
   @RpcFieldTag(
      id = 9
   )
   @NameAlias("inbox_type")
   public int inboxType;
   @RpcFieldTag(
      id = 10
   )
   @NameAlias("badge_count")
   public int badgeCount;
   @RpcFieldTag(
      id = 20
   )
   @NameAlias("user_info")
   public MODEL_IM$Participant userInfo;
   @RpcFieldTag(
      id = 50
   )
   @NameAlias("conversation_core_info")
   public MODEL_IM$ConversationCoreInfo conversationCoreInfo;
   @RpcFieldTag(
      id = 51
   )
   @NameAlias("conversation_setting_info")
   public MODEL_IM$ConversationSettingInfo conversationSettingInfo;

   /**
    * Shallow copy: nested page, user info, core info and setting info stay shared, so editing them
    * through the copy changes the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof MODEL_IM$ConversationInfoV2)) {
         // Null or a different type gives false through Object.equals.
         return super.equals(object);
      } else {
         MODEL_IM$ConversationInfoV2 other = (MODEL_IM$ConversationInfoV2)object;
         String value = this.conversationId;
         String otherValue = other.conversationId;
         if (value != null) {
            if (!value.equals(otherValue)) {
               return false;
            }
         } else if (otherValue != null) {
            return false;
         }

         if (this.conversationShortId != other.conversationShortId) {
            return false;
         } else if (this.conversationType != other.conversationType) {
            return false;
         } else {
            value = this.ticket;
            otherValue = other.ticket;
            if (value != null) {
               if (!value.equals(otherValue)) {
                  return false;
               }
            } else if (otherValue != null) {
               return false;
            }

            MODEL_IM$ParticipantsPage participants = this.firstPageParticipants;
            MODEL_IM$ParticipantsPage otherParticipants = other.firstPageParticipants;
            if (participants != null) {
               if (!participants.equals(otherParticipants)) {
                  return false;
               }
            } else if (otherParticipants != null) {
               return false;
            }

            if (this.participantsCount != other.participantsCount) {
               return false;
            } else if (this.isParticipant != other.isParticipant) {
               return false;
            } else if (this.inboxType != other.inboxType) {
               return false;
            } else if (this.badgeCount != other.badgeCount) {
               return false;
            } else {
               MODEL_IM$Participant userInfo = this.userInfo;
               MODEL_IM$Participant otherUserInfo = other.userInfo;
               if (userInfo != null) {
                  if (!userInfo.equals(otherUserInfo)) {
                     return false;
                  }
               } else if (otherUserInfo != null) {
                  return false;
               }

               // ConversationCoreInfo.equals checks every core field, including infoVersion and
               // ext. Records that differ only inside core info are therefore unequal.
               MODEL_IM$ConversationCoreInfo coreInfo = this.conversationCoreInfo;
               MODEL_IM$ConversationCoreInfo otherCoreInfo = other.conversationCoreInfo;
               if (coreInfo != null) {
                  if (!coreInfo.equals(otherCoreInfo)) {
                     return false;
                  }
               } else if (otherCoreInfo != null) {
                  return false;
               }

               MODEL_IM$ConversationSettingInfo settingInfo = this.conversationSettingInfo;
               MODEL_IM$ConversationSettingInfo otherSettingInfo = other.conversationSettingInfo;
               if (settingInfo != null) {
                  if (!settingInfo.equals(otherSettingInfo)) {
                     return false;
                  }
               } else if (otherSettingInfo != null) {
                  return false;
               }

               return true;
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
      // Zero seed. For example, a null conversationId, short id 1 and type 1 give (0 * 31 + 1) *
      // 31 + 1 = 32.
      int result = ((conversationIdHash + 0) * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + this.conversationType;
      value = this.ticket;
      int ticketHash;
      if (value != null) {
         ticketHash = value.hashCode();
      } else {
         ticketHash = 0;
      }

      MODEL_IM$ParticipantsPage participants = this.firstPageParticipants;
      int participantsHash;
      if (participants != null) {
         participantsHash = participants.hashCode();
      } else {
         participantsHash = 0;
      }

      int participantsCount = this.participantsCount;
      // A boolean counts as 1 or 0, matching the direct comparison in equals.
      int isParticipant = this.isParticipant ? 1 : 0;
      int inboxType = this.inboxType;
      int badgeCount = this.badgeCount;
      MODEL_IM$Participant userInfo = this.userInfo;
      int userInfoHash;
      if (userInfo != null) {
         userInfoHash = userInfo.hashCode();
      } else {
         userInfoHash = 0;
      }

      MODEL_IM$ConversationCoreInfo coreInfo = this.conversationCoreInfo;
      int coreInfoHash;
      if (coreInfo != null) {
         coreInfoHash = coreInfo.hashCode();
      } else {
         coreInfoHash = 0;
      }

      MODEL_IM$ConversationSettingInfo settingInfo = this.conversationSettingInfo;
      int settingInfoHash;
      if (settingInfo != null) {
         settingInfoHash = settingInfo.hashCode();
      } else {
         settingInfoHash = 0;
      }

      // Terms follow equals order. A null nested object adds 0, and two nulls compare equal, so
      // the two methods stay consistent.
      return ((((((((result * 31 + ticketHash) * 31 + participantsHash) * 31 + participantsCount) * 31 + isParticipant) * 31 + inboxType) * 31 + badgeCount) * 31 + userInfoHash) * 31 + coreInfoHash) * 31 + settingInfoHash;
   }
}
