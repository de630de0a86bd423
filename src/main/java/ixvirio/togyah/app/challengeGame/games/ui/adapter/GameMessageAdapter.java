/*
 * Shows a list of game messages in a RecyclerView, either as emoticon images or as text, with one
 * layout chosen for the whole list by a type string given at construction. onCreateViewHolder
 * picks the holder class from that string rather than from viewType. onBindViewHolder takes the
 * message at the position and hands it to the holder's bindMessage, which fills the views and
 * wires a click that passes the message to the shared callback. The adapter stores the caller's
 * list and callback as given, without copying either.
 */
package ixvirio.togyah.app.challengeGame.games.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class GameMessageAdapter extends RecyclerView.Adapter<GameMessageAdapter.MessageViewHolder> {

   /**
    * Common base so the adapter can bind either layout through one bindMessage call without
    * knowing which subclass it created.
    */
   @EvdezoInclude
   public static abstract class MessageViewHolder extends RecyclerView.ViewHolder {
       public MessageViewHolder(View view){
           super(view);
       }
       public abstract void bindMessage(GameMessageLocalModel message);
   }

    @EvdezoInclude
    public static final class EmojiViewHolder extends MessageViewHolder {
        private final Function1<GameMessageLocalModel, Unit> onItemClick;

        public EmojiViewHolder(
                View itemView,
                Function1<? super GameMessageLocalModel, Unit> onItemClick
        ) {
            super(itemView);
            // Narrowing the wildcard type is enough here because invoke is only ever called with a
            // GameMessageLocalModel, which any function accepting a supertype can take.
            this.onItemClick = (Function1<GameMessageLocalModel, Unit>) onItemClick;
        }

        public final Function1<GameMessageLocalModel, Unit> getOnItemClick() {
            return this.onItemClick;
        }

        @Override
        public void bindMessage(final GameMessageLocalModel message) {
            View itemView = this.itemView;
            AppCompatImageView iconView = (itemView.findViewById(R.id.msg_icon)
            );
            Context context = itemView.getContext();
            // The emoticon is used as a drawable resource id, and unboxing it with intValue throws
            // NullPointerException when it is null, so emoji rows need a non-null value.
            Integer emoticon = message.getEmoticon();
            iconView.setImageDrawable(ExtensionsKt.getDrawableRes(context, emoticon.intValue()));
            ((ConstraintLayout) (itemView
                    .findViewById(R.id.emoji_parent_view)))
                    .setOnClickListener((new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            getOnItemClick().invoke(message);
                        }
                    }));
        }
    }

    @EvdezoInclude
    public static final class TextViewHolder extends MessageViewHolder {
        private final Function1<GameMessageLocalModel, Unit> onItemClick;

        public TextViewHolder(
                View itemView,
                Function1<? super GameMessageLocalModel, Unit> onItemClick
        ) {
            super(itemView);
            this.onItemClick = (Function1<GameMessageLocalModel, Unit>) onItemClick;
        }

        public final Function1<GameMessageLocalModel, Unit> getOnItemClick() {
            return this.onItemClick;
        }

        @Override
        public void bindMessage(final GameMessageLocalModel message) {
            TextViewPlus textViewPlus = (itemView
                    .findViewById(R.id.text_message)
                    );
            // Text rows show only the message text, and the emoticon field is not read here.
            textViewPlus.setText(message.getText());
            ((LinearLayout) ( itemView
                    .findViewById(R.id.text_msg_parent_view)))
                    .setOnClickListener((new View.OnClickListener() {
                        @Override
                        public final void onClick( View view) {
                            getOnItemClick().invoke(message);
                        }
                    }));
        }
    }

    /**
     * The caller's list itself, so its size and contents are read live on every count and bind.
     */
    private final List<GameMessageLocalModel> messagesList;
    /**
     * Decides the layout for every row, since viewType is ignored.
     */
    private final String messageType;
    private final Context context;
    private final Function1<GameMessageLocalModel, Unit> onItemClick;

    public GameMessageAdapter(
            Context context,
            String messageType,
            List<GameMessageLocalModel> messagesList,
            Function1<? super GameMessageLocalModel, Unit> onItemClick
    ) {
        this.context = context;
        this.messageType = messageType;
        this.messagesList = messagesList;
        this.onItemClick = (Function1<GameMessageLocalModel, Unit>) onItemClick;
    }


    @Override
    public MessageViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ){
        // Each switch branch, including default, assigns a holder, so null is never returned.
        MessageViewHolder viewHolder = null;

        // A String switch matches by exact, case-sensitive equals, so "emoticon" falls to the
        // default branch. A null messageType throws NullPointerException here.
        switch(this.messageType) {
            case "Emoticon":
                viewHolder = new GameMessageAdapter.EmojiViewHolder(
                        LayoutInflater.from(this.context)
                                .inflate(R.layout.item_emoji_game_message, parent, false),
                        this.onItemClick);
                break;
            case "Text":
                viewHolder = new GameMessageAdapter.TextViewHolder(
                        LayoutInflater.from(this.context)
                                .inflate(R.layout.item_text_game_message, parent, false),
                        this.onItemClick);
                break;
            default:
                // Unknown message types fall back to the emoji layout
                viewHolder = new GameMessageAdapter.EmojiViewHolder(
                        LayoutInflater.from(this.context)
                                .inflate(R.layout.item_emoji_game_message, parent, false),
                        this.onItemClick);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemCount(){
        // Because the list is not copied, changes the caller makes to it are counted here, but
        // RecyclerView only redraws them after a notify call.
        return this.messagesList.size();
    }

    /**
     * Binding delegates entirely to the holder, so both holder types must match the layout chosen
     * in onCreateViewHolder for every item.
     */
    @Override
    public void onBindViewHolder(
            GameMessageAdapter.MessageViewHolder holder,
            int position
    ) {
        // The message is looked up by the position argument, which is valid while binding.
        holder.bindMessage(this.messagesList.get(position));
    }
}
