/*
 * Drives the contact list of the challenge share screen. When the sync database already holds
 * contacts, it reads, sorts and reorders those rows and shows them. Otherwise, after the
 * READ_CONTACTS check, it reads the device contacts from a JSON cache in preferences or through a
 * ContactsLoadTask. It then asks the server batch by batch which numbers belong to app users,
 * stores every number in the contact_sync table and calls loadContacts again to show the stored
 * rows. Selection changes, the invite button and sending invites are passed between the view and
 * ChallengesApiService.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import android.Manifest;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ixvirio.togyah.app.network.BaseCallback;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.inviteFriends.models.ContactFilterData;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactFilterResponse;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactsLoadTask;
import ixvirio.togyah.app.newDesign.tests.challenges.views.ChallengeShareView;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeInviteResponse;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.user.Contact;
import ixvirio.togyah.app.user.ContactInfo;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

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

import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.PermissionHelper;

/**
 * Holds the contact state for one challenge: challengeId goes into every filter and invite
 * request, and includeAll is passed to every stored-contact query.
 */
@EvdezoInclude
public class ChallengeContactsPresenter extends BasePresenter<ChallengeShareView> implements ContactsLoadTask.ContactsLoadedListener {
    private boolean includeAll;
    /**
     * pageIndex is not changed in this class and is only read by FilterContactsCallback.onFailure.
     */
    int pageIndex = 0;
    /**
     * Filled from the first non-empty load only; later loads leave its contents as they are and
     * only re-sort it.
     */
    private ArrayList<Contact> contactList = new ArrayList<>();
    /**
     * orderedContacts holds the display order built by collectSelectedContacts; deferredContacts
     * is only scratch space there and is null after each call.
     */
    private ArrayList<Contact> orderedContacts = new ArrayList<>(), deferredContacts = new ArrayList<>();
    /**
     * Mirrors the latest loaded device contacts keyed by phone number; saveContactsToDb writes one
     * row per key after the last filter batch.
     */
    private Hashtable<String, Contact> contactsByPhone = new Hashtable<>();
    private Hashtable<String, Contact> lastFetched = new Hashtable<>();
    /**
     * Gathers the app-user matches of all filter batches; it is not cleared in this class, so
     * matches from an earlier sync stay in it.
     */
    private Hashtable<String, Contact> responseContacts = new Hashtable<>();
    private ChallengesApiService challengesService;
    private int challengeId;
    /**
     * Holds the rows last read from the repository, not only the contacts the user picked;
     * selection flags are set on these objects.
     */
    private ArrayList<Contact> selectedContacts = new ArrayList<>();
    private ContactSyncDatabase contactsRepository;
    /**
     * Set by setPendingLoad and consumed by onResume.
     */
    private boolean loadPending;
    private PreferenceDataHelper contactsCache;
    private PermissionHelper permissionHelper;

    public ChallengeContactsPresenter(ChallengesApiService service, int challengeId, ContactSyncDatabase contactsRepository,
                                      PermissionHelper permissionHelper, boolean includeAll) {
        this.challengesService = service;
        this.challengeId = challengeId;
        this.contactsRepository = contactsRepository;
        this.permissionHelper = permissionHelper;
        this.includeAll = includeAll;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().initViews();
        loadContacts();
    }

    /**
     * Chooses between showing stored rows and starting a sync: when the repository reports stored
     * phone numbers the rows are read and shown, otherwise the permission check leads towards a
     * fresh sync, whose last filter batch calls this method again.
     */
    public void loadContacts() {
        if (contactsRepository.getPhoneNumbers(true).size() > 0) {
            fetchContacts(true);
            if (isViewAttached()) {
                // fetchContacts clears and refills selectedContacts, so an empty list means no rows
                // were read.
                if (selectedContacts.size() == 0) {
                    getView().showZeroCase();
                } else {
                    // Sorting first keeps the natural Contact order inside both groups built by
                    // collectSelectedContacts, since it appends in list order.
                    Collections.sort(selectedContacts);
                    int total = selectedContacts.size();
                    collectSelectedContacts();
                    showContactsPage(orderedContacts, total);
                }
            }
        } else {
            checkContactsPermission();
        }
    }

