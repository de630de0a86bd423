/*
 * Shows the phone contacts that the presenter loads, filters them as the user types in a search
 * box, and shares an invite text either with one app chosen by package or through the system
 * chooser. getPresenter creates the PermissionHelper and the presenter together, so the helper
 * that receives permission results is the one the presenter uses. Those results come back as
 * onPermissionGranted, onShowRationale or onPermissionDenied, and each hands its case to the
 * presenter. The presenter then calls the view's loading, empty, denied or showContacts methods.
 * showContacts replaces both the cached full list and the adapter.
 */
package ixvirio.togyah.app.newDesign.inviteFriends;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import butterknife.ButterKnife;
import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;
import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.newDesign.inviteFriends.presenter.InviteFriendsPresenter;
import ixvirio.togyah.app.newDesign.inviteFriends.view.InviteFriendsView;
import ixvirio.togyah.app.referrals.invite.InviteContactsAdapter;
import ixvirio.togyah.app.user.Contact;

/**
 * Invite friends: the phone contacts synced with the server, app users first (to follow), the
 * rest to invite; a search box filters the list, and WhatsApp / Messenger share the invite.
 * Views and clicks are bound by InviteFriendsActivity_ViewBinding.
 */
public class InviteFriendsActivity extends AuthenticatedActivity<InviteFriendsPresenter>
        implements InviteFriendsView, PermissionCallback {

    Toolbar toolbar;
    LinearLayout header;
    TextView mMessenger;
    TextView mWhatsapp;
    LinearLayout parentLayout;
    EditText mSearch;
    Button buttonClear;
    TextView zeroCase;
    RecyclerView recyclerView;
    RelativeLayout loadingView;

    /**
     * Created only inside getPresenter, so it is null until the presenter has been built, and
     * onRequestPermissionsResult depends on that order.
     */
    private PermissionHelper permissionHelper;
    private InviteContactsAdapter adapter;
    /**
     * Holds the full list from the last showContacts call. It is kept apart from the list the
     * adapter gets, so filtering in the adapter cannot shrink it, and the field is final and
     * refilled in place.
     */
    private final ArrayList<Contact> contactsCache = new ArrayList<>();

    @Override
    public InviteFriendsPresenter getPresenter() {
        // Each call replaces the field with a new helper. That same helper is the one given to the
        // new presenter, so permission results routed to it reach the presenter that asked.
        permissionHelper = new PermissionHelper(new WeakReference<android.app.Activity>(this), this,
                PreferenceDataHelper.getInstance(this));
        return new InviteFriendsPresenter(ContactSyncDatabase.getInstance(this),
                PreferenceDataHelper.getInstance(this), permissionHelper);
    }

    @Override
    protected String getPageName() {
        return "invite_friends";
    }

    @Override
    public void onDetach2() {
        // The presenter's onStart asks for initViews once the layout is bound here.
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        getPresenter2().trackView(PreferenceDataHelper.getInstance(this));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initViews() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The toolbar arrow runs the same path as the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. onClickButtonClear sets the
                // text to "", which runs this watcher again, so the button hides and the list is
                // filtered with an empty query.
                buttonClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // adapter stays null until the first showContacts call, so typing before the
                // contacts arrive only toggles the clear button.
                if (adapter != null) {
                    // Passes the full cached list on each keystroke, so the adapter has the
                    // unfiltered contacts to filter from and not only the rows it showed last.
                    adapter.filterContacts(s.toString(), contactsCache);
                }
            }
        });
    }

    @Override
    public void onContactsPermissionGranted() {
        getPresenter2().fetchContacts();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showNoContacts() {
        // This method and showPermissionDenied share the zeroCase text view and differ only in its
        // text; showContactList hides it again.
        recyclerView.setVisibility(View.GONE);
        zeroCase.setText(R.string.invite_friends_no_contacts);
        zeroCase.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContactList() {
        zeroCase.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContacts(ArrayList<Contact> contacts, int memberContactCount) {
        // The cache is refilled before the new adapter is set, so the first search after a reload
        // filters the new contacts.
        contactsCache.clear();
        contactsCache.addAll(contacts);
        // A new adapter is built on each call, so whatever filter the previous adapter held is
        // dropped; the search box text is not applied again until it changes.
        adapter = new InviteContactsAdapter(contacts, this, memberContactCount, ContactSyncDatabase.getInstance(this));
        recyclerView.setAdapter(adapter);
        showContactList();
    }

    @Override
    public void showEmptyState() {
        showNoContacts();
    }

    @Override
    public void showSelectionState() {
        showContactList();
    }

    @Override
    public void showPermissionDenied() {
        recyclerView.setVisibility(View.GONE);
        zeroCase.setText(R.string.invite_friends_permission_needed);
        zeroCase.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInviteMessage() {
        Intent share = inviteIntent();
        // Wrapping the intent in a chooser shows the app picker every time, even when the user has
        // a default app for plain-text sends.
        startActivity(Intent.createChooser(share, getString(R.string.invite_friends_title)));
    }

    void onClickWhatsAppInvite() {
        shareWith("com.whatsapp");
    }

    void onClickFacebookInvite() {
        shareWith("com.facebook.orca");
    }

    void onClickSearchContacts() {
        mSearch.requestFocus();
        AppUtils.showKeyboard(this, mSearch);
    }

    void onClickButtonClear() {
        mSearch.setText("");
    }

    /**
     * setPackage limits the send to the one app with that package. startActivity throws
     * ActivityNotFoundException when no activity there handles it, and the catch passes the case
     * to the presenter. Both paths use inviteIntent, so the text is the same either way.
     */
    private void shareWith(String packageName) {
        Intent share = inviteIntent();
        share.setPackage(packageName);
        try {
            startActivity(share);
        } catch (ActivityNotFoundException e) {
            // The app is not installed: fall back to the share sheet.
            getPresenter2().showInviteMessage();
        }
    }

    private Intent inviteIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The message string is formatted with a store link built from getPackageName, so a build
        // with a different application id links to its own listing.
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_friends_message,
                "https://play.google.com/store/apps/details?id=" + getPackageName()));
        return share;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper matches the request to its own pending permission and reports through this
        // activity's PermissionCallback methods.
        permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(String permission) {
        getPresenter2().onPermissionGranted(permission);
    }

    @Override
    public void onShowRationale(String permission) {
        // Only the contacts permission gets a rationale message; other permissions pass through
        // silently.
        if (Manifest.permission.READ_CONTACTS.equals(permission)) {
            Toast.makeText(this, R.string.invite_friends_permission_needed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionDenied(String permission) {
        // The denial goes to the presenter and does not change views here, so the presenter
        // decides what the screen shows.
        getPresenter2().showPermissionDenied();
    }
}
