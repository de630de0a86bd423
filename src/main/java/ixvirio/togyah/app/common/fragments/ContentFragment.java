package ixvirio.togyah.app.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.widget.ObservableScrollView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Base fragment for content pages
 * Provides functions to handle loading, error, and content views
 */
@EvdezoInclude
public class ContentFragment extends BaseFragment {

  private View rootView;

  protected View loadingView;
  protected FrameLayout contentWrapper;
  protected RelativeLayout footerView;
  protected RelativeLayout headerView;
  protected LinearLayout errorView;
  protected TextView errorText;
  protected Button errorButton;
  private View errorScreen;

  protected ObservableScrollView scrollContainer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected View createLayout() {
    // Inflated without a parent, so layout params on the f_base root are not applied.
    return layoutInflater.inflate(R.layout.f_base, null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Bound here, after the base view exists, so subclass bindViews overrides run on the inflated
    // root.
    bindViews(rootView);
    return rootView;
  }

  // The child class can override this to bind different views
  protected void bindViews(View rootView) {
    headerView = rootView.findViewById(R.id.header_view);
    footerView = rootView.findViewById(R.id.footer_view);
    contentWrapper = rootView.findViewById(R.id.content_view_wrapper);
    loadingView = rootView.findViewById(R.id.loading_view);
    errorView = rootView.findViewById(R.id.error_view);
    errorText = rootView.findViewById(R.id.error_view__text);
    errorButton = rootView.findViewById(R.id.error_view__btn);
    // The base progress view stays hidden; this class signals loading through loadingView instead.
    progressView.setVisibility(View.GONE);
  }

  // ---
  // Functions for manipulating the content area
  // ---

  // Replaces the contents of contentWrapper with the supplied view
  protected void setContent(View view) {
    // Clearing first also drops any error screen added through addToContent.
    contentWrapper.removeAllViews();
    contentWrapper.addView(view);
  }

  // Wraps a view in a ScrollView and then replaces contentWrapper with the ScrollView
  protected void wrapInScrollView(View view) {
    // A new container is made on every call; setContent discards the previous one.
    scrollContainer = new ObservableScrollView(getContext());
    scrollContainer.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    scrollContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // Lets content shorter than the screen stretch to fill it.
    scrollContainer.setFillViewport(true);
    scrollContainer.addView(view);
    setContent(scrollContainer);
  }

  // ---
  // Functions for manipulating the loading view
  // ---

  // Hide the error view and show the loading view
  protected void showLoading() {
    hideError();
    progressView.setVisibility(View.GONE);
    loadingView.setVisibility(View.VISIBLE);
  }

  // Hide the loading view
  protected void hideLoading() {
    loadingView.setVisibility(View.GONE);
    progressView.setVisibility(View.GONE);
  }

  // ---
  // Functions for manipulating the error view
  // ---

  // Hide the error view
  protected void hideError() {
    errorView.setVisibility(View.GONE);
  }

  public void showErrorScreen(View.OnClickListener onClickListener) {
    // No error screen is built once the host activity is gone or finishing.
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // Each call inflates a new screen in place of any earlier one; the field keeps it for
    // hideErrorScreen.
    if (errorScreen != null) {
      contentWrapper.removeView(errorScreen);
    }
    errorScreen =
        getLayoutInflater().inflate(R.layout.uniform_error_screen, contentWrapper, false);

    ImageView shareImage = errorScreen.findViewById(R.id.error_screen_no_internet);
    RelativeLayout refreshView = errorScreen.findViewById(R.id.refresh_view);
    refreshView.setOnClickListener(onClickListener);
    if (getActivity() != null) {
      Glide.with(getContext()).load(Integer.valueOf(R.drawable.something_went_wrong)).into(shareImage);
      addToContent(errorScreen);
    }
  }

  /**
   * Adds on top of the existing children, unlike setContent, which replaces them.
   */
  protected void addToContent(View errorScreen) {
    contentWrapper.addView(errorScreen);
  }

  public void hideErrorScreen() {
    // Needs showErrorScreen to have added a screen first; before that, errorScreen is null.
    errorScreen.setVisibility(View.INVISIBLE);
  }
}
