/*
 * Presenter for a NotebookListView that adds no members of its own to BasePresenter.
 */
package ixvirio.togyah.app.bookmarks.presenter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.bookmarks.view.NotebookListView;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class BookmarkPresenter extends BasePresenter<NotebookListView> {
}
