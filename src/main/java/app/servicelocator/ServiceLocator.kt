/*
 * Resolves service objects by interface class, where each class has an index space. Registered
 * providers take the first indices, and implementations built by createImpl take the indices after
 * them. insertInstance fills one index, storing a provider value in providedInstances or a newly
 * built object in factoryInstances, while getInstance only reads what is already stored.
 * variantCount and createImpl are parallel tables keyed by the same slash-separated interface name
 * and must agree on how many indices each name has. loadFirst, getService and get all return the
 * first element of a ServiceSequence built for a class and name.
 */
package app.servicelocator

import com.example.photopicker.service.PhotoServiceImpl
import com.quanotec.business.query.service.QueryServiceImpl
import com.pribelor.business.concurrent_solving.service.CyroTorServiceImpl
import com.pribelor.business.explore.ExploreService
import com.pribelor.business.gauth_ai.GauthAIServiceImpl
import com.pribelor.business.glivetutor.ElsaZoTutorServiceImpl
import com.pribelor.business.live.TutorLiveServiceImpl
import com.pribelor.business.glivetutor.tutorchat.AiTutorAgentUpgradeServiceImpl
import com.pribelor.business.drabetia.service.DrabeTiaServiceImpl
import com.pribelor.business.lesson.LessonServiceImpl
import com.pribelor.business.ppl.PPLServiceImpl
import com.pribelor.business.quiz.QuizServiceImpl
import com.pribelor.business.reading.ReadingService
import com.pribelor.business.review.ReviewServiceImpl
import com.pribelor.business.queryallthings.QueryAllThingsServiceImpl
import com.pribelor.business.service.TestPrepServiceImpl
import com.pribelor.business.galrotro.GalroTroService
import com.pribelor.common.sandbox.bpea.BpeaClipboardApi
import com.pribelor.common.sandbox.service.SandboxServiceImpl
import com.pribelor.commonbusiness.storeregion.StoreRegionImpl
import com.guathmath.business.writing.WritingService
import com.ss.android.boe.BoeProviderServiceNoop
import com.ss.android.business.account.AccountServiceImpl
import com.ss.android.business.account.service.LoginServiceImpl
import com.ss.android.business.common.PhotoSearchServiceImpl
import com.ss.android.business.common.QuestionUploadServiceImpl
import com.ss.android.business.deviceprofile.DeviceProfileServiceImpl
import com.ss.android.business.flutter.FlutterServiceImpl
import com.ss.android.business.flutter.splash.PrivacyServiceImpl
import com.ss.android.business.guide.ai_lesson.AiLessonGuideDebugServiceImpl
import com.ss.android.business.guide.feature.FeatureGuideServiceImpl
import com.ss.android.business.homepage.HomePageConfigService
import com.ss.android.business.intelligence.agegate.AgeGateServiceImpl
import com.ss.android.business.intelligence.splash.service.SplashServiceImpl
import com.ss.android.business.main.solrania.SolraNiaUserActivityPopupServiceImpl
import com.ss.android.business.membership.MembershipService
import com.ss.android.business.membership.occasion.OccasionServiceManager
import com.ss.android.business.push.PushServiceImpl
import com.ss.android.business.sdk.alog.ALogServiceImpl
import com.ss.android.business.tiangong.service.SolraNiaCountDownActivityServiceImpl
import com.ss.android.business.tiangong.service.SolraNiaDebugLogServiceImpl
import com.ss.android.business.tiangong.service.SolraNiaTriggerActivityCodeServiceImpl
import com.ss.android.business.translate.TranslateService
import com.ss.android.business.zenravio.ZenraVioServiceImpl
import com.pribelor.business.solving.service.SolvingServiceImpl
import com.ss.android.service.solve.SolvingServiceNoop
import com.ss.android.business.userconfig.UserToolsConfigSnapshotService
import com.ss.android.business.web.service.WebServiceImpl
import com.ss.android.business.web.ttp_hook.WebHookImpl
import com.ss.android.common_business.cross_platform.CrossPlatformService
import com.ss.android.components_impl.log_impl.EhiLogImpl
import com.ss.android.components_impl.tracker_impl.TrackerImpl
import com.ss.android.consent.PNSConsentManagerWithChecker
import com.ss.android.service.account.AccountServiceNoop
import com.ss.android.service.agegate.AgeGateServiceNoop
import com.ss.android.service.alog.ALogServiceNoop
import com.ss.android.service.bookMark.BookMarkServiceNoop
import com.pribelor.business.solving.machine.bookmark.service.BookMarkService
import com.ss.android.service.concurrent_solving.CyroTorServiceNoop
import com.ss.android.service.consent.ConsentServiceNoop
import com.ss.android.service.conversion.ConversionServiceNoop
import com.ss.android.service.debug.DebugServiceNoop
import com.ss.android.service.deviceprofile.DeviceProfileServiceNoop
import com.ss.android.service.explore.ExploreServiceNoop
import com.ss.android.service.music.MusicServiceNoop
import com.pribelor.business.music.MusicStateManager
import com.ss.android.service.flutter.FlutterServiceNoop
import com.ss.android.service.fullpage.IFullpageServiceNoop
import com.ss.android.service.glivetutor.IGLiveTutorServiceNoop
import com.ss.android.service.live.TutorLiveServiceNoop
import com.ss.android.service.glivetutor.TutorChatHistoryDebugServiceNoop
import com.ss.android.service.guide.AiLessonGuideDebugServiceNoop
import com.ss.android.service.homepage.HomePageConfigServiceNoop
import com.ss.android.service.im.IMServiceNoop
import com.ss.android.service.isolate.IsolateServiceNoop
import com.ss.android.service.jacoco.JacocoServiceNoop
import com.ss.android.service.drabetia.DrabeTiaServiceNoop
import com.ss.android.service.lesson.LessonServiceNoop
import com.ss.android.service.login.LoginServiceNoop
import com.ss.android.service.lynx.share.LynxShareDataService
import com.ss.android.service.membership.MembershipNoop
import com.ss.android.service.network_history.NetworkHistoryNoop
import com.ss.android.service.note.NoteServiceNoop
import com.ss.android.service.photo.PhotoServiceNoop
import com.ss.android.service.ppl.IPPLServiceNoop
import com.ss.android.service.push.PushServiceNoop
import com.ss.android.service.query.IQueryServiceNoop
import com.ss.android.service.quiz.QuizServiceNoop
import com.ss.android.service.reading.ReadingServiceNoop
import com.ss.android.service.review.ReviewServiceNoop
import com.ss.android.service.queryallthings.QueryAllThingsServiceNoop
import com.ss.android.service.typeintent.TypeIntentServiceNoop
import com.ss.android.service.sandbox.SandboxServiceNoop
import com.ss.android.service.share.ShareServiceNoop
import com.ss.android.service.splash.SplashServiceNoop
import com.ss.android.service.study_converter.GalroTroServiceNoop
import com.ss.android.service.takephoto.PhotoSearchNoop
import com.ss.android.service.takephoto.QuestionUploadNoop
import com.ss.android.service.testprep.TestPropServiceNoop
import com.ss.android.service.tiangong.SolraNiaCountDownActivityServiceNoop
import com.ss.android.service.tiangong.SolraNiaDebugLogServiceNoop
import com.ss.android.service.tiangong.SolraNiaTriggerActivityCodeServiceNoop
import com.ss.android.service.translate.TranslateServiceNoop
import com.ss.android.service.zenravio.ZenraVioServiceNoop
import com.ss.android.service.tutorqa.IAiTutorAgentUpgradeServiceNoop
import com.ss.android.service.userconfig.UserToolsConfigSnapshotServiceNoop
import com.ss.android.service.web.WebServiceNoop
import com.ss.android.service.writing.IWritingServiceNoop
import com.ss.android.share.ShareServiceImpl
import com.ss.common.interpay.service.EhiPayService
import com.ss.commonbusiness.conversion.main.ConversionServiceImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * Being a Kotlin object, the three maps below are shared by every caller in the process; the maps
 * are ConcurrentHashMap, but the lists and sets held inside them are ordinary collections.
 */
