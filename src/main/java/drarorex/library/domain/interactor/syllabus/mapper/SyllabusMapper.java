/*
 * Turns a raw syllabus change response into a SyllabusDataModel: map rejects a failed response,
 * sorts exams and boards by id, repackages the response lists into OnboardingData, then buildItems
 * derives one display row per selection that is set. Each row pairs a page key with a title from
 * the page copies and a summary built by helpers that match selected ids against catalog lists.
 * The class has no fields, so the helpers keep no state between calls.
 */
package drarorex.library.domain.interactor.syllabus.mapper;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import drarorex.library.domain.interactor.onboarding.models.PageResponse;
import drarorex.library.domain.interactor.onboarding.models.Subject;
import drarorex.library.domain.interactor.syllabus.SyllabusDataModel;
import drarorex.library.onboarding.models.Board;
import drarorex.library.onboarding.models.ChangeSyllabusResponse;
import drarorex.library.onboarding.models.ChangeSyllabusResponseData;
import drarorex.library.onboarding.models.Exam;
import drarorex.library.onboarding.models.Klass;
import drarorex.library.onboarding.models.OnboardingData;
import drarorex.library.onboarding.models.OnboardingItem;
import drarorex.library.onboarding.models.Page;
import drarorex.library.onboarding.models.PageCopy;
import drarorex.library.onboarding.models.PageFlow;
import drarorex.library.onboarding.models.Purpose;
import drarorex.library.onboarding.models.SelectedValues;
import drarorex.library.onboarding.models.Stream;

