/*
 * Builds a fixed table of startup entries in memory. registerTasks empties the shared tasks map
 * and refills it with one InitTask per name. Each InitTask is made from four new lists (tags, bfs,
 * dfs, addingTasks), a float value, a class-name string and an InitPeriod. Entries point at one
 * another only through name strings. Together they form a chain that starts at
 * APP_ATTACHBASE2SUPER_START, the only entry with an empty dfs, and ends at
 * MAIN_FRAGMENT_ONCREATE_END_END, the only entry with an empty bfs. In between, each lifecycle
 * span has a _START/_END marker pair with that span's tasks hung between them. The tasks map stays
 * empty until registerTasks runs, and no other static field is touched.
 */
package app.init2;

import com.bytedance.lego.init.model.DelayTaskInfo;
import com.bytedance.lego.init.model.FeedShowTaskInfo;
import com.bytedance.lego.init.model.InitPeriod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.startup.PlaceholderItem;
import app.startup.InitTask;
import app.startup.NullPlaceholder;

/**
 * Every member is static, so the callback lists, the task table and the pending and lazy lists
 * exist once for the whole class. They are reached through the class name, never through an
 * instance.
 */
public final class TaskRegistry {

    /**
     * These lists are created empty when the class loads. final fixes only the list reference, so
     * elements can still be added or removed. registerTasks neither reads nor clears them, so
     * rebuilding the task table leaves their contents as they were.
     */
    public static final List<AccountConfigSnapshot> startCallbacks = new ArrayList<>();
    public static final List<AbTestSetting> resumeCallbacks = new ArrayList<>();
    public static final List<AccountLoginEventBuilder> stopCallbacks = new ArrayList<>();

    /**
     * Unlike the lists above, these three start as null and are not final. Nothing in this class
     * assigns them, so code reading them has to expect null until a list has been stored.
     */
    public static List<NullPlaceholder> taskGroups = null;
    public static List<DelayTaskInfo> delayTaskInfos = null;
    public static List<FeedShowTaskInfo> feedShowTaskInfos = null;
    /**
     * The map is keyed by entry name. Every block passes the same string as the InitTask's first
     * argument and as the put key. If the two differed, the task would be filed under a name its
     * neighbours do not use. HashMap keeps no insertion order, so iterating tasks does not follow
     * the order of the blocks. A second put under a key already present replaces the earlier
     * InitTask without any warning.
     */
    public static final Map<String, InitTask> tasks = new HashMap<>();
    /**
     * Two more shared lists, created empty and left alone by registerTasks. Being final, the list
     * objects last as long as the class, while their contents may change.
     */
    public static final List<PlaceholderItem> pendingTasks = new LinkedList<>();
    public static final List<PlaceholderItem> lazyTasks = new LinkedList<>();