object ServiceLocator {
    /**
     * Registration entry whose identity is its key alone: two entries with equal keys are equal
     * whatever their values, so a LinkedHashSet in registrations keeps the first entry added for a
     * key and ignores later ones with the same key.
     */
    abstract class KeyedValue<T> {
        /**
         * For null or any object that is not a KeyedValue, the as? cast yields null, and since key
         * is non-null the comparison gives false.
         */
        final override fun equals(other: Any?) = key == (other as? KeyedValue<*>)?.key
        /**
         * Hashes on key only, so it stays consistent with equals; an entry's key must not change
         * while it sits in a set, or lookups will miss it.
         */
        final override fun hashCode() = key.hashCode()
        /**
         * Non-null, so equals never compares two null keys.
         */
        abstract val key: Any
        /**
         * The object handed out for the slot; insertInstance stores and returns this value on the
         * provider path.
         */
        abstract val value: T
    }

    /**
     * Generated instances per interface class. Slot i here is global index (registrations size
     * + i), so this list is offset by the registration count.
     */
    @JvmField
    val factoryInstances: MutableMap<Class<*>, MutableList<Any?>> = ConcurrentHashMap()
    /**
     * Provider values per interface class, stored at the same index the entry has in the
     * registration set's insertion order, so slot i here is global index i with no offset.
     */
    @JvmField
    val providedInstances: MutableMap<Class<*>, MutableList<Any?>> = ConcurrentHashMap()
    /**
     * Registered entries per interface class in insertion order. The set's size is both the number
     * of leading indices reserved for providers and the offset subtracted to reach factory slots,
     * so adding a registration after factory slots are filled shifts which global index maps to
     * which stored factory object.
     */
    @JvmField
    val registrations: MutableMap<Class<*>, LinkedHashSet<KeyedValue<*>>> = ConcurrentHashMap()

