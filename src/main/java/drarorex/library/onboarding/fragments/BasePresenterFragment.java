/*
 * Base Fragment that owns one presenter and ties it to the fragment lifecycle. onCreate runs the
 * init hook and stores the presenter returned by getPresenter. onViewCreated runs
 * prepareActivityViews, then attaches this view and starts the presenter. onDestroyView stops and
 * detaches the presenter as the view goes away. When the fragment is marked visible, it reports
 * getScreenName to the application, which must be a BaseApplication.
 */
package drarorex.library.onboarding.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import drarorex.library.BaseApplication;
import drarorex.library.base.BasePresenter;
import drarorex.library.base.BaseView;

public abstract class BasePresenterFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {

  private P presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
   // The presenter is stored once here, and presenter() always returns this same instance, so it
   // has to exist before onViewCreated calls attachView on it.
   presenter = getPresenter();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser && getActivity() != null) {
      ((BaseApplication) getActivity().getApplication()).setCurrentScreen(getScreenName());
      ((BaseApplication) getActivity().getApplication()).trackScreenView(getScreenName());


    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    prepareActivityViews();
    presenter().attachView(this);
    presenter().onStart();
  }

  @Override
  public void onActivityCreated(Bundle instance) {
    super.onActivityCreated(instance);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if(getActivity() != null) {
      // On every resume the soft keyboard is kept hidden, and the window resizes for the keyboard
      // instead of being covered by it.
      getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
              | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter().onDestroy();
    presenter().detachView();
  }

  @Override
  public boolean isViewActive() {
    // The view counts as active only while the fragment is added and its activity is present and
    // not finishing.
    return getActivity() != null && !getActivity().isFinishing() && this.isAdded();
  }

  public void init() {

  }

  public void prepareActivityViews() {
  }

  /**
   * The name the page is tracked under when it becomes visible.
   */
  public String getScreenName() {
    return getClass().getSimpleName();
  }
  public final P presenter(){
    return presenter;
  }

}
