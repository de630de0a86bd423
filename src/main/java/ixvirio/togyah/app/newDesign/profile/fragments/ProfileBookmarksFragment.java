/*
 * Shows the user's bookmarked subjects as a list on the profile screen, along with a loading wheel
 * and an empty-state panel. The fragment asks its presenter to load bookmarks
 * (loadSubjectBookmarks) and to select a subject by page index (selectSubject). The
 * ProfileListView methods here are the display side: showLoading and hideProgress toggle the
 * wheel, showItems fills the adapter, showEmptyState fills and shows the zero-case panel, and
 * openSubject starts BookmarksActivity. The order of calls matters: views are bound in
 * onCreateView, and the adapter must then be created in initViews before any showItems call. A
 * reload is requested on every onResume and on one matching activity result.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.activities.BookmarksActivity;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.profile.adapters.BookmarksAdapter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;
import ixvirio.togyah.app.newDesign.profile.presenters.SubjectBookmarksPresenter;
import ixvirio.togyah.app.newDesign.profile.views.ProfileListView;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.List;

import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

// Every method first asks Evdezo for a runtime patch, looked up by the method's name.
@EvdezoInclude
public class ProfileBookmarksFragment extends BaseFragment<SubjectBookmarksPresenter> implements ProfileListView, OnPageChangedListener {


    @BindView(R.id.subjects_list)
    RecyclerView subjects;

    @BindView(R.id.loadingView)
    ProgressWheel loading;

    // zero case
    @BindView(R.id.zeroCase)
    LinearLayout zeroCase;

    /**
     * The four views below sit inside the zeroCase panel and are filled only by showEmptyState;
     * the button is hidden there, and this fragment never makes it visible.
     */
    @BindView(R.id.notebook_title)
    TextViewPlus zeroCaseTitle;

    @BindView(R.id.notebook_subtitle)
    TextViewPlus zeroCaseContent;

    @BindView(R.id.notebook_icon)
    AppCompatImageView zeroCaseImage;

    @BindView(R.id.create_notebook_button)
    CardView zeroCaseButton;

    /**
     * Created in initViews and reused by every later showItems call; it is null until initViews
     * has run, so showItems depends on that order.
     */
    private BookmarksAdapter adapter;

    @Override
    public Object createPresenter() {
        // When getPatch returns a patch whose callSuper() is false, the patch's result replaces
        // the whole body below. A null patch, or callSuper() true, falls through to the normal
        // code. The key string, together with the parameter types, selects the patch, and the key
        // need not match the Java method name.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Unpatched, the presenter comes from a(), so a patch registered for a() also changes what
        // this method returns.
        return a();
    }

    public SubjectBookmarksPresenter a() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (SubjectBookmarksPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The API service is built from getContext() and the preference helper for that context,
        // so a() has to run while the fragment is attached; getContext() is null otherwise.
        ProfileApiService apiService = ApiClient.createService(ProfileApiService.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
        return new SubjectBookmarksPresenter(apiService);
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Needs subjects already bound, so this has to run after onCreateView. One
        // ResourcesProvider instance is shared by the IconUrls helper and the adapter, and the
        // adapter is also handed this fragment.
        ResourcesProvider resourceUtils = new ResourcesProvider(getContext());
        final IconUrls colorUtils = new IconUrls(resourceUtils);
        final ImageLoader fontUtils = new ImageLoader(getContext());
        adapter = new BookmarksAdapter(this, colorUtils, fontUtils, resourceUtils);
        // A RecyclerView lays out no rows until it has a layout manager, so this line must come
        // before any items arrive.
        subjects.setLayoutManager(new LinearLayoutManager(getContext()));
        subjects.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bookmarks_v2, container, false);
        // The inflate above passes attachToRoot false because the fragment manager adds the
        // returned view to container itself. bind then fills the @BindView fields through
        // ProfileBookmarksFragment_ViewBinding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showEmptyState() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Only the panel's contents and visibility change here. The list and the loading wheel
        // keep their current state, so hiding the wheel still needs its own hideProgress call.
        zeroCaseImage.setImageResource(R.drawable.ic_bookmark_dashboard);
        zeroCaseTitle.setText("Your bookmarks will appear here");
        zeroCaseContent.setText("You can bookmark concepts, video lectures and questions");
        // GONE rather than INVISIBLE, so the hidden button takes up no space inside the panel.
        zeroCaseButton.setVisibility(View.GONE);
        zeroCase.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(List<Subject2> subjects2) {
        // The key "a" is shared with a() and openSubject. The three lookups are told apart only by
        // their parameter types (none, List, Subject2), so changing a parameter type changes which
        // patch is found.
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subjects2})
                    .toPatchJoinPoint());
            return;
        }
        // The adapter receives the list as given. zeroCase is hidden without checking the list's
        // size, and showEmptyState is the only method here that shows the panel.
        adapter.setItems(subjects2);
        zeroCase.setVisibility(View.GONE);
    }

    @Override
    public void openSubject(Subject2 subject2) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "a", Subject2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{subject2})
                    .toPatchJoinPoint());
            return;
        }
        // getActivity() is null once the fragment is detached, and in that case the tap starts
        // nothing. The activity is passed as a WeakReference, which by itself does not keep the
        // activity from being collected.
        if (getActivity() != null) {
            BookmarksActivity.launcher.startWithSubject(new WeakReference<Activity>(getActivity()), subject2);
        }
    }

    @Override
    public void showLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Shown here and hidden only by hideProgress; showItems and showEmptyState leave the wheel
        // as it is.
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "onActivityResult", int.class,
                int.class, Intent.class);
        if (patch != null && !patch.callSuper()) {
            // The two ints are boxed into Integer objects because the join point takes all of its
            // arguments as one Object[].
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(requestCode), new Integer(resultCode), data})
                    .toPatchJoinPoint());
            return;
        }
        // super runs first, so BaseFragment and Fragment still receive every result, including the
        // ones this fragment ignores.
        super.onActivityResult(requestCode, resultCode, data);

        // Reload the bookmarks when request 2130 comes back with RESULT_OK
        if (requestCode == 2130 && resultCode == Activity.RESULT_OK) {
            getPresenter().loadSubjectBookmarks();
        }
    }

    @Override
    public void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "onResume", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Android requires the super.onResume() call. The reload follows it on every resume,
        // including the first, so bookmarks changed on another screen appear when the user comes
        // back.
        super.onResume();
        getPresenter().loadSubjectBookmarks();
    }

    @Override
    public void onPageChanged(int currentPage) {
        Patch patch = EvdezoCrashReporter.getPatch(ProfileBookmarksFragment.class, "d_", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(currentPage)})
                    .toPatchJoinPoint());
            return;
        }
        // The page index is passed straight to the presenter, which decides what gets selected;
        // for example, moving to the third page sends 2.
        getPresenter().selectSubject(currentPage);
    }
}
