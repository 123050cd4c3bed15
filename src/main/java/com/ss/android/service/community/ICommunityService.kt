/*
 * Community feature contract: setup through init, on and off switches, post list tabs as protobuf
 * messages, and opening a user's badge page.
 */
package com.ss.android.service.community

import android.content.Context

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY

interface ICommunityService {
    fun init()

    fun enable(): Boolean

    fun enableRecommendTab(): Boolean

    fun postListTabs(): List<PB_H_EI_COMMUNITY.PostListTab>

    fun jumpBadgePage(context: Context , userId:Long)

    fun testJoinGroup(number: Int)
}