    /**
     * Only READ_CONTACTS triggers work; other permission types are ignored.
     */
    public void onPermissionGranted(String type) {
        switch (type) {
            case Manifest.permission.READ_CONTACTS:
                syncContacts();
                break;
        }
    }

    /**
     * When the permission is held the view is told through onReadContactsPermissionGranted;
     * otherwise it is requested with request code 1004.
     */
    public void checkContactsPermission() {
        if (permissionHelper.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            getView().onReadContactsPermissionGranted();
        } else {
            permissionHelper.requestPermission(Manifest.permission.READ_CONTACTS, 1004);
        }
    }

    /**
     * Replaces selectedContacts with the stored rows from queryContacts(0, includeAll); on an
     * empty result the list stays empty and the zero case is shown here as well.
     */
    private void fetchContacts(boolean sync) {
        ArrayList<Contact> contacts = new ArrayList<>();
        this.selectedContacts.clear();
        List<Contact> cachedContacts = contactsRepository.queryContacts(0,includeAll);

        if (cachedContacts.size() > 0) {
            for (Contact contact : cachedContacts) {
                this.selectedContacts.add(contact);
            }
        } else {
            getView().showZeroCase();
        }

    }

    /**
     * Reads contacts off the main thread: doInBackground parses the preference JSON into a list of
     * Contact, and onPostExecute either starts ContactsLoadTask with this presenter as its
     * listener or builds the phone-keyed table itself and calls onContactsLoaded directly.
     */
    public void syncContacts() {
        getView().showLoading();
        // contactsCache has to be set before the task runs, because doInBackground reads it.
        contactsCache = PreferenceDataHelper.getInstance(getView().getShareContext());

        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                return fetchCachedContacts(objects);
            }

            @Override
            protected void onPostExecute(Object o) {
                handleCachedContacts((List<Contact>) o);
            }

            protected List<Contact> fetchCachedContacts(Object[] params) {
                return new Gson().fromJson(contactsCache.getContactsJson(),
                        new TypeToken<List<Contact>>() {
                        }.getType());
            }

