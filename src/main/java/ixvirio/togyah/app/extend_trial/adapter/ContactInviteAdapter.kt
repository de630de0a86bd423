/*
 * Shows contacts in a RecyclerView, each row with a name, contact details, a circular photo and a
 * checkbox for choosing who to invite. The adapter and its inner view holder share one contacts
 * list. addContacts appends to it, and filter rebuilds it from a full list that the caller passes
 * in. Checking a row stores isChecked on that contact and reports the row's contactDetails to the
 * listener. Tapping the row's left area toggles the checkbox, which runs the same path.
 */
package ixvirio.togyah.app.extend_trial.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.CircleTransform
import ixvirio.togyah.app.user.Contact
import drarorex.library.TextView.TextViewRegular
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import java.util.ArrayList
import java.util.Locale

/**
 * Adapter for [Contact]
 */
@EvdezoInclude
class ContactInviteAdapter(
    private val context: Activity,
    private var count: Int,
    private val listener: OnInviteCheckedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var totalCount = 0
    /**
     * Backing list for the rows; adapter positions index straight into it, so the holder's
     * listeners read the contact for the current position.
     */
    private var contacts: MutableList<Contact> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.p_invite_contact_for_challenge_item, parent, false)
        return ContactViewHolder(view, listener)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindContact(holder as ContactViewHolder, position)
    }

    fun addContacts(contacts: List<Contact>) {
        this.contacts.addAll(contacts)
        notifyDataSetChanged()
    }

    /**
     * Fills a row from the contact at pos, so pos must be within contacts.
     */
    fun bindContact(holder: ContactViewHolder, pos: Int) {
        val contact = contacts[pos]
        val view = holder.itemView
        view.findViewById<TextViewRegular>(R.id.contactName).text = contact.name
        view.findViewById<TextViewRegular>(R.id.contactNumber).text = contact.contactDetails
        Glide.with(context)
            .load(contact.image)
            .placeholder(R.drawable.placeholder_user_thumb)
            .error(R.drawable.placeholder_user_thumb)
            .transform(CircleTransform(context))
            .into(view.findViewById<AppCompatImageView>(R.id.contactImage))

        // Every row hides the invite-sent layout.
        view.findViewById<RelativeLayout>(R.id.rInviteSend).visibility = View.GONE
        // Sets the checkbox from the stored flag, so a recycled view does not keep the previous
        // row's tick.
        view.findViewById<AppCompatCheckBox>(R.id.checkbox).isChecked = contacts[pos].isChecked
    }

    /**
     * For searching through the set of contacts
     */
    fun filter(text: String, arr: ArrayList<Contact>?) {
        // A null list leaves the shown contacts and the view unchanged.
        if (arr != null) {
            // The query and names are lowercased with the default locale, but contactDetails is
            // matched as stored, without lowercasing.
            val text1 = text.lowercase(Locale.getDefault())
            contacts.clear()

            // Checking if search text is empty
            // Just showing full data in this case
            if (text1.isEmpty()) {
                contacts.addAll(arr)
                count = totalCount
            } else {
                // Counts matches; for example, the query "an" matching the names of two of three
                // contacts leaves two rows and count 2.
                var e = 0
                for (contact in arr) {
                    // checking for contact name
                    if (contact.name.lowercase(Locale.getDefault()).contains(text1)) {
                        e++
                        contacts.add(contact)
                    } else  // checking for contact number
                        if (contact.contactDetails.contains(text1)) {
                            e++
                            contacts.add(contact)
                        }
                }

                // updating the count
                count = e
            }
            notifyDataSetChanged()
        }
    }

    interface OnInviteCheckedListener {
        fun onContactChecked(value: String?, isSelected: Boolean)
    }

    /**
     * ViewHolder for [Contact]
     */
    @EvdezoInclude
    inner class ContactViewHolder(view: View, listener: OnInviteCheckedListener) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<AppCompatCheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
                val pos = adapterPosition
                // Skips changes that arrive while the holder has no adapter position.
                if (pos != RecyclerView.NO_POSITION) {
                    contacts[pos].isChecked = isChecked
                    listener.onContactChecked((contacts[pos].contactDetails), isChecked)
                }
            }

            view.findViewById<RelativeLayout>(R.id.leftLayout).setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // A disabled left layout ignores taps; toggle() triggers the checkbox listener
                    // set above.
                    if (it.isEnabled) {
                        view.findViewById<AppCompatCheckBox>(R.id.checkbox).toggle()
                    }
                }
            }


        }
    }


}
