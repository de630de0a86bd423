/*
 * Shows a card for the recommended lesson, with its name, a formatted sequence number and a list
 * of its step progress, and hands the lesson's progress to the hosting activity when the card is
 * tapped or the step list reports a page change. Data arrives through setRecommendation and the
 * view through onViewCreated; binding in b() runs only once both exist, whichever comes last.
 * Views are looked up through a(int) and cached in viewCache, which onDestroyView clears. Every
 * method first asks the patch lookup for a replacement, and when one is found with callSuper()
 * false, the replacement runs instead of the body.
 */
package ixvirio.togyah.app.newDesign.lessons.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.lessons.listener.LessonListener;
import ixvirio.togyah.app.newDesign.lessons.model.Lesson;
import ixvirio.togyah.app.newDesign.lessons.model.LessonProgress;
import ixvirio.togyah.app.newDesign.lessons.model.LessonRecommended;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;
import ixvirio.togyah.app.newDesign.lessons.pager.LessonResumeAdapter;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Companion#a} factory method to
 * create an instance of this fragment.
 */
@EvdezoInclude
public final class ResumeLessonFragment extends Fragment {
    /**
     * Single shared Companion, whose newInstance builds a fragment with no arguments; the
     * recommendation is supplied later through setRecommendation.
     */
    public static final Companion Companion = new Companion();

