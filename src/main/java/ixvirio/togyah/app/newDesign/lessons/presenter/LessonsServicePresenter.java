/*
 * Presenter for a LessonBaseView that keeps the lessons API service it is constructed with in a
 * final field.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.view.LessonBaseView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class LessonsServicePresenter extends BasePresenter<LessonBaseView>
{
    private final LessonsApiService lessonsApiService;

    public LessonsServicePresenter(LessonsApiService lessonServiceApi) {
        // Kotlin's parameter check throws at once if the service is null, so the field is never
        // null.
        Intrinsics.checkParameterIsNotNull(lessonServiceApi, "lessonServiceApi");
        this.lessonsApiService = lessonServiceApi;
    }
}
