/*
 * Shows an animated "typing" indicator in a chat row by loading a fixed remote GIF into the row's
 * image view through Glide.
 */
package drarorex.doubts.library.app.chat.live.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.R;

public final class TypingViewHolder extends RecyclerView.ViewHolder{
    
    public TypingViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    /**
     * A null context skips the load and leaves the image view unchanged; asGif asks Glide to
     * decode the image as an animated GIF before it is set into typing_img.
     */
    public final void loadTypingGif(Context context) {
        if (context != null) {
            GifTypeRequest<String> gifRequest = Glide.with(context).load("http://assets.example/doubts/gifs/typing.gif").asGif();
            View typingItemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(typingItemView, "itemView");
            gifRequest.into((AppCompatImageView)typingItemView.findViewById(R.id.typing_img));
        }

    }
}
