/*
 * Shows a bottom sheet that lists the user's notebooks in a horizontal row and lets the user
 * toggle whether the current note belongs to each one. setupDialog inflates the layout, wires the
 * buttons and calls loadNotebooks, which fetches notebooks for the note type and id on an IO
 * thread and hands them to setItems on the main thread. setItems marks the notebooks that already
 * hold the note and gives the list to NotebookAdapter, which is also handed this sheet.
 * onPageChanged then sends an add or remove edit, and updateItemState flips the matching item once
 * the server answers. A failed load swaps the list for an error view whose retry button reloads,
 * and a notebook created through CreateNotebookDialog triggers a reload via onActivityResult.
 */
package ixvirio.togyah.app.bookmarks.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.BookmarksService
import ixvirio.togyah.app.bookmarks.adapters.NotebookAdapter
import ixvirio.togyah.app.bookmarks.model.EditNoteResponse
import ixvirio.togyah.app.bookmarks.model.Notebook
import ixvirio.togyah.app.bookmarks.model.NotebooksResponse
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener
import io.reactivex.functions.Consumer
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.ResourcesProvider

@EvdezoInclude
class AddToNotebookSheet : BottomSheetDialogFragment(), OnPageChangedListener {
    private var recyclerView: RecyclerView? = null
    private var errorView: View? = null
    private var createButton: View? = null
    private var adapter: NotebookAdapter? = null

