/*
 * Builds one process-wide agent instance that constructs every subsystem once from the
 * configuration, clock, application, component holder and publisher passed to install. Kotlin runs
 * property initializers and init blocks from top to bottom, so each value here is declared after
 * everything it reads. LifecycleMonitor supplies the session id provider, config stores and crash
 * reporter, which feed the communication manager. The reporting engine yields the beacon factory,
 * and CoreServices bundles these for the trackers, dispatchers, configuration handler, lifecycle
 * callbacks and crash handler. All of these share one IO coroutine scope, which tearDown cancels
 * after stopping the controller and releasing the monitor.
 */
package app.agent

import action.ActionFactory
import android.app.Application
import app.startup.OneAgentLifecycleListener
import app.startup.OneAgentLifecycleManager
import app.startup.VisibilityManagerImpl
import beacon.BeaconFactory
import callbacks.LifecycleCallbacks
import communication.CommunicationManager
import communication.ReflectionCache2
import communication.ServerUpdateListener
import config.ConfigStore
import config.ServerConfigStore
import controller.AgentControllerFactory
import core.AppContextHolder
import core.ConfigurationHandler
import core.CoreServices
import core.OneAgentConfiguration
import core.RumEventDispatcher
import core.SessionManager
import crash.CrashReporter
import crashhandling.ConfigurationProvider
import crashhandling.CrashHandlerImpl
import handler.CrashHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import legacy.LegacyServerConfigListener
import callback.ServerUpdateCallback
import lifecycle.LifecycleMonitor
import logging.AgentLogger
import navigation.FlowController
import navigation.NavigationTracker
import navigation.ViewTracker
import network.NetworkStateMonitor
import network.NetworkStateMonitorImpl
import publishing.ConfigurationPublisher
import reporting.ReportingEngine
import serverconfig.ServerConfigFactory
import time.TimeProvider
import tracing.EventDispatcher
import tracing.FlowRelay
import transport.BeaconSender
import transport.SessionIdProvider
import view.CurrentViewTracker
import webrequest.WebRequestFactory

/**
 * Core component and dependency container for the RUM agent.
 *
 * This class wires together all RUM subsystems and services.
 */
