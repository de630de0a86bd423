/*
 * Shows a searchable list of schools and hands the chosen one back to the hosting activity. The
 * schools come from the argument bundle under the key "schools" and are copied into a list held by
 * a SearchTextWatcher, and each edit of the search field filters that list through SchoolsAdapter
 * by the trimmed text. onCreateView must run before onDetach2, because ButterKnife binds editText
 * and recyclerView there and onDetach2 uses them. showLoginData gives a school to the activity as
 * a SchoolView and pops back, and the close icon pops back with no choice. Each method except the
 * watcher's constructor first asks EvdezoCrashReporter for a Patch and, when one comes back whose
 * callSuper() is false, applies it instead of running its own body.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.login.models.StringPair;
import ixvirio.togyah.app.newDesign.profile.presenters.ProfileViewPresenter;
import ixvirio.togyah.app.newDesign.profile.adapters.SchoolsAdapter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileLoginView;
import ixvirio.togyah.app.settings.views.SchoolView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collections;

import drarorex.library.base.BaseToolbarFragment;

@EvdezoInclude
public class SelectSchoolFragment extends BaseToolbarFragment<ProfileViewPresenter> implements ProfileLoginView{

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled in onDetach2 from the arguments, either as the stored StringPair[] itself or as a
     * StringPair copy of a plain Object[].
     */
    private StringPair[] schools;
    /**
     * Created in onDetach2 only after the watcher is registered, which is why onTextChanged tests
     * it for null before filtering.
     */
    SchoolsAdapter schoolsAdapter;

    @Override
    public ProfileViewPresenter getPresenter() {
        // Patch key "b" with no parameter types; a patch that does not call super supplies the
        // presenter in place of a().
        Patch patch = EvdezoCrashReporter.getPatch(SelectSchoolFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileViewPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Delegates to a(), so a patch on either key can replace how the presenter is built.
        return a();
    }

    /**
     * Stores extras as the fragment's arguments; onDetach2 later reads the "schools" entry from
     * them, so callers are expected to put the list there.
     */
    public static SelectSchoolFragment newInstance(Bundle extras) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSchoolFragment.class, "a", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (SelectSchoolFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(SelectSchoolFragment.class).setArguments(new Object[]{extras}).toPatchJoinPoint());
        }
        SelectSchoolFragment fragment = new SelectSchoolFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Builds a new presenter on each call. Its key "a" with no parameters is told apart from
     * newInstance's "a" with Bundle.class and showLoginData's "a" with StringPair.class only by
     * the parameter types.
     */
    public ProfileViewPresenter a() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSchoolFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileViewPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new ProfileViewPresenter();
    }

    @Override
    public void onDetach2() {
        // Key "ax_" with no arguments; when a patch takes over, none of the view setup below runs.
        Patch patch = EvdezoCrashReporter.getPatch(SelectSchoolFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        /* the schools may arrive as a typed array or as a plain Object[] */
        if (getArguments().getSerializable("schools") instanceof StringPair[]) {
            schools = (StringPair[]) getArguments().getSerializable("schools");
        } else if (getArguments().getSerializable("schools") instanceof Object[]) {
            // Copied element by element; System.arraycopy throws ArrayStoreException if any
            // element is not a StringPair.
            Object[] os = (Object[]) getArguments().getSerializable("schools");
            schools = new StringPair[os.length];
            System.arraycopy(os, 0, schools, 0, os.length);
        }

        // Built once here; the watcher keeps this reference and hands it to filter on every
        // change, so filtering always starts from the full set rather than from the previous
        // result.
        final ArrayList<StringPair> schoolList = new ArrayList<>();
        Collections.addAll(schoolList, schools);

        // The watcher is registered before the adapter exists, which is what the null check in
        // onTextChanged allows for.
        editText.addTextChangedListener(new SearchTextWatcher(schoolList));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives this fragment as its ProfileLoginView.
        schoolsAdapter = new SchoolsAdapter(this);
        recyclerView.setAdapter(schoolsAdapter);
    }

    /**
     * Only onTextChanged does work; beforeTextChanged and afterTextChanged just consult their own
     * patches and otherwise do nothing.
     */
    @EvdezoInclude
    private class SearchTextWatcher implements TextWatcher {

        ArrayList<StringPair> schools;

        public SearchTextWatcher(ArrayList<StringPair> schoolList) {
            this.schools = schoolList;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Patches for the watcher are looked up on SearchTextWatcher's class by method name
            // plus the four parameter types.
            Patch patch = EvdezoCrashReporter.getPatch(SearchTextWatcher.class, "onTextChanged",
                    CharSequence.class, int.class, int.class, int.class);
            if (patch != null && !patch.callSuper()) {
                // The int arguments are boxed into Integer objects so they fit the Object[]
                // argument array.
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)})
                        .toPatchJoinPoint());
                return;
            }
            // The text is trimmed before filtering, so "  abc " filters by "abc" and
            // whitespace-only input filters by an empty string.
            String substring = s.toString();
            if (schoolsAdapter != null) {
                schoolsAdapter.filter(substring.trim(), schools);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Patch patch = EvdezoCrashReporter.getPatch(SearchTextWatcher.class, "beforeTextChanged",
                    CharSequence.class, int.class, int.class, int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)})
                        .toPatchJoinPoint());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Patch patch = EvdezoCrashReporter.getPatch(SearchTextWatcher.class, "afterTextChanged",
                    Editable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{s})
                        .toPatchJoinPoint());
            }
        }
    }


    @Override
    public void showLoginData(StringPair school) {
        // Key "a" with StringPair.class, distinct from the other "a" keys by its parameter type.
        Patch patch = EvdezoCrashReporter.getPatch(SelectSchoolFragment.class, "a", StringPair.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{school})
                    .toPatchJoinPoint());
            return;
        }
        ((SchoolView)getActivity()).setSelectedSchool(school);
        // Pops back after the school is handed over; the cast above throws ClassCastException if
        // the host activity is not a SchoolView.
        getActivity().onBackPressed();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSchoolFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.select_school, container, false);
        // Fills editText and recyclerView through SelectSchoolFragment_ViewBinding and wires the
        // close icon; onDetach2 depends on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Reached through the binding's debounced listener on R.id.close; leaves without choosing a
     * school.
     */
    @OnClick(R.id.close)
    public void onCloseIconClick() {
        Patch patch = EvdezoCrashReporter.getPatch(SelectSchoolFragment.class, "onCloseIconClick", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        getActivity().onBackPressed();
    }

}
