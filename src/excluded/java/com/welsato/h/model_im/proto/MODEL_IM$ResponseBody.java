package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class MODEL_IM$ResponseBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    
    /**
     * send
     */
    @RpcFieldTag(id = 100)
    @NameAlias("send_message_body")
    public MODEL_IM$SendMessageResponseBody sendMessageBody;
    
    @RpcFieldTag(id = 200)
    @NameAlias("messages_per_user_body")
    public MODEL_IM$MessagesPerUserResponseBody messagesPerUserBody;
    
    @RpcFieldTag(id = 201)
    @NameAlias("messages_per_user_init_body")
    public MODEL_IM$MessagesPerUserInitResponseBody messagesPerUserInitBody;
    
    @RpcFieldTag(id = 203)
    @NameAlias("messages_per_user_init_v2_body")
    public MODEL_IM$MessagesPerUserInitV2ResponseBody messagesPerUserInitV2Body;
    
    @RpcFieldTag(id = 210)
    @NameAlias("check_messages_per_user_body")
    public MODEL_IM$CheckMessagesPerUserResponseBody checkMessagesPerUserBody;
    
    @RpcFieldTag(id = 300)
    @NameAlias("conversations_list_body")
    public MODEL_IM$ConversationsListResponseBody conversationsListBody;
    
    @RpcFieldTag(id = 301)
    @NameAlias("messages_in_conversation_body")
    public MODEL_IM$MessagesInConversationResponseBody messagesInConversationBody;
    
    @RpcFieldTag(id = 302)
    @NameAlias("get_messages_checkinfo_in_conversation_body")
    public MODEL_IM$GetMessagesCheckInfoInConversationResponseBody getMessagesCheckinfoInConversationBody;
    
    @RpcFieldTag(id = 410)
    @NameAlias("send_user_action_body")
    public MODEL_IM$SendUserActionResponseBody sendUserActionBody;
    
    @RpcFieldTag(id = 500)
    @NameAlias("has_new_message_notify")
    public MODEL_IM$NewMessageNotify hasNewMessageNotify;
    
    @RpcFieldTag(id = 501)
    @NameAlias("mark_conversation_read_notify")
    public MODEL_IM$MarkConversationReadNotify markConversationReadNotify;
    
    @RpcFieldTag(id = 502)
    @NameAlias("conversation_info_updated_notify")
    public MODEL_IM$ConversationInfoUpdatedNotify conversationInfoUpdatedNotify;
    
    @RpcFieldTag(id = 503)
    @NameAlias("stranger_has_new_message_notify")
    public MODEL_IM$StrangerNewMessageNotify strangerHasNewMessageNotify;
    
    @RpcFieldTag(id = 504)
    @NameAlias("has_new_p2p_message_notify")
    public MODEL_IM$NewP2PMessageNotify hasNewP2PMessageNotify;
    
    @RpcFieldTag(id = 600)
    @NameAlias("get_conversation_info_body")
    public MODEL_IM$GetConversationInfoResponseBody getConversationInfoBody;
    
    @RpcFieldTag(id = 601)
    @NameAlias("set_conversation_info_body")
    public MODEL_IM$SetConversationInfoResponseBody setConversationInfoBody;
    
    @RpcFieldTag(id = 602)
    @NameAlias("create_conversation_body")
    public MODEL_IM$CreateConversationResponseBody createConversationBody;
    
    @RpcFieldTag(id = 607)
    @NameAlias("get_conversations_info_list_body")
    public MODEL_IM$GetConversationInfoListResponseBody getConversationsInfoListBody;
    
    @RpcFieldTag(id = 613)
    @NameAlias("batch_mark_read_body")
    public MODEL_IM$BatchMarkConversationReadResponseBody batchMarkReadBody;
    
    @RpcFieldTag(id = 615)
    @NameAlias("get_conversations_checkinfo_body")
    public MODEL_IM$GetConversationsCheckInfoResponseBody getConversationsCheckinfoBody;
    
    @RpcFieldTag(id = 608)
    @NameAlias("get_conversation_info_v2_body")
    public MODEL_IM$GetConversationInfoV2ResponseBody getConversationInfoV2Body;
    
    @RpcFieldTag(id = 609)
    @NameAlias("create_conversation_v2_body")
    public MODEL_IM$CreateConversationV2ResponseBody createConversationV2Body;
    
    @RpcFieldTag(id = 610)
    @NameAlias("get_conversation_info_list_v2_body")
    public MODEL_IM$GetConversationInfoListV2ResponseBody getConversationInfoListV2Body;
    
    @RpcFieldTag(id = 611)
    @NameAlias("get_conversation_info_list_by_favorite_v2_body")
    public MODEL_IM$GetConversationInfoListByFavoriteV2ResponseBody getConversationInfoListByFavoriteV2Body;
    
    @RpcFieldTag(id = 612)
    @NameAlias("get_conversation_info_list_by_top_v2_body")
    public MODEL_IM$GetConversationInfoListByTopV2ResponseBody getConversationInfoListByTopV2Body;
    
    @RpcFieldTag(id = 605)
    @NameAlias("conversation_participants_body")
    public MODEL_IM$ConversationParticipantsListResponseBody conversationParticipantsBody;
    
    @RpcFieldTag(id = 650)
    @NameAlias("conversation_add_participants_body")
    public MODEL_IM$ConversationAddParticipantsResponseBody conversationAddParticipantsBody;
    
    @RpcFieldTag(id = 651)
    @NameAlias("conversation_remove_participants_body")
    public MODEL_IM$ConversationRemoveParticipantsResponseBody conversationRemoveParticipantsBody;
    
    @RpcFieldTag(id = 653)
    @NameAlias("conversation_set_role_body")
    public MODEL_IM$ConversationSetRoleResponseBody conversationSetRoleBody;
    
    @RpcFieldTag(id = 654)
    @NameAlias("mget_conversation_participants_body")
    public MODEL_IM$MgetConversationParticipantsResponseBody mgetConversationParticipantsBody;
    
    /**
     * 修改会话成员信息
     */
    @RpcFieldTag(id = 655)
    @NameAlias("update_conversation_participant_body")
    public MODEL_IM$UpdateConversationParticipantResponseBody updateConversationParticipantBody;
    
    /**
     * 批量修改会话成员信息
     */
    @RpcFieldTag(id = 656)
    @NameAlias("batch_update_conversation_participant_body")
    public MODEL_IM$BatchUpdateConversationParticipantResponseBody batchUpdateConversationParticipantBody;
    
    @RpcFieldTag(id = 703)
    @NameAlias("reaction_message_body")
    public MODEL_IM$ReactionMessageResponseBody reactionMessageBody;
    
    @RpcFieldTag(id = 704)
    @NameAlias("sync_message_body")
    public MODEL_IM$SyncMessageResponseBody syncMessageBody;
    
    @RpcFieldTag(id = 705)
    @NameAlias("modify_message_property_body")
    public MODEL_IM$ModifyMessagePropertyResponseBody modifyMessagePropertyBody;
    
    @RpcFieldTag(id = 801)
    @NameAlias("get_group_info_body")
    public MODEL_IM$GetGroupInfoResponseBody getGroupInfoBody;
    
    @RpcFieldTag(id = 802)
    @NameAlias("set_group_info_body")
    public MODEL_IM$SetGroupInfoResponseBody setGroupInfoBody;
    
    @RpcFieldTag(id = 803)
    @NameAlias("get_groups_info_body")
    public MODEL_IM$GetGroupInfoListResponseBody getGroupsInfoBody;
    
    @RpcFieldTag(id = 901)
    @NameAlias("get_conversation_core_info_body")
    public MODEL_IM$GetConversationCoreInfoResponseBody getConversationCoreInfoBody;
    
    @RpcFieldTag(id = 902)
    @NameAlias("set_conversation_core_info_body")
    public MODEL_IM$SetConversationCoreInfoResponseBody setConversationCoreInfoBody;
    
    @RpcFieldTag(id = 903)
    @NameAlias("get_conversation_core_info_list_body")
    public MODEL_IM$GetConversationCoreInfoListResponseBody getConversationCoreInfoListBody;
    
    @RpcFieldTag(id = 904)
    @NameAlias("upsert_conversation_core_ext_info_body")
    public MODEL_IM$UpsertConversationCoreExtInfoResponseBody upsertConversationCoreExtInfoBody;
    
    @RpcFieldTag(id = 905)
    @NameAlias("delete_conversation_core_ext_info_body")
    public MODEL_IM$DeleteConversationCoreExtInfoResponseBody deleteConversationCoreExtInfoBody;
    
    @RpcFieldTag(id = 920)
    @NameAlias("get_conversation_setting_info_body")
    public MODEL_IM$GetConversationSettingInfoResponseBody getConversationSettingInfoBody;
    
    @RpcFieldTag(id = 921)
    @NameAlias("set_conversation_setting_info_body")
    public MODEL_IM$SetConversationSettingInfoResponseBody setConversationSettingInfoBody;
    
    @RpcFieldTag(id = 922)
    @NameAlias("upsert_conversation_setting_ext_info_body")
    public MODEL_IM$UpsertConversationSettingExtInfoResponseBody upsertConversationSettingExtInfoBody;
    
    @RpcFieldTag(id = 923)
    @NameAlias("delete_conversation_setting_ext_info_body")
    public MODEL_IM$DeleteConversationSettingExtInfoResponseBody deleteConversationSettingExtInfoBody;
    
    @RpcFieldTag(id = 1000)
    @NameAlias("get_stranger_conversation_body")
    public MODEL_IM$GetStrangerConversationListResponseBody getStrangerConversationBody;
    
    @RpcFieldTag(id = 1001)
    @NameAlias("get_stranger_messages_body")
    public MODEL_IM$GetStrangerMessagesResponseBody getStrangerMessagesBody;
    
    @RpcFieldTag(id = 1002)
    @NameAlias("delete_stranger_message_body")
    public MODEL_IM$DeleteStrangerMessageResponseBody deleteStrangerMessageBody;
    
    @RpcFieldTag(id = 1003)
    @NameAlias("delete_stranger_conversation_body")
    public MODEL_IM$DeleteStrangerConversationResponseBody deleteStrangerConversationBody;
    
    @RpcFieldTag(id = 1004)
    @NameAlias("delete_stranger_all_conversation_body")
    public MODEL_IM$DeleteStrangerAllConversationResponseBody deleteStrangerAllConversationBody;
    
    @RpcFieldTag(id = 1005)
    @NameAlias("mark_stranger_conversation_read_body")
    public MODEL_IM$MarkStrangerConversationReadResponseBody markStrangerConversationReadBody;
    
    @RpcFieldTag(id = 1006)
    @NameAlias("mark_stranger_all_conversation_read_body")
    public MODEL_IM$MarkStrangerAllConversationReadResponseBody markStrangerAllConversationReadBody;
    
    @RpcFieldTag(id = 1007)
    @NameAlias("get_stranger_unread_count_body")
    public MODEL_IM$GetStrangerUnreadCountResponseBody getStrangerUnreadCountBody;
    
    @RpcFieldTag(id = 2000)
    @NameAlias("participants_read_index_body")
    public MODEL_IM$GetConversationParticipantsReadIndexV3ResponseBody participantsReadIndexBody;
    
    @RpcFieldTag(id = 2001)
    @NameAlias("participants_min_index_body")
    public MODEL_IM$GetConversationParticipantsMinIndexV3ResponseBody participantsMinIndexBody;
    
    @RpcFieldTag(id = 2003)
    @NameAlias("get_upload_token_body")
    public MODEL_IM$GetUploadTokenResponseBody getUploadTokenBody;
    
    @RpcFieldTag(id = 2004)
    @NameAlias("get_media_urls_body")
    public MODEL_IM$GetMediaUrlsResponseBody getMediaUrlsBody;
    
    @RpcFieldTag(id = 2005)
    @NameAlias("get_ticket_body")
    public MODEL_IM$GetTicketResponseBody getTicketBody;
    
    @RpcFieldTag(id = 2006)
    @NameAlias("get_conversation_list_body")
    public MODEL_IM$GetUserConversationListResponseBody getConversationListBody;
    
    /**
     * Broadcast
     */
    @RpcFieldTag(id = 2007)
    @NameAlias("broadcast_send_message_body")
    public MODEL_IM$BroadcastSendMessageResponseBody broadcastSendMessageBody;
    
    @RpcFieldTag(id = 2008)
    @NameAlias("broadcast_recv_message_body")
    public MODEL_IM$BroadcastRecvMessageResponseBody broadcastRecvMessageBody;
    
    @RpcFieldTag(id = 2009)
    @NameAlias("broadcast_user_counter_body")
    public MODEL_IM$BroadcastUserCounterResponseBody broadcastUserCounterBody;
    
    @RpcFieldTag(id = 2010)
    @NameAlias("client_ack_body")
    public MODEL_IM$ClientACKResponseBody clientAckBody;
    
    /**
     * VOIP
     */
    @RpcFieldTag(id = 2011)
    @NameAlias("create_voip_body")
    public MODEL_IM$CreateVoipResponseBody createVoipBody;
    
    @RpcFieldTag(id = 2012)
    @NameAlias("call_voip_body")
    public MODEL_IM$CallVoipResponseBody callVoipBody;
    
    @RpcFieldTag(id = 2013)
    @NameAlias("update_voip_body")
    public MODEL_IM$UpdateVoipResponseBody updateVoipBody;
    
    @RpcFieldTag(id = 2014)
    @NameAlias("channel_heartbeat_body")
    public MODEL_IM$ChannelHeartBeatResponseBody channelHeartbeatBody;
    
    @RpcFieldTag(id = 2015)
    @NameAlias("profile_get_info")
    public MODEL_IM$ProfileGetInfoResponseBody profileGetInfo;
    
    @RpcFieldTag(id = 2016)
    @NameAlias("report_client_metrics_body")
    public MODEL_IM$ReportClientMetricsResponseBody reportClientMetricsBody;
    
    @RpcFieldTag(id = 2017)
    @NameAlias("get_configs_body")
    public MODEL_IM$GetConfigsResponseBody getConfigsBody;
    
    @RpcFieldTag(id = 2018)
    @NameAlias("unread_count_report_body")
    public MODEL_IM$UnReadCountReportResponseBody unreadCountReportBody;
    
    /**
     * Blocklist
     */
    @RpcFieldTag(id = 2019)
    @NameAlias("block_members_body")
    public MODEL_IM$BlockMembersResponseBody blockMembersBody;
    
    @RpcFieldTag(id = 2020)
    @NameAlias("block_conversation_body")
    public MODEL_IM$BlockConversationResponseBody blockConversationBody;
    
    @RpcFieldTag(id = 2021)
    @NameAlias("modify_message_ext_body")
    public MODEL_IM$ModifyMessageExtResponseBody modifyMessageExtBody;
    
    /**
     * Conversation Audit
     */
    @RpcFieldTag(id = 2022)
    @NameAlias("get_conversation_audit_switch_body")
    public MODEL_IM$GetConversationAuditSwitchResponseBody getConversationAuditSwitchBody;
    
    @RpcFieldTag(id = 2023)
    @NameAlias("update_conversation_audit_switch_body")
    public MODEL_IM$UpdateConversationAuditSwitchResponseBody updateConversationAuditSwitchBody;
    
    @RpcFieldTag(id = 2024)
    @NameAlias("send_conversation_apply_body")
    public MODEL_IM$SendConversationApplyResponseBody sendConversationApplyBody;
    
    @RpcFieldTag(id = 2025)
    @NameAlias("ack_conversation_apply_body")
    public MODEL_IM$AckConversationApplyResponseBody ackConversationApplyBody;
    
    @RpcFieldTag(id = 2026)
    @NameAlias("get_conversation_apply_body")
    public MODEL_IM$GetConversationApplyResponseBody getConversationApplyBody;
    
    @RpcFieldTag(id = 2027)
    @NameAlias("get_conversation_audit_list_body")
    public MODEL_IM$GetConversationAuditListResponseBody getConversationAuditListBody;
    
    @RpcFieldTag(id = 2028)
    @NameAlias("get_conversation_audit_unread_body")
    public MODEL_IM$GetConversationAuditUnreadResponseBody getConversationAuditUnreadBody;
    
    @RpcFieldTag(id = 2029)
    @NameAlias("clear_conversation_audit_unread_body")
    public MODEL_IM$ClearConversationAuditUnreadResponseBody clearConversationAuditUnreadBody;
    
    @RpcFieldTag(id = 2030)
    @NameAlias("get_unread_count_body")
    public MODEL_IM$GetUnreadCountResponseBody getUnreadCountBody;
    
    @RpcFieldTag(id = 2031)
    @NameAlias("send_message_p2p_body")
    public MODEL_IM$SendMessageP2PResponseBody sendMessageP2PBody;
    
    /**
     * blocklist
     */
    @RpcFieldTag(id = 2032)
    @NameAlias("get_blocklist_body")
    public MODEL_IM$GetBlockListResponseBody getBlocklistBody;
    
    @RpcFieldTag(id = 2033)
    @NameAlias("set_blocklist_body")
    public MODEL_IM$SetBlocklistResponseBody setBlocklistBody;
    
    @RpcFieldTag(id = 2034)
    @NameAlias("check_in_blocklist_body")
    public MODEL_IM$CheckInBlockListResponseBody checkInBlocklistBody;
    
    @RpcFieldTag(id = 2035)
    @NameAlias("get_message_info_by_index_v2_body")
    public MODEL_IM$GetMessageInfoByIndexV2ResponseBody getMessageInfoByIndexV2Body;
    
    @RpcFieldTag(id = 2036)
    @NameAlias("mark_message_body")
    public MODEL_IM$MarkMessageResponseBody markMessageBody;
    
    @RpcFieldTag(id = 2037)
    @NameAlias("pull_mark_message_body")
    public MODEL_IM$PullMarkMessageResponseBody pullMarkMessageBody;
    
    @RpcFieldTag(id = 2038)
    @NameAlias("batch_get_conversation_participants_readindex")
    public MODEL_IM$BatchGetConversationParticipantsReadIndexResponseBody batchGetConversationParticipantsReadindex;
    
    @RpcFieldTag(id = 2039)
    @NameAlias("get_recent_message_body")
    public MODEL_IM$GetRecentMessageRespBody getRecentMessageBody;
    
    @RpcFieldTag(id = 2040)
    @NameAlias("get_cmd_message_body")
    public MODEL_IM$GetCmdMessageRespBody getCmdMessageBody;
    
    @RpcFieldTag(id = 2041)
    @NameAlias("get_message_info_by_index_v2_range_body")
    public MODEL_IM$GetMessageInfoByIndexV2RangeResponseBody getMessageInfoByIndexV2RangeBody;
    
    @RpcFieldTag(id = 9999)
    @NameAlias("vcd_clean_body")
    public MODEL_IM$VcdCleanResponseBody vcdCleanBody;
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MODEL_IM$ResponseBody)) {
            return super.equals(o);
        }
        MODEL_IM$ResponseBody that = (MODEL_IM$ResponseBody) o;
        if (this.sendMessageBody != null
                ? !this.sendMessageBody.equals(that.sendMessageBody)
                : that.sendMessageBody != null) {
            return false;
        }
        if (this.messagesPerUserBody != null
                ? !this.messagesPerUserBody.equals(that.messagesPerUserBody)
                : that.messagesPerUserBody != null) {
            return false;
        }
        if (this.messagesPerUserInitBody != null
                ? !this.messagesPerUserInitBody.equals(that.messagesPerUserInitBody)
                : that.messagesPerUserInitBody != null) {
            return false;
        }
        if (this.messagesPerUserInitV2Body != null
                ? !this.messagesPerUserInitV2Body.equals(that.messagesPerUserInitV2Body)
                : that.messagesPerUserInitV2Body != null) {
            return false;
        }
        if (this.checkMessagesPerUserBody != null
                ? !this.checkMessagesPerUserBody.equals(that.checkMessagesPerUserBody)
                : that.checkMessagesPerUserBody != null) {
            return false;
        }
        if (this.conversationsListBody != null
                ? !this.conversationsListBody.equals(that.conversationsListBody)
                : that.conversationsListBody != null) {
            return false;
        }
        if (this.messagesInConversationBody != null
                ? !this.messagesInConversationBody.equals(that.messagesInConversationBody)
                : that.messagesInConversationBody != null) {
            return false;
        }
        if (this.getMessagesCheckinfoInConversationBody != null
                ? !this.getMessagesCheckinfoInConversationBody.equals(that.getMessagesCheckinfoInConversationBody)
                : that.getMessagesCheckinfoInConversationBody != null) {
            return false;
        }
        if (this.sendUserActionBody != null
                ? !this.sendUserActionBody.equals(that.sendUserActionBody)
                : that.sendUserActionBody != null) {
            return false;
        }
        if (this.hasNewMessageNotify != null
                ? !this.hasNewMessageNotify.equals(that.hasNewMessageNotify)
                : that.hasNewMessageNotify != null) {
            return false;
        }
        if (this.markConversationReadNotify != null
                ? !this.markConversationReadNotify.equals(that.markConversationReadNotify)
                : that.markConversationReadNotify != null) {
            return false;
        }
        if (this.conversationInfoUpdatedNotify != null
                ? !this.conversationInfoUpdatedNotify.equals(that.conversationInfoUpdatedNotify)
                : that.conversationInfoUpdatedNotify != null) {
            return false;
        }
        if (this.strangerHasNewMessageNotify != null
                ? !this.strangerHasNewMessageNotify.equals(that.strangerHasNewMessageNotify)
                : that.strangerHasNewMessageNotify != null) {
            return false;
        }
        if (this.hasNewP2PMessageNotify != null
                ? !this.hasNewP2PMessageNotify.equals(that.hasNewP2PMessageNotify)
                : that.hasNewP2PMessageNotify != null) {
            return false;
        }
        if (this.getConversationInfoBody != null
                ? !this.getConversationInfoBody.equals(that.getConversationInfoBody)
                : that.getConversationInfoBody != null) {
            return false;
        }
        if (this.setConversationInfoBody != null
                ? !this.setConversationInfoBody.equals(that.setConversationInfoBody)
                : that.setConversationInfoBody != null) {
            return false;
        }
        if (this.createConversationBody != null
                ? !this.createConversationBody.equals(that.createConversationBody)
                : that.createConversationBody != null) {
            return false;
        }
        if (this.getConversationsInfoListBody != null
                ? !this.getConversationsInfoListBody.equals(that.getConversationsInfoListBody)
                : that.getConversationsInfoListBody != null) {
            return false;
        }
        if (this.batchMarkReadBody != null
                ? !this.batchMarkReadBody.equals(that.batchMarkReadBody)
                : that.batchMarkReadBody != null) {
            return false;
        }
        if (this.getConversationsCheckinfoBody != null
                ? !this.getConversationsCheckinfoBody.equals(that.getConversationsCheckinfoBody)
                : that.getConversationsCheckinfoBody != null) {
            return false;
        }
        if (this.getConversationInfoV2Body != null
                ? !this.getConversationInfoV2Body.equals(that.getConversationInfoV2Body)
                : that.getConversationInfoV2Body != null) {
            return false;
        }
        if (this.createConversationV2Body != null
                ? !this.createConversationV2Body.equals(that.createConversationV2Body)
                : that.createConversationV2Body != null) {
            return false;
        }
        if (this.getConversationInfoListV2Body != null
                ? !this.getConversationInfoListV2Body.equals(that.getConversationInfoListV2Body)
                : that.getConversationInfoListV2Body != null) {
            return false;
        }
        if (this.getConversationInfoListByFavoriteV2Body != null
                ? !this.getConversationInfoListByFavoriteV2Body
                .equals(that.getConversationInfoListByFavoriteV2Body)
                : that.getConversationInfoListByFavoriteV2Body != null) {
            return false;
        }
        if (this.getConversationInfoListByTopV2Body != null
                ? !this.getConversationInfoListByTopV2Body
                .equals(that.getConversationInfoListByTopV2Body)
                : that.getConversationInfoListByTopV2Body != null) {
            return false;
        }
        if (this.conversationParticipantsBody != null
                ? !this.conversationParticipantsBody.equals(that.conversationParticipantsBody)
                : that.conversationParticipantsBody != null) {
            return false;
        }
        if (this.conversationAddParticipantsBody != null
                ? !this.conversationAddParticipantsBody.equals(that.conversationAddParticipantsBody)
                : that.conversationAddParticipantsBody != null) {
            return false;
        }
        if (this.conversationRemoveParticipantsBody != null
                ? !this.conversationRemoveParticipantsBody
                .equals(that.conversationRemoveParticipantsBody)
                : that.conversationRemoveParticipantsBody != null) {
            return false;
        }
        if (this.conversationSetRoleBody != null
                ? !this.conversationSetRoleBody.equals(that.conversationSetRoleBody)
                : that.conversationSetRoleBody != null) {
            return false;
        }
        if (this.mgetConversationParticipantsBody != null
                ? !this.mgetConversationParticipantsBody.equals(that.mgetConversationParticipantsBody)
                : that.mgetConversationParticipantsBody != null) {
            return false;
        }
        if (this.updateConversationParticipantBody != null
                ? !this.updateConversationParticipantBody
                .equals(that.updateConversationParticipantBody)
                : that.updateConversationParticipantBody != null) {
            return false;
        }
        if (this.batchUpdateConversationParticipantBody != null
                ? !this.batchUpdateConversationParticipantBody
                .equals(that.batchUpdateConversationParticipantBody)
                : that.batchUpdateConversationParticipantBody != null) {
            return false;
        }
        if (this.reactionMessageBody != null
                ? !this.reactionMessageBody.equals(that.reactionMessageBody)
                : that.reactionMessageBody != null) {
            return false;
        }
        if (this.syncMessageBody != null
                ? !this.syncMessageBody.equals(that.syncMessageBody)
                : that.syncMessageBody != null) {
            return false;
        }
        if (this.modifyMessagePropertyBody != null
                ? !this.modifyMessagePropertyBody.equals(that.modifyMessagePropertyBody)
                : that.modifyMessagePropertyBody != null) {
            return false;
        }
        if (this.getGroupInfoBody != null
                ? !this.getGroupInfoBody.equals(that.getGroupInfoBody)
                : that.getGroupInfoBody != null) {
            return false;
        }
        if (this.setGroupInfoBody != null
                ? !this.setGroupInfoBody.equals(that.setGroupInfoBody)
                : that.setGroupInfoBody != null) {
            return false;
        }
        if (this.getGroupsInfoBody != null
                ? !this.getGroupsInfoBody.equals(that.getGroupsInfoBody)
                : that.getGroupsInfoBody != null) {
            return false;
        }
        if (this.getConversationCoreInfoBody != null
                ? !this.getConversationCoreInfoBody.equals(that.getConversationCoreInfoBody)
                : that.getConversationCoreInfoBody != null) {
            return false;
        }
        if (this.setConversationCoreInfoBody != null
                ? !this.setConversationCoreInfoBody.equals(that.setConversationCoreInfoBody)
                : that.setConversationCoreInfoBody != null) {
            return false;
        }
        if (this.getConversationCoreInfoListBody != null
                ? !this.getConversationCoreInfoListBody
                .equals(that.getConversationCoreInfoListBody)
                : that.getConversationCoreInfoListBody != null) {
            return false;
        }
        if (this.upsertConversationCoreExtInfoBody != null
                ? !this.upsertConversationCoreExtInfoBody
                .equals(that.upsertConversationCoreExtInfoBody)
                : that.upsertConversationCoreExtInfoBody != null) {
            return false;
        }
        if (this.deleteConversationCoreExtInfoBody != null
                ? !this.deleteConversationCoreExtInfoBody
                .equals(that.deleteConversationCoreExtInfoBody)
                : that.deleteConversationCoreExtInfoBody != null) {
            return false;
        }
        if (this.getConversationSettingInfoBody != null
                ? !this.getConversationSettingInfoBody
                .equals(that.getConversationSettingInfoBody)
                : that.getConversationSettingInfoBody != null) {
            return false;
        }
        if (this.setConversationSettingInfoBody != null
                ? !this.setConversationSettingInfoBody
                .equals(that.setConversationSettingInfoBody)
                : that.setConversationSettingInfoBody != null) {
            return false;
        }
        if (this.upsertConversationSettingExtInfoBody != null
                ? !this.upsertConversationSettingExtInfoBody
                .equals(that.upsertConversationSettingExtInfoBody)
                : that.upsertConversationSettingExtInfoBody != null) {
            return false;
        }
        if (this.deleteConversationSettingExtInfoBody != null
                ? !this.deleteConversationSettingExtInfoBody
                .equals(that.deleteConversationSettingExtInfoBody)
                : that.deleteConversationSettingExtInfoBody != null) {
            return false;
        }
        if (this.getStrangerConversationBody != null
                ? !this.getStrangerConversationBody.equals(that.getStrangerConversationBody)
                : that.getStrangerConversationBody != null) {
            return false;
        }
        if (this.getStrangerMessagesBody != null
                ? !this.getStrangerMessagesBody.equals(that.getStrangerMessagesBody)
                : that.getStrangerMessagesBody != null) {
            return false;
        }
        if (this.deleteStrangerMessageBody != null
                ? !this.deleteStrangerMessageBody.equals(that.deleteStrangerMessageBody)
                : that.deleteStrangerMessageBody != null) {
            return false;
        }
        if (this.deleteStrangerConversationBody != null
                ? !this.deleteStrangerConversationBody
                .equals(that.deleteStrangerConversationBody)
                : that.deleteStrangerConversationBody != null) {
            return false;
        }
        if (this.deleteStrangerAllConversationBody != null
                ? !this.deleteStrangerAllConversationBody
                .equals(that.deleteStrangerAllConversationBody)
                : that.deleteStrangerAllConversationBody != null) {
            return false;
        }
        if (this.markStrangerConversationReadBody != null
                ? !this.markStrangerConversationReadBody
                .equals(that.markStrangerConversationReadBody)
                : that.markStrangerConversationReadBody != null) {
            return false;
        }
        if (this.markStrangerAllConversationReadBody != null
                ? !this.markStrangerAllConversationReadBody
                .equals(that.markStrangerAllConversationReadBody)
                : that.markStrangerAllConversationReadBody != null) {
            return false;
        }
        if (this.getStrangerUnreadCountBody != null
                ? !this.getStrangerUnreadCountBody.equals(that.getStrangerUnreadCountBody)
                : that.getStrangerUnreadCountBody != null) {
            return false;
        }
        if (this.participantsReadIndexBody != null
                ? !this.participantsReadIndexBody.equals(that.participantsReadIndexBody)
                : that.participantsReadIndexBody != null) {
            return false;
        }
        if (this.participantsMinIndexBody != null
                ? !this.participantsMinIndexBody.equals(that.participantsMinIndexBody)
                : that.participantsMinIndexBody != null) {
            return false;
        }
        if (this.getUploadTokenBody != null
                ? !this.getUploadTokenBody.equals(that.getUploadTokenBody)
                : that.getUploadTokenBody != null) {
            return false;
        }
        if (this.getMediaUrlsBody != null
                ? !this.getMediaUrlsBody.equals(that.getMediaUrlsBody)
                : that.getMediaUrlsBody != null) {
            return false;
        }
        if (this.getTicketBody != null
                ? !this.getTicketBody.equals(that.getTicketBody)
                : that.getTicketBody != null) {
            return false;
        }
        if (this.vcdCleanBody != null
                ? !this.vcdCleanBody.equals(that.vcdCleanBody)
                : that.vcdCleanBody != null) {
            return false;
        }
        if (this.getConversationListBody != null
                ? !this.getConversationListBody.equals(that.getConversationListBody)
                : that.getConversationListBody != null) {
            return false;
        }
        if (this.broadcastSendMessageBody != null
                ? !this.broadcastSendMessageBody.equals(that.broadcastSendMessageBody)
                : that.broadcastSendMessageBody != null) {
            return false;
        }
        if (this.broadcastRecvMessageBody != null
                ? !this.broadcastRecvMessageBody.equals(that.broadcastRecvMessageBody)
                : that.broadcastRecvMessageBody != null) {
            return false;
        }
        if (this.broadcastUserCounterBody != null
                ? !this.broadcastUserCounterBody.equals(that.broadcastUserCounterBody)
                : that.broadcastUserCounterBody != null) {
            return false;
        }
        if (this.clientAckBody != null
                ? !this.clientAckBody.equals(that.clientAckBody)
                : that.clientAckBody != null) {
            return false;
        }
        if (this.createVoipBody != null
                ? !this.createVoipBody.equals(that.createVoipBody)
                : that.createVoipBody != null) {
            return false;
        }
        if (this.callVoipBody != null
                ? !this.callVoipBody.equals(that.callVoipBody)
                : that.callVoipBody != null) {
            return false;
        }
        if (this.updateVoipBody != null
                ? !this.updateVoipBody.equals(that.updateVoipBody)
                : that.updateVoipBody != null) {
            return false;
        }
        if (this.channelHeartbeatBody != null
                ? !this.channelHeartbeatBody.equals(that.channelHeartbeatBody)
                : that.channelHeartbeatBody != null) {
            return false;
        }
        if (this.profileGetInfo != null
                ? !this.profileGetInfo.equals(that.profileGetInfo)
                : that.profileGetInfo != null) {
            return false;
        }
        if (this.reportClientMetricsBody != null
                ? !this.reportClientMetricsBody.equals(that.reportClientMetricsBody)
                : that.reportClientMetricsBody != null) {
            return false;
        }
        if (this.getConfigsBody != null
                ? !this.getConfigsBody.equals(that.getConfigsBody)
                : that.getConfigsBody != null) {
            return false;
        }
        if (this.unreadCountReportBody != null
                ? !this.unreadCountReportBody.equals(that.unreadCountReportBody)
                : that.unreadCountReportBody != null) {
            return false;
        }
        if (this.blockMembersBody != null
                ? !this.blockMembersBody.equals(that.blockMembersBody)
                : that.blockMembersBody != null) {
            return false;
        }
        if (this.blockConversationBody != null
                ? !this.blockConversationBody.equals(that.blockConversationBody)
                : that.blockConversationBody != null) {
            return false;
        }
        if (this.modifyMessageExtBody != null
                ? !this.modifyMessageExtBody.equals(that.modifyMessageExtBody)
                : that.modifyMessageExtBody != null) {
            return false;
        }
        if (this.getConversationAuditSwitchBody != null
                ? !this.getConversationAuditSwitchBody.equals(that.getConversationAuditSwitchBody)
                : that.getConversationAuditSwitchBody != null) {
            return false;
        }
        if (this.updateConversationAuditSwitchBody != null
                ? !this.updateConversationAuditSwitchBody
                .equals(that.updateConversationAuditSwitchBody)
                : that.updateConversationAuditSwitchBody != null) {
            return false;
        }
        if (this.sendConversationApplyBody != null
                ? !this.sendConversationApplyBody.equals(that.sendConversationApplyBody)
                : that.sendConversationApplyBody != null) {
            return false;
        }
        if (this.ackConversationApplyBody != null
                ? !this.ackConversationApplyBody.equals(that.ackConversationApplyBody)
                : that.ackConversationApplyBody != null) {
            return false;
        }
        if (this.getConversationApplyBody != null
                ? !this.getConversationApplyBody.equals(that.getConversationApplyBody)
                : that.getConversationApplyBody != null) {
            return false;
        }
        if (this.getConversationAuditListBody != null
                ? !this.getConversationAuditListBody.equals(that.getConversationAuditListBody)
                : that.getConversationAuditListBody != null) {
            return false;
        }
        if (this.getConversationAuditUnreadBody != null
                ? !this.getConversationAuditUnreadBody.equals(that.getConversationAuditUnreadBody)
                : that.getConversationAuditUnreadBody != null) {
            return false;
        }
        if (this.clearConversationAuditUnreadBody != null
                ? !this.clearConversationAuditUnreadBody
                .equals(that.clearConversationAuditUnreadBody)
                : that.clearConversationAuditUnreadBody != null) {
            return false;
        }
        if (this.getUnreadCountBody != null
                ? !this.getUnreadCountBody.equals(that.getUnreadCountBody)
                : that.getUnreadCountBody != null) {
            return false;
        }
        if (this.sendMessageP2PBody != null
                ? !this.sendMessageP2PBody.equals(that.sendMessageP2PBody)
                : that.sendMessageP2PBody != null) {
            return false;
        }
        if (this.getBlocklistBody != null
                ? !this.getBlocklistBody.equals(that.getBlocklistBody)
                : that.getBlocklistBody != null) {
            return false;
        }
        if (this.setBlocklistBody != null
                ? !this.setBlocklistBody.equals(that.setBlocklistBody)
                : that.setBlocklistBody != null) {
            return false;
        }
        if (this.checkInBlocklistBody != null
                ? !this.checkInBlocklistBody.equals(that.checkInBlocklistBody)
                : that.checkInBlocklistBody != null) {
            return false;
        }
        if (this.getMessageInfoByIndexV2Body != null
                ? !this.getMessageInfoByIndexV2Body.equals(that.getMessageInfoByIndexV2Body)
                : that.getMessageInfoByIndexV2Body != null) {
            return false;
        }
        if (this.markMessageBody != null
                ? !this.markMessageBody.equals(that.markMessageBody)
                : that.markMessageBody != null) {
            return false;
        }
        if (this.pullMarkMessageBody != null
                ? !this.pullMarkMessageBody.equals(that.pullMarkMessageBody)
                : that.pullMarkMessageBody != null) {
            return false;
        }
        if (this.batchGetConversationParticipantsReadindex != null
                ? !this.batchGetConversationParticipantsReadindex
                .equals(that.batchGetConversationParticipantsReadindex)
                : that.batchGetConversationParticipantsReadindex != null) {
            return false;
        }
        if (this.getRecentMessageBody != null
                ? !this.getRecentMessageBody.equals(that.getRecentMessageBody)
                : that.getRecentMessageBody != null) {
            return false;
        }
        if (this.getCmdMessageBody != null
                ? !this.getCmdMessageBody.equals(that.getCmdMessageBody)
                : that.getCmdMessageBody != null) {
            return false;
        }
        if (this.getMessageInfoByIndexV2RangeBody != null
                ? !this.getMessageInfoByIndexV2RangeBody
                .equals(that.getMessageInfoByIndexV2RangeBody)
                : that.getMessageInfoByIndexV2RangeBody != null) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result
                + (sendMessageBody != null ? sendMessageBody.hashCode() : 0);
        result = 31 * result
                + (messagesPerUserBody != null ? messagesPerUserBody.hashCode() : 0);
        result = 31 * result
                + (messagesPerUserInitBody != null ? messagesPerUserInitBody.hashCode() : 0);
        result = 31 * result
                + (messagesPerUserInitV2Body != null ? messagesPerUserInitV2Body.hashCode() : 0);
        result = 31 * result
                + (checkMessagesPerUserBody != null ? checkMessagesPerUserBody.hashCode() : 0);
        result = 31 * result
                + (conversationsListBody != null ? conversationsListBody.hashCode() : 0);
        result = 31 * result
                + (messagesInConversationBody != null ? messagesInConversationBody.hashCode() : 0);
        result = 31 * result + (
                getMessagesCheckinfoInConversationBody != null
                        ? getMessagesCheckinfoInConversationBody.hashCode()
                        : 0);
        result = 31 * result
                + (sendUserActionBody != null ? sendUserActionBody.hashCode() : 0);
        result = 31 * result
                + (hasNewMessageNotify != null ? hasNewMessageNotify.hashCode() : 0);
        result = 31 * result
                + (markConversationReadNotify != null ? markConversationReadNotify.hashCode() : 0);
        result = 31 * result + (
                conversationInfoUpdatedNotify != null
                        ? conversationInfoUpdatedNotify.hashCode()
                        : 0);
        result = 31 * result + (
                strangerHasNewMessageNotify != null ? strangerHasNewMessageNotify.hashCode() : 0);
        result = 31 * result
                + (hasNewP2PMessageNotify != null ? hasNewP2PMessageNotify.hashCode() : 0);
        result = 31 * result
                + (getConversationInfoBody != null ? getConversationInfoBody.hashCode() : 0);
        result = 31 * result
                + (setConversationInfoBody != null ? setConversationInfoBody.hashCode() : 0);
        result = 31 * result
                + (createConversationBody != null ? createConversationBody.hashCode() : 0);
        result = 31 * result + (getConversationsInfoListBody != null
                ? getConversationsInfoListBody.hashCode()
                : 0);
        result = 31 * result + (batchMarkReadBody != null ? batchMarkReadBody.hashCode() : 0);
        result = 31 * result + (getConversationsCheckinfoBody != null
                ? getConversationsCheckinfoBody.hashCode()
                : 0);
        result = 31 * result + (getConversationInfoV2Body != null
                ? getConversationInfoV2Body.hashCode()
                : 0);
        result = 31 * result
                + (createConversationV2Body != null ? createConversationV2Body.hashCode() : 0);
        result = 31 * result + (getConversationInfoListV2Body != null
                ? getConversationInfoListV2Body.hashCode()
                : 0);
        result = 31 * result + (
                getConversationInfoListByFavoriteV2Body != null
                        ? getConversationInfoListByFavoriteV2Body.hashCode()
                        : 0);
        result = 31 * result + (
                getConversationInfoListByTopV2Body != null
                        ? getConversationInfoListByTopV2Body.hashCode()
                        : 0);
        result = 31 * result + (conversationParticipantsBody != null
                ? conversationParticipantsBody.hashCode()
                : 0);
        result = 31 * result + (conversationAddParticipantsBody != null
                ? conversationAddParticipantsBody.hashCode()
                : 0);
        result = 31 * result + (conversationRemoveParticipantsBody != null
                ? conversationRemoveParticipantsBody.hashCode()
                : 0);
        result = 31 * result + (
                conversationSetRoleBody != null ? conversationSetRoleBody.hashCode() : 0);
        result = 31 * result + (mgetConversationParticipantsBody != null
                ? mgetConversationParticipantsBody.hashCode()
                : 0);
        result = 31 * result + (updateConversationParticipantBody != null
                ? updateConversationParticipantBody.hashCode()
                : 0);
        result = 31 * result + (batchUpdateConversationParticipantBody != null
                ? batchUpdateConversationParticipantBody.hashCode()
                : 0);
        result = 31 * result
                + (reactionMessageBody != null ? reactionMessageBody.hashCode() : 0);
        result = 31 * result
                + (syncMessageBody != null ? syncMessageBody.hashCode() : 0);
        result = 31 * result + (
                modifyMessagePropertyBody != null ? modifyMessagePropertyBody.hashCode() : 0);
        result = 31 * result
                + (getGroupInfoBody != null ? getGroupInfoBody.hashCode() : 0);
        result = 31 * result
                + (setGroupInfoBody != null ? setGroupInfoBody.hashCode() : 0);
        result = 31 * result
                + (getGroupsInfoBody != null ? getGroupsInfoBody.hashCode() : 0);
        result = 31 * result + (getConversationCoreInfoBody != null
                ? getConversationCoreInfoBody.hashCode()
                : 0);
        result = 31 * result + (setConversationCoreInfoBody != null
                ? setConversationCoreInfoBody.hashCode()
                : 0);
        result = 31 * result + (getConversationCoreInfoListBody != null
                ? getConversationCoreInfoListBody.hashCode()
                : 0);
        result = 31 * result + (upsertConversationCoreExtInfoBody != null
                ? upsertConversationCoreExtInfoBody.hashCode()
                : 0);
        result = 31 * result + (deleteConversationCoreExtInfoBody != null
                ? deleteConversationCoreExtInfoBody.hashCode()
                : 0);
        result = 31 * result + (getConversationSettingInfoBody != null
                ? getConversationSettingInfoBody.hashCode()
                : 0);
        result = 31 * result + (setConversationSettingInfoBody != null
                ? setConversationSettingInfoBody.hashCode()
                : 0);
        result = 31 * result + (upsertConversationSettingExtInfoBody != null
                ? upsertConversationSettingExtInfoBody.hashCode()
                : 0);
        result = 31 * result + (deleteConversationSettingExtInfoBody != null
                ? deleteConversationSettingExtInfoBody.hashCode()
                : 0);
        result = 31 * result + (getStrangerConversationBody != null
                ? getStrangerConversationBody.hashCode()
                : 0);
        result = 31 * result + (getStrangerMessagesBody != null
                ? getStrangerMessagesBody.hashCode()
                : 0);
        result = 31 * result + (deleteStrangerMessageBody != null
                ? deleteStrangerMessageBody.hashCode()
                : 0);
        result = 31 * result + (deleteStrangerConversationBody != null
                ? deleteStrangerConversationBody.hashCode()
                : 0);
        result = 31 * result + (deleteStrangerAllConversationBody != null
                ? deleteStrangerAllConversationBody.hashCode()
                : 0);
        result = 31 * result + (markStrangerConversationReadBody != null
                ? markStrangerConversationReadBody.hashCode()
                : 0);
        result = 31 * result + (markStrangerAllConversationReadBody != null
                ? markStrangerAllConversationReadBody.hashCode()
                : 0);
        result = 31 * result + (getStrangerUnreadCountBody != null
                ? getStrangerUnreadCountBody.hashCode()
                : 0);
        result = 31 * result + (participantsReadIndexBody != null
                ? participantsReadIndexBody.hashCode()
                : 0);
        result = 31 * result
                + (participantsMinIndexBody != null ? participantsMinIndexBody.hashCode() : 0);
        result = 31 * result
                + (getUploadTokenBody != null ? getUploadTokenBody.hashCode() : 0);
        result = 31 * result
                + (getMediaUrlsBody != null ? getMediaUrlsBody.hashCode() : 0);
        result = 31 * result
                + (getTicketBody != null ? getTicketBody.hashCode() : 0);
        result = 31 * result + (vcdCleanBody != null ? vcdCleanBody.hashCode() : 0);
        result = 31 * result
                + (getConversationListBody != null ? getConversationListBody.hashCode() : 0);
        result = 31 * result + (broadcastSendMessageBody != null
                ? broadcastSendMessageBody.hashCode()
                : 0);
        result = 31 * result + (broadcastRecvMessageBody != null
                ? broadcastRecvMessageBody.hashCode()
                : 0);
        result = 31 * result + (broadcastUserCounterBody != null
                ? broadcastUserCounterBody.hashCode()
                : 0);
        result = 31 * result + (clientAckBody != null ? clientAckBody.hashCode() : 0);
        result = 31 * result + (createVoipBody != null ? createVoipBody.hashCode() : 0);
        result = 31 * result + (callVoipBody != null ? callVoipBody.hashCode() : 0);
        result = 31 * result + (updateVoipBody != null ? updateVoipBody.hashCode() : 0);
        result = 31 * result + (channelHeartbeatBody != null ? channelHeartbeatBody.hashCode() : 0);
        result = 31 * result + (profileGetInfo != null ? profileGetInfo.hashCode() : 0);
        result = 31 * result
                + (reportClientMetricsBody != null ? reportClientMetricsBody.hashCode() : 0);
        result = 31 * result + (getConfigsBody != null ? getConfigsBody.hashCode() : 0);
        result = 31 * result
                + (unreadCountReportBody != null ? unreadCountReportBody.hashCode() : 0);
        result = 31 * result + (blockMembersBody != null ? blockMembersBody.hashCode() : 0);
        result = 31 * result + (blockConversationBody != null ? blockConversationBody.hashCode() : 0);
        result = 31 * result + (modifyMessageExtBody != null ? modifyMessageExtBody.hashCode() : 0);
        result = 31 * result + (getConversationAuditSwitchBody != null
                ? getConversationAuditSwitchBody.hashCode()
                : 0);
        result = 31 * result + (updateConversationAuditSwitchBody != null
                ? updateConversationAuditSwitchBody.hashCode()
                : 0);
        result = 31 * result + (sendConversationApplyBody != null
                ? sendConversationApplyBody.hashCode()
                : 0);
        result = 31 * result + (
                ackConversationApplyBody != null ? ackConversationApplyBody.hashCode() : 0);
        result = 31 * result
                + (getConversationApplyBody != null ? getConversationApplyBody.hashCode() : 0);
        result = 31 * result + (getConversationAuditListBody != null
                ? getConversationAuditListBody.hashCode()
                : 0);
        result = 31 * result + (getConversationAuditUnreadBody != null
                ? getConversationAuditUnreadBody.hashCode()
                : 0);
        result = 31 * result + (clearConversationAuditUnreadBody != null
                ? clearConversationAuditUnreadBody.hashCode()
                : 0);
        result = 31 * result + (getUnreadCountBody != null ? getUnreadCountBody.hashCode() : 0);
        result = 31 * result + (sendMessageP2PBody != null ? sendMessageP2PBody.hashCode() : 0);
        result = 31 * result + (getBlocklistBody != null ? getBlocklistBody.hashCode() : 0);
        result = 31 * result + (setBlocklistBody != null ? setBlocklistBody.hashCode() : 0);
        result = 31 * result + (checkInBlocklistBody != null ? checkInBlocklistBody.hashCode() : 0);
        result = 31 * result + (getMessageInfoByIndexV2Body != null
                ? getMessageInfoByIndexV2Body.hashCode()
                : 0);
        result = 31 * result + (markMessageBody != null ? markMessageBody.hashCode() : 0);
        result = 31 * result + (pullMarkMessageBody != null ? pullMarkMessageBody.hashCode() : 0);
        result = 31 * result + (batchGetConversationParticipantsReadindex != null
                ? batchGetConversationParticipantsReadindex.hashCode()
                : 0);
        result = 31 * result + (getRecentMessageBody != null ? getRecentMessageBody.hashCode() : 0);
        result = 31 * result + (getCmdMessageBody != null ? getCmdMessageBody.hashCode() : 0);
        result = 31 * result + (getMessageInfoByIndexV2RangeBody != null
                ? getMessageInfoByIndexV2RangeBody.hashCode()
                : 0);
        return result;
    }
}