    /**
     * Clears the task table and fills it again, one InitTask per task or lifecycle marker name.
     */
    public static void registerTasks() {
        // clear runs before any put, so a repeat call starts from an empty table. Because put also
        // replaces by key, calling registerTasks twice ends with exactly the entries one call
        // gives, with no leftover instances from the first call.
        Map<String, InitTask> map = tasks;
        map.clear();

        // One variable serves every block. Each block assigns a new InitTask and puts it into the
        // map before the next block overwrites the variable, so the map ends up holding every
        // instance. The braces around each block limit the scope of the four list locals, which
        // lets every block reuse the names addingTasks, bfs, dfs and tags.
        InitTask task;
        {
            // Marker entries such as this one pass init_shceduler_internal_task as the class-name
            // string and InitPeriod.NONE. Task entries pass a class name and the period they
            // belong to. This marker's bfs names MAIN_ONRESUME2SUPER_END, which is only put
            // further down. That works because links are plain strings, not references to InitTask
            // objects, so blocks may appear in any order.
            List<String> addingTasks = new ArrayList<>();
            // Links are stored on both ends. Whenever entry A lists B in bfs, entry B lists A in
            // dfs, and the reverse also holds. For example, init_rpc_task lists init_melveren_task in
            // dfs, and init_melveren_task lists init_rpc_task in bfs. A link added or removed on one
            // side only leaves the two entries disagreeing.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_ONRESUME2SUPER_END");
            dfs.add("MAIN_SUPER2ONCREATEEND_END");
            // addingTasks receives the same names as dfs, in the same order. Every block in
            // registerTasks keeps these two lists identical, so a name added to or dropped from
            // one has to be added to or dropped from the other.
            addingTasks.add("MAIN_SUPER2ONCREATEEND_END");
            tags.add("main");
            // 86.49751f is exactly 1 above MAIN_ONRESUME2SUPER_END (85.49751f), named in bfs. It
            // is also 1 below MAIN_SUPER2ONCREATEEND_END (87.49751f), named in dfs. Across the
            // whole table, each name in a bfs list carries a lower value than the entry that lists
            // it, and each name in a dfs list a higher one.
            task = new InitTask(
                "MAIN_ONRESUME2SUPER_START", true, 86.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_ONRESUME2SUPER_START", task);
        }

        {
            // The bfs names several entries besides its own end marker: init_share_data_task from
            // the same span, four APP_SUPER2ONCREATEEND tasks, and init_upload_task from
            // MAIN_SUPER2ONRESUMEEND. The init_upload_task link skips every SPLASH and MAIN marker
            // in between. Each of these entries lists init_rpc_task in its dfs and addingTasks.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_share_data_task");
            bfs.add("APP_ONCREATE2SUPER_END");
            bfs.add("init_config_request_task");
            bfs.add("init_facebook_task");
            bfs.add("init_tiangong_task");
            bfs.add("init_membership_info_task");
            bfs.add("init_upload_task");
            dfs.add("APP_ONCREATE2SUPER_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            // 24286.498f sits between init_melveren_task (41486.496f), which lists this entry in bfs,
            // and init_share_data_task (11760.547f), which this entry lists in bfs.
            task = new InitTask(
                "init_rpc_task", false, 24286.498f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitRpcTask", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_rpc_task", task);
        }

        {
            // 7.4975123f continues the one-step descent of the BOARDING markers, from
            // BOARDING_FIRST_PAGE_START_START at 12.497513f down to BOARDING_LAST_PAGE_END_END at
            // 5.4975123f. None of the eight BOARDING markers has a task between its pair. So each
            // of their dfs and bfs lists holds a single neighbouring marker: here
            // BOARDING_LAST_PAGE_START_START (8.497513f) and BOARDING_LAST_PAGE_END_START
            // (6.4975123f).
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("BOARDING_LAST_PAGE_END_START");
            dfs.add("BOARDING_LAST_PAGE_START_START");
            addingTasks.add("BOARDING_LAST_PAGE_START_START");
            tags.add("main");
            task = new InitTask(
                "BOARDING_LAST_PAGE_START_END", true, 7.4975123f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("BOARDING_LAST_PAGE_START_END", task);
        }

        {
            // init_mvrx_task has the plainest task shape. dfs holds only
            // APP_SUPER2ONCREATEEND_START and bfs only APP_SUPER2ONCREATEEND_END, so it is tied to
            // nothing but its span's two markers. Its 188.49751f sits 1 above that end marker's
            // 187.49751f. A task added in this shape must also be written into
            // APP_SUPER2ONCREATEEND_START's bfs and into both dfs and addingTasks of
            // APP_SUPER2ONCREATEEND_END, so that both sides of each link are present.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_mvrx_task", true, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitMvRxTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_mvrx_task", task);
        }

        {
            // share_task lists init_alog_task and init_applog_task in dfs, and both carry
            // share_task in bfs. Its value still equals init_mvrx_task's 188.49751f, though mvrx's
            // dfs has no task at all. The two entries have the same bfs, only the end marker. The
            // extra dfs names sit on the higher-valued side, at 1142.4976f and 1592.4976f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_alog_task");
            dfs.add("init_applog_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_alog_task");
            addingTasks.add("init_applog_task");
            tags.add("main");
            task = new InitTask(
                "share_task", true, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitShareTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("share_task", task);
        }

        {
            // dfs gathers this span's start marker and init_consent_task, the only entry with
            // InitPeriod.MAIN_SUPER2ONCREATEEND. MAIN_SUPER2ONRESUMEEND is the one other MAIN span
            // that holds tasks. 87.49751f is 1 below consent's 88.49751f and 1 above
            // MAIN_ONRESUME2SUPER_START, the next marker in bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_ONRESUME2SUPER_START");
            dfs.add("MAIN_SUPER2ONCREATEEND_START");
            dfs.add("init_consent_task");
            addingTasks.add("MAIN_SUPER2ONCREATEEND_START");
            addingTasks.add("init_consent_task");
            tags.add("main");
            task = new InitTask(
                "MAIN_SUPER2ONCREATEEND_END", true, 87.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_SUPER2ONCREATEEND_END", task);
        }

        {
            // init_downloader_task's bfs names init_teldalix_task, which lists it back in dfs. That
            // is why its value is 376.4975f, above teldalix's 188.49751f, instead of the 188.49751f
            // of a task linked only to markers.
            List<String> addingTasks = new ArrayList<>();
            // The dfs also names init_melveren_task from the APP_ONCREATE2SUPER span. So this
            // entry hangs below both its own start marker and that task.
            // APP_SUPER2ONCREATEEND_START and init_melveren_task each name init_downloader_task in
            // bfs to match.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_teldalix_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_downloader_task", false, 376.4975f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitDownloaderTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_downloader_task", task);
        }

        {
            // SPLASH_ONCREATE2SUPER_START opens the SPLASH run, and its dfs reaches back to
            // APP_SUPER2ONCREATEEND_END. From here eight SPLASH markers follow one another with no
            // task between any pair. Their values drop by exactly 1 each step, from 186.49751f
            // down to SPLASH_SUPER2ONRESUMEEND_END's 179.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("SPLASH_ONCREATE2SUPER_END");
            dfs.add("APP_SUPER2ONCREATEEND_END");
            addingTasks.add("APP_SUPER2ONCREATEEND_END");
            tags.add("main");
            task = new InitTask(
                "SPLASH_ONCREATE2SUPER_START", true, 186.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("SPLASH_ONCREATE2SUPER_START", task);
        }

        {
            // The second constructor argument is false here but true for init_mvrx_task, whose
            // lists and value have the same shape. So that flag is set per entry and does not
            // follow from the links. registerTasks hands it to InitTask without reading it.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_event_bus", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitEventBusTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_event_bus", task);
        }

        {
            // The bfs reaches six tasks of its own span, the end marker, and init_consent_task two
            // spans later in MAIN_SUPER2ONCREATEEND. Each of those lists init_applog_task in dfs.
            // At 1592.4976f this entry has the highest value of any APP_SUPER2ONCREATEEND task.
            // That is above init_alog_task's 1142.4976f and init_libra_ab_test_task's 940.4975f,
            // but still below the span's start marker at 11758.497f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_gecko_task");
            bfs.add("InitAdmobTask");
            bfs.add("init_agegate_task");
            bfs.add("init_common_activity_task");
            bfs.add("init_video_task");
            bfs.add("share_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            bfs.add("init_consent_task");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("all");
            task = new InitTask(
                "init_applog_task", false, 1592.4976f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitApplogTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_applog_task", task);
        }

        {
            // dfs pairs the span's start marker with init_rpc_task from APP_ONCREATE2SUPER, many
            // markers earlier, and init_rpc_task lists this entry back in bfs. The value
            // 14.497513f matches init_one_tex_task, which has no such link. Like this entry,
            // init_one_tex_task has only MAIN_SUPER2ONRESUMEEND_END in bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_SUPER2ONRESUMEEND_END");
            dfs.add("MAIN_SUPER2ONRESUMEEND_START");
            dfs.add("init_rpc_task");
            addingTasks.add("MAIN_SUPER2ONRESUMEEND_START");
            addingTasks.add("init_rpc_task");
            tags.add("main");
            task = new InitTask(
                "init_upload_task", false, 14.497513f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitUploadTask", InitPeriod.MAIN_SUPER2ONRESUMEEND
            );
            map.put("init_upload_task", task);
        }

        {
            // APP_SUPER2ATTACHBASEEND_END closes the second APP span. Its dfs names its start
            // marker and all three APP_SUPER2ATTACHBASEEND tasks: init_push_task, init_reword_task
            // and init_jacoco_task. Its bfs hands over to APP_ONCREATE2SUPER_START, which at
            // 296446.5f is exactly 1 below this entry's 296447.5f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_ONCREATE2SUPER_START");
            dfs.add("APP_SUPER2ATTACHBASEEND_START");
            dfs.add("init_push_task");
            dfs.add("init_reword_task");
            dfs.add("init_jacoco_task");
            addingTasks.add("APP_SUPER2ATTACHBASEEND_START");
            addingTasks.add("init_push_task");
            addingTasks.add("init_reword_task");
            addingTasks.add("init_jacoco_task");
            tags.add("all");
            task = new InitTask(
                "APP_SUPER2ATTACHBASEEND_END", true, 296447.5f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("APP_SUPER2ATTACHBASEEND_END", task);
        }

        {
            // This is the root entry. dfs and addingTasks stay empty, and bfs names the four
            // InitPeriod.APP_ATTACHBASE2SUPER tasks plus the span's end marker. 9486728.0f is the
            // largest value in the table. Floats between 2^23 and 2^24 are spaced 1.0 apart, so no
            // fractional part survives at this size; a literal such as 9486728.5f would be stored
            // as a whole number.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_Librarian_task");
            bfs.add("init_keva_task");
            bfs.add("init_apm_network_task");
            bfs.add("init_jato_task");
            bfs.add("APP_ATTACHBASE2SUPER_END");
            tags.add("all");
            task = new InitTask(
                "APP_ATTACHBASE2SUPER_START", true, 9486728.0f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("APP_ATTACHBASE2SUPER_START", task);
        }

        {
            // init_config_request_task has two dfs names besides its start marker, init_melveren_task
            // and init_rpc_task. Both carry it in their bfs lists.
            List<String> addingTasks = new ArrayList<>();
            // Two task entries sit above this one in dfs: init_melveren_task at 41486.496f and
            // init_rpc_task at 24286.498f. Even so, the entry takes 188.49751f. Its bfs holds only
            // APP_SUPER2ONCREATEEND_END, and the ordering only needs each dfs name to carry a
            // higher value.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            dfs.add("init_rpc_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            addingTasks.add("init_rpc_task");
            tags.add("main");
            task = new InitTask(
                "init_config_request_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitConfigRequestTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_config_request_task", task);
        }

        {
            // Marker-only MAIN_SUPER2ONRESUMEEND tasks take 14.497513f, 1 above
            // MAIN_SUPER2ONRESUMEEND_END at 13.497513f. This matches APP_SUPER2ONCREATEEND, where
            // the plain tasks sit at 188.49751f over 187.49751f. init_alog_report_task has the
            // same bfs but holds 14.502487f, so equal bfs lists do not force equal values.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_SUPER2ONRESUMEEND_END");
            dfs.add("MAIN_SUPER2ONRESUMEEND_START");
            addingTasks.add("MAIN_SUPER2ONRESUMEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_one_tex_task", true, 14.497513f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitOneTeXTask", InitPeriod.MAIN_SUPER2ONRESUMEEND
            );
            map.put("init_one_tex_task", task);
        }

        {
            // Links go by entry name only, never by the class-name string, so the class named here
            // can change without touching any list. Renaming init_region_data_task takes more
            // edits: the put key, the first constructor argument, APP_SUPER2ONCREATEEND_START's
            // bfs, both dfs and addingTasks of APP_SUPER2ONCREATEEND_END, and init_melveren_task's
            // bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_region_data_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitBdRegionDataTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_region_data_task", task);
        }

        {
            // init_applog_task is the only task in this dfs. init_applog_task's bfs names
            // init_agegate_task, and both entries share the APP_SUPER2ONCREATEEND span.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_applog_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_applog_task");
            tags.add("main");
            task = new InitTask(
                "init_agegate_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitAgeGateTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_agegate_task", task);
        }

        {
            // In the SPLASH run, each END marker's bfs points to the next START, and each START's
            // bfs points to its own END. Here bfs is SPLASH_SUPER2ONCREATEEND_START at 184.49751f,
            // 1 below this entry's 185.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("SPLASH_SUPER2ONCREATEEND_START");
            dfs.add("SPLASH_ONCREATE2SUPER_START");
            addingTasks.add("SPLASH_ONCREATE2SUPER_START");
            tags.add("main");
            task = new InitTask(
                "SPLASH_ONCREATE2SUPER_END", true, 185.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("SPLASH_ONCREATE2SUPER_END", task);
        }

        {
            // Like init_agegate_task, this entry has init_applog_task as its only dfs task. The
            // same five entries that applog's bfs names in this span all carry this applog link in
            // their dfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_applog_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_applog_task");
            tags.add("main");
            task = new InitTask(
                "init_common_activity_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitCommonActivityLoadTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_common_activity_task", task);
        }

        {
            // The one task in bfs, init_chat_input_voice_task, lists this entry in dfs. With that
            // single task link the value is 376.4975f, exactly 188 above chat_input_voice's
            // 188.49751f. init_gecko_task over init_webview_hook_task and init_account_task over
            // init_ws_task show the same gap of 188.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_chat_input_voice_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_lifecycle_callbak_task", false, 376.4975f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitLifecycleCallbackTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_lifecycle_callbak_task", task);
        }

        {
            // Same marker-only shape and value as init_mvrx_task: a single span link on each side
            // and 188.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_load_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitLoadTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_load_task", task);
        }

        {
            // Besides init_jato_task and the end marker in its own span, the bfs reaches across
            // two spans to init_keva_hot_repo_preload_task in APP_SUPER2ONCREATEEND, which names
            // init_keva_task in dfs. Its dfs has init_Librarian_task, so within
            // APP_ATTACHBASE2SUPER the entries run init_Librarian_task (3557570.5f),
            // init_keva_task (2371776.5f), init_jato_task (1185794.5f).
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_jato_task");
            bfs.add("APP_ATTACHBASE2SUPER_END");
            bfs.add("init_keva_hot_repo_preload_task");
            dfs.add("APP_ATTACHBASE2SUPER_START");
            dfs.add("init_Librarian_task");
            addingTasks.add("APP_ATTACHBASE2SUPER_START");
            addingTasks.add("init_Librarian_task");
            tags.add("main");
            task = new InitTask(
                "init_keva_task", true, 2371776.5f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitKevaTask", InitPeriod.APP_ATTACHBASE2SUPER
            );
            map.put("init_keva_task", task);
        }

        {
            // init_jato_task and init_apm_network_task share 1185794.5f, 1 above
            // APP_ATTACHBASE2SUPER_END's 1185793.5f. Only jato hangs below init_keva_task. Floats
            // from 2^20 to 2^21 are spaced 0.125 apart, so the .5 is held exactly.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_ATTACHBASE2SUPER_END");
            dfs.add("APP_ATTACHBASE2SUPER_START");
            dfs.add("init_keva_task");
            addingTasks.add("APP_ATTACHBASE2SUPER_START");
            addingTasks.add("init_keva_task");
            tags.add("main");
            task = new InitTask(
                "init_jato_task", true, 1185794.5f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitJatoTask", InitPeriod.APP_ATTACHBASE2SUPER
            );
            map.put("init_jato_task", task);
        }

        {
            // dfs is SPLASH_ONCREATE2SUPER_END at 185.49751f and bfs is
            // SPLASH_SUPER2ONCREATEEND_END at 183.49751f, keeping this marker one step from each
            // neighbour.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("SPLASH_SUPER2ONCREATEEND_END");
            dfs.add("SPLASH_ONCREATE2SUPER_END");
            addingTasks.add("SPLASH_ONCREATE2SUPER_END");
            tags.add("main");
            task = new InitTask(
                "SPLASH_SUPER2ONCREATEEND_START", true, 184.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("SPLASH_SUPER2ONCREATEEND_START", task);
        }

        {
            // init_consent_task's dfs names two entries from APP periods, init_melveren_task and
            // init_applog_task, besides its own start marker. Both list it in bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            // init_consent_task sits alone in its span. MAIN_SUPER2ONCREATEEND_START names it in
            // bfs and MAIN_SUPER2ONCREATEEND_END in dfs. Its 88.49751f is 1 above that end marker,
            // while the start marker above it holds 176.49751f, 88 more.
            bfs.add("MAIN_SUPER2ONCREATEEND_END");
            dfs.add("MAIN_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            dfs.add("init_applog_task");
            addingTasks.add("MAIN_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            addingTasks.add("init_applog_task");
            tags.add("main");
            task = new InitTask(
                "init_consent_task", true, 88.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitConsentTask", InitPeriod.MAIN_SUPER2ONCREATEEND
            );
            map.put("init_consent_task", task);
        }

        {
            // This is the sink of the chain: bfs never receives a name, and no other entry is
            // built that way. 1.4975125f is the smallest value in the table. Its only dfs name is
            // MAIN_FRAGMENT_ONCREATE_END_START at 2.4975123f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            dfs.add("MAIN_FRAGMENT_ONCREATE_END_START");
            addingTasks.add("MAIN_FRAGMENT_ONCREATE_END_START");
            tags.add("main");
            task = new InitTask(
                "MAIN_FRAGMENT_ONCREATE_END_END", true, 1.4975125f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_FRAGMENT_ONCREATE_END_END", task);
        }

        {
            // Three APP_ONCREATE2SUPER tasks share one shape: init_monitor_task, init_sys_opt and
            // init_photo_search_task. Each has only APP_ONCREATE2SUPER_END in bfs and only the
            // start marker in dfs. All three take 11760.497f, 1 above that end marker's
            // 11759.497f. init_share_data_task has the same bfs and an extra dfs name, and holds
            // 11760.547f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_ONCREATE2SUPER_END");
            dfs.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            tags.add("all");
            task = new InitTask(
                "init_monitor_task", true, 11760.497f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitMonitorTask", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_monitor_task", task);
        }

        {
            // This dfs, the span's start marker plus init_melveren_task, recurs in many
            // APP_SUPER2ONCREATEEND entries. Each of them appears in init_melveren_task's bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_device_profile_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitDeviceProfileTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_device_profile_task", task);
        }

        {
            // bfs names the five InitPeriod.MAIN_SUPER2ONRESUMEEND tasks and the span's end
            // marker, and MAIN_SUPER2ONRESUMEEND_END's dfs mirrors those five. 84.49751f is 1
            // below MAIN_ONRESUME2SUPER_END in dfs. It is well above the highest of those tasks,
            // init_alog_report_task at 14.502487f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_alog_report_task");
            bfs.add("init_heap_gc_optimizer_task");
            bfs.add("init_one_tex_task");
            bfs.add("init_sliver_task");
            bfs.add("init_upload_task");
            bfs.add("MAIN_SUPER2ONRESUMEEND_END");
            dfs.add("MAIN_ONRESUME2SUPER_END");
            addingTasks.add("MAIN_ONRESUME2SUPER_END");
            tags.add("main");
            task = new InitTask(
                "MAIN_SUPER2ONRESUMEEND_START", true, 84.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_SUPER2ONRESUMEEND_START", task);
        }

        {
            // init_account_task's bfs names init_ws_task, whose dfs lists init_account_task
            // alongside init_melveren_task.
            List<String> addingTasks = new ArrayList<>();
            // init_account_task and init_ws_task are both in init_melveren_task's bfs, and
            // init_account_task also points to init_ws_task. So init_ws_task is reached from two
            // bfs lists, melveren's and this one, and its dfs carries both names.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_ws_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_account_task", false, 376.4975f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitAccountTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_account_task", task);
        }

        {
            // init_libra_ab_test_task heads a three-level run inside its span. It points to
            // init_cold_start_opt_bootstrap_task, which points to init_cross_platform_task,
            // init_video_task and init_keva_hot_repo_preload_task. Values step down along it:
            // 940.4975f, then 752.4975f, then 188.49751f for each of the three.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_cold_start_opt_bootstrap_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_libra_ab_test_task", false, 940.4975f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitLibraAbTestTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_libra_ab_test_task", task);
        }

        {
            // Middle marker of the MAIN_ONRESUME2SUPER pair. dfs is MAIN_ONRESUME2SUPER_START
            // (86.49751f) and bfs is MAIN_SUPER2ONRESUMEEND_START (84.49751f).
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_SUPER2ONRESUMEEND_START");
            dfs.add("MAIN_ONRESUME2SUPER_START");
            addingTasks.add("MAIN_ONRESUME2SUPER_START");
            tags.add("main");
            task = new InitTask(
                "MAIN_ONRESUME2SUPER_END", true, 85.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_ONRESUME2SUPER_END", task);
        }

        {
            // init_reword_task and init_push_task have the same lists and the same 296448.5f, 1
            // above APP_SUPER2ATTACHBASEEND_END's 296447.5f. They differ in the flag argument,
            // false here and true for push, and in the class-name string.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ATTACHBASEEND_END");
            dfs.add("APP_SUPER2ATTACHBASEEND_START");
            addingTasks.add("APP_SUPER2ATTACHBASEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_reword_task", false, 296448.5f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitRewordTask", InitPeriod.APP_SUPER2ATTACHBASEEND
            );
            map.put("init_reword_task", task);
        }

        {
            // Tags, like the flag, vary apart from the links. This entry has all, while
            // init_one_tex_task, with identical bfs and dfs, has main.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_SUPER2ONRESUMEEND_END");
            dfs.add("MAIN_SUPER2ONRESUMEEND_START");
            addingTasks.add("MAIN_SUPER2ONRESUMEEND_START");
            tags.add("all");
            task = new InitTask(
                "init_heap_gc_optimizer_task", false, 14.497513f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitHeapGCOptimizerTask", InitPeriod.MAIN_SUPER2ONRESUMEEND
            );
            map.put("init_heap_gc_optimizer_task", task);
        }

        {
            // Same links and value as init_reword_task. Both names appear in
            // APP_SUPER2ATTACHBASEEND_START's bfs and APP_SUPER2ATTACHBASEEND_END's dfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ATTACHBASEEND_END");
            dfs.add("APP_SUPER2ATTACHBASEEND_START");
            addingTasks.add("APP_SUPER2ATTACHBASEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_push_task", true, 296448.5f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitPushSdkTask", InitPeriod.APP_SUPER2ATTACHBASEEND
            );
            map.put("init_push_task", task);
        }

        {
            // Entry names need not end in _task. init_sys_opt, init_event_bus and
            // init_ttp_base_sdk_init are matched by the exact string alone.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_ONCREATE2SUPER_END");
            dfs.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            tags.add("all");
            task = new InitTask(
                "init_sys_opt", false, 11760.497f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitSysOptTask", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_sys_opt", task);
        }

        {
            // bfs names all thirty-eight tasks of InitPeriod.APP_SUPER2ONCREATEEND plus the span's
            // end marker. APP_SUPER2ONCREATEEND_END's dfs lists the same thirty-eight in a
            // different order. 11758.497f is 1 below APP_ONCREATE2SUPER_END (11759.497f), its only
            // dfs name. It is above init_applog_task's 1592.4976f, the highest of the tasks it
            // points to.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_applog_task");
            bfs.add("init_alog_task");
            bfs.add("init_libra_ab_test_task");
            bfs.add("init_cold_start_opt_bootstrap_task");
            bfs.add("init_account_task");
            bfs.add("init_downloader_task");
            bfs.add("init_gecko_task");
            bfs.add("init_lifecycle_callbak_task");
            bfs.add("InitAdmobTask");
            bfs.add("init_agegate_task");
            bfs.add("init_apps_flyer_task");
            bfs.add("init_region_data_task");
            bfs.add("init_chat_input_voice_task");
            bfs.add("init_common_activity_task");
            bfs.add("init_config_request_task");
            bfs.add("init_cross_platform_task");
            bfs.add("init_debug_panel_task");
            bfs.add("init_device_profile_task");
            bfs.add("init_video_task");
            bfs.add("init_event_bus");
            bfs.add("init_facebook_task");
            bfs.add("init_fresco_task");
            bfs.add("init_global_settings_task");
            bfs.add("init_keva_hot_repo_preload_task");
            bfs.add("init_load_task");
            bfs.add("init_mvrx_task");
            bfs.add("init_request_new_user_guide_info_task");
            bfs.add("init_pipo_task");
            bfs.add("init_teldalix_task");
            bfs.add("init_settings_task");
            bfs.add("share_task");
            bfs.add("init_smartrouter_task");
            bfs.add("init_tiangong_task");
            bfs.add("init_webview_hook_task");
            bfs.add("init_ws_task");
            bfs.add("init_zip_path_validator_task");
            bfs.add("init_lynx_task");
            bfs.add("init_membership_info_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_ONCREATE2SUPER_END");
            addingTasks.add("APP_ONCREATE2SUPER_END");
            tags.add("all");
            task = new InitTask(
                "APP_SUPER2ONCREATEEND_START", true, 11758.497f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("APP_SUPER2ONCREATEEND_START", task);
        }

        {
            // This is the chain's last task. Its bfs reaches no other task, only
            // APP_ONCREATE2SUPER_END, but it is not marker-only, because dfs also holds
            // init_rpc_task. tags is all, where init_rpc_task has main.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_ONCREATE2SUPER_END");
            dfs.add("APP_ONCREATE2SUPER_START");
            dfs.add("init_rpc_task");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("init_rpc_task");
            tags.add("all");
            task = new InitTask(
                "init_share_data_task", true, 11760.547f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitShareDataProviderTask", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_share_data_task", task);
        }

        {
            // dfs names three tasks: init_alog_task, init_applog_task and
            // init_cold_start_opt_bootstrap_task. That is more than any other
            // APP_SUPER2ONCREATEEND entry. Each of the three lists init_video_task in bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_alog_task");
            dfs.add("init_applog_task");
            dfs.add("init_cold_start_opt_bootstrap_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_alog_task");
            addingTasks.add("init_applog_task");
            addingTasks.add("init_cold_start_opt_bootstrap_task");
            tags.add("main");
            task = new InitTask(
                "init_video_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitEhiVideoTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_video_task", task);
        }

        {
            // Marker-only task of the first APP span, at 1185794.5f like init_jato_task, 1 above
            // the end marker.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_ATTACHBASE2SUPER_END");
            dfs.add("APP_ATTACHBASE2SUPER_START");
            addingTasks.add("APP_ATTACHBASE2SUPER_START");
            tags.add("main");
            task = new InitTask(
                "init_apm_network_task", true, 1185794.5f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitAPMNetworkTask", InitPeriod.APP_ATTACHBASE2SUPER
            );
            map.put("init_apm_network_task", task);
        }

        {
            // Marker-only APP_SUPER2ONCREATEEND task at 188.49751f. The flag argument is true, the
            // same as init_mvrx_task.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_fresco_task", true, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitFrescoTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_fresco_task", task);
        }

        {
            // One step between BOARDING_FIRST_PAGE_START_START (12.497513f) and
            // BOARDING_FIRST_PAGE_END_START (10.497513f).
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("BOARDING_FIRST_PAGE_END_START");
            dfs.add("BOARDING_FIRST_PAGE_START_START");
            addingTasks.add("BOARDING_FIRST_PAGE_START_START");
            tags.add("main");
            task = new InitTask(
                "BOARDING_FIRST_PAGE_START_END", true, 11.497513f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("BOARDING_FIRST_PAGE_START_END", task);
        }

        {
            // The bfs points to init_webview_hook_task, whose dfs names both this entry and
            // init_ttp_base_sdk_init from APP_ONCREATE2SUPER. So webview has parents in two spans.
            // This entry itself sits below init_alog_task and init_applog_task, both of which list
            // it in bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_webview_hook_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_alog_task");
            dfs.add("init_applog_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_alog_task");
            addingTasks.add("init_applog_task");
            tags.add("main");
            task = new InitTask(
                "init_gecko_task", false, 376.4975f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitGeckoTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_gecko_task", task);
        }

        {
            // Marker between MAIN_FRAGMENT_ONCREATE_START_START (4.4975123f) and
            // MAIN_FRAGMENT_ONCREATE_END_START (2.4975123f).
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_FRAGMENT_ONCREATE_END_START");
            dfs.add("MAIN_FRAGMENT_ONCREATE_START_START");
            addingTasks.add("MAIN_FRAGMENT_ONCREATE_START_START");
            tags.add("main");
            task = new InitTask(
                "MAIN_FRAGMENT_ONCREATE_START_END", true, 3.4975123f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_FRAGMENT_ONCREATE_START_END", task);
        }

        {
            // The class-name string uses a different package prefix from most entries, as do
            // init_lynx_task and init_alog_report_task. registerTasks passes the string to
            // InitTask unchanged, and it plays no part in the links. dfs holds init_melveren_task
            // and init_rpc_task, and both carry this name in bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            dfs.add("init_rpc_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            addingTasks.add("init_rpc_task");
            tags.add("main");
            task = new InitTask(
                "init_membership_info_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.init.tasks.InitMembershipInfoTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_membership_info_task", task);
        }

        {
            // Last SPLASH marker. Its bfs moves the chain into MAIN at MAIN_ONCREATE2SUPER_START
            // (178.49751f), 1 below this entry's 179.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_ONCREATE2SUPER_START");
            dfs.add("SPLASH_SUPER2ONRESUMEEND_START");
            addingTasks.add("SPLASH_SUPER2ONRESUMEEND_START");
            tags.add("main");
            task = new InitTask(
                "SPLASH_SUPER2ONRESUMEEND_END", true, 179.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("SPLASH_SUPER2ONRESUMEEND_END", task);
        }

        {
            // dfs reaches back to init_alog_task in APP_SUPER2ONCREATEEND, whose bfs names this
            // entry. Its 14.502487f differs from the 14.497513f of its four span-mates even though
            // all five have the same bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_SUPER2ONRESUMEEND_END");
            dfs.add("MAIN_SUPER2ONRESUMEEND_START");
            dfs.add("init_alog_task");
            addingTasks.add("MAIN_SUPER2ONRESUMEEND_START");
            addingTasks.add("init_alog_task");
            tags.add("main");
            task = new InitTask(
                "init_alog_report_task", false, 14.502487f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.init.tasks.ALogReportTask", InitPeriod.MAIN_SUPER2ONRESUMEEND
            );
            map.put("init_alog_report_task", task);
        }

        {
            // init_cold_start_opt_bootstrap_task is this entry's only dfs task besides the start
            // marker. The flag here is true.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_cold_start_opt_bootstrap_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_cold_start_opt_bootstrap_task");
            tags.add("main");
            task = new InitTask(
                "init_cross_platform_task", true, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitCrossPlatformTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_cross_platform_task", task);
        }

        {
            // Marker-only shape plus init_melveren_task in dfs, at 188.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_debug_panel_task", true, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitDebugPanelTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_debug_panel_task", task);
        }

        {
            // The name has a capital L. Map keys and list entries match by String.equals, which is
            // case-sensitive, so every list has to spell init_Librarian_task exactly this way. At
            // 3557570.5f it is the highest task value. Floats in [2^21, 2^22) are spaced 0.25
            // apart, so the .5 is exact.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_keva_task");
            bfs.add("APP_ATTACHBASE2SUPER_END");
            dfs.add("APP_ATTACHBASE2SUPER_START");
            addingTasks.add("APP_ATTACHBASE2SUPER_START");
            tags.add("main");
            task = new InitTask(
                "init_Librarian_task", true, 3557570.5f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitLibrarianTask", InitPeriod.APP_ATTACHBASE2SUPER
            );
            map.put("init_Librarian_task", task);
        }

        {
            // dfs and addingTasks each hold the span's start marker and all thirty-eight
            // APP_SUPER2ONCREATEEND tasks. Removing a task from the span means deleting it from
            // both lists here and from APP_SUPER2ONCREATEEND_START's bfs. bfs passes on to
            // SPLASH_ONCREATE2SUPER_START at 186.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("SPLASH_ONCREATE2SUPER_START");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_account_task");
            dfs.add("InitAdmobTask");
            dfs.add("init_agegate_task");
            dfs.add("init_alog_task");
            dfs.add("init_applog_task");
            dfs.add("init_apps_flyer_task");
            dfs.add("init_region_data_task");
            dfs.add("init_chat_input_voice_task");
            dfs.add("init_cold_start_opt_bootstrap_task");
            dfs.add("init_common_activity_task");
            dfs.add("init_config_request_task");
            dfs.add("init_cross_platform_task");
            dfs.add("init_debug_panel_task");
            dfs.add("init_device_profile_task");
            dfs.add("init_downloader_task");
            dfs.add("init_video_task");
            dfs.add("init_event_bus");
            dfs.add("init_facebook_task");
            dfs.add("init_fresco_task");
            dfs.add("init_gecko_task");
            dfs.add("init_global_settings_task");
            dfs.add("init_keva_hot_repo_preload_task");
            dfs.add("init_libra_ab_test_task");
            dfs.add("init_lifecycle_callbak_task");
            dfs.add("init_load_task");
            dfs.add("init_mvrx_task");
            dfs.add("init_request_new_user_guide_info_task");
            dfs.add("init_pipo_task");
            dfs.add("init_teldalix_task");
            dfs.add("init_settings_task");
            dfs.add("share_task");
            dfs.add("init_smartrouter_task");
            dfs.add("init_tiangong_task");
            dfs.add("init_webview_hook_task");
            dfs.add("init_ws_task");
            dfs.add("init_zip_path_validator_task");
            dfs.add("init_lynx_task");
            dfs.add("init_membership_info_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_account_task");
            addingTasks.add("InitAdmobTask");
            addingTasks.add("init_agegate_task");
            addingTasks.add("init_alog_task");
            addingTasks.add("init_applog_task");
            addingTasks.add("init_apps_flyer_task");
            addingTasks.add("init_region_data_task");
            addingTasks.add("init_chat_input_voice_task");
            addingTasks.add("init_cold_start_opt_bootstrap_task");
            addingTasks.add("init_common_activity_task");
            addingTasks.add("init_config_request_task");
            addingTasks.add("init_cross_platform_task");
            addingTasks.add("init_debug_panel_task");
            addingTasks.add("init_device_profile_task");
            addingTasks.add("init_downloader_task");
            addingTasks.add("init_video_task");
            addingTasks.add("init_event_bus");
            addingTasks.add("init_facebook_task");
            addingTasks.add("init_fresco_task");
            addingTasks.add("init_gecko_task");
            addingTasks.add("init_global_settings_task");
            addingTasks.add("init_keva_hot_repo_preload_task");
            addingTasks.add("init_libra_ab_test_task");
            addingTasks.add("init_lifecycle_callbak_task");
            addingTasks.add("init_load_task");
            addingTasks.add("init_mvrx_task");
            addingTasks.add("init_request_new_user_guide_info_task");
            addingTasks.add("init_pipo_task");
            addingTasks.add("init_teldalix_task");
            addingTasks.add("init_settings_task");
            addingTasks.add("share_task");
            addingTasks.add("init_smartrouter_task");
            addingTasks.add("init_tiangong_task");
            addingTasks.add("init_webview_hook_task");
            addingTasks.add("init_ws_task");
            addingTasks.add("init_zip_path_validator_task");
            addingTasks.add("init_lynx_task");
            addingTasks.add("init_membership_info_task");
            tags.add("all");
            task = new InitTask(
                "APP_SUPER2ONCREATEEND_END", true, 187.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("APP_SUPER2ONCREATEEND_END", task);
        }

        {
            // Marker-only shape plus init_melveren_task in dfs. tags is all, where most entries
            // with these links use main.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("all");
            task = new InitTask(
                "init_global_settings_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitGlobalSettingsTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_global_settings_task", task);
        }

        {
            // Second-to-last marker. bfs reaches the sink, MAIN_FRAGMENT_ONCREATE_END_END.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_FRAGMENT_ONCREATE_END_END");
            dfs.add("MAIN_FRAGMENT_ONCREATE_START_END");
            addingTasks.add("MAIN_FRAGMENT_ONCREATE_START_END");
            tags.add("main");
            task = new InitTask(
                "MAIN_FRAGMENT_ONCREATE_END_START", true, 2.4975123f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_FRAGMENT_ONCREATE_END_START", task);
        }

        {
            // This name breaks the lowercase init_ pattern. Lookups are exact-string, so each list
            // that refers to it must spell InitAdmobTask with this casing. dfs names
            // init_alog_task and init_applog_task, matching those entries' bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_alog_task");
            dfs.add("init_applog_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_alog_task");
            addingTasks.add("init_applog_task");
            tags.add("main");
            task = new InitTask(
                "InitAdmobTask", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitAdTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("InitAdmobTask", task);
        }

        {
            // dfs is SPLASH_SUPER2ONRESUMEEND_END and bfs is MAIN_ONCREATE2SUPER_END, one step
            // either side of 178.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_ONCREATE2SUPER_END");
            dfs.add("SPLASH_SUPER2ONRESUMEEND_END");
            addingTasks.add("SPLASH_SUPER2ONRESUMEEND_END");
            tags.add("main");
            task = new InitTask(
                "MAIN_ONCREATE2SUPER_START", true, 178.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_ONCREATE2SUPER_START", task);
        }

        {
            // dfs gathers the start marker and all four APP_ATTACHBASE2SUPER tasks. bfs hands on
            // to APP_SUPER2ATTACHBASEEND_START, 1 lower at 1185792.5f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ATTACHBASEEND_START");
            dfs.add("APP_ATTACHBASE2SUPER_START");
            dfs.add("init_apm_network_task");
            dfs.add("init_jato_task");
            dfs.add("init_keva_task");
            dfs.add("init_Librarian_task");
            addingTasks.add("APP_ATTACHBASE2SUPER_START");
            addingTasks.add("init_apm_network_task");
            addingTasks.add("init_jato_task");
            addingTasks.add("init_keva_task");
            addingTasks.add("init_Librarian_task");
            tags.add("all");
            task = new InitTask(
                "APP_ATTACHBASE2SUPER_END", true, 1185793.5f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("APP_ATTACHBASE2SUPER_END", task);
        }

        {
            // dfs spans two APP periods: init_keva_task from APP_ATTACHBASE2SUPER and
            // init_cold_start_opt_bootstrap_task from this span. Both list this entry in bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_keva_task");
            dfs.add("init_cold_start_opt_bootstrap_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_keva_task");
            addingTasks.add("init_cold_start_opt_bootstrap_task");
            tags.add("main");
            task = new InitTask(
                "init_keva_hot_repo_preload_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitKevaHotRepoPreloadTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_keva_hot_repo_preload_task", task);
        }

        {
            // Marker-only task in APP_SUPER2ONCREATEEND, 188.49751f, flag true.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_lynx_task", true, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.init.tasks.InitLynxTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_lynx_task", task);
        }

        {
            // Marker-only task in APP_SUPER2ONCREATEEND, 188.49751f, flag false.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_apps_flyer_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitAppsFlyerTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_apps_flyer_task", task);
        }

        {
            // init_lifecycle_callbak_task, spelled as it stands, is the one task in dfs. It lists
            // this entry in bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_lifecycle_callbak_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_lifecycle_callbak_task");
            tags.add("main");
            task = new InitTask(
                "init_chat_input_voice_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitChatInputVoiceTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_chat_input_voice_task", task);
        }

        {
            // init_network_interceptor_task's bfs names init_melveren_task, which lists it in dfs.
            // Its value 53246.496f is above melveren's 41486.496f.
            List<String> addingTasks = new ArrayList<>();
            // This is one of three names in init_melveren_task's dfs, alongside the start marker
            // and init_ttp_base_sdk_init. Unlike ttp, it has no dfs task of its own and hangs
            // directly off APP_ONCREATE2SUPER_START.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_melveren_task");
            bfs.add("APP_ONCREATE2SUPER_END");
            dfs.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            tags.add("all");
            task = new InitTask(
                "init_network_interceptor_task", false, 53246.496f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitNetworkInterceptorTask", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_network_interceptor_task", task);
        }

        {
            // init_rpc_task is the one dfs task. Its bfs lists this entry.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_rpc_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_rpc_task");
            tags.add("main");
            task = new InitTask(
                "init_tiangong_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitTianGongTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_tiangong_task", task);
        }

        {
            // Closes APP_ONCREATE2SUPER. bfs hands on to APP_SUPER2ONCREATEEND_START, 1 lower at
            // 11758.497f. Every task in the span lists this marker in bfs, so removing a task from
            // the span also means dropping it from dfs and addingTasks here.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("APP_ONCREATE2SUPER_START");
            dfs.add("init_monitor_task");
            dfs.add("init_network_interceptor_task");
            dfs.add("init_npth_task");
            dfs.add("init_photo_search_task");
            dfs.add("init_rpc_task");
            dfs.add("init_share_data_task");
            dfs.add("init_sys_opt");
            dfs.add("init_melveren_task");
            dfs.add("init_ttp_base_sdk_init");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("init_monitor_task");
            addingTasks.add("init_network_interceptor_task");
            addingTasks.add("init_npth_task");
            addingTasks.add("init_photo_search_task");
            addingTasks.add("init_rpc_task");
            addingTasks.add("init_share_data_task");
            addingTasks.add("init_sys_opt");
            addingTasks.add("init_melveren_task");
            addingTasks.add("init_ttp_base_sdk_init");
            tags.add("all");
            task = new InitTask(
                "APP_ONCREATE2SUPER_END", true, 11759.497f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("APP_ONCREATE2SUPER_END", task);
        }

        {
            // BOARDING marker at 6.4975123f, between BOARDING_LAST_PAGE_START_END and
            // BOARDING_LAST_PAGE_END_END.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("BOARDING_LAST_PAGE_END_END");
            dfs.add("BOARDING_LAST_PAGE_START_END");
            addingTasks.add("BOARDING_LAST_PAGE_START_END");
            tags.add("main");
            task = new InitTask(
                "BOARDING_LAST_PAGE_END_START", true, 6.4975123f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("BOARDING_LAST_PAGE_END_START", task);
        }

        {
            // Marker-only shape plus init_melveren_task in dfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_smartrouter_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitSmartRouterTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_smartrouter_task", task);
        }

        {
            // dfs holds the start marker and the span's five tasks. bfs moves into
            // BOARDING_FIRST_PAGE_START_START, and no later span has any task between its markers.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("BOARDING_FIRST_PAGE_START_START");
            dfs.add("MAIN_SUPER2ONRESUMEEND_START");
            dfs.add("init_heap_gc_optimizer_task");
            dfs.add("init_one_tex_task");
            dfs.add("init_sliver_task");
            dfs.add("init_upload_task");
            dfs.add("init_alog_report_task");
            addingTasks.add("MAIN_SUPER2ONRESUMEEND_START");
            addingTasks.add("init_heap_gc_optimizer_task");
            addingTasks.add("init_one_tex_task");
            addingTasks.add("init_sliver_task");
            addingTasks.add("init_upload_task");
            addingTasks.add("init_alog_report_task");
            tags.add("main");
            task = new InitTask(
                "MAIN_SUPER2ONRESUMEEND_END", true, 13.497513f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_SUPER2ONRESUMEEND_END", task);
        }

        {
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            // init_npth_task heads the APP_ONCREATE2SUPER chain. Worked values along it:
            // 65194.496f here, then init_ttp_base_sdk_init 53434.496f, init_melveren_task 41486.496f,
            // init_rpc_task 24286.498f, init_share_data_task 11760.547f and APP_ONCREATE2SUPER_END
            // 11759.497f.
            bfs.add("init_ttp_base_sdk_init");
            // This entry has no task in its dfs, only the start marker. Among APP_ONCREATE2SUPER
            // tasks it holds the highest value.
            bfs.add("APP_ONCREATE2SUPER_END");
            dfs.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            tags.add("all");
            task = new InitTask(
                "init_npth_task", false, 65194.496f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitNpthTask", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_npth_task", task);
        }

        {
            // Marker-only APP_ONCREATE2SUPER task at 11760.497f. tags is main, where
            // init_monitor_task with the same links has all.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_ONCREATE2SUPER_END");
            dfs.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            tags.add("main");
            task = new InitTask(
                "init_photo_search_task", false, 11760.497f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitPhotoSearchTask", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_photo_search_task", task);
        }

        {
            // Marker-only shape plus init_melveren_task in dfs, at 188.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_pipo_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitPiPoTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_pipo_task", task);
        }

        {
            // dfs names init_gecko_task from this span and init_ttp_base_sdk_init from
            // APP_ONCREATE2SUPER, and both list this entry in bfs. The value is still 188.49751f,
            // below both parents.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_gecko_task");
            dfs.add("init_ttp_base_sdk_init");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_gecko_task");
            addingTasks.add("init_ttp_base_sdk_init");
            tags.add("main");
            task = new InitTask(
                "init_webview_hook_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitWebViewTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_webview_hook_task", task);
        }

        {
            // Its bfs moves the chain out of the BOARDING markers into
            // MAIN_FRAGMENT_ONCREATE_START_START at 4.4975123f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_FRAGMENT_ONCREATE_START_START");
            dfs.add("BOARDING_LAST_PAGE_END_START");
            addingTasks.add("BOARDING_LAST_PAGE_END_START");
            tags.add("main");
            task = new InitTask(
                "BOARDING_LAST_PAGE_END_END", true, 5.4975123f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("BOARDING_LAST_PAGE_END_END", task);
        }

        {
            // init_melveren_task has the widest reach of any task. Its bfs names its own period's end
            // marker, twelve APP_SUPER2ONCREATEEND tasks, init_rpc_task, and init_consent_task
            // from MAIN_SUPER2ONCREATEEND. Each of those lists it back in dfs, so renaming it
            // means editing all of them.
            List<String> addingTasks = new ArrayList<>();
            // The dfs holds init_ttp_base_sdk_init and init_network_interceptor_task. So within
            // its own span this entry sits below both, and its 41486.496f is lower than their
            // 53434.496f and 53246.496f.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_rpc_task");
            bfs.add("APP_ONCREATE2SUPER_END");
            bfs.add("init_applog_task");
            bfs.add("init_libra_ab_test_task");
            bfs.add("init_account_task");
            bfs.add("init_downloader_task");
            bfs.add("init_region_data_task");
            bfs.add("init_config_request_task");
            bfs.add("init_debug_panel_task");
            bfs.add("init_device_profile_task");
            bfs.add("init_global_settings_task");
            bfs.add("init_request_new_user_guide_info_task");
            bfs.add("init_pipo_task");
            bfs.add("init_teldalix_task");
            bfs.add("init_smartrouter_task");
            bfs.add("init_ws_task");
            bfs.add("init_membership_info_task");
            bfs.add("init_consent_task");
            dfs.add("APP_ONCREATE2SUPER_START");
            dfs.add("init_ttp_base_sdk_init");
            dfs.add("init_network_interceptor_task");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("init_ttp_base_sdk_init");
            addingTasks.add("init_network_interceptor_task");
            tags.add("all");
            task = new InitTask(
                "init_melveren_task", true, 41486.496f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitMelveRenTask", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_melveren_task", task);
        }

        {
            // init_ws_task's dfs names init_melveren_task and init_account_task. Each of them has
            // init_ws_task in bfs.
            List<String> addingTasks = new ArrayList<>();
            // Marker-only shape except for the two task names in dfs.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            dfs.add("init_account_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            addingTasks.add("init_account_task");
            tags.add("main");
            task = new InitTask(
                "init_ws_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitWsTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_ws_task", task);
        }

        {
            // SPLASH marker at 182.49751f. dfs is SPLASH_SUPER2ONCREATEEND_END and bfs is
            // SPLASH_ONRESUME2SUPER_END.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("SPLASH_ONRESUME2SUPER_END");
            dfs.add("SPLASH_SUPER2ONCREATEEND_END");
            addingTasks.add("SPLASH_SUPER2ONCREATEEND_END");
            tags.add("main");
            task = new InitTask(
                "SPLASH_ONRESUME2SUPER_START", true, 182.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("SPLASH_ONRESUME2SUPER_START", task);
        }

        {
            // Three tasks in bfs, one in dfs: init_libra_ab_test_task. Each of the three bfs tasks
            // names this entry in dfs, and init_keva_hot_repo_preload_task also names
            // init_keva_task.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_cross_platform_task");
            bfs.add("init_video_task");
            bfs.add("init_keva_hot_repo_preload_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_libra_ab_test_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_libra_ab_test_task");
            tags.add("main");
            task = new InitTask(
                "init_cold_start_opt_bootstrap_task", false, 752.4975f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitColdStartOptBootstrapTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_cold_start_opt_bootstrap_task", task);
        }

        {
            // This bfs names the nine tasks of InitPeriod.APP_ONCREATE2SUPER plus its end marker,
            // and APP_ONCREATE2SUPER_END lists the same nine in dfs. Inside this period the
            // entries also chain among themselves: init_npth_task, init_ttp_base_sdk_init,
            // init_melveren_task, init_rpc_task, init_share_data_task.
            List<String> addingTasks = new ArrayList<>();
            // dfs reaches back to APP_SUPER2ATTACHBASEEND_END. 296446.5f is far above
            // init_npth_task's 65194.496f, the highest task it points to.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_npth_task");
            bfs.add("init_ttp_base_sdk_init");
            bfs.add("init_network_interceptor_task");
            bfs.add("init_melveren_task");
            bfs.add("init_rpc_task");
            bfs.add("init_share_data_task");
            bfs.add("init_monitor_task");
            bfs.add("init_photo_search_task");
            bfs.add("init_sys_opt");
            bfs.add("APP_ONCREATE2SUPER_END");
            dfs.add("APP_SUPER2ATTACHBASEEND_END");
            addingTasks.add("APP_SUPER2ATTACHBASEEND_END");
            tags.add("all");
            task = new InitTask(
                "APP_ONCREATE2SUPER_START", true, 296446.5f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("APP_ONCREATE2SUPER_START", task);
        }

        {
            // Marker-only shape plus init_melveren_task in dfs, flag true.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            tags.add("main");
            task = new InitTask(
                "init_request_new_user_guide_info_task", true, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitNewUserGuideTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_request_new_user_guide_info_task", task);
        }

        {
            // Marker-only MAIN_SUPER2ONRESUMEEND task at 14.497513f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_SUPER2ONRESUMEEND_END");
            dfs.add("MAIN_SUPER2ONRESUMEEND_START");
            addingTasks.add("MAIN_SUPER2ONRESUMEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_sliver_task", false, 14.497513f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitSliverTask", InitPeriod.MAIN_SUPER2ONRESUMEEND
            );
            map.put("init_sliver_task", task);
        }

        {
            // 296448.56f lies in [2^18, 2^19), where floats are spaced 1/32 apart. The literal is
            // therefore stored as 296448.5625, just above init_push_task and init_reword_task at
            // 296448.5f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ATTACHBASEEND_END");
            dfs.add("APP_SUPER2ATTACHBASEEND_START");
            addingTasks.add("APP_SUPER2ATTACHBASEEND_START");
            tags.add("all");
            task = new InitTask(
                "init_jacoco_task", true, 296448.56f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.JacocoInit", InitPeriod.APP_SUPER2ATTACHBASEEND
            );
            map.put("init_jacoco_task", task);
        }

        {
            // BOARDING marker at 9.497513f. dfs is BOARDING_FIRST_PAGE_END_START and bfs is
            // BOARDING_LAST_PAGE_START_START.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("BOARDING_LAST_PAGE_START_START");
            dfs.add("BOARDING_FIRST_PAGE_END_START");
            addingTasks.add("BOARDING_FIRST_PAGE_END_START");
            tags.add("main");
            task = new InitTask(
                "BOARDING_FIRST_PAGE_END_END", true, 9.497513f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("BOARDING_FIRST_PAGE_END_END", task);
        }

        {
            // First BOARDING marker. dfs is MAIN_SUPER2ONRESUMEEND_END at 13.497513f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("BOARDING_FIRST_PAGE_START_END");
            dfs.add("MAIN_SUPER2ONRESUMEEND_END");
            addingTasks.add("MAIN_SUPER2ONRESUMEEND_END");
            tags.add("main");
            task = new InitTask(
                "BOARDING_FIRST_PAGE_START_START", true, 12.497513f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("BOARDING_FIRST_PAGE_START_START", task);
        }

        {
            // The bfs reaches four tasks in its span plus init_alog_report_task in
            // MAIN_SUPER2ONRESUMEEND. Each of them lists init_alog_task in dfs. dfs has only the
            // start marker. At 1142.4976f it sits below init_applog_task but above
            // init_libra_ab_test_task.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_gecko_task");
            bfs.add("InitAdmobTask");
            bfs.add("init_video_task");
            bfs.add("share_task");
            bfs.add("APP_SUPER2ONCREATEEND_END");
            bfs.add("init_alog_report_task");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("all");
            task = new InitTask(
                "init_alog_task", false, 1142.4976f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitAlogTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_alog_task", task);
        }

        {
            // Marker-only APP_SUPER2ONCREATEEND task at 188.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "init_settings_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitSettingsTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_settings_task", task);
        }

        {
            // init_teldalix_task's dfs names init_downloader_task and init_melveren_task besides its
            // start marker. Both carry it in their bfs lists.
            List<String> addingTasks = new ArrayList<>();
            // bfs holds only the end marker. The value 188.49751f stays below both dfs tasks:
            // init_downloader_task at 376.4975f and init_melveren_task at 41486.496f.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_melveren_task");
            dfs.add("init_downloader_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_melveren_task");
            addingTasks.add("init_downloader_task");
            tags.add("main");
            task = new InitTask(
                "init_teldalix_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitTeldalixTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_teldalix_task", task);
        }

        {
            // init_rpc_task is the one dfs task, mirrored in its bfs.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            dfs.add("init_rpc_task");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("init_rpc_task");
            tags.add("main");
            task = new InitTask(
                "init_facebook_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitFaceBookTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_facebook_task", task);
        }

        {
            // bfs names the three APP_SUPER2ATTACHBASEEND tasks and the span's end. dfs is
            // APP_ATTACHBASE2SUPER_END, 1 higher at 1185793.5f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_jacoco_task");
            bfs.add("init_push_task");
            bfs.add("init_reword_task");
            bfs.add("APP_SUPER2ATTACHBASEEND_END");
            dfs.add("APP_ATTACHBASE2SUPER_END");
            addingTasks.add("APP_ATTACHBASE2SUPER_END");
            tags.add("all");
            task = new InitTask(
                "APP_SUPER2ATTACHBASEEND_START", true, 1185792.5f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("APP_SUPER2ATTACHBASEEND_START", task);
        }

        {
            // MAIN marker at 177.49751f, between MAIN_ONCREATE2SUPER_START and
            // MAIN_SUPER2ONCREATEEND_START.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_SUPER2ONCREATEEND_START");
            dfs.add("MAIN_ONCREATE2SUPER_START");
            addingTasks.add("MAIN_ONCREATE2SUPER_START");
            tags.add("main");
            task = new InitTask(
                "MAIN_ONCREATE2SUPER_END", true, 177.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_ONCREATE2SUPER_END", task);
        }

        {
            // init_ttp_base_sdk_init's bfs includes init_webview_hook_task from the next period as
            // well as init_melveren_task. The webview entry lists it back in its dfs.
            List<String> addingTasks = new ArrayList<>();
            // dfs holds init_npth_task, whose bfs names this entry. With init_npth_task above it
            // and init_melveren_task below, this entry is the middle link of that run.
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_melveren_task");
            bfs.add("APP_ONCREATE2SUPER_END");
            bfs.add("init_webview_hook_task");
            dfs.add("APP_ONCREATE2SUPER_START");
            dfs.add("init_npth_task");
            addingTasks.add("APP_ONCREATE2SUPER_START");
            addingTasks.add("init_npth_task");
            tags.add("main");
            task = new InitTask(
                "init_ttp_base_sdk_init", false, 53434.496f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitTTPBaseSdkInit", InitPeriod.APP_ONCREATE2SUPER
            );
            map.put("init_ttp_base_sdk_init", task);
        }

        {
            // SPLASH marker at 180.49751f, between SPLASH_ONRESUME2SUPER_END and
            // SPLASH_SUPER2ONRESUMEEND_END.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("SPLASH_SUPER2ONRESUMEEND_END");
            dfs.add("SPLASH_ONRESUME2SUPER_END");
            addingTasks.add("SPLASH_ONRESUME2SUPER_END");
            tags.add("main");
            task = new InitTask(
                "SPLASH_SUPER2ONRESUMEEND_START", true, 180.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("SPLASH_SUPER2ONRESUMEEND_START", task);
        }

        {
            // Marker-only task with tags all, at 188.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("APP_SUPER2ONCREATEEND_END");
            dfs.add("APP_SUPER2ONCREATEEND_START");
            addingTasks.add("APP_SUPER2ONCREATEEND_START");
            tags.add("all");
            task = new InitTask(
                "init_zip_path_validator_task", false, 188.49751f,
                tags, bfs, dfs, addingTasks,
                "com.ss.android.business.init.InitZipPathValidatorTask", InitPeriod.APP_SUPER2ONCREATEEND
            );
            map.put("init_zip_path_validator_task", task);
        }

        {
            // SPLASH marker at 183.49751f. bfs is SPLASH_ONRESUME2SUPER_START.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("SPLASH_ONRESUME2SUPER_START");
            dfs.add("SPLASH_SUPER2ONCREATEEND_START");
            addingTasks.add("SPLASH_SUPER2ONCREATEEND_START");
            tags.add("main");
            task = new InitTask(
                "SPLASH_SUPER2ONCREATEEND_END", true, 183.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("SPLASH_SUPER2ONCREATEEND_END", task);
        }

        {
            // bfs names init_consent_task and the span's end marker. dfs is
            // MAIN_ONCREATE2SUPER_END, 1 higher at 177.49751f.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("init_consent_task");
            bfs.add("MAIN_SUPER2ONCREATEEND_END");
            dfs.add("MAIN_ONCREATE2SUPER_END");
            addingTasks.add("MAIN_ONCREATE2SUPER_END");
            tags.add("main");
            task = new InitTask(
                "MAIN_SUPER2ONCREATEEND_START", true, 176.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_SUPER2ONCREATEEND_START", task);
        }

        {
            // BOARDING marker at 8.497513f. dfs is BOARDING_FIRST_PAGE_END_END and bfs is
            // BOARDING_LAST_PAGE_START_END.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("BOARDING_LAST_PAGE_START_END");
            dfs.add("BOARDING_FIRST_PAGE_END_END");
            addingTasks.add("BOARDING_FIRST_PAGE_END_END");
            tags.add("main");
            task = new InitTask(
                "BOARDING_LAST_PAGE_START_START", true, 8.497513f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("BOARDING_LAST_PAGE_START_START", task);
        }

        {
            // MAIN_FRAGMENT marker at 4.4975123f, reached from BOARDING_LAST_PAGE_END_END.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("MAIN_FRAGMENT_ONCREATE_START_END");
            dfs.add("BOARDING_LAST_PAGE_END_END");
            addingTasks.add("BOARDING_LAST_PAGE_END_END");
            tags.add("main");
            task = new InitTask(
                "MAIN_FRAGMENT_ONCREATE_START_START", true, 4.4975123f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("MAIN_FRAGMENT_ONCREATE_START_START", task);
        }

        {
            // SPLASH marker at 181.49751f. dfs is SPLASH_ONRESUME2SUPER_START and bfs is
            // SPLASH_SUPER2ONRESUMEEND_START.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("SPLASH_SUPER2ONRESUMEEND_START");
            dfs.add("SPLASH_ONRESUME2SUPER_START");
            addingTasks.add("SPLASH_ONRESUME2SUPER_START");
            tags.add("main");
            task = new InitTask(
                "SPLASH_ONRESUME2SUPER_END", true, 181.49751f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("SPLASH_ONRESUME2SUPER_END", task);
        }

        {
            // Final block. After this put, registerTasks returns with every entry in place. Any
            // name a list refers to but that never gets a block would have no entry in tasks.
            List<String> addingTasks = new ArrayList<>();
            List<String> bfs = new ArrayList<>();
            List<String> dfs = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            bfs.add("BOARDING_FIRST_PAGE_END_END");
            dfs.add("BOARDING_FIRST_PAGE_START_END");
            addingTasks.add("BOARDING_FIRST_PAGE_START_END");
            tags.add("main");
            task = new InitTask(
                "BOARDING_FIRST_PAGE_END_START", true, 10.497513f,
                tags, bfs, dfs, addingTasks,
                "init_shceduler_internal_task", InitPeriod.NONE
            );
            map.put("BOARDING_FIRST_PAGE_END_START", task);
        }
    }
}
