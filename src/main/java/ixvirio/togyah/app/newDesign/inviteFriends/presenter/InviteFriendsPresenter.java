/*
 * Drives an invite-friends screen: it loads the user's contacts, asks a server which of them have
 * accounts, and gives the view one list with matched, not-yet-followed users ahead of everyone
 * else. On start it either shows the contacts already stored in the repository or goes through the
 * READ_CONTACTS permission to fetchContacts. fetchContacts reads a JSON cache off the main thread
 * and falls back to ContactsLoadTask when that cache is empty. onContactsLoaded splits the phone
 * numbers into chunks, and ContactsUploadCallback sends them one request at a time, each reply
 * starting the next. The member and non-member lists and the two phone-keyed tables are mutable
 * state shared by all of these steps.
 */
package ixvirio.togyah.app.newDesign.inviteFriends.presenter;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.user.Contact;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactFilterResponse;
import ixvirio.togyah.app.newDesign.inviteFriends.view.InviteFriendsView;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactsLoadTask;
import ixvirio.togyah.app.newDesign.inviteFriends.data.InviteFriendsApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.base.BasePresenter;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.PermissionHelper;

/**
 * Implements ContactsLoadTask.ContactsLoadedListener so the device-contact loader can hand its
 * phone-keyed table straight to onContactsLoaded.
 */
@EvdezoInclude
public class InviteFriendsPresenter extends BasePresenter<InviteFriendsView> implements ContactsLoadTask.ContactsLoadedListener {
    /**
     * Source of contacts already stored locally; on start, countByChallenge(0) decides whether
     * they can be shown without reading the device contacts again.
     */
    private ContactSyncDatabase repository;
    /**
     * Holds the JSON cache that fetchContacts parses into a contact list.
     */
    private PreferenceDataHelper contactStorage;
    private PermissionHelper permissionHelper;
    /**
     * Set only by markContactsReady and never cleared here; until it is set, reloadIfReady does
     * nothing.
     */
    private boolean contactsReady;

    /**
     * Number of leading member rows in the list shown after the final batch. It stays 0 until a
     * full run finishes, and the error paths reuse whatever value it holds.
     */
    int newFriendCount = 0;

    /**
     * Contacts without an account. It is seeded with all device contacts before matching, then
     * rebuilt from the unmatched numbers on the last batch.
     */
    private ArrayList<Contact> nonMemberContacts = new ArrayList<>();
    /**
     * Matched users who are not followed yet. After a list is shown it also holds the non-members
     * appended behind them, until splitContacts or batch 0 clears it.
     */
    private ArrayList<Contact> memberContacts = new ArrayList<>();
    /**
     * Whatever repository.getContacts() returned on the last splitContacts call; the list is
     * replaced, not refilled.
     */
    private ArrayList<Contact> allContacts = new ArrayList<>();

    /**
     * Copy of the last loaded table, replaced after the last batch by only the numbers that no
     * batch matched.
     */
    private Hashtable<String, Contact> contactsByKey = new Hashtable<>();
    /**
     * Holds the very table passed to onContactsLoaded, not a copy. Each batch removes matched
     * numbers from it, so it shrinks to the non-members.
     */
    private Hashtable<String, Contact> fetchedContactsByKey = new Hashtable<>();