            protected void handleCachedContacts(List<Contact> cachedContacts) {
                // A missing or empty JSON cache, which Gson gives as null or an empty list, means
                // the device contacts have to be read by ContactsLoadTask.
                if (cachedContacts == null || cachedContacts.size() == 0) {
                    new ContactsLoadTask(getView().getShareContext(), ChallengeContactsPresenter.this).execute();
                } else {
                    // Keyed by phone number, so two cached entries with the same number leave only
                    // the later one; each value is a fresh Contact holding only name, number and
                    // image.
                    Hashtable<String, Contact> contactsByPhone = new Hashtable<>(cachedContacts.size());

                    for (Contact contact : cachedContacts) {
                        contactsByPhone.put(contact.getPhoneNumber(), new Contact(contact.getName(), contact.getPhoneNumber(), contact.image));
                    }
                    ChallengeContactsPresenter.this.onContactsLoaded(contactsByPhone);
                }
            }
        }.execute();
    }


    @Override
    public void onContactsLoaded(Hashtable<String, Contact> loadedContacts) {
        if (!isViewAttached()) {
            return;
        }
        if (loadedContacts == null) {
            getView().hideLoading();
            getView().showZeroCase();
        } else {
            lastFetched = loadedContacts;
            // Clearing before putAll drops numbers from an earlier load that are no longer
            // present.
            contactsByPhone.clear();
            contactsByPhone.putAll(loadedContacts);
            if (contactsByPhone.size() == 0) {
                getView().showZeroCase();
            } else {
                getView().hideZeroCase();
                if (contactList.isEmpty()) {
                    Collection<Contact> contactList = loadedContacts.values();
                    this.contactList.addAll(contactList);
                }
                Collections.sort(contactList);
                splitIntoBatches(loadedContacts);
            }
        }
    }

    // Joins the phone numbers into comma separated batches for the filter request
    private void splitIntoBatches(Hashtable<String, Contact> loadedContacts) {
        Set<String> phoneSet = loadedContacts.keySet();
        int index = 0;
        ArrayList<String> phoneBatches = new ArrayList<>();
        String batch = "";
        int length = phoneSet.size();
        int i = 0;
        // i is the 1-based position of key and index counts keys added since the last batch
        // closed. A batch closes when index has reached 100 or at the last key, taking that key
        // too, so a full batch holds 101 numbers: 250 numbers give batches of 101, 101 and 48, and
        // 3 numbers give one batch "a,b,c".
        for (String key : phoneSet) {
            i++;
            if (index < 100 && i < length) {
                batch += key + ",";
                index++;

            } else if (index == 100 || i == phoneSet.size()) {
                batch += key + ",";
                if (batch.length() > 0) {
                    // Removes the trailing comma so the batch is a plain comma-separated list.
                    batch = batch.substring(0, batch.length() - 1);
                }
                phoneBatches.add(batch);
                index = 0;
                batch = "";
            }
        }
        // With no keys no batch is built and no request is sent.
        if (phoneBatches.size() != 0) {
            // Only the first batch is requested here; each callback requests the next one, so
            // batches go one at a time and in order.
            filterContactsBatch(phoneBatches, 0);
        }
    }

    /**
     * The callback keeps the whole batch list and this position so it can tell whether its reply
     * belongs to the last batch.
     */
    private void filterContactsBatch(ArrayList<String> phoneBatches, int position) {
        Map<String, String> requestParams = new ArrayMap<>();
        requestParams.put("contacts", phoneBatches.get(position));
        requestParams.put("contacts_type", "phone");
        requestParams.put("challenge_test_id", String.valueOf(challengeId));

        challengesService.filterContacts(requestParams).enqueue(new FilterContactsCallback(phoneBatches, position));
    }

    /**
     * Runs a load requested by setPendingLoad once, clearing the flag first so a later resume does
     * not reload again.
     */
    public void onResume() {
        if (loadPending) {
            loadPending = false;
            loadContacts();
        }
    }

    // Marks the contacts to be reloaded on the next onResume()
    public void setPendingLoad() {
        loadPending = true;
    }


    /**
     * Finds the stored row by case-insensitive phone comparison, skipping rows without a number,
     * sets its selected flag and passes that row to the view; if no row matches, the given contact
     * is passed on as is without being stored.
     */
    public void onContactSelectionChanged(Contact shareContact, boolean selection) {
        boolean contactFound = false;
        for (int i = 0; i < selectedContacts.size(); i++) {
            if (selectedContacts.get(i).getPhoneNumber() != null) {
                if (selectedContacts.get(i).getPhoneNumber().equalsIgnoreCase(shareContact.getPhoneNumber())) {
                    selectedContacts.get(i).setSelected(selection);
                    getView().showShareItem(selectedContacts.get(i), selection);
                    contactFound = true;
                    break;
                }
            }
        }
        if (!contactFound) {
            getView().showShareItem(shareContact, selection);
        }
    }

    /**
     * The send layout appears only for counts of two or more, the same limit sendInvites applies
     * before sending anything.
     */
    public void onInviteCountChanged(int inviteCount) {
        if (inviteCount > 1) {
            getView().showSendInviteLayout();
        } else {
            getView().hideSendInviteLayout();
        }
    }

    private void saveContactsToDb(Hashtable<String, Contact> originalContacts, Hashtable<String, Contact> responseContacts) {
        // Every loaded number gets a row. It has the full server details when the filter matched
        // it, otherwise only number, name and is_drarorex_user 0.
        for (String number : originalContacts.keySet()) {
            ContentValues insertValues = new ContentValues();
            // Matched rows also store challengeId under challange_id; rows for numbers without a
            // match do not.
            if (responseContacts.containsKey(number)) {
                insertValues.put("name", responseContacts.get(number).getName());
                insertValues.put("photo_url", responseContacts.get(number).getPhotoUrl());
                insertValues.put("phone_number", responseContacts.get(number).getPhoneNumber());
                insertValues.put("challange_id", challengeId);
                insertValues.put("user_id", "" + responseContacts.get(number).getUserId());
                insertValues.put("is_in_classroom", responseContacts.get(number).isInClassroom() ? 1 : 0);
                insertValues.put("follow_user", responseContacts.get(number).isFollowUser());
                insertValues.put("attempted", responseContacts.get(number).isAttempted());
                insertValues.put("invited", responseContacts.get(number).isInvited());
                insertValues.put("same_syllabus", responseContacts.get(number).isSameSyllabus());
                insertValues.put("is_drarorex_user", 1);
            } else {
                insertValues.put("phone_number", originalContacts.get(number).getPhoneNumber());
                insertValues.put("name", originalContacts.get(number).getName());
                insertValues.put("is_drarorex_user", 0);
            }
            // A failed insert is logged and the loop goes on, so one bad row does not stop the
            // others.
            try {
                contactsRepository.insert("contact_sync", insertValues);
            } catch (SQLiteException e) {
                timber.log.Timber.e(e, "exception inserting into contact_sync");

            }
        }
    }

    /**
     * Stable split: contacts that are not invited, share the syllabus and have not attempted keep
     * their order at the front, the rest follow in their order; e.g. sorted [A invited, B fresh, C
     * fresh] becomes [B, C, A].
     */
    private void collectSelectedContacts() {
        if (selectedContacts == null) return;
        orderedContacts = new ArrayList<>();
        deferredContacts = new ArrayList<>();
        for (Contact shareContact : selectedContacts) {
            if (!shareContact.isInvited() && shareContact.isSameSyllabus() && !shareContact.isAttempted()) {
                orderedContacts.add(shareContact);
            } else {
                deferredContacts.add(shareContact);
            }
        }
        orderedContacts.addAll(deferredContacts);
        deferredContacts = null;
    }

    private void showContactsPage(ArrayList<Contact> orderedContacts, int total) {
        if (!isViewAttached()) {
            return;
        }
        getView().showShareItems(orderedContacts, total);

    }

    /**
     * Lists of fewer than two entries are ignored. Only entries with selection state 1 are sent:
     * app users with a non-zero user id go as user ids, all others as name and number serialized
     * to a JSON array, and with no such others the payload stays an empty string.
     */
    public void sendInvites(ArrayList<Contact> invitees) {

        if (invitees != null && invitees.size() > 1) {
            ArrayList<Long> registeredInvitees = new ArrayList<>();
            ArrayList<ContactInfo> unRegisteredInvitees = new ArrayList<>();
            String contactsPayload = "";
            for (Contact shareContact : invitees) {

                // state 1 marks a contact picked for the invite
                if (shareContact.getSelectionState() == 1) {
                    if (shareContact.getUserId() != 0 && shareContact.isAppUser()) {
                        registeredInvitees.add(shareContact.getUserId());
                    } else {
                        ContactInfo unRegisteredInvitee = new ContactInfo();
                        unRegisteredInvitee.setName(shareContact.getName());
                        unRegisteredInvitee.setMobileNo(shareContact.getPhoneNumber());

                        unRegisteredInvitees.add(unRegisteredInvitee);
                    }
                }
            }
            if (unRegisteredInvitees.size() > 0) {
                contactsPayload = new Gson().toJson(unRegisteredInvitees);
            }
            // The id check comes after the lists are built, so an id of -1 shows an error and
            // sends nothing.
            if (challengeId == -1) {
                getView().showShareError("Some unknown error occurred");
                return;
            }
            getView().showSendingProgress();
            challengesService.sendInvites(String.valueOf(challengeId), registeredInvitees, contactsPayload).enqueue(
                    new SendInvitesCallback(invitees));
        }

    }

    /**
     * Keeps the list passed to sendInvites so a successful reply can report its size.
     */
    @EvdezoInclude
    private class SendInvitesCallback extends BaseCallback<ChallengeInviteResponse> {

        private ArrayList<Contact> invitees;

        public SendInvitesCallback(ArrayList<Contact> invitees) {
            this.invitees = invitees;
        }

        @Override
        public void onResponse(Call<ChallengeInviteResponse> call, Response<ChallengeInviteResponse> response) {
            if (!isViewAttached()) {
                return;
            }
            getView().hideLoading();
            if (response.isSuccessful()) {
                try {
                    // A successful HTTP reply may still have a null body; the catch turns that and
                    // any other exception into the same error message.
                    if (response.body().getStatus() == 200) {
                        // The count is the size of the whole list passed to sendInvites.
                        getView().showShareCount(invitees.size());

                    } else {
                        getView().showShareError("Some error occured while sending invite");
                    }
                } catch (Exception e) {
                    getView().showShareError("Some error occured while sending invite");
                }
            } else {
                getView().showShareError("Some error occured while sending invite");
            }

        }

        @Override
        public void onFailure(Call<ChallengeInviteResponse> call, Throwable t) {
            if (!isViewAttached()) {
                return;
            }

            // The error shown is the throwable's message; BaseCallback's own failure handling runs
            // afterwards.
            getView().showShareError(t.getMessage());
            super.onFailure(call, t);
        }
    }

    /**
     * One instance per batch request; phoneBatch is the full batch list and batchIndex the
     * position this reply belongs to.
     */
    @EvdezoInclude
    private class FilterContactsCallback implements Callback<ContactFilterResponse> {
        private ArrayList<Contact> matchedContacts = new ArrayList<>();
        private int batchIndex;
        private ArrayList<String> phoneBatch;

        public FilterContactsCallback(ArrayList<String> phoneBatches, int position) {
            phoneBatch = phoneBatches;
            batchIndex = position;
        }

        @Override
        public void onResponse(Call<ContactFilterResponse> call, Response<ContactFilterResponse> response) {
            if (!isViewAttached()) {
                return;
            }
            // A missing body ends the batch chain: loading is hidden, the error is shown and no
            // later batch is requested.
            if (response.body() == null) {
                getView().hideLoading();
                if (response.errorBody() != null) {
                    getView().showShareError(response.message());
                } else {
                    getView().showShareError("Some error occured");
                }
                return;
            }
            if (response.isSuccessful()) {
                if (response.body().getStatus() == 200) {
                    ContactFilterData detailsResponse = response.body().getData();
                    Hashtable<String, Contact> contactsByPhone = new Hashtable<>();
                    if (detailsResponse != null) {
                        Map<String, List<ContactDto>> filteredContacts = detailsResponse.getContacts();
                        // The reply maps each phone number to a list of entries; only app users
                        // are kept, and when several match the same number the last one put into
                        // the table wins.
                        for (String key : filteredContacts.keySet()) {
                            List<ContactDto> contactDtoList = filteredContacts.get(key);
                            for (final ContactDto contactDto : contactDtoList) {
                                if (!contactDto.isAppUser()) {
                                    continue;
                                }
                                // The map key, not a number from the entry, becomes the contact's
                                // phone number.
                                Contact responseContact = new Contact(contactDto.getName(),
                                        key, contactDto.getPhotoUrl());
                                responseContact.setUserId((long) contactDto.getUserId());
                                responseContact.setSameSyllabus(contactDto.isSameSyllabus());
                                responseContact.setAttempted(contactDto.isAttempted());
                                responseContact.setInvited(contactDto.isInvited());
                                contactsByPhone.put(key, responseContact);
                                matchedContacts.add(responseContact);
                            }

                        }
                        // Merges into the presenter-wide responseContacts so the save after the
                        // last batch sees the matches from every batch.
                        responseContacts.putAll(contactsByPhone);
                    }

                    // Only after the last batch are all loaded numbers saved and loadContacts run
                    // again to show the stored rows; earlier batches just request the next one.
                    if (batchIndex == (phoneBatch.size() - 1)) {
                        // last batch done, store the results and reload
                        saveContactsToDb(ChallengeContactsPresenter.this.contactsByPhone, responseContacts);
                        loadContacts();
                        getView().hideLoading();
                    } else {

                        filterContactsBatch(phoneBatch, batchIndex + 1);
                    }

                } else {
                    // A non-200 status stops the chain and shows the server's message.
                    getView().hideLoading();
                    getView().showShareError(response.body().getMessage());

                }
            }
        }

        @Override
        public void onFailure(Call<ContactFilterResponse> call, Throwable t) {
            if (!isViewAttached()) {
                return;
            }

            getView().hideLoading();
            showContactsPage(selectedContacts, pageIndex);

        }
    }
}
