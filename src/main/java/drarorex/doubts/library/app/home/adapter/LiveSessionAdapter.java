package drarorex.doubts.library.app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.ItemSelectionListener;
import drarorex.doubts.library.domain.home.models.LiveSessionModel;
import drarorex.doubts.library.domain.socket.models.Attachment;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

/**
 * List of live doubt sessions. Each row shows the subject, the first message or image, the last
 * message and the unread count.
 */
public final class LiveSessionAdapter extends RecyclerView.Adapter {

    private List<LiveSessionModel> sessions;
    private final Context context;
    private final ItemSelectionListener<LiveSessionModel> itemClickListener;
    private final ResourcesProvider resourceProvider;
    private final RequestManager glide;
    private final ImageLoader imageLoader;
    private final IconUrls urlResolver;


    public final ItemSelectionListener<LiveSessionModel> getItemClickListener() {
        return this.itemClickListener;
    }

    public LiveSessionAdapter( Context context,  ItemSelectionListener<LiveSessionModel> itemCLickListener,  RequestManager glide) {
        super();

        this.context = context;
        this.itemClickListener = itemCLickListener;
        this.glide = glide;
        this.resourceProvider = new ResourcesProvider(this.context);
        this.imageLoader = new ImageLoader(this.context);
        this.urlResolver = new IconUrls(this.resourceProvider);
        this.sessions = new ArrayList<>();

    }

    /**
     * The adapter keeps its own list and copies into it. A null list leaves it empty. Every change
     * rebinds all rows.
     */
    public final void setSessions(List<LiveSessionModel> list) {
        this.sessions.clear();
        if (list != null) {
            this.sessions.addAll(list);
            List<LiveSessionModel> sessionList = this.sessions;
            // sort by unix time, latest first
            if (sessionList.size() > 1) {
                CollectionsKt.sortWith(sessionList, new DescendingComparator<LiveSessionModel>());
            }
        }

        this.notifyDataSetChanged();
    }

    public void bindLiveSessionViewHolder( LiveSessionViewHolder holder, int position) {
        holder.bind(this.sessions.get(position));
    }