class OneAgentCore private constructor(
    oneAgentConfiguration: OneAgentConfiguration,
    timeProvider: TimeProvider,
    legacyServerConfigurationListener: LegacyServerConfigListener,
    serverConfigStoreFactory: ServerConfigFactory?,
    application: Application,
    componentHolder: ComponentHolder,
    configurationPublisher: ConfigurationPublisher
) {

    // Components that will be provided via public getters:
    val coreServices: CoreServices
    /**
     * None of these public vals has an initializer; each is assigned exactly once in a later init
     * block, placed just after the values it needs exist, so moving a block above its inputs
     * breaks initialization.
     */
    val beaconFactory: BeaconFactory
    val sessionManager: SessionManager
    val startupEventDispatcher: RumEventDispatcher
    val configurationHandler: ConfigurationHandler
    val legacyServerConfig: ServerUpdateCallback
    val lifecycleCallbacks: LifecycleCallbacks
    val crashHandler: CrashHandler

    // Scope for this instance of the RUM agent
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // 1st generation managers
    private val lifecycleMonitor = LifecycleMonitor(application, scope)
    /**
     * Runs on the shared scope and is handed to AgentControllerFactory below, so it must be built
     * before agentController.
     */
    private val networkStateMonitor: NetworkStateMonitor = NetworkStateMonitorImpl(application, scope)
    /**
     * This provider and the stores and crash reporter on the following lines come from
     * lifecycleMonitor, which is why the monitor is declared first.
     */
    private val sessionIdProvider: SessionIdProvider = lifecycleMonitor.sessionIdProvider()
    private val serverConfigStore: ServerConfigStore = lifecycleMonitor.serverConfigStore()
    private val configStore: ConfigStore = lifecycleMonitor.configStore()
    /**
     * A single sender built from the configured endpoint and options is shared by the agent
     * controller and the configuration handler.
     */
    private val beaconSender = BeaconSender(
        oneAgentConfiguration.beaconEndpoint(),
        oneAgentConfiguration.beaconOptions()
    )
    private val crashReporter: CrashReporter = lifecycleMonitor.crashReporter()

    // 2nd generation managers
    private val sessionInformationProvider: SessionInformationProvider = componentHolder.sessionInformationProvider()

    /**
     * The CommunicationManager produced here is the same instance that ServerUpdateListener and
     * AppContextHolder wrap and that releaseResources stops; serverConfigStoreFactory may be null
     * and is passed on unchanged.
     */
    private val agentController: CommunicationManager = AgentControllerFactory(
        serverConfigStoreFactory,
        timeProvider,
        oneAgentConfiguration.applicationId(),
        sessionIdProvider,
        beaconSender,
        ReflectionCache2(
            legacyServerConfigurationListener,
            serverConfigStore,
            crashReporter,
            configurationPublisher,
            sessionInformationProvider,
            oneAgentConfiguration
        ),
        scope,
        networkStateMonitor
    ).create()

    // Core Services
    private val eventThrottler: FlowRelay = FlowRelay(
        scope = scope
    )
    /**
     * Throttling summaries from the dispatcher are forwarded as plain strings to the component
     * holder's event reporter under a fixed event name; the anonymous listener captures
     * componentHolder for the dispatcher's lifetime.
     */
    private val eventDispatcher: EventDispatcher = EventDispatcher(
        timeProvider,
        oneAgentConfiguration.eventDispatchSettings(),
        scope = scope,
        throttleEventListener = object : EventDispatcher.ThrottleEventListener {
            override fun onThrottlingSummary(summary: String) {
                // The reporter is fetched from the holder on every summary instead of being cached
                // at construction.
                componentHolder.eventReporter().report(
                    "EventThrottlingGrail",
                    summary
                )
            }
        }
    )

    // Reporting related services
    private val reportingEngine = ReportingEngine(
        application,
        componentHolder,
        lifecycleMonitor.reportingSource(),
        scope
    )

    init {
        // Must run before the CoreServices block below, which reads beaconFactory; the reporting
        // engine it comes from is initialized just above.
        beaconFactory = reportingEngine.createBeaconFactory()
    }

    /**
     * One FlowController instance is shared through CoreServices and also passed directly to
     * ViewTracker.
     */
    private val flowController: FlowController = FlowController()

    // set CoreServices
    init {
        // Built only after eventDispatcher, eventThrottler and flowController exist; every later
        // component that takes coreServices depends on this ordering.
        coreServices = CoreServices(
            oneAgentConfiguration,
            timeProvider,
            sessionIdProvider,
            beaconFactory,
            scope,
            flowController,
            serverConfigStore,
            crashReporter,
            eventDispatcher,
            eventThrottler,
            sessionInformationProvider
        )
    }

    // Main components
    private val navigationTracker: NavigationTracker = NavigationTracker(timeProvider)
    /**
     * Receives the same throttler and flow controller both directly and inside coreServices, plus
     * the navigation tracker also used by the visibility manager and startup trackers.
     */
    private val viewTracker: ViewTracker = ViewTracker(
        eventThrottler,
        timeProvider,
        flowController,
        coreServices,
        navigationTracker
    )

    /**
     * This instance is passed to TrackerFactory, whose startup trackers query its current
     * visibility on demand.
     */
    private val visibilityManager: VisibilityManagerImpl = VisibilityManagerImpl(
        timeProvider,
        coreServices,
        sessionInformationProvider,
        eventThrottler,
        navigationTracker,
        viewTracker
    )

    init {
        // Assigned after viewTracker is built, since the session manager takes it as a dependency.
        sessionManager = SessionManager(
            sessionInformationProvider,
            viewTracker,
            coreServices
        )
    }

    /**
     * Later handed to the lifecycle manager created by TrackerFactory.
     */
    private val currentViewTracker: CurrentViewTracker = CurrentViewTracker(
        sessionInformationProvider,
        viewTracker,
        oneAgentConfiguration
    )

    // Startup Components
    init {
        // Dispatches startup events and is passed to TrackerFactory, so it must be set before
        // lifecycleTracker is created.
        startupEventDispatcher = RumEventDispatcher(
            oneAgentConfiguration = oneAgentConfiguration,
            scope = scope,
            coreServices = coreServices,
            eventReporter = componentHolder.eventReporter()
        )
    }

    /**
     * Takes its action source from lifecycleMonitor and its action settings from the
     * configuration, alongside the shared beacon factory.
     */
    private val actionFactory: ActionFactory = ActionFactory(
        application,
        timeProvider,
        coreServices = coreServices,
        sessionInformationProvider = sessionInformationProvider,
        beaconFactory = beaconFactory,
        actionSource = lifecycleMonitor.actionSource(),
        actionConfiguration = oneAgentConfiguration.actionConfiguration(),
        actionOptions = oneAgentConfiguration.actionOptions()
    )

    /**
     * Derived from actionFactory and consumed only by the configuration handler below.
     */
    private val webRequestFactory: WebRequestFactory = actionFactory.createWebRequestFactory()

    // Signal Receivers
    init {
        // The AppContextHolder is exposed through the ConfigurationHandler type and shares the
        // controller, sender, stores, scope and publisher created above.
        configurationHandler = AppContextHolder(
            agentController,
            webRequestFactory,
            sessionIdProvider,
            serverConfigStore,
            configStore,
            beaconSender,
            scope,
            configurationPublisher,
            beaconFactory,
            sessionInformationProvider,
            oneAgentConfiguration
        )
    }

    init {
        // Exposes the same agentController through the ServerUpdateCallback type.
        legacyServerConfig = ServerUpdateListener(agentController)
    }

    // Lifecycle Monitors
    private val lifecycleTracker: OneAgentLifecycleManager = TrackerFactory(
        timeProvider,
        application,
        startupEventDispatcher,
        sessionInformationProvider,
        navigationTracker,
        currentViewTracker,
        visibilityManager
    ).createTracker()

    init {
        // Exposes the lifecycle manager built by TrackerFactory through the LifecycleCallbacks
        // type.
        lifecycleCallbacks = OneAgentLifecycleListener(lifecycleTracker)
    }

    /**
     * ConnectionManager produces the configuration provider read by the crash handler, using the
     * shared scope, core services and server config store.
     */
    private val configurationProvider: ConfigurationProvider = ConnectionManager(
        scope,
        timeProvider,
        coreServices,
        sessionInformationProvider,
        serverConfigStore
    ).createConfigurationProvider()

    init {
        crashHandler = CrashHandlerImpl(configurationProvider)
    }

    /**
     * Stops the controller, then releases the monitor, then cancels the scope so coroutines
     * launched on it end last; if an earlier step throws, the later steps do not run.
     */
    private fun releaseResources() {
        // stop the agent controller
        agentController.stop()

        // release all active services
        lifecycleMonitor.release()

        // cancel the scope
        scope.cancel()
    }

    companion object {

        /**
         * Holds the single instance: null before install and again after tearDown.
         */
        private var agentCore: OneAgentCore? = null

        fun getAgentCore(): OneAgentCore? {
            return agentCore
        }

        /**
         * Sets up the RUM agent. Does nothing if it is already set up.
         */
        fun install(
            oneAgentConfiguration: OneAgentConfiguration,
            timeProvider: TimeProvider,
            legacyServerConfigurationListener: LegacyServerConfigListener,
            serverConfigStoreFactory: ServerConfigFactory?,
            applicationContext: Application,
            secondGenServiceLocator: ComponentHolder,
            configurationPublisher: ConfigurationPublisher
        ) {
            // A second install while an instance exists is ignored, along with all of its
            // arguments; only the first call's dependencies are used.
            val singleInstance = agentCore == null
            if (singleInstance) {
                agentCore = OneAgentCore(
                    oneAgentConfiguration,
                    timeProvider,
                    legacyServerConfigurationListener,
                    serverConfigStoreFactory,
                    applicationContext,
                    secondGenServiceLocator,
                    configurationPublisher
                )
            }
        }

        /**
         * Tears down all internal components.
         */
        fun tearDown() {
            // Whether release succeeds or throws an Exception, agentCore ends up null, so a later
            // install builds a fresh instance; with no instance the ?. call skips release.
            AgentLogger.log("dtxStartStop", "tearDown OneAgent")
            try {
                getAgentCore()?.releaseResources()
                agentCore = null
            } catch (e: Exception) {
                agentCore = null
                AgentLogger.logError(
                    "dtxStartStop",
                    "tearDown OneAgent with exception",
                    e
                )
            }
        }
    }
}
