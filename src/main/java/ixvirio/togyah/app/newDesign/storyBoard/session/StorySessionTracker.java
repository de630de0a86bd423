/*
 * Tracks one story session for a logged-in user by posting STARTED, CLOSED and ENDED events
 * through StoryBoardApiService and keeping the story, section and session ids between calls.
 * startSession posts first and, when the server answers, stores the returned session id with the
 * story and section. closeSession and endSession post against that id only while b() reports an
 * active session. Requests run on the RxJava io scheduler and their callbacks on the Android main
 * thread. Every method other than the constructor first looks up a runtime patch and runs it
 * instead of its own body when one applies.
 */
package ixvirio.togyah.app.newDesign.storyBoard.session;

import android.content.Context;
import android.util.Log;

import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.newDesign.storyBoard.models.EVENT_TYPE;
import ixvirio.togyah.app.newDesign.storyBoard.models.SessionEventResponse;
import ixvirio.togyah.app.newDesign.storyBoard.models.StorySessionEvent;
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class StorySessionTracker {
    private StoryBoardApiService apiService;
    /**
     * Story id of the active session, written by a(), which the STARTED success callback calls;
     * b() needs it non-null.
     */
    private String storyId;
    /**
     * Section the session was started in, written by b(String); the close and end events send it
     * back to the server.
     */
    private String sectionId;
    /**
     * Server-issued id taken from the STARTED response; close and end events are posted against
     * it, and endSession resets it to null.
     */
    private String sessionId;
    /**
     * Its login state gates both startSession and b().
     */
    private UserSession prefs;
    public StorySessionTracker(StoryBoardApiService apiService, Context ctx) {
        this.apiService = apiService;
        // The user session is resolved once from ctx; apiService is used by every event post, so
        // it must not be null.
        this.prefs = UserSession.getInstance2(ctx);
    }

    // Stores the story id of the active session.
    public final void a(String storyId) {
        // When no patch is registered, or the patch asks for the normal body, the else branch does
        // the plain assignment; the same pattern repeats in every method below.
        Patch patch = EvdezoCrashReporter.getPatch(StorySessionTracker.class, "a", String.class);
        if ( patch != null && !patch.callSuper() ){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object [] {storyId}).toPatchJoinPoint());
        } else {
            this.storyId = storyId;
        }
    }

    // Stores the section id of the active session.
    public void b(String sectionId) {
        // Called from the STARTED success callback with the section that was passed to
        // startSession.
        Patch patch = EvdezoCrashReporter.getPatch(StorySessionTracker.class, "b", String.class);
        if ( patch != null && !patch.callSuper() ){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object [] {sectionId}).toPatchJoinPoint());
        } else {
            this.sectionId = sectionId;
        }
    }

    // Stores the session id returned by the server.
    public final void c(String sessionId) {
        // Storing null here makes b() false until a later successful start writes a new id.
        Patch patch = EvdezoCrashReporter.getPatch(StorySessionTracker.class, "c", String.class);
        if ( patch != null && !patch.callSuper() ){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object [] {sessionId}).toPatchJoinPoint());
        } else {
            this.sessionId = sessionId;
        }
    }

    // Posts a STARTED event for a logged-in user and remembers the new session on success.
    public void startSession(final String storyId, final String streamType, final String sectionId) {
        // Found under the name "a" with three String types, which sets this lookup apart from
        // a(String) by its parameter list.
        Patch patch = EvdezoCrashReporter.getPatch(StorySessionTracker.class, "a", String.class, String.class, String.class);
        if ( patch != null && !patch.callSuper() ){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object [] {storyId,streamType,sectionId}).toPatchJoinPoint());
        } else {
            // For a logged-out user nothing is posted or stored, and the ids held from before stay
            // as they were.
            if ( prefs.isLoggedIn() ) {
                Log.d("story_session", "start story " + storyId);

                // No session id exists yet, so the event has a null fourth value and the request
                // carries no session id; the id comes back in the response.
                StorySessionEvent storySessionEventObservable = new StorySessionEvent(EVENT_TYPE.STARTED, storyId, sectionId, null);
                // The request runs on the io scheduler and the results are delivered on the main
                // thread, so the callbacks below write the tracker's fields from the main thread.
                this.apiService.postStorySessionEvent(storySessionEventObservable.getPostParamsMap())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object s) {
                                // Callback lookups use this.getClass(), the anonymous class, so
                                // each callback is patched apart from the tracker and from the
                                // other callbacks.
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {s}).toPatchJoinPoint());
                                } else {
                                    // The raw Consumer hands over an Object, and this cast relies
                                    // on the endpoint emitting a SessionEventResponse.
                                    a((SessionEventResponse) s);
                                }
                            }

                            public final void a(SessionEventResponse s) {
                                // The typed handler has its own lookup keyed by
                                // SessionEventResponse, so it can be replaced without touching
                                // accept.
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", SessionEventResponse.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {s}).toPatchJoinPoint());
                                } else {
                                    // The session id is stored before the story and section. The
                                    // values stored are the final parameters captured from
                                    // startSession, not the current fields, so a later call cannot
                                    // change what this callback writes.
                                    StorySessionTracker.this.c(s.getData().getActivityLog().getSessionId());
                                    StorySessionTracker.this.a(storyId);
                                    StorySessionTracker.this.b(sectionId);
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object s) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {s}).toPatchJoinPoint());
                                } else {
                                    // The error consumer receives the Throwable from the failed
                                    // request.
                                    a((Throwable) s);
                                }
                            }

                            public void a(Throwable fault) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {fault}).toPatchJoinPoint());
                                } else {
                                    // On failure nothing is stored. closeSession and endSession
                                    // then return false, unless ids from an earlier session are
                                    // still held.
                                    Log.d("story error", "could not start new story session, reason = " + fault.getLocalizedMessage());
                                }
                            }
                        });
            }
        }
    }

    // Posts a CLOSED event for the active session; returns whether a session was active.
    public boolean closeSession(final String sectionId) {
        // Found under the name "d" with one String parameter.
        Patch patch = EvdezoCrashReporter.getPatch(StorySessionTracker.class, "d", String.class);
        if ( patch != null && !patch.callSuper() ){
            // A patched closeSession() still returns a boolean, converted from the patch's result.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object [] {sectionId}).toPatchJoinPoint()));
        } else {
            // With no active session nothing is posted and false is returned.
            if (b()) {
                Log.d("story_session", "vclose story " + sectionId);

                // The event sends the stored story and section, and the sectionId argument as its
                // fourth value.
                StorySessionEvent storySessionEventObservable = new StorySessionEvent(EVENT_TYPE.CLOSED, this.storyId, this.sectionId, sectionId);
                // The stored session id travels with the request. Nothing is cleared, so a later
                // close or end still posts against the same session.
                apiService.postStorySessionEvent(this.sessionId, storySessionEventObservable.getPostParamsMap())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object s) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {s}).toPatchJoinPoint());
                                } else {
                                    a((SessionEventResponse) s);
                                }
                            }

                            public void a(SessionEventResponse storyResponseEventObservable) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", SessionEventResponse.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {storyResponseEventObservable}).toPatchJoinPoint());
                                } else {
                                    // A success only logs; the response does not change the
                                    // tracker's state.
                                    Log.d("story-session", "close event success");
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object s) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {s}).toPatchJoinPoint());
                                } else {
                                    a((Throwable) s);
                                }
                            }

                            public void a(Throwable throwable) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {throwable}).toPatchJoinPoint());
                                } else {
                                    // String.valueOf turns a null localized message into the text
                                    // "null" before logging.
                                    Log.d("story-error", String.valueOf(throwable.getLocalizedMessage()));
                                }
                            }
                        });
                // true means the close event was sent off, not that the server accepted it; the
                // outcome arrives later on the main thread.
                return true;

            }
            return false;
        }
    }

    // Posts an ENDED event for the active session; returns whether a session was active.
    public boolean endSession() {
        // Found under the name "a" with a null parameter list, the form for a method with no
        // arguments.
        Patch patch = EvdezoCrashReporter.getPatch(StorySessionTracker.class, "a", null);
        if ( patch != null && !patch.callSuper() ){
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object [] {}).toPatchJoinPoint()));
        } else {
            if (b()) {
                Log.d("story_session", "end story ");
                // ENDED sends the stored story and section, with no fourth value.
                StorySessionEvent storySessionEventObservable = new StorySessionEvent(EVENT_TYPE.ENDED, this.storyId, this.sectionId, null);
                // this.sessionId is read here, when the call is built, so clearing the field below
                // does not change the request that was already made.
                apiService.postStorySessionEvent(this.sessionId, storySessionEventObservable.getPostParamsMap())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object s) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {s}).toPatchJoinPoint());
                                } else {
                                    a((SessionEventResponse) s);
                                }
                            }

                            public void a(SessionEventResponse storyResponseEventObservable) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", SessionEventResponse.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {storyResponseEventObservable}).toPatchJoinPoint());
                                } else {
                                    // Only logs; endSession already cleared the session id without
                                    // waiting for this response.
                                    Log.d("story-session", "end event success");
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object s) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {s}).toPatchJoinPoint());
                                } else {
                                    a((Throwable) s);
                                }
                            }

                            public void a(Throwable throwable) throws Exception {
                                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
                                if ( patch != null && !patch.callSuper() ){
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                            .setClassOfMethod(patch.getClassForPatch())
                                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                                            .setArguments(new Object [] {throwable}).toPatchJoinPoint());
                                } else {
                                    // A failed end only logs. The session id stays cleared, so
                                    // nothing posts the end event again.
                                    Log.d("story-error", String.valueOf(throwable.getLocalizedMessage()));
                                }
                            }
                        });
                // The id is cleared at once, before any response, so b() turns false immediately
                // and a second endSession or closeSession posts nothing.
                this.sessionId = null;
                return true;
            }
            return false;
        }
    }

    // A session is active once started and while the user is logged in.
    public boolean b() {
        // Found under the name "b" with a null parameter list, which keeps it apart from
        // b(String).
        Patch patch = EvdezoCrashReporter.getPatch(StorySessionTracker.class, "b", null);
        if ( patch != null && !patch.callSuper() ){
            // A patch's result becomes the boolean that closeSession and endSession branch on.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object [] {}).toPatchJoinPoint()));
        } else {
            // sectionId is not checked, so a session can be active with a null section. A close
            // leaves the ids in place; an end clears the session id, so this stays false until
            // the next successful start.
            return this.sessionId != null && this.storyId != null && prefs.isLoggedIn();
        }
    }
}
