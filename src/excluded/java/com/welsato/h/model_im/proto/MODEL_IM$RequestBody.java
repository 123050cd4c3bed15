package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request envelope with one nullable public field per request kind. Each field carries a numeric
 * RpcFieldTag id and a NameAlias string. Every field is public and mutable, so equals and hashCode
 * reflect the values at the moment they are called, not at construction.
 */
@RpcKeep
public final class MODEL_IM$RequestBody implements Serializable, Cloneable {
    /**
     * Fixed stream version for Java serialization. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException. Every body stored in a field must
     * itself be serializable, or writing this object fails with NotSerializableException.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Tag ids are not sorted by declaration position: 607 comes before 606, 608 to 612 follow 615,
     * and 9999 sits between 2006 and 2007. Look fields up by id, never by position, and check the
     * whole list before reusing a number.
     */
    @RpcFieldTag(id = 100)
    @NameAlias("send_message_body")
    public MODEL_IM$SendMessageRequestBody sendMessageBody;
    @RpcFieldTag(id = 200)
    @NameAlias("messages_per_user_body")
    public MODEL_IM$MessagesPerUserRequestBody messagesPerUserBody;
    @RpcFieldTag(id = 201)
    @NameAlias("messages_per_user_init_body")
    public MODEL_IM$MessagesPerUserInitRequestBody messagesPerUserInitBody;
    @RpcFieldTag(id = 203)
    @NameAlias("messages_per_user_init_v2_body")
    public MODEL_IM$MessagesPerUserInitV2RequestBody messagesPerUserInitV2Body;
    @RpcFieldTag(id = 210)
    @NameAlias("check_messages_per_user_body")
    public MODEL_IM$CheckMessagePerUserRequestBody checkMessagesPerUserBody;
    @RpcFieldTag(id = 300)
    @NameAlias("conversations_list_body")
    public MODEL_IM$ConversationsListRequestBody conversationsListBody;
    @RpcFieldTag(id = 301)
    @NameAlias("messages_in_conversation_body")
    public MODEL_IM$MessagesInConversationRequestBody messagesInConversationBody;
    @RpcFieldTag(id = 302)
    @NameAlias("get_messages_checkinfo_in_conversation_body")
    public MODEL_IM$GetMessagesCheckInfoInConversationRequestBody getMessagesCheckinfoInConversationBody;
    @RpcFieldTag(id = 410)
    @NameAlias("send_user_action_body")
    public MODEL_IM$SendUserActionRequestBody sendUserActionBody;
    @RpcFieldTag(id = 411)
    @NameAlias("send_input_status_body")
    public MODEL_IM$SendInputStatusRequestBody sendInputStatusBody;
    @RpcFieldTag(id = 600)
    @NameAlias("get_conversation_info_body")
    public MODEL_IM$GetConversationInfoRequestBody getConversationInfoBody;
    @RpcFieldTag(id = 601)
    @NameAlias("set_conversation_info_body")
    public MODEL_IM$SetConversationInfoRequestBody setConversationInfoBody;
    @RpcFieldTag(id = 602)
    @NameAlias("create_conversation_body")
    public MODEL_IM$CreateConversationRequestBody createConversationBody;
    @RpcFieldTag(id = 603)
    @NameAlias("delete_conversation_body")
    public MODEL_IM$DeleteConversationRequestBody deleteConversationBody;
    @RpcFieldTag(id = 604)
    @NameAlias("mark_conversation_read_body")
    public MODEL_IM$MarkConversationReadRequestBody markConversationReadBody;
    @RpcFieldTag(id = 605)
    @NameAlias("conversation_participants_body")
    public MODEL_IM$ConversationParticipantsListRequestBody conversationParticipantsBody;
    /**
     * Declared ahead of id 606 on purpose of nothing in this class; the id, not the order of
     * declaration, is what the tag records.
     */
    @RpcFieldTag(id = 607)
    @NameAlias("get_conversation_info_list_body")
    public MODEL_IM$GetConversationInfoListRequestBody getConversationInfoListBody;
    @RpcFieldTag(id = 606)
    @NameAlias("report_conversation_cursor_body")
    public MODEL_IM$ReportGetMessagesCursorRequestBody reportConversationCursorBody;
    @RpcFieldTag(id = 613)
    @NameAlias("batch_mark_read_body")
    public MODEL_IM$BatchMarkConversationReadRequestBody batchMarkReadBody;
    @RpcFieldTag(id = 614)
    @NameAlias("dissolve_conversation_body")
    public MODEL_IM$DissolveConversationRequestBody dissolveConversationBody;
    @RpcFieldTag(id = 615)
    @NameAlias("get_conversations_checkinfo_body")
    public MODEL_IM$GetConversationsCheckInfoRequestBody getConversationsCheckinfoBody;
    /**
     * Ids 608 to 612 appear after 613 to 615. Leave the numbers as they are when reordering
     * fields, since only the annotation value carries the id.
     */
    @RpcFieldTag(id = 608)
    @NameAlias("get_conversation_info_v2_body")
    public MODEL_IM$GetConversationInfoV2RequestBody getConversationInfoV2Body;
    @RpcFieldTag(id = 609)
    @NameAlias("create_conversation_v2_body")
    public MODEL_IM$CreateConversationV2RequestBody createConversationV2Body;
    @RpcFieldTag(id = 610)
    @NameAlias("get_conversation_info_list_v2_body")
    public MODEL_IM$GetConversationInfoListV2RequestBody getConversationInfoListV2Body;
    @RpcFieldTag(id = 611)
    @NameAlias("get_conversation_info_list_by_favorite_v2_body")
    public MODEL_IM$ConversationsPerUserByFavoriteV2RequestBody getConversationInfoListByFavoriteV2Body;
    @RpcFieldTag(id = 612)
    @NameAlias("get_conversation_info_list_by_top_v2_body")
    public MODEL_IM$ConversationsPerUserByTopV2RequestBody getConversationInfoListByTopV2Body;
    @RpcFieldTag(id = 650)
    @NameAlias("conversation_add_participants_body")
    public MODEL_IM$ConversationAddParticipantsRequestBody conversationAddParticipantsBody;
    @RpcFieldTag(id = 651)
    @NameAlias("conversation_remove_participants_body")
    public MODEL_IM$ConversationRemoveParticipantsRequestBody conversationRemoveParticipantsBody;
    @RpcFieldTag(id = 652)
    @NameAlias("leave_conversation_body")
    public MODEL_IM$ConversationLeaveRequestBody leaveConversationBody;
    @RpcFieldTag(id = 653)
    @NameAlias("conversation_set_role_body")
    public MODEL_IM$ConversationSetRoleRequestBody conversationSetRoleBody;
    @RpcFieldTag(id = 654)
    @NameAlias("mget_conversation_participants_body")
    public MODEL_IM$MgetConversationParticipantsRequestBody mgetConversationParticipantsBody;
    @RpcFieldTag(id = 655)
    @NameAlias("update_conversation_participant_body")
    public MODEL_IM$UpdateConversationParticipantRequestBody updateConversationParticipantBody;
    @RpcFieldTag(id = 656)
    @NameAlias("batch_update_conversation_participant_body")
    public MODEL_IM$BatchUpdateConversationParticipantRequestBody batchUpdateConversationParticipantBody;
    @RpcFieldTag(id = 701)
    @NameAlias("delete_message_body")
    public MODEL_IM$DeleteMessageRequestBody deleteMessageBody;
    @RpcFieldTag(id = 702)
    @NameAlias("recall_message_body")
    public MODEL_IM$RecallMessageRequestBody recallMessageBody;
    @RpcFieldTag(id = 703)
    @NameAlias("reaction_message_body")
    public MODEL_IM$ReactionMessageRequestBody reactionMessageBody;
    @RpcFieldTag(id = 704)
    @NameAlias("sync_message_body")
    public MODEL_IM$SyncMessageRequestBody syncMessageBody;
    @RpcFieldTag(id = 705)
    @NameAlias("modify_message_property_body")
    public MODEL_IM$ModifyMessagePropertyRequestBody modifyMessagePropertyBody;
    @RpcFieldTag(id = 801)
    @NameAlias("get_group_info_body")
    public MODEL_IM$GetGroupInfoRequestBody getGroupInfoBody;
    @RpcFieldTag(id = 802)
    @NameAlias("set_group_info_body")
    public MODEL_IM$SetGroupInfoRequestBody setGroupInfoBody;
    @RpcFieldTag(id = 803)
    @NameAlias("get_group_info_list_body")
    public MODEL_IM$GetGroupInfoListRequestBody getGroupInfoListBody;
    @RpcFieldTag(id = 901)
    @NameAlias("get_conversation_core_info_body")
    public MODEL_IM$GetConversationCoreInfoRequestBody getConversationCoreInfoBody;
    @RpcFieldTag(id = 902)
    @NameAlias("set_conversation_core_info_body")
    public MODEL_IM$SetConversationCoreInfoRequestBody setConversationCoreInfoBody;
    @RpcFieldTag(id = 903)
    @NameAlias("get_conversation_core_info_list_body")
    public MODEL_IM$GetConversationCoreInfoListRequestBody getConversationCoreInfoListBody;
    @RpcFieldTag(id = 904)
    @NameAlias("upsert_conversation_core_ext_info_body")
    public MODEL_IM$UpsertConversationCoreExtInfoRequestBody upsertConversationCoreExtInfoBody;
    @RpcFieldTag(id = 905)
    @NameAlias("delete_conversation_core_ext_info_body")
    public MODEL_IM$DeleteConversationCoreExtInfoRequestBody deleteConversationCoreExtInfoBody;
    @RpcFieldTag(id = 920)
    @NameAlias("get_conversation_setting_info_body")
    public MODEL_IM$GetConversationSettingInfoRequestBody getConversationSettingInfoBody;
    @RpcFieldTag(id = 921)
    @NameAlias("set_conversation_setting_info_body")
    public MODEL_IM$SetConversationSettingInfoRequestBody setConversationSettingInfoBody;
    @RpcFieldTag(id = 922)
    @NameAlias("upsert_conversation_setting_ext_info_body")
    public MODEL_IM$UpsertConversationSettingExtInfoRequestBody upsertConversationSettingExtInfoBody;
    @RpcFieldTag(id = 923)
    @NameAlias("delete_conversation_setting_ext_info_body")
    public MODEL_IM$DeleteConversationSettingExtInfoRequestBody deleteConversationSettingExtInfoBody;
    @RpcFieldTag(id = 1000)
    @NameAlias("get_stranger_conversation_body")
    public MODEL_IM$GetStrangerConversationListRequestBody getStrangerConversationBody;
    @RpcFieldTag(id = 1001)
    @NameAlias("get_stranger_messages_body")
    public MODEL_IM$GetStrangerMessagesRequestBody getStrangerMessagesBody;
    @RpcFieldTag(id = 1002)
    @NameAlias("delete_stranger_message_body")
    public MODEL_IM$DeleteStrangerMessageRequestBody deleteStrangerMessageBody;
    @RpcFieldTag(id = 1003)
    @NameAlias("delete_stranger_conversation_body")
    public MODEL_IM$DeleteStrangerConversationRequestBody deleteStrangerConversationBody;
    @RpcFieldTag(id = 1004)
    @NameAlias("delete_stranger_all_conversation_body")
    public MODEL_IM$DeleteStrangerAllConversationRequestBody deleteStrangerAllConversationBody;
    @RpcFieldTag(id = 1005)
    @NameAlias("mark_stranger_conversation_read_body")
    public MODEL_IM$MarkStrangerConversationReadRequestBody markStrangerConversationReadBody;
    @RpcFieldTag(id = 1006)
    @NameAlias("mark_stranger_all_conversation_read_body")
    public MODEL_IM$MarkStrangerAllConversationReadRequestBody markStrangerAllConversationReadBody;
    @RpcFieldTag(id = 1007)
    @NameAlias("get_stranger_unread_count_body")
    public MODEL_IM$GetStrangerUnreadCountRequestBody getStrangerUnreadCountBody;
    @RpcFieldTag(id = 2000)
    @NameAlias("participants_read_index_body")
    public MODEL_IM$GetConversationParticipantsReadIndexV3RequestBody participantsReadIndexBody;
    @RpcFieldTag(id = 2001)
    @NameAlias("participants_min_index_body")
    public MODEL_IM$GetConversationParticipantsMinIndexV3RequestBody participantsMinIndexBody;
    @RpcFieldTag(id = 2003)
    @NameAlias("get_upload_token_body")
    public MODEL_IM$GetUploadTokenRequestBody getUploadTokenBody;
    @RpcFieldTag(id = 2004)
    @NameAlias("get_media_urls_body")
    public MODEL_IM$GetMediaUrlsRequestBody getMediaUrlsBody;
    @RpcFieldTag(id = 2005)
    @NameAlias("get_ticket_body")
    public MODEL_IM$GetTicketRequestBody getTicketBody;
    @RpcFieldTag(id = 2006)
    @NameAlias("get_conversation_list_body")
    public MODEL_IM$GetUserConversationListRequestBody getConversationListBody;
    /**
     * Id 9999 is far outside the surrounding 2000 range but declared among it. A new field should
     * not take 9999 just because the neighbouring ids run in sequence.
     */
    @RpcFieldTag(id = 9999)
    @NameAlias("vcd_clean_body")
    public MODEL_IM$VcdCleanRequestBody vcdCleanBody;
    @RpcFieldTag(id = 2007)
    @NameAlias("broadcast_send_message_body")
    public MODEL_IM$BroadcastSendMessageRequestBody broadcastSendMessageBody;
    @RpcFieldTag(id = 2008)
    @NameAlias("broadcast_recv_message_body")
    public MODEL_IM$BroadcastRecvMessageRequestBody broadcastRecvMessageBody;
    @RpcFieldTag(id = 2009)
    @NameAlias("broadcast_user_counter_body")
    public MODEL_IM$BroadcastUserCounterRequestBody broadcastUserCounterBody;
    @RpcFieldTag(id = 2010)
    @NameAlias("client_ack_body")
    public MODEL_IM$ClientACKRequestBody clientAckBody;
    @RpcFieldTag(id = 2011)
    @NameAlias("create_voip_body")
    public MODEL_IM$CreateVoipRequestBody createVoipBody;
    @RpcFieldTag(id = 2012)
    @NameAlias("call_voip_body")
    public MODEL_IM$CallVoipRequestBody callVoipBody;
    @RpcFieldTag(id = 2013)
    @NameAlias("update_voip_body")
    public MODEL_IM$UpdateVoipRequestBody updateVoipBody;
    @RpcFieldTag(id = 2014)
    @NameAlias("channel_heartbeat_body")
    public MODEL_IM$ChannelHeartBeatRequestBody channelHeartbeatBody;
    /**
     * The alias here has no "_body" suffix, unlike most fields. Copy it exactly rather than
     * following the naming pattern.
     */
    @RpcFieldTag(id = 2015)
    @NameAlias("profile_get_info")
    public MODEL_IM$ProfileGetInfoRequestBody profileGetInfo;
    @RpcFieldTag(id = 2016)
    @NameAlias("report_client_metrics_body")
    public MODEL_IM$ReportClientMetricsRequestBody reportClientMetricsBody;
    @RpcFieldTag(id = 2017)
    @NameAlias("get_configs_body")
    public MODEL_IM$GetConfigsRequestBody getConfigsBody;
    @RpcFieldTag(id = 2018)
    @NameAlias("unread_count_report_body")
    public MODEL_IM$UnReadCountReportRequestBody unreadCountReportBody;
    @RpcFieldTag(id = 2019)
    @NameAlias("block_members_body")
    public MODEL_IM$BlockMembersRequestBody blockMembersBody;
    @RpcFieldTag(id = 2020)
    @NameAlias("block_conversation_body")
    public MODEL_IM$BlockConversationRequestBody blockConversationBody;
    @RpcFieldTag(id = 2021)
    @NameAlias("modify_message_ext_body")
    public MODEL_IM$ModifyMessageExtRequestBody modifyMessageExtBody;
    @RpcFieldTag(id = 2022)
    @NameAlias("get_conversation_audit_switch_body")
    public MODEL_IM$GetConversationAuditSwitchRequestBody getConversationAuditSwitchBody;
    @RpcFieldTag(id = 2023)
    @NameAlias("update_conversation_audit_switch_body")
    public MODEL_IM$UpdateConversationAuditSwitchRequestBody updateConversationAuditSwitchBody;
    @RpcFieldTag(id = 2024)
    @NameAlias("send_conversation_apply_body")
    public MODEL_IM$SendConversationApplyRequestBody sendConversationApplyBody;
    @RpcFieldTag(id = 2025)
    @NameAlias("ack_conversation_apply_body")
    public MODEL_IM$AckConversationApplyRequestBody ackConversationApplyBody;
    @RpcFieldTag(id = 2026)
    @NameAlias("get_conversation_apply_body")
    public MODEL_IM$GetConversationApplyRequestBody getConversationApplyBody;
    @RpcFieldTag(id = 2027)
    @NameAlias("get_conversation_audit_list_body")
    public MODEL_IM$GetConversationAuditListRequestBody getConversationAuditListBody;
    @RpcFieldTag(id = 2028)
    @NameAlias("get_conversation_audit_unread_body")
    public MODEL_IM$GetConversationAuditUnreadRequestBody getConversationAuditUnreadBody;
    @RpcFieldTag(id = 2029)
    @NameAlias("clear_conversation_audit_unread_body")
    public MODEL_IM$ClearConversationAuditUnreadRequestBody clearConversationAuditUnreadBody;
    @RpcFieldTag(id = 2030)
    @NameAlias("get_unread_count_body")
    public MODEL_IM$GetUnreadCountRequestBody getUnreadCountBody;
    @RpcFieldTag(id = 2031)
    @NameAlias("send_message_p2p_body")
    public MODEL_IM$SendMessageP2PRequestBody sendMessageP2PBody;
    @RpcFieldTag(id = 2032)
    @NameAlias("get_blocklist_body")
    public MODEL_IM$GetBlockListRequestBody getBlocklistBody;
    @RpcFieldTag(id = 2033)
    @NameAlias("set_blocklist_body")
    public MODEL_IM$SetBlocklistRequestBody setBlocklistBody;
    @RpcFieldTag(id = 2034)
    @NameAlias("check_in_blocklist_body")
    public MODEL_IM$CheckInBlockListRequestBody checkInBlocklistBody;
    @RpcFieldTag(id = 2035)
    @NameAlias("get_message_info_by_index_v2_body")
    public MODEL_IM$GetMessageInfoByIndexV2RequestBody getMessageInfoByIndexV2Body;
    @RpcFieldTag(id = 2036)
    @NameAlias("mark_message_body")
    public MODEL_IM$MarkMessageRequestBody markMessageBody;
    @RpcFieldTag(id = 2037)
    @NameAlias("pull_mark_message_body")
    public MODEL_IM$PullMarkMessageRequestBody pullMarkMessageBody;
    /**
     * This alias also lacks the "_body" suffix, and its spelling "readindex" differs from the
     * "ReadIndex" in the type name. Keep both as written.
     */
    @RpcFieldTag(id = 2038)
    @NameAlias("batch_get_conversation_participants_readindex")
    public MODEL_IM$BatchGetConversationParticipantsReadIndexRequestBody batchGetConversationParticipantsReadindex;
    @RpcFieldTag(id = 2039)
    @NameAlias("get_recent_message_body")
    public MODEL_IM$GetRecentMessageReqBody getRecentMessageBody;
    @RpcFieldTag(id = 2040)
    @NameAlias("get_cmd_message_body")
    public MODEL_IM$GetCmdMessageReqBody getCmdMessageBody;
    @RpcFieldTag(id = 2041)
    @NameAlias("get_message_info_by_index_v2_range_body")
    public MODEL_IM$GetMessageInfoByIndexV2RangeRequestBody getMessageInfoByIndexV2RangeBody;

