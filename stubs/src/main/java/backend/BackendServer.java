// Stand-in for the app's backend, the homework-help service behind Pb_I_Service and the other RPC
// facades (it can't be had): a local HTTP server on this machine. It finds the endpoints in the API
// interfaces' @RpcMethodName("$METHOD /path") annotations, decodes each request with the app's own
// message classes and rpc.wire adapters (the wire format RpcClient sends), or from JSON in the app's
// Gson form for the web utils' JSON calls, and answers with the declared response type in the same
// form: a success, with the content a job needs built from what was sent and what the run stored
// (in memory), such as saved settings loaded back. Nobody is signed in, nothing is paid and there
// are no ads, as the empty answers say. It takes the upload SDK's file PUTs (the upload token names
// this server), keeps each file by its path and serves it back, and answers the settings GET with the
// settings a run adds (addSetting); the course pages discover the catalog a run adds (addCourse), a
// created question is read back solved with one answer (get_v2), the spark history pages the cards a run adds
// (addSparkRecord), the spark chat page gets one of them by its id, and an occasion gets the popup a run set up for it
// (addPopup), one with none set up an empty popup (type 0), and a solution the event history a run
// added for it (addSolutionEvent). The reading, lesson, resource, tutor chat, legacy chat, refund,
// team, bookmark, writing, ticket, points and community answers come from what a run adds (the add and set methods
// below) or the app sent. The query-all-things photo stream is
// answered as an event stream: the question the photo makes, then the kind of thing the app asked
// for (plant or food; anything else turns out a question) and the end. A question's answer stream
// (query_v2) is one too: a created question, one asked in the stream (its text or photo) or one a run
// added (addQuestion), with its one finished answer, then the end; an unknown question gets the error
// event. The full-page photo stream (page_solve) splits the page into the questions a run added
// (addPageQuestion), each answered. Any other path gets 404.
package backend;

import app.rpc.service.commerce.points.CommercePointsApi;
import com.bytedance.rpc.callback.RpcCallback;
import com.melsatro.pribelor.proto.api.CommercePoints;
import com.melsatro.ailesson.api.v1.AiLessonApi;
import com.melsatro.teltenex.api.v1.TelteNexApi;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.common.utility.GsonUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON;
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY;
import com.welsato.h.ei_music.proto.PB_EI_MUSIC;
import com.welsato.h.ei_note.proto.PB_EI_NOTE;
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark;
import com.welsato.h.ei_chat.proto.PB_EI_CHAT;
import com.welsato.h.ei_points.proto.PB_EI_COMMERCE_POINTS;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG;
import com.welsato.h.ei_reading.proto.PB_EI_READING;
import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE;
import com.welsato.h.ei_spark.proto.PB_EI_SPARK;
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER;
import com.welsato.h.ei_tools.proto.PB_EI_TOOLS;
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING;
import com.welsato.h.ichat.proto.PB_Ichat;
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO;
import com.welsato.h.model_comm.proto.Model_Common;
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE;
import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.ei_topic.proto.PB_EI_Topic;
import com.welsato.h.invitation.proto.PB_Invitation;
import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.service.proto.Pb_I_Service;
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO;
import com.welsato.h.user.proto.PB_User;
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS;
import com.welsato.h.solve_event.proto.SOLVE_EVENT;
import com.welsato.h.share.proto.PB_Share;
import com.welsato.h.user_settings.proto.PB_IUserSettings;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observable;
import rpc.wire.AdapterRegistry;

public final class BackendServer {

    private static final Class<?>[] APIS = {
            Pb_I_Service.HIServiceApi.class, AiLessonApi.AiLessonApiServiceApi.class, TelteNexApi.TelteNexApiServiceApi.class,
            CommercePointsApi.class};
    private static final String SETTINGS = "/service/settings/v3/";
    private static final String QUERY_ALL_THINGS = "/ehi/question/streaming/query_all_things";
    private static final String PAGE_SOLVE = "/ehi/question/streaming/page_solve";
    private static final String PAGE_QUESTION_SOLVE = "/ehi/question/streaming/page_question_solve";
    private static final String FEEDBACK = "/feedback/2/post_message/";
    private static final String UPLOADS = "uploads";
    private static final String VIDEOS = "videos";
    /** Live tutor sessions the free plan allows. */
    private static final int LIVE_TUTOR_LIMIT = 3;
    /** How long a team the app starts groups, in seconds (the stand-in's choice). */
    private static final long TEAM_GROUPING_SECONDS = 24 * 3600;
    /** Load paths answered with what their save path stored last. */
    private static final String[][] SAVED = {
            {"/ehi/user/settings/reminder/load", "/ehi/user/settings/reminder/save"},
            {"/ehi/user/features/load", "/ehi/user/features/save"}};

    /** "POST /path" to its request and response types. */
    private final Map<String, Type[]> endpoints = new HashMap<>();
    /** The endpoints whose job needs content, by path: fill the answer from the request. */
    private final Map<String, Content> contents = new HashMap<>();
    /** What the app sent, per path, in the order it came: the run's store. */
    private final Map<String, List<Object>> stored = new ConcurrentHashMap<>();
    /** The school e-mails verified so far: each passes once. */
    private final Set<String> verifiedSchoolEmails = Collections.synchronizedSet(new HashSet<>());
    private final HttpServer server;
    /** The course catalog, in the order the run added it. */
    private final List<Model_EI_VIDEO.EIAlbumInfo> courses = new CopyOnWriteArrayList<>();
    /** Each course's videos, by album id. */
    private final Map<Long, List<Model_EI_VIDEO.EIVideo>> courseVideos = new ConcurrentHashMap<>();
    /** The popup set up for each occasion, by occasion name. */
    private final Map<String, PB_EI_POPUP_CONFIG.Popup> popups = new ConcurrentHashMap<>();
    /** The user's spark cards, in the order the run added them, and the templates unlocked. */
    private final List<PB_EI_SPARK.SparkTmplDetail> sparkRecords = new CopyOnWriteArrayList<>();
    private final Set<Long> unlockedSparkTmplIds = Collections.synchronizedSet(new HashSet<>());
    /** Each solution's event history, oldest first, as the run added it, by solution id. */
    private final Map<Long, List<PB_QUESTION.EventHistory>> solutionEvents = new ConcurrentHashMap<>();
    /** The reading modules the run added, by their place on the reading list: "popular", "collection" or "all" (all books). */
    private final Map<String, List<PB_EI_READING.ToolsReadingModule>> readingModules = new ConcurrentHashMap<>();
    /** The sources the source search matches, in the order the run added them. */
    private final List<MODEL_QUESTION.QueryCorpus> corpora = new CopyOnWriteArrayList<>();
    /** The stored resources the run added, by their uri. */
    private final Map<String, PB_EI_RESOURCE.ToolsResource> resources = new ConcurrentHashMap<>();
    /** The lesson list's modules the run added, by the number of the scene they are listed in. */
    private final Map<Long, List<AiLessonApi.LessonModule>> lessonModules = new ConcurrentHashMap<>();
    /** Each solution's tutor-pro session as the run last set it, by solution id. */
    private final Map<Long, PB_TUTORPRO.GetTutorProClassroomResp> tutorProSessions = new ConcurrentHashMap<>();
    /** The region the user is located in, as the run set it; none before. */
    private volatile String currentRegion;
    /** The tutor tab's example video and its key, as the run set them; none before. */
    private volatile String tutorTabVideoKey;
    private volatile byte[] tutorTabVideo;
    /** The user's tutor chat threads, as the run added them; a cleared one is dropped. */
    private final List<PB_EI_CHAT.AITutorThread> tutorThreads = new CopyOnWriteArrayList<>();
    /** Each chat's messages, oldest first, as the run added them, by chat id. */
    private final Map<String, List<MODEL_IMESSAGE.IMessage>> chatMessages = new ConcurrentHashMap<>();
    /** The refunds the run granted and those claimed since, as [question id, refund id]. */
    private final Set<List<Long>> refunds = Collections.synchronizedSet(new HashSet<>());
    private final Set<List<Long>> claimedRefunds = Collections.synchronizedSet(new HashSet<>());
    /** Each question's teams (the team info JSON text), oldest first, by question id. */
    private final Map<Long, List<String>> teams = new ConcurrentHashMap<>();
    /** The questions bookmarked and not removed since, in the order bookmarked, with their tags' ids. */
    private final Map<Long, List<Long>> bookmarkedQuestions = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The user's bookmark tags, as the run added or created them. */
    private final List<PB_QUESTION.BookmarkTag> bookmarkTags = new CopyOnWriteArrayList<>();
    /** The user's writings, as the run added them; a deleted one is dropped. */
    private final List<PB_EI_WRITING.WritingSummary> writings = new CopyOnWriteArrayList<>();
    /** The user's points, as the run gave them. */
    private final AtomicInteger points = new AtomicInteger();
    /** The questions created, by create_v2 or asked in their answer stream; a question's id is its place from 1. */
    private final List<CreatedQuestion> createdQuestions = new CopyOnWriteArrayList<>();

    /** A created question: the image it was asked with (none when asked in its stream) and what its answer names. */
    private static final class CreatedQuestion {
        final Model_Common.Image image;
        final String asked;

