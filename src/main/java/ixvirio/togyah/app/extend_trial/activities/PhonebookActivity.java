/*
 * Runs a screen for inviting phone contacts: an InviteContactsPresenter supplies contacts, a
 * ContactInviteAdapter shows them in a RecyclerView, a search box filters them, checks are
 * recorded on the Contact objects, and the send button passes ruleId, invitedCount and searchText
 * to the presenter. The ExtendTrialDataView methods switch between the loading, zero-case and list
 * views, show errors, or finish the screen with RESULT_OK. READ_CONTACTS access goes through
 * PermissionRequiredActivity with request code 1004, then PermissionHelper and the
 * PermissionCallback methods, with an optional trip to the app settings screen that marks the
 * presenter's load as pending before onResume. Every method but the constructor first asks
 * EvdezoCrashReporter.getPatch for a replacement keyed by class, a name and parameter types. With
 * no patch, or in most methods a patch whose callSuper() is true, the method's own body runs;
 * otherwise the target and arguments are forwarded to patch.apply.
 */
package ixvirio.togyah.app.extend_trial.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.extend_trial.repository.ExtendTrialService;
import ixvirio.togyah.app.extend_trial.adapter.ContactInviteAdapter;
import ixvirio.togyah.app.extend_trial.invite.InviteContactsPresenter;
import ixvirio.togyah.app.extend_trial.view.ExtendTrialDataView;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.user.Contact;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.base.BaseActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.marshmallowPermissions.PermissionRequiredActivity;
import drarorex.library.marshmallowPermissions.PermissionRequiredData;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;

/**
 * This class represents all the UI details that are going to be displayed to user,
 * and implements ExtendTrialDataView interface.
 */


