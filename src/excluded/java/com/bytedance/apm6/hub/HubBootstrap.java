/*
 * Bootstraps the hub. It stores the params provider in AppState, resolves the Application from the
 * provider's context and stamps the start and init times. It logs the process name in debug
 * builds. Finally it installs the LogDelegate and puts a ready TimeSync instance into
 * ServiceLocator under ForegroundTracker.
 */
package com.bytedance.apm6.hub;

import android.app.Application;
import android.content.Context;

import app.apm.CommonParamsProvider;
import env.AppEnvironment;
import factory.ServiceLocator;
import logimpl.LogDelegate;
import logging.Logger;
import net.NetApi;
import state.AppState;
import sync.TimeSync;
import foreground.ForegroundTracker;

/**
 * 核心类：Hub初始化入口
 */
public final class HubBootstrap {

    public static volatile boolean initialized;

    public static void init(CommonParamsProvider hub) {
        AppState.hubContext = hub;

        Context ctx = hub.context;
        // With a null context, AppEnvironment.application keeps whatever value it had before.
        if (ctx != null) {
            //获取【应用对象】
            Application app = ctx instanceof Application ? (Application) ctx : (Application) ctx.getApplicationContext();
            //设置应用对象
            AppEnvironment.application = app;
        }
        //记录启动时间和初始化时间
        AppState.startTime = System.currentTimeMillis();
        // Each timestamp comes from its own clock read, so initTime equals startTime or is a few
        // milliseconds later.
        AppState.initTime = System.currentTimeMillis();

        if (AppEnvironment.isDebug()) {
            Logger.info("APM-Hub", "APM init start in process " + NetApi.getProcessName());
        }

        Logger.delegate = new LogDelegate();
        TimeSync timeSync = new TimeSync();
        // Stored straight into the services map, whereas ServiceRegistrar registers a
        // TimeSyncFactory under the same ForegroundTracker key.
        ServiceLocator.services.put(ForegroundTracker.class, timeSync);
    }
}