    /**
     * Shallow copy through Object.clone. The clone gets the same references for all 100 fields, so
     * changing a nested body through the copy also changes it for the original. Assigning a new
     * body to a field of the copy does not affect the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cannot actually throw CloneNotSupportedException here, because this class implements
        // Cloneable.
        return super.clone();
    }

    /**
     * Two instances are equal when all 100 fields are pairwise equal, using each body type's own
     * equals. Two nulls count as equal; null and non-null never do. Any field added to the class
     * must also be added here and to hashCode. Otherwise two requests that differ only in the new
     * field would compare equal, or equal requests could get different hashes.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips all 100 field comparisons.
        if (o == this) {
            return true;
        }
        // For null or any object of another type this falls through to Object.equals. That is an
        // identity check, already known false at this point, so the result is false.
        if (!(o instanceof MODEL_IM$RequestBody)) {
            return super.equals(o);
        }
        MODEL_IM$RequestBody other = (MODEL_IM$RequestBody) o;
        // Each check uses the same null-safe pattern. If this side is null, it is equal only when
        // the other side is also null. If this side is non-null, it delegates to that body's
        // equals, so a null on the other side is handled by the body type. The method returns at
        // the first field that differs, so the order only affects speed, not the result.
        if (sendMessageBody == null ? other.sendMessageBody != null : !sendMessageBody.equals(other.sendMessageBody)) {
            return false;
        }
        if (messagesPerUserBody == null ? other.messagesPerUserBody != null : !messagesPerUserBody.equals(other.messagesPerUserBody)) {
            return false;
        }
        if (messagesPerUserInitBody == null ? other.messagesPerUserInitBody != null : !messagesPerUserInitBody.equals(other.messagesPerUserInitBody)) {
            return false;
        }
        if (messagesPerUserInitV2Body == null ? other.messagesPerUserInitV2Body != null : !messagesPerUserInitV2Body.equals(other.messagesPerUserInitV2Body)) {
            return false;
        }
        if (checkMessagesPerUserBody == null ? other.checkMessagesPerUserBody != null : !checkMessagesPerUserBody.equals(other.checkMessagesPerUserBody)) {
            return false;
        }
        if (conversationsListBody == null ? other.conversationsListBody != null : !conversationsListBody.equals(other.conversationsListBody)) {
            return false;
        }
        if (messagesInConversationBody == null ? other.messagesInConversationBody != null : !messagesInConversationBody.equals(other.messagesInConversationBody)) {
            return false;
        }
        if (getMessagesCheckinfoInConversationBody == null ? other.getMessagesCheckinfoInConversationBody != null : !getMessagesCheckinfoInConversationBody.equals(other.getMessagesCheckinfoInConversationBody)) {
            return false;
        }
        if (sendUserActionBody == null ? other.sendUserActionBody != null : !sendUserActionBody.equals(other.sendUserActionBody)) {
            return false;
        }
        if (sendInputStatusBody == null ? other.sendInputStatusBody != null : !sendInputStatusBody.equals(other.sendInputStatusBody)) {
            return false;
        }
        if (getConversationInfoBody == null ? other.getConversationInfoBody != null : !getConversationInfoBody.equals(other.getConversationInfoBody)) {
            return false;
        }
        if (setConversationInfoBody == null ? other.setConversationInfoBody != null : !setConversationInfoBody.equals(other.setConversationInfoBody)) {
            return false;
        }
        if (createConversationBody == null ? other.createConversationBody != null : !createConversationBody.equals(other.createConversationBody)) {
            return false;
        }
        if (deleteConversationBody == null ? other.deleteConversationBody != null : !deleteConversationBody.equals(other.deleteConversationBody)) {
            return false;
        }
        if (markConversationReadBody == null ? other.markConversationReadBody != null : !markConversationReadBody.equals(other.markConversationReadBody)) {
            return false;
        }
        if (conversationParticipantsBody == null ? other.conversationParticipantsBody != null : !conversationParticipantsBody.equals(other.conversationParticipantsBody)) {
            return false;
        }
        if (getConversationInfoListBody == null ? other.getConversationInfoListBody != null : !getConversationInfoListBody.equals(other.getConversationInfoListBody)) {
            return false;
        }
        if (reportConversationCursorBody == null ? other.reportConversationCursorBody != null : !reportConversationCursorBody.equals(other.reportConversationCursorBody)) {
            return false;
        }
        if (batchMarkReadBody == null ? other.batchMarkReadBody != null : !batchMarkReadBody.equals(other.batchMarkReadBody)) {
            return false;
        }
        if (dissolveConversationBody == null ? other.dissolveConversationBody != null : !dissolveConversationBody.equals(other.dissolveConversationBody)) {
            return false;
        }
        if (getConversationsCheckinfoBody == null ? other.getConversationsCheckinfoBody != null : !getConversationsCheckinfoBody.equals(other.getConversationsCheckinfoBody)) {
            return false;
        }
        if (getConversationInfoV2Body == null ? other.getConversationInfoV2Body != null : !getConversationInfoV2Body.equals(other.getConversationInfoV2Body)) {
            return false;
        }
        if (createConversationV2Body == null ? other.createConversationV2Body != null : !createConversationV2Body.equals(other.createConversationV2Body)) {
            return false;
        }
        if (getConversationInfoListV2Body == null ? other.getConversationInfoListV2Body != null : !getConversationInfoListV2Body.equals(other.getConversationInfoListV2Body)) {
            return false;
        }
        if (getConversationInfoListByFavoriteV2Body == null ? other.getConversationInfoListByFavoriteV2Body != null : !getConversationInfoListByFavoriteV2Body.equals(other.getConversationInfoListByFavoriteV2Body)) {
            return false;
        }
        if (getConversationInfoListByTopV2Body == null ? other.getConversationInfoListByTopV2Body != null : !getConversationInfoListByTopV2Body.equals(other.getConversationInfoListByTopV2Body)) {
            return false;
        }
        if (conversationAddParticipantsBody == null ? other.conversationAddParticipantsBody != null : !conversationAddParticipantsBody.equals(other.conversationAddParticipantsBody)) {
            return false;
        }
        if (conversationRemoveParticipantsBody == null ? other.conversationRemoveParticipantsBody != null : !conversationRemoveParticipantsBody.equals(other.conversationRemoveParticipantsBody)) {
            return false;
        }
        if (leaveConversationBody == null ? other.leaveConversationBody != null : !leaveConversationBody.equals(other.leaveConversationBody)) {
            return false;
        }
        if (conversationSetRoleBody == null ? other.conversationSetRoleBody != null : !conversationSetRoleBody.equals(other.conversationSetRoleBody)) {
            return false;
        }
        if (mgetConversationParticipantsBody == null ? other.mgetConversationParticipantsBody != null : !mgetConversationParticipantsBody.equals(other.mgetConversationParticipantsBody)) {
            return false;
        }
        if (updateConversationParticipantBody == null ? other.updateConversationParticipantBody != null : !updateConversationParticipantBody.equals(other.updateConversationParticipantBody)) {
            return false;
        }
        if (batchUpdateConversationParticipantBody == null ? other.batchUpdateConversationParticipantBody != null : !batchUpdateConversationParticipantBody.equals(other.batchUpdateConversationParticipantBody)) {
            return false;
        }
        if (deleteMessageBody == null ? other.deleteMessageBody != null : !deleteMessageBody.equals(other.deleteMessageBody)) {
            return false;
        }
        if (recallMessageBody == null ? other.recallMessageBody != null : !recallMessageBody.equals(other.recallMessageBody)) {
            return false;
        }
        if (reactionMessageBody == null ? other.reactionMessageBody != null : !reactionMessageBody.equals(other.reactionMessageBody)) {
            return false;
        }
        if (syncMessageBody == null ? other.syncMessageBody != null : !syncMessageBody.equals(other.syncMessageBody)) {
            return false;
        }
        if (modifyMessagePropertyBody == null ? other.modifyMessagePropertyBody != null : !modifyMessagePropertyBody.equals(other.modifyMessagePropertyBody)) {
            return false;
        }
        if (getGroupInfoBody == null ? other.getGroupInfoBody != null : !getGroupInfoBody.equals(other.getGroupInfoBody)) {
            return false;
        }
        if (setGroupInfoBody == null ? other.setGroupInfoBody != null : !setGroupInfoBody.equals(other.setGroupInfoBody)) {
            return false;
        }
        if (getGroupInfoListBody == null ? other.getGroupInfoListBody != null : !getGroupInfoListBody.equals(other.getGroupInfoListBody)) {
            return false;
        }
        if (getConversationCoreInfoBody == null ? other.getConversationCoreInfoBody != null : !getConversationCoreInfoBody.equals(other.getConversationCoreInfoBody)) {
            return false;
        }
        if (setConversationCoreInfoBody == null ? other.setConversationCoreInfoBody != null : !setConversationCoreInfoBody.equals(other.setConversationCoreInfoBody)) {
            return false;
        }
        if (getConversationCoreInfoListBody == null ? other.getConversationCoreInfoListBody != null : !getConversationCoreInfoListBody.equals(other.getConversationCoreInfoListBody)) {
            return false;
        }
        if (upsertConversationCoreExtInfoBody == null ? other.upsertConversationCoreExtInfoBody != null : !upsertConversationCoreExtInfoBody.equals(other.upsertConversationCoreExtInfoBody)) {
            return false;
        }
        if (deleteConversationCoreExtInfoBody == null ? other.deleteConversationCoreExtInfoBody != null : !deleteConversationCoreExtInfoBody.equals(other.deleteConversationCoreExtInfoBody)) {
            return false;
        }
        if (getConversationSettingInfoBody == null ? other.getConversationSettingInfoBody != null : !getConversationSettingInfoBody.equals(other.getConversationSettingInfoBody)) {
            return false;
        }
        if (setConversationSettingInfoBody == null ? other.setConversationSettingInfoBody != null : !setConversationSettingInfoBody.equals(other.setConversationSettingInfoBody)) {
            return false;
        }
        if (upsertConversationSettingExtInfoBody == null ? other.upsertConversationSettingExtInfoBody != null : !upsertConversationSettingExtInfoBody.equals(other.upsertConversationSettingExtInfoBody)) {
            return false;
        }
        if (deleteConversationSettingExtInfoBody == null ? other.deleteConversationSettingExtInfoBody != null : !deleteConversationSettingExtInfoBody.equals(other.deleteConversationSettingExtInfoBody)) {
            return false;
        }
        if (getStrangerConversationBody == null ? other.getStrangerConversationBody != null : !getStrangerConversationBody.equals(other.getStrangerConversationBody)) {
            return false;
        }
        if (getStrangerMessagesBody == null ? other.getStrangerMessagesBody != null : !getStrangerMessagesBody.equals(other.getStrangerMessagesBody)) {
            return false;
        }
        if (deleteStrangerMessageBody == null ? other.deleteStrangerMessageBody != null : !deleteStrangerMessageBody.equals(other.deleteStrangerMessageBody)) {
            return false;
        }
        if (deleteStrangerConversationBody == null ? other.deleteStrangerConversationBody != null : !deleteStrangerConversationBody.equals(other.deleteStrangerConversationBody)) {
            return false;
        }
        if (deleteStrangerAllConversationBody == null ? other.deleteStrangerAllConversationBody != null : !deleteStrangerAllConversationBody.equals(other.deleteStrangerAllConversationBody)) {
            return false;
        }
        if (markStrangerConversationReadBody == null ? other.markStrangerConversationReadBody != null : !markStrangerConversationReadBody.equals(other.markStrangerConversationReadBody)) {
            return false;
        }
        if (markStrangerAllConversationReadBody == null ? other.markStrangerAllConversationReadBody != null : !markStrangerAllConversationReadBody.equals(other.markStrangerAllConversationReadBody)) {
            return false;
        }
        if (getStrangerUnreadCountBody == null ? other.getStrangerUnreadCountBody != null : !getStrangerUnreadCountBody.equals(other.getStrangerUnreadCountBody)) {
            return false;
        }
        if (participantsReadIndexBody == null ? other.participantsReadIndexBody != null : !participantsReadIndexBody.equals(other.participantsReadIndexBody)) {
            return false;
        }
        if (participantsMinIndexBody == null ? other.participantsMinIndexBody != null : !participantsMinIndexBody.equals(other.participantsMinIndexBody)) {
            return false;
        }
        if (getUploadTokenBody == null ? other.getUploadTokenBody != null : !getUploadTokenBody.equals(other.getUploadTokenBody)) {
            return false;
        }
        if (getMediaUrlsBody == null ? other.getMediaUrlsBody != null : !getMediaUrlsBody.equals(other.getMediaUrlsBody)) {
            return false;
        }
        if (getTicketBody == null ? other.getTicketBody != null : !getTicketBody.equals(other.getTicketBody)) {
            return false;
        }
        // In both equals and hashCode this field is handled before getConversationListBody,
        // although it is declared after it. For hashCode, order changes the value. Keep any
        // reordering in step between the two methods only if equal objects must still hash alike,
        // which they do regardless of order in equals.
        if (vcdCleanBody == null ? other.vcdCleanBody != null : !vcdCleanBody.equals(other.vcdCleanBody)) {
            return false;
        }
        if (getConversationListBody == null ? other.getConversationListBody != null : !getConversationListBody.equals(other.getConversationListBody)) {
            return false;
        }
        if (broadcastSendMessageBody == null ? other.broadcastSendMessageBody != null : !broadcastSendMessageBody.equals(other.broadcastSendMessageBody)) {
            return false;
        }
        if (broadcastRecvMessageBody == null ? other.broadcastRecvMessageBody != null : !broadcastRecvMessageBody.equals(other.broadcastRecvMessageBody)) {
            return false;
        }
        if (broadcastUserCounterBody == null ? other.broadcastUserCounterBody != null : !broadcastUserCounterBody.equals(other.broadcastUserCounterBody)) {
            return false;
        }
        if (clientAckBody == null ? other.clientAckBody != null : !clientAckBody.equals(other.clientAckBody)) {
            return false;
        }
        if (createVoipBody == null ? other.createVoipBody != null : !createVoipBody.equals(other.createVoipBody)) {
            return false;
        }
        if (callVoipBody == null ? other.callVoipBody != null : !callVoipBody.equals(other.callVoipBody)) {
            return false;
        }
        if (updateVoipBody == null ? other.updateVoipBody != null : !updateVoipBody.equals(other.updateVoipBody)) {
            return false;
        }
        if (channelHeartbeatBody == null ? other.channelHeartbeatBody != null : !channelHeartbeatBody.equals(other.channelHeartbeatBody)) {
            return false;
        }
        if (profileGetInfo == null ? other.profileGetInfo != null : !profileGetInfo.equals(other.profileGetInfo)) {
            return false;
        }
        if (reportClientMetricsBody == null ? other.reportClientMetricsBody != null : !reportClientMetricsBody.equals(other.reportClientMetricsBody)) {
            return false;
        }
        if (getConfigsBody == null ? other.getConfigsBody != null : !getConfigsBody.equals(other.getConfigsBody)) {
            return false;
        }
        if (unreadCountReportBody == null ? other.unreadCountReportBody != null : !unreadCountReportBody.equals(other.unreadCountReportBody)) {
            return false;
        }
        if (blockMembersBody == null ? other.blockMembersBody != null : !blockMembersBody.equals(other.blockMembersBody)) {
            return false;
        }
        if (blockConversationBody == null ? other.blockConversationBody != null : !blockConversationBody.equals(other.blockConversationBody)) {
            return false;
        }
        if (modifyMessageExtBody == null ? other.modifyMessageExtBody != null : !modifyMessageExtBody.equals(other.modifyMessageExtBody)) {
            return false;
        }
        if (getConversationAuditSwitchBody == null ? other.getConversationAuditSwitchBody != null : !getConversationAuditSwitchBody.equals(other.getConversationAuditSwitchBody)) {
            return false;
        }
        if (updateConversationAuditSwitchBody == null ? other.updateConversationAuditSwitchBody != null : !updateConversationAuditSwitchBody.equals(other.updateConversationAuditSwitchBody)) {
            return false;
        }
        if (sendConversationApplyBody == null ? other.sendConversationApplyBody != null : !sendConversationApplyBody.equals(other.sendConversationApplyBody)) {
            return false;
        }
        if (ackConversationApplyBody == null ? other.ackConversationApplyBody != null : !ackConversationApplyBody.equals(other.ackConversationApplyBody)) {
            return false;
        }
        if (getConversationApplyBody == null ? other.getConversationApplyBody != null : !getConversationApplyBody.equals(other.getConversationApplyBody)) {
            return false;
        }
        if (getConversationAuditListBody == null ? other.getConversationAuditListBody != null : !getConversationAuditListBody.equals(other.getConversationAuditListBody)) {
            return false;
        }
        if (getConversationAuditUnreadBody == null ? other.getConversationAuditUnreadBody != null : !getConversationAuditUnreadBody.equals(other.getConversationAuditUnreadBody)) {
            return false;
        }
        if (clearConversationAuditUnreadBody == null ? other.clearConversationAuditUnreadBody != null : !clearConversationAuditUnreadBody.equals(other.clearConversationAuditUnreadBody)) {
            return false;
        }
        if (getUnreadCountBody == null ? other.getUnreadCountBody != null : !getUnreadCountBody.equals(other.getUnreadCountBody)) {
            return false;
        }
        if (sendMessageP2PBody == null ? other.sendMessageP2PBody != null : !sendMessageP2PBody.equals(other.sendMessageP2PBody)) {
            return false;
        }
        if (getBlocklistBody == null ? other.getBlocklistBody != null : !getBlocklistBody.equals(other.getBlocklistBody)) {
            return false;
        }
        if (setBlocklistBody == null ? other.setBlocklistBody != null : !setBlocklistBody.equals(other.setBlocklistBody)) {
            return false;
        }
        if (checkInBlocklistBody == null ? other.checkInBlocklistBody != null : !checkInBlocklistBody.equals(other.checkInBlocklistBody)) {
            return false;
        }
        if (getMessageInfoByIndexV2Body == null ? other.getMessageInfoByIndexV2Body != null : !getMessageInfoByIndexV2Body.equals(other.getMessageInfoByIndexV2Body)) {
            return false;
        }
        if (markMessageBody == null ? other.markMessageBody != null : !markMessageBody.equals(other.markMessageBody)) {
            return false;
        }
        if (pullMarkMessageBody == null ? other.pullMarkMessageBody != null : !pullMarkMessageBody.equals(other.pullMarkMessageBody)) {
            return false;
        }
        if (batchGetConversationParticipantsReadindex == null ? other.batchGetConversationParticipantsReadindex != null : !batchGetConversationParticipantsReadindex.equals(other.batchGetConversationParticipantsReadindex)) {
            return false;
        }
        if (getRecentMessageBody == null ? other.getRecentMessageBody != null : !getRecentMessageBody.equals(other.getRecentMessageBody)) {
            return false;
        }
        if (getCmdMessageBody == null ? other.getCmdMessageBody != null : !getCmdMessageBody.equals(other.getCmdMessageBody)) {
            return false;
        }
        // Last field folded into the return value. It is the same null-safe comparison, negated so
        // that a match yields true.
        return !(getMessageInfoByIndexV2RangeBody == null ? other.getMessageInfoByIndexV2RangeBody != null : !getMessageInfoByIndexV2RangeBody.equals(other.getMessageInfoByIndexV2RangeBody));
    }

    /**
     * Polynomial hash over the 100 fields with multiplier 31, in the same field order as equals. A
     * null field contributes 0. The value is the sum of hash(field i) * 31^(100 - i) in wrapping
     * int arithmetic, so overflow is expected and harmless. Example: with only the last field set
     * and its hash equal to 5, the result is 5. With getCmdMessageBody hashing to 2 as well, it is
     * 2 * 31 + 5 = 67. An instance with every field null hashes to 0. Because the fields are
     * public and mutable, assigning a field changes the hash. An instance must not be modified
     * while it is a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        // The first field is multiplied by 31 straight away, with no seed added. A leading field
        // is therefore scaled by 31^99 in the final value.
        int result = (sendMessageBody != null ? sendMessageBody.hashCode() : 0) * 31;
        result = (result + (messagesPerUserBody != null ? messagesPerUserBody.hashCode() : 0)) * 31;
        result = (result + (messagesPerUserInitBody != null ? messagesPerUserInitBody.hashCode() : 0)) * 31;
        result = (result + (messagesPerUserInitV2Body != null ? messagesPerUserInitV2Body.hashCode() : 0)) * 31;
        result = (result + (checkMessagesPerUserBody != null ? checkMessagesPerUserBody.hashCode() : 0)) * 31;
        result = (result + (conversationsListBody != null ? conversationsListBody.hashCode() : 0)) * 31;
        result = (result + (messagesInConversationBody != null ? messagesInConversationBody.hashCode() : 0)) * 31;
        result = (result + (getMessagesCheckinfoInConversationBody != null ? getMessagesCheckinfoInConversationBody.hashCode() : 0)) * 31;
        result = (result + (sendUserActionBody != null ? sendUserActionBody.hashCode() : 0)) * 31;
        result = (result + (sendInputStatusBody != null ? sendInputStatusBody.hashCode() : 0)) * 31;
        result = (result + (getConversationInfoBody != null ? getConversationInfoBody.hashCode() : 0)) * 31;
        result = (result + (setConversationInfoBody != null ? setConversationInfoBody.hashCode() : 0)) * 31;
        result = (result + (createConversationBody != null ? createConversationBody.hashCode() : 0)) * 31;
        result = (result + (deleteConversationBody != null ? deleteConversationBody.hashCode() : 0)) * 31;
        result = (result + (markConversationReadBody != null ? markConversationReadBody.hashCode() : 0)) * 31;
        result = (result + (conversationParticipantsBody != null ? conversationParticipantsBody.hashCode() : 0)) * 31;
        result = (result + (getConversationInfoListBody != null ? getConversationInfoListBody.hashCode() : 0)) * 31;
        result = (result + (reportConversationCursorBody != null ? reportConversationCursorBody.hashCode() : 0)) * 31;
        result = (result + (batchMarkReadBody != null ? batchMarkReadBody.hashCode() : 0)) * 31;
        result = (result + (dissolveConversationBody != null ? dissolveConversationBody.hashCode() : 0)) * 31;
        result = (result + (getConversationsCheckinfoBody != null ? getConversationsCheckinfoBody.hashCode() : 0)) * 31;
        result = (result + (getConversationInfoV2Body != null ? getConversationInfoV2Body.hashCode() : 0)) * 31;
        result = (result + (createConversationV2Body != null ? createConversationV2Body.hashCode() : 0)) * 31;
        result = (result + (getConversationInfoListV2Body != null ? getConversationInfoListV2Body.hashCode() : 0)) * 31;
        result = (result + (getConversationInfoListByFavoriteV2Body != null ? getConversationInfoListByFavoriteV2Body.hashCode() : 0)) * 31;
        result = (result + (getConversationInfoListByTopV2Body != null ? getConversationInfoListByTopV2Body.hashCode() : 0)) * 31;
        result = (result + (conversationAddParticipantsBody != null ? conversationAddParticipantsBody.hashCode() : 0)) * 31;
        result = (result + (conversationRemoveParticipantsBody != null ? conversationRemoveParticipantsBody.hashCode() : 0)) * 31;
        result = (result + (leaveConversationBody != null ? leaveConversationBody.hashCode() : 0)) * 31;
        result = (result + (conversationSetRoleBody != null ? conversationSetRoleBody.hashCode() : 0)) * 31;
        result = (result + (mgetConversationParticipantsBody != null ? mgetConversationParticipantsBody.hashCode() : 0)) * 31;
        result = (result + (updateConversationParticipantBody != null ? updateConversationParticipantBody.hashCode() : 0)) * 31;
        result = (result + (batchUpdateConversationParticipantBody != null ? batchUpdateConversationParticipantBody.hashCode() : 0)) * 31;
        result = (result + (deleteMessageBody != null ? deleteMessageBody.hashCode() : 0)) * 31;
        result = (result + (recallMessageBody != null ? recallMessageBody.hashCode() : 0)) * 31;
        result = (result + (reactionMessageBody != null ? reactionMessageBody.hashCode() : 0)) * 31;
        result = (result + (syncMessageBody != null ? syncMessageBody.hashCode() : 0)) * 31;
        result = (result + (modifyMessagePropertyBody != null ? modifyMessagePropertyBody.hashCode() : 0)) * 31;
        result = (result + (getGroupInfoBody != null ? getGroupInfoBody.hashCode() : 0)) * 31;
        result = (result + (setGroupInfoBody != null ? setGroupInfoBody.hashCode() : 0)) * 31;
        result = (result + (getGroupInfoListBody != null ? getGroupInfoListBody.hashCode() : 0)) * 31;
        result = (result + (getConversationCoreInfoBody != null ? getConversationCoreInfoBody.hashCode() : 0)) * 31;
        result = (result + (setConversationCoreInfoBody != null ? setConversationCoreInfoBody.hashCode() : 0)) * 31;
        result = (result + (getConversationCoreInfoListBody != null ? getConversationCoreInfoListBody.hashCode() : 0)) * 31;
        result = (result + (upsertConversationCoreExtInfoBody != null ? upsertConversationCoreExtInfoBody.hashCode() : 0)) * 31;
        result = (result + (deleteConversationCoreExtInfoBody != null ? deleteConversationCoreExtInfoBody.hashCode() : 0)) * 31;
        result = (result + (getConversationSettingInfoBody != null ? getConversationSettingInfoBody.hashCode() : 0)) * 31;
        result = (result + (setConversationSettingInfoBody != null ? setConversationSettingInfoBody.hashCode() : 0)) * 31;
        result = (result + (upsertConversationSettingExtInfoBody != null ? upsertConversationSettingExtInfoBody.hashCode() : 0)) * 31;
        result = (result + (deleteConversationSettingExtInfoBody != null ? deleteConversationSettingExtInfoBody.hashCode() : 0)) * 31;
        result = (result + (getStrangerConversationBody != null ? getStrangerConversationBody.hashCode() : 0)) * 31;
        result = (result + (getStrangerMessagesBody != null ? getStrangerMessagesBody.hashCode() : 0)) * 31;
        result = (result + (deleteStrangerMessageBody != null ? deleteStrangerMessageBody.hashCode() : 0)) * 31;
        result = (result + (deleteStrangerConversationBody != null ? deleteStrangerConversationBody.hashCode() : 0)) * 31;
        result = (result + (deleteStrangerAllConversationBody != null ? deleteStrangerAllConversationBody.hashCode() : 0)) * 31;
        result = (result + (markStrangerConversationReadBody != null ? markStrangerConversationReadBody.hashCode() : 0)) * 31;
        result = (result + (markStrangerAllConversationReadBody != null ? markStrangerAllConversationReadBody.hashCode() : 0)) * 31;
        result = (result + (getStrangerUnreadCountBody != null ? getStrangerUnreadCountBody.hashCode() : 0)) * 31;
        result = (result + (participantsReadIndexBody != null ? participantsReadIndexBody.hashCode() : 0)) * 31;
        result = (result + (participantsMinIndexBody != null ? participantsMinIndexBody.hashCode() : 0)) * 31;
        result = (result + (getUploadTokenBody != null ? getUploadTokenBody.hashCode() : 0)) * 31;
        result = (result + (getMediaUrlsBody != null ? getMediaUrlsBody.hashCode() : 0)) * 31;
        result = (result + (getTicketBody != null ? getTicketBody.hashCode() : 0)) * 31;
        result = (result + (vcdCleanBody != null ? vcdCleanBody.hashCode() : 0)) * 31;
        result = (result + (getConversationListBody != null ? getConversationListBody.hashCode() : 0)) * 31;
        result = (result + (broadcastSendMessageBody != null ? broadcastSendMessageBody.hashCode() : 0)) * 31;
        result = (result + (broadcastRecvMessageBody != null ? broadcastRecvMessageBody.hashCode() : 0)) * 31;
        result = (result + (broadcastUserCounterBody != null ? broadcastUserCounterBody.hashCode() : 0)) * 31;
        result = (result + (clientAckBody != null ? clientAckBody.hashCode() : 0)) * 31;
        result = (result + (createVoipBody != null ? createVoipBody.hashCode() : 0)) * 31;
        result = (result + (callVoipBody != null ? callVoipBody.hashCode() : 0)) * 31;
        result = (result + (updateVoipBody != null ? updateVoipBody.hashCode() : 0)) * 31;
        result = (result + (channelHeartbeatBody != null ? channelHeartbeatBody.hashCode() : 0)) * 31;
        result = (result + (profileGetInfo != null ? profileGetInfo.hashCode() : 0)) * 31;
        result = (result + (reportClientMetricsBody != null ? reportClientMetricsBody.hashCode() : 0)) * 31;
        result = (result + (getConfigsBody != null ? getConfigsBody.hashCode() : 0)) * 31;
        result = (result + (unreadCountReportBody != null ? unreadCountReportBody.hashCode() : 0)) * 31;
        result = (result + (blockMembersBody != null ? blockMembersBody.hashCode() : 0)) * 31;
        result = (result + (blockConversationBody != null ? blockConversationBody.hashCode() : 0)) * 31;
        result = (result + (modifyMessageExtBody != null ? modifyMessageExtBody.hashCode() : 0)) * 31;
        result = (result + (getConversationAuditSwitchBody != null ? getConversationAuditSwitchBody.hashCode() : 0)) * 31;
        result = (result + (updateConversationAuditSwitchBody != null ? updateConversationAuditSwitchBody.hashCode() : 0)) * 31;
        result = (result + (sendConversationApplyBody != null ? sendConversationApplyBody.hashCode() : 0)) * 31;
        result = (result + (ackConversationApplyBody != null ? ackConversationApplyBody.hashCode() : 0)) * 31;
        result = (result + (getConversationApplyBody != null ? getConversationApplyBody.hashCode() : 0)) * 31;
        result = (result + (getConversationAuditListBody != null ? getConversationAuditListBody.hashCode() : 0)) * 31;
        result = (result + (getConversationAuditUnreadBody != null ? getConversationAuditUnreadBody.hashCode() : 0)) * 31;
        result = (result + (clearConversationAuditUnreadBody != null ? clearConversationAuditUnreadBody.hashCode() : 0)) * 31;
        result = (result + (getUnreadCountBody != null ? getUnreadCountBody.hashCode() : 0)) * 31;
        result = (result + (sendMessageP2PBody != null ? sendMessageP2PBody.hashCode() : 0)) * 31;
        result = (result + (getBlocklistBody != null ? getBlocklistBody.hashCode() : 0)) * 31;
        result = (result + (setBlocklistBody != null ? setBlocklistBody.hashCode() : 0)) * 31;
        result = (result + (checkInBlocklistBody != null ? checkInBlocklistBody.hashCode() : 0)) * 31;
        result = (result + (getMessageInfoByIndexV2Body != null ? getMessageInfoByIndexV2Body.hashCode() : 0)) * 31;
        result = (result + (markMessageBody != null ? markMessageBody.hashCode() : 0)) * 31;
        result = (result + (pullMarkMessageBody != null ? pullMarkMessageBody.hashCode() : 0)) * 31;
        result = (result + (batchGetConversationParticipantsReadindex != null ? batchGetConversationParticipantsReadindex.hashCode() : 0)) * 31;
        result = (result + (getRecentMessageBody != null ? getRecentMessageBody.hashCode() : 0)) * 31;
        result = (result + (getCmdMessageBody != null ? getCmdMessageBody.hashCode() : 0)) * 31;
        // No trailing multiply, so the last field's hash enters the result unscaled.
        return result + (getMessageInfoByIndexV2RangeBody != null ? getMessageInfoByIndexV2RangeBody.hashCode() : 0);
    }
}