@EvdezoInclude
public final class PhonebookActivity extends BaseActivity<InviteContactsPresenter> implements ContactInviteAdapter.OnInviteCheckedListener,
        ExtendTrialDataView, PermissionCallback {

    /**
     * Page name that getPageName returns; the constructor assigns it once.
     */
    private final String screenName;
    /**
     * Singleton fetched in k() and handed to the presenter; null until k() has run.
     */
    private ContactSyncDatabase contactSyncDatabase;
    /**
     * Built in k() with this activity as its PermissionCallback and replaced on every k() call;
     * null before that, which is why onActivityResult and onRequestPermissionsResult check it
     * first.
     */
    private PermissionHelper permissionHelper;
    /**
     * Taken from the "rule_id" extra in onCreate, -1 when the extra is absent; it reaches
     * sendInvites as the first argument through c().
     */
    private int ruleId;
    /**
     * Taken from the "invited_count" extra, -1 when absent; it reaches sendInvites as the second
     * argument through d().
     */
    private int invitedCount;
    /**
     * List last passed to showMediumList; the search watcher filters against it, and
     * onContactChecked changes the checked state of its Contact objects in place.
     */
    private ArrayList<Contact> followList;
    /**
     * A new adapter is created on each showMediumList call; null before the first call, so the
     * search watcher checks it before use.
     */
    private ContactInviteAdapter contactsAdapter;
    /**
     * Raw map from Integer view id to View, created on the first b(int) call.
     */
    private HashMap viewCache39;
    /**
     * Sent as the third argument of sendInvites through e(); the constructor sets its starting
     * value.
     */
    private String searchText;

    /**
     * Static accessors let the anonymous listeners below reach private state. Each one can also be
     * replaced at runtime through a Evdezo patch.
     */
    public static final ContactInviteAdapter a(PhonebookActivity activity) {
        // The patch key here is the name "a" plus a PhonebookActivity parameter type, so it does
        // not collide with the instance methods that also use "a" with other parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "a", PhonebookActivity.class);
        if (patch == null || patch.callSuper()) {
            return activity.contactsAdapter;
        } else {
            // The patch's Object result is cast to the adapter type, so a patch that returns any
            // other type ends in a ClassCastException.
            return (ContactInviteAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PhonebookActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
    }

    /**
     * Returns followList to the search watcher, which passes it to adapter.filter as the list to
     * filter.
     */
    public static final ArrayList b(PhonebookActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "b", PhonebookActivity.class);
        if (patch == null || patch.callSuper()) {
            return activity.followList;
        } else {
            return (ArrayList) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PhonebookActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
    }

    /**
     * Returns ruleId to the send-invites click listener.
     */
    public static final int c(PhonebookActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "c", PhonebookActivity.class);
        if (patch == null || patch.callSuper()) {
            return activity.ruleId;
        } else {
            // Conversions.intValue converts the patch's Object result to the int this accessor
            // must return.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PhonebookActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint()));
        }
    }

    /**
     * Returns invitedCount to the send-invites click listener.
     */
    public static final int d(PhonebookActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "d", PhonebookActivity.class);
        if (patch == null || patch.callSuper()) {
            return activity.invitedCount;
        } else {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PhonebookActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint()));
        }
    }

    /**
     * Returns searchText to the send-invites click listener.
     */
    public static final String e(PhonebookActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "e", PhonebookActivity.class);
        if (patch == null || patch.callSuper()) {
            return activity.searchText;
        } else {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PhonebookActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
    }

    /**
     * Lets the rationale dialog's positive button run the private m(), which opens the app
     * settings screen.
     */
    public static final void f(PhonebookActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "f", PhonebookActivity.class);
        if (patch == null || patch.callSuper()) {
            activity.m();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PhonebookActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
    }

    /**
     * Each call builds a new presenter through k(), which also replaces contactSyncDatabase and
     * permissionHelper with new instances.
     */
    @Override
    public InviteContactsPresenter getPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "b", null);
        if (patch == null || patch.callSuper()) {
            return this.k();
        } else {
            return (InviteContactsPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    /**
     * The extras are read only when there is no patch; with a patch whose callSuper() is true only
     * the superclass runs, so ruleId and invitedCount keep Java's default 0 instead of -1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "onCreate", Bundle.class);
        if (patch == null) {
            // The superclass runs before the extras are read.
            super.onCreate(savedInstanceState);
            Intent intent = this.getIntent();
            if (intent != null) {
                // An intent with no "rule_id" extra gives -1; the same holds for "invited_count"
                // below.
                this.ruleId = intent.getIntExtra("rule_id", -1);
                this.invitedCount = intent.getIntExtra("invited_count", -1);
            }

        } else if (patch.callSuper()) {
            super.onCreate(savedInstanceState);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
        }
    }

    /**
     * Sets the toolbar title to the zero_case_invite_friends string, looking the toolbar up
     * through the cached b(int).
     */
    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            Toolbar toolbar = (Toolbar) this.b(R.id.toolbar);
            toolbar.setTitle(R.string.zero_case_invite_friends);
        }
    }

    /**
     * Does nothing while isViewActive() is false. Otherwise it stores the list, builds an adapter
     * sized to it with this activity as its check listener, attaches that adapter to the list
     * view, and then adds the contacts.
     */
    @Override
    public void showMediumList(ArrayList<Contact> drarorexFollowList) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "a", ArrayList.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{drarorexFollowList}).toPatchJoinPoint());
        } else {
            if (!this.isViewActive()) {
                return;
            }

            this.followList = drarorexFollowList;
            // The adapter gets the count at construction; for example, a list of 12 contacts
            // passes 12, with this activity as both context and OnInviteCheckedListener.
            this.contactsAdapter = new ContactInviteAdapter(this, drarorexFollowList.size(), this);
            RecyclerView contactList = (RecyclerView) this.b(R.id.contactList);
            contactList.setAdapter(this.contactsAdapter);
            ContactInviteAdapter adapter = this.contactsAdapter;
            if (adapter != null) {
                adapter.addContacts(drarorexFollowList);
            }
        }
    }

    /**
     * Makes the zeroCase text visible, but only while isViewActive() is true.
     */
    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (!this.isViewActive()) {
        } else {
            TextView zeroCase = (TextView) this.b(R.id.zeroCase);
            zeroCase.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides zeroCase completely (GONE, so it takes no space), but only while isViewActive() is
     * true.
     */
    @Override
    public void showEmptyView() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (!this.isViewActive()) {
        } else {
            TextView zeroCase = (TextView) this.b(R.id.zeroCase);
            zeroCase.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the activity itself as the Context unless a patch supplies another.
     */
    @Override
    public Context getContext() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (Context) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this;
        }
    }

    /**
     * Shows loading_view and hides parent_layout; hideProgress sets the same two views the
     * opposite way, so exactly one of them is visible after either call.
     */
    @Override
    public void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (!this.isViewActive()) {
        } else {
            RelativeLayout loadingView = (RelativeLayout) this.b(R.id.loading_view);
            loadingView.setVisibility(View.VISIBLE);
            LinearLayout parentLayout = (LinearLayout) this.b(R.id.parent_layout);
            parentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else if (!this.isViewActive()) {
        } else {
            RelativeLayout loadingView = (RelativeLayout) this.b(R.id.loading_view);
            loadingView.setVisibility(View.GONE);
            LinearLayout parentLayout = (LinearLayout) this.b(R.id.parent_layout);
            parentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has no isViewActive check. It starts PermissionRequiredActivity for READ_CONTACTS with
     * request code 1004, the code that onActivityResult matches to follow up with a runtime
     * permission request.
     */
    @Override
    public void showNoData() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            PermissionRequiredData permissionRequiredData = new PermissionRequiredData("android.permission.READ_CONTACTS", 1004, R.drawable.permission_contacts, R.string.enable_read_contact_permission, R.string.read_contacts_permission_message);
            // The activity is passed inside a WeakReference, so the starter only gets a weak
            // reference to it.
            WeakReference<Activity> activityReference = new WeakReference<Activity>(this);
            PermissionRequiredActivity.start(activityReference, permissionRequiredData);
        }
    }

    /**
     * Assembles the presenter's dependencies and, as a side effect, stores the database and the
     * permission helper in fields that other methods use later.
     */
    public InviteContactsPresenter k() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            return (InviteContactsPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Builds the ExtendTrialService from an ApiClient client configured with this activity
            // and the shared PreferenceDataHelper.
            ExtendTrialService extendTrialService = ApiClient.createService(ExtendTrialService.class, ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));
            this.contactSyncDatabase = ContactSyncDatabase.getInstance(this);
            PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
            // The helper gets the activity only through a WeakReference; the activity itself is
            // also the callback it reports permission results to.
            WeakReference reference = new WeakReference<>(this);
            PermissionCallback callback = this;
            this.permissionHelper = new PermissionHelper(reference, callback, preferenceDataHelper);
            ContactSyncDatabase database = this.contactSyncDatabase;
            PermissionHelper helper = this.permissionHelper;
            // The presenter takes the database, the permission helper and the service in that
            // order.
            return new InviteContactsPresenter(database, helper, extendTrialService);
        }
    }

    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The layout must be set before any b(int) lookup; before this, findViewById returns
            // null and the casts and calls below would throw NullPointerException.
            this.setContentView(R.layout.activity_invite_friends_for_challenge);
            Toolbar toolbar = (Toolbar) this.b(R.id.toolbar);
            toolbar.setNavigationIcon(ResourcesCompat.getDrawable(this.getResources(), R.drawable.ic_arrow_back_white_24dp, null));
            ((Toolbar) this.b(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Patches for the anonymous listeners are keyed by the listener's own class,
                    // not by PhonebookActivity.
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        // The toolbar's back arrow acts the same as the system back button.
                        PhonebookActivity.this.onBackPressed();
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
                    }
                }
            });
            RecyclerView contactList = (RecyclerView) this.b(R.id.contactList);
            // Gives the contact list a LinearLayoutManager built on this activity; the adapter is
            // attached later in showMediumList.
            contactList.setLayoutManager(new LinearLayoutManager(this));
            ((EditText) this.b(R.id.et_search_contacts)).addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Unless patched, afterTextChanged does nothing; beforeTextChanged below works
                    // the same way.
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "afterTextChanged", Editable.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{editable}).toPatchJoinPoint());
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "beforeTextChanged", CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{charSequence, start, count, after}).toPatchJoinPoint());
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onTextChanged", CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                    // All filtering happens here, on every text change, with the full current text
                    // of the search box.
                    if (patch == null || patch.callSuper()) {
                        String text = charSequence.toString();
                        // The whole block, including the clear-button update, is skipped until
                        // showMediumList has created an adapter.
                        if (PhonebookActivity.a(PhonebookActivity.this) != null) {
                            ContactInviteAdapter adapter = PhonebookActivity.a(PhonebookActivity.this);
                            if (adapter != null) {
                                // Strip characters up to ' ' from both ends of the query
                                int startIndex = 0;
                                // Once startFound is true, the loop stops advancing startIndex and
                                // instead moves endIndex back from the end.
                                boolean startFound = false;
                                int endIndex = text.length() - 1;

                                // Empty text gives endIndex -1, so the loop never runs and the
                                // query is ""; all-blank text such as "  " pushes startIndex to 2,
                                // past endIndex 1, so subSequence(2, 2) is also "".
                                while (startIndex <= endIndex) {
                                    // Worked example "  ab " (length 5): indexes 0 and 1 are
                                    // spaces, so startIndex reaches 2; 'a' sets startFound; index
                                    // 4 is a space, so endIndex drops to 3; 'b' breaks the loop,
                                    // and subSequence(2, 4) gives "ab".
                                    boolean match = text.charAt(!startFound ? startIndex : endIndex) <= ' ';
                                    if (!startFound) {
                                        if (!match) {
                                            startFound = true;
                                        } else {
                                            ++startIndex;
                                        }
                                    } else {
                                        if (!match) {
                                            break;
                                        }

                                        --endIndex;
                                    }
                                }

                                // The adapter filters followList with the trimmed query; b() is
                                // read again on every keystroke, so the latest list is used.
                                adapter.filter(text.subSequence(startIndex, endIndex + 1).toString(), PhonebookActivity.b(PhonebookActivity.this));
                            }

                            // The check uses the untrimmed text, so "  " shows the clear button
                            // even though the filter gets "".
                            if (!TextUtils.isEmpty(text)) {
                                Button clearButton = (Button) PhonebookActivity.this.b(R.id.btn_clear_text);
                                clearButton.setVisibility(View.VISIBLE);
                            } else {
                                Button clearButton = (Button) PhonebookActivity.this.b(R.id.btn_clear_text);
                                clearButton.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{charSequence, start, before, count}).toPatchJoinPoint());
                    }
                }
            });
            // The header section is hidden on this screen.
            LinearLayout header = (LinearLayout) this.b(R.id.header);
            header.setVisibility(View.GONE);
            ((FrameLayout) this.b(R.id.btn_send_invites)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", View.class);
                    if (patch == null || patch.callSuper()) {
                        // The three values are read through the accessors when the button is
                        // clicked, so sendInvites gets the rule id and invited count that onCreate
                        // set.
                        PhonebookActivity.this.getPresenter2().sendInvites(PhonebookActivity.c(PhonebookActivity.this), PhonebookActivity.d(PhonebookActivity.this), PhonebookActivity.e(PhonebookActivity.this));
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                    }
                }
            });
            ((Button) this.b(R.id.btn_clear_text)).setOnClickListener(new View.OnClickListener() {
                // Setting the text to "" fires onTextChanged with empty text, which resets the
                // filter and hides this button, provided an adapter exists.
                @Override
                public final void onClick(View v) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                    } else {
                        ((EditText) PhonebookActivity.this.b(R.id.et_search_contacts)).setText("");
                    }
                }
            });
        }
    }

    /**
     * Returns the screenName that the constructor set.
     */
    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            return this.screenName;
        }
    }

    @Override
    protected void onResume() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "onResume", null);
        if (patch == null || patch.callSuper()) {
            super.onResume();
            // resumeLoad runs after the superclass on every resume, including the return from the
            // settings screen opened by m().
            this.getPresenter2().resumeLoad();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "onActivityResult", Integer.TYPE, Integer.TYPE, Intent.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{requestCode, resultCode, data}).toPatchJoinPoint());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // Only 1004 (the PermissionRequiredActivity launch in showNoData) is handled, and the
            // result code is not checked: any return from that screen leads to a READ_CONTACTS
            // request, as long as the helper exists.
            if (requestCode == 1004) {
                PermissionHelper helper = this.permissionHelper;
                if (helper != null) {
                    helper.requestPermission("android.permission.READ_CONTACTS", 1004);
                }
            }

        }
    }

    /**
     * Shows a READ_CONTACTS explanation dialog with two outcomes: open the app settings, or give
     * up and close this screen.
     */
    @Override
    public void onShowRationale(String permission) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "a_", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{permission}).toPatchJoinPoint());
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be dismissed by back or by an outside tap, so the user must pick
            // one of the two buttons.
            builder.setCancelable(false);
            builder.setTitle(this.getString(R.string.enable_read_contact_permission));
            builder.setMessage(R.string.read_contacts_permission_message);
            builder.setPositiveButton(this.getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int id) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", DialogInterface.class, Integer.TYPE);
                    if (patch == null || patch.callSuper()) {
                        // Goes through f() to reach the private m().
                        PhonebookActivity.f(PhonebookActivity.this);
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{dialog, id}).toPatchJoinPoint());
                    }
                }
            });
            builder.setNegativeButton(this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onClick", DialogInterface.class, Integer.TYPE);
                    if (patch == null || patch.callSuper()) {
                        // On cancel, a short toast repeats the permission title, and then the
                        // activity finishes.
                        Toast.makeText(PhonebookActivity.this.getApplicationContext(), PhonebookActivity.this.getString(R.string.enable_read_contact_permission), Toast.LENGTH_SHORT).show();
                        PhonebookActivity.this.finish();
                    } else {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{dialog, which}).toPatchJoinPoint());
                    }
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Passes the system result to the superclass first and then to the helper that k() built with
     * this activity as its callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "onRequestPermissionsResult", Integer.TYPE, String[].class, int[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{requestCode, permissions, grantResults}).toPatchJoinPoint());
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // If k() has never run, the helper is null and the result is dropped here.
            PermissionHelper helper = this.permissionHelper;
            if (helper != null) {
                helper.onPermissionResult(requestCode, permissions, grantResults);
            }

        }
    }

    /**
     * Passes the name of the granted permission on to the presenter.
     */
    @Override
    public void onPermissionGranted(String permissionGranted) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{permissionGranted}).toPatchJoinPoint());
        } else {
            this.getPresenter2().onPermissionResult(permissionGranted);
        }
    }

    /**
     * Only a READ_CONTACTS denial makes the presenter request the contacts permission again;
     * denials of any other permission are ignored.
     */
    @Override
    public void onPermissionDenied(String permissionDenied) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{permissionDenied}).toPatchJoinPoint());
        } else {
            // The constant comes first in the comparison, so a null argument gives false instead
            // of a NullPointerException.
            if ("android.permission.READ_CONTACTS".equals(permissionDenied)) {
                this.getPresenter2().requestContactsPermission();
            }

        }
    }

    /**
     * Marks the presenter's load as pending, then opens this app's system details page.
     */
    private final void m() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // The flag is set before the settings screen starts; when the user comes back,
            // onResume calls resumeLoad.
            this.getPresenter2().setLoadPending(true);
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The URI has the form package:<this package name>, which points the details screen at
            // this app.
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            this.startActivity(intent);
        }
    }

    @Override
    public void onContactChecked(String contactDetails, boolean checked) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "a", String.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{contactDetails, checked}).toPatchJoinPoint());
        } else {
            ArrayList<Contact> contacts = this.followList;
            if (contacts != null) {
                // The loop does not stop at the first hit. Every contact for which StringsKt.equals returns
                // true gets the new state.
                for (Contact contact : contacts) {
                    // ignoreCase is false, so the match is case-sensitive: details that differ
                    // only in letter case are not updated.
                    if (StringsKt.equals(contact.getContactDetails(), contactDetails, false)) {
                        contact.setChecked(checked);
                    }
                }
            }

        }
    }

    /**
     * Shows the message as a short toast on this activity.
     */
    @Override
    public void showErrorText(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "d", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showProgressDialog() {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "M_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // -1 is Activity.RESULT_OK; the activity returns it to its caller with an empty Intent
            // and then finishes.
            this.setResult(-1, (new Intent()));
            this.finish();
        }
    }

    // Looks up views by id, caching each result
    public View b(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(PhonebookActivity.class, "b", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // The cache map is created on the first lookup.
            if (this.viewCache39 == null) {
                this.viewCache39 = new HashMap();
            }

            View view = (View) this.viewCache39.get(Integer.valueOf(viewId));
            // A null result is stored as well, but get returns null for it next time, so an id
            // that is missing from the layout is searched again on every call.
            if (view == null) {
                view = this.findViewById(viewId);
                this.viewCache39.put(Integer.valueOf(viewId), view);
            }

            return view;
        } else {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewId}).toPatchJoinPoint());
        }
    }

    /**
     * Sets the page name and an empty search text; all other fields stay at their Java defaults
     * until onCreate, k() and showMediumList fill them in.
     */
    public PhonebookActivity() {
        this.screenName = "PhonebookActivity";
        this.searchText = "";
    }
}
