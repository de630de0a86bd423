/*
 * Shows a chapter's lessons from a list that outlives its views, so setLessons may run before or
 * after the view exists. onViewCreated builds the adapter on that list and shows shimmer rows
 * while the list is empty. setLessons refills the list, notifies the adapter and scrolls to the
 * stored position. A tap, openLessonById and openNextLesson all go through openLesson, which reads
 * the chapter, subject and syllabus ids from the arguments and passes along the name of the
 * following lesson.
 */
package ixvirio.togyah.app.newDesign.lessons.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.lessons.StepsActivity;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgress;
import ixvirio.togyah.app.newDesign.lessons.pager.LessonsAdapter;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

/**
 * The lessons of a chapter with their step progress. Tapping a lesson, or asking for one by id,
 * starts StepsActivity for it from the host activity, which gets the result.
 */
public class LessonListFragment extends Fragment {
    /**
     * Refilled in place and never replaced, so the object handed to the adapter in onViewCreated
     * is the one setLessons changes.
     */
    private final ArrayList<LessonProgress> lessons = new ArrayList<>();
    private LessonsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Defaults to 0, and setLessons scrolls only for positions above 0, so 0 leaves the list at
     * its top.
     */
    private int lessonPosition;
    /**
     * Starts true and keeps the last notifyVisibility value, so a view created later picks it up.
     */
    private boolean visible = true;

    public static LessonListFragment newInstance() {
        return new LessonListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lesson_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LessonsAdapter(lessons, new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                // A tap opens the lesson with showMapScreen false.
                openLesson(position, false);
            }
        }, requireActivity());
        // Until the first list arrives the adapter shows its shimmer rows.
        adapter.setShowShimmer(lessons.isEmpty());
        recyclerView.setAdapter(adapter);
        // Applies the stored visibility, since notifyVisibility may have run before this view
        // existed.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so that a setLessons call after the view is gone only updates the data;
        // onViewCreated rebuilds both.
        recyclerView = null;
        adapter = null;
    }

    /**
     * The list position to bring into view once the lessons are shown.
     */
    public void setLessonPosition(int position) {
        this.lessonPosition = position;
    }

    public void setLessons(ArrayList<LessonProgress> lessonProgressList) {
        lessons.clear();
        // A null list empties the lessons.
        if (lessonProgressList != null) {
            lessons.addAll(lessonProgressList);
        }
        // Before the view exists the data is only stored, and onViewCreated later decides about
        // the shimmer from whether the list is empty.
        if (adapter != null) {
            adapter.setShowShimmer(false);
            adapter.notifyDataSetChanged();
            // With lessonPosition 3 and five lessons, the list scrolls to row 3; with three
            // lessons (indices 0 to 2) it does not. The position is never reset, so each later
            // setLessons call scrolls there again.
            if (lessonPosition > 0 && lessonPosition < lessons.size()) {
                recyclerView.scrollToPosition(lessonPosition);
            }
        }
    }

    public void notifyVisibility(boolean visible) {
        this.visible = visible;
        View view = getView();
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void openLessonById(int lessonId, boolean showMapScreen) {
        int index = indexOfLesson(lessonId);
        if (index >= 0) {
            openLesson(index, showMapScreen);
        }
    }

    /**
     * Opens the lesson that follows the one with this id; after the last lesson nothing opens.
     */
    public void openNextLesson(int lessonId, boolean showMapScreen) {
        int index = indexOfLesson(lessonId);
        // If the id is at index 4 of five lessons, 4 + 1 < 5 is false, so nothing opens after the
        // last lesson.
        if (index >= 0 && index + 1 < lessons.size()) {
            openLesson(index + 1, showMapScreen);
        }
    }

    private int indexOfLesson(int lessonId) {
        for (int i = 0; i < lessons.size(); i++) {
            LessonProgress lessonProgress = lessons.get(i);
            // Entries whose lesson is null are skipped, and with duplicate ids the first match
            // wins.
            if (lessonProgress.getLesson() != null && lessonProgress.getLesson().getId() == lessonId) {
                return i;
            }
        }
        return -1;
    }

    private void openLesson(int index, boolean showMapScreen) {
        // Out-of-range indexes and a fragment without an activity do nothing.
        if (index < 0 || index >= lessons.size() || getActivity() == null) {
            return;
        }
        // null for the last lesson, or when the next entry has no lesson.
        String nextLessonName = index + 1 < lessons.size() && lessons.get(index + 1).getLesson() != null
                ? lessons.get(index + 1).getLesson().getName() : null;
        // Without arguments an empty bundle is used, so the chapter, subject and syllabus ids are
        // all 0.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        StepsActivity.Companion.start(new WeakReference<Activity>(getActivity()), lessons.get(index),
                arguments.getInt("chapter_id"), nextLessonName, showMapScreen,
                arguments.getInt("subject_id"), arguments.getInt("syllabus_id"));
    }
}
