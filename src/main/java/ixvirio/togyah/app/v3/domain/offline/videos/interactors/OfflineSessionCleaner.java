/*
 * Runs the cleanup as one RxJava chain built by fetchSessionsToDelete. The id use case's list is
 * split into session ids, and each id becomes a pair of id and event count. Sessions without
 * events are dropped, and each remaining session is fetched once per page of 50 events. Empty
 * fetches are dropped, and each batch is validated with the repository before the delete of its
 * events is started. The mapping stages use concatMap or concatMapIterable, so sessions and pages
 * are processed one after another, though the deletes are not waited for. The four public use case
 * fields must be assigned before use; each is read through a check that throws while it is null.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import drarorex.library.auth.models.BaseResponse;

import java.util.HashMap;
import java.util.List;

/**
 * Goes through all offline video sessions that have events, checks their events in batches
 * with the repository and deletes each checked batch afterwards.
 */
@EvdezoInclude
public final class OfflineSessionCleaner {
  /**
   * The repository that checks each batch through validateVideos. It is set once in the
   * constructor and read through d.
   */
  private final VideosRepository offlineVideoRepo;

  /**
   * These use cases are public and null after construction. getAllSessionIdsUseCase supplies the
   * id list, getSessionEventCountUseCase the id and count pairs, getSessionEventsUseCase the event
   * batches, and deleteOfflineVideoSessionEventsUseCase the delete request. Reading one while it
   * is null throws UninitializedPropertyAccessException.
   */
  public VideoIdsUseCase getAllSessionIdsUseCase;
  public SessionStatusUseCase getSessionEventCountUseCase;
  public VideoMapInteractor deleteOfflineVideoSessionEventsUseCase;
  public OfflineVideosSearchInteractor getSessionEventsUseCase;

  public OfflineSessionCleaner(VideosRepository offlineVideoRepo) {
    Intrinsics.checkParameterIsNotNull(offlineVideoRepo, "offlineVideoRepo");
    this.offlineVideoRepo = offlineVideoRepo;
  }