    public LiveSessionViewHolder createLiveSessionViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_session, parent, false);
        return new LiveSessionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.sessions.size();
    }

    public final void clearSessions() {
        this.sessions.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.createLiveSessionViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.bindLiveSessionViewHolder((LiveSessionViewHolder) viewHolder, i);
    }

    /**
     * Rows are recycled. Every view whose state depends on the session must be set in both
     * branches of bind, or it keeps the previous row's look.
     */
    public  final class LiveSessionViewHolder extends RecyclerView.ViewHolder {
        private LiveSessionModel session;

        public final void bind( LiveSessionModel data) {
            this.session = data;
            Subject subject = data.getSubject();
            // Color.parseColor throws IllegalArgumentException unless the normalized subject key
            // is a color string such as "#RRGGBB". The same color tints the icon circle, the
            // message card and the subject name.
            final int color = Color.parseColor(AppUtils.normalizeSubjectKey(subject != null ? subject.getName() : null));
            View view = this.itemView;
            if (view != null) {
                Subject iconSubject = data.getSubject();
                imageLoader.loadWithPlaceholder((AppCompatImageView) view.findViewById(R.id.iv_subject),
                        urlResolver.getSubjectIconUrl(iconSubject != null ? iconSubject.getIconIdentifier() : null),
                        R.drawable.ic_subject_placeholder);
                Drawable background;
                (background = resourceProvider.getDrawable(R.drawable.shape_circle_white_radius_40)).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                RelativeLayout iconBackground = (RelativeLayout) view.findViewById(R.id.subject_icon_background);
                iconBackground.setBackground(background);
                (background = resourceProvider.getDrawable(R.drawable.bg_live_chat_card_message)).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                ConstraintLayout lastMessageLayout = (ConstraintLayout) view.findViewById(R.id.layout_last_message);
                lastMessageLayout.setBackground(background);
                TextViewPlus textView = (TextViewPlus) view.findViewById(R.id.tv_doubt);
                textView.setText((CharSequence) data.getFirstMessage());
                textView = (TextViewPlus) view.findViewById(R.id.tv_subject_name);
                final Subject nameSubject = data.getSubject();
                textView.setText((CharSequence) (nameSubject != null ? nameSubject.getName() : null));
                textView = (TextViewPlus) view.findViewById(R.id.tv_subject_name);
                textView.setTextColor(color);
                textView = (TextViewPlus) view.findViewById(R.id.tv_date);
                textView.setText((CharSequence) data.getTimeStamp());
                textView = (TextViewPlus) view.findViewById(R.id.tv_last_message);
                textView.setText((CharSequence) data.getLastMessage());
                final int unreadCount = data.getUnreadCount();
                textView = (TextViewPlus) view.findViewById(R.id.tv_unread_count);
                this.showUnreadCount(unreadCount, textView);
                ConstraintLayout parentLayout;
                // The background is cleared when there are no unread messages, so a recycled row
                // does not keep the green border.
                if (data.getUnreadCount() > 0) {
                    parentLayout = (ConstraintLayout) view.findViewById(R.id.layout_parent);
                    parentLayout.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.unread_session_green_border));
                } else {
                    parentLayout = (ConstraintLayout) view.findViewById(R.id.layout_parent);
                    parentLayout.setBackground((Drawable) null);
                }

                // A null type is treated as "text" and a null message as "". showLastMessage then
                // never sees null.
                String messageType = data.getLastMessageType();
                String lastMessageType = messageType != null ? messageType : "text";
                String message = data.getLastMessage();
                String lastMessage = message != null ? message : "";
                TextView lastMessageView = (TextView) view.findViewById(R.id.tv_last_message);
                AppCompatImageView attachmentIcon = (AppCompatImageView) view.findViewById(R.id.iv_attachment);
                this.showLastMessage(lastMessageType, lastMessage, lastMessageView, attachmentIcon);

                // an image doubt shows the attachment instead of the first message
                if (data.isFirstAttachment()) {
                    Attachment attachment = data.getFirstAttachment();
                    CharSequence uri = attachment != null ? attachment.getUri() : null;
                    if (uri != null && uri.length() != 0) {
                        CardView imageCard = (CardView) view.findViewById(R.id.card_doubt_image);
                        imageCard.setVisibility(View.VISIBLE);
                        TextViewPlus firstMessageView = (TextViewPlus) view.findViewById(R.id.tv_doubt);
                        firstMessageView.setVisibility(View.GONE);
                        AppCompatImageView doubtImage = (AppCompatImageView) view.findViewById(R.id.iv_doubt);
                        Attachment firstAttachment = data.getFirstAttachment();
                        String imageUri;
                        if (firstAttachment == null || (imageUri = firstAttachment.getUri()) == null) {
                            imageUri = "";
                        }
                        imageLoader.load(doubtImage, imageUri);
                        return;
                    }
                }

                // Both branches set both visibilities. An empty first message hides the image card
                // and the text alike.
                CharSequence firstMessage = data.getFirstMessage();
                if (firstMessage != null && firstMessage.length() != 0) {
                    CardView imageCard = (CardView) view.findViewById(R.id.card_doubt_image);
                    imageCard.setVisibility(View.GONE);
                    TextViewPlus firstMessageView = (TextViewPlus) view.findViewById(R.id.tv_doubt);
                    firstMessageView.setVisibility(View.VISIBLE);
                    firstMessageView = (TextViewPlus) view.findViewById(R.id.tv_doubt);
                    firstMessageView.setText((CharSequence) data.getFirstMessage());
                } else {
                    CardView imageCard = (CardView) view.findViewById(R.id.card_doubt_image);
                    imageCard.setVisibility(View.GONE);
                    TextViewPlus firstMessageView = (TextViewPlus) view.findViewById(R.id.tv_doubt);
                    firstMessageView.setVisibility(View.GONE);
                }

            }

        }

        /**
         * Counts above 99 show as "99+", e.g. 150 shows "99+" and 42 shows "42". Zero or less
         * hides the badge.
         */
        private final void showUnreadCount(int unreadCount, TextView tvUnreadCount) {
            if(unreadCount > 0) {
                tvUnreadCount.setVisibility(View.VISIBLE);
                if(unreadCount > 99) {
                    tvUnreadCount.setText((CharSequence)"99+");
                } else {
                    tvUnreadCount.setText((CharSequence)String.valueOf(unreadCount));
                }
            } else {
                tvUnreadCount.setVisibility(View.GONE);
            }

        }

        private final void showLastMessage( String lastMessageType,  String lastMessageText,  TextView tvLastMessage,  AppCompatImageView ivAttachment) {
            // This is the hashCode-then-equals form of a string switch. Types other than "text",
            // "image" and "text and image" leave the text and the icon as they were.
            switch(lastMessageType.hashCode()) {
                case -981872993:
                    if(lastMessageType.equals("text and image")) {
                        // With an attachment and empty text, the "image attached" string is shown
                        // instead of a blank line.
                        tvLastMessage.setText(lastMessageText.length() == 0
                                ? tvLastMessage.getContext().getString(R.string.image_attached)
                                : lastMessageText);
                        ivAttachment.setVisibility(View.VISIBLE);
                        return;
                    }
                    break;
                case 3556653:
                    if(lastMessageType.equals("text")) {
                        tvLastMessage.setText((CharSequence)lastMessageText);
                        ivAttachment.setVisibility(View.GONE);
                        return;
                    }
                    break;
                case 100313435:
                    if(lastMessageType.equals("image")) {
                        tvLastMessage.setText((CharSequence)tvLastMessage.getContext().getString(R.string.image_attached));
                        ivAttachment.setVisibility(View.VISIBLE);
                        return;
                    }
            }

        }

        public LiveSessionViewHolder( View view) {
            super(view);
            // clicks are throttled to one per second
           RxView.clicks(this.itemView).filter(new Predicate<Unit>() {
                @Override
                public boolean test( Unit it) {
                    // Clicks that arrive before the first bind have no session and are dropped.
                    return LiveSessionViewHolder.this.session != null;
                }
            }).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Consumer<Unit>() {
                @Override
                public void accept( Unit it) {
                    handleClick(it);
                }

                public final void handleClick( Unit it) {
                    ItemSelectionListener<LiveSessionModel> itemClickListener = getItemClickListener();
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was
                    // removed while the click was pending. The listener gets it unchanged.
                    int position = getAdapterPosition();
                    LiveSessionModel session = LiveSessionViewHolder.this.session;
                    itemClickListener.onItemSelected(position, session);
                }
            }, IgnoreErrorConsumer.INSTANCE);
        }
    }
}
