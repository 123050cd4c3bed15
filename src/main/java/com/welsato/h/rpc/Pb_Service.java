package com.welsato.h.rpc;

import com.welsato.h.invitation.proto.PB_Invitation;
import com.welsato.h.service.proto.Pb_I_Service;
import com.welsato.h.share.proto.PB_Share;

// Blocking service object that callers reach through getInstance(); each call hands on to the
// synchronous form of the same endpoint in Pb_I_Service.
public final class Pb_Service {
    private static final Pb_Service INSTANCE = new Pb_Service();

    private Pb_Service() {}

    public static Pb_Service getInstance() {
        return INSTANCE;
    }

    public PB_Invitation.GetInviteCycleSummaryResp getInviteCycleSummary(PB_Invitation.GetInviteCycleSummaryReq req) {
        return Pb_I_Service.getInviteCycleSummarySync(req);
    }

    // POST /ehi/share/link: the share link endpoint that takes a ShareCommReq.
    public PB_Share.ShareCommResp shareComm(PB_Share.ShareCommReq req) {
        return Pb_I_Service.createShareLinkSync(req);
    }
}
