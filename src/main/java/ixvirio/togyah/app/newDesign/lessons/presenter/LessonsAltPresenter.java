/*
 * Presenter for a LessonVideoView that is bound to the lessons API service handed in at
 * construction and keeps it in a final field.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.newDesign.lessons.data.LessonsApiService;
import ixvirio.togyah.app.newDesign.lessons.view.LessonVideoView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class LessonsAltPresenter extends BasePresenter<LessonVideoView>
{
    private final LessonsApiService lessonsApiService;

    public LessonsAltPresenter(LessonsApiService lessonServiceApi) {
        // Kotlin's parameter check throws at once on a null service rather than failing later.
        Intrinsics.checkParameterIsNotNull(lessonServiceApi, "lessonServiceApi");
        this.lessonsApiService = lessonServiceApi;
    }
}
