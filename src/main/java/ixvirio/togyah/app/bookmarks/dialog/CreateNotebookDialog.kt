/*
 * Shows a dialog where the user types a notebook name to create a notebook or rename one, then
 * sends the name to the bookmarks service. The caller configures it through the three setters
 * before it is shown, because onViewCreated reads the action and current name to set up the form.
 * A tap on the button, or the keyboard's Done key, checks the trimmed name and calls postNotebook,
 * which sets the saving flag and sends a request off the main thread. On success the name goes
 * back to the target fragment and the dialog closes; on failure a toast appears and the dialog
 * stays open so the user can retry.
 */
package ixvirio.togyah.app.bookmarks.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment

import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.BookmarksService
import ixvirio.togyah.app.bookmarks.model.EditNoteResponse
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper

@EvdezoInclude
class CreateNotebookDialog : DialogFragment() {

    /**
     * Set to true in postNotebook and back to false by deliverResult or showToast; while it is
     * true, button taps are ignored, so one request runs at a time.
     */
    private var saving: Boolean = false
    private var notebookName: String = ""
    private var notebookId: String = ""
    /**
     * Only "edit" changes behaviour: it relabels the button, prefills the name and sends
     * notebook_id. Any other value is treated as a create and tracked as a create tap.
     */
    private var action: String = ""
    /**
     * The note fields are added to the request only when both this and noteTypeId are non-empty.
     */
    private var noteType: String = ""
    private var noteTypeId: String = ""

    // True while a create/edit request is in flight.
    val isSaving: Boolean
        get() {

            return saving
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.create_notebook, container, false)
        // Window features have to be requested before the dialog's content is set, and the
        // fragment sets that content from the view returned here.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Resizes the window when the keyboard opens so the button stays above it.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(di: DialogInterface) {
                val editText = view?.findViewById<AppCompatEditText>(R.id.editText)
                // Focuses the name field and brings up the keyboard once the dialog is visible.
                editText?.post {
                    editText.requestFocus()
                    val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        })

        return dialog
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog!!

        // Stretches the window to the full screen width; this is done in onStart because the
        // dialog's window exists by then.
        val width = ViewGroup.LayoutParams.MATCH_PARENT

        val window = dialog.window
        val params = window!!.attributes
        params.width = width
        params.gravity = Gravity.FILL_HORIZONTAL
        window.attributes = params

    }

    /**
     * Call before the dialog is shown, since onViewCreated reads the value only once.
     */
    fun setAction(action: String) {
        this.action = action
    }

    fun setNotebook(name: String?, id: Int?) {
        this.notebookName = name.toString()
        this.notebookId = id.toString()
    }

    fun setNoteType(noteType: String, noteTypeId: String) {
        this.noteType = noteType
        this.noteTypeId = noteTypeId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RelativeLayout>(R.id.create_notebook).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (!isSaving) {
                    // Trims the input, so "  Work  " is checked and sent as "Work", and all-blank
                    // input counts as empty.
                    val newName = requireView().findViewById<AppCompatEditText>(R.id.editText).text?.trim().toString()

                    if (newName.isEmpty()) {
                        requireView().findViewById<TextViewPlus>(R.id.error).setVisibility(View.VISIBLE)
                        requireView().findViewById<TextViewPlus>(R.id.error).setText(getString(R.string.error_valid_name))
                    } else if (notebookName == newName) {
                        requireView().findViewById<TextViewPlus>(R.id.error).setVisibility(View.VISIBLE)
                        requireView().findViewById<TextViewPlus>(R.id.error).setText(getString(R.string.error_same_name))
                    } else {
                        postNotebook(newName)
                    }
                }

            }
        })

        requireView().findViewById<AppCompatImageView>(R.id.cross).setOnClickListener { dismiss() }

        requireView().findViewById<AppCompatEditText>(R.id.editText).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The error is hidden only once text is present, so clearing the field leaves a
                // shown error in place.
                if (s.isNotEmpty()) {
                    requireView().findViewById<TextViewPlus>(R.id.error).setVisibility(View.GONE)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable) {}
        })

        requireView().findViewById<AppCompatEditText>(R.id.editText).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // Done goes through the same click handler, so validation and the saving guard
                // apply; returning false lets default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    requireView().findViewById<RelativeLayout>(R.id.create_notebook).performClick()
                }
                return false
            }
        })

        if (action == "edit") {
            requireView().findViewById<TextViewPlus>(R.id.button_text).setText(getString(R.string.save))
            requireView().findViewById<AppCompatEditText>(R.id.editText).setText(notebookName)
            requireView().findViewById<AppCompatEditText>(R.id.editText).setSelection(notebookName.length)
        }
    }

    private fun deliverResult() {
        saving = false
        // If the dialog was closed before the response arrived, no result is delivered.
        if (dialog != null && dialog!!.isShowing) {
            val intent = Intent()
            // The name is read again from the field, trimmed, rather than taken from the value
            // that was sent.
            intent.putExtra("name", requireView().findViewById<AppCompatEditText>(R.id.editText).text?.trim().toString())
            val targetFragment = targetFragment
            if (targetFragment != null) {
                // The caller gets the result through targetRequestCode with RESULT_OK, under the
                // extra key "name".
                targetFragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            }
            dialog!!.dismiss()
        }
    }

    private fun showToast(errorMessage: String) {
        // Clears the flag so the user can submit again while the dialog is still open.
        saving = false
        if (context != null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    private fun postNotebook(name: String) {
        saving = true

        val bookmarkService = ApiClient.createService(BookmarksService::class.java, ApiClient.getClient(context, PreferenceDataHelper(context)))

        // For an edit of notebook 12 named "Work", the map holds notebook_name=Work, action=edit
        // and notebook_id=12, plus the three note fields if a note type is set.
        val map = HashMap<String, String>()
        map["notebook_name"] = name
        map["action"] = action
        if (action == "edit") {
            map["notebook_id"] = notebookId
        } else {
            AnalyticsHelper.trackTap("create-notebook-dialog", "create-button", "")
        }

        if (noteType.isNotEmpty() && noteTypeId.isNotEmpty()) {
            map["note_type"] = noteType
            map["add_note"] = true.toString()
            map["note_type_id"] = noteTypeId
        }

        // The request runs on the IO scheduler and its result arrives on the main thread. Success
        // calls deliverResult; an error shows its localized message, or its toString when that is
        // null.
        CompositeDisposable().add(bookmarkService.postEditNotebooks(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<EditNoteResponse> { deliverResult() }, Consumer<Throwable> { showToast(it.localizedMessage ?: it.toString()) }))
    }

}