    /**
     * Reads without creating anything: a stored provider if index is inside providedInstances,
     * null if index is a registration slot not yet stored, otherwise the factory slot at index
     * minus the registration count. Example: with 2 registrations of which only index 0 is stored,
     * index 0 returns that provider and index 1 returns null. An unknown class or an unfilled
     * factory slot also gives null, as the ?. chain and getOrNull absorb both.
     */
    @JvmStatic
    fun getInstance(clazz: Class<*>, index: Int): Any? {
        // A missing map entry counts as size 0, so for an unknown class every index falls through
        // to the factory branch with an offset of 0.
        return if (index < (providedInstances[clazz]?.size ?: 0)) {
            providedInstances[clazz]?.getOrNull(index)
        } else {
            // Inside the registration range but past what providedInstances holds means the
            // provider has not been stored yet, so null is returned rather than reading a factory
            // slot.
            if (index < (registrations[clazz]?.size ?: 0)) {
                null
            } else {
                // With 2 registrations, index 2 reads factory slot 0 and index 3 reads slot
                // 1. The offset uses the registration count, not the provided count.
                factoryInstances[clazz]?.getOrNull(index - (registrations[clazz]?.size ?: 0))
            }
        }
    }

    /**
     * Resolves the instance at [index]: registered providers come first,
     * generated implementations follow after them.
     */
    @JvmStatic
    fun insertInstance(interfaceName: String, index: Int, clazz: Class<*>): Any? {
        val startTime = System.currentTimeMillis()
        // Indices below the registration count take the provider path and the rest take the
        // factory path. Either path returns the object it stored, and a null return means nothing
        // was stored.
        var insertInst = if (index < (registrations[clazz]?.size ?: 0)) {
            // The set is copied to a list so it can be indexed in insertion order; a missing entry
            // or a null value returns null before any list is touched.
            val provider = registrations[clazz]?.toList()?.getOrNull(index)?.value ?: return null
            // provide provider into instance array
            val providerInst = providedInstances.getOrPut(clazz) { mutableListOf() }
            // An object already in this slot is removed first, so the add below replaces it
            // instead of shifting later entries one place to the right.
            if (index < providerInst.size) {
                providerInst[index]
                providerInst.removeAt(index)
            }
            // ArrayList.add at a position needs index to be at most the list size, so provider
            // slots have to be filled from 0 upward. Filling index 1 into an empty list throws
            // IndexOutOfBoundsException.
            providerInst.add(index, provider)
            // The object stored in the slot is the one returned, so later getInstance calls for
            // this index hand out this same object.
            provider
        } else {
            // The factory index must stay below the variant count for this interface. Example: 1
            // registered and 2 variants make indices 1 and 2 valid, while index 3 gives factory
            // index 2 and is refused.
            val canProvideInstances =
                !(index < (registrations[clazz]?.size ?: 0)) &&
                        index - (registrations[clazz]?.size ?: 0) < variantCount(interfaceName)
            // A name unknown to variantCount has 0 variants, so every factory index is refused for
            // it.
            if (!canProvideInstances) return null

            // createImpl gets the factory index, which is the global index minus the registration
            // count. For IPreloadService with no registrations, index 5 builds the sixth entry. A
            // null from createImpl returns before factoryInstances is touched.
            val inst = createImpl(
                index - (registrations[clazz]?.size ?: 0), interfaceName
            ) ?: return null
            // provide inst into instance array
            val providerInstFactory =
                factoryInstances.getOrPut(clazz) { mutableListOf() }
            // This is the same offset passed to createImpl, so the object lands in the slot that
            // getInstance reads for this global index.
            val realIdx = index - (registrations[clazz]?.size ?: 0)
            // An object already in this slot is dropped and replaced, so a second insertInstance
            // for the same index builds a fresh instance and getInstance no longer returns the
            // earlier one.
            if (realIdx < providerInstFactory.size) {
                providerInstFactory[realIdx]
                providerInstFactory.removeAt(realIdx)
            }
            // As with providers, factory slots must be filled in order from 0, because add at a
            // position past the list end throws.
            providerInstFactory.add(realIdx, inst)
            inst
        }
        return insertInst
    }

