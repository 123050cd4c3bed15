/*
 * Asks the service for the music list; on a successful base response it sets g_2.b, passes the
 * response to g_2.d and saves it as JSON, otherwise it only logs the failure.
 */
package com.pribelor.business.music

import com.welsato.h.ei_music.proto.PB_EI_MUSIC
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import j90.b_2

internal suspend fun refreshMusicList() {
    b_2.b.d("MusicConfigManager", "refresh list interval")
    val rsp = Pb_I_Service.getMusicListSync(PB_EI_MUSIC.GetMusicListReq())
    val baseResp = rsp.baseResp
    // A null base response counts as failure without being checked.
    if (baseResp != null && y90.a_2.a(baseResp)) {
        g_2.b = true
        b_2.b.d("MusicConfigManager", "refresh list success")
        g_2.d.i(rsp)
        // Persist the latest list as JSON
        xv.a_2.d.musicListJson = GsonUtils.d(rsp)
    } else {
        b_2.b.d("MusicConfigManager", "refresh list fail")
    }
}
