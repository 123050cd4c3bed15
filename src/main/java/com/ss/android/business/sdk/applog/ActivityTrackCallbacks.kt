/*
 * Lifecycle callbacks that, on create, pause and resume, report the state with a label made of the
 * page name plus the activity's toString, then forward the event to TeaAgent.
 */
package com.ss.android.business.sdk.applog

import android.app.Activity
import android.os.Bundle
import pageinfo.ActivityIPageInfo.getIPageInfo
import com.ss.android.common.applog.TeaAgent
import app.lifecycle3.AppForegroundTracker

class ActivityTrackCallbacks:AppForegroundTracker(){
    override fun onActivityCreated(activity:Activity,savedInstanceState:Bundle?){
        // Without page info the label starts with the text null, e.g. "null+MainActivity@1a2b".
        val name = "${getIPageInfo(activity)?.currentPageInfo?.pageName}"+"+${activity}"
        AppLogTracker.reportActivityState("onActivityCreated",name)
        TeaAgent.onActivityCreate(activity)

    }

    override fun onActivityPaused(activity:Activity){
        val name = "${getIPageInfo(activity)?.currentPageInfo?.pageName}"+"+${activity}"
        AppLogTracker.reportActivityState("onActivityPaused", name);
        TeaAgent.onPause(activity)
    }

    override fun onActivityResumed(activity:Activity){
        val name = "${getIPageInfo(activity)?.currentPageInfo?.pageName}"+"+${activity}"
        AppLogTracker.reportActivityState("onActivityResumed",name)
        TeaAgent.onResume(activity)
    }
}