        CreatedQuestion(Model_Common.Image image, String asked) {
            this.image = image;
            this.asked = asked;
        }
    }
    /** The questions a full-page photo holds, top to bottom, as the run added them. */
    private final List<String> pageQuestions = new CopyOnWriteArrayList<>();
    /** The answers the page streams gave so far: each new one takes the next solution id. */
    private final java.util.concurrent.atomic.AtomicLong pageAnswers = new java.util.concurrent.atomic.AtomicLong();
    /** The music the player may play, as the run added it. */
    private final List<PB_EI_MUSIC.Music> music = new CopyOnWriteArrayList<>();
    /** The community's posts and comments, oldest first, as the run added or created them. */
    private final List<PB_H_EI_COMMUNITY.PostInfo> communityPosts = new CopyOnWriteArrayList<>();
    private final List<PB_H_EI_COMMUNITY.Comment> communityComments = new CopyOnWriteArrayList<>();
    /** The community's users the run added, by id. */
    private final Map<Long, PB_H_EI_COMMUNITY.CommunityUserInfo> communityUsers = new ConcurrentHashMap<>();
    /** The community's config (its limits) as the run set it up; none before. */
    private volatile PB_H_EI_COMMUNITY.GetCommunityConfigResp communityConfig;
    /** The tools config (the explore tab's tools and the other tools' switches) as the run set it up; none before. */
    private volatile PB_EI_H_TOOLS.GetToolsConfigResp toolsConfig;
    /** The Gauth AI config (who may ask, how many questions are left) as the run set it up; none before. */
    private volatile PB_EI_Topic.GetGauthAIConfigResp gauthAIConfig;
    /** The community's banners, as the run added them. */
    private final List<PB_H_EI_COMMUNITY.CommunityMaterial> communityBanners = new CopyOnWriteArrayList<>();
    /** The reasons a report may give, as the run added them. */
    private final List<PB_H_EI_COMMUNITY.reportReasonItem> reportReasons = new CopyOnWriteArrayList<>();
    /** The pinned posts' ids, in the order the run pinned them. */
    private final List<Long> pinnedCommunityPosts = new CopyOnWriteArrayList<>();
    /** The settings the settings GET answers, as the run added them. */
    private final Map<String, Object> settings = new ConcurrentHashMap<>();

    private interface Content {
        void fill(Object request, Object response) throws Exception;
    }

