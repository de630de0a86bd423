/*
 * Screen that lists filter groups in a RecyclerView, with apply, reset and close actions backed by
 * a FiltersPresenter. Callers build it with newInstance and may then put the filter list and
 * quick-filter flags into its argument bundle before the presenter is made. The presenter gets two
 * lists from those arguments: the live one and a copy made group by group. Apply and reset go
 * through the presenter and adapter, and results reach the host activity through FilterCallback.
 * When a patch is found and its callSuper is false, the patch's apply result replaces the method
 * body.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.filters.adapters.FilterAdapter;
import ixvirio.togyah.app.newDesign.filters.listener.FilterCallback;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseFragment;

/**
 * Every method first asks EvdezoCrashReporter for a patch. Arguments travel in the fragment bundle
 * under "screen_name", "screen_tracker_name", "filters", "hide_reset" and "is_school_selected".
 */
@EvdezoInclude
public class FiltersFragment
    extends BaseFragment<FiltersPresenter>
    implements FiltersView {

  /**
   * Fully qualified class name, resolved once when the class loads.
   */
  public static final String className = FiltersFragment.class.getCanonicalName();
  /**
   * Created in initViews. showOriginalFilters, resetFilters and apply clicks all use it, so none
   * of them can run before initViews.
   */
  private FilterAdapter adapter;
  /**
   * Set in onCreate from "screen_tracker_name". It stays null when the fragment has no arguments,
   * and getScreenAnalyticsName returns it unchanged.
   */
  private String trackerName = null;

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.title)
  TextView fragmentTitle;
  @BindView(R.id.apply)
  TextViewPlus apply;
  @BindView(R.id.reset)
  TextViewPlus resetTv;
  @BindView(R.id.toolbar_parent)
  LinearLayout toolbar;

  // Hands out the presenter built by a().
  @Override
  public Object createPresenter() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
    }
    return a();
  }

  /**
   * Puts both strings into a fresh bundle. setFilters and setLastPage write into this same bundle,
   * so they work only on a fragment built here.
   */
  public static FiltersFragment newInstance(String screenName, String trackerName) {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "a", String.class, String.class);
    if (patch != null && !patch.callSuper()) {
      return (FiltersFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(FiltersFragment.class)
          .setArguments(new Object[]{screenName, trackerName})
          .toPatchJoinPoint());
    }

    Bundle bundle = new Bundle();
    bundle.putString("screen_name", screenName);
    bundle.putString("screen_tracker_name", trackerName);
    FiltersFragment fragment = new FiltersFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * Needs the fragment's arguments to exist, as they do after newInstance. It must run before the
   * presenter is built, because a() reads "filters" at that point.
   */
  public static void setFilters(FiltersFragment fragment, ArrayList<FilterGroup> filters) {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "a", FiltersFragment.class, ArrayList.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(FiltersFragment.class)
          .setArguments(new Object[]{fragment, filters})
          .toPatchJoinPoint());
      return;
    }
    fragment.getArguments().putSerializable("filters", filters);
  }

  /**
   * Marks the screen as a quick filter: "hide_reset" is always set to true here, and the given
   * flag is stored as "is_school_selected". initViews reads both.
   */
  public static void setLastPage(FiltersFragment fragment, final boolean isSchoolSelected) {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "a", FiltersFragment.class, boolean.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(FiltersFragment.class)
          .setArguments(new Object[]{fragment, new Boolean(isSchoolSelected)})
          .toPatchJoinPoint());
      return;
    }
    fragment.getArguments().putBoolean("hide_reset", true);
    fragment.getArguments().putBoolean("is_school_selected", isSchoolSelected);
  }

  /**
   * Builds the presenter from the "filters" argument. A missing list becomes an empty one, so the
   * presenter never receives null.
   */
  public FiltersPresenter a() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (FiltersPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
    }

    // Needs an argument bundle, which newInstance supplies.
    ArrayList<FilterGroup> filters =
        (ArrayList<FilterGroup>) this.getArguments().getSerializable("filters");

    if (filters == null) {
      filters = new ArrayList<>();
    }

    // The cast selects the static copy instead of the FiltersView callback.
    ArrayList<FilterGroup> originalFilters = a((List<FilterGroup>) filters);
    // The presenter keeps the live list and the copy side by side. The copy can be shorter when a
    // group fails to copy.
    return new FiltersPresenter(filters, originalFilters);
  }

  /**
   * Deep-copies the list in order by calling copy() on each group. A group whose copy throws
   * CloneNotSupportedException is left out, so three groups with one failure give a list of two.
   * The input must be non-null and must hold no null groups.
   */
  public static ArrayList<FilterGroup> a(final List<FilterGroup> filters) {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "a", List.class);
    if (patch != null && !patch.callSuper()) {
      return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(FiltersFragment.class)
          .setArguments(new Object[]{filters})
          .toPatchJoinPoint());
    }

    // Sized to the input so that adding elements never regrows the backing array.
    final ArrayList<FilterGroup> copyFilters = new ArrayList<>(filters.size());
    for (FilterGroup filterGroup : filters) {
      try {
        copyFilters.add(filterGroup.copy());
      } catch (CloneNotSupportedException exception) {
        // Ignored
      }
    }
    return copyFilters;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "onCreateView", LayoutInflater.class,
        ViewGroup.class, Bundle.class);
    if (patch != null && !patch.callSuper()) {
      return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[]{inflater, container, savedInstanceState})
          .toPatchJoinPoint());
    }
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_filters, container, false);
    // Fills the @BindView fields. initViews uses those fields, so it depends on this step having
    // run.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "onCreate", Bundle.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[]{savedInstanceState})
          .toPatchJoinPoint());
      return;
    }
    // Fragment requires super.onCreate to be called, and it runs before the arguments are read.
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      trackerName = getArguments().getString("screen_tracker_name");
    }
  }

  @Override
  public String getScreenAnalyticsName() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "u_", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
    }
    return trackerName;
  }

  @Override
  public void initViews() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "ax_", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
      return;
    }

    // Uses the application context, so the adapter holds no reference to the activity.
    adapter = new FilterAdapter(getActivity().getApplicationContext(), new OnItemSelectionListener() {
      @Override
      public void onItemChanged(int parentPosition, int childPosition, boolean isSelected) {
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", int.class, int.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[]{new Integer(parentPosition), new Integer(childPosition),
                  new Boolean(isSelected)})
              .toPatchJoinPoint());
        }
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    // A missing "hide_reset" reads as false, so the reset button stays visible unless setLastPage
    // ran.
    if (getArguments().getBoolean("hide_reset")) {
      resetTv.setVisibility(View.GONE);
    } else {
      resetTv.setVisibility(View.VISIBLE);
    }

    // Top padding equal to the status bar height keeps the toolbar content below the status bar.
    // When that resource is absent, the padding is 0.
    toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
    fragmentTitle.setText(getArguments().getString("screen_name"));

    // Passes the two flags set by setLastPage. Each reads as false if it was never set.
    getPresenter().setQuickFilterState(getArguments().getBoolean("hide_reset"),
        getArguments().getBoolean("is_school_selected"));
  }

  @OnClick(R.id.apply)
  public void onClickApplyFilters() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "onClickApplyFilters", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
      return;
    }
    // Hands the adapter's current list, including the user's selections, to the presenter.
    getPresenter().updateFilters(adapter.getFilters());
  }

  /**
   * FiltersView callback that passes the chosen filters to the host activity. The activity must
   * implement FilterCallback, or the cast throws ClassCastException.
   */
  @Override
  public void showFilters(ArrayList<FilterGroup> filters) {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "a", ArrayList.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[]{filters})
          .toPatchJoinPoint());
      return;
    }
    ((FilterCallback) getActivity()).updateItems(filters);
  }

  /**
   * FiltersView callback that tells the host activity to reset. It has the same FilterCallback
   * requirement as showFilters.
   */
  @Override
  public void showUnchanged() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "h", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
      return;
    }
    ((FilterCallback) getActivity()).reset();
  }

  /**
   * Replaces the adapter's list with the given one. The adapter exists only after initViews has
   * run.
   */
  @Override
  public void showOriginalFilters(ArrayList<FilterGroup> originalFilters) {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "b", ArrayList.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[]{originalFilters})
          .toPatchJoinPoint());
      return;
    }
    adapter.setFilters(originalFilters);
  }

  /**
   * A patch whose callSuper is true makes this method return the superclass result instead of
   * running the lookup below, which other methods here do not do. Conversions.intValue turns
   * either answer into an int.
   */
  @Override
  public int getStatusBarHeight() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "r_", null);
    if (patch != null) {
      return Conversions.intValue(!patch.callSuper()
          ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch())
              .setTarget(this)
              .setArguments(new Object[0])
              .toPatchJoinPoint())
          : Integer.valueOf(super.getStatusBarHeight()));
    }
    int result = 0;
    // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when none
    // exists, which leaves result at 0. When the dimension is found, the value comes back in
    // pixels; for example, 24dp at density 3 gives 72.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * Closing runs the activity's back handling, so it behaves like a back press.
   */
  @OnClick(R.id.close)
  public void onClickClose() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "onClickClose", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
      return;
    }
    getActivity().onBackPressed();
  }

  /**
   * Passes the presenter's current filter list to the adapter's mergeSelections.
   * showOriginalFilters differs: it hands the adapter a whole list to set.
   */
  @OnClick(R.id.reset)
  public void resetFilters() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "resetFilters", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
      return;
    }
    adapter.mergeSelections(getPresenter().getFilters());
  }

  /**
   * Fixed name, the same for every instance regardless of the "screen_name" that was passed in.
   */
  @Override
  public String getScreenName() {
    Patch patch = EvdezoCrashReporter.getPatch(FiltersFragment.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[0])
          .toPatchJoinPoint());
    }
    return "bookmarks_filters";
  }

}
