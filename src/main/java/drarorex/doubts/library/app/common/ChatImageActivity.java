/*
 * Shows one remote image full screen, loaded by Glide from the "media_link" intent extra. A
 * progress wheel is visible while the request runs, and pinch-zoom is attached only once the
 * drawable is in the view. The Glide target's callbacks write imageLoaded and the attacher back
 * into the activity. The toolbar's back arrow routes to normal back navigation. The bound flag is
 * set only by the service connection callbacks and is cleared again in onStop.
 */
package drarorex.doubts.library.app.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.pnikosis.materialishprogress.ProgressWheel;

import drarorex.doubts.library.R;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class ChatImageActivity extends AppCompatActivity {


    private ImageView chatImage;
    private ProgressWheel loadingWheel;
    /**
     * Held so the zoom attacher stays referenced for as long as the activity lives. It stays null
     * until the image has loaded.
     */
    private PhotoViewAttacher photoViewAttacher;
    /**
     * Set true only in onResourceReady. If the request starts again after a success, this stops
     * the wheel from being shown over an image that is already visible.
     */
    private boolean imageLoaded;
    /**
     * Mirrors the service connection state. The callbacks of connection write it, and onStop
     * resets it after unbinding.
     */
    private boolean bound;

    public final void setPhotoViewAttacher(PhotoViewAttacher photoViewAttacher) {
        this.photoViewAttacher = photoViewAttacher;
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
        // Unbinding only when bound matters because unbindService throws IllegalArgumentException
        // for a connection that is not registered.
        if (bound) {
            unbindService(connection);
            bound = false;
        }

    }

    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_chat_image);
        // Hides the status bar so the image can use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String imageUrl = getIntent().getStringExtra("media_link");
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        if (toolbar != null) {
            // An empty title leaves only the navigation arrow visible on the toolbar.
            toolbar.setTitle((CharSequence)"");
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public final void onClick( View it) {
                    ChatImageActivity.this.onBackPressed();
                }
            });
        }

        this.chatImage = (ImageView)findViewById(R.id.chat_image);
        this.loadingWheel = (ProgressWheel)findViewById(R.id.loading_wheel);
        // Glide.with(activity) ties the request to this activity's lifecycle, so it pauses and
        // clears along with it.
        DrawableTypeRequest<String> request = Glide.with((FragmentActivity) this).load(imageUrl);
        request.into(new GlideDrawableImageViewTarget(this.chatImage) {

            @Override
            public void onStart() {
                super.onStart();
                if(!ChatImageActivity.this.imageLoaded) {
                    ChatImageActivity.this.loadingWheel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // Hiding the wheel on failure stops it spinning forever. The superclass call
                // applies any error drawable.
                ChatImageActivity.this.loadingWheel.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                super.onResourceReady(resource, transition);
                ChatImageActivity.this.loadingWheel.setVisibility(View.GONE);
                // The attacher is built after the drawable is set, so zoom and pan work on the
                // loaded image and not on an empty view.
                ChatImageActivity.this.setPhotoViewAttacher(new PhotoViewAttacher(ChatImageActivity.this.chatImage));
                ChatImageActivity.this.imageLoaded = true;
            }
        });
    }

    private final ServiceConnection connection = new ServiceConnection() {

        public void onServiceConnected( ComponentName className,  IBinder service) {
            ChatImageActivity.this.bound = true;
        }

        public void onServiceDisconnected( ComponentName name) {
            ChatImageActivity.this.bound = false;
        }
    };
}
