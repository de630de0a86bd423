/*
 * Screen for searching friends by typing in the toolbar's search field and following them from a
 * results list. Each text change is sent to the presenter's search. The SearchFriendView callbacks
 * then update the screen: showFriends fills the adapter, showError and showToast swap the list for
 * a message in the empty-state text, and showMessage marks one row as followed. initViews and
 * onCreateOptionsMenu use view fields that only exist after setupViews sets the layout and binds
 * them.
 */
package ixvirio.togyah.app.newDesign.searchFriend;

import android.app.SearchManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.newDesign.searchFriend.adapter.SearchFriendAdapter;
import ixvirio.togyah.app.newDesign.searchFriend.model.Friend;
import ixvirio.togyah.app.newDesign.searchFriend.presenter.SearchFriendPresenter;
import ixvirio.togyah.app.newDesign.searchFriend.view.SearchFriendView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.base.BaseActivity;

@EvdezoInclude
public class SearchFriendsActivity extends BaseActivity<SearchFriendPresenter> implements SearchView.OnQueryTextListener, SearchFriendAdapter.OnFollowClickListener, SearchFriendView{

    @BindView(R.id.search_friends_recyclerView)
    RecyclerView searchFriendsRecyclerView;
    @BindView(R.id.search_friends_empty_tv)
    TextView searchFriendsEmptyTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SearchFriendAdapter adapter;
    private LinearLayoutManager layoutManager;


    /**
     * Returns a new presenter from createPresenter on every call; the screen's own calls go
     * through getPresenter2 instead.
     */
    @Override
    public SearchFriendPresenter getPresenter() {
        return createPresenter();
    }

    public SearchFriendPresenter createPresenter() {
        return new SearchFriendPresenter();
    }

    @Override
    public void setupViews() {
        // The layout must be set before ButterKnife.bind, because binding looks the toolbar and
        // list up in it; the toolbar then becomes the action bar with an up arrow and a blank
        // title.
        setContentView(R.layout.a_search_friends);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated into the toolbar, while the search item is looked up in the menu
        // passed in; expanding both the SearchView and its item opens the search field at once, so
        // the user can type without tapping an icon first.
        toolbar.inflateMenu(R.menu.menu_options_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(this);
        searchView.onActionViewExpanded();
        searchView.setQueryHint(getString(R.string.search_friends));
        menu.findItem(R.id.search).expandActionView();
        return true;
    }

    @Override
    public void initViews() {
        // The adapter gets this activity as its follow-click listener.
        layoutManager = new LinearLayoutManager(this);
        searchFriendsRecyclerView.setLayoutManager(layoutManager);
        adapter = new SearchFriendAdapter(this);
        searchFriendsRecyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Searches on every text change, including an empty query when the field is cleared;
        // returning false leaves the SearchView's own handling in place.
        getPresenter2().search(query);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, since results already follow each keystroke.
        return false;
    }

    @Override
    protected String getPageName() {
        return "search_friends_activity";
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(final String message) {
        // Skips all view updates while isViewActive reports false.
        if (!isViewActive()) {
            return;
        }

        // An empty or null message resets the idle state by clearing the list and showing the
        // hint; any other message only hides the empty-state text and leaves the list as it is.
        if (TextUtils.isEmpty(message)) {
            adapter.setItems((List<Friend>) null);
            searchFriendsEmptyTv.setVisibility(View.VISIBLE);
            searchFriendsEmptyTv.setText(R.string.search_friends_hint);
        } else {
            searchFriendsEmptyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is loading when the screen starts: it shows its idle state, the search hint.
     */
    @Override
    public void hideProgress() {
        showError(null);
    }

    @Override
    public void showToast(final String message) {
        if (!isViewActive()) {
            return;
        }

        // With no message a generic error is shown, e.g. showToast("") puts R.string.errorOccurred
        // in place of the list.
        final String displayMessage = TextUtils.isEmpty(message) ? getString(R.string.errorOccurred) : message;
        adapter.setItems((List<Friend>) null);
        searchFriendsEmptyTv.setVisibility(View.VISIBLE);
        searchFriendsEmptyTv.setText(displayMessage);
    }

    @Override
    public void showFriends(List<Friend> items) {
        if (!isViewActive()) {
            return;
        }

        adapter.setItems(items);
        // The empty-state text is hidden even when items is empty.
        searchFriendsEmptyTv.setVisibility(View.GONE);
    }

    @Override
    public void onFollowClick(int position, long userId) {
        // The row position travels with the user id; showMessage later receives a position and
        // marks that row followed.
        getPresenter2().followFriend(position, userId);
    }

    @Override
    public void showMessage(int position) {
        if (!isViewActive()) {
            return;
        }
        adapter.setFollowed(position);
    }
}
