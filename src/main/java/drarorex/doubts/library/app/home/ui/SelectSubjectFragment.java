/*
 * Shows the active subjects from LiveSessionViewModel as a grid and reports either a tapped
 * subject or a close tap to one SubjectSelectionListener. The view model factory and the scheduler
 * are set from outside through SelectSubjectFragmentInjector, and they must be in place before
 * createViewModel or the close-click subscription reads them. onViewCreated wires the close button
 * and onViewReady builds the grid. Both reach their views through findView, which keeps a per-view
 * id cache that onDestroyView clears.
 */
package drarorex.doubts.library.app.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.args.ScreenUtils;
import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.app.base.BaseViewModelFragment;
import drarorex.doubts.library.app.base.ItemSelectionListener;
import drarorex.doubts.library.app.home.adapter.SubjectSelectAdapter;
import drarorex.doubts.library.app.home.viewmodel.LiveSessionViewModel;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.AppUtils;

public final class SelectSubjectFragment extends BaseViewModelFragment implements ItemSelectionListener<Subject> {

    /**
     * Created in onViewReady; it stays null until then, and also if the item width check there
     * returns early.
     */
    private SubjectSelectAdapter adapter;

    public ViewModelProvider.Factory viewModelFactory;
    public Schedulers schedulerProvider;
    /**
     * Maps a boxed Integer view id to the view found for it in the current root view.
     */
    private HashMap viewCache;

    /**
     * Read at the moment of each event, so it may be set or replaced after the view exists; while
     * it is null, taps are dropped.
     */
    private SubjectSelectionListener listener;

    public static final Companion companion = new Companion();

  @Override
  public int getBackgroundRes() {
    return R.color.transparent;
  }

  @Override
  public int getDialogHeight() {
    // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, and getDialogWidth below returns the
    // same.
    return -1;
  }

  @Override
  public int getDialogWidth() {
    return -1;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_select_subject, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    subscribeCloseClicks();
  }

  @Override
  public AppVersionViewModel createViewModel() {
    return obtainViewModel();
  }

  /**
   * Gets the LiveSessionViewModel scoped to this fragment through the injected factory; repeat
   * calls on the same fragment return the instance already held in its ViewModelStore.
   */
  public LiveSessionViewModel obtainViewModel() {
    Fragment fragment = this;
    ViewModelProvider.Factory viewModelFactory = this.viewModelFactory;
    ViewModel viewModel = ViewModelProviders.of(fragment, viewModelFactory).get(LiveSessionViewModel.class);
    return (LiveSessionViewModel) viewModel;
  }

  /**
   * Called from onViewCreated, after the view is inflated, so findView can find the close button.
   */
  private void subscribeCloseClicks() {
    // Ignore repeated taps on the close button within one second
    Observable<Object> throttleFirst = RxView.clicks((AppCompatImageView) findView(R.id.biv_close)).throttleFirst(1000L, TimeUnit.MILLISECONDS);
    Schedulers schedulers = this.schedulerProvider;
    Disposable subscribe = throttleFirst.observeOn(schedulers.mainThread()).subscribe(new Consumer<Object>() {
      @Override
      public final void accept(Object it) {
        SubjectSelectionListener closeListener = listener;
        if (closeListener != null) {
          closeListener.onCloseClicked();
        }
      }
    }, IgnoreErrorConsumer.INSTANCE);
    // The subscription is tracked only when the base class supplies a CompositeDisposable; with
    // null it is not added anywhere.
    CompositeDisposable disposables = getDisposables();
    if (disposables != null) {
      disposables.add(subscribe);
    }
  }

  @Override
  protected void onViewReady() {
    super.onViewReady();
    Context context = getContext();
    this.adapter = new SubjectSelectAdapter(context, this);
    int screenWidth = ScreenUtils.getScreenWidth(getContext());
    int itemWidth = AppUtils.dpToPx(getContext(), 110);
    // Guards the division below against a zero or negative item width; in that case the grid gets
    // no layout manager, adapter or data.
    if (itemWidth <= 0) {
      return;
    }
    // Columns that fit in the screen width minus 15dp padding on each side
    int span = (screenWidth - (AppUtils.dpToPx(getContext(), 15) * 2)) / itemWidth;
    RecyclerView recyclerView = (RecyclerView) findView(R.id.rv_subjects);
    Context context2 = getContext();
    recyclerView.setLayoutManager(new GridLayoutManager(context2, span));
    RecyclerView recyclerView2 = (RecyclerView) findView(R.id.rv_subjects);
    SubjectSelectAdapter subjectSelectAdapter = this.adapter;
    recyclerView2.setAdapter(subjectSelectAdapter);
    // The cast relies on createViewModel having produced a LiveSessionViewModel; a null subject
    // list leaves the adapter without subjects set.
    List<Subject> activeSubjects = ((LiveSessionViewModel) getCurrentViewModel()).getActiveSubjects();
    if (activeSubjects != null) {
      SubjectSelectAdapter subjectSelectAdapter2 = this.adapter;
      subjectSelectAdapter2.setSubjects(activeSubjects);
    }
  }

  public final void setListener(
      SubjectSelectionListener listener2) {
    this.listener = listener2;
  }

  /**
   * Selection callback for the adapter built with this listener; the index is ignored and only the
   * subject is passed on.
   */
  public void onItemSelected(int index, Subject data) {
    SubjectSelectionListener subjectSelectionListener = this.listener;
    if (subjectSelectionListener != null) {
      subjectSelectionListener.onSubjectSelected(data);
    }
  }

  /**
   * Returns the cached view for an id, looking it up under getView() on a miss. Before a view
   * exists it returns null without caching; a lookup that finds nothing stores null, so that id is
   * searched again on the next call.
   */
  @Override
  public View findView(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(Integer.valueOf(viewId));
    if (view == null) {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }

  @Override
  public void clearViewCache() {
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  /**
   * Clears the cache after the base teardown so views from the destroyed hierarchy are not
   * returned once a new view is created.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  /**
   * newInstance takes no arguments and returns a fresh fragment with no listener and no injected
   * fields set.
   */
  public static final class Companion {
    private Companion() {
    }

    public final SelectSubjectFragment newInstance() {
      return new SelectSubjectFragment();
    }
  }

  /**
   * Implemented by the host to receive the two actions this fragment reports: the close button and
   * a chosen subject.
   */
  public interface SubjectSelectionListener {
    void onCloseClicked();

    void onSubjectSelected(Subject subject);
  }
}
