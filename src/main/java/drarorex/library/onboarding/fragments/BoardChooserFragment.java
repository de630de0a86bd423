/*
 * Shows a searchable list of boards during onboarding, taking its title, subtitle and flags from a
 * BoardsDataWrapper that newInstance stores under the "view_model" argument. Taps and page events
 * from BoardsAdapter go to the presenter returned by getPresenter3, and the presenter answers
 * through the BoardSelectionView callbacks, most of which toggle buttons, dialogs or toolbars on
 * the hosting OnboardingActivityOld. The footerSingleSection flag is set in onDetach2 and read
 * when a page is selected and when new data arrives, so those paths see false until onDetach2 has
 * run. Typing in the search field filters the adapter's list.
 */
package drarorex.library.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.HashMap;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.adapters.BoardsAdapter;
import drarorex.library.onboarding.listeners.OnboardingDataListener;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Board;
import drarorex.library.onboarding.models.BoardsDataWrapper;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.presenters.BoardsPresenter;
import drarorex.library.onboarding.view.BoardSelectionView;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

public class BoardChooserFragment extends OnboardingStepFragment<BoardsPresenter> implements BoardSelectionView, OnboardingDataListener {
  /**
   * Set by the generated binding class when ButterKnife.bind runs in onCreateView, and set back to
   * null by its unbind.
   */
  @BindView(R.id.boards) RecyclerView boardsRv;
  @BindView(R.id.page_title) TextViewPlus titleTv;
  @BindView(R.id.selection_text) TextViewPlus selectionTv;
  @BindView(R.id.search_view) EditText searchView;
  @BindView(R.id.clear_search) ImageView clearResultIv;
  @BindView(R.id.included_header_search) RelativeLayout searchParent;
  private BoardsAdapter boardsAdapter;
  /**
   * Copied from the wrapper in onDetach2. When true, selecting a page runs this fragment's own
   * onNextClicked instead of the presenter's paging, and the bottom actions are hidden.
   */
  private boolean footerSingleSection = false;

  @Override
  public BoardsPresenter getPresenter() {
    // Builds a new BoardsPresenter on every call rather than returning a stored one.
    return createPresenter();
  }

  @Override
  public String getPageName() {
    // Needs a fragment made through newInstance; without arguments, getArguments returns null and
    // this line throws.
    BoardsDataWrapper viewModel = getArguments().getParcelable("view_model");
    if (viewModel.isChangeSyllabus()) {
      return "change_syllabus_board";
    }
    return "select_board";
  }

  @Override
  protected String getScreenName() {
    BoardsDataWrapper viewModel = getArguments().getParcelable("view_model");
    if (viewModel.isChangeSyllabus()) {
      return "viewed_change_syllabus_board";
    }
    return "viewed_select_board";
  }

  /**
   * Keeps the wrapper in the arguments bundle, which Android keeps when it re-creates the
   * fragment; every other method reads the wrapper back from there.
   */
  public static BoardChooserFragment newInstance(BoardsDataWrapper dataWrapper) {
    BoardChooserFragment fragment = new BoardChooserFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("view_model", dataWrapper);
    fragment.setArguments(bundle);
    return fragment;
  }

  public BoardsPresenter createPresenter() {
    BoardsDataWrapper component = getArguments().getParcelable("view_model");
    return new BoardsPresenter(component.getArguments());
  }

  @Override
  public void onDetach2() {
    BoardsDataWrapper component = getArguments().getParcelable("view_model");
    // Caches the flag so the page-selection listener and onDataLoaded can use it without reading
    // the arguments again.
    footerSingleSection = component.isFooterSingleSection();
    notifyVisibility(footerSingleSection);
    ((OnboardingActivityOld) getActivity()).enablePreviousButton();
    ((OnboardingActivityOld) getActivity()).disableNextButtons();
  }

