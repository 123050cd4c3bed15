/*
 * Runs one-time startup of the player stack. init fills static slots in AppExecutors,
 * PlayerRegistry, PreloadConfigHolder, PlayerConfig, BelnoTiaConfigHolder and
 * PlayerSettingService, using the given config or defaults. It then passes the config to the
 * engine manager and the strategy center, starts the message dispatcher thread, and submits
 * ZalraVoBackgroundInit to the shared executor. The initialized flag means only the first init
 * call does this work. getConfig returns the config from init, or the injected IZalraVoConfig
 * before init runs.
 */
package com.ss.android.ugc.aweme.zalravo.impl;

import android.app.Application;

import com.ss.android.common.utility.context.BaseApplication;
import com.ss.android.ugc.aweme.player.sdk.v3.PlayerMsgDispatcher;
import com.ss.android.ugc.aweme.zalravo.IZalraVoConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadManager;
import com.ss.android.ugc.aweme.video.preload.PreloadConfigHolder;
import com.ss.android.ugc.aweme.video.preload.PreloadManagerHolder;
import com.ss.android.ugc.playerkit.exp.PlayerSettingService;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;
import com.ss.android.ugc.playerkit.radar.SimRadar;
import com.ss.android.ugc.playerkit.radar.analyzer.RadarActivityLifecycleCallbacks;
import com.ss.common.ehivideo.ZalraVoConfigForEhi;

import java.util.concurrent.atomic.AtomicBoolean;

import configwrap.InjectedPreloadConfig;
import configwrap.InjectedSimPlayerConfig;

import app.player.defaults.NoOpEvent;
import app.player.defaults.NoOpLogger;
import app.player.defaults.NoOpMonitor;

import environment.AppExecutors;

import app.player.config.PlayerGlobalConfigImpl;

import playerconfig.PlayerConfig;

import playerimpl.DefaultPlayerConfig;
import playerimpl.PlayerFactoryImpl;

import app.player.stub.PreloadTaskManager;

import reflection.InstanceCache;

import registry.PlayerRegistry;

import simcore.IMediaBox;
import simcore.MediaBoxConfigAdapter;
import simcore.MediaBoxStateHolder;
import simcore.PlayerEngineManager;

import app.zalravo.ZalraVoBackgroundInit;

import belnotia.DefaultBelnoTiaConfig;
import belnotia.BelnoTiaConfigHolder;

import strategy.StrategyCenter;

public class MediaBox implements IMediaBox {

  /**
   * Flipped by the first init. getAndSet makes the check and the set one atomic step, so two
   * concurrent callers cannot both run the setup.
   */
  public final AtomicBoolean initialized = new AtomicBoolean(false);
  public final MediaBoxStateHolder stateHolder = new MediaBoxStateHolder();
  public IZalraVoConfig zalraVoConfig;

  @Override
  public final void init(BaseApplication initialApplication, ZalraVoConfigForEhi config) {
    if (initialized.getAndSet(true)) {
      return;
    }
    final var application = (Application) initialApplication.getApplicationContext();
    // Skipped when AppExecutors.application was already set, so the radar lifecycle callbacks are
    // not registered a second time.
    if (AppExecutors.application == null) {
      AppExecutors.application = application;
      application.registerActivityLifecycleCallbacks(new RadarActivityLifecycleCallbacks());
    }
    zalraVoConfig = config;
    AppExecutors.appConfig = config.getAppConfig();
    AppExecutors.monitor = new NoOpMonitor();
    AppExecutors.event = new NoOpEvent();
    AppExecutors.logger = new NoOpLogger();
    AppExecutors.configProvider = new MediaBoxConfigAdapter(config);
    final var playerRegistry = PlayerRegistry.Holder.INSTANCE;
    playerRegistry.factory = new PlayerFactoryImpl();
    // Applies the same wrapping as SimPlayerConfigInjectWrapper, but starts from the default
    // player config.
    playerRegistry.playerConfig = new InjectedSimPlayerConfig(new DefaultPlayerConfig());
    // The preload config gets the same two layers as in SimPreloadConfigInjectWrapper: the
    // injected wrapper inside a PreloadTaskManager.
    final var preloadConfig = new InjectedPreloadConfig(config.getPlayerConfig());
    PreloadConfigHolder.config = new PreloadTaskManager(preloadConfig);
    PlayerConfig.instance.globalConfig = new PlayerGlobalConfigImpl();
    BelnoTiaConfigHolder.config = new DefaultBelnoTiaConfig();
    // The engine manager and the strategy center, which is looked up by class name, receive the
    // same config object.
    PlayerEngineManager.get().setConfig(config);
    ((StrategyCenter) InstanceCache.getInstance("com.ss.android.ugc.aweme.ttkvideoplayer.StrategyCenterService")).setConfig(config);
    final var settingService = new PlayerSettingService();
    config.getAppConfig().getPlayerSettings();
    PlayerSettingService.instance = settingService;
    PlayerSettingService.isFallback = false;
    // The preload manager is published while holding the holder's lock.
    synchronized (PreloadManagerHolder.lock) {
      PreloadManagerHolder.manager = IVideoPreloadManager.get();
    }
    // Creates the dispatcher's background message thread; later calls return at once.
    PlayerMsgDispatcher.INS.init();

    AppExecutors.executor.submit(new ZalraVoBackgroundInit(this));

    // Traced once the synchronous steps are done; ZalraVoBackgroundInit may still be running.
    SimRadar.traceGroup("ZalraVoInit").trace("ZalraVoInitFinished");
  }

  @Override
  public final MediaBoxStateHolder getStateHolder() {
    return stateHolder;
  }

  @Override
  public final IZalraVoConfig getConfig() {
    // Before init, this falls back to the injected IZalraVoConfig.
    return zalraVoConfig != null ? zalraVoConfig : InjectedConfigManager.getConfig(IZalraVoConfig.class);
  }
}
