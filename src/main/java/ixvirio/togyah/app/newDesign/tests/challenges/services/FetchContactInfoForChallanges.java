/*
 * Matches the device's phone contacts against the server for one challenge test and stores the
 * result in the contact_sync table, but only when the store holds no phone numbers yet. onCreate
 * prepares the API service and the store. onHandleIntent reads the device contacts, splits their
 * numbers into chunks and starts lookupContact at chunk 0. Each lookupContact call sends one chunk
 * synchronously and hands the reply to a ContactFilterCallback, whose onResponse merges the
 * matches into matchedContacts and asks for the next index. After the reply to the last chunk,
 * saveContacts writes rows using localContacts and challengeTestId, both set in onHandleIntent.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.user.Contact;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactFilterResponse;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public class FetchContactInfoForChallanges extends IntentService {


    private ChallengesApiService apiService;
    private long challengeTestId;
    /**
     * Device contacts read in onHandleIntent; saveContacts writes one row per key of this table
     * and checks each key against the matches.
     */
    private Hashtable<String, Contact> localContacts;
    private ContactSyncDatabase contactStore;

    /**
     * Collects matches across all chunks, keyed by the phone number the server used as map key;
     * only the reply to the last chunk passes it on to saveContacts.
     */
    private Hashtable<String, Contact> matchedContacts = new Hashtable<>();

    public FetchContactInfoForChallanges() {
        super("FetchContactInfoForChallanges");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final PreferenceDataHelper preferenceHelper = PreferenceDataHelper.getInstance(this);
        apiService = ApiClient.createService(ChallengesApiService.class, ApiClient.getClient(this, preferenceHelper));
        contactStore = ContactSyncDatabase.getInstance(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The whole sync runs only when getPhoneNumbers(true) returns an empty list, so a store
        // that already holds numbers is left untouched and no request is sent.
        if (contactStore.getPhoneNumbers(true).size() <= 0) {
            localContacts = Utils.getContacts(this);
            List<String> phoneNumbers = Utils.chunkContactNumbers(this, localContacts);

            if (intent != null) {
                // Defaults to 0 when the extra is missing; it is sent with every chunk and written
                // into each matched row.
                challengeTestId = intent.getLongExtra("challenge_test_id", 0);
            }

            // With no chunks, for example when the device has no contacts, nothing is sent or
            // written.
            if (phoneNumbers == null || phoneNumbers.size() <= 0) {
                return;
            }

            // The chunks are requested one at a time on this worker thread, each callback
            // starting the next, so this method ends only after the last reply.
            lookupContact(phoneNumbers, 0);
        }
    }

    /**
     * Sends the chunk at position index, which stays valid because the chain starts at 0 and stops
     * at size - 1. Example with 3 chunks: 0 leads to 1, 1 leads to 2, and chunk 2 leads to
     * saveContacts. Each next call is made from inside the previous callback, so the calls nest
     * one level per chunk.
     */
    private void lookupContact(List<String> contacts, int index) {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("contacts", contacts.get(index));
        params.put("contacts_type", "phone");
        params.put("challenge_test_id", String.valueOf(challengeTestId));

        Call<ContactFilterResponse> contactCall = apiService.filterContacts(params);
        ContactFilterCallback callback = new ContactFilterCallback(contacts, index);
        Response<ContactFilterResponse> response;
        try {
            // execute blocks the IntentService worker thread until the reply arrives, which keeps
            // the chunks in order.
            response = contactCall.execute();
        } catch (Exception e) {
            // As enqueue did, a reply that can't be read also counts as a failure.
            callback.onFailure(contactCall, e);
            return;
        }
        // Reached for any HTTP reply, error codes included; onResponse decides by isSuccessful.
        callback.onResponse(contactCall, response);

    }

    @EvdezoInclude
    private class ContactFilterCallback implements Callback<ContactFilterResponse> {

        /**
         * The full chunk list and this chunk's position, kept so onResponse can tell whether this
         * was the last chunk and ask for the next.
         */
        private List<String> phoneNumbers;
        private int index;

        ContactFilterCallback(List<String> phoneNumbers, int index) {
            this.phoneNumbers = phoneNumbers;
            this.index = index;
        }

        @Override
        public void onResponse(Call<ContactFilterResponse> call, Response<ContactFilterResponse> response) {
            // An unsuccessful reply, a missing body or missing data ends the chain here: no later
            // chunk is sent and saveContacts is not called.
            if (response.isSuccessful()) {
                Hashtable<String, Contact> contacts = new Hashtable<>();
                if (response.body() != null && response.body().getData() != null) {
                    Map<String, List<ContactDto>> contactsDto = response.body().getData().getContacts();
                    // The map key decides where a match is stored. When one key lists several
                    // DTOs, each put replaces the previous one, so with DTOs A then B only B is
                    // kept.
                    for (String phoneNumber : contactsDto.keySet()) {
                        for (ContactDto contactDto : contactsDto.get(phoneNumber)) {
                            Contact contact = new Contact(contactDto.getName(), phoneNumber, contactDto.getPhotoUrl());
                            contact.setUserId(contactDto.getUserId());
                            // Replaces the number passed to the constructor with the DTO's own
                            // number, which is the one saveContacts writes; the table key stays
                            // the map key.
                            contact.setPhoneNumber(contactDto.getPhoneNumber());
                            contact.setInClassroom(false);
                            contact.setAttempted(contactDto.isAttempted());
                            contact.setSameSyllabus(contactDto.isSameSyllabus());
                            contact.setFollowUser(contactDto.isFollowUser());
                            contacts.put(phoneNumber, contact);
                        }
                    }

                    // Matches from earlier chunks stay; a key seen again replaces the earlier
                    // contact.
                    matchedContacts.putAll(contacts);

                    // Store everything after the last chunk, otherwise look up the next chunk
                    if (index == (phoneNumbers.size() - 1)) {
                        saveContacts(localContacts, matchedContacts);
                    } else {
                        lookupContact(phoneNumbers, index + 1);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ContactFilterResponse> call, Throwable t) {
            // Only logs; since lookupContact is not called again, the chain stops and no rows are
            // written.
            if (t != null) {
                Log.e("error in " + getClass().getCanonicalName(), String.valueOf(t.getMessage()));
            }
        }
    }

    /**
     * Writes one row for every local contact. Matched contacts get their full profile and
     * is_drarorex_user 1; the rest get only number and name with 0.
     */
    private void saveContacts(Hashtable<String, Contact> contacts, Hashtable<String, Contact> matchedContacts) {
        // Walks the local contacts, not the matches, so a match whose key is not also a local key
        // is never written.
        for (String key : contacts.keySet()) {
            ContentValues cValues = new ContentValues();
            if (matchedContacts.containsKey(key)) {
                cValues.put("name", matchedContacts.get(key).getName());
                cValues.put("photo_url", matchedContacts.get(key).getPhotoUrl());
                cValues.put("phone_number", matchedContacts.get(key).getPhoneNumber());
                cValues.put("challange_id", challengeTestId);
                // Concatenating with an empty string stores user_id as text.
                cValues.put("user_id", "" + matchedContacts.get(key).getUserId());
                // Always 0 for rows from this service, because onResponse sets every match to not
                // in classroom.
                cValues.put("is_in_classroom", matchedContacts.get(key).isInClassroom() ? 1 : 0);
                cValues.put("follow_user", matchedContacts.get(key).isFollowUser());
                cValues.put("attempted", matchedContacts.get(key).isAttempted());
                cValues.put("invited", matchedContacts.get(key).isInvited());
                cValues.put("same_syllabus", matchedContacts.get(key).isSameSyllabus());
                cValues.put("is_drarorex_user", 1);
            } else {
                cValues.put("phone_number", contacts.get(key).getPhoneNumber());
                cValues.put("name", contacts.get(key).getName());
                cValues.put("is_drarorex_user", 0);
            }
            // A failed insert is logged and skipped, so the remaining contacts are still written.
            try {
                contactStore.insert("contact_sync", cValues);
            } catch (SQLiteException e) {
                timber.log.Timber.e(e, "exception inserting into contact_sync");
            }
        }
    }
}
