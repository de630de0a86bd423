/*
 * Loads contacts for an invite screen and posts the checked ones to an extend-trial service.
 * onStart shows an empty view and tries stored contacts for challenge 0. When there are none, it
 * goes through the READ_CONTACTS permission, and onPermissionResult starts a background task that
 * reads a cached JSON list from preferences or else runs ContactsLoadTask; both paths end in
 * onContactsLoaded. Loaded contacts are sorted into displayList, which the view shows and which
 * sendInvites later scans for checked entries. Most methods first ask EvdezoCrashReporter for a
 * patch keyed by class, a short name and parameter types, and when one is found that does not call
 * super, the patch runs instead of the method's own body.
 */
package ixvirio.togyah.app.extend_trial.invite;

import android.os.AsyncTask;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ixvirio.togyah.app.extend_trial.model.ExtendTrialResponse;
import ixvirio.togyah.app.extend_trial.repository.ExtendTrialService;
import ixvirio.togyah.app.extend_trial.view.ExtendTrialDataView;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactSyncDatabase;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactsLoadTask;
import ixvirio.togyah.app.user.Contact;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.PermissionHelper;
import drarorex.library.utils.StringUtils;

/**
 * Presenter that loads the phone contacts and sends the selected ones to extend the trial.
 */

@EvdezoInclude
public final class InviteContactsPresenter extends BasePresenter<ExtendTrialDataView> implements ContactsLoadTask.ContactsLoadedListener   {

    /**
     * Filled only from the first non-empty map that onContactsLoaded receives; later loads leave
     * it as is, and it is re-sorted and copied into displayList each time.
     */
    private final ArrayList<Contact> allContacts;
    /**
     * Copy of the last non-null map given to onContactsLoaded, keyed by contact details; it is
     * cleared and refilled on each such call.
     */
    private final Hashtable<String, Contact> contactsByKey;
    /**
     * Holds the map object passed to onContactsLoaded itself, not a copy made here.
     */
    private Hashtable<String, Contact> latestContactMap;
    /**
     * Set by setLoadPending and consumed by resumeLoad.
     */
    private boolean pendingLoad;
    /**
     * When this is null, loadContacts keeps the count at zero and goes to the permission path, and
     * copyContactsToDisplay leaves displayList empty.
     */
    private final ContactSyncDatabase contactsRepo;
    /**
     * The list handed to the view and scanned by sendInvites for checked contacts; it is final, so
     * it is only ever cleared and refilled in place.
     */
    private final ArrayList<Contact> displayList;
    private final PermissionHelper permissionHelper;
    /**
     * Assigned in fetchContacts before the background task starts and read there through
     * getCachedData; it stays null until then.
     */
    private PreferenceDataHelper dataStore;
    private final ExtendTrialService trialService;

