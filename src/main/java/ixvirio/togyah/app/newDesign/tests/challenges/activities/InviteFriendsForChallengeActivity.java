/*
 * Lets the user pick up to fifty contacts to invite to a challenge, search them, and send the
 * invites. The presenter, built in getPresenter from the intent extras, loads contacts and calls
 * back through the view methods here to show the list, loading, empty and progress states. Ticks
 * in the full list go to the presenter, which answers with showShareItem to add or remove the
 * contact in the horizontal selected strip. The strip list keeps a placeholder entry as its last
 * element, so counts taken from it are one higher than the number of contacts. The contacts
 * permission flow passes through PermissionHelper, an explanation screen and a rationale dialog
 * that can open the app settings.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.newDesign.tests.adapters.InviteContactForChallengeAdapter;
import ixvirio.togyah.app.newDesign.tests.adapters.InviteeAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.dialog.AddContactDialog;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeContactsPresenter;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeShareView;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.user.Contact;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.marshmallowPermissions.PermissionRequiredActivity;
import drarorex.library.marshmallowPermissions.PermissionRequiredData;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;

/**
 * Invite screen for one challenge; the views bound below exist only after onDetach2 has inflated
 * the layout and run ButterKnife.bind.
 */
@EvdezoInclude
public class InviteFriendsForChallengeActivity extends AuthenticatedActivity<ChallengeContactsPresenter> implements ChallengeShareView, PermissionCallback {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager selectedLayoutManager;

    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    @BindView(R.id.zero_case)
    TextView zeroCase;

    @BindView(R.id.progress_txt)
    TextView progressTxt;

