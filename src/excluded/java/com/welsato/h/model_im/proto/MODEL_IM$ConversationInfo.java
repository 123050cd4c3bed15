package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Tag ids skip 7 and 17 to 19. The old indexes (minIndex, readIndex) and the V2 ones (readIndexV2,
 * minIndexV2) are separate fields, and equality needs all of them to match.
 */
@RpcKeep
public final class MODEL_IM$ConversationInfo implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("conversation_id")
   public String conversationId;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("conversation_type")
   public int conversationType;
   /**
    * Nested page equality and hashing come from ParticipantsPage's own equals and hashCode, so
    * this class is only as deep as that type.
    */
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("first_page_participants")
   public MODEL_IM$ParticipantsPage firstPageParticipants;
   @RpcFieldTag(
      id = 4
   )
   @NameAlias("participants_count")
   public int participantsCount;
   @RpcFieldTag(
      id = 5
   )
   @NameAlias("min_index")
   public long minIndex;
   @RpcFieldTag(
      id = 6
   )
   @NameAlias("read_index")
   public long readIndex;
   @RpcFieldTag(
      id = 8
   )
   public int mute;
   @RpcFieldTag(
      id = 9
   )
   @NameAlias("stick_on_top")
   public int stickOnTop;
   @RpcFieldTag(
      id = 10
   )
   public Map<String, String> ext;
   @RpcFieldTag(
      id = 11
   )
   public String ticket;
   @RpcFieldTag(
      id = 12
   )
   @NameAlias("conversation_short_id")
   public long conversationShortId;
   @RpcFieldTag(
      id = 13
   )
   @NameAlias("conversation_version")
   public long conversationVersion;
   @RpcFieldTag(
      id = 14
   )
   @NameAlias("is_participant")
   public boolean isParticipant;
   @RpcFieldTag(
      id = 15
   )
   @NameAlias("read_index_v2")
   public long readIndexV2;
   @RpcFieldTag(
      id = 16
   )
   @NameAlias("min_index_v2")
   public long minIndexV2;
   @RpcFieldTag(
      id = 20
   )
   @NameAlias("server_unread_count")
   public long serverUnreadCount;
   @RpcFieldTag(
      id = 21
   )
   @NameAlias("last_message_index")
   public long lastMessageIndex;

   /**
    * Shallow copy: firstPageParticipants and ext stay shared with the original, so changes through
    * either one show in both.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof MODEL_IM$ConversationInfo)) {
         // Null or a different type gives false through Object.equals.
         return super.equals(object);
      } else {
         MODEL_IM$ConversationInfo other = (MODEL_IM$ConversationInfo)object;
         String value = this.conversationId;
         String otherValue = other.conversationId;
         if (value != null) {
            if (!value.equals(otherValue)) {
               return false;
            }
         } else if (otherValue != null) {
            return false;
         }

         if (this.conversationType != other.conversationType) {
            return false;
         } else {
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
            } else {
               // The same pair of locals is reused for readIndex below, so each comparison must
               // read the fields fresh.
               long index = this.minIndex;
               long otherIndex = other.minIndex;
               if (index != otherIndex) {
                  return false;
               } else {
                  index = this.readIndex;
                  otherIndex = other.readIndex;
                  if (index != otherIndex) {
                     return false;
                  } else if (this.mute != other.mute) {
                     return false;
                  } else if (this.stickOnTop != other.stickOnTop) {
                     return false;
                  } else {
                     Map<String, String> ext = this.ext;
                     Map<String, String> otherExt = other.ext;
                     // A null ext and an empty map are unequal. Both contribute 0 to the hash,
                     // which the contract allows.
                     if (ext != null) {
                        if (!ext.equals(otherExt)) {
                           return false;
                        }
                     } else if (otherExt != null) {
                        return false;
                     }

                     value = this.ticket;
                     otherValue = other.ticket;
                     if (value != null) {
                        if (!value.equals(otherValue)) {
                           return false;
                        }
                     } else if (otherValue != null) {
                        return false;
                     }

                     if (this.conversationShortId != other.conversationShortId) {
                        return false;
                     } else if (this.conversationVersion != other.conversationVersion) {
                        return false;
                     } else if (this.isParticipant != other.isParticipant) {
                        return false;
                     } else if (this.readIndexV2 != other.readIndexV2) {
                        return false;
                     } else if (this.minIndexV2 != other.minIndexV2) {
                        return false;
                     } else if (this.serverUnreadCount != other.serverUnreadCount) {
                        return false;
                     } else {
                        return this.lastMessageIndex == other.lastMessageIndex;
                     }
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

      int conversationType = this.conversationType;
      MODEL_IM$ParticipantsPage participants = this.firstPageParticipants;
      int participantsHash;
      if (participants != null) {
         participantsHash = participants.hashCode();
      } else {
         participantsHash = 0;
      }

      int participantsCount = this.participantsCount;
      long minIndex = this.minIndex;
      long readIndex = this.readIndex;
      // The zero seed is multiplied away, so the first term is just conversationIdHash * 31.
      int result = ((conversationIdHash + 0) * 31 + conversationType) * 31 + participantsHash;
      result = result * 31 + participantsCount;
      // mute and stickOnTop are ints added as they are, in tag order after the two folded indexes.
      result = (((result * 31 + (int)(minIndex ^ minIndex >>> 32)) * 31 + (int)(readIndex ^ readIndex >>> 32)) * 31 + this.mute) * 31 + this.stickOnTop;
      Map<String, String> ext = this.ext;
      int extHash;
      if (ext != null) {
         extHash = ext.hashCode();
      } else {
         extHash = 0;
      }

      value = this.ticket;
      int ticketHash;
      if (value != null) {
         ticketHash = value.hashCode();
      } else {
         ticketHash = 0;
      }

      long shortId = this.conversationShortId;
      long version = this.conversationVersion;
      result = result * 31 + extHash;
      result = result * 31 + ticketHash;
      // isParticipant adds 1 or 0. ext and ticket were computed above and are mixed in here,
      // before the short id, to keep tag order.
      result = ((result * 31 + (int)(shortId ^ shortId >>> 32)) * 31 + (int)(version ^ version >>> 32)) * 31 + (this.isParticipant ? 1 : 0);
      long readIndexV2 = this.readIndexV2;
      long minIndexV2 = this.minIndexV2;
      long serverUnreadCount = this.serverUnreadCount;
      long lastMessageIndex = this.lastMessageIndex;
      // Each long folds as (int)(v ^ v >>> 32). For example, lastMessageIndex = 0x100000002 adds 2
      // ^ 1 = 3.
      return (((result * 31 + (int)(readIndexV2 ^ readIndexV2 >>> 32)) * 31 + (int)(minIndexV2 ^ minIndexV2 >>> 32)) * 31 + (int)(serverUnreadCount ^ serverUnreadCount >>> 32)) * 31 + (int)(lastMessageIndex ^ lastMessageIndex >>> 32);
   }
}
