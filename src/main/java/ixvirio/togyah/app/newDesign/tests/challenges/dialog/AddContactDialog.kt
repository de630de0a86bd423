/*
 * Shows a full-width dialog where the user types a contact name and phone number, and hands the
 * new contact to a listener set from outside. The view is inflated without a title bar. When the
 * dialog appears, the keyboard opens for the name field. Pressing create checks both fields and
 * builds a Contact. Only if a listener has been set is the contact passed on and the dialog
 * closed.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment

import ixvirio.togyah.app.R
import drarorex.library.utils.StringUtils
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.tests.challenges.activities.InviteFriendsForChallengeActivity
import ixvirio.togyah.app.user.Contact

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class AddContactDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.add_friend, container, false)
        // Called here, before the fragment's view is placed into the dialog, because window
        // features must be requested before content is set.
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name is checked before the phone, so when both are blank only the name message is
        // shown and the phone is never read.
        requireView().findViewById<RelativeLayout>(R.id.create_contact).setOnClickListener { view ->
            val contactName = requireView().findViewById<AppCompatEditText>(R.id.editText).text.toString()
            if (StringUtils.isBlank(contactName)) {
                Utils.showToast(resources.getString(R.string.contact_name_validation))
                return@setOnClickListener
            }
            val phone = requireView().findViewById<AppCompatEditText>(R.id.editText_phone).text.toString()
            if (StringUtils.isBlank(phone)) {
                Utils.showToast(resources.getString(R.string.contact_number_validation))
                return@setOnClickListener
            }
            // Reads both fields again rather than using the values just checked; without user
            // input in between, they hold the same text.
            val contact = Contact().apply {
                setName(requireView().findViewById<AppCompatEditText>(R.id.editText).text.toString())
                setPhoneNumber(requireView().findViewById<AppCompatEditText>(R.id.editText_phone).text.toString())
            }
            // With no listener set, the contact is built and then dropped, and the dialog stays
            // open.
            listener?.let {
                it.onContactToggled(contact, true)
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog.setOnShowListener {
                // Posting to the field's queue delays the keyboard request until the shown view
                // has been laid out and can receive input.
                requireView().findViewById<AppCompatEditText>(R.id.editText).post {
                    // show the keyboard for editText
                    requireView().findViewById<AppCompatEditText>(R.id.editText).context.run {
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                            showSoftInput(requireView().findViewById(R.id.editText), InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // make dialog width as match_parent
        with(dialog) {
            // The edited attributes are assigned back so the window applies them. This runs after
            // super.onStart, once the dialog exists, so the dialog fills the screen width.
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.FILL_HORIZONTAL
            }
        }
    }

    /**
     * Stays null until setContactSelectionListener is called, which must happen before the user
     * presses create.
     */
    private var listener: InviteFriendsForChallengeActivity.ContactSelectionListener? = null
    fun setContactSelectionListener(listener: InviteFriendsForChallengeActivity.ContactSelectionListener) {
        this.listener = listener
    }
}