    private var cache: HashMap<Any, Any>? = null
    /**
     * Replaced as a whole by setItems; onPageChanged and updateItemState read the same list, so
     * positions from the adapter index into it.
     */
    private var items = ArrayList<Notebook>()
    /**
     * Compared against "concept", "question" and "video" in setItems to choose which id list of a
     * notebook is checked, and sent as note_type in both requests.
     */
    private var noteType: String = ""
    private var noteTypeId: String = ""
    /**
     * Identifies CreateNotebookDialog results in onActivityResult.
     */
    private val requestCode = 1
    /**
     * Holds the load subscriptions so onDestroyView can drop them and no result reaches views that
     * are gone.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Dismisses only a dialog that exists and is showing, so a second close tap does nothing.
     */
    fun dismissDialog() {
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Undoes what the load error path hid, then fetches again; used by the retry button.
     */
    fun showContent() {
        errorView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        createButton?.visibility = View.VISIBLE
        loadNotebooks()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.add_to_notebook, null)
        // Binding happens on the inflated view before it becomes the dialog content.
        ButterKnife.bind(this, contentView)
        dialog.setContentView(contentView)

        val resourcesProvider = ResourcesProvider(context)
        val urls = IconUrls(resourcesProvider)

        recyclerView = contentView.findViewById(R.id.recycler_view)
        errorView = contentView.findViewById(R.id.error_view)
        createButton = contentView.findViewById(R.id.create)

        val closeButton: View = contentView.findViewById(R.id.close_dialog)
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismissDialog()
            }
        })

        val retryButton: View = contentView.findViewById(R.id.retry_button)
        retryButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showContent()
            }
        })

        createButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openCreateDialog()
            }
        })


        // Notebooks scroll sideways.
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter = NotebookAdapter(this, ImageLoader(context), resourcesProvider, false, urls)
        recyclerView?.adapter = adapter


        // rounded white background for the bottom sheet
        val bottomSheet = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundResource(R.drawable.shape_top_rounded_rectangle_white)

        // Loads right away, so setNoteType must already have been called or the request goes out
        // with the default values.
        loadNotebooks()
    }

    /**
     * Passes the note type and id so the new notebook can take the current note, and sets this
     * sheet as target so the result comes back to onActivityResult.
     */
    fun openCreateDialog() {
        val fragment = CreateNotebookDialog()
        fragment.setAction("create")
        fragment.setNoteType(noteType, noteTypeId)
        fragment.setTargetFragment(this, requestCode)
        fragment.show(fragmentManager, fragment.tag)
    }

    /**
     * Only a RESULT_OK for this sheet's own request code reloads; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadNotebooks()
            }
        }
    }

    /**
     * Only ever sets the added flag to true, so the state comes from the server data plus these
     * matches. For example, with noteType "question" and noteTypeId "42", a notebook whose
     * question ids contain "42" is shown as added; an unknown note type marks none.
     */
    private fun setItems(items: ArrayList<Notebook>) {
        this.items = items

        // marks the notebooks that already hold the current note
        for (item in this.items) {
            if (noteType == "concept") {
                if (item.getConceptIds()?.contains(noteTypeId) == true) {
                    item.setAdded(true)
                }
            } else if (noteType == "question") {
                if (item.getQuestionIds()?.contains(noteTypeId) == true) {
                    item.setAdded(true)
                }
            } else if (noteType == "video") {
                if (item.getVideoIds()?.contains(noteTypeId) == true) {
                    item.setAdded(true)
                }
            }
        }
        adapter?.setNoteBookItems(this.items)
    }

    /**
     * Builds a fresh service and client on every call.
     */
    private fun loadNotebooks() {
        val service = ApiClient.createService(BookmarksService::class.java, ApiClient.getClient(context, PreferenceDataHelper(context)))
        val params = HashMap<String, String>()
        params["note_type"] = noteType
        params["note_type_id"] = noteTypeId

        disposables.add(service.getNotebooksOfType(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<NotebooksResponse> {
                override fun accept(notebookResponse: NotebooksResponse) {
                    onNotebooksLoaded(notebookResponse)
                }

                fun onNotebooksLoaded(notebookResponse: NotebooksResponse) {
                    val dialog = dialog
                    // Results arriving after the dialog is gone or hidden are dropped.
                    if (dialog != null && dialog.isShowing) {
                        // An empty or missing notebook list returns early and leaves the earlier
                        // items on screen.
                        if ((notebookResponse.data?.notebooks?.size ?: 0) == 0) {
                            return
                        }
                        // The cast assumes the parsed list is an ArrayList; another list type
                        // would throw here.
                        notebookResponse.data?.notebooks?.let { setItems(it as ArrayList<Notebook>) }
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(error: Throwable) {
                    onLoadError(error)
                }

                fun onLoadError(error: Throwable) {
                    val dialog = dialog
                    if (dialog != null && dialog.isShowing) {
                        // Hides the list and create button and shows the error view with its retry
                        // button.
                        errorView?.visibility = View.VISIBLE
                        recyclerView?.visibility = View.GONE
                        createButton?.visibility = View.GONE
                    }
                }
            }))
    }

    /**
     * Matches items by id against the notebook the server returned; a null notebook compares a
     * null id, so only items without an id would match. Any action other than "add" or "remove"
     * changes nothing, and the whole adapter is refreshed either way.
     */
    private fun updateItemState(notebook: Notebook?, action: String) {
        for (item: Notebook in items) {
            if (item.getId() == notebook?.getId()) {
                if (action == "add") {
                    item.setAdded(true)
                } else if (action == "remove") {
                    item.setAdded(false)
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Must be set before the dialog is set up, since setupDialog loads at once with these values.
     */
    fun setNoteType(noteType: String, noteTypeId: String) {
        this.noteType = noteType
        this.noteTypeId = noteTypeId
    }

    // toggles whether the note is in the notebook at the given position
    override fun onPageChanged(position: Int) {
        // Negative positions are ignored; a position must otherwise be inside items or the lookup
        // throws.
        if (position < 0) return

        // The action flips the current state: a notebook not yet holding the note gets "add", one
        // that does gets "remove".
        val action = if (!items.get(position).isAdded()) {
            "add"
        } else {
            "remove"
        }

        editNote(items.get(position).getId(), action)
    }

    /**
     * Sends the edit for one notebook; a null id sends nothing.
     */
    private fun editNote(noteId: Int?, action: String) {
        val service = ApiClient.createService(BookmarksService::class.java, ApiClient.getClient(context, PreferenceDataHelper(context)))
        val params = HashMap<String, String>()
        params["note_type"] = noteType
        params["action"] = action
        params["note_type_id"] = noteTypeId

        if (noteId != null) {
            // This subscription goes into a new container, so onDestroyView does not clear it.
            io.reactivex.disposables.CompositeDisposable().add(service.postEditNote(noteId, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<EditNoteResponse> {
                    override fun accept(response: EditNoteResponse) {
                        onEditResponse(response)
                    }

                    fun onEditResponse(response: EditNoteResponse) {
                        // The local flag changes only after the server answers with data, so a
                        // failed edit leaves the display as it was.
                        response.data?.let { updateItemState(it.notebook, action) }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(error: Throwable) {
                        onError(error)
                    }

                    fun onError(error: Throwable) {
                        val dialog = dialog
                        // The error shows as a toast only while the dialog is up, falling back to
                        // the throwable's string when it has no localized message.
                        if (dialog != null && dialog.isShowing) {
                            val errorMessage: String = error.localizedMessage ?: error.toString()
                            showToast(errorMessage)
                        }
                    }
                }))
        }
    }

    fun clearCache() {
        cache?.clear()
    }

    /**
     * Drops pending load subscriptions and empties the cache when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        clearCache()
    }
}
