/*
 * Loads the rating options for an entity and adds or removes a video bookmark, passing each result
 * to an attached RatingTypesView. Both operations are asynchronous Retrofit calls to the video
 * rating service, so each public method returns at once and the view is updated later from a
 * callback. Every callback first checks that the view is still attached and does nothing
 * otherwise. Failed calls and unsuccessful responses never reach the view.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.view.RatingTypesView;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;
import ixvirio.togyah.app.newDesign.videoRating.VideoRatingApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class LessonRatingPresenter extends BasePresenter<RatingTypesView> {
    private final LessonsApiService lessonService;
    /**
     * Source of both the rating options and the bookmark add and remove calls.
     */
    private final VideoRatingApiService videoRatingService;

    /**
     * Both services are required; a null argument fails the not-null check before any field is
     * set.
     */
    public LessonRatingPresenter(LessonsApiService lessonServiceApi, VideoRatingApiService videoRatingApiService) {
        Intrinsics.checkParameterIsNotNull(lessonServiceApi, "lessonServiceApi");
        Intrinsics.checkParameterIsNotNull(videoRatingApiService, "videoRatingApiService");
        this.lessonService = lessonServiceApi;
        this.videoRatingService = videoRatingApiService;
    }

    /**
     * Passes the options to showRatingTypes only when the HTTP response is successful and both the
     * body and the body's data are present; any other outcome makes no view call.
     */
    public final void loadRating(int entityId) {
        this.videoRatingService.getRating(entityId).enqueue(new Callback<RatingResponse>() {
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                // The response can arrive after the screen has gone, so the update is dropped
                // unless the view is still attached.
                if (LessonRatingPresenter.this.isViewAttached()) {
                    if (response.isSuccessful() && response.body() != null) {
                        RatingResponse.RatingData data;
                        Object body = response.body();
                        if (body == null) {
                            Intrinsics.throwNpe();
                        }
                        Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
                        if (((RatingResponse) body).getData() != null) {
                            Object body2 = response.body();
                            if (body2 == null) {
                                Intrinsics.throwNpe();
                            }
                            Intrinsics.checkExpressionValueIsNotNull(body2, "response.body()!!");
                            data = ((RatingResponse) body2).getData();
                            Intrinsics.checkExpressionValueIsNotNull(data, "response.body()!!.data");
                            final List<RatingResponse.RatingData.RatingOption2> ratingTypeList = data.getOptions();
                            RatingTypesView view = LessonRatingPresenter.this.getView();
                            // A null options list fails this check and throws instead of reaching
                            // the view; an empty list is passed on as it is.
                            Intrinsics.checkExpressionValueIsNotNull(ratingTypeList, "ratingTypeList");
                            view.showRatingTypes(ratingTypeList);
                        }
                    }
                }
            }

            public void onFailure(Call<RatingResponse> call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(t, "t");
                if (!LessonRatingPresenter.this.isViewAttached()) {
                }
            }
        });
    }

    /**
     * isBookmarked is the state before the toggle. For example, toggleBookmark(42, false) calls
     * bookmarkVideo(42) and then notifyVisibility(true) on a successful reply, while
     * toggleBookmark(42, true) removes the bookmark and reports false.
     */
    public final void toggleBookmark(int videoId, boolean isBookmarked) {
        if (!isBookmarked) {
            this.videoRatingService.bookmarkVideo(videoId).enqueue(new Callback<Object>() {
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    if (LessonRatingPresenter.this.isViewAttached() && response.isSuccessful()) {
                        LessonRatingPresenter.this.getView().notifyVisibility(true);
                    }
                }

                public void onFailure(Call<Object> call, Throwable t) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    if (!LessonRatingPresenter.this.isViewAttached()) {
                    }
                }
            });
        } else if (isBookmarked) {
            // Removal goes through the same service, passing the "remove" argument with the video
            // id.
            this.videoRatingService.unbookmarkVideo(videoId,"remove").enqueue(new Callback<Object>() {
                public void onResponse(Call<Object> call, Response<Object> response) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    // Only a successful HTTP response reaches the view; an error status leaves the
                    // view uncalled.
                    if (LessonRatingPresenter.this.isViewAttached() && response.isSuccessful()) {
                        LessonRatingPresenter.this.getView().notifyVisibility(false);
                    }
                }

                public void onFailure(Call<Object> call, Throwable t) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    if (!LessonRatingPresenter.this.isViewAttached()) {
                    }
                }
            });
        }
    }
}
