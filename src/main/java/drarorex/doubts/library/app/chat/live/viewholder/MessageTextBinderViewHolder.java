/*
 * Puts a chat message's text into the messageTv view of a list row. bind reads getAudioUrl from
 * either a LiveMessage or a DoubtMessage and shows that string as it is, with no formatting.
 */
package drarorex.doubts.library.app.chat.live.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.R;
import drarorex.doubts.library.data.db.entities.BaseTableMessage;
import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.library.TextView.TextViewPlus;

public final class MessageTextBinderViewHolder extends RecyclerView.ViewHolder{

    
    private final View view;
    private final Context context;
    
    /**
     * Any other BaseTableMessage subtype falls through both branches, so a recycled row keeps
     * whatever text it showed for its previous message.
     */
    public final void bind(BaseTableMessage message, int position) {
        if (message instanceof LiveMessage) {

            ((TextViewPlus)this.view.findViewById(R.id.messageTv)).setText((CharSequence)((LiveMessage)message).getAudioUrl());
        } else if (message instanceof DoubtMessage) {

            ((TextViewPlus)this.view.findViewById(R.id.messageTv)).setText((CharSequence)((DoubtMessage)message).getAudioUrl());
        } 
    }
    /**
     * The context is stored as given, with no null check.
     */
    public MessageTextBinderViewHolder(View view, Context context) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
       
        this.view = view;
        this.context=context;
        
    }
}