public final class SyllabusMapper {
    public SyllabusDataModel map(ChangeSyllabusResponse model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        // Any status other than 200, or a missing data block, aborts mapping; the response message
        // becomes the exception text, falling back to a fixed generic message when it is null.
        if (model.getStatusCode() != 200 || model.getData() == null) {
            String message = model.getMessage();
            if (message == null) {
                message = "Something went wrong";
            }
            // sneakyThrow never returns; prefixing it with throw lets a checked Exception leave
            // map without a throws clause.
            throw sneakyThrow(new Exception(message));
        }
        // list starts as null and is reused: it is the fallback for exams when sorting fails, and
        // later holds the sorted boards.
        List list = null;
        List exams;
        try {
            ChangeSyllabusResponseData data = model.getData();
            Intrinsics.checkExpressionValueIsNotNull((Object) data, "model.data");
            Iterable<Exam> examList;
            examList = data.getExams();
            Intrinsics.checkExpressionValueIsNotNull((Object) examList, "model.data.exams");
            // sortedWith returns a new list ordered by ascending exam id, e.g. ids 7, 2, 5 become
            // 2, 5, 7, so exam names later join in that order.
            exams = CollectionsKt.sortedWith((Iterable) examList, (Comparator) new ExamIdComparator());

        } catch (Exception e) {
            Crashlytics.logException((Throwable) e);
            exams = list;
        }

        try {
            ChangeSyllabusResponseData data = model.getData();
            Intrinsics.checkExpressionValueIsNotNull((Object) data, "model.data");
            Iterable<Board> boardList;
            boardList = data.getBoards();
            Intrinsics.checkExpressionValueIsNotNull((Object) boardList, "model.data.boards");
            list = CollectionsKt.sortedWith((Iterable) boardList, (Comparator) new BoardIdComparator());
        } catch (Exception e) {
            Crashlytics.logException((Throwable) e);
        }

        // The remaining lists are passed through unsorted and unchecked; only the data block
        // itself is asserted non-null.
        ChangeSyllabusResponseData data = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data, "model.data");
        List<Klass> klasses = data.getKlasses();
        ChangeSyllabusResponseData data2 = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data2, "model.data");
        List<Stream> discipline = data2.getDiscipline();
        ChangeSyllabusResponseData data3 = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data3, "model.data");
        List<PageFlow> pageFlows = data3.getPageFlows();
        ChangeSyllabusResponseData data4 = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data4, "model.data");
        List<PageCopy> titles = data4.getTitles();
        ChangeSyllabusResponseData data5 = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data5, "model.data");
        int recommendedExamsCount = data5.getRecommendedExamsCount();
        ChangeSyllabusResponseData data6 = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data6, "model.data");
        List<Purpose> purpose = data6.getPurpose();
        ChangeSyllabusResponseData data7 = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data7, "model.data");
        // Argument order matters: exams and the sorted boards fill the second and fourth slots,
        // and the ninth argument is passed as null.
        OnboardingData onboardData = new OnboardingData(klasses, exams, discipline, list, pageFlows,
                titles, recommendedExamsCount, purpose, null, data7.isFooterSingleSection());

        ChangeSyllabusResponseData data8 = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data8, "model.data");
        // Selections are required: a null value fails the not-null check and aborts map, unlike
        // the exam and board failures above.
        SelectedValues selectedValues = data8.getSelections();
        Intrinsics.checkExpressionValueIsNotNull((Object) selectedValues, "selctedValues");
        List<OnboardingItem> items = buildItems(onboardData, selectedValues);

        ChangeSyllabusResponseData data9 = model.getData();
        Intrinsics.checkExpressionValueIsNotNull((Object) data9, "model.data");
        return new SyllabusDataModel(onboardData, selectedValues, items,
                data9.getCurrentPageResponse());
    }

    /**
     * Builds rows in a fixed order (klass, discipline, purpose, board, exams, subject), adding a
     * row only when that selection is present. Single ids of -1 count as no selection, and list
     * selections must be non-empty; for example klassId -1, disciplineId 4 and examIds [3] give
     * two rows, discipline then exams.
     */
    private final List<OnboardingItem> buildItems(OnboardingData onboardingData,
            SelectedValues selectedValues) {
        ArrayList arrayList = new ArrayList();
        if (selectedValues.getKlassId() != null) {
            Integer klassId = selectedValues.getKlassId();
            if (klassId == null || klassId.intValue() != -1) {
                List<Klass> klasses = onboardingData.getKlasses();
                Intrinsics.checkExpressionValueIsNotNull((Object) klasses, "onboardingData.klasses");
                Integer klassId2 = selectedValues.getKlassId();
                if (klassId2 == null) {
                    Intrinsics.throwNpe();
                }
                arrayList.add(new OnboardingItem("klass", findTitle("klass", onboardingData),
                        findKlassName(klasses, klassId2.intValue())));
            }
        }
        if (selectedValues.getDisciplineId() != null) {
            Integer disciplineId = selectedValues.getDisciplineId();
            if (disciplineId == null || disciplineId.intValue() != -1) {
                List<Stream> streams = onboardingData.getStreams();
                Intrinsics.checkExpressionValueIsNotNull((Object) streams, "onboardingData.streams");
                arrayList.add(new OnboardingItem("discipline", findTitle("discipline", onboardingData),
                        findStreamLabel(streams, selectedValues.getDisciplineId())));
            }
        }
        // Purpose, exam and subject selections are lists, so emptiness rather than a -1 sentinel
        // decides whether their rows appear.
        if (!(selectedValues.getPurposeIds() == null || selectedValues.getPurposeIds().isEmpty())) {
            List<Purpose> purpose = onboardingData.getPurpose();
            Intrinsics.checkExpressionValueIsNotNull((Object) purpose, "onboardData.purpose");
            List<Integer> purposeIds = selectedValues.getPurposeIds();
            if (purposeIds == null) {
                Intrinsics.throwNpe();
            }
            arrayList.add(new OnboardingItem("purpose", findTitle("purpose", onboardingData),
                    joinPurposeNames(purpose, purposeIds)));
        }
        if (selectedValues.getBoardId() != null) {
            Integer boardId = selectedValues.getBoardId();
            if (boardId == null || boardId.intValue() != -1) {
                List<Board> boards = onboardingData.getBoards();
                Intrinsics.checkExpressionValueIsNotNull((Object) boards, "onboardingData.boards");
                arrayList.add(new OnboardingItem("board", findTitle("board", onboardingData),
                        findBoardName(boards, selectedValues.getBoardId())));
            }
        }
        if (!(selectedValues.getExamIds() == null || selectedValues.getExamIds().isEmpty())) {
            List<Exam> exams = onboardingData.getExams();
            Intrinsics.checkExpressionValueIsNotNull((Object) exams, "onboardingData.exams");
            List<Integer> examIds = selectedValues.getExamIds();
            if (examIds == null) {
                Intrinsics.throwNpe();
            }
            arrayList.add(new OnboardingItem("exams", findTitle("exams", onboardingData),
                    joinExamNames(exams, examIds)));
        }
        if (!(selectedValues.getSubjects() == null || selectedValues.getSubjects().isEmpty())) {
            List<Subject> subjects = selectedValues.getSubjects();
            if (subjects == null) {
                Intrinsics.throwNpe();
            }
            arrayList.add(new OnboardingItem("subject", findTitle("subject", onboardingData),
                    joinSubjectNames(subjects)));
        }
        return arrayList;
    }

    /**
     * Joins subject names with a comma and space in list order; an empty list returns an empty
     * string.
     */
    private final String joinSubjectNames(List<Subject> list) {
        String tempName = "";
        for (Subject subject: list) {
            if (!TextUtils.isEmpty(tempName)) {
                tempName = tempName + ", ";
            }
            tempName = tempName + subject.getSubjectName();
        }
        return tempName;
    }

    /**
     * Walks the catalog purposes in their own order and appends each one whose id is selected,
     * separated by a bare comma without a space. The output follows catalog order, not selection
     * order, and a repeated selected id appends that purpose again: catalog [1 A, 2 B] with ids
     * [2, 1, 2] gives A,B,B.
     */
    private final String joinPurposeNames(List<Purpose> list, List<Integer> purposeIds) {
        String tempName = "";
        for (Purpose purpose: list) {
            for (int intValue: purposeIds) {
                if (purpose.getId() == intValue) {
                    if (!TextUtils.isEmpty(tempName)) {
                        tempName = tempName + ",";
                    }
                    tempName = tempName + purpose.getPurpose();
                }
            }
        }
        return tempName;
    }

    /**
     * Returns the label of the first stream whose id equals streamId, or an empty string when
     * streamId is null or no stream matches.
     */
    private final String findStreamLabel(List<? extends Stream> list, Integer streamId) {
        String label;
        for (Stream stream: list) {
            if (streamId != null && stream.getId() == streamId.intValue()) {
                label = stream.getLabel();
                Intrinsics.checkExpressionValueIsNotNull((Object) label, "stream.label");
                return label;
            }
        }
        label = "";
        return label;
    }

    /**
     * Appends each catalog exam whose id appears in examIds, separated by a comma and space, in
     * catalog order; the inner break stops after the first match, so a repeated id adds a name
     * once. With exams sorted by map, ids [9, 2] give the name of exam 2 before exam 9.
     */
    private final String joinExamNames(List<? extends Exam> list, List<Integer> examIds) {
        String tempName = "";
        for (Exam exam: list) {
            Iterator iterator = examIds.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                int intValue = ((Number) next).intValue();
                if (intValue == exam.getId()) {
                    if (!TextUtils.isEmpty(tempName)) {
                        tempName = tempName + ", ";
                    }
                    tempName = tempName + exam.getDisplayName();
                    break;
                }
            }
        }
        return tempName;
    }

    /**
     * Returns the display name of the first board whose id matches, or an empty string when
     * boardId is null or the id is absent.
     */
    private final String findBoardName(List<? extends Board> list, Integer boardId) {
        Board found = null;
        for (Board board : list) {
            if (boardId != null && board.getId() == boardId.intValue()) {
                found = board;
                break;
            }
        }
        String displayName;
        if (found != null) {
            displayName = found.getDisplayName();
            Intrinsics.checkExpressionValueIsNotNull((Object) displayName, "it.displayName");
        } else {
            displayName = "";
        }
        return displayName;
    }

    /**
     * Public lookup of the klass name for an id by linear scan; the first match wins and an
     * unknown id yields an empty string rather than null.
     */
    public final String findKlassName(List<? extends Klass> onboardingDataKlasses, int klassId) {
        Intrinsics.checkParameterIsNotNull(onboardingDataKlasses, "onboardingDataKlasses");
        Klass found = null;
        for (Klass klass : onboardingDataKlasses) {
            if (klass.getId() == klassId) {
                found = klass;
                break;
            }
        }
        String klassName;
        if (found != null) {
            klassName = found.getKlass();
            Intrinsics.checkExpressionValueIsNotNull((Object) klassName, "it.klass");
        } else {
            klassName = "";
        }
        return klassName;
    }

    /**
     * Scans every page copy without stopping, so when several copies share the key the last one's
     * label wins; no match returns an empty string.
     */
    private final String findTitle(@Page.StringValue String pageKey, OnboardingData onboardingData) {
        String label = "";
        for (PageCopy pageCopy: onboardingData.getTitles()) {
            Intrinsics.checkExpressionValueIsNotNull((Object) pageCopy, "pageCopy");
            if (Intrinsics.areEqual((Object) pageCopy.getKey(), (Object) pageKey)) {
                label = pageCopy.getLabel();
                Intrinsics.checkExpressionValueIsNotNull((Object) label, "pageCopy.label");
            }
        }
        return label;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked at run time, so the original Exception is
        // thrown unchanged.
        throw (T) thrown;
    }
}
