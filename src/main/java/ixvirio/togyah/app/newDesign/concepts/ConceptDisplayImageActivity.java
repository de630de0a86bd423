/*
 * Full-screen activity that shows a single image loaded from the URL passed in the "image_url"
 * extra. It has a toolbar back button, a loading wheel while Glide fetches the image, and pinch
 * zoom once the image arrives. start builds and launches the intent from a weakly held caller
 * activity. onCreate binds the views and starts a Glide request, whose target callbacks share the
 * imageLoaded flag to decide whether the wheel stays visible. Each method, including the anonymous
 * callbacks, first asks the crash reporter for a patch, which can run super or replace the body.
 */
package ixvirio.togyah.app.newDesign.concepts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;

import uk.co.senab.photoview.PhotoViewAttacher;

@EvdezoInclude
public class ConceptDisplayImageActivity extends AppCompatActivity  {

    private ImageView imageView;
    private ProgressWheel loadingWheel;
    /**
     * Stays null until the first image is ready, because it is created only in onResourceReady.
     */
    PhotoViewAttacher photoViewAttacher; //for zoom in
    /**
     * Written only by onResourceReady and read by the target's onStart.
     */
    private boolean imageLoaded;

    /**
     * The referenced activity must still be alive: get() is read twice, once as the intent's
     * context and once to launch it.
     */
    public static void start(WeakReference<Activity> activity, String imageUrl) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptDisplayImageActivity.class, "a", WeakReference.class, String.class);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ConceptDisplayImageActivity.class).setArguments(new Object[]{activity, imageUrl}).toPatchJoinPoint());
        } else {
            Intent intent = new Intent(activity.get(), ConceptDisplayImageActivity.class);
            // This key must match the one read back in onCreate.
            intent.putExtra("image_url", imageUrl);
            activity.get().startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptDisplayImageActivity.class, "onCreate", Bundle.class);
        if(patch != null) {
            if(patch.callSuper()) {
                super.onCreate(savedInstanceState);
            }else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
            }
        } else {
            super.onCreate(savedInstanceState);
            // The layout is set before any findViewById call below, otherwise those lookups have
            // nothing to search.
            setContentView(R.layout.activity_display_image);
            // Hides the status bar for the whole window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            String imageUrl = getIntent().getStringExtra("image_url");

            Toolbar mToolbar = (Toolbar) this.findViewById(R.id.toolbar);
            if (mToolbar != null) {
                // An empty title leaves only the navigation icon visible on the toolbar.
                mToolbar.setTitle("");
                setSupportActionBar(mToolbar);
                mToolbar.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.ic_arrow_back_black_secondary_24dp));
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inside the anonymous listener, getClass() and this refer to the
                        // listener, so its patch is looked up and applied on that class.
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                        if(patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v}).toPatchJoinPoint());
                        } else {
                            // Calls the activity's onBackPressed override, so a back tap and the
                            // system back key close the screen the same way.
                            onBackPressed();
                        }
                    }
                });
            }

            this.imageView = (ImageView) findViewById(R.id.chat_image);
            this.loadingWheel = (ProgressWheel) findViewById(R.id.loading_wheel);

            // Glide.with(this) ties the request to this activity's lifecycle and loads into the
            // target below.
            Glide.with(this).load(imageUrl)
                    .into(new com.bumptech.glide.request.target.GlideDrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // As with the listener, getClass() names the anonymous target class,
                            // so patches are keyed per callback class.
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", GlideDrawable.class, GlideAnimation.class);
                            if(patch != null) {
                                if(patch.callSuper()) {
                                    super.onResourceReady(resource, glideAnimation);
                                }else {
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{resource, glideAnimation}).toPatchJoinPoint());
                                }
                            } else {
                                // The superclass call sets the drawable into imageView, so the
                                // image is in place before zoom is attached.
                                super.onResourceReady(resource, glideAnimation);
                                // Zoom is attached only after the image is in place. imageLoaded
                                // stops onStart() from bringing the wheel back later.
                                loadingWheel.setVisibility(View.GONE);
                                photoViewAttacher = new PhotoViewAttacher(imageView);
                                imageLoaded = true;
                            }
                        }

                        @Override
                        public void onStart() {
                            // Glide calls a target's onStart each time the hosting lifecycle
                            // starts, not only once, so this can run repeatedly.
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "d", null);
                            if(patch != null) {
                                if(patch.callSuper()) {
                                    super.onStart();
                                }else {
                                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                                }
                            } else {
                                super.onStart();
                                // Shows the wheel on each start until the image has arrived; after
                                // that it stays hidden.
                                if (!imageLoaded) {
                                    loadingWheel.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(ConceptDisplayImageActivity.class, "onBackPressed", null);
        if(patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        } else {
            // Plays any shared element return transition before finishing; with none, the activity
            // simply finishes.
            supportFinishAfterTransition();
        }
    }
}
