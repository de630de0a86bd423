/*
 * Lists previous doubt sessions as cards with date, subject, first image or message and a bookmark
 * icon, and reports row taps and bookmark taps to a BookmarkClickListener. A bookmark tap does not
 * change the row itself. Instead, the view holder records the session id and its adapter position
 * in a map shared with the adapter, then asks the listener for the opposite bookmark state. When
 * updateBookmark is later called with that session id, it looks up the position, sets the flag on
 * the matching session, drops the map entry and redraws only that row. Sessions are appended in
 * batches with addSessions and removed all at once with clearSessions.
 */
package drarorex.doubts.library.app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.args.DateFormatter;
import drarorex.doubts.library.app.base.ItemSelectionListener;
import drarorex.doubts.library.domain.home.models.PreviousDoubt;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.AppUtils;

public final class PreviousBookmarkSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list in display order; getItemCount and onBindViewHolder index into it directly.
     */
    private final ArrayList<PreviousDoubt> sessions;
    /**
     * Maps a session id to the adapter position its row had when its bookmark icon was tapped;
     * this same instance is handed to every BookmarkSessionViewHolder, which writes entries, while
     * updateBookmark reads and removes them.
     */
    private final HashMap<Integer, Integer> positionsBySessionId;
    private final ResourcesProvider resourcesProvider;
    private final ImageLoader glideDelegate;
    private final IconUrls remoteIconProvider;
    private final BookmarkClickListener<PreviousDoubt> clickListener;

    public final boolean isEmpty() {
        return this.sessions.size() == 0;
    }

    public final void addSessions(List<PreviousDoubt> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // The old size is captured first so the notification covers exactly the appended range;
        // with 10 rows held and 5 added, rows 10 to 14 are announced as inserted.
        int start = this.sessions.size();
        this.sessions.addAll(list);
        this.notifyItemRangeInserted(start, list.size());
    }

    public final void clearSessions() {
        this.sessions.clear();
        // Recorded positions refer to rows that no longer exist once the list is emptied, so they
        // are cleared with it.
        this.positionsBySessionId.clear();
        notifyDataSetChanged();
    }

    public final void updateBookmark(boolean bookmarked, int sessionId) {
        // A missing entry means no bookmark tap was recorded for this session; it becomes -1 and
        // the method does nothing.
        Integer position = this.positionsBySessionId.get(sessionId);
        if (position == null) {
            position = -1;
        }
        Intrinsics.checkExpressionValueIsNotNull(position, "unBookmarkedDoubts.get(sessionId)?:-1");
        int index = position;
        Object doubt;
        // The recorded position can be stale after the list changes, so besides this check the
        // session found at that index must still carry the same id.
        if (index != -1 && CollectionsKt.getLastIndex(this.sessions) >= index) {
            doubt = this.sessions.get(index);
            Intrinsics.checkExpressionValueIsNotNull(doubt, "bookmarkSessionList.get(position)");
            PreviousDoubt matchingDoubt = (PreviousDoubt) doubt;
            // If rows shifted since the tap, a different session sits at the stored index and the
            // update is skipped, leaving the map entry in place.
            if (matchingDoubt.getSessionId() == sessionId) {

                matchingDoubt.setBookmarked(bookmarked);
                // With the entry removed, a repeated call for the same session id finds no
                // position and is ignored until the next tap records one.
                positionsBySessionId.remove(sessionId);
                // Only this row is rebound, which redraws its bookmark icon from the new flag.
                notifyItemChanged(index);
            }
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder holder;
        View view;
        // View type 0 inflates the empty-session layout; any other value builds a bookmark row
        // that shares the adapter's listener, helpers and position map.
        if (viewType != 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_previous_bookmark_session, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…k_session, parent, false)");
            holder = (RecyclerView.ViewHolder) (new BookmarkSessionViewHolder(view, this.clickListener, this.remoteIconProvider, this.resourcesProvider, this.glideDelegate, this.positionsBySessionId));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_live_session, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…e_session, parent, false)");
            holder = (RecyclerView.ViewHolder) (new EmptySessionViewHolder(view));
        }
        return holder;
    }

    public int getItemCount() {
        return this.sessions.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Rows of any other holder type are left as inflated, since only bookmark rows carry
        // session data.
        if (holder instanceof BookmarkSessionViewHolder) {
            BookmarkSessionViewHolder bookmarkHolder = (BookmarkSessionViewHolder) holder;
            Object item = this.sessions.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "bookmarkSessionList.get(position)");
            bookmarkHolder.bind((PreviousDoubt) item);
        }

    }

    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder always takes the bookmark-row
        // branch.
        return 1;
    }

    public PreviousBookmarkSessionAdapter(Context context, BookmarkClickListener<PreviousDoubt> adapterItemClick) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(adapterItemClick, "adapterItemClick");
        this.clickListener = adapterItemClick;
        this.sessions = new ArrayList();
        this.positionsBySessionId = new HashMap();
        this.resourcesProvider = new ResourcesProvider(context);
        this.glideDelegate = new ImageLoader(context);
        // Built from the ResourcesProvider assigned just above, so that assignment has to come
        // first.
        this.remoteIconProvider = new IconUrls(this.resourcesProvider);
    }

    /**
     * Adds a callback for bookmark toggles to row selection; onBookmarkChanged receives the state
     * being asked for, not the current one, and may throw JSONException.
     */
    public interface BookmarkClickListener<T> extends ItemSelectionListener<T> {
        void onBookmarkChanged(boolean bookmarked, T item) throws JSONException;
    }

    public final class EmptySessionViewHolder extends RecyclerView.ViewHolder {

        public EmptySessionViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    public static final class BookmarkSessionViewHolder extends RecyclerView.ViewHolder {
        /**
         * The session this row shows, replaced on each bind; it is null until the first bind,
         * which is why the bookmark handler checks it.
         */
        private PreviousDoubt session;
        /**
         * The adapter's own map instance, so entries written here are visible to updateBookmark.
         */
        private final HashMap<Integer, Integer> bookmarkPositions;
        private final ResourcesProvider resourcesProvider;
        private final ImageLoader glideDelegate;
        private final IconUrls remoteIconProvider;

        public final HashMap<Integer, Integer> getBookmarkPositions() {
            return this.bookmarkPositions;
        }

        public BookmarkSessionViewHolder(final View view,
                                         final BookmarkClickListener<PreviousDoubt> itemClicked,
                                         final IconUrls remoteIconProvider,
                                         ResourcesProvider resourcesProvider,
                                         ImageLoader glideDelegate,
                                         HashMap<Integer, Integer> bookmarkMap) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(itemClicked, "itemClicked");
            Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
            Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
            Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
            Intrinsics.checkParameterIsNotNull(bookmarkMap, "bookmarkMap");

            this.remoteIconProvider = remoteIconProvider;
            this.resourcesProvider = resourcesProvider;
            this.glideDelegate = glideDelegate;
            this.bookmarkPositions = bookmarkMap;

            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            AppCompatImageView iv_bookmark = (AppCompatImageView) itemView.findViewById(R.id.iv_bookmark);
            Intrinsics.checkExpressionValueIsNotNull(iv_bookmark, "itemView.iv_bookmark");
            // Bookmark taps pass through throttleFirst with a 200 ms window, so a quick double tap
            // does not send two opposite requests.
            com.jakewharton.rxbinding3.view.RxView.clicks((View) iv_bookmark).
                    throttleFirst(200L, TimeUnit.MILLISECONDS).
                    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<Unit>() {
                        public final void accept(Unit it) throws JSONException {
                            try {
                                this.onBookmarkClicked(it);
                            } catch (JSONException e) {
                                Log.e(BookmarkSessionViewHolder.this.getClass().getSimpleName(), "onBookmarkChanged failed", e);
                            }
                        }

                        // Remembers the position so the row can be refreshed once the bookmark change is confirmed
                        public final void onBookmarkClicked(Unit it) throws JSONException {
                            // Ignores taps that arrive before the first bind, when no session is
                            // attached yet.
                            if (session == null) return;

                            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                            // row's position is unknown; such an entry is later skipped by
                            // updateBookmark because it treats -1 as no position.
                            bookmarkPositions.put(session.getSessionId(), getAdapterPosition());
                            // The listener gets the inverse of the shown state, so a bookmarked
                            // session asks to be unbookmarked; the local flag stays unchanged
                            // until updateBookmark sets it.
                            boolean newBookmarkState = !session.isBookmarked();
                            itemClicked.onBookmarkChanged(newBookmarkState, session);
                        }
                    }, new Consumer() {
                        public final void accept(Object o) {
                            Throwable error = (Throwable) o;
                            this.onError(error);
                        }

                        public final void onError(Throwable it) {
                            String tag = BookmarkSessionViewHolder.this.getClass().getSimpleName();
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            Log.e(tag, it.getLocalizedMessage());
                        }
                    });


            View rowView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(rowView, "itemView");
            // Row taps use a longer 500 ms throttle than bookmark taps and report the adapter
            // position together with the bound session.
            com.jakewharton.rxbinding3.view.RxView.clicks(rowView).throttleFirst(500L, TimeUnit.MILLISECONDS).
                    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(new Consumer() {
                        public final void accept(Object o) {
                            Unit click = (Unit) o;
                            this.onItemClicked(click);
                        }

                        public final void onItemClicked(Unit it) {
                            BookmarkClickListener listener = itemClicked;
                            // Read at tap time, so it reflects moves since bind rather than the
                            // position bind was called with.
                            int position = BookmarkSessionViewHolder.this.getAdapterPosition();
                            PreviousDoubt doubt = session;
                            if (doubt == null) {
                                Intrinsics.throwNpe();
                            }
                            listener.onItemSelected(position, doubt);
                        }
                    }, new Consumer() {
                        public final void accept(Object o) {
                            Throwable error = (Throwable) o;
                            this.onError(error);
                        }

                        public final void onError(Throwable it) {
                            String tag = BookmarkSessionViewHolder.this.getClass().getSimpleName();
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            Log.e(tag, it.getLocalizedMessage());
                        }
                    });
        }

        /**
         * Sets every view of the row, because holders are recycled and any view left untouched
         * would still show the previous session.
         */
        public final void bind(PreviousDoubt data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            session = data;

            // Color.parseColor throws IllegalArgumentException when the normalized identifier is
            // not a color string it accepts, and this runs before any view is changed; the same
            // color tints the subject name and the icon circle.
            int subjectIconColor = Color.parseColor(AppUtils.normalizeSubjectKey(data.getIconIdentifier()));

            View itemView = this.itemView;
            if (itemView != null) {

                AppCompatImageView iv_bookmark = (AppCompatImageView) itemView.findViewById(R.id.iv_bookmark);
                // The icon is chosen from the session's flag, which is how a change made by
                // updateBookmark becomes visible after notifyItemChanged.
                iv_bookmark.setImageDrawable(data.isBookmarked() ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_bookmarked_blue) :
                        ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_unbookmarked_grey));
                TextViewPlus tv_date = (TextViewPlus) itemView.findViewById(R.id.tv_date);
                Intrinsics.checkExpressionValueIsNotNull(tv_date, "tv_date");
                String time = data.getTime();
                // A session without a time clears the date text instead of keeping a recycled
                // row's date.
                tv_date.setText(time != null ? DateFormatter.INSTANCE.formatRelativeTime(time) : null);

                TextViewPlus tv_subject_name = (TextViewPlus) itemView.findViewById(R.id.tv_subject_name);
                tv_subject_name.setTextColor(subjectIconColor);
                tv_subject_name.setText(data.getDoubtName());

                glideDelegate.loadWithPlaceholder(
                        (AppCompatImageView) itemView.findViewById(R.id.subject_icon),
                        remoteIconProvider.getSubjectIconUrl(data.getIconIdentifier()),
                        AppUtils.getDefaultSubjectIcon());
                Drawable background = resourcesProvider.getDrawable(drarorex.library.R.drawable.shape_circle_white_radius_40);
                // SRC_ATOP keeps the circle's shape and paints it in the subject color.
                background.setColorFilter(subjectIconColor, PorterDuff.Mode.SRC_ATOP);
                RelativeLayout subject_icon_background = (RelativeLayout) itemView.findViewById(R.id.subject_icon_background);
                Intrinsics.checkExpressionValueIsNotNull(subject_icon_background, "subject_icon_background");
                subject_icon_background.setBackground(background);


                // Chooses one of three layouts: the first attachment's image when its URI is
                // non-empty, otherwise the first message as text, otherwise neither; each branch
                // sets both visibilities so a recycled row never shows both.
                if (data.hasFirstAttachment() && !TextUtils.isEmpty((CharSequence) (data.getFirstAttachment() != null ? data.getFirstAttachment().getUri(): null))) {
                    CardView card_doubt_image = (CardView) itemView.findViewById(R.id.card_doubt_image);
                    Intrinsics.checkExpressionValueIsNotNull(card_doubt_image, "card_doubt_image");
                    card_doubt_image.setVisibility(View.VISIBLE);
                    TextViewPlus tv_doubt = (TextViewPlus) itemView.findViewById(R.id.tv_doubt);
                    Intrinsics.checkExpressionValueIsNotNull(tv_doubt, "tv_doubt");
                    tv_doubt.setVisibility(View.GONE);
                    ImageLoader imageLoader = glideDelegate;
                    AppCompatImageView iv_doubt = (AppCompatImageView) itemView.findViewById(R.id.iv_doubt);
                    Attachment attachment = data.getFirstAttachment();
                    String uri;
                    if (attachment == null || (uri = attachment.getUri()) == null) {
                        uri = "";
                    }
                    imageLoader.load(iv_doubt, uri);
                } else if (!TextUtils.isEmpty(data.getFirstMessage())) {
                    CardView card_doubt_image = (CardView) itemView.findViewById(R.id.card_doubt_image);
                    Intrinsics.checkExpressionValueIsNotNull(card_doubt_image, "card_doubt_image");
                    card_doubt_image.setVisibility(View.GONE);
                    TextViewPlus tv_doubt = (TextViewPlus) itemView.findViewById(R.id.tv_doubt);
                    Intrinsics.checkExpressionValueIsNotNull(tv_doubt, "tv_doubt");
                    tv_doubt.setVisibility(View.VISIBLE);
                    tv_doubt = (TextViewPlus) itemView.findViewById(R.id.tv_doubt);
                    Intrinsics.checkExpressionValueIsNotNull(tv_doubt, "tv_doubt");
                    tv_doubt.setText(data.getFirstMessage());
                } else {
                    CardView card_doubt_image = (CardView) itemView.findViewById(R.id.card_doubt_image);
                    Intrinsics.checkExpressionValueIsNotNull(card_doubt_image, "card_doubt_image");
                    card_doubt_image.setVisibility(View.GONE);
                    TextViewPlus tv_doubt = (TextViewPlus) itemView.findViewById(R.id.tv_doubt);
                    Intrinsics.checkExpressionValueIsNotNull(tv_doubt, "tv_doubt");
                    tv_doubt.setVisibility(View.GONE);
                }

            }

        }

    }
}