    /**
     * Builds a new ServiceSequence for the class and name on every call and returns its first
     * element. constrainOnce makes the sequence refuse a second iteration, and first() throws
     * NoSuchElementException when the sequence yields nothing.
     */
    @JvmStatic
    fun <T> loadFirst(clazz: Class<T>, interfaceName: String): T {
        val seq = ServiceSequence(
            clazz = clazz, interfaceName = interfaceName
        ).constrainOnce()
        // first() stops after one element, so no later index is pulled by this call.
        return seq.first()
    }

    /** loadFirst with the interface class taken from the expected type. */
    inline fun <reified T> loadFirst(impl: String): T = loadFirst(T::class.java, impl)

    /** The callers' other names for loadFirst. */
    @JvmStatic
    fun <T> getService(clazz: Class<T>, interfaceName: String): T = loadFirst(clazz, interfaceName)

    /**
     * Same path and result as getService and loadFirst.
     */
    @JvmStatic
    fun <T> get(clazz: Class<T>, interfaceName: String): T = loadFirst(clazz, interfaceName)

    /**
     * Number of indices createImpl accepts for each interface name, given in slash-separated
     * class-name form; insertInstance uses it to bound the factory path. Each count must equal the
     * highest index in the matching createImpl case plus one. Most names have 2 entries, a few
     * have 1, and IPreloadService has 8.
     */
    @JvmStatic
    fun variantCount(interfaceName: String): Int {
        // Matching is on the exact string, so any other spelling, including a dotted class name,
        // falls to else and gives 0.
        return when (interfaceName) {
            "com/ss/android/service/deviceprofile/IDeviceProfileService" -> 2
            "com/ss/android/service/alog/IALogService" -> 2
            "com/ss/android/service/concurrent_solving/ICyroTorService" -> 2
            "com/ss/android/service/flutter/IFlutterService" -> 2
            "com/ss/android/service/privacy/IPrivacyService" -> 1
            "com/ss/android/service/guide/IAiLessonGuideDebugService" -> 2
            "com/ss/android/service/guide/FeatureGuideService" -> 1
            "com/ss/android/service/homepage/IHomePageConfigService" -> 2
            "com/ss/android/service/agegate/IAgeGateService" -> 2
            "com/ss/android/service/splash/ISplashService" -> 2
            "com/ss/android/service/push/IPushService" -> 2
            "com/ss/android/service/zenravio/IZenraVioService" -> 2
            "com/ss/android/service/solve/ISolvingService" -> 2
            "com/ss/android/service/userconfig/IUserToolsConfigSnapshotService" -> 2
            "com/ss/android/service/query/IQueryService" -> 2
            "com/ss/android/service/web/IPreloadService" -> 8
            "com/ss/android/service/ppl/IPPLService" -> 2
            "com/ss/android/service/fullpage/IFullpageService" -> 2
            "com/ss/android/service/quiz/IQuizService" -> 2
            "com/ss/android/service/translate/ITranslateService" -> 2
            "com/ss/android/service/review/IReviewService" -> 2
            "queryapi/QueryAllThingsService" -> 2
            "typeintentapi/TypeIntentService" -> 1
            "com/ss/android/service/glivetutor/IGLiveTutorService" -> 2
            "app/common/core/service/live/TutorLiveService" -> 2
            "com/ss/android/service/tutorqa/IAiTutorAgentUpgradeService" -> 2
            "com/ss/android/service/drabetia/IDrabeTiaService" -> 2
            "com/ss/android/service/study_converter/IGalroTroService" -> 2
            "com/ss/android/service/takephoto/IPhotoSearchService" -> 2
            "com/ss/android/service/takephoto/IQuestionUploadService" -> 2
            "com/ss/android/service/tiangong/ISolraNiaUserActivityPopupService" -> 1
            "com/ss/android/service/account/IAccountService" -> 2
            "com/ss/android/service/login/ILoginService" -> 2
            "com/ss/android/components_api/log_api/IEhiLogServices" -> 1
            "com/ss/android/service/cross_platform/ICrossPlatformService" -> 1
            "com/ss/bytedance/event/ITracker" -> 1
            "com/ss/android/service/membership/IMembershipService" -> 2
            "com/ss/android/service/occasion/IOccasionService" -> 1
            "com/ss/android/service/reading/IReadingService" -> 2
            "com/ss/android/service/writing/IWritingService" -> 2
            "com/ss/android/service/testprep/ITestPrepService" -> 2
            "com/ss/android/service/lesson/ILessonService" -> 2
            "com/ss/android/service/web/IWebService" -> 2
            "com/ss/android/service/ttp_hook/WebHookApi" -> 1
            "com/ss/android/service/tiangong/ISolraNiaCountDownActivityService" -> 2
            "com/ss/android/service/tiangong/ISolraNiaDebugLogService" -> 2
            "com/ss/android/service/tiangong/ISolraNiaTriggerActivityCodeService" -> 2
            "com/ss/android/service/interpay/IPayService" -> 1
            "com/ss/android/service/conversion/IConversionService" -> 2
            "com/ss/android/service/sandbox/IBpeaClipboardApi" -> 1
            "com/ss/android/service/sandbox/ISandboxService" -> 2
            "com/ss/android/service/storeregion/StoreRegionApi" -> 1
            "com/ss/android/service/explore/IExploreService" -> 2
            "music/MusicService" -> 2
            "app/common/base/service/gauthai/IGauthAIService" -> 1
            "com/ss/android/service/photo/IPhotoService" -> 2
            "com/ss/android/service/share/IShareService" -> 2
            "com/ss/android/service/consent/IConsentService" -> 2
            "com/ss/android/service/bookMark/IBookMarkService" -> 2
            "com/ss/android/service/lynx/share/IShareDataService" -> 1
            "com/ss/android/service/debug/IDebugService" -> 1
            "com/ss/android/service/glivetutor/ITutorChatHistoryDebugService" -> 1
            "com/ss/android/service/im/IIMService" -> 1
            "com/ss/android/service/isolate/IIsolateService" -> 1
            "com/ss/android/service/jacoco/IJacocoService" -> 1
            "com/ss/android/service/network_history/INetworkHistory" -> 1
            "com/ss/android/service/note/INoteService" -> 1
            "com/ss/android/boe/IBoeProvider" -> 1
            else -> 0
        }
    }