    /**
     * Static accessor for dataStore, used by the anonymous task in fetchContacts; a patch may
     * return a different helper.
     */
    public static final PreferenceDataHelper getCachedData(InviteContactsPresenter presenter) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "a", InviteContactsPresenter.class);
        return patch != null && !patch.callSuper()?(PreferenceDataHelper)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InviteContactsPresenter.class).setArguments(new Object[]{presenter}).toPatchJoinPoint()):presenter.dataStore;
    }

    /**
     * The four collections are created here, so the methods below can clear and fill them without
     * null checks; contactsRepo and permissionHelper are null-checked where used.
     */
    public InviteContactsPresenter(ContactSyncDatabase contactsRepo, PermissionHelper permissionHelper, ExtendTrialService extendTrialService) {
        this.contactsRepo = contactsRepo;
        this.permissionHelper = permissionHelper;
        this.trialService = extendTrialService;
        this.allContacts = new ArrayList<>();
        this.contactsByKey = new Hashtable<>();
        this.latestContactMap = new Hashtable<>();
        this.displayList = new ArrayList<>();
    }
    /**
     * Passing true makes the next resumeLoad call run loadContacts.
     */
    public final void setLoadPending(boolean loadPending) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "a", boolean.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(loadPending)}).toPatchJoinPoint());
        } else {
            this.pendingLoad = loadPending;
        }
    }

    @Override
    public void onStart() {
        // When a patch exists but asks for super, only super.onStart runs, and the empty view and
        // the load are skipped.
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "a", null);
        if(patch != null) {
            if(!patch.callSuper()) {
                patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            super.onStart();
        } else {
            super.onStart();
            this.getView().showEmptyView();
            this.loadContacts();
        }
    }

    /**
     * Shows stored contacts when any exist, otherwise falls back to the permission flow that leads
     * to fetchContacts.
     */
    private void loadContacts() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "d", null);
        int count = 0;
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            if (contactsRepo != null) {
                // Uses the same challenge id 0 that copyContactsToDisplay queries, so the count
                // and the list describe one set.
                count = this.contactsRepo.countByChallenge(0);
            }
            if (count > 0) {
                this.copyContactsToDisplay();
                // With the view detached, displayList is still refreshed but nothing is shown.
                if (this.isViewAttached()) {
                    if (this.displayList != null && this.displayList.size() != 0) {
                        // Sorting relies on Contact being Comparable, so the order is whatever its
                        // compareTo gives.
                        Collections.sort(this.displayList);
                        count = this.displayList.size();
                        this.showContacts(this.displayList, count);
                    } else {
                        this.getView().hideProgress();
                    }
                }
            } else {
                // No stored contacts: either showNoData runs because the permission is already
                // held, or the permission is requested.
                this.requestContactsPermission();
            }
        }
    }

    /**
     * Only READ_CONTACTS starts a fetch, and other permission names are ignored; the hash
     * comparison is a cheap pre-check and equals confirms the match.
     */
    public final void onPermissionResult(String permission) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "a", String.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{permission}).toPatchJoinPoint());
        } else {
            if(permission.hashCode() == 1977429404 && permission.equals("android.permission.READ_CONTACTS")) {
                this.fetchContacts();
            }

        }
    }

    public final void requestContactsPermission() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "b", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {

            // Request code 1004 lets the permission result be matched by the caller; a null helper
            // makes this method do nothing at all.
            if(this.permissionHelper != null && this.permissionHelper.isPermissionGranted("android.permission.READ_CONTACTS")) {
                this.getView().showNoData();
            } else if(this.permissionHelper != null) {
                this.permissionHelper.requestPermission("android.permission.READ_CONTACTS", 1004);
            }

        }
    }

    /**
     * Replaces displayList with the stored contacts for challenge 0.
     */
    private void copyContactsToDisplay() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "e", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // queryContacts(0, true) reads the same challenge id 0 that loadContacts counts; a
            // null result leaves displayList empty after the clear.
            List<Contact> contacts = contactsRepo != null ? this.contactsRepo.queryContacts(0, true) : null;
            displayList.clear();
            if(contacts != null) {
                Iterator<Contact> iterator = contacts.iterator();

                while(iterator.hasNext()) {
                    Contact contact = iterator.next();
                    displayList.add(contact);
                }
            }

        }
    }
    /**
     * Reads the cached contact JSON off the main thread, then hands the contacts to
     * onContactsLoaded either directly or through ContactsLoadTask.
     */
    private void fetchContacts() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "f", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // dataStore must be set before the task runs, because parseCachedContacts reads it
            // through getCachedData from the worker thread.
            this.dataStore = PreferenceDataHelper.getInstance(this.getView().getContext());
            (new AsyncTask() {
                protected List doInBackground(Object... params) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "doInBackground", Object[].class);
                    return patch != null && !patch.callSuper()?(List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{params}).toPatchJoinPoint()):this.parseCachedContacts(params);
                }

                // A patch that calls super runs only super.onPostExecute and skips
                // deliverContacts.
                protected void onPostExecute(Object result) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onPostExecute", new Class[]{Object.class});
                    if(patch != null) {
                        if(!patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{result}).toPatchJoinPoint());
                            return;
                        }

                        super.onPostExecute(result);
                        return;
                    }

                    this.deliverContacts((List)result);
                }

                protected List<Contact> parseCachedContacts(Object... voids) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{Object[].class});
                    if(patch != null && !patch.callSuper()) {
                        return (List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{voids}).toPatchJoinPoint());
                    } else {
                        // The TypeToken keeps the generic element type, so Gson builds Contact
                        // objects rather than plain maps.
                        Type listType = (new TypeToken<List<? extends Contact>>() {
                        }).getType();
                        Gson gson = new Gson();
                        PreferenceDataHelper dataHelper = getCachedData(InviteContactsPresenter.this);
                        // Gson returns null for a null JSON string, which deliverContacts treats
                        // the same as an empty list.
                        return (List)gson.fromJson(dataHelper.getContactsJson(), listType);
                    }
                }

                // Runs on the main thread, since onPostExecute calls it with the parsed list.
                protected void deliverContacts(List<? extends Contact> contacts) {
                    Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", new Class[]{List.class});
                    if(patch != null && !patch.callSuper()) {
                        patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{contacts}).toPatchJoinPoint());
                    } else {
                        // With an empty or missing cache, contacts are read fresh through
                        // ContactsLoadTask, with the presenter registered as its listener.
                        if(contacts != null && !contacts.isEmpty()) {
                            Hashtable<String, Contact> contactMap = new Hashtable<>(contacts.size());

                            for (Contact contact : contacts) {
                                // Entries are keyed by contact details, so entries that share
                                // details collapse to the last one. Each entry is rebuilt from
                                // name, details and image only.
                                contactMap.put(contact.getContactDetails(), new Contact(contact.getName(), contact.getContactDetails(), contact.image));
                            }

                            // Called directly on the main thread, so the cached path never starts
                            // ContactsLoadTask.
                            onContactsLoaded(contactMap);
                        } else {
                            (new ContactsLoadTask(getView().getContext(), (ContactsLoadTask.ContactsLoadedListener)InviteContactsPresenter.this)).execute(new String[0]);
                        }

                    }
                }
            }).execute();
        }
    }

    /**
     * Final step of every load path; it does nothing when the view is detached.
     */
    @Override
    public void onContactsLoaded(Hashtable<String, Contact> htContactDetails) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "a", Hashtable.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{htContactDetails}).toPatchJoinPoint());
        } else {
            if(!this.isViewAttached()) {
                return;
            }

            // A null map resets the views and stops the spinner without touching any of the lists.
            if(htContactDetails == null) {
                this.getView().initViews();
                this.getView().hideProgress();
            } else {
                // Example: a first call with 3 contacts fills allContacts with 3; a second call
                // with 5 replaces contactsByKey with 5 but leaves allContacts, and so displayList,
                // at the first 3.
                latestContactMap = htContactDetails;
                contactsByKey.clear();
                contactsByKey.putAll(htContactDetails);
                // An empty map only hides the spinner and leaves displayList as it was.
                if (contactsByKey.size() == 0){
                    getView().hideProgress();
                }else {
                    // Loading is over: the spinner gives way to the list.
                    getView().hideProgress();

                    if (allContacts.isEmpty()) {
                        Collection<Contact> values = htContactDetails.values();
                        allContacts.addAll(values);
                    }

                    Collections.sort(allContacts);
                    displayList.clear();
                    displayList.addAll(allContacts);


                    getView().showMediumList(displayList);

                }

            }
        }
    }

    public final void resumeLoad() {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "c", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // pendingLoad is set through setLoadPending and reset here, so it reloads once.
            if(this.pendingLoad) {
                this.pendingLoad = false;
                this.loadContacts();
            }

        }
    }

    private void showContacts(ArrayList<Contact> displayList, int size) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "a", ArrayList.class, Integer.TYPE);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{displayList, new Integer(size)}).toPatchJoinPoint());
        } else {

            // Showing is skipped while detached, so a caller must not rely on the view having the
            // list.
            if(!this.isViewAttached()) {
                return;
            }

            this.getView().showMediumList(displayList);

        }
    }

    /**
     * Collects checked contacts from displayList and posts their details in batches, showing
     * progress first. Nothing happens at all when branchLink is empty and minConnections is not
     * positive.
     */
    public final void sendInvites(int ruleId, int minConnections, String branchLink) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "a", Integer.TYPE, Integer.TYPE, String.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(ruleId), new Integer(minConnections), branchLink}).toPatchJoinPoint());
        } else {
            List<Contact> selectedList = new ArrayList<>();
            for (Contact contact : displayList) {
                if (contact.isChecked()) {
                    selectedList.add(contact);
                }
            }

            List<String> invitees = new ArrayList<>();

            if (StringUtils.isNotEmpty(branchLink) || minConnections > 0) {

                // Example: with minConnections 5 and 3 checked contacts, the error text is shown
                // and nothing is posted.
                if (selectedList.size() >= minConnections) {
                    getView().showProgress();
                    int numSelections = selectedList.size();

                    for (int k = 0; k < numSelections; k++) {
                        String contactDetails = selectedList.get(k).getContactDetails();
                        invitees.add(contactDetails);

                        // contacts are posted in batches of 50
                        if (k > 0 && k % 50 == 0) {
                            // Example: 120 checked contacts post at k = 50 with indices 0 to 50,
                            // at k = 100 with indices 51 to 100, and the last 19 at k = 119.
                            postExtendTrial(ruleId, "phonebook", invitees, k == invitees.size() - 1);
                            invitees.clear();
                        }
                        // The last index posts whatever remains with notifyViews true; if a batch
                        // was just posted and cleared at that index, the list is empty and nothing
                        // more is sent.
                        if (k == selectedList.size() - 1 && !invitees.isEmpty()) {
                            postExtendTrial(ruleId, branchLink, invitees, true);
                        }
                    }
                } else {
                    getView().showErrorText("Please select atleast " + minConnections + " contacts");
                }
            }
        }
    }

    /**
     * Sends rule_id and a fixed social_medium of phonebook as the map, with the contact details
     * list as the body, and enqueues the call asynchronously.
     */
    private final void postExtendTrial(int ruleId, String socialMedium, List<String> contactsList, boolean notifyViews) {
        Patch patch = EvdezoCrashReporter.getPatch(InviteContactsPresenter.class, "a", Integer.TYPE, String.class, List.class, Boolean.TYPE);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(ruleId), socialMedium, contactsList, new Boolean(notifyViews)}).toPatchJoinPoint());
        } else {
            Map<String, String> map = new ArrayMap<>();
            map.put("rule_id", String.valueOf(ruleId));
            map.put("social_medium", "phonebook");
            trialService.extendTrial(map, contactsList).enqueue(new ExtendTrialCallback(notifyViews));
        }
    }


    /**
     * Retrofit callback for one posted batch; it carries that batch's notifyViews flag.
     */
    @EvdezoInclude
    public final class ExtendTrialCallback implements Callback<ExtendTrialResponse> {
        private final boolean notifyOnSuccess;

        public ExtendTrialCallback(boolean notifyOnSuccess) {
            this.notifyOnSuccess = notifyOnSuccess;
        }

        @Override
        public void onFailure(Call<ExtendTrialResponse> call, Throwable throwable) {
            Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialCallback.class, "onFailure", Call.class, Throwable.class);
            if(patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, throwable}).toPatchJoinPoint());
            } else {
                // The view is touched only while attached, since the reply can arrive after the
                // view is gone.
                if(InviteContactsPresenter.this.isViewAttached()) {
                    InviteContactsPresenter.this.getView().initViews();
                    InviteContactsPresenter.this.getView().showProgressDialog();
                }

            }
        }

        @Override
        public void onResponse(Call<ExtendTrialResponse> call, final Response<ExtendTrialResponse> response) {
            Patch patch = EvdezoCrashReporter.getPatch(ExtendTrialCallback.class, "onResponse", Call.class, Response.class);
            if(patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
            } else {

                // The flag is read before the attach check; a detached view ends the callback with
                // no change to the UI.
                final boolean shouldNotify = this.notifyOnSuccess;
                if(!InviteContactsPresenter.this.isViewAttached()) {
                    return;
                }

                InviteContactsPresenter.this.getView().initViews();
                // Any non-null response reaches showProgressDialog; a successful 200 reply on a
                // notifying batch also calls it once before that.
                if(response != null) {

                    if(response.isSuccessful() && response.code() == 200 && shouldNotify) {
                        InviteContactsPresenter.this.getView().showProgressDialog();
                    }

                    InviteContactsPresenter.this.getView().showProgressDialog();
                }

            }
        }
    }


}
