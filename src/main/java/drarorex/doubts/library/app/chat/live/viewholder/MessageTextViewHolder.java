/*
 * Fills the messageTv view of a chat row with a message's string, in the same way as
 * MessageTextBinderViewHolder. The value comes from getAudioUrl on a LiveMessage or a DoubtMessage
 * and is set as plain text.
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

public final class MessageTextViewHolder extends RecyclerView.ViewHolder{
    
    private final View view;
    private final Context context;
    
    /**
     * Neither branch matches other message subtypes, so their rows keep the previously bound text;
     * the text view is found again on each call.
     */
    public final void bind(BaseTableMessage message, int position) {
        
        if (message instanceof LiveMessage) {

            ((TextViewPlus)this.view.findViewById(R.id.messageTv)).setText((CharSequence)((LiveMessage)message).getAudioUrl());
           
        } else if (message instanceof DoubtMessage) {

            ((TextViewPlus)this.view.findViewById(R.id.messageTv)).setText((CharSequence)((DoubtMessage)message).getAudioUrl());
         
        } 
    }
    
    /**
     * The context is kept without a null check, while the view passes through the intrinsic
     * not-null check after super.
     */
    public MessageTextViewHolder(View view, Context context) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");

        this.view = view;
        this.context=context;
        
    }


}
