/*
 * Syncs the device address book with the server's list of matching users and stores the merged
 * result in a local contact_sync table. When an intent is handled, device contacts are read and
 * split into batches of phone numbers; each batch is posted in turn, and the next request is only
 * started from the previous response's callback. Matches pile up in matchedContacts across
 * batches, and only after the last batch succeeds is every device contact written to the table and
 * the sync time saved. A failed, unsuccessful or empty response, or a blank auth token, ends the
 * chain without writing anything.
 */
package ixvirio.togyah.app.newDesign.inviteFriends.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteException;

import com.crashlytics.android.Crashlytics;

import drarorex.library.utils.StringUtils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.newDesign.inviteFriends.data.InviteFriendsApiService;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactFilterResponse;
import ixvirio.togyah.app.user.Contact;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class FetchContactInfo extends IntentService {

    InviteFriendsApiService apiService;
    private ContactSyncDatabase contactSyncDb;
    private PreferenceDataHelper appPreferences;
    /**
     * Read fresh on each handled intent; its keys are the join keys against the server's match map
     * when rows are saved.
     */
    private Hashtable<String, Contact> deviceContacts;
    /**
     * Collects matches from every batch of a run, keyed by the server's response keys, so a device
     * contact is marked as a user only if its key equals one of these.
     */
    private Hashtable<String, Contact> matchedContacts = new Hashtable<>();

    public FetchContactInfo() {
        super("FetchContactInfo");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        apiService = ApiClient.createService(InviteFriendsApiService.class, ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));
        appPreferences = PreferenceDataHelper.getInstance(this);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        deviceContacts = Utils.getContacts(this);
        // Each element is one batch sent as a single request, so the chain walks indices 0 to size
        // - 1.
        List<String> phoneNumbers = Utils.chunkContactNumbers(this, deviceContacts);
        // With no batches nothing is requested, and no sync time is recorded.
        if (phoneNumbers != null && phoneNumbers.size() > 0)
            filterContactBatch(phoneNumbers, 0);
    }

    /**
     * Posts batch number index; its callback carries the list and index so it can either request
     * index + 1 or finish the sync.
     */
    private void filterContactBatch(List<String> phoneNumbers, int index) {
        Map<String, String> filteredContacts = new androidx.collection.ArrayMap<>();
        filteredContacts.put("contacts", phoneNumbers.get(index));
        filteredContacts.put("contacts_type", "phone");

        Call<ContactFilterResponse> contactFilterResponseCall = apiService.filterContacts(filteredContacts);
        // With a blank token the call is built but never enqueued, so the chain stops here and
        // nothing is saved.
        if (!StringUtils.isBlank(appPreferences.getAuthToken()))
            contactFilterResponseCall.enqueue(new ContactLookupCallback(phoneNumbers, index));
    }

    /**
     * Writes one row per device contact: server data for matched keys, otherwise the device name,
     * with is_drarorex_user as 1 or 0 to tell them apart.
     */
    private void saveContactSync(Hashtable<String, Contact> syncContacts, Hashtable<String, Contact> matchedContacts) {
        if (contactSyncDb == null)
            contactSyncDb = ContactSyncDatabase.getInstance(this);

        Set<String> keys = syncContacts.keySet();
        for (String key : keys) {
            ContentValues values = new ContentValues();
            values.put("phone_number", syncContacts.get(key).getPhoneNumber());
            if (matchedContacts.containsKey(key)) {
                values.put("photo_url", matchedContacts.get(key).getPhotoUrl());
                values.put("name", matchedContacts.get(key).getName());
                // The numeric user id is stored as text by string concatenation, e.g. 42 becomes
                // "42".
                values.put("user_id", "" + matchedContacts.get(key).getUserId());
                values.put("is_in_classroom", matchedContacts.get(key).isInClassroom() ? 1 : 0);
                values.put("follow_user", matchedContacts.get(key).isFollowing());
                values.put("is_drarorex_user", 1);
            } else {
                values.put("name", syncContacts.get(key).getName());
                values.put("is_drarorex_user", 0);
            }
            // Each insert is guarded on its own, so one failed row is logged and the loop goes on
            // with the rest.
            try {
                contactSyncDb.insert("contact_sync", values);
            } catch (SQLiteException exception) {
                timber.log.Timber.e(exception, "exception inserting into contact_sync");
            }
        }
    }

    @EvdezoInclude
    private class ContactLookupCallback implements Callback<ContactFilterResponse> {

        private ArrayList<Contact> matchedItems = new ArrayList<>();
        private List<String> phoneNumbers;
        private int batchIndex;

        ContactLookupCallback(List<String> phoneNumbers, int batchIndex) {
            this.phoneNumbers = phoneNumbers;
            this.batchIndex = batchIndex;
        }

        /**
         * Runs after onHandleIntent has returned, since the request was enqueued asynchronously.
         */
        @Override
        public void onResponse(Call<ContactFilterResponse> call, Response<ContactFilterResponse> response) {
            if (response.isSuccessful()) {
                Hashtable<String, Contact> contactHashtable = new Hashtable<>();
                if (response.body() != null && response.body().getData() != null) {
                    Map<String, List<ContactDto>> contactMap = response.body().getData().getContacts();
                    Set<String> keys = contactMap.keySet();
                    for (String key : keys) {
                        // If a key maps to several users, each one overwrites the last in the
                        // table, so only the final entry for that key is kept.
                        for (ContactDto dto : contactMap.get(key)) {
                            Contact contact = new Contact(dto.getName(), key, dto.getPhotoUrl());
                            contact.setUserId((long) dto.getUserId());
                            contact.setGrade(dto.getGrade());
                            contact.setSelected(false);
                            contact.setSchool(dto.getSchool());
                            contact.setFollowing(dto.isFollowing());
                            contact.setInClassroom(dto.isInClassroom());
                            contactHashtable.put(key, contact);
                        }
                    }
                    // Merges this batch into the run-wide matches; a key seen in an earlier batch
                    // takes the newer value.
                    FetchContactInfo.this.matchedContacts.putAll(contactHashtable);

                    // the last batch has been looked up, store everything
                    if (batchIndex == phoneNumbers.size() - 1) {
                        saveContactSync(deviceContacts, matchedContacts);
                        // Recorded only after the final batch, so a chain that stops early leaves
                        // the previous sync time unchanged.
                        appPreferences.setLastContactSyncTime(Calendar.getInstance().getTimeInMillis());
                    } else {
                        // Requests the next batch only after this one succeeds, which keeps
                        // batches strictly in order.
                        filterContactBatch(phoneNumbers, batchIndex + 1);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ContactFilterResponse> call, Throwable t) {
            // A network failure is only logged; no later batch is requested and nothing is saved.
            Crashlytics.logException(t);
        }
    }
}