    public InviteFriendsPresenter(ContactSyncDatabase repository,
                                  PreferenceDataHelper contactStorage,
                                  PermissionHelper permissionHelper) {
        this.repository = repository;
        this.contactStorage = contactStorage;
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void onStart() {
        // Every method first asks EvdezoCrashReporter for a patch, looked up by class, a short
        // name and the parameter types. That is why several methods share the name "a". When a
        // patch exists and callSuper() is false, the patch runs in place of the body. Here, a
        // patch that returns true for callSuper() runs only super.onStart(), and the rest of this
        // method is skipped.
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "a", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            } else {
                super.onStart();
            }
        } else {
            super.onStart();

            // initViews runs before either branch, so the view is set up before stored contacts or
            // the permission flow reach it.
            getView().initViews();

            // Show the contacts already stored in the database, otherwise ask for the contacts permission
            if (repository.countByChallenge(0) > 0) {
                // The Handler binds to the calling thread's Looper, so loadContacts runs on that
                // thread about 100 ms later. The anonymous Runnable looks up its patch by its own
                // class, not by the presenter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        } else {
                            loadContacts();
                        }
                    }
                }, 100L);
            } else {
                checkContactsPermission();
            }
        }
    }

    /**
     * Repeats the onStart choice between stored contacts and the permission flow, but only once
     * markContactsReady has run; before that the call is a no-op.
     */
    public void reloadIfReady() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (contactsReady) {
            if (repository.countByChallenge(0) > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        } else {
                            loadContacts();
                        }
                    }
                }, 100L);
            } else {
                checkContactsPermission();
            }
        }
    }

    public void onPermissionGranted(String permission) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{permission}).toPatchJoinPoint());
            return;
        }
        // Only READ_CONTACTS leads anywhere, and it starts fetchContacts; any other permission is
        // ignored.
        switch (permission) {
            case Manifest.permission.READ_CONTACTS:
                fetchContacts();
                return;
            default:
                return;
        }
    }

    public void checkContactsPermission() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // When the permission is already granted, the view is told and no request is made.
        // Otherwise the request goes out with code 1004 and nothing more happens in this method.
        if (permissionHelper.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            getView().onContactsPermissionGranted();
        } else {
            permissionHelper.requestPermission(Manifest.permission.READ_CONTACTS, 1004);
        }
    }

    /**
     * Shows the stored contacts without any server call, ordered as members first, then
     * non-members.
     */
    private void loadContacts() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // splitContacts refills memberContacts and nonMemberContacts from the repository before
        // they are read below.
        splitContacts();

        if (isViewAttached()) {
            if (allContacts == null || allContacts.size() == 0) {
                getView().showNoContacts();
            } else {
                // Sort both groups and list the members first
                Collections.sort(memberContacts);
                // Taken before the append, because after it the size also counts the non-members.
                int memberCount = memberContacts.size();
                Collections.sort(nonMemberContacts);
                // The non-members are appended into memberContacts itself, so the count marks
                // where the members end. Example: 2 members and 3 non-members give a 5-row list
                // with count 2.
                memberContacts.addAll(nonMemberContacts);
                showContacts(memberContacts, memberCount);
            }
        }
    }

    /**
     * Splits the stored contacts into registered users that are not followed yet
     * and contacts without a user id.
     */
    private void splitContacts() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Registered contacts that are already followed go into neither list. A user id of 0 marks
        // a contact without an account. The lists are cleared first.
        memberContacts.clear();
        nonMemberContacts.clear();
        // The field is replaced by whatever the repository returns, and loadContacts checks this
        // same list for emptiness.
        allContacts = repository.getContacts();
        for (Contact contact : allContacts) {
            if (contact.getUserId() != 0 && !contact.isFollowing()) {
                memberContacts.add(contact);
            } else if (contact.getUserId() == 0) {
                nonMemberContacts.add(contact);
            }
        }
    }

    /**
     * This method and the next three only forward to the view method of the same name when no
     * patch replaces them.
     */
    public void showEmptyState() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        getView().showEmptyState();
    }

    public void showSelectionState() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        getView().showSelectionState();
    }

    public void showPermissionDenied() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        getView().showPermissionDenied();
    }

    public void showInviteMessage() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        getView().showInviteMessage();
    }

    public void fetchContacts() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The spinner shown here is hidden later, by onContactsLoaded for empty input or by
        // ContactsUploadCallback.
        getView().showLoading();

        // Raw AsyncTask: parsing runs on a worker thread, and onPostExecute returns to the main
        // thread with the parsed list typed as a plain Object.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objArr) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "doInBackground", Object[].class);
                if (patch != null && !patch.callSuper()) {
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{objArr}).toPatchJoinPoint());
                }
                return loadCachedContacts(objArr);
            }

            @Override
            protected void onPostExecute(Object list) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onPostExecute", Object.class);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{list}).toPatchJoinPoint());
                        return;
                    }
                    // When a patch asks for the super call, only AsyncTask's own onPostExecute
                    // runs and the cached list is dropped.
                    super.onPostExecute(list);
                    return;
                }
                onCachedContactsLoaded((List<Contact>) list);
            }

            protected List<Contact> loadCachedContacts(Object[] objArr) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object[].class);
                if (patch != null && !patch.callSuper()) {
                    return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{objArr}).toPatchJoinPoint());
                }
                // The TypeToken supplies List<Contact> as the target type, because a raw class
                // literal cannot express the generic element type.
                return new Gson().fromJson(contactStorage.getContactsJson(), new TypeToken<List<Contact>>() {
                }.getType());
            }

            protected void onCachedContactsLoaded(List<Contact> cachedContacts) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", List.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{cachedContacts}).toPatchJoinPoint());
                    return;
                }
                if (isViewAttached()) {
                    if (cachedContacts == null || cachedContacts.size() == 0) {
                        // An empty or missing cache falls back to reading the device:
                        // ContactsLoadTask gets the view's Context and this presenter as its
                        // listener.
                        new ContactsLoadTask(getView().getContext(), InviteFriendsPresenter.this).execute(new String[0]);
                    } else {
                        // Keyed by phone number, so two cached entries with the same number leave
                        // only the later one. Hashtable rejects null keys and values, so each
                        // cached contact needs a phone number.
                        Hashtable<String, Contact> contactsByPhone = new Hashtable<>(cachedContacts.size());
                        for (Contact contact : cachedContacts) {
                            // Each entry is a fresh Contact with only the name, number and image,
                            // so any user id or following flag in the cache is not carried over.
                            contactsByPhone.put(contact.getPhoneNumber(), new Contact(contact.getName(), contact.getPhoneNumber(), contact.image));
                        }
                        onContactsLoaded(contactsByPhone);
                    }
                }
            }
        }.execute();
    }

    /**
     * Receives the phone-keyed table from ContactsLoadTask or from the cached path above. A null
     * or empty table ends in showNoContacts; any other table starts matching.
     */
    @Override
    public void onContactsLoaded(Hashtable<String, Contact> contactsByPhone) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "a", Hashtable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{contactsByPhone}).toPatchJoinPoint());
            return;
        }
        // A detached view ends the flow here, before any state is touched.
        if (!isViewAttached()) {
            return;
        }
        // A null table means nothing could be loaded, so the spinner is hidden here. The
        // empty-table case below hides it too.
        if (contactsByPhone == null) {
            getView().hideLoading();
            getView().showNoContacts();
        } else {
            // From here on, the batch callbacks remove matched numbers from this same table, while
            // contactsByKey keeps a full snapshot until the last batch.
            fetchedContactsByKey = contactsByPhone;
            contactsByKey.clear();
            contactsByKey.putAll(contactsByPhone);
            if (contactsByKey.size() == 0) {
                getView().hideLoading();
                getView().showNoContacts();
            } else {
                getView().showContactList();
                // The seed fills nonMemberContacts only when it is empty, so contacts left there
                // by splitContacts are kept as they are.
                if (nonMemberContacts.isEmpty()) {
                    Collection<Contact> contacts = contactsByPhone.values();
                    nonMemberContacts.addAll(contacts);
                }
                Collections.sort(nonMemberContacts);
                matchContacts(contactsByPhone);
            }
        }
    }

    private void matchContacts(Hashtable<String, Contact> contactsByPhone) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "b", Hashtable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{contactsByPhone}).toPatchJoinPoint());
            return;
        }
        // Utils.chunkContactNumbers turns the table into a list of strings, and each element is
        // sent as one request.
        ArrayList<String> chunks = Utils.chunkContactNumbers(getView().getContext(),
                contactsByPhone);
        // With no chunks, no request is made and no callback runs for this load.
        if (chunks != null && chunks.size() > 0) {
            // Batches run one after another: only chunk 0 is sent here, and each reply sends the
            // next.
            checkContactBatch(chunks, 0);
        }
    }

    /**
     * batchCount is the index of the chunk to send, not a total, so it must be below
     * phoneNumbers.size().
     */
    private void checkContactBatch(ArrayList<String> phoneNumbers, int batchCount) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "a", ArrayList.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{phoneNumbers, new Integer(batchCount)}).toPatchJoinPoint());
            return;
        }
        // The two options passed to filterContacts are the chunk at batchCount and the fixed type
        // "phone".
        Map<String, String> options = new ArrayMap<>();
        options.put("contacts", phoneNumbers.get(batchCount));
        options.put("contacts_type", "phone");
        // A client and a service are built for every batch. enqueue returns at once, and the reply
        // arrives in a new ContactsUploadCallback that holds the whole chunk list and this index.
        ApiClient.createService(InviteFriendsApiService.class, ApiClient.getClient(getView().getContext(),
                PreferenceDataHelper.getInstance(getView().getContext()))).filterContacts(options).enqueue(new ContactsUploadCallback(phoneNumbers, batchCount));
    }

    public void trackView(PreferenceDataHelper helper) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "a", PreferenceDataHelper.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{helper}).toPatchJoinPoint());
            return;
        }
        // Sends the event name with null as the second argument, plus the caller's
        // PreferenceDataHelper.
        AnalyticsHolder.Companion.getInstance().trackEvent("viewed_invite_friend_app",
                null, helper);
    }

    /**
     * Lets {@link #reloadIfReady} reload the contacts.
     */
    public void markContactsReady() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        contactsReady = true;
    }

    /**
     * Show contacts on screen
     */
    private void showContacts(ArrayList<Contact> contacts, int memberContactCount) {
        // Looked up as "b", while checkContactBatch, with the same parameter types, uses "a", so
        // the two keys stay apart.
        Patch patch = EvdezoCrashReporter.getPatch(InviteFriendsPresenter.class, "b", ArrayList.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{contacts, new Integer(memberContactCount)}).toPatchJoinPoint());
            return;
        }
        // The count tells the view how many leading rows of contacts are matched users.
        getView().showContacts(contacts, memberContactCount);
    }


    /**
     * Handles the reply for one chunk: onResponse either sends the next index or, on the last one,
     * builds and shows the final list.
     */
    @EvdezoInclude
    private class ContactsUploadCallback implements Callback<ContactFilterResponse> {

        private ArrayList<String> phoneNumbers;
        /**
         * Each batch gets its own callback, so this list holds only that batch's matches.
         */
        private ArrayList<Contact> collectedContacts = new ArrayList<>();
        private int batchIndex;

        public ContactsUploadCallback(ArrayList<String> phoneNumbers, int batchIndex) {
            this.phoneNumbers = phoneNumbers;
            this.batchIndex = batchIndex;
        }

        @Override
        public void onResponse(Call<ContactFilterResponse> call, Response<ContactFilterResponse> response) {
            Patch patch = EvdezoCrashReporter.getPatch(ContactsUploadCallback.class, "onResponse", Call.class, Response.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
                return;
            }
            // When the view is gone, nothing happens and no further batches are sent.
            if (isViewAttached()) {
                getView().hideLoading();
                if (response.isSuccessful()) {
                    ContactFilterResponse body2 = response.body();
                    // The reply maps each sent number to its account entries, and one number can
                    // have several.
                    Map<String, List<ContactDto>> contactsByPhone = body2.getData().getContacts();
                    Set<String> phones = contactsByPhone.keySet();
                    for (String phone : phones) {
                        List<ContactDto> contactList = contactsByPhone.get(phone);
                        for (ContactDto contactDto : contactList) {
                            // Only registered entries that are not yet followed are kept. The map
                            // key, not a DTO field, becomes the contact's phone number.
                            if (contactDto.isRegistered()) {
                                Contact contact = new Contact(contactDto.getName(), phone, contactDto.getImage());
                                contact.setUserId(contactDto.getUserId());
                                contact.setFollowing(contactDto.isFollowing());
                                contact.setUserId(contactDto.getUserId());
                                if (!contactDto.isFollowing()) {
                                    collectedContacts.add(contact);
                                }
                            }
                        }
                    }
                    // The seed list of all device contacts is kept until the last batch, which
                    // rebuilds it from whatever is left in fetchedContactsByKey.
                    if (batchIndex == 0) {
                        // Batch 0 drops whatever memberContacts held from an earlier load or
                        // display list; later batches only append.
                        memberContacts.clear();
                    }
                    memberContacts.addAll(collectedContacts);
                    int number = memberContacts.size();
                    // Every member gathered so far is removed from fetchedContactsByKey, not only
                    // this batch's; removing a number that is already gone has no effect.
                    for (int i = 0; i < number; i++) {
                        Contact contact = memberContacts.get(i);
                        String phoneNumber = contact.getPhoneNumber();
                        fetchedContactsByKey.remove(phoneNumber);
                    }
                    // Example: with 3 chunks, indexes 0 and 1 send the next chunk and index 2
                    // finishes. With 1 chunk, index 0 both clears and finishes.
                    if (batchIndex == phoneNumbers.size() - 1) {
                        nonMemberContacts.clear();
                        Set<String> phoneNumbersPree = fetchedContactsByKey.keySet();
                        for (String phoneNumber : phoneNumbersPree) {
                            Contact contact = fetchedContactsByKey.get(phoneNumber);
                            nonMemberContacts.add(contact);
                        }
                        Collections.sort(nonMemberContacts);
                        Collections.sort(memberContacts);
                        // Counted after sorting and before the non-members are appended, so it is
                        // the length of the member prefix passed to the view.
                        newFriendCount = memberContacts.size();
                        memberContacts.addAll(nonMemberContacts);
                        showContacts(memberContacts, newFriendCount);
                        // contactsByKey ends up holding only the numbers that no batch matched.
                        contactsByKey.clear();
                        contactsByKey.putAll(fetchedContactsByKey);
                    } else {
                        checkContactBatch(phoneNumbers, batchIndex + 1);
                    }
                } else {
                    // An unsuccessful HTTP status ends the chain. The view gets nonMemberContacts
                    // as they stand with the last newFriendCount, and the remaining chunks are
                    // never sent.
                    getView().hideLoading();
                    showContacts(nonMemberContacts, newFriendCount);
                }
            }
        }

        @Override
        public void onFailure(Call<ContactFilterResponse> call, Throwable t) {
            Patch patch = EvdezoCrashReporter.getPatch(ContactsUploadCallback.class, "onFailure", Call.class, Throwable.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
                return;
            }
            // A network failure ends the chain the same way as an unsuccessful status, and no
            // further chunks are sent.
            if (isViewAttached()) {
                getView().hideLoading();
                showContacts(nonMemberContacts, newFriendCount);
            }
        }
    }
}