  /**
   * Re-applies the toolbar layout, then hides the bottom actions when isVisible is true and shows
   * them when it is false. Returns early when the fragment has no activity.
   */
  private void notifyVisibility(boolean isVisible) {
    if (getActivity() == null) {
      return;
    }
    ((OnboardingActivityOld) getActivity()).applyToolbarLayout();
    if (isVisible) {
      ((OnboardingActivityOld) getActivity()).hideBottomActions();
    } else {
      ((OnboardingActivityOld) getActivity()).showBottomActions();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_board_chooser, container, false);
    ButterKnife.bind(this, view);
    BoardsDataWrapper boardsDataWrapper = getArguments().getParcelable("view_model");
    titleTv.setText(boardsDataWrapper.getTitleQuestion());
    // When StringUtils.isEmpty reports the subtitle empty, the view is set to GONE so it takes no
    // layout space.
    boolean isSub = !StringUtils.isEmpty(boardsDataWrapper.getSubTitle());
    if (isSub) {
      selectionTv.setVisibility(View.VISIBLE);
      selectionTv.setText(boardsDataWrapper.getSubTitle());
    } else {
      selectionTv.setVisibility(View.GONE);
    }
    setupRecyclerView();
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs once the view exists, so the presenter can call back into bound views; showCtas then
    // receives the same wrapper from the arguments.
    getPresenter3().onSubmit();
    getPresenter3().showCtas((BoardsDataWrapper) getArguments().getParcelable("view_model"));
  }

  private void setupRecyclerView() {
    boardsRv.setLayoutManager(new LinearLayoutManager(getContext()));
    ResourcesProvider resourcesProvider = new ResourcesProvider(getContext());
    // onPageChanged does nothing, onPageStarted maps to the presenter's previous action, and board
    // taps reach the presenter through the ResultCallback.
    boardsAdapter = new BoardsAdapter(new PageNavigationListener() {
      @Override
      public void onPageChanged(int page) {
      }

      @Override
      public void onPageStarted() {
        getPresenter3().onPrevClicked();
      }

      @Override
      public void onPageSelected(int page) {
        // With a single-section footer the fragment advances itself, which also refreshes the
        // adapter's selection. Otherwise the presenter gets the selected page number.
        if (footerSingleSection) {
          BoardChooserFragment.this.onNextClicked();
        } else {
          getPresenter3().onNextClicked(page);
        }
      }
    }, new ResultCallback<Board>() {
      @Override
      public void onResult(Board result) {
        getPresenter3().onBoardClicked(result);
      }
    }, resourcesProvider,
        new IconUrls(resourcesProvider),
        new ImageLoader(getContext()), null);

    boardsRv.setAdapter(boardsAdapter);
    boardsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling up hides the keyboard
        if (dy < 0) {
          OnboardingStepFragment.hideKeyboard(getActivity());
        }
      }
    });
  }

  /**
   * showEmpty and hideLoading only enable or disable the activity's next buttons.
   */
  @Override
  public void showEmpty() {
    ((OnboardingActivityOld) getActivity()).enableNextButtons();
  }

  @Override
  public void hideLoading() {
    ((OnboardingActivityOld) getActivity()).disableNextButtons();
  }

  @Override
  public void showMatch(Match match) {
    ((PageView) getActivity()).showMatch(match);
  }

  @Override
  public void showMessage(String message) {
    ((OnboardingActivityOld) getActivity()).setPreviousButtonText(message);
  }

  @Override
  public void showError(String e) {
    ((OnboardingActivityOld) getActivity()).showDialog(e);
  }

  @Override
  public void showBoards(List<Board> boardList) {
    // Needs setupRecyclerView to have run, because boardsAdapter is null until onCreateView.
    boardsAdapter.setBoards(boardList);
  }

  @Override
  public void onNextClicked() {
    // The base class handles navigation first, then the adapter is told to update its selection.
    super.onNextClicked();
    boardsAdapter.notifySelection();
  }

  @OnTextChanged(value = R.id.search_view, callback = OnTextChanged.Callback.TEXT_CHANGED)
  void onTextChanged(CharSequence text) {
    boardsAdapter.getFilter().filter(text);
    // The clear icon shows only while there is text. Clearing through onClickClearSearch also
    // hides it, by way of this same callback.
    if (text.length() > 0) {
      clearResultIv.setVisibility(View.VISIBLE);
    } else {
      clearResultIv.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.clear_search)
  void onClickClearSearch() {
    // Setting empty text fires onTextChanged, which filters with an empty query and hides the
    // clear icon.
    searchView.setText("");
  }

  @Override
  public void onDataLoaded(DataWrapper dataWrapper, HashMap arguments) {
    super.onDataLoaded(dataWrapper, arguments);
    getPresenter3().showCtas(((BoardsDataWrapper) dataWrapper));
    // Uses the flag cached by onDetach2, not a value from the new wrapper.
    notifyVisibility(footerSingleSection);
    // The adapter is null if data arrives before onCreateView has built it. In that case only the
    // presenter and the toolbar are updated.
    if (boardsAdapter != null) {
      boardsAdapter.clearSelection();
      boardsAdapter.notifyDataSetChanged();
    }
    // Ends by disabling the next buttons after any previous selection has been cleared.
    hideLoading();
  }
}
