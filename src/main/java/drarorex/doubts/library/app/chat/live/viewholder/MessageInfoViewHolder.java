/*
 * Shows a chat message's time in a list row and makes the whole row open the app's store page when
 * tapped. bind picks the subject string from either of the two message entity types and formats it
 * through the shared DateFormatter as an am/pm time. Any other BaseTableMessage subtype leaves the
 * time text as it was, but still gets the click listener.
 */
package drarorex.doubts.library.app.chat.live.viewholder;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.args.DateFormatter;
import drarorex.doubts.library.data.db.entities.BaseTableMessage;
import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.AppUtils;

public final class MessageInfoViewHolder extends RecyclerView.ViewHolder {
    private final View view;
    private final Context context;

    /**
     * Runs on every bind; setting a fresh listener replaces any earlier one, so a recycled row
     * never keeps a stale handler.
     */
    public final void bind(BaseTableMessage message) {

        if (message instanceof LiveMessage) {

            this.setTime(((LiveMessage)message).getSubject());

        } else if (message instanceof DoubtMessage) {

            this.setTime(((DoubtMessage)message).getSubject());

        }

        ((ConstraintLayout)this.view.findViewById(R.id.parent_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppUtils.openPlayStore(MessageInfoViewHolder.this.context, null);
            }
        });
    }

    public MessageInfoViewHolder(View view, Context context) {

        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");

        this.view = view;
        this.context = context;

    }

    /**
     * The time view is looked up on each call rather than cached, and a missing R.id.time view
     * fails the not-null check with an exception before setText is reached.
     */
    private final void setTime(String subject) {
        TextViewPlus timeView = (TextViewPlus)this.view.findViewById(R.id.time);
        Intrinsics.checkExpressionValueIsNotNull(timeView, "view.time");
        timeView.setText((CharSequence)DateFormatter.INSTANCE.formatTimeAmPm(subject));
    }
}
