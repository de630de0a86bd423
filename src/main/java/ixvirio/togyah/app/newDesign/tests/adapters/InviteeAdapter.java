/*
 * A RecyclerView adapter that shows the contacts already picked for an invitation, followed by a
 * text field for searching more, with each row's layout chosen from the contact's own view type.
 * The two holder classes are inner classes, so they always read the adapter's current list. Typing
 * in the field stores the query on the last list item and then reports it through the search
 * listener. Backspace in an empty field reports the second-to-last item through the removal
 * listener. setContacts swaps in a new list and redraws every row.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.user.Contact;
import ixvirio.togyah.app.newDesign.tests.challenges.activities.InviteFriendsForChallengeActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;

@EvdezoInclude
public final class InviteeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and indexed by position. updateQuery calls setName on its last element, so
     * that change is made to the same Contact object the caller passed in.
     */
    private List<Contact> contacts;
    /**
     * Set to 1 and 2 in the constructor; they must match the values Contact.getViewType returns,
     * or onCreateViewHolder throws.
     */
    private final int viewTypeSelected, viewTypeEdit;
    private final InviteFriendsForChallengeActivity.SearchListener textFilterListener;
    private final InviteFriendsForChallengeActivity.ContactRemovalListener backPressDeleteListener;

    public InviteeAdapter(InviteFriendsForChallengeActivity.SearchListener textFilterListener,
                          InviteFriendsForChallengeActivity.ContactRemovalListener backPressDeleteListener) {
        viewTypeSelected = 1;
        viewTypeEdit = 2;
        this.textFilterListener = textFilterListener;
        this.backPressDeleteListener = backPressDeleteListener;
        contacts = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ContactViewHolder viewHolder = null;
        if (viewType == viewTypeSelected) {
            View view = inflater.inflate(R.layout.item_selected_invitee, parent, false);
            viewHolder = new SelectedInviteeViewHolder(view);
        } else if (viewType == viewTypeEdit) {
            View view = inflater.inflate(R.layout.item_edit_text_view, parent, false);
            viewHolder = new SearchViewHolder(view);
        }
        // Reached only when the view type is neither 1 nor 2, so an unexpected contact type fails
        // here rather than returning a null holder to RecyclerView.
        if (viewHolder == null) {
            throw new NullPointerException();
        }
        return viewHolder;
    }

    public void setContacts(List<Contact> newlistContacts) {
        // The list is not copied; notifyDataSetChanged rebinds every row, including the search
        // field, which restores its text from the last item's name.
        contacts = newlistContacts;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ContactViewHolder) holder).bind(contacts.get(position));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows take their view type from the data, so the search field is just a Contact whose
        // type is 2.
        int viewType = contacts.get(position).getViewType();
        return viewType;
    }

    // The last item is the search field; it keeps the current query as its name.
    private void updateQuery(CharSequence query) {
        contacts.get(contacts.size() - 1).setName(query.toString());
    }

    @EvdezoInclude
    public abstract static class ContactViewHolder extends RecyclerView.ViewHolder {
        public abstract void bind(Contact contact);

        public ContactViewHolder(View itemView) {
            super(itemView);
        }
    }

    @EvdezoInclude
    public final class SearchViewHolder extends ContactViewHolder {

        /**
         * Kept between binds so the previous watcher can be removed before setText; otherwise
         * setText would call updateQuery and the filter listener again, and watchers would pile up
         * each time the holder is reused.
         */
        private TextWatcher searchWatcher;

        public SearchViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Contact contact) {
            View view = itemView;
            final AppCompatEditText edtSearch = (AppCompatEditText) view.findViewById(R.id.edtSearch);
            if (searchWatcher != null) {
                edtSearch.removeTextChangedListener(searchWatcher);
            }
            edtSearch.setText(contact.getName());
            edtSearch.setCursorVisible(true);
            edtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // A view holds a single key listener, so this replaces the one from any earlier bind
            // without explicit removal.
            edtSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Backspace in an empty search field removes the last selected contact.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && contacts.size() > 1) {
                        if (String.valueOf(edtSearch.getText()).length() == 0) {
                            // Index size - 2 skips the search field at the end: with [A, B,
                            // search], size 3 gives index 1, contact B. The size > 1 check ensures
                            // at least one contact precedes the field.
                            backPressDeleteListener.onContactRemoved(contacts.get(contacts.size() - 2));
                        }
                    }
                    // Returning false leaves the key event unconsumed, so the EditText still
                    // handles the delete itself.
                    return false;
                }
            });
            searchWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The query is stored first, so the last item already holds the new text when
                    // the listener is told.
                    updateQuery(s);
                    textFilterListener.onSearchQueryChanged(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            edtSearch.addTextChangedListener(searchWatcher);
        }
    }

    @EvdezoInclude
    public final class SelectedInviteeViewHolder extends ContactViewHolder {

        public SelectedInviteeViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Contact contact) {
            View view = itemView;
            TextViewPlus txtName = (TextViewPlus) view.findViewById(R.id.txtName);
            txtName.setText(contact.getName());
            // The icon beside the name depends only on isAppUser: one drawable for app users,
            // another for everyone else.
            if (contact.isAppUser()) {
                txtName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_drarorex_invitee), null, null, null);
            } else {
                txtName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_rocket_20), null, null, null);
            }
        }
    }
}
