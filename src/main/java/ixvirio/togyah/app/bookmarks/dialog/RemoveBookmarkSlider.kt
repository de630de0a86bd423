/*
 * A bottom sheet that asks the user to confirm removing one bookmark, sends a remove request to
 * the bookmarks service and reports the outcome to the host. Callers set the bookmark data and the
 * syllabus flag before showing it. The remove button runs the request, and its success closes the
 * sheet through dismissDialog. The close button, swiping the sheet to hidden and onCancel each set
 * cancelled first. Each of these paths ends in deliverResult, which notifies the host activity and
 * the target fragment.
 */
package ixvirio.togyah.app.bookmarks.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.BookmarksService
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ResourcesProvider

class RemoveBookmarkSlider : BottomSheetDialogFragment() {
    private var id = ""
    private var type = ""
    private var source = ""
    private var closeButton: View? = null
    private var removeButton: View? = null
    private var outOfSyllabus = false
    /**
     * Only ever set to true, by the close, hide and cancel paths, so it stays false only on the
     * path where a successful removal closes the sheet.
     */
    private var cancelled = false

    /**
     * id becomes the request's question, video or concept id and is parsed with toLong for
     * RemoveBookmarkCallback and AssessmentActivity hosts, so it must be numeric there.
     */
    fun setBookmarkData(type: String, id: String, source: String) {
        this.type = type
        this.id = id
        this.source = source
    }

    /**
     * Read only for non-question types when the remove button is pressed.
     */
    fun setOutOfSyllabus(outOfSyllabus: Boolean) {
        this.outOfSyllabus = outOfSyllabus

    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog,
                             style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.remove_bookmark, null)

        dialog.setContentView(contentView)

        // Back press and outside touches do not close the sheet, so it closes only through the
        // close button, swiping it hidden, or a successful removal.
        dialog.setCancelable(false)

        closeButton = contentView.findViewById<View>(R.id.close_dialog)
        closeButton?.setOnClickListener { cancel() }

        removeButton = contentView.findViewById<View>(R.id.remove_bookmark)
        // For example, type "video" with outOfSyllabus true shows "This video is out of your
        // syllabus" and sends nothing, while type "question" always sends the request.
        removeButton?.setOnClickListener {
            if (type != "question") {
                if (!outOfSyllabus) {
                    unbookmark()
                } else {
                    displayToast("This $type is out of your syllabus")
                }
            } else {
                unbookmark()
            }
        }

        val resourcesProvider = ResourcesProvider(context)
        val iconUrls = IconUrls(resourcesProvider)

        // Installs a callback that ignores every event. The show listener set in onCreateDialog
        // later installs the callback that treats STATE_HIDDEN as a cancel.
        val contentView1 = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(contentView1).setBottomSheetCallback(NoOpBottomSheetCallback())

        contentView1.setBackgroundResource(R.drawable.shape_top_rounded_rectangle_white)
    }

    /**
     * If the dialog is not showing, the flag is set but no result is delivered.
     */
    fun cancel() {
        this.cancelled = true

        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
            deliverResult()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val contentView = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            BottomSheetBehavior.from(contentView).setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View,
                                            newState: Int) {
                    // The result goes out before dismiss, so the host is notified while the
                    // fragment is still attached.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        cancelled = true
                        deliverResult()
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View,
                                     slideOffset: Float) {}
            })
        }

        return dialog
    }

    /**
     * Only the first matching host type is notified. The target fragment, if one is set, also gets
     * RESULT_CANCELED or RESULT_OK with id and type extras.
     */
    fun deliverResult() {
        val intent = Intent()
        intent.putExtra("id", id)
        intent.putExtra("type", type)

        if (activity is RemoveBookmarkCallback) {
            val removeBookmarkCallback = activity as RemoveBookmarkCallback
            removeBookmarkCallback.onBookmarkRemoved(cancelled, id.toLong())
        } else if (activity is VideoPlayingActivity) {
            val videoPlayingActivity = activity as VideoPlayingActivity
            videoPlayingActivity.setControlsVisible(cancelled, false)
        } else if (activity is AssessmentActivity) {
            val assessmentActivity = activity as AssessmentActivity
            assessmentActivity.showTimer(cancelled, id.toLong())
        }

        if (cancelled) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, intent)
        } else {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        }
    }

    /**
     * Marks the result as cancelled before delivering it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        this.cancelled = true
        deliverResult()
    }

    /**
     * Leaves cancelled unchanged, so after a successful removal the result is RESULT_OK unless a
     * cancel path ran earlier.
     */
    fun dismissDialog() {
        val intent = Intent()
        intent.putExtra("id", id)
        intent.putExtra("type", type)

        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
            deliverResult()
        }
    }

    private fun unbookmark() {
        val bookmarksService = ApiClient.createService(BookmarksService::class.java,
                ApiClient.getClient(context, PreferenceDataHelper(context)))

        val params = HashMap<String, String>()
        params["action"] = "remove"
        params["source"] = source

        // A type other than the three listed sends no id key. For example, type "concept" with id
        // "42" calls "bookmark-concept" with action=remove, source and concept_id=42.
        when (type) {
            "question" -> params["question_id"] = id
            "video" -> params["video_id"] = id
            "concept" -> params["concept_id"] = id
        }

        val compositeDisposable = CompositeDisposable()
        // The request runs on the io scheduler and its result is handled on the main thread. On
        // failure the error text is shown as a toast and the sheet stays open.
        compositeDisposable.add(bookmarksService.unbookmark("bookmark-$type", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { basicResponse ->
                    if (dialog != null && dialog.isShowing) {
                        dismissDialog()
                    }
                }, Consumer { throwable -> displayToast(throwable.localizedMessage ?: throwable.toString()) }))
    }

    private fun displayToast(message: String) {
        // Skips the toast once the fragment is detached and has no context.
        if (this.isAdded && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class NoOpBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {}
    }

    /**
     * The second argument receives the bookmark id parsed with toLong.
     */
    interface RemoveBookmarkCallback {
        fun onBookmarkRemoved(cancelled: Boolean, showTimer: Long)
    }
}