    /**
     * Static form of Companion.newInstance() for Kotlin callers.
     */
    public static ResumeLessonFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Set from the host context in onAttach and cleared in onDetach; c() reads it, so a tap after
     * detach does nothing.
     */
    private LessonListener listener;
    /**
     * Stays null until setRecommendation; b() and c() read it.
     */
    private LessonRecommended recommendation;
    /**
     * True between onViewCreated and onDestroyView; decides whether setRecommendation can bind at
     * once.
     */
    private boolean viewCreated;
    /**
     * Raw map from a boxed view id to the View found for it, created on first use in a(int).
     */
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When a patch exists and asks for the super call, only Fragment's own onCreateView runs
        // and the resume layout is not inflated; with no patch the layout is inflated without
        // attaching it to the container.
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "onCreateView", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
        if (patch != null) {
            if (!patch.callSuper()) {
                return (View) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
            }
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(R.layout.fragment_resume_lesson, container, false);
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement LessonListener or attaching throws a RuntimeException; on a
        // patch's callSuper path the listener is never set.
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "onAttach", new Class[]{Context.class});
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context}).toPatchJoinPoint());
                return;
            }
            super.onAttach(context);
            return;
        }
        super.onAttach(context);
        if (context instanceof LessonListener) {
            this.listener = (LessonListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "onViewCreated", new Class[]{View.class, Bundle.class});
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
                return;
            }
            super.onViewCreated(view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Set before the check so a later setRecommendation binds straight away; if the
        // recommendation arrived first, it is bound here.
        this.viewCreated = true;
        if (this.recommendation != null) {
            b();
        }
    }

    /**
     * Must run only while the view exists, since a(int) returns null without a root view and the
     * calls on the looked-up views would then throw; both callers guard with viewCreated.
     */
    private final void b() {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "b", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        TextViewPlus textViewPlus = (TextViewPlus) a(R.id.lesson_name);
        // Walks recommendation to lesson progress to lesson, leaving the text null when any link
        // is missing.
        String str = null;
        LessonRecommended lessonRecommended = this.recommendation;
        if (lessonRecommended != null) {
            LessonProgress lessonProgress = lessonRecommended.getLessonProgress();
            if (lessonProgress != null) {
                Lesson lesson = lessonProgress.getLesson();
                if (lesson != null) {
                    str = lesson.getName();
                }
            }
        }
        textViewPlus.setText(str);
        TextViewPlus formatTwoDigits = (TextViewPlus) a(R.id.lesson_no);
        // Falls back to 0 when any link in the chain is missing, and the text shown comes from
        // Utils.formatTwoDigits.
        int sequenceNumber = 0;
        LessonRecommended lessonRecommended2 = this.recommendation;
        if (lessonRecommended2 != null) {
            LessonProgress lessonProgress2 = lessonRecommended2.getLessonProgress();
            if (lessonProgress2 != null) {
                Lesson lesson2 = lessonProgress2.getLesson();
                if (lesson2 != null) {
                    sequenceNumber = lesson2.getSequenceNumber();
                }
            }
        }
        formatTwoDigits.setText(Utils.formatTwoDigits(sequenceNumber).toString());
        RecyclerView recyclerView = (RecyclerView) a(R.id.step_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) a(R.id.step_recycler);
        LessonRecommended lessonRecommended3 = this.recommendation;
        // Unlike the null-tolerant reads above, building the adapter requires a recommendation and
        // throws NullPointerException without one.
        if (lessonRecommended3 == null) {
            throw new NullPointerException();
        }
        ArrayList stepProgressList = lessonRecommended3.getStepProgressList();
        // Any page change reported by the adapter opens the recommended lesson, the same action as
        // tapping the card; the position is ignored.
        OnPageChangedListener onPageChangedListener = new OnPageChangedListener() {
            @Override
            public void onPageChanged(int position) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d_", new Class[]{Integer.TYPE});
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint());
                    return;
                }
                ResumeLessonFragment.a(ResumeLessonFragment.this);
            }
        };
        // A fragment with no context cannot build the adapter, so binding throws here.
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        recyclerView2.setAdapter(new LessonResumeAdapter(stepProgressList, onPageChangedListener, context));

        // Sets the label once for each step whose progress is non-null; with no such step the
        // resume_tv text stays as the layout defines it. For steps with progress null, set, null,
        // the label is set once.
        LessonRecommended lessonRecommended4 = this.recommendation;
        if (lessonRecommended4 != null) {
            ArrayList<StepProgress> stepProgresses = lessonRecommended4.getStepProgressList();
            if (stepProgresses != null) {
                for (StepProgress stepProgress : stepProgresses) {
                    if (stepProgress.getProgress() != null) {
                        TextViewPlus textViewPlus2 = (TextViewPlus) a(R.id.resume_tv);
                        textViewPlus2.setText((CharSequence) "Resume Lesson");
                    }
                }
            }
        }

        ((LinearLayout) a(R.id.root)).setOnClickListener(new View.OnClickListener() {
            // Tapping the root layout opens the recommended lesson through the same static
            // a(ResumeLessonFragment) path as the adapter callback.
            @Override
            public final void onClick(View view) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", new Class[]{View.class});
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                    return;
                }
                ResumeLessonFragment.a(ResumeLessonFragment.this);
            }
        });
    }

    /**
     * Static bridge that lets the anonymous listeners reach the private c().
     */
    public static final void a(ResumeLessonFragment resumeLessonFragment) {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "a", new Class[]{ResumeLessonFragment.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ResumeLessonFragment.class).setArguments(new Object[]{resumeLessonFragment}).toPatchJoinPoint());
            return;
        }
        resumeLessonFragment.c();
    }

    /**
     * Passes the recommended lesson's progress to the listener; does nothing when detached because
     * the listener is null, and throws NullPointerException if no recommendation was set.
     */
    private final void c() {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "c", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (this.listener != null) {
            LessonListener lessonListener = this.listener;
            if (lessonListener != null) {
                LessonRecommended lessonRecommended = this.recommendation;
                if (lessonRecommended == null) {
                    throw new NullPointerException();
                }
                lessonListener.onLessonSelected(lessonRecommended.getLessonProgress());
            }
        }
    }

    @Override
    public void onDetach() {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "onDetach", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onDetach();
            return;
        }
        super.onDetach();
        this.listener = null;
    }

    /**
     * Stores the data and binds at once if the view exists, otherwise onViewCreated binds it;
     * calling again while the view is shown rebinds and replaces the adapter.
     */
    public final void setRecommendation(LessonRecommended lessonRecommended) {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "a", new Class[]{LessonRecommended.class});
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{lessonRecommended}).toPatchJoinPoint());
        } else {
            this.recommendation = lessonRecommended;
            if (this.viewCreated) {
                b();
            }
        }
    }

    /**
     * Returns the view with this id from the fragment's root, caching it; returns null without
     * caching when there is no root view. A null from findViewById is stored, but get then returns
     * null, so that id is searched again on the next call.
     */
    public View a(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "a", new Class[]{Integer.TYPE});
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)}).toPatchJoinPoint());
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Empties the cache so later lookups search the current view hierarchy instead of returning
     * views from a destroyed one.
     */
    public void a() {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "a", (Class[]) null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(ResumeLessonFragment.class, "onDestroyView", (Class[]) null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onDestroyView();
            return;
        }
        // Clearing the cache and resetting viewCreated stops setRecommendation from binding
        // against views that no longer exist until onViewCreated runs again.
        super.onDestroyView();
        a();
        this.viewCreated = false;
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments, unless a patch with callSuper() false supplies
         * the instance instead.
         */
        public final ResumeLessonFragment newInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", (Class[]) null);
            if (patch != null && !patch.callSuper()) {
                return (ResumeLessonFragment) patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return new ResumeLessonFragment();
        }
    }
}