    /**
     * Builds the object for one factory index of one interface name, and returns null for an
     * unknown name or for an index outside that name's case. Each call constructs a new object,
     * except where a case refers to an object declaration without calling a constructor.
     */
    @JvmStatic
    fun createImpl(index: Int, interfaceName: String): Any? {
        // Each branch returns the result of its inner when, and each inner else returns null from
        // the function itself, so the final return is reached only when no name matched.
        when (interfaceName) {
            "com/ss/android/service/deviceprofile/IDeviceProfileService" ->
                return when (index) {
                    // Factory index 0 is the global index equal to the registration count; with no
                    // registrations, that is global index 0.
                    0 -> DeviceProfileServiceImpl()
                    // Built only when insertInstance asks for the second factory slot, which
                    // variantCount allows because it reports 2 for this name.
                    1 -> DeviceProfileServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/alog/IALogService" ->
                return when (index) {
                    0 -> ALogServiceImpl()
                    1 -> ALogServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/concurrent_solving/ICyroTorService" ->
                return when (index) {
                    0 -> CyroTorServiceImpl()
                    1 -> CyroTorServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/flutter/IFlutterService" ->
                return when (index) {
                    0 -> FlutterServiceImpl()
                    1 -> FlutterServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/privacy/IPrivacyService" ->
                return when (index) {
                    // This name has one variant, matching its count of 1 in variantCount; index 1
                    // or higher returns null.
                    0 -> PrivacyServiceImpl()
                    else -> return null
                }

            "com/ss/android/service/guide/FeatureGuideService" ->
                return when (index) {
                    0 -> FeatureGuideServiceImpl()
                    else -> return null
                }

            "com/ss/android/service/guide/IAiLessonGuideDebugService" ->
                return when (index) {
                    0 -> AiLessonGuideDebugServiceImpl()
                    1 -> AiLessonGuideDebugServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/homepage/IHomePageConfigService" ->
                return when (index) {
                    0 -> HomePageConfigService()
                    1 -> HomePageConfigServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/agegate/IAgeGateService" ->
                return when (index) {
                    0 -> AgeGateServiceImpl()
                    1 -> AgeGateServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/splash/ISplashService" ->
                return when (index) {
                    0 -> SplashServiceImpl()
                    1 -> SplashServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/push/IPushService" ->
                return when (index) {
                    0 -> PushServiceImpl()
                    1 -> PushServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/zenravio/IZenraVioService" ->
                return when (index) {
                    0 -> ZenraVioServiceImpl()
                    1 -> ZenraVioServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/solve/ISolvingService" ->
                return when (index) {
                    0 -> SolvingServiceImpl()
                    1 -> SolvingServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/userconfig/IUserToolsConfigSnapshotService" ->
                return when (index) {
                    0 -> UserToolsConfigSnapshotService()
                    1 -> UserToolsConfigSnapshotServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/query/IQueryService" ->
                return when (index) {
                    0 -> QueryServiceImpl()
                    1 -> IQueryServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/web/IPreloadService" ->
                return when (index) {
                    // Fully qualified names are needed because the ppl and fullpage packages both
                    // declare CommonAnswerWebviewRelease and ObleLiaWebviewRelease. Two imports
                    // with the same simple name would clash without an alias.
                    0 -> com.pribelor.business.ppl.CommonAnswerWebviewRelease()
                    // This comes from the ppl package; index 3 below is the class with the same
                    // simple name from the fullpage package.
                    1 -> com.pribelor.business.ppl.oblelia.ObleLiaWebviewRelease()
                    2 -> com.pribelor.business.fullpage.CommonAnswerWebviewRelease()
                    // The fullpage counterpart of index 1, written with its package like the
                    // entries around it.
                    3 -> com.pribelor.business.fullpage.oblelia.ObleLiaWebviewRelease()
                    // Indices 0 to 7 give eight entries, matching the count of 8 in variantCount.
                    // Adding a class here needs that count raised too.
                    4 -> com.ss.android.business.calculator.CalculatorRelease()
                    5 -> com.ss.android.common_business.cross_platform.SparkReloadRelease()
                    6 -> com.pribelor.business.examination.ExamWebviewRelease()
                    // The last of the eight entries; a ninth would need the count of 8 raised to 9
                    // before insertInstance could reach it.
                    7 -> com.pribelor.business.solving.machine.sparkvideo.SparkVideoWebviewRelease()
                    else -> return null
                }

            "com/ss/android/service/ppl/IPPLService" ->
                return when (index) {
                    0 -> PPLServiceImpl()
                    1 -> IPPLServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/fullpage/IFullpageService" ->
                return when (index) {
                    // This is the fullpage implementation, written with its package name.
                    0 -> com.pribelor.business.fullpage.FullPagePPLServiceImpl()
                    1 -> IFullpageServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/quiz/IQuizService" ->
                return when (index) {
                    0 -> QuizServiceImpl()
                    1 -> QuizServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/translate/ITranslateService" ->
                return when (index) {
                    0 -> TranslateService()
                    1 -> TranslateServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/review/IReviewService" ->
                return when (index) {
                    0 -> ReviewServiceImpl()
                    1 -> ReviewServiceNoop()
                    else -> return null
                }

            "queryapi/QueryAllThingsService" ->
                return when (index) {
                    0 -> QueryAllThingsServiceImpl()
                    1 -> QueryAllThingsServiceNoop()
                    else -> return null
                }

            "typeintentapi/TypeIntentService" ->
                return when (index) {
                    // The only variant for this name is TypeIntentServiceNoop, so index 0 resolves
                    // straight to it and there is nothing else to build.
                    0 -> TypeIntentServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/glivetutor/IGLiveTutorService" ->
                return when (index) {
                    0 -> ElsaZoTutorServiceImpl()
                    1 -> IGLiveTutorServiceNoop()
                    else -> return null
                }

            "app/common/core/service/live/TutorLiveService" ->
                return when (index) {
                    0 -> TutorLiveServiceImpl()
                    1 -> TutorLiveServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/tutorqa/IAiTutorAgentUpgradeService" ->
                return when (index) {
                    0 -> AiTutorAgentUpgradeServiceImpl()
                    1 -> IAiTutorAgentUpgradeServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/drabetia/IDrabeTiaService" ->
                return when (index) {
                    0 -> DrabeTiaServiceImpl()
                    1 -> DrabeTiaServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/study_converter/IGalroTroService" ->
                return when (index) {
                    0 -> GalroTroService()
                    1 -> GalroTroServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/takephoto/IPhotoSearchService" ->
                return when (index) {
                    0 -> PhotoSearchServiceImpl()
                    1 -> PhotoSearchNoop()
                    else -> return null
                }

            "com/ss/android/service/takephoto/IQuestionUploadService" ->
                return when (index) {
                    0 -> QuestionUploadServiceImpl()
                    1 -> QuestionUploadNoop()
                    else -> return null
                }

            "com/ss/android/service/tiangong/ISolraNiaUserActivityPopupService" ->
                return when (index) {
                    0 -> SolraNiaUserActivityPopupServiceImpl()
                    else -> return null
                }

            "com/ss/android/service/account/IAccountService" ->
                return when (index) {
                    0 -> AccountServiceImpl()
                    1 -> AccountServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/login/ILoginService" ->
                return when (index) {
                    0 -> LoginServiceImpl()
                    1 -> LoginServiceNoop()
                    else -> return null
                }

            "com/ss/android/components_api/log_api/IEhiLogServices" ->
                return when (index) {
                    0 -> EhiLogImpl()
                    else -> return null
                }

            "com/ss/android/service/cross_platform/ICrossPlatformService" ->
                return when (index) {
                    0 -> CrossPlatformService()
                    else -> return null
                }

            "com/ss/bytedance/event/ITracker" ->
                return when (index) {
                    0 -> TrackerImpl()
                    else -> return null
                }

            "com/ss/android/service/membership/IMembershipService" ->
                return when (index) {
                    0 -> MembershipService()
                    1 -> MembershipNoop()
                    else -> return null
                }

            "com/ss/android/service/occasion/IOccasionService" ->
                return when (index) {
                    0 -> OccasionServiceManager()
                    else -> return null
                }

            "com/ss/android/service/reading/IReadingService" ->
                return when (index) {
                    0 -> ReadingService()
                    1 -> ReadingServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/writing/IWritingService" ->
                return when (index) {
                    0 -> WritingService()
                    1 -> IWritingServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/testprep/ITestPrepService" ->
                return when (index) {
                    0 -> TestPrepServiceImpl()
                    1 -> TestPropServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/lesson/ILessonService" ->
                return when (index) {
                    0 -> LessonServiceImpl()
                    1 -> LessonServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/web/IWebService" ->
                return when (index) {
                    0 -> WebServiceImpl()
                    1 -> WebServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/ttp_hook/WebHookApi" ->
                return when (index) {
                    0 -> WebHookImpl()
                    else -> return null
                }

            "com/ss/android/service/tiangong/ISolraNiaCountDownActivityService" ->
                return when (index) {
                    0 -> SolraNiaCountDownActivityServiceImpl()
                    1 -> SolraNiaCountDownActivityServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/tiangong/ISolraNiaDebugLogService" ->
                return when (index) {
                    0 -> SolraNiaDebugLogServiceImpl()
                    1 -> SolraNiaDebugLogServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/tiangong/ISolraNiaTriggerActivityCodeService" ->
                return when (index) {
                    0 -> SolraNiaTriggerActivityCodeServiceImpl()
                    1 -> SolraNiaTriggerActivityCodeServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/interpay/IPayService" ->
                return when (index) {
                    0 -> EhiPayService()
                    else -> return null
                }

            "com/ss/android/service/conversion/IConversionService" ->
                return when (index) {
                    0 -> ConversionServiceImpl()
                    1 -> ConversionServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/sandbox/IBpeaClipboardApi" ->
                return when (index) {
                    0 -> BpeaClipboardApi()
                    else -> return null
                }

            "com/ss/android/service/sandbox/ISandboxService" ->
                return when (index) {
                    0 -> SandboxServiceImpl()
                    1 -> SandboxServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/storeregion/StoreRegionApi" ->
                return when (index) {
                    0 -> StoreRegionImpl()
                    else -> return null
                }

            "com/ss/android/service/explore/IExploreService" ->
                return when (index) {
                    0 -> ExploreService()
                    1 -> ExploreServiceNoop()
                    else -> return null
                }
            "music/MusicService" ->
                return when (index) {
                    0 -> MusicStateManager()
                    1 -> MusicServiceNoop()
                    else -> return null
                }

            "app/common/base/service/gauthai/IGauthAIService" ->
                return when (index) {
                    0 -> GauthAIServiceImpl()
                    else -> return null
                }

            "com/ss/android/service/photo/IPhotoService" ->
                return when (index) {
                    0 -> PhotoServiceImpl()
                    1 -> PhotoServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/share/IShareService" ->
                return when (index) {
                    0 -> ShareServiceImpl()
                    1 -> ShareServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/consent/IConsentService" ->
                return when (index) {
                    0 -> PNSConsentManagerWithChecker()
                    1 -> ConsentServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/bookMark/IBookMarkService" ->
                return when (index) {
                    0 -> BookMarkService()
                    1 -> BookMarkServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/lynx/share/IShareDataService" ->
                return when (index) {
                    // There is no constructor call here: LynxShareDataService is referenced as an
                    // object, so every call for this name returns that same object, unlike the
                    // other cases, which build a new one.
                    0 -> LynxShareDataService
                    else -> return null
                }

            "com/ss/android/service/debug/IDebugService" ->
                return when (index) {
                    // Only the Noop class is generated here.
                    0 -> DebugServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/glivetutor/ITutorChatHistoryDebugService" ->
                return when (index) {
                    // This case and the remaining ones up to IBoeProvider each list a single class
                    // at index 0, matching their count of 1 in variantCount.
                    0 -> TutorChatHistoryDebugServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/im/IIMService" ->
                return when (index) {
                    0 -> IMServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/isolate/IIsolateService" ->
                return when (index) {
                    0 -> IsolateServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/jacoco/IJacocoService" ->
                return when (index) {
                    0 -> JacocoServiceNoop()
                    else -> return null
                }

            "com/ss/android/service/network_history/INetworkHistory" ->
                return when (index) {
                    0 -> NetworkHistoryNoop()
                    else -> return null
                }

            "com/ss/android/service/note/INoteService" ->
                return when (index) {
                    0 -> NoteServiceNoop()
                    else -> return null
                }

            "com/ss/android/boe/IBoeProvider" ->
                return when (index) {
                    // Last case. A new interface needs a case here and a matching count in
                    // variantCount, or insertInstance will refuse it or get null for it.
                    0 -> BoeProviderServiceNoop()
                    else -> return null
                }
        }
        // Reached only for a name with no case. insertInstance already gets 0 from variantCount
        // for such a name and refuses it, so this return matters only to direct callers.
        return null
    }
}
