/*
 * Loads notebooks from the bookmarks service and shows them as folders in the attached view.
 * loadNotebooks runs the request on an IO thread and delivers the result on the Android main
 * thread to one of two inner consumers. A non-empty list is stored and shown, an empty one shows
 * the empty state, and a failure shows a message plus the empty state. openNotebook reads the
 * stored list, so it only finds entries after a successful load.
 */
package ixvirio.togyah.app.bookmarks.presenter

import ixvirio.togyah.app.bookmarks.BookmarksService
import ixvirio.togyah.app.bookmarks.model.Notebook
import ixvirio.togyah.app.bookmarks.model.NotebooksResponse
import ixvirio.togyah.app.bookmarks.view.FolderListView
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import drarorex.library.base.BasePresenter

  @EvdezoInclude
class BookmarksPresenter(
  private val bookmarksService: BookmarksService
) : BasePresenter<FolderListView>() {

  /**
   * The list from the last successful load; it stays empty until showNotebooks runs.
   */
  private var notebooks: ArrayList<Notebook> = ArrayList()

  override fun onStart() {
    super.onStart()
  }

  fun showNotebooks(notebookList: ArrayList<Notebook>) {
    this.notebooks = notebookList
    view.showFolders(notebookList)
  }

  fun loadNotebooks() {
    CompositeDisposable().add(bookmarksService.getNotebooks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(NotebooksConsumer(), ErrorConsumer()))
  }

  fun openNotebook(position: Int) {
    // With no notebooks loaded, or a negative position such as -1, nothing is shown.
    if (notebooks.size > 0 && position >= 0)
      view.showFolder(notebooks[position])
  }

  inner class NotebooksConsumer : Consumer<Any> {
    override fun accept(any: Any) {
      onNotebooksLoaded(any as NotebooksResponse)
    }

    fun onNotebooksLoaded(response: NotebooksResponse) {
      response.let {
        view?.apply {
          // A null data or null list is not equal to 0, so that case neither shows empty nor
          // reaches showNotebooks.
          if (it.getData()?.getNotebooks()?.size == 0) {
            showEmpty()
            // Returns from onNotebooksLoaded through the inline apply and let, which skips showing
            // the list.
            return
          }
          it.getData()?.getNotebooks()?.let { showNotebooks(it as ArrayList<Notebook>) }
        }
      }
    }
  }

  inner class ErrorConsumer : Consumer<Any> {
    override fun accept(any: Any) {
      onError(any as Throwable)
    }

    fun onError(e: Throwable) {
      view?.apply {
        showMessage(e.localizedMessage ?: "Something went wrong")
        showEmpty()
      }
    }
  }
}