    private BackendServer(int port) throws IOException {
        for (Class<?> api : APIS) {
            for (Method method : api.getMethods()) {
                annotations.RpcMethodName name = method.getAnnotation(annotations.RpcMethodName.class);
                if (name != null && method.getParameterCount() > 0) {
                    endpoints.put(name.value().trim().substring(1), new Type[]{method.getParameterTypes()[0], responseType(method)});
                }
            }
        }
        for (String[] saved : SAVED) {
            contents.put(saved[0], (request, response) -> copyLast(saved[1], response));
        }
        // Every scene asked for is in its control group: no experiment config.
        contents.put("/ehi/user/ab_group", (request, response) -> {
            Map<String, String> groups = new HashMap<>();
            List<String> scenes = ((PB_IUserSettings.GetUserAbGroupReq) request).sceneNames;
            for (String scene : scenes == null ? Collections.<String>emptyList() : scenes) {
                groups.put(scene, "{}");
            }
            ((PB_IUserSettings.GetUserAbGroupResp) response).groupConfig = groups;
        });
        contents.put("/ehi/auth/upload_v3", (request, response) -> {
            PB_EHI_COMMON.EncryptedImageUploadAuthResp auth = (PB_EHI_COMMON.EncryptedImageUploadAuthResp) response;
            auth.uploadDomain = url();
            auth.etk = new PB_EHI_COMMON.EncryptedToken();
            auth.etk.serviceID = UPLOADS;
            auth.expiredTime = System.currentTimeMillis() + 3_600_000L;
        });
        contents.put("/ehi/question/create_v2", (request, response) -> {
            Model_Common.Image image = ((PB_QUESTION.CreateQuestionV2Req) request).image;
            createdQuestions.add(new CreatedQuestion(image, image == null ? "" : image.uri));
            ((PB_QUESTION.CreateQuestionV2Resp) response).questionID = createdQuestions.size();
        });
        contents.put("/ehi/note/create", (request, response) ->
                ((PB_EI_NOTE.CreateNoteResp) response).noteID = stored.get("/ehi/note/create").size());
        // A chat starts on a question, its text or its photo; its ids count the chats asked for.
        contents.put("/ehi/ai_topic/start_chat", (request, response) -> {
            PB_EI_Topic.CreateAITopicReq sent = (PB_EI_Topic.CreateAITopicReq) request;
            if ((sent.inputText == null || sent.inputText.isEmpty()) && (sent.coverImage == null || sent.coverImage.uri == null)) {
                refuse(response, "no question");
                return;
            }
            int chats = stored.get("/ehi/ai_topic/start_chat").size();
            ((PB_EI_Topic.CreateAITopicResp) response).aITopicId = chats;
            ((PB_EI_Topic.CreateAITopicResp) response).chatId = "chat-" + chats;
        });
        // The user's Gauth AI interests: the ids the last save sent, none before one.
        contents.put("/ehi/ai_topic/update_interests", (request, response) ->
                ((PB_EI_Topic.UpdateUserInterestResp) response).interests = savedInterests());
        contents.put("/ehi/ai_topic/get_interests", (request, response) ->
                ((PB_EI_Topic.GetUserInterestListResp) response).interests = savedInterests());
        contents.put("/ehi/solution/get", (request, response) -> {
            long id = ((PB_QUESTION.GetSolutionReq) request).solutionID;
            List<CreatedQuestion> questions = createdQuestions;
            if (id < 1 || id > questions.size()) {
                refuse(response, "no such question");
                return;
            }
            PB_QUESTION.Solution solution = solution(id, questions.get((int) id - 1));
            solution.eventHistoryList = solutionEvents.getOrDefault(id, Collections.emptyList());
            ((PB_QUESTION.GetSolutionResp) response).solution = solution;
        });
        // A created question with its solving state: solved (solvingStatus 1), with its one
        // finished (10000) answer; an added one as added.
        contents.put("/ehi/question/get_v2", (request, response) -> {
            long id = ((PB_QUESTION.GetQuestionV2Req) request).questionID;
            if (addedQuestions.containsKey(id)) {
                ((PB_QUESTION.GetQuestionV2Resp) response).question = addedQuestions.get(id);
                return;
            }
            List<CreatedQuestion> questions = createdQuestions;
            if (id < 1 || id > questions.size()) {
                refuse(response, "no such question");
                return;
            }
            CreatedQuestion sent = questions.get((int) id - 1);
            PB_QUESTION.Question question = new PB_QUESTION.Question();
            question.questionId = id;
            question.coverImage = sent.image;
            question.solvingStatus = 1;
            PB_QUESTION.Solution solution = solution(id, sent);
            solution.solutionType = 1;
            solution.solutionStatus = 10000;
            question.solutions = new ArrayList<>(Collections.singletonList(solution));
            ((PB_QUESTION.GetQuestionV2Resp) response).question = question;
        });
        // The history: the created questions, newest first, a page of `limit` from `cursor` on.
        contents.put("/ehi/question/scan_v3", (request, response) -> {
            PB_QUESTION.ScanQuestionsV3Req sent = (PB_QUESTION.ScanQuestionsV3Req) request;
            PB_QUESTION.ScanQuestionsV3Resp page = (PB_QUESTION.ScanQuestionsV3Resp) response;
            List<CreatedQuestion> questions = createdQuestions;
            page.questionAggregationList = new ArrayList<>();
            long next = sent.cursor;
            for (; next < questions.size() && page.questionAggregationList.size() < sent.limit; next++) {
                PB_QUESTION.QuestionAggregation question = new PB_QUESTION.QuestionAggregation();
                question.questionID = questions.size() - next;
                question.coverImage = questions.get((int) question.questionID - 1).image;
                page.questionAggregationList.add(question);
            }
            page.newCursor = next;
            page.hasMore = next < questions.size();
        });
        // The history list's tab: the created questions not removed since, newest first, a page of
        // `limit` from `cursor` on (the answers tab, status 6); no tutor solution groups are made here.
        contents.put("/ehi/question/scan_v2", (request, response) -> {
            PB_QUESTION.ScanQuestionsV2Req sent = (PB_QUESTION.ScanQuestionsV2Req) request;
            PB_QUESTION.ScanQuestionsV2Resp page = (PB_QUESTION.ScanQuestionsV2Resp) response;
            Set<Long> removed = new HashSet<>();
            for (Object remove : stored("/ehi/question/remove")) {
                removed.addAll(((PB_QUESTION.RemoveQuestionReq) remove).questionIDs);
            }
            List<Long> kept = new ArrayList<>();
            int created = createdQuestions.size();
            for (long id = created; id > 0; id--) {
                if (!removed.contains(id)) {
                    kept.add(id);
                }
            }
            page.questions = new ArrayList<>();
            page.questionSolutions = new ArrayList<>();
            long next = sent.status != null && sent.status.contains(6) ? sent.cursor : kept.size();
            for (; next < kept.size() && page.questions.size() < sent.limit; next++) {
                MODEL_QUESTION.Question question = new MODEL_QUESTION.Question();
                question.questionId = kept.get((int) next);
                page.questions.add(question);
            }
            page.newCursor = next;
            page.hasMore = next < kept.size();
        });
        // A created question read back (the history detail): its id, the image it was asked with and its rating state.
        contents.put("/ehi/question/get", (request, response) -> {
            long id = ((PB_QUESTION.GetQuestionReq) request).questionID;
            List<CreatedQuestion> questions = createdQuestions;
            if (id < 1 || id > questions.size()) {
                refuse(response, "no such question");
                return;
            }
            MODEL_QUESTION.Question question = new MODEL_QUESTION.Question();
            question.questionId = id;
            question.coverImage = questions.get((int) id - 1).image;
            question.shareable = true;
            // It waits for its rating (1) until one is sent; then it is rated (2) as that rating says.
            question.feedbackStatus = 1;
            for (Object rate : stored("/ehi/question/rate")) {
                if (((PB_QUESTION.RateQuestionReq) rate).questionID == id) {
                    question.feedbackStatus = 2;
                    question.feedbackActionType = ((PB_QUESTION.RateQuestionReq) rate).feedbackAction;
                }
            }
            ((PB_QUESTION.GetQuestionResp) response).question = question;
        });
        // A course of the catalog with its videos and its store product; nothing is bought here
        // (the store stand-in sells nothing).
        contents.put("/ehi/commerce/courses/detail", (request, response) -> {
            long id = ((PB_EI_COMMERCE_VIDEO.CourseDetailReq) request).albumID;
            Model_EI_VIDEO.EIAlbumInfo album = course(id);
            if (album == null) {
                refuse(response, "no such course");
                return;
            }
            PB_EI_COMMERCE_VIDEO.CourseDetailResp detail = (PB_EI_COMMERCE_VIDEO.CourseDetailResp) response;
            detail.info = album;
            detail.videos = courseVideos.getOrDefault(id, Collections.emptyList());
            detail.productIDs = Collections.singletonMap("GP", "course_" + id);
        });
        // A video's play token, for a video of the course asked for.
        contents.put("/ehi/commerce/courses/token", (request, response) -> {
            PB_EI_COMMERCE_VIDEO.GetPlayTokenReq sent = (PB_EI_COMMERCE_VIDEO.GetPlayTokenReq) request;
            if (courseVideos.getOrDefault(sent.albumID, Collections.emptyList()).stream().noneMatch(video -> video.vid.equals(sent.vid))) {
                refuse(response, "no such video");
                return;
            }
            ((PB_EI_COMMERCE_VIDEO.GetPlayTokenResp) response).token = "play-" + sent.albumID + "-" + sent.vid;
        });
        // The course catalog the run added: a category's page from the cursor on ("all": every
        // course), or the popular courses, the ones whose detail was asked for most first.
        contents.put("/ehi/commerce/courses/discover", (request, response) -> {
            PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq sent = (PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq) request;
            List<Model_EI_VIDEO.EIAlbumInfo> albums = new ArrayList<>();
            for (Model_EI_VIDEO.EIAlbumInfo album : courses) {
                if (sent.type == 1 || "all".equals(sent.category) || album.category != null && album.category.equals(sent.category)) {
                    albums.add(album);
                }
            }
            if (sent.type == 1) {
                albums.sort((a, b) -> Long.compare(views(b.iD), views(a.iD)));
            }
            PB_EI_COMMERCE_VIDEO.CategoryCourses page = new PB_EI_COMMERCE_VIDEO.CategoryCourses();
            page.category = sent.category;
            int from = (int) Math.min(sent.cursor, albums.size());
            int to = (int) Math.min(from + sent.limit, albums.size());
            page.albums = new ArrayList<>(albums.subList(from, to));
            page.nextCursor = to;
            page.hasMore = sent.type != 1 && to < albums.size();
            ((PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp) response).categories = Collections.singletonList(page);
        });
        // One page of the user's spark cards from the offset, with the unlocked ids and the total.
        contents.put("/ehi/spark/user_records", (request, response) -> {
            PB_EI_SPARK.UserSparkRecordsReq sent = (PB_EI_SPARK.UserSparkRecordsReq) request;
            PB_EI_SPARK.UserSparkRecordsResp page = (PB_EI_SPARK.UserSparkRecordsResp) response;
            int from = (int) Math.min(sent.offset, sparkRecords.size());
            int to = (int) Math.min(from + sent.limit, sparkRecords.size());
            page.sparkTmplDetails = new ArrayList<>(sparkRecords.subList(from, to));
            page.unLockedTmplIds = new ArrayList<>(unlockedSparkTmplIds);
            page.total = sparkRecords.size();
        });
        // The spark card asked for, of those the run added; an unknown card is refused.
        contents.put("/ehi/spark/get_spark_tmpl", (request, response) -> {
            long id = ((PB_EI_SPARK.GetSparkTmplReq) request).sparkTmplId;
            PB_EI_SPARK.SparkTmplDetail card = sparkRecords.stream().filter(r -> r.sparkTmplId == id).findFirst().orElse(null);
            if (card == null) {
                refuse(response, "no spark card " + id);
                return;
            }
            ((PB_EI_SPARK.GetSparkTmplResp) response).sparkTmpl = card;
        });
        // An occasion with no popup set up gets an empty one (popup type 0: no popup).
        contents.put("/ehi/popup/get", (request, response) ->
                ((PB_EI_POPUP_CONFIG.GetPopupByOccasionResp) response).popupConfig = popups.getOrDefault(
                        ((PB_EI_POPUP_CONFIG.GetPopupByOccasionReq) request).occasion, new PB_EI_POPUP_CONFIG.Popup()));
        // Where the user is: the region the run set (none: not located).
        contents.put("/ehi/user/current_location", (request, response) ->
                ((PB_User.GetUserCurrentLocationResp) response).region = currentRegion);
        // The tutor tab's example video the run set up, served from here; the tab itself stays off.
        contents.put("/ehi/tutor/get_tutor_config", (request, response) -> {
            if (tutorTabVideoKey == null) {
                return;
            }
            PB_QUESTION.TutorTabContent tab = new PB_QUESTION.TutorTabContent();
            tab.tutorTabExample = new PB_QUESTION.TutorTabExample();
            tab.tutorTabExample.placeholderVideoUri = tutorTabVideoKey;
            tab.tutorTabExample.placeholderVideo = url() + "/" + VIDEOS + "/" + tutorTabVideoKey;
            ((PB_QUESTION.GetZenraVioResp) response).tutorTabContent = tab;
        });
        contents.put("/ehi/tools/translation/translate", (request, response) -> {
            PB_EI_TOOLS.ContentTranslateReq sent = (PB_EI_TOOLS.ContentTranslateReq) request;
            if (sent.imageBase64 == null || sent.imageBase64.isEmpty()) {
                refuse(response, "no image to translate");
                return;
            }
            PB_EI_TOOLS.TextBlock block = new PB_EI_TOOLS.TextBlock();
            block.text = "An image of " + sent.imageBase64.length() + " base64 characters";
            block.translation = "Stand-in translation into " + sent.targetLangCode + ": " + block.text;
            block.textBlockPoints = new ArrayList<>();
            for (int corner = 0; corner < 4; corner++) {
                PB_EI_TOOLS.TextBlockPoint point = new PB_EI_TOOLS.TextBlockPoint();
                point.x = corner == 1 || corner == 2 ? 100 : 0;
                point.y = corner >= 2 ? 20 : 0;
                block.textBlockPoints.add(point);
            }
            ((PB_EI_TOOLS.ContentTranslateResp) response).textBlocks = Collections.singletonList(block);
            ((PB_EI_TOOLS.ContentTranslateResp) response).imageBase64 = sent.imageBase64;
        });
        // The school e-mail check: the e-mail, encrypted with the key the app shares, and the ticket
        // of a passed code check. An e-mail of an .edu domain passes once; after that it is taken.
        contents.put("/ehi/school_email/verify", (request, response) -> {
            PB_Invitation.VerifySchoolEmailReq sent = (PB_Invitation.VerifySchoolEmailReq) request;
            PB_Invitation.VerifySchoolEmailResp answer = (PB_Invitation.VerifySchoolEmailResp) response;
            String email = decryptAes(sent.encryptedEmail);
            if (email == null || email.indexOf('@') < 0 || sent.ticket == null || sent.ticket.isEmpty()) {
                refuse(response, "no school e-mail or ticket");
                return;
            }
            String domain = email.substring(email.lastIndexOf('@') + 1).toLowerCase(Locale.ROOT);
            answer.isEduEmail = domain.endsWith(".edu") || domain.contains(".edu.");
            answer.emailOccupied = answer.isEduEmail && !verifiedSchoolEmails.add(email.toLowerCase(Locale.ROOT));
            answer.success = answer.isEduEmail && !answer.emailOccupied;
        });
        // Each status request opens a live tutor session on the sent question (new ids when it
        // sends none); once the free sessions are used up the answer only tells so.
        contents.put("/ehi/live_tutor/get_status", (request, response) -> {
            PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq sent = (PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq) request;
            PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp status = (PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp) response;
            int session = stored.get("/ehi/live_tutor/get_status").size();
            status.limit = LIVE_TUTOR_LIMIT;
            status.usedTime = session - 1;
            if (status.usedTime >= status.limit) {
                return;
            }
            status.questionID = sent.questionID != 0 ? sent.questionID : session;
            status.solutionID = sent.solutionID != 0 ? sent.solutionID : session;
            status.solveLoadingType = sent.tutorType == 0 ? 1 : 0;
            status.tutorID = session;
            // A question asked before has a session to continue: its last tutor is the latest.
            List<Object> asked = stored.get("/ehi/live_tutor/get_status");
            for (int i = session - 2; i >= 0 && sent.questionID != 0; i--) {
                if (((PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq) asked.get(i)).questionID == sent.questionID) {
                    status.latestTutorID = i + 1;
                    break;
                }
            }
            status.contextId = "context-" + session;
            status.websocketUrl = url().replace("http", "ws") + "/live_tutor?context_id=" + status.contextId;
        });
        // The tutor chat threads the run added and not cleared since, newest first, a page of
        // `limit` from `cursor` on.
        contents.put("/ehi/chat/ai_tutor_thread/list", (request, response) -> {
            PB_EI_CHAT.ListAITutorThreadsReq sent = (PB_EI_CHAT.ListAITutorThreadsReq) request;
            PB_EI_CHAT.ListAITutorThreadsResp page = (PB_EI_CHAT.ListAITutorThreadsResp) response;
            List<PB_EI_CHAT.AITutorThread> threads = new ArrayList<>(tutorThreads);
            threads.sort((a, b) -> Long.compare(b.sortAtMs, a.sortAtMs));
            int from = sent.cursor == null || sent.cursor.isEmpty() ? 0 : Math.min(Integer.parseInt(sent.cursor), threads.size());
            int to = Math.min(from + sent.limit, threads.size());
            page.threads = new ArrayList<>(threads.subList(from, to));
            page.nextCursor = String.valueOf(to);
            page.hasMore = to < threads.size();
        });
        contents.put("/ehi/chat/clear_user_chat", (request, response) ->
                tutorThreads.removeIf(thread -> ((PB_EI_CHAT.ClearUserChatReq) request).chatIDList.contains(thread.parentChatID)));
        // A chat's messages newer than the newest the app has; a chat the run added no messages
        // to is not the user's (code 3).
        contents.put("/ehi/chat/msg/load", (request, response) -> {
            PB_Ichat.LoadMessageReq sent = (PB_Ichat.LoadMessageReq) request;
            List<MODEL_IMESSAGE.IMessage> messages = chatMessages.get(sent.chatId);
            PB_Ichat.LoadMessageResp answer = (PB_Ichat.LoadMessageResp) response;
            if (messages == null) {
                answer.baseResp.error.code = 3;
                answer.baseResp.error.eMessage = "not the user's chat";
                return;
            }
            answer.messages = new ArrayList<>();
            for (MODEL_IMESSAGE.IMessage message : messages) {
                if (message.serverMessageId > sent.newestMsgId) {
                    answer.messages.add(message);
                }
            }
            answer.hasNew = !answer.messages.isEmpty();
        });
        contents.put("/ehi/question/update", (request, response) -> {
            if (((PB_QUESTION.UpdateQuestionReq) request).questionId == 0) {
                refuse(response, "no question");
            }
        });
        // A refund the run granted can be claimed once; any other is refused.
        contents.put("/ehi/ticket/refund/got", (request, response) -> {
            PB_EI_Ticket.EITicketRefundCanGetReq sent = (PB_EI_Ticket.EITicketRefundCanGetReq) request;
            List<Long> refund = Arrays.asList(sent.questionID, sent.refundID);
            if (!refunds.contains(refund)) {
                refuse(response, "no refund " + sent.refundID);
                return;
            }
            PB_EI_Ticket.EITicketRefundCanGetResp status = (PB_EI_Ticket.EITicketRefundCanGetResp) response;
            status.isGet = claimedRefunds.contains(refund);
            status.canGet = !status.isGet;
            // 3: received; 0: it can be claimed
            status.status = status.isGet ? 3 : 0;
        });
        contents.put("/ehi/ticket/refund/get", (request, response) -> {
            PB_EI_Ticket.EITicketRefundGetReq sent = (PB_EI_Ticket.EITicketRefundGetReq) request;
            List<Long> refund = Arrays.asList(sent.questionID, sent.refundID);
            if (!refunds.contains(refund) || !claimedRefunds.add(refund)) {
                refuse(response, "no refund " + sent.refundID + " to claim");
            }
        });
        // The user's tickets: the balance is what the records add up to, the newest records first.
        contents.put("/ehi/invitation/summary", (request, response) -> {
            ((PB_Invitation.GetInvitationSummaryResp) response).invitationCode = invitationCode;
            ((PB_Invitation.GetInvitationSummaryResp) response).remainingTicketNum = ticketBalance();
        });
        contents.put("/ehi/invitation/cycle/summary", (request, response) -> {
            PB_Invitation.GetInviteCycleSummaryResp summary = (PB_Invitation.GetInviteCycleSummaryResp) response;
            summary.invitationCode = invitationCode;
            summary.remainingTicketNum = ticketBalance();
            summary.canBindCode = boundInvitationCodes.isEmpty();
        });
        contents.put("/ehi/ticket/record/scan", (request, response) -> {
            PB_Invitation.ScanTicketRecordReq sent = (PB_Invitation.ScanTicketRecordReq) request;
            PB_Invitation.ScanTicketRecordResp page = (PB_Invitation.ScanTicketRecordResp) response;
            List<PB_Invitation.TicketRecord> records = new ArrayList<>(ticketRecords);
            Collections.reverse(records);
            int from = (int) Math.min(sent.cursor, records.size());
            int to = Math.min(from + sent.limit, records.size());
            page.ticketRecords = new ArrayList<>(records.subList(from, to));
            page.newCursor = to;
            page.hasMore = to < records.size();
        });
        // A code the run added binds once and gives its tickets; then it is used (3). The user's
        // own code is refused (39010101), any other code does not exist (2).
        contents.put("/ehi/invitation/code/bind", (request, response) -> {
            String code = ((PB_Invitation.BindInvitationCodeReq) request).invitationCode;
            PB_Base.BaseError error = ((PB_Invitation.BindInvitationCodeResp) response).baseResp.error;
            Integer tickets = code == null ? null : invitationCodes.remove(code);
            if (tickets != null) {
                boundInvitationCodes.add(code);
                PB_Invitation.TicketRecord record = new PB_Invitation.TicketRecord();
                record.changeValue = tickets;
                record.changeDesc = "Invitation code " + code;
                record.createTime = System.currentTimeMillis() / 1000;
                ticketRecords.add(record);
            } else {
                error.code = boundInvitationCodes.contains(code) ? 3 : Objects.equals(code, invitationCode) ? 39010101 : 2;
                error.eMessage = "code " + code + " not bound";
            }
        });
        // A question's latest team, timed out (status 2) once its end time passed on this
        // machine's clock (seconds); a question with none has no team info.
        contents.put("/ehi/team/get/question", (request, response) -> {
            PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp answer = (PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp) response;
            answer.nowTime = System.currentTimeMillis() / 1000;
            List<String> questionTeams = teams.get(((PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq) request).questionID);
            if (questionTeams == null) {
                return;
            }
            org.json.JSONObject team = new org.json.JSONObject(questionTeams.get(questionTeams.size() - 1));
            if (team.optLong("end_time") < answer.nowTime) {
                team.put("team_status", 2);
            }
            answer.teamInfo = team.toString();
        });
        // A new team for a question that had one: its tickets, the user as its member, grouping
        // from now on.
        contents.put("/ehi/team/create", (request, response) -> {
            long question = ((PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq) request).questionID;
            List<String> questionTeams = teams.get(question);
            if (questionTeams == null) {
                refuse(response, "no team to regroup");
                return;
            }
            PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp answer = (PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp) response;
            answer.nowTime = System.currentTimeMillis() / 1000;
            org.json.JSONObject last = new org.json.JSONObject(questionTeams.get(questionTeams.size() - 1));
            org.json.JSONArray members = new org.json.JSONArray();
            org.json.JSONArray lastMembers = last.optJSONArray("members");
            for (int i = 0; lastMembers != null && i < lastMembers.length(); i++) {
                if (lastMembers.getJSONObject(i).optBoolean("is_self")) {
                    members.put(lastMembers.getJSONObject(i));
                }
            }
            answer.teamInfo = new org.json.JSONObject().put("group_token", "team-" + stored("/ehi/team/create").size())
                    .put("team_status", 1).put("end_time", answer.nowTime + TEAM_GROUPING_SECONDS)
                    .put("team_tickets", last.optInt("team_tickets")).put("members", members).toString();
            addTeam(question, answer.teamInfo);
        });
        contents.put("/ehi/bookmark/question/edit_tag", (request, response) -> {
            PB_EI_Bookmark.UpdateBookmarkQuestionReq sent = (PB_EI_Bookmark.UpdateBookmarkQuestionReq) request;
            addBookmark(sent.questionID, sent.bookmarkTagID == null ? Collections.emptyList() : sent.bookmarkTagID);
        });
        contents.put("/ehi/bookmark/question/remove", (request, response) ->
                bookmarkedQuestions.keySet().removeAll(((PB_EI_Bookmark.RemoveBookmarkQuestionReq) request).questionIDList));
        contents.put("/ehi/bookmark/question/get_bookmark", (request, response) ->
                ((PB_EI_Bookmark.GetQuestionBookmarkRelResp) response).inBookmark =
                        bookmarkedQuestions.containsKey(((PB_EI_Bookmark.GetQuestionBookmarkRelReq) request).questionID));
        // The bookmarked questions under any of the tags asked for (none asked: all), a page of `limit` from `cursor` on.
        contents.put("/ehi/bookmark/question/query", (request, response) -> {
            PB_EI_Bookmark.QueryBookmarkQuestionReq sent = (PB_EI_Bookmark.QueryBookmarkQuestionReq) request;
            PB_EI_Bookmark.QueryBookmarkQuestionResp page = (PB_EI_Bookmark.QueryBookmarkQuestionResp) response;
            List<Long> found = new ArrayList<>();
            bookmarkedQuestions.forEach((id, tags) -> {
                if (sent.bookmarkTagIDList == null || tags.stream().anyMatch(sent.bookmarkTagIDList::contains)) {
                    found.add(id);
                }
            });
            page.questionList = new ArrayList<>();
            int from = (int) Math.min(sent.cursor, found.size());
            for (Long id : found.subList(from, Math.min(from + sent.limit, found.size()))) {
                PB_QUESTION.Question question = new PB_QUESTION.Question();
                question.questionId = id;
                page.questionList.add(question);
            }
            page.newCursor = from + page.questionList.size();
            page.hasMore = page.newCursor < found.size();
        });
        // A new tag named as sent, numbered after the highest so far.
        contents.put("/ehi/bookmark/tag/create", (request, response) -> {
            PB_QUESTION.BookmarkTag tag = new PB_QUESTION.BookmarkTag();
            tag.bookmarkTagID = bookmarkTags.stream().mapToLong(known -> known.bookmarkTagID).max().orElse(0) + 1;
            tag.bookmarkTagName = ((PB_EI_Bookmark.CreateBookmarkTagReq) request).bookmarkTagName;
            bookmarkTags.add(tag);
            ((PB_EI_Bookmark.CreateBookmarkTagResp) response).bookmarkTag = tag;
        });
        contents.put("/ehi/bookmark/tag/get_all", (request, response) ->
                ((PB_EI_Bookmark.GetAllBookmarkTagResp) response).bookmarkTagList = new ArrayList<>(bookmarkTags));
        // The writing history: the writings kept, a page of `limit` from `cursor` on.
        contents.put("/ehi/writing/history", (request, response) -> {
            PB_EI_WRITING.GetWritingListReq sent = (PB_EI_WRITING.GetWritingListReq) request;
            PB_EI_WRITING.GetWritingListResp page = (PB_EI_WRITING.GetWritingListResp) response;
            int from = (int) Math.min(sent.cursor, writings.size());
            int to = Math.min(from + sent.limit, writings.size());
            page.writingList = new ArrayList<>(writings.subList(from, to));
            page.cursor = to;
            page.hasMore = to < writings.size();
        });
        // Only kept writings can be deleted.
        contents.put("/ehi/writing/delete", (request, response) -> {
            List<String> ids = ((PB_EI_WRITING.DeleteWritingReq) request).writingIds;
            if (ids == null || !ids.stream().allMatch(id -> writings.stream().anyMatch(writing -> id.equals(writing.writingId)))) {
                refuse(response, "no such writing");
                return;
            }
            writings.removeIf(writing -> ids.contains(writing.writingId));
        });
        contents.put("/ehi/tools/config/get", (request, response) -> copyFields(toolsConfig, response));
        // A tutor question, numbered by those created so far.
        contents.put("/ehi/question/create_with_crowd", (request, response) -> {
            PB_EI_Ticket.CreateQuestionWithCrowdResp created = (PB_EI_Ticket.CreateQuestionWithCrowdResp) response;
            created.questionID = stored("/ehi/question/create_with_crowd").size();
            created.questionIDStr = String.valueOf(created.questionID);
        });
        // A solution asked again (result 1) gets a new solution, numbered by the re-asks so far.
        contents.put("/ehi/solution/re_ask", (request, response) -> {
            ((PB_QUESTION.ReAskSolutionResp) response).result = 1;
            ((PB_QUESTION.ReAskSolutionResp) response).newSolutionID = stored("/ehi/solution/re_ask").size();
        });
        contents.put("/ehi/question/get_extra", contents.get("/ehi/question/get_v2"));
        // The reading list: the modules the run added, each part only when asked for.
        contents.put("/ehi/reading/module/list", (request, response) -> {
            PB_EI_READING.GetReadingModuleListReq sent = (PB_EI_READING.GetReadingModuleListReq) request;
            PB_EI_READING.GetReadingModuleListResp list = (PB_EI_READING.GetReadingModuleListResp) response;
            list.popularModule = sent.isNeedPopular ? readingModulesAt("popular").findFirst().orElse(null) : null;
            list.collectionModules = sent.isNeedCommonModules ? readingModulesAt("collection").collect(Collectors.toList()) : null;
            list.allBookModule = sent.isNeedAllBookModules ? readingModulesAt("all").findFirst().orElse(null) : null;
        });
        // The books of the module asked for; an unknown module has none.
        contents.put("/ehi/reading/module/book_list", (request, response) -> {
            String id = ((PB_EI_READING.GetReadingBookListByModuleReq) request).moduleID;
            ((PB_EI_READING.GetReadingBookListByModuleResp) response).readingBooks = readingModules.values().stream()
                    .flatMap(List::stream).filter(module -> Objects.equals(module.moduleID, id)).findFirst()
                    .map(module -> module.mainBooks).orElse(Collections.emptyList());
        });
        // The modules' books whose title or author holds the searched text, each once.
        contents.put("/ehi/reading/book/search", (request, response) -> {
            String text = ((PB_EI_READING.SearchReadingBookReq) request).searchText;
            Map<String, PB_EI_READING.SearchReadingBookWrapper> found = new LinkedHashMap<>();
            readingModules.values().stream().flatMap(List::stream)
                    .flatMap(module -> module.mainBooks == null ? Stream.empty() : module.mainBooks.stream())
                    .filter(book -> holds(book.title, text) || holds(book.author, text))
                    .forEach(book -> found.computeIfAbsent(book.bookId, id -> new PB_EI_READING.SearchReadingBookWrapper()).book = book);
            ((PB_EI_READING.SearchReadingBookResp) response).books = new ArrayList<>(found.values());
        });
        // The sources whose title holds the keywords, at most `limit` of them.
        contents.put("/ehi/resource/keywords_match", (request, response) -> {
            PB_EI_RESOURCE.KeywordsCorpusMatchReq sent = (PB_EI_RESOURCE.KeywordsCorpusMatchReq) request;
            ((PB_EI_RESOURCE.KeywordsCorpusMatchResp) response).corpusList = corpora.stream()
                    .filter(corpus -> holds(corpus.corpusTitle, sent.keyWords))
                    .limit(sent.limit > 0 ? sent.limit : Long.MAX_VALUE).collect(Collectors.toList());
        });
        // Each resource asked for, in the order asked: as the run added it, an unknown one with no address.
        contents.put("/ehi/resource/get", (request, response) -> {
            List<String> uris = ((PB_EI_RESOURCE.MGetResourceReq) request).resourceUriList;
            ((PB_EI_RESOURCE.MGetResourceResp) response).resourceList = (uris == null ? Collections.<String>emptyList() : uris).stream()
                    .map(uri -> resources.getOrDefault(uri, new PB_EI_RESOURCE.ToolsResource())).collect(Collectors.toList());
        });
        // The lesson list of the scene asked for (by its number): the modules the run added for it.
        contents.put("/ehi/lesson/list", (request, response) ->
                ((AiLessonApi.ListLessonResponse) response).modules = lessonModules.getOrDefault(
                        ((AiLessonApi.ListLessonRequest) request).sceneNum, Collections.emptyList()));
        // The tutor-pro session of the solution asked for, as the run set it; none: no session (status 0).
        contents.put("/ehi/tutor_pro/classroom/get", (request, response) -> {
            PB_TUTORPRO.GetTutorProClassroomResp session = tutorProSessions.get(((PB_TUTORPRO.GetTutorProClassroomReq) request).solutionID);
            if (session == null) {
                return;
            }
            PB_TUTORPRO.GetTutorProClassroomResp answer = (PB_TUTORPRO.GetTutorProClassroomResp) response;
            answer.status = session.status;
            answer.result = session.result;
            answer.estimateMatchTime = session.estimateMatchTime;
            answer.classroom = session.classroom;
            answer.questionID = session.questionID;
            answer.solutionID = session.solutionID;
            answer.chargeType = session.chargeType;
            answer.answerCreateTime = session.answerCreateTime;
        });
        // The user's points account and the post page's balance: the points the run gave, worth
        // no money here (no money text, as the app's own coin updates set).
        contents.put("/ehi/points/account_info", (request, response) -> {
            PB_EI_COMMERCE_POINTS.PointsAccount account = new PB_EI_COMMERCE_POINTS.PointsAccount();
            account.amount = points.get();
            account.equivalentMoney = "";
            ((PB_EI_COMMERCE_POINTS.GetPointsAccountResp) response).pointsAccountInfo = account;
        });
        contents.put("/ehi/commerce/points/post_cost_list", (request, response) ->
                ((CommercePoints.GetPostCostPointListResp) response).amount = points.get());
        // No ads: the preload decision is not to preload.
        contents.put("/ehi/reward_ads/preload_config/get", (request, response) ->
                ((PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp) response).rewardAdsPreloadConfig = new PB_EI_POPUP_CONFIG.RewardAdsPreloadConfig());
        // Nothing is paid: nobody has a plus membership whose tickets could be received.
        contents.put("/ehi/plus/equity/receive", (request, response) -> refuse(response, "no plus membership"));
        // A share link on this server naming what is shared: its type and its id.
        contents.put("/ehi/share/link", (request, response) -> {
            PB_Share.ShareCommReq sent = (PB_Share.ShareCommReq) request;
            ((PB_Share.ShareCommResp) response).url = url() + "/share/" + sent.shareType + "/"
                    + (sent.sourceIDStr == null || sent.sourceIDStr.isEmpty() ? String.valueOf(sent.sourceID) : sent.sourceIDStr);
        });
        contents.put("/ehi/music/list", (request, response) -> ((PB_EI_MUSIC.GetMusicListResp) response).musics = new ArrayList<>(music));
        // A study conversion's id counts the conversions asked for.
        contents.put("/ehi/study_converter/create", (request, response) ->
                ((PB_EI_STUDY_CONVERTER.CreateGalroTroResp) response).converterID = "converter-" + stored("/ehi/study_converter/create").size());
        // The conversions kept, newest first, `limit` of them from `cursor` on.
        contents.put("/ehi/study_converter/list", (request, response) -> {
            PB_EI_STUDY_CONVERTER.ListGalroTroReq sent = (PB_EI_STUDY_CONVERTER.ListGalroTroReq) request;
            PB_EI_STUDY_CONVERTER.ListGalroTroResp page = (PB_EI_STUDY_CONVERTER.ListGalroTroResp) response;
            List<String> kept = studyConversions(false);
            page.galroTroList = new ArrayList<>();
            for (String id : kept.subList((int) Math.min(sent.cursor, kept.size()), (int) Math.min(sent.cursor + sent.limit, kept.size()))) {
                PB_EI_STUDY_CONVERTER.GalroTro conversion = new PB_EI_STUDY_CONVERTER.GalroTro();
                conversion.converterID = id;
                page.galroTroList.add(conversion);
            }
            page.cursor = sent.cursor + page.galroTroList.size();
            page.hasMore = page.cursor < kept.size();
        });
        // Only kept conversions can be deleted.
        contents.put("/ehi/study_converter/del", (request, response) -> {
            List<String> ids = ((PB_EI_STUDY_CONVERTER.DelGalroTroReq) request).converterID;
            if (ids == null || !studyConversions(true).containsAll(ids)) {
                refuse(response, "no such conversion");
            }
        });
        // A created post joins the community under the next id, as sent.
        contents.put("/ehi/community/post/create", (request, response) -> {
            PB_H_EI_COMMUNITY.CreatePostReq sent = (PB_H_EI_COMMUNITY.CreatePostReq) request;
            PB_H_EI_COMMUNITY.PostInfo post = new PB_H_EI_COMMUNITY.PostInfo();
            post.postID = communityPosts.stream().mapToLong(known -> known.postID).max().orElse(0) + 1;
            post.content = sent.content;
            post.images = sent.images;
            post.postVisibilityStatus = sent.postVisibilityStatus;
            post.createTime = System.currentTimeMillis() / 1000;
            post.isSelf = true;
            communityPosts.add(post);
            ((PB_H_EI_COMMUNITY.CreatePostResp) response).postInfo = post;
        });
        // The feed: the newest posts, as many as the page holds.
        contents.put("/ehi/community/post/feed", (request, response) -> {
            PB_H_EI_COMMUNITY.PostListResp page = (PB_H_EI_COMMUNITY.PostListResp) response;
            page.postList = new ArrayList<>(communityPosts);
            Collections.reverse(page.postList);
            int size = ((PB_H_EI_COMMUNITY.GetFeedPostListReq) request).pageSize;
            page.hasMore = page.postList.size() > size;
            page.postList = new ArrayList<>(page.postList.subList(0, Math.min(size, page.postList.size())));
        });
        contents.put("/ehi/community/post/top", (request, response) -> {
            List<PB_H_EI_COMMUNITY.PostInfo> pinned = new ArrayList<>();
            for (long id : pinnedCommunityPosts) {
                if (communityPost(id) != null) {
                    pinned.add(communityPost(id));
                }
            }
            ((PB_H_EI_COMMUNITY.PostListResp) response).postList = pinned;
        });
        // A user's posts, newest first, page `pageNum` (from 1) of `pageSize`.
        contents.put("/ehi/community/post/user", (request, response) -> {
            PB_H_EI_COMMUNITY.GetAssignedUserPostListReq sent = (PB_H_EI_COMMUNITY.GetAssignedUserPostListReq) request;
            List<PB_H_EI_COMMUNITY.PostInfo> posts = new ArrayList<>();
            for (PB_H_EI_COMMUNITY.PostInfo post : communityPosts) {
                if (post.postUserID == sent.assignedUserID) {
                    posts.add(0, post);
                }
            }
            ((PB_H_EI_COMMUNITY.PostListResp) response).postList = page(posts, sent.pageNum, sent.pageSize);
            ((PB_H_EI_COMMUNITY.PostListResp) response).hasMore = sent.pageNum * sent.pageSize < posts.size();
        });
        // The users asked for, of those the run added.
        contents.put("/ehi/community/user/info", (request, response) -> {
            List<PB_H_EI_COMMUNITY.CommunityUserInfo> users = new ArrayList<>();
            List<Long> ids = ((PB_H_EI_COMMUNITY.GetUserInfoByUIDsReq) request).userIDs;
            for (Long id : ids == null ? Collections.<Long>emptyList() : ids) {
                if (communityUsers.containsKey(id)) {
                    users.add(communityUsers.get(id));
                }
            }
            ((PB_H_EI_COMMUNITY.GetUserInfoByUIDsResp) response).userInfos = users;
        });
        contents.put("/ehi/community/post/detail", (request, response) -> {
            PB_H_EI_COMMUNITY.PostInfo post = communityPost(((PB_H_EI_COMMUNITY.GetPostDetailReq) request).postID);
            if (post == null) {
                refuse(response, "no such post");
                return;
            }
            ((PB_H_EI_COMMUNITY.GetPostDetailResp) response).postInfo = post;
            ((PB_H_EI_COMMUNITY.GetPostDetailResp) response).nowTime = System.currentTimeMillis() / 1000;
        });
        // The author sets who sees the post.
        contents.put("/ehi/community/post/update", (request, response) -> {
            PB_H_EI_COMMUNITY.UpdatePostReq sent = (PB_H_EI_COMMUNITY.UpdatePostReq) request;
            PB_H_EI_COMMUNITY.PostInfo post = communityPost(sent.postID);
            if (post == null) {
                refuse(response, "no such post");
                return;
            }
            post.postVisibilityStatus = sent.postVisibilityStatus;
        });
        contents.put("/ehi/community/comment/create", (request, response) -> {
            PB_H_EI_COMMUNITY.CreateCommentReq sent = (PB_H_EI_COMMUNITY.CreateCommentReq) request;
            PB_H_EI_COMMUNITY.Comment comment = new PB_H_EI_COMMUNITY.Comment();
            comment.commentID = communityComments.stream().mapToLong(known -> known.commentID).max().orElse(0) + 1;
            comment.postID = sent.postID;
            comment.commentText = sent.commentText;
            comment.commentImgList = sent.commentImgList;
            comment.createTime = System.currentTimeMillis() / 1000;
            communityComments.add(comment);
        });
        // The best answer picked for a post: one of its comments.
        contents.put("/ehi/community/answer/select", (request, response) -> {
            PB_H_EI_COMMUNITY.SelectBestAnswerReq sent = (PB_H_EI_COMMUNITY.SelectBestAnswerReq) request;
            PB_H_EI_COMMUNITY.PostInfo post = communityPost(sent.postID);
            PB_H_EI_COMMUNITY.Comment comment = communityComment(sent.postID, sent.commentID);
            if (post == null || comment == null) {
                refuse(response, "no such answer");
                return;
            }
            post.bestAnswer = new PB_H_EI_COMMUNITY.BestAnswer();
            post.bestAnswer.commentID = comment.commentID;
            post.bestAnswer.userID = comment.userID;
        });
        contents.put("/ehi/community/post/comment/detail", (request, response) -> {
            PB_H_EI_COMMUNITY.GetPostCommentReq sent = (PB_H_EI_COMMUNITY.GetPostCommentReq) request;
            PB_H_EI_COMMUNITY.Comment comment = communityComment(sent.postID, sent.commentID);
            if (comment == null) {
                refuse(response, "no such comment");
                return;
            }
            ((PB_H_EI_COMMUNITY.GetPostCommentResp) response).comment = comment;
        });
        // A post's comments, oldest first, page `pageNum` (from 1) of `pageSize`.
        contents.put("/ehi/community/comment/list", (request, response) -> {
            PB_H_EI_COMMUNITY.GetCommentListReq sent = (PB_H_EI_COMMUNITY.GetCommentListReq) request;
            List<PB_H_EI_COMMUNITY.Comment> comments = new ArrayList<>();
            for (PB_H_EI_COMMUNITY.Comment comment : communityComments) {
                if (comment.postID == sent.postID) {
                    comments.add(comment);
                }
            }
            ((PB_H_EI_COMMUNITY.GetCommentListResp) response).comment = page(comments, sent.pageNum, sent.pageSize);
            ((PB_H_EI_COMMUNITY.GetCommentListResp) response).hasMore = (long) sent.pageNum * sent.pageSize < comments.size();
        });
        // A play token for the video of a community post.
        contents.put("/ehi/video/token", (request, response) -> {
            String vid = ((PB_H_EI_COMMUNITY.GetCommonPlayTokenReq) request).vid;
            if (communityPosts.stream().noneMatch(post -> post.postVideo != null && vid != null && vid.equals(post.postVideo.vid))) {
                refuse(response, "no such video");
                return;
            }
            ((PB_H_EI_COMMUNITY.GetCommonPlayTokenResp) response).token = "play-" + vid;
        });
        contents.put("/ehi/community/config", (request, response) -> copyFields(communityConfig, response));
        contents.put("/ehi/ai_topic/config", (request, response) -> copyFields(gauthAIConfig, response));
        contents.put("/ehi/community/banner", (request, response) ->
                ((PB_H_EI_COMMUNITY.GetBannerByRegionResp) response).originalData = new ArrayList<>(communityBanners));
        contents.put("/ehi/community/report/reason", (request, response) ->
                ((PB_H_EI_COMMUNITY.GetReportReasonResp) response).reason = new ArrayList<>(reportReasons));
        // Only a blocked user can be unblocked.
        contents.put("/ehi/community/unblock/user", (request, response) -> {
            if (!blockedUsers(true).contains(((PB_H_EI_COMMUNITY.UnBlockUserReq) request).blockUserID)) {
                refuse(response, "user not blocked");
            }
        });
        // The users blocked and not unblocked since, in the order they were blocked, page `page` (from 1) of `size`.
        contents.put("/ehi/community/block/list", (request, response) -> {
            PB_H_EI_COMMUNITY.BlockListReq sent = (PB_H_EI_COMMUNITY.BlockListReq) request;
            PB_H_EI_COMMUNITY.BlockListResp page = (PB_H_EI_COMMUNITY.BlockListResp) response;
            List<Long> blocked = blockedUsers(false);
            page.userIDS = page(blocked, sent.page, sent.size);
            page.hasMore = (long) sent.page * sent.size < blocked.size();
            page.userInfoMap = new HashMap<>();
            for (long id : page.userIDS) {
                if (communityUsers.containsKey(id)) {
                    page.userInfoMap.put(id, communityUsers.get(id));
                }
            }
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    /** Starts the server on this machine's port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds a course with its videos. */
    public void addCourse(Model_EI_VIDEO.EIAlbumInfo album, List<Model_EI_VIDEO.EIVideo> videos) {
        courseVideos.put(album.iD, videos);
        addCourse(album);
    }

    private Model_EI_VIDEO.EIAlbumInfo course(long albumId) {
        return courses.stream().filter(album -> album.iD == albumId).findFirst().orElse(null);
    }

    /** Adds a course to the catalog the course pages discover. */
    public void addCourse(Model_EI_VIDEO.EIAlbumInfo album) {
        courses.add(album);
    }

    /** Sets up the popup that the occasion gets. */
    public void addPopup(String occasion, PB_EI_POPUP_CONFIG.Popup popup) {
        popups.put(occasion, popup);
    }

    /** Adds a spark card to the user's history, unlocked or not. */
    public void addSparkRecord(PB_EI_SPARK.SparkTmplDetail record, boolean unlocked) {
        sparkRecords.add(record);
        if (unlocked) {
            unlockedSparkTmplIds.add(record.sparkTmplId);
        }
    }

    /** Adds a question to those a full-page photo holds (below the ones added before). */
    public void addPageQuestion(String text) {
        pageQuestions.add(text);
    }

    /** Adds a piece of music the player may play. */
    public void addMusic(PB_EI_MUSIC.Music piece) {
        music.add(piece);
    }

    /** Adds a post to the community (after the ones added or created before). */
    public void addCommunityPost(PB_H_EI_COMMUNITY.PostInfo post) {
        communityPosts.add(post);
    }

    /** The study conversions created and not deleted since, newest first; answering: before the last delete sent. */
    private List<String> studyConversions(boolean answering) {
        List<String> kept = new ArrayList<>();
        for (int id = stored("/ehi/study_converter/create").size(); id > 0; id--) {
            kept.add("converter-" + id);
        }
        List<Object> deletes = stored("/ehi/study_converter/del");
        for (Object sent : deletes.subList(0, Math.max(deletes.size() - (answering ? 1 : 0), 0))) {
            // A refused delete (not all of its ids kept) deleted nothing.
            List<String> ids = ((PB_EI_STUDY_CONVERTER.DelGalroTroReq) sent).converterID;
            if (ids != null && kept.containsAll(ids)) {
                kept.removeAll(ids);
            }
        }
        return kept;
    }

    /** Page `pageNum` (from 1) of `size` of the list. */
    private static <T> List<T> page(List<T> all, long pageNum, long size) {
        int from = (int) Math.min(Math.max(pageNum - 1, 0) * size, all.size());
        return new ArrayList<>(all.subList(from, (int) Math.min(from + size, all.size())));
    }

    private PB_H_EI_COMMUNITY.PostInfo communityPost(long postId) {
        return communityPosts.stream().filter(post -> post.postID == postId).findFirst().orElse(null);
    }

    private PB_H_EI_COMMUNITY.Comment communityComment(long postId, long commentId) {
        return communityComments.stream().filter(comment -> comment.postID == postId && comment.commentID == commentId).findFirst().orElse(null);
    }

    /** Sets up the community's config (its limits). */
    public void setCommunityConfig(PB_H_EI_COMMUNITY.GetCommunityConfigResp config) {
        communityConfig = config;
    }

    /** Sets up the tools config (the explore tab's tools and the other tools' switches). */
    public void setToolsConfig(PB_EI_H_TOOLS.GetToolsConfigResp config) {
        toolsConfig = config;
    }

    /** Sets up the Gauth AI config (who may ask, how many questions are left). */
    public void setGauthAIConfig(PB_EI_Topic.GetGauthAIConfigResp config) {
        gauthAIConfig = config;
    }

    /** Adds a banner of the community. */
    public void addCommunityBanner(PB_H_EI_COMMUNITY.CommunityMaterial banner) {
        communityBanners.add(banner);
    }

    /** Adds a reason a report may give. */
    public void addReportReason(PB_H_EI_COMMUNITY.reportReasonItem reason) {
        reportReasons.add(reason);
    }

    /** Adds a user of the community. */
    public void addCommunityUser(PB_H_EI_COMMUNITY.CommunityUserInfo user) {
        communityUsers.put(user.userID, user);
    }

    /** The users blocked and not unblocked since, in the order they were blocked; answering: before the last unblock sent. */
    private List<Long> blockedUsers(boolean answering) {
        List<Long> blocked = new ArrayList<>();
        for (Object sent : stored("/ehi/community/block/user")) {
            blocked.add(((PB_H_EI_COMMUNITY.BlockUserReq) sent).blockUserID);
        }
        List<Object> unblocks = stored("/ehi/community/unblock/user");
        for (Object sent : unblocks.subList(0, Math.max(unblocks.size() - (answering ? 1 : 0), 0))) {
            blocked.remove(((PB_H_EI_COMMUNITY.UnBlockUserReq) sent).blockUserID);
        }
        return blocked;
    }

    /** Pins a post of the community (after the ones pinned before). */
    public void pinCommunityPost(long postId) {
        pinnedCommunityPosts.add(postId);
    }

    /** Adds a comment to its post (after the ones added or created before). */
    public void addCommunityComment(PB_H_EI_COMMUNITY.Comment comment) {
        communityComments.add(comment);
    }

    /** Adds a setting the settings GET answers. */
    public void addSetting(String key, Object value) {
        settings.put(key, value);
    }

    /** Adds an event to the end of the solution's history. */
    public void addSolutionEvent(long solutionId, PB_QUESTION.EventHistory event) {
        solutionEvents.computeIfAbsent(solutionId, key -> new CopyOnWriteArrayList<>()).add(event);
    }

    /** Adds a reading module at its place on the reading list: "popular", "collection" or "all" (the all-books module). */
    public void addReadingModule(String place, PB_EI_READING.ToolsReadingModule module) {
        readingModules.computeIfAbsent(place, key -> new CopyOnWriteArrayList<>()).add(module);
    }

    /** Adds a source that the source search matches by its title. */
    public void addCorpus(MODEL_QUESTION.QueryCorpus corpus) {
        corpora.add(corpus);
    }

    /** Adds a stored resource, found by its uri. */
    public void addResource(PB_EI_RESOURCE.ToolsResource resource) {
        resources.put(resource.resourceUri, resource);
    }

    /** Adds a module of lessons to the lesson list of the scene with the number. */
    public void addLessonModule(long sceneNum, AiLessonApi.LessonModule module) {
        lessonModules.computeIfAbsent(sceneNum, key -> new CopyOnWriteArrayList<>()).add(module);
    }

    /** Sets the tutor-pro session of its solution: its status, expected wait and classroom. */
    public void addTutorProSession(PB_TUTORPRO.GetTutorProClassroomResp session) {
        tutorProSessions.put(session.solutionID, session);
    }

    private Stream<PB_EI_READING.ToolsReadingModule> readingModulesAt(String place) {
        return readingModules.getOrDefault(place, Collections.emptyList()).stream();
    }

    /** Whether the text holds the part, in any case. */
    private static boolean holds(String text, String part) {
        return text != null && part != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** Sets the region the user is located in. */
    public void setCurrentRegion(String region) {
        currentRegion = region;
    }

    /** Sets the tutor tab's example video, named by its key. */
    public void setTutorTabVideo(String key, byte[] video) {
        tutorTabVideo = video;
        tutorTabVideoKey = key;
    }

    /** Adds a thread to the user's tutor chat history. */
    public void addTutorThread(PB_EI_CHAT.AITutorThread thread) {
        tutorThreads.add(thread);
    }

    /** Adds a message to the end of the chat. */
    public void addChatMessage(String chatId, MODEL_IMESSAGE.IMessage message) {
        chatMessages.computeIfAbsent(chatId, key -> new CopyOnWriteArrayList<>()).add(message);
    }

    /** Grants the question's refund, to be claimed once. */
    public void addRefund(long questionId, long refundId) {
        refunds.add(Arrays.asList(questionId, refundId));
    }

    /** The user's ticket records, oldest first, as the run added them or a bound code gave them. */
    private final List<PB_Invitation.TicketRecord> ticketRecords = new CopyOnWriteArrayList<>();
    /** The invitation codes the run added and not bound yet, with the tickets each gives, and those bound. */
    private final Map<String, Integer> invitationCodes = new ConcurrentHashMap<>();
    private final Set<String> boundInvitationCodes = Collections.synchronizedSet(new HashSet<>());
    /** The user's own invitation code, as the run set it; none before. */
    private volatile String invitationCode;

    /** Adds a record to the user's tickets (a change by its value, as spent or earned). */
    public void addTicketRecord(PB_Invitation.TicketRecord record) {
        ticketRecords.add(record);
    }

    /** Adds an invitation code that binds once and gives the user the tickets. */
    public void addInvitationCode(String code, int tickets) {
        invitationCodes.put(code, tickets);
    }

    /** Sets the user's own invitation code. */
    public void setInvitationCode(String code) {
        invitationCode = code;
    }

    private int ticketBalance() {
        return ticketRecords.stream().mapToInt(record -> record.changeValue).sum();
    }

    /** Adds a team (its team info JSON text) as the question's latest. */
    public void addTeam(long questionId, String teamInfo) {
        teams.computeIfAbsent(questionId, key -> new CopyOnWriteArrayList<>()).add(teamInfo);
    }

    /** Bookmarks the question under the tags with the ids. */
    public void addBookmark(long questionId, List<Long> tagIds) {
        bookmarkedQuestions.put(questionId, tagIds);
    }

    /** Adds a bookmark tag of the user. */
    public void addBookmarkTag(PB_QUESTION.BookmarkTag tag) {
        bookmarkTags.add(tag);
    }

    /** Adds a writing to the end of the user's writing history. */
    public void addWriting(PB_EI_WRITING.WritingSummary writing) {
        writings.add(writing);
    }

    /** Gives the user points. */
    public void addPoints(int amount) {
        points.addAndGet(amount);
    }

    private long views(long albumId) {
        return stored("/ehi/commerce/courses/detail").stream()
                .filter(sent -> ((PB_EI_COMMERCE_VIDEO.CourseDetailReq) sent).albumID == albumId).count();
    }

    /** What the app sent to the path, in order. */
    public List<Object> stored(String path) {
        return stored.getOrDefault(path, Collections.emptyList());
    }

    public void stop() {
        server.stop(0);
    }

    private static Type responseType(Method method) {
        Type[] params = method.getGenericParameterTypes();
        Type last = params[params.length - 1];
        if (RpcCallback.class.isAssignableFrom(method.getParameterTypes()[params.length - 1])) {
            return ((ParameterizedType) last).getActualTypeArguments()[0];
        }
        return method.getReturnType() == Observable.class
                ? ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]
                : method.getGenericReturnType();
    }

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        Type[] types = endpoints.get(method + " " + path);
        // The web utils' calls come as JSON in the app's Gson form and are answered in it.
        boolean json = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json");
        if (types != null) {
            Object request = json ? GsonUtils.fromJson(new String(body, StandardCharsets.UTF_8), (Class<?>) types[0])
                    : ((ProtoAdapter<Object>) AdapterRegistry.adapterFor(null, types[0])).decode(body);
            stored.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(request);
            Object response = ((Class<?>) types[1]).getDeclaredConstructor().newInstance();
            PB_Base.BaseResp baseResp = new PB_Base.BaseResp();
            baseResp.error = new PB_Base.BaseError();
            baseResp.logId = path + "/" + stored(path).size();
            for (Field field : response.getClass().getFields()) {
                if (field.getType() == PB_Base.BaseResp.class) {
                    field.set(response, baseResp);
                }
            }
            Content content = contents.get(path);
            if (content != null) {
                content.fill(request, response);
            }
            send(exchange, 200, json ? GsonUtils.toJsonString(response).getBytes(StandardCharsets.UTF_8)
                    : ((ProtoAdapter<Object>) AdapterRegistry.adapterFor(null, types[1])).encode(response));
        } else if ("PUT".equals(method) && path.startsWith("/" + UPLOADS + "/")) {
            stored.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(body);
            send(exchange, 200, new byte[0]);
        } else if ("GET".equals(method) && path.startsWith("/" + UPLOADS + "/") && !stored(path).isEmpty()) {
            // A file put is served back at its path, as last put.
            send(exchange, 200, (byte[]) stored(path).get(stored(path).size() - 1));
        } else if ("GET".equals(method) && tutorTabVideo != null && path.equals("/" + VIDEOS + "/" + tutorTabVideoKey)) {
            send(exchange, 200, tutorTabVideo);
        } else if ("POST".equals(method) && QUERY_ALL_THINGS.equals(path)) {
            streamQueryAllThings(exchange, body);
        } else if ("POST".equals(method) && FEEDBACK.equals(path)) {
            Map<String, String> form = new HashMap<>();
            for (String field : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                form.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), URLDecoder.decode(pair.length > 1 ? pair[1] : "", StandardCharsets.UTF_8));
            }
            stored.computeIfAbsent(FEEDBACK, key -> new CopyOnWriteArrayList<>()).add(form);
            send(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
        } else if ("POST".equals(method) && QUERY_V2.equals(path)) {
            streamQueryV2(exchange, body);
        } else if ("POST".equals(method) && (PAGE_SOLVE.equals(path) || PAGE_QUESTION_SOLVE.equals(path))) {
            streamPageSolve(exchange, path, body);
        } else if ("GET".equals(method) && SETTINGS.equals(path)) {
            send(exchange, 200, ("{\"message\":\"success\",\"data\":{\"settings\":" + new org.json.JSONObject(settings)
                    + ",\"vid_info\":{},\"ctx_infos\":\"\"}}").getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    /**
     * The photo's stream (JSON events): its question, numbered by the photos asked so far; the
     * kind asked for (1 plant, 2 food) as the kind found, any other kind (4) as a question; the end.
     */
    private void streamQueryAllThings(HttpExchange exchange, byte[] body) throws Exception {
        org.json.JSONObject request = new org.json.JSONObject(new String(body, StandardCharsets.UTF_8));
        stored.computeIfAbsent(QUERY_ALL_THINGS, key -> new CopyOnWriteArrayList<>()).add(request);
        int asked = request.optInt("allthingsType");
        int kind = asked == 1 || asked == 2 ? asked : 4;
        String events = "data: {\"eventType\":1,\"questionCreate\":{\"question\":{\"questionId\":"
                + stored(QUERY_ALL_THINGS).size() + "}}}\n\n"
                + "data: {\"eventType\":" + (kind == 4 ? 204 : 205)
                + ",\"queryAllThings\":{\"allThings\":{\"type\":" + kind + "}}}\n\n"
                + "data: {\"eventType\":100}\n\n";
        exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
        send(exchange, 200, events.getBytes(StandardCharsets.UTF_8));
    }

    private static final String QUERY_V2 = "/ehi/question/streaming/query_v2";
    /** Questions asked before the run, by id, as the run added them. */
    private final Map<Long, PB_QUESTION.Question> addedQuestions = new ConcurrentHashMap<>();

    /** Adds a question asked before the run (its images, text, solutions), which get_v2 and its answer stream send as added. */
    public void addQuestion(PB_QUESTION.Question question) {
        addedQuestions.put(question.questionId, question);
    }

    /**
     * A question's answer stream (JSON events, read as the app's SolveEvent): a created question
     * with its one finished answer (type 6, status 10000), or an added one as added, then the end;
     * an unknown question the error event. A request with no question id creates its question from
     * its text or photo. Its log id counts the streams asked for.
     */
    private void streamQueryV2(HttpExchange exchange, byte[] body) throws Exception {
        org.json.JSONObject request = new org.json.JSONObject(new String(body, StandardCharsets.UTF_8));
        stored.computeIfAbsent(QUERY_V2, key -> new CopyOnWriteArrayList<>()).add(request);
        long id = request.optLong("questionID");
        String photo = request.optString("imageBase64");
        String asked = !request.optString("text").isEmpty() ? request.optString("text")
                : photo.isEmpty() ? null : "a photo of " + photo.length() + " base64 characters";
        if (request.optString("questionID").isEmpty() && asked != null) {
            createdQuestions.add(new CreatedQuestion(null, asked));
            id = createdQuestions.size();
        }
        PB_QUESTION.Question question = addedQuestions.get(id);
        if (question == null && id >= 1 && id <= createdQuestions.size()) {
            CreatedQuestion sent = createdQuestions.get((int) id - 1);
            PB_QUESTION.Solution solution = solution(id, sent);
            solution.solutionType = 6;
            solution.solutionStatus = 10000;
            solution.answerExts.get(0).answerID = id;
            solution.answerExts.get(0).answer = new PB_QUESTION.Answer();
            solution.answerExts.get(0).answer.answerText = "Stand-in answer to question " + id + " in " + solution.questionText;
            question = new PB_QUESTION.Question();
            question.questionId = id;
            question.coverImage = sent.image;
            question.solutions = new ArrayList<>(Collections.singletonList(solution));
        }
        SOLVE_EVENT.SolveEvent event = new SOLVE_EVENT.SolveEvent();
        String end = "";
        if (question == null) {
            event.eventType = 99;
            event.error = new SOLVE_EVENT.EventError();
            event.error.baseResp = new PB_Base.BaseResp();
            event.error.baseResp.error = new PB_Base.BaseError();
            refuse(event.error, "no such question " + request.optString("questionID"));
        } else {
            event.eventType = 7;
            event.fullQuestion = new SOLVE_EVENT.EventFullQuestion();
            event.fullQuestion.question = question;
            end = "data: {\"eventType\":100}\n\n";
        }
        exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().add("X-Tt-Logid", String.valueOf(stored(QUERY_V2).size()));
        send(exchange, 200, ("data: " + new com.google.gson.Gson().toJson(event) + "\n\n" + end).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A full-page photo's stream (JSON events): its page, numbered by the pages asked so far, split
     * into the questions the run added, each in its band of the page, each answered; then the end.
     * A retry (page_question_solve) answers the questions it names anew; an unknown one is an error.
     */
    private void streamPageSolve(HttpExchange exchange, String path, byte[] body) throws Exception {
        org.json.JSONObject request = new org.json.JSONObject(new String(body, StandardCharsets.UTF_8));
        stored.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(request);
        StringBuilder events = new StringBuilder();
        List<Long> answered = new ArrayList<>();
        if (PAGE_SOLVE.equals(path)) {
            org.json.JSONArray questions = new org.json.JSONArray();
            for (int i = 0; i < pageQuestions.size(); i++) {
                org.json.JSONArray points = new org.json.JSONArray();
                for (int corner = 0; corner < 4; corner++) {
                    points.put(new org.json.JSONObject().put("x", corner == 1 || corner == 2 ? 1 : 0)
                            .put("y", (double) (corner >= 2 ? i + 1 : i) / pageQuestions.size()));
                }
                questions.put(new org.json.JSONObject().put("questionId", i + 1).put("ocrText", pageQuestions.get(i))
                        .put("questionArea", new org.json.JSONObject().put("areaPosition", new org.json.JSONObject().put("points", points))));
                answered.add(i + 1L);
            }
            org.json.JSONObject page = new org.json.JSONObject().put("pageID", stored(PAGE_SOLVE).size()).put("questions", questions);
            events.append("data: ").append(new org.json.JSONObject().put("eventType", 211)
                    .put("questionSplit", new org.json.JSONObject().put("page", page))).append("\n\n");
        } else {
            org.json.JSONArray items = request.optJSONArray("items");
            for (int i = 0; items != null && i < items.length(); i++) {
                answered.add(items.getJSONObject(i).optLong("questionID"));
            }
        }
        for (long question : answered) {
            if (question < 1 || question > pageQuestions.size()) {
                events.append("data: {\"eventType\":99,\"error\":{\"baseResp\":{\"error\":{\"code\":400,\"eMessage\":\"no such question\"}}}}\n\n");
                continue;
            }
            long solution = pageAnswers.incrementAndGet();
            org.json.JSONObject gauthAi = new org.json.JSONObject().put("questionID", String.valueOf(question))
                    .put("solution", new org.json.JSONObject().put("solutionID", solution).put("questionID", question).put("solutionType", 6))
                    .put("chunk", new org.json.JSONObject().put("solutionID", String.valueOf(solution)).put("isDone", true)
                            .put("content", "Stand-in answer " + solution + " to " + pageQuestions.get((int) question - 1)));
            events.append("data: ").append(new org.json.JSONObject().put("eventType", 5).put("gauthAI", gauthAi)).append("\n\n");
        }
        events.append("data: {\"eventType\":100}\n\n");
        exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
        send(exchange, 200, events.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Fills the answer's fields from the same-named ones of what the path stored last. */
    private void copyLast(String path, Object response) throws IllegalAccessException {
        List<Object> saved = stored(path);
        if (saved.isEmpty()) {
            return;
        }
        Object last = saved.get(saved.size() - 1);
        for (Field from : last.getClass().getFields()) {
            try {
                Field to = response.getClass().getField(from.getName());
                if (to.getType() == from.getType()) {
                    to.set(response, from.get(last));
                }
            } catch (NoSuchFieldException notAnswered) {
                // The load answer does not carry this saved field.
            }
        }
    }

    /** Fills the answer with the fields of the one the run set up (none: left empty), but its own base response. */
    private static void copyFields(Object setUp, Object response) throws IllegalAccessException {
        for (Field field : response.getClass().getFields()) {
            if (setUp != null && !java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.getType() != PB_Base.BaseResp.class) {
                field.set(response, field.get(setUp));
            }
        }
    }

    /** The text the app encrypted with the AES key it shares ("app.aes.key"), or null when it does not decrypt. */
    private static String decryptAes(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(System.getProperty("app.aes.key", "").getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception notDecrypted) {
            return null;
        }
    }

    private List<PB_EI_Topic.GauthAIInterest> savedInterests() {
        List<Object> saves = stored("/ehi/ai_topic/update_interests");
        List<PB_EI_Topic.GauthAIInterest> interests = new ArrayList<>();
        if (saves.isEmpty()) {
            return interests;
        }
        List<Long> ids = ((PB_EI_Topic.UpdateUserInterestReq) saves.get(saves.size() - 1)).interestIds;
        for (Long id : ids == null ? Collections.<Long>emptyList() : ids) {
            PB_EI_Topic.GauthAIInterest interest = new PB_EI_Topic.GauthAIInterest();
            interest.interestId = id;
            interests.add(interest);
        }
        return interests;
    }

    /** The one answer to a created question: its text names what the question was asked with. */
    private static PB_QUESTION.Solution solution(long id, CreatedQuestion question) {
        PB_QUESTION.Solution solution = new PB_QUESTION.Solution();
        solution.solutionID = id;
        solution.questionID = id;
        solution.questionText = question.asked;
        PB_QUESTION.AnswerExt answer = new PB_QUESTION.AnswerExt();
        answer.visible = true;
        answer.subQuestionAnswers = Collections.singletonList(
                "Stand-in answer to the question in " + solution.questionText);
        solution.answerExts = Collections.singletonList(answer);
        return solution;
    }

    /** Turns the answer into a failure with the message. */
    private static void refuse(Object response, String message) throws ReflectiveOperationException {
        PB_Base.BaseResp baseResp = (PB_Base.BaseResp) response.getClass().getField("baseResp").get(response);
        baseResp.error.code = 400;
        baseResp.error.eMessage = message;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
