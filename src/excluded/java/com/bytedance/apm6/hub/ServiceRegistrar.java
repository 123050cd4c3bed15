/*
 * Runnable that wires the hub. It binds service keys to factories in ServiceLocator and two
 * Creator objects in ServiceManager. It then starts StartupManager, queues HubInitTask on the
 * light-weight task manager, and finally sets a NoOpCallback on ConfigRegistry under its lock. The
 * registrations come before the task is submitted because HubInitTask looks up
 * MemoryConfigProvider, JavaAllocConfigProvider, CrashConfigService, CpuMonitorService,
 * ThreadMonitorService and FpsConfigService. Factories that take the hub only keep it and check it
 * when create() runs.
 */
package com.bytedance.apm6.hub;

import app.apm.CommonParamsProvider;
import anr.AnrConfigService;
import block.BlockConfigService;
import com.bytedance.apm6.java_alloc.JavaAllocConfigProvider;
import com.bytedance.apm6.util.timetask.AsyncTaskManagerType;
import com.bytedance.services.apm.api.IActivityLifeManager;
import com.bytedance.services.apm.api.IHttpService;
import com.bytedance.services.apm.api.IMonitorLogManager;
import config.ConfigRegistry;
import cpuservice.CpuMonitorService;
import crash.CrashConfigService;
import errors.ErrorService;
import factory.ServiceLocator;
import fps.FpsConfigService;
import foreground.ForegroundTracker;
import launch.LaunchService;
import memory.MemoryConfigProvider;
import monitor.ActivityDataService;
import monitor.DataCollectorService;
import monitor.DelegateService;
import netmon.NetMonitorService;
import service.registry.ServiceManager;
import services.SampleService;
import services.SingletonService;
import startup.StartupManager;
import storage.MaxSizeConfigService;
import sync.TimeSync;
import task.TaskManager;
import threads.ThreadMonitorService;

/**
 * 核心类：Registrar-登记册，执行了所有Hub模块的注册
 */
public final class ServiceRegistrar implements Runnable {
    
    /**
     * The constructor accepts a CommonParamsProvider, so every hub given here also passes the
     * factories' casts back to CommonParamsProvider.
     */
    public final HubContext hub;

    @Override
    public final void run() {

        //手动增加Service类名与实例创建者
        ServiceLocator.registerService(IHttpService.class, new ConfigFactory(this.hub));
        // The key decides what a lookup resolves to, and factory names do not always match their
        // keys. For example, AnrConfigService is served by AnrMonitorFactory.
        ServiceLocator.registerService(MaxSizeConfigService.class, new MaxSizeConfigFactory(this.hub));
        ServiceLocator.registerService(AnrConfigService.class, new AnrMonitorFactory(this.hub));
        ServiceLocator.registerService(CpuMonitorService.class, new CpuMonitorFactory(this.hub));
        ServiceLocator.registerService(ThreadMonitorService.class, new ThreadMonitorFactory(this.hub));
        // HubBootstrap.init also stores a TimeSync instance directly under this key in
        // ServiceLocator.services.
        ServiceLocator.registerService(ForegroundTracker.class, new TimeSyncFactory());
        ServiceLocator.registerService(DelegateService.class, new DelegateFactory(this.hub));
        ServiceLocator.registerService(ErrorService.class, new ErrorMonitorFactory(this.hub));
        ServiceLocator.registerService(SingletonService.class, new ServiceSingletonFactory());
        ServiceLocator.registerService(DataCollectorService.class, new DataCollectorFactory());
        ServiceLocator.registerService(ActivityDataService.class, new ActivityDataFactory());
        new TimeSync();
        ServiceLocator.registerService(MemoryConfigProvider.class, new ResourceMonitorFactory(this.hub));
        // Note the cross-naming: JavaAllocConfigProvider is served by MemoryMonitorFactory, and
        // MemoryConfigProvider above by ResourceMonitorFactory.
        ServiceLocator.registerService(JavaAllocConfigProvider.class, new MemoryMonitorFactory(this.hub));
        ServiceLocator.registerService(NetMonitorService.class, new NetMonitorFactory(this.hub));
        ServiceLocator.registerService(LaunchService.class, new LaunchMonitorFactory(this.hub));
        ServiceLocator.registerService(CrashConfigService.class, new CrashMonitorFactory());
        ServiceLocator.registerService(SampleService.class, new SettingsProviderFactory());
        ServiceLocator.registerService(BlockConfigService.class, new BelvaRenFactory(this.hub));
        ServiceLocator.registerService(FpsConfigService.class, new FpsMonitorFactory());

        // These two keys go to ServiceManager with Creator objects, not to ServiceLocator.
        ServiceManager.registerService(IActivityLifeManager.class, new ActivityLifeObserverFactory());
        ServiceManager.registerService(IMonitorLogManager.class, new MonitorLogManagerFactory());

        // StartupManager is started after every factory is registered.
        StartupManager.getInstance().start();

        TaskManager manager = TaskManager.getManager(AsyncTaskManagerType.LIGHT_WEIGHT);
        // Throws NullPointerException for a null hub before HubInitTask is queued.
        this.hub.getClass();
        manager.submit(new HubInitTask());
        
        ConfigRegistry ins = ConfigRegistry.INSTANCE;
        NoOpCallback nc = new NoOpCallback();
        // The callback is assigned while holding the registry's monitor, after the init task has
        // already been submitted.
        synchronized (ins) {
            ins.callback = nc;
        }
    }

    public ServiceRegistrar(CommonParamsProvider hub) {
        this.hub = hub;
    }
}