  /**
   * Returns the repository; SessionValidationMapper uses it to validate each batch.
   */
  public final VideosRepository d() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleaner.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      return (VideosRepository) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.offlineVideoRepo;
  }

  /**
   * Returns the use case that fetches a session's events; SessionEventPagesMapper calls it once
   * per page.
   */
  public final OfflineVideosSearchInteractor a() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleaner.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideosSearchInteractor) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    OfflineVideosSearchInteractor useCase = this.getSessionEventsUseCase;
    // The throw comes before null could be returned, so the normal path never hands callers a null
    // use case.
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getSessionEventsUseCase");
    }

    return useCase;
  }

  /**
   * Returns the use case that turns a session id into an Observable of id and count pairs;
   * SessionEventCountMapper uses it.
   */
  public final SessionStatusUseCase b() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleaner.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (SessionStatusUseCase) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    SessionStatusUseCase useCase = this.getSessionEventCountUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getSessionEventCountUseCase");
    }

    return useCase;
  }

  /**
   * The returned Observable emits one BaseResponse per validated batch, in session and page order.
   * getAllSessionIdsUseCase is read and executed while the chain is built, so a missing field
   * throws here rather than on subscribe. The other stages read their use cases only when values
   * reach them.
   */
  public Observable<BaseResponse> fetchSessionsToDelete() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleaner.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    VideoIdsUseCase sessionIdsUseCase = this.getAllSessionIdsUseCase;
    if (sessionIdsUseCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getAllSessionIdsUseCase");
    }

    // Example: for ids [s1, s2], where s1 has 120 events and s2 has 0, EventCountFilter drops s2.
    // s1 gets ceil(120 / 50) = 3 fetches, and each non-empty batch yields one response, so at most
    // three are emitted. No stage handles errors, so any failure ends the whole chain.
    Observable result = sessionIdsUseCase.execute().toObservable().concatMapIterable((Function)PassThroughIdList.INSTANCE).concatMap((Function)(new SessionEventCountMapper())).filter((Predicate)EventCountFilter.INSTANCE).concatMap((Function)(new SessionEventPagesMapper())).filter((Predicate)NonEmptyListFilter.INSTANCE).concatMap((Function)(new SessionValidationMapper()));

    Intrinsics.checkExpressionValueIsNotNull(result, "getAllSessionIdsUseCase.\u2026     })\n                }");
    return result;
  }


  /**
   * Deletes the events of the session up to its event id and returns the given response unchanged.
   */
  private final BaseResponse a(OfflineVideoSession session, BaseResponse response) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleaner.class, "a", OfflineVideoSession.class,
            BaseResponse.class);
    if (patch != null && !patch.callSuper()) {
      return (BaseResponse) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{session, response}).toPatchJoinPoint());
    }
    timber.log.Timber.d(
            "Delete SessionId: " + session.getSessionId() + ", lastEventId= " + session.getEventId());
    // The parameters come from the session given, which SessionValidationMapper takes as the
    // batch's last element. event_id is its event id as decimal text, so 4200 becomes "4200", and
    // session_id is its session id.
    HashMap<String, String> param = new HashMap<>();
    param.put("event_id", String.valueOf(session.getEventId()));
    param.put("session_id", session.getSessionId());
    VideoMapInteractor deleteUseCase = this.deleteOfflineVideoSessionEventsUseCase;
    // An unset delete use case throws here, before any request is made.
    if (deleteUseCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteOfflineVideoSessionEventsUseCase");
    }
    // The delete is subscribed and not awaited: the response is returned at once, and the outcome
    // only shows in the log through DeleteSuccessAction or DeleteErrorConsumer. The Disposable is
    // not kept, so nothing here can cancel the request, and its errors never reach the main chain.
    deleteUseCase.executeForMap(param).subscribe(new DeleteSuccessAction(session), new DeleteErrorConsumer(session));


    // Returning the validation response unchanged makes it this batch's output from
    // fetchSessionsToDelete.
    return response;
  }

  /**
   * A static bridge that lets SessionValidationMapper's zipper reach the private a; it only
   * forwards, with its own patch check in front.
   */
  public static final BaseResponse a(OfflineSessionCleaner cleaner, OfflineVideoSession session, BaseResponse response) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleaner.class, "a", OfflineSessionCleaner.class,
            OfflineVideoSession.class, BaseResponse.class);
    if (patch != null && !patch.callSuper()) {
      return (BaseResponse) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(OfflineSessionCleaner.class).setArguments(new Object[]{cleaner, session, response})
              .toPatchJoinPoint());
    }
    return cleaner.a(session, response);
  }


  /**
   * Maps each session id to the Observable from observeSessionStatus. concatMap subscribes to the
   * next id's Observable only after the previous one completes, so one that never completes holds
   * up every later session.
   */
  final class SessionEventCountMapper implements Function {
    @Override
    public Object apply(Object value) {
      Patch patch = EvdezoCrashReporter.getPatch(SessionEventCountMapper.class, "apply", Object.class);
      if (patch != null && !patch.callSuper()) {
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
      }
      return this.a((String)value);
    }

    public final Observable a(String sessionId) {
      Patch patch = EvdezoCrashReporter.getPatch(SessionEventCountMapper.class, "a", String.class);
      if (patch != null && !patch.callSuper()) {
        return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[]{sessionId}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(sessionId, "sessionId");
      return OfflineSessionCleaner.this.b().observeSessionStatus(sessionId);
    }
  }

  final class SessionEventPagesMapper implements Function {
    @Override
    public Object apply(Object value) {
      Patch patch = EvdezoCrashReporter.getPatch(SessionEventPagesMapper.class, "apply", Object.class);
      if (patch != null && !patch.callSuper()) {
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
      }
      return this.a((Pair)value);
    }

    public final Observable a(Pair pair) {
      Patch patch = EvdezoCrashReporter.getPatch(SessionEventPagesMapper.class, "a", Pair.class);
      if (patch != null && !patch.callSuper()) {
        return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[]{pair}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(pair, "pair");
      // The count is converted to double so the division is not truncated before Math.ceil. 120
      // events give ceil(2.4) = 3 pages where integer division would give 2; 50 events give 1, and
      // 51 give 2.
      double eventCount = (double)((Number)pair.getSecond()).intValue();
      Double.isNaN(eventCount);
      double pageSize = (double)(50);
      Double.isNaN(pageSize);
      // one fetch of the session's events per page of 50 events
      return (Observable.range(0, (int)Math.ceil(eventCount / pageSize)).concatMap(new Function() {
        @Override
        public Object apply(Object value) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "apply", Object.class);
          if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
          }
          return this.a((Integer)value);
        }

        public final Observable a(Integer it) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.class);
          if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
          }
          Intrinsics.checkParameterIsNotNull(it, "it");
          // Each page calls fetchVideos with the session id alone; the page index only sets how
          // many calls are made. Each call's Single becomes an Observable of one list.
          return OfflineSessionCleaner.this.a().fetchVideos((String)pair.getFirst()).toObservable();
        }
      }));
    }
  }

  /**
   * Validates one batch and then starts deleting it. The batch goes to the repository's
   * validateVideos, zip pairs the result with the batch's last element, and the zipper hands both
   * to OfflineSessionCleaner.a.
   */
  final class SessionValidationMapper implements Function {
    @Override
    public Object apply(Object value) {
      Patch patch = EvdezoCrashReporter.getPatch(SessionValidationMapper.class, "apply", Object.class);
      if (patch != null && !patch.callSuper()) {
        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
      }
      return this.a((List)value);
    }

    public final Observable a(List t) {
      Patch patch = EvdezoCrashReporter.getPatch(SessionValidationMapper.class, "a", List.class);
      if (patch != null && !patch.callSuper()) {
        return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[]{t}).toPatchJoinPoint());
      }
      Intrinsics.checkParameterIsNotNull(t, "t");
      // The log line shows the batch's session id, its first and last event ids, and its size.
      timber.log.Timber.d("sessionId= " + ((OfflineVideoSession)CollectionsKt.last(t)).getSessionId() + ", EventIds=" + ((OfflineVideoSession)CollectionsKt.first(t)).getEventId() +
              " Last EventID = " + ((OfflineVideoSession)CollectionsKt.last(t)).getEventId() + ",List size: " + t.size() + ", sessionid=" + ((OfflineVideoSession)t.get(0)).getSessionId());
      // zip emits once, when validateVideos emits, pairing that response with the last session.
      // Observable.just completes after one item, so a second response would not be combined. If
      // validation fails, the error passes on and no delete starts for this batch.
      return Observable.zip((ObservableSource)OfflineSessionCleaner.this.d().validateVideos(t).toObservable(), (ObservableSource)Observable.just(CollectionsKt.last(t)), new BiFunction() {
        @Override
        public Object apply(Object t1, Object t2) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class, Object.class);
          if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{t1, t2}).toPatchJoinPoint());
          }
          return this.a((BaseResponse)t1, (OfflineVideoSession)t2);
        }

        public final BaseResponse a(BaseResponse checkResponse, OfflineVideoSession lastOfflineSession) {
          Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", BaseResponse.class,
                  OfflineVideoSession.class);
          if (patch != null && !patch.callSuper()) {
            return (BaseResponse) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{checkResponse, lastOfflineSession})
                    .toPatchJoinPoint());
          }
          Intrinsics.checkParameterIsNotNull(checkResponse, "checkResponse");
          Intrinsics.checkParameterIsNotNull(lastOfflineSession, "lastOfflineSession");
          // The delete starts only here, after validation has answered.
          return OfflineSessionCleaner.a(OfflineSessionCleaner.this, lastOfflineSession, checkResponse);
        }
      }); }
  }
}