    @BindView(R.id.header_layout)
    ConstraintLayout headerLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_icon)
    ImageView searchIcon;

    @BindView(R.id.send_invite_layout)
    FrameLayout sendInviteLayout;

    /**
     * Full contact list handed over by showShareItems; deselectContact and the search filter read
     * it, so both assume showShareItems has run first.
     */
    private ArrayList<Contact> contacts;

    private InviteContactForChallengeAdapter contactsAdapter;

    @BindView(R.id.recycler_view_selected_friends)
    RecyclerView recyclerViewSelectedFriends;

    private InviteeAdapter selectedContactsAdapter;

    /**
     * Both ids come from intent extras and stay -1 when the extra is missing.
     */
    private int testId;
    private int challengeId;

    private String subjectName;

    /**
     * Passed to the presenter as its repository; the activity does not query it itself.
     */
    ContactSyncDatabase inviteRepository;

    /**
     * Shared with the presenter, and fed every permission result by onRequestPermissionsResult and
     * onActivityResult.
     */
    private PermissionHelper permissionHelper;

    private FragmentManager fragmentManager;

    /**
     * Read from the "is_contacts" extra, defaulting to false, and passed to the presenter.
     */
    private boolean fromContacts = false;

    @Override
    public ChallengeContactsPresenter getPresenter() {
        // The extras are read before the presenter is built because the presenter constructor
        // takes testId and fromContacts.
        ChallengesApiService apiService = ApiClient.createService(ChallengesApiService.class, ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));
        testId = getIntent().getIntExtra("test_id", -1);
        challengeId = getIntent().getIntExtra("challenge_id", -1);
        subjectName = getIntent().getStringExtra("subject_name");
        fromContacts = getIntent().getBooleanExtra("is_contacts", false);
        // A missing "test_id" extra triggers back navigation, but the presenter is still built and
        // returned with testId -1.
        if (testId == -1) {
            onBackPressed();
        }
        inviteRepository = ContactSyncDatabase.getInstance(this);
        PreferenceDataHelper preferences = PreferenceDataHelper.getInstance(this);
        permissionHelper = new PermissionHelper(new WeakReference<Activity>(this), this, preferences);
        return new ChallengeContactsPresenter(apiService, testId, inviteRepository, permissionHelper, fromContacts);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter2().onResume();
    }

    @Override
    public void onDetach2() {
        // The layout must be inflated and bound here before any bound view is touched; the other
        // view methods depend on these fields.
        setContentView(R.layout.activity_challenges_invite_firends);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.blue_challenges);
        this.fragmentManager = getSupportFragmentManager();
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_arrow_back_white_24dp, null));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnTouchListener(keyboardHideListener);
        // The selected friends strip scrolls sideways, and nested scrolling is turned off for it.
        selectedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSelectedFriends.setLayoutManager(selectedLayoutManager);
        recyclerViewSelectedFriends.setNestedScrollingEnabled(false);
    }

    /**
     * Hides the soft keyboard on any touch. It returns false so the event is not consumed and the
     * list still scrolls.
     */
    android.view.View.OnTouchListener keyboardHideListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(android.view.View v, MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return false;
        }
    };


    // Type marking the placeholder entry kept at the end of the selected list
    private final int placeholderType = 2;

    /**
     * Appends a fresh placeholder to the end of the selected list and redraws the strip; callers
     * rely on it being last.
     */
    private void addPlaceholder() {
        Contact contact = new Contact();
        contact.setViewType(placeholderType);
        selectedContacts.add(contact);
        refreshSelectedContacts();
    }

    /**
     * Limit on real contacts; the size check in addContact adds one for the placeholder.
     */
    private final int maxInvites = 50;

    /**
     * Selected contacts followed by one placeholder entry at the end.
     */
    private ArrayList<Contact> selectedContacts = new ArrayList<>();

    /**
     * Hands the whole list to the adapter again and scrolls to the last index, where the
     * placeholder sits.
     */
    private void refreshSelectedContacts() {
        selectedContactsAdapter.setContacts(selectedContacts);
        recyclerViewSelectedFriends.smoothScrollToPosition(selectedContacts.size() - 1);
    }

    @Override
    public void showEmptyTitle() {
        toolbar.setTitle(R.string.zero_case_invite_friends);
    }


    /**
     * Returns early once the view is inactive. It replaces both adapters, and every call adds a
     * new placeholder to the selected list.
     */
    @Override
    public void showShareItems(ArrayList<Contact> contacts, int initialInviteCount) {
        if (!isViewActive()) return;
        this.contacts = contacts;
        this.contactsAdapter = new InviteContactForChallengeAdapter(contacts, this, initialInviteCount, selectionListener);
        recyclerView.setAdapter(contactsAdapter);
        selectedContactsAdapter = new InviteeAdapter(searchListener, removalListener);
        recyclerViewSelectedFriends.setAdapter(selectedContactsAdapter);
        recyclerViewSelectedFriends.setOnTouchListener(keyboardHideListener);
        addPlaceholder();
        headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        if (!isViewActive()) return;
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (!isViewActive()) return;
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showZeroCase() {
        if (!isViewActive()) return;
        zeroCase.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideZeroCase() {
        if (!isViewActive()) return;
        zeroCase.setVisibility(View.GONE);
    }

    /**
     * An empty or null error falls back to the "no contacts" string.
     */
    @Override
    public void showShareError(String error) {
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_contacts), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSendingProgress() {
        if (!isViewActive()) return;
        loadingView.setVisibility(View.VISIBLE);
        progressTxt.setText(getResources().getString(R.string.send_invite_wait_msg));
    }

    @OnClick(R.id.send_invite_layout)
    void sendInvites() {
        // The selected list also holds the placeholder entry, hence the minus one
        UiEventTracker.trackTap(this, "invite_contacts", "invites_selected_to_send",
                new String[]{"number_of_contacts_selected", String.valueOf(selectedContacts.size() - 1)});
        getPresenter2().sendInvites(selectedContacts);
    }

    /**
     * The superclass gets the result first, then the helper, which calls onPermissionGranted or
     * onPermissionDenied here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(String permission) {
        getPresenter2().onPermissionGranted(permission);
    }

    /**
     * Only a denied contacts permission is acted on: the presenter checks the contacts permission
     * again.
     */
    @Override
    public void onPermissionDenied(String permission) {
        if (Manifest.permission.READ_CONTACTS.equals(permission)) {
            getPresenter2().checkContactsPermission();
        }
    }

    /**
     * The permission was already granted, so the contacts are read at once, as after the system
     * prompt grants it.
     */
    @Override
    public void onReadContactsPermissionGranted() {
        onPermissionGranted(Manifest.permission.READ_CONTACTS);
    }

    /**
     * Opens the explanation screen with request code 1004; onActivityResult matches the same code.
     */
    @Override
    public void requestContactPermission() {
        PermissionRequiredData data = new PermissionRequiredData(Manifest.permission.READ_CONTACTS, 1004, R.drawable.permission_contacts,
                R.string.enable_read_contact_permission, R.string.read_contacts_permission_message);
        PermissionRequiredActivity.start(new WeakReference<Activity>(this), data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the explanation screen returns with 1004, the real system permission request is
        // made, whatever the result code.
        if (requestCode == 1004) {
            permissionHelper.requestPermission(Manifest.permission.READ_CONTACTS, 1004);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose: settings opens the app details
     * page, and cancel shows a toast and closes the screen.
     */
    @Override
    public void onShowRationale(final String permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.enable_read_contact_permission));
        builder.setMessage(R.string.read_contacts_permission_message);
        builder.setPositiveButton(getString(R.string.open_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getApplicationContext(), getString(R.string.enable_read_contact_permission), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * A non-null contact goes to the presenter as a selection change. A null contact opens
     * AddContactDialog with this same listener, so a contact entered there returns through this
     * method.
     */
    InviteFriendsForChallengeActivity.ContactSelectionListener selectionListener = new InviteFriendsForChallengeActivity.ContactSelectionListener() {
        @Override
        public void onContactToggled(Contact contact, boolean isChecked) {
            if(contact != null){
                getPresenter2().onContactSelectionChanged(contact, isChecked);
            }else{
                UiEventTracker.trackTap(InviteFriendsForChallengeActivity.this, "invite_contacts", "invite_to_drarorex", new String[0]);
                // The manager is set in onDetach2; without it no dialog is shown.
                if (InviteFriendsForChallengeActivity.this.fragmentManager != null) {
                    AddContactDialog addContactDialog = new AddContactDialog();
                    addContactDialog.setContactSelectionListener(selectionListener);
                    addContactDialog.show(InviteFriendsForChallengeActivity.this.fragmentManager, "");
                    return;
                }
            }
        }
    };

    /**
     * The presenter's answer to a selection change, which updates the selected strip.
     */
    @Override
    public void showShareItem(Contact contact, boolean isChecked) {
        if (isChecked) {
            addContact(contact);
        } else {
            removeContact(contact);
        }
    }

    @Override
    public void showSendInviteLayout() {
        if (!isViewActive()) return;
        sendInviteLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSendInviteLayout() {
        if (!isViewActive()) return;
        sendInviteLayout.setVisibility(View.GONE);
    }

    /**
     * Reports the count minus one as a string extra "invites_size" and closes with RESULT_OK; for
     * example, a size of 4 returns "3".
     */
    @Override
    public void showShareCount(int size) {
        Intent intent = new Intent();
        intent.putExtra("invites_size", String.valueOf(size - 1));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The list holds the placeholder, so the check allows adding while size is at most 50, for
     * example 49 contacts and the placeholder. After the add there are 50 contacts and the
     * placeholder, and the next attempt is refused.
     */
    private void addContact(Contact contact) {
        Contact placeholder = null;
        if (selectedContacts.size() < maxInvites + 1) {
            // The placeholder is taken out with its text cleared so the new contact can be
            // appended and the placeholder put back as the last element.
            for (int i = 0; i < selectedContacts.size(); i++) {
                if (selectedContacts.get(i).getViewType() == placeholderType) {
                    placeholder = selectedContacts.get(i);
                    placeholder.setText("");
                    selectedContacts.remove(i);
                    break;
                }
            }
            selectedContacts.add(contact);
            if (placeholder != null) {
                selectedContacts.add(placeholder);
                refreshSelectedContacts();
            } else {
                // If no placeholder was found, a new one is appended. addPlaceholder redraws the
                // strip itself.
                addPlaceholder();
            }
            // The count passed on includes the placeholder.
            getPresenter2().onInviteCountChanged(selectedContacts.size());
        }
        else
        {
            // Refused selections are unticked in the full list so the checkbox matches the strip.
            deselectContact(contact);
            Utils.showMessage(getResources().getString(R.string.max_limit_invites));
        }
    }

    InviteFriendsForChallengeActivity.SearchListener searchListener = new InviteFriendsForChallengeActivity.SearchListener() {
        @Override
        public void onSearchQueryChanged(CharSequence s) {
            String query = s.toString();
            // Filters against the full contact list using the trimmed query; nothing happens
            // before the adapter exists.
            if (contactsAdapter != null) {
                contactsAdapter.filter(query.trim(), contacts);
            }
        }
    };

    /**
     * Removes the first entry whose identifier matches, ignoring case; entries with a null
     * identifier are skipped. The break right after removing ends the for-each before it can
     * advance over the changed list.
     */
    private void removeContact(Contact contact) {
        for (Contact inviteeContact : selectedContacts) {
            if (inviteeContact.getIdentifier() != null && inviteeContact.getIdentifier().equalsIgnoreCase(contact.getIdentifier())) {
                selectedContacts.remove(inviteeContact);
                break;
            }
        }
        refreshSelectedContacts();
        getPresenter2().onInviteCountChanged(selectedContacts.size());
    }

    /**
     * Removing from the strip must also untick the contact in the full list; otherwise the two
     * lists would disagree.
     */
    InviteFriendsForChallengeActivity.ContactRemovalListener removalListener = new InviteFriendsForChallengeActivity.ContactRemovalListener() {
        @Override
        public void onContactRemoved(Contact contact) {
            removeContact(contact);
            deselectContact(contact);
        }
    };

    /**
     * Clears the selected flag on the first match by identifier, ignoring case, and asks the
     * adapter to redraw it. It needs contacts to be non-null.
     */
    private void deselectContact(Contact contact) {
        for (int i = 0; i < contacts.size(); i++) {
            Contact contactItem = contacts.get(i);
            if (contactItem.getIdentifier() != null && contactItem.getIdentifier().equalsIgnoreCase(contact.getIdentifier())) {
                contacts.get(i).setSelected(false);
                if (contactsAdapter != null) {
                    contactsAdapter.refreshContact(contact);
                }
                break;
            }
        }
    }

    /**
     * Marks a pending load on the presenter before leaving; onResume forwards to the presenter
     * when the user comes back from settings.
     */
    private void openAppSettings() {
        getPresenter2().setPendingLoad();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    public void setStatusBarColor(int statusBarColor) {
        // Status bar colouring exists from API 21. The bar only takes the colour when system bar
        // backgrounds are drawn and translucent status is off, so both flags are set first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), statusBarColor));
        }
    }

    @Override
    protected String getPageName() {
        return "invite_friends_for_challenges_screen";
    }

    /**
     * Gives the presenter this activity as its context.
     */
    @Override
    public Context getShareContext() {
        return this;
    }

    /**
     * Callback from the contact adapter and AddContactDialog; a null contact means the add-contact
     * row rather than a real contact.
     */
    public interface ContactSelectionListener {
        void onContactToggled(Contact contact, boolean isChecked);
    }

    /**
     * Called by the strip adapter with the raw text of the search field.
     */
    public interface SearchListener {
        void onSearchQueryChanged(CharSequence s);
    }

    /**
     * Called by the strip adapter when a chip is removed; the activity then unticks that contact
     * in the full list.
     */
    public interface ContactRemovalListener {
        void onContactRemoved(Contact contact);
    }

}
