/*
 * Reads the device contacts on a background thread, then either hands them to a listener or saves
 * them through Utils. The contacts field carries the result from doInBackground to onPostExecute.
 */
package ixvirio.togyah.app.newDesign.inviteFriends.data;

import android.content.Context;
import android.os.AsyncTask;

import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.user.Contact;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.Hashtable;

@EvdezoInclude
public class ContactsLoadTask extends AsyncTask<String, Void, Void> {
    Context context;
    /**
     * Written on the worker thread and read after it finishes, in onPostExecute.
     */
    Hashtable<String, Contact> contacts;
    private ContactsLoadedListener listener;

    /**
     * With no listener set, the loaded contacts are saved instead of delivered.
     */
    public ContactsLoadTask(Context context) {
        this.context = context;
    }

    public ContactsLoadTask(Context context, ContactsLoadedListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onPostExecute(Void aVoid) {
        // AsyncTask calls this on the main thread, so the listener runs there.
        deliverResult(aVoid);
    }

    // Hands the loaded contacts to the listener, or stores them when no listener is set
    protected void deliverResult(Void aVoid) {
        if (listener != null)
            listener.onContactsLoaded(contacts);
        else {
            Utils.saveContacts(context, contacts);
        }
    }

    @Override
    protected Void doInBackground(String... strings) {
        // Runs off the main thread; the return value is unused because the result lives in
        // contacts.
        contacts = Utils.getContacts(context);
        return null;
    }

    public interface ContactsLoadedListener {
        void onContactsLoaded(Hashtable<String, Contact> contacts);
    }
}
