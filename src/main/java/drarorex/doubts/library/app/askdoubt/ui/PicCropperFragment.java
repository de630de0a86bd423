/*
 * Shows a captured image in a crop view, lets the user rotate, reset and crop it, then saves the
 * crop as a JPEG and hands it to AskDoubtOcrViewModel for upload. onCreate reads the arguments
 * written by Companion.newInstance; onViewCreated then loads the image, observes two view model
 * values and binds the buttons. A submit tap starts an asynchronous crop whose result reaches
 * onCropImageComplete, which writes the file and uploads either the bitmap or the file path. When
 * the view model publishes OCR text the same path is uploaded, and each upload result goes to the
 * hosting activity through OnPicCropperInteractionListener. The loading flag, the rotation total
 * and the capturedFile and fileName pair are shared by these callbacks.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import drarorex.doubts.library.R;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtOcrViewModel;
import drarorex.doubts.library.app.base.BaseProgressFragment;
import drarorex.doubts.library.app.args.MediaUtils;
import drarorex.doubts.library.domain.attachment.MediaResponse;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.app.viewmodel.ViewModelFactory;
import drarorex.library.navigation.Schedulers;
import drarorex.library.ui.base.BaseViewModel;

/**
 * Registers itself on the crop view for both crop completion and crop window changes, so
 * CropImageView calls onCropImageComplete and onCropWindowChanged.
 */
public final class PicCropperFragment extends BaseProgressFragment
        implements CropImageView.OnCropImageCompleteListener, CropImageView.OnSetCropWindowChangeListener {

  public static final Companion companion = new Companion();

  /**
   * Handed straight to ViewModelProviders in getFocusRect, so it has to be set, by
   * PicCropperFragmentInjector, before that call.
   */
  public ViewModelFactory viewModelFactory;

  public Schedulers appPreferences;

  // Cache of views looked up by id
  private HashMap viewCache;

  /**
   * Set from the host context in onAttach and cleared in onDetach; receives upload results and the
   * detach notice.
   */
  private PicCropperFragment.OnPicCropperInteractionListener listener;
  /**
   * Sent with each file-path upload; stays empty when the argument is absent.
   */
  private String transactionId = "";
  /**
   * Directory from MediaUtils.getMediaDirectory; joined with fileName it gives the path of the
   * saved crop used for upload and for the scan preview.
   */
  private File capturedFile;
  private boolean rotated;
  private boolean resetVisible;
  private Dialog progressDialog2;
  /**
   * Rotation from the arguments, applied once to the image in setupCropView.
   */
  private int deviceAngle;
  /**
   * True from a submit tap until hideLoader runs; while true, the submit stream filters taps out.
   */
  private boolean loading;
  private Uri imageUri;
  /**
   * Name of the last saved crop: IMG_, a yyyyMMdd_HHmmss timestamp, then .jpg.
   */
  private String fileName = "";
  /**
   * Degrees added by rotate taps, kept between 0 and 270; the reset handler turns the image by
   * this amount to undo those taps.
   */
  private int rotation;

  @Override
  public BaseViewModel createViewModel() {
    // Supplies the fragment's view model, built by getFocusRect.
    return (BaseViewModel) this.getFocusRect();
  }

  @Override
  public void onAttach(Context context) {
    // The host must implement OnPicCropperInteractionListener, or a RuntimeException naming the
    // context is thrown; the catch passes any throwable, that one included, out unchanged through
    // rethrowUnchecked.
    try {
      super.onAttach(context);
      if (context instanceof PicCropperFragment.OnPicCropperInteractionListener) {
        this.listener = (PicCropperFragment.OnPicCropperInteractionListener) context;
      } else {
        StringBuilder str = new StringBuilder();
        throw (Throwable) (new RuntimeException(str.append(context.toString()).append(" must implement OnPicCropperFragmentInteractionListener").toString()));
      }
    } catch (Throwable error) {
      throw rethrowUnchecked(error);
    }
  }

  /**
   * Builds or reuses the AskDoubtOcrViewModel scoped to this fragment, created through
   * viewModelFactory, so repeated calls during the fragment's life return the same instance.
   */
  public AskDoubtOcrViewModel getFocusRect() {
    Fragment fragment = (Fragment) this;
    ViewModelFactory factory = this.viewModelFactory;
    ViewModel viewModel = ViewModelProviders.of(fragment, (ViewModelProvider.Factory) factory).get(AskDoubtOcrViewModel.class);
    return (AskDoubtOcrViewModel) viewModel;
  }

  @Override
  public void onCropWindowChanged() {
    boolean wasResetVisible = this.resetVisible;
    this.resetVisible = true;
    TextViewPlus resetText = (TextViewPlus) this.findCachedView(R.id.reset_txt);
    resetText.setVisibility(View.VISIBLE);
    this.rotated = true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = this.getArguments();
    // Each argument falls back when the bundle is missing: no URI, angle 0 and an empty
    // transaction id; the keys match those written by Companion.newInstance.
    this.imageUri = arguments != null ? (Uri) arguments.getParcelable("file_name") : null;
    arguments = this.getArguments();
    this.deviceAngle = arguments != null ? arguments.getInt("device_angle") : 0;
    arguments = this.getArguments();
    String id;
    if (arguments != null) {
      String value = arguments.getString("transaction_id");
      if (value != null) {
        id = value;
        this.transactionId = id;
        return;
      }
    }

    id = "";
    this.transactionId = id;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_pic_cropper, container, false);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Runs after onCreateView, so every step below can reach the inflated layout through
    // findCachedView.
    super.onViewCreated(view, savedInstanceState);
    this.setupCropView();
    this.observeSubmitState();
    this.observeCroppedMedia();
    this.bindClickListeners();
  }

  private final void observeSubmitState() {
    // Non-null OCR text from the view model triggers dismissAndSubmit, which uploads the saved
    // crop file; null values are ignored.
    CommonUtilsKt.reObserve(((AskDoubtOcrViewModel) this.getBaseViewModel()).getOcrText(), (LifecycleOwner) this, (Observer) (new Observer<String>() {
      @Override
      public void onChanged(String it) {
        if (it != null) {
          dismissAndSubmit();
        }
      }
    }));
  }

  private final void observeCroppedMedia() {
    // A null result only hides the loader. A non-null one goes to the listener with the media
    // link, the attachment id and the OCR text current at that moment, then the loader is hidden;
    // with no listener the result is dropped but the loader is still hidden.
    CommonUtilsKt.reObserve(((AskDoubtOcrViewModel) this.getBaseViewModel()).getUploadResult(), (LifecycleOwner) this, (Observer) (new Observer<MediaResponse>() {
      @Override
      public void onChanged(MediaResponse it) {
        if (it == null) {
          hideLoader();
        } else {
          OnPicCropperInteractionListener currentListener = listener;
          if (currentListener != null) {
            String mediaLink = it.getMediaLink();
            MediaResponse.AttachmentRef attachment = it.getAttachment();
            currentListener.onImageUploaded(mediaLink, attachment.getAttachmentId(), ((AskDoubtOcrViewModel) getBaseViewModel()).getOcrText().getValue());
          }
          hideLoader();
        }
      }
    }));
  }

  /**
   * Loads the image asynchronously, fits it to the view, turns it by the device angle and hides
   * the reset text until a rotate tap or crop window change; the device angle is not counted in
   * rotation, so reset leaves it in place.
   */
  private final void setupCropView() {
    ((CropImageView) this.findCachedView(R.id.user_image)).setImageUriAsync(this.imageUri);
    CropImageView cropImageView = (CropImageView) this.findCachedView(R.id.user_image);
    cropImageView.setScaleType(CropImageView.ScaleType.FIT_CENTER);
    this.rotateCropImage(this.deviceAngle);
    TextViewPlus resetText = (TextViewPlus) this.findCachedView(R.id.reset_txt);
    resetText.setVisibility(View.GONE);
    ((CropImageView) this.findCachedView(R.id.user_image)).setOnCropWindowChangedListener((CropImageView.OnSetCropWindowChangeListener) this);
    ((TextViewPlus) this.findCachedView(R.id.reset_txt)).setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        Integer action;
        if (event != null) {
          action = Integer.valueOf(event.getAction());
        } else {
          action = null;
        }

        // Acts only on ACTION_UP, value 1, and consumes every event by returning true. Example:
        // three rotate taps leave rotation at 270 with the image turned by -270; reset turns it by
        // +270 back to the start, zeroes the total and clears the crop rectangle.
        if (action != null && action.intValue() == 1) {
          if (rotation > 0) {
            // Passes the tap total back, undoing the -90 taps. Nothing is
            // passed when the total is 0.
            rotateCropImage(rotation);
          }

          rotation = 0;
          ((CropImageView) findCachedView(R.id.user_image)).resetCropRect();
          TextViewPlus resetText = (TextViewPlus) findCachedView(R.id.reset_txt);
          resetText.setVisibility(View.GONE);
        }

        return true;
      }
    });
  }

  /**
   * Binds the submit, back and rotate buttons through RxBinding click streams; each drops taps
   * within 500 ms of the last accepted one and sends errors to a no-op consumer. Subscriptions
   * join the base class disposables when that container exists.
   */
  private final void bindClickListeners() {
    LinearLayout submitButton = (LinearLayout) this.findCachedView(R.id.submitDoubtSolved);
    // The loading filter runs before the throttle, so taps made while a crop or upload is in
    // progress are discarded.
    Disposable submitDisposable = com.jakewharton.rxbinding3.view.RxView.clicks((View) submitButton).filter((Predicate) (new Predicate<Unit>() {
      @Override
      public boolean test(Unit it) {
        return !loading;
      }
    })).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer) (new Consumer<Unit>() {
      @Override
      public void accept(Unit it) {
        // Setting loading first blocks further submits. The crop listener is cleared and then set
        // to this fragment so it is the one registered before the asynchronous crop starts, and
        // the result arrives in onCropImageComplete.
        showLoader();
        ((CropImageView) findCachedView(R.id.user_image)).setOnCropImageCompleteListener((CropImageView.OnCropImageCompleteListener) null);
        ((CropImageView) findCachedView(R.id.user_image)).setOnCropImageCompleteListener((CropImageView.OnCropImageCompleteListener) PicCropperFragment.this);
        ((CropImageView) findCachedView(R.id.user_image)).getCroppedImageAsync();
        UiEventTracker.trackTap(getContext(), "crop_image", "crop", new String[]{""});
      }
    }), (Consumer) NoOpErrorConsumerOne.INSTANCE);
    io.reactivex.disposables.CompositeDisposable disposables = this.getDisposables();
    if (disposables != null) {
      disposables.add(submitDisposable);
    }

    AppCompatImageView backButton = (AppCompatImageView) this.findCachedView(R.id.go_back);
    Disposable backDisposable = com.jakewharton.rxbinding3.view.RxView.clicks((View) backButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer) (new Consumer<Unit>() {
      @Override
      public void accept(Unit it) {
        UiEventTracker.trackTap(getContext(), "crop_image", "back", new String[]{""});
        // Back is passed to the activity; nothing happens when the fragment is not attached.
        FragmentActivity activity = PicCropperFragment.this.getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
      }
    }), (Consumer) NoOpErrorConsumerTwo.INSTANCE);
    disposables = this.getDisposables();
    if (disposables != null) {
      disposables.add(backDisposable);
    }

    AppCompatImageView rotateButton = (AppCompatImageView) this.findCachedView(R.id.rotate_img_iv);
    Disposable rotateDisposable = com.jakewharton.rxbinding3.view.RxView.clicks((View) rotateButton).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer) (new Consumer<Unit>() {
      @Override
      public void accept(Unit it) {
        UiEventTracker.trackTap(getContext(), "crop_image", "rotate_image", new String[]{""});
        rotated = true;
        TextViewPlus resetText = (TextViewPlus) findCachedView(R.id.reset_txt);
        resetText.setVisibility(View.VISIBLE);
        // Each tap adds 90 modulo 360 and turns the image by -90, so four taps bring both back to
        // the start: 90, 180, 270, then 0.
        rotation = (rotation + 90) % 360;
        rotateCropImage(-90);
      }
    }), (Consumer) NoOpErrorConsumerThree.INSTANCE);
    disposables = this.getDisposables();
    if (disposables != null) {
      disposables.add(rotateDisposable);
    }
  }

  /**
   * Used for the device angle, for each -90 rotate tap and for the reset undo.
   */
  private final void rotateCropImage(int degrees) {
    ((CropImageView) this.findCachedView(R.id.user_image)).rotateImage(degrees);
  }

  @Override
  public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult result) {
    // With no context nothing happens and the loader stays shown. A null result, a failed file
    // creation or a failed save hides the loader. After a good save either the bitmap is uploaded,
    // when isDocConfigBlocked is true, or the file path with transactionId; in both cases the
    // loader stays until the upload result observer hides it.
    if (this.getContext() != null) {
      if (result == null) {
        this.hideLoader();
      } else if (result.isSuccessful()) {
        // capturedFile and fileName are kept as fields so dismissAndSubmit and showScanAnimation
        // can rebuild the same path later.
        this.capturedFile = MediaUtils.getMediaDirectory(this.getContext());
        StringBuilder imageNamePrefix = new StringBuilder();
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        Date now = new Date();
        this.fileName = imageNamePrefix.append("IMG_").append(sFormat.format(now)).append(".jpg").toString();

        File file = MediaUtils.createMediaFile(this.getContext(), this.fileName);
        if (file != null) {
          // An existing file of that name is deleted before writing; since names change only once
          // a second, two crops in the same second share one name.
          if (file.exists()) {
            file.delete();
          }

          if (this.saveBitmap(result.getBitmap(), file)) {
            if (((AskDoubtOcrViewModel) this.getBaseViewModel()).isDocConfigBlocked()) {
              Bitmap bitmap = result.getBitmap();
              this.submitBitmap(bitmap);
            } else {
              StringBuilder path = new StringBuilder();
              File directory = this.capturedFile;
              ((AskDoubtOcrViewModel) this.getBaseViewModel()).uploadImage(path.append(directory != null ? directory.getPath() : null).append(File.separator).append(this.fileName).toString(), this.transactionId);
            }

            // The completion listener is removed after a good save; the next submit tap registers
            // it again.
            CropImageView userImage = (CropImageView) this.findCachedView(R.id.user_image);
            if (userImage != null) {
              userImage.setOnCropImageCompleteListener((CropImageView.OnCropImageCompleteListener) null);
            }
          } else {
            this.hideLoader();
            Toast.makeText(this.getContext(), (CharSequence) "Picture could not be cropped. Please try again", Toast.LENGTH_SHORT).show();
          }
        } else {
          this.hideLoader();
        }
      } else {
        // Hides the loader and passes on only the message of result.getError(), in a new Throwable.
        this.hideLoader();
        Throwable error = new Throwable(result.getError().getMessage());
        timber.log.Timber.d(error);
      }
    }
  }

  private final void hideLoader() {
    // loading tracks the progress indicator and drives the submit filter.
    this.loading = false;
    this.hideProgress();
  }

  private final void showLoader() {
    this.loading = true;
    this.showProgress();
  }

  /**
   * Shows the scan overlay with the saved crop loaded by Glide from the same path as the upload.
   * The bounds are read inside a runnable posted 100 ms later, which checks isAdded and getView
   * because the fragment may be gone by then.
   */
  public final void showScanAnimation() {
    RelativeLayout scanLoader = (RelativeLayout) this.findCachedView(R.id.rl_scan_loader);
    scanLoader.setVisibility(View.VISIBLE);
    com.bumptech.glide.RequestManager requests = Glide.with(this.getActivity());
    StringBuilder path = new StringBuilder();
    File directory = this.capturedFile;
    requests.load(path.append(directory != null ? directory.getPath() : null).append(File.separator).append(this.fileName).toString()).asBitmap().into((AppCompatImageView) this.findCachedView(R.id.iv_captured_doubt));
    ((AppCompatImageView) this.findCachedView(R.id.iv_captured_doubt)).postDelayed(new Runnable() {
      @Override
      public final void run() {
        if (PicCropperFragment.this.isAdded() && PicCropperFragment.this.getView() != null) {
          Rect bounds = new Rect(((AppCompatImageView) findCachedView(R.id.iv_captured_doubt)).getLeft(), ((AppCompatImageView) findCachedView(R.id.iv_captured_doubt)).getTop(), ((AppCompatImageView) findCachedView(R.id.iv_captured_doubt)).getRight(), ((AppCompatImageView) findCachedView(R.id.iv_captured_doubt)).getBottom());
          // Example: an image view 600 px wide makes the scan line slide from 0 to 600 px and
          // back.
          float width = (float) bounds.width();
          TranslateAnimation moveAnimation = new TranslateAnimation(0.0F, width, 0.0F, 0.0F);
          moveAnimation.setInterpolator((Interpolator) (new LinearInterpolator()));
          // Repeat mode 2 is Animation.REVERSE, so each 2000 ms pass runs forward and then
          // backward, for up to 1000 repeats.
          moveAnimation.setRepeatCount(1000);
          moveAnimation.setRepeatMode(2);
          moveAnimation.setDuration(2000L);
          // The background scales horizontally from zero to full width around its own left edge,
          // pivot type 1 being relative to self, keeping pace with the sliding line.
          ScaleAnimation scaleAnim = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, 1, 0.0F, 1, 1.0F);
          scaleAnim.setInterpolator((Interpolator) (new LinearInterpolator()));
          scaleAnim.setRepeatCount(1000);
          scaleAnim.setRepeatMode(2);
          scaleAnim.setDuration(2000L);
          findCachedView(R.id.view_scan_bg).startAnimation((Animation) scaleAnim);
          findCachedView(R.id.view_scan_line).startAnimation((Animation) moveAnimation);
        }
      }
    }, 100L);
  }

  public final void hideScanAnimation() {
    // Clears both animations and hides the overlay, skipped once the fragment is detached or has
    // no view, when findCachedView would return null.
    if (this.isAdded() && this.getView() != null) {
      View scanLine = this.findCachedView(R.id.view_scan_line);
      TranslateAnimation noAnimation = (TranslateAnimation) null;
      scanLine.setAnimation((Animation) noAnimation);
      View scanBackground = this.findCachedView(R.id.view_scan_bg);
      scanBackground.setAnimation((Animation) noAnimation);
      RelativeLayout scanLoader = (RelativeLayout) this.findCachedView(R.id.rl_scan_loader);
      scanLoader.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // onDestroyView has already cleared the cache and getView is null, so the lookup can return
    // null here; the listener then gets the simple class name before it is dropped.
    CropImageView userImage = (CropImageView) this.findCachedView(R.id.user_image);
    if (userImage != null) {
      userImage.setOnCropImageCompleteListener((CropImageView.OnCropImageCompleteListener) null);
    }

    if (this.listener != null) {
      OnPicCropperInteractionListener currentListener = this.listener;
      String simpleName = this.getClass().getSimpleName();
      currentListener.onPictureFileSaved(simpleName);
    }

    this.listener = (OnPicCropperInteractionListener) null;
  }

  private final void submitBitmap(Bitmap bitmap) {
    ((AskDoubtOcrViewModel) this.getBaseViewModel()).uploadBitmap(bitmap);
  }

  private final void dismissAndSubmit() {
    // Runs when OCR text arrives and, only while the fragment is added, uploads the saved crop by
    // path with transactionId.
    if (this.isAdded()) {
      Dialog dialog = this.progressDialog2;
      if (dialog != null) {
        dialog.dismiss();
      }

      StringBuilder path = new StringBuilder();
      File directory = this.capturedFile;
      ((AskDoubtOcrViewModel) this.getBaseViewModel()).uploadImage(path.append(directory != null ? directory.getPath() : null).append(File.separator).append(this.fileName).toString(), this.transactionId);
    }
  }

  @Override
  public void onDestroy() {
    Dialog dialog = this.progressDialog2;
    if (dialog != null) {
      dialog.dismiss();
    }

    super.onDestroy();
  }

  private final boolean saveBitmap(Bitmap bitmap, File file) {
    // Writes the bitmap as JPEG at quality 90. It returns false only when opening, compressing or
    // closing throws; a null bitmap is logged, leaves an empty file and still returns true.
    try {
      FileOutputStream fos = new FileOutputStream(file);
      if (bitmap == null) {
        Throwable missingImage = new Throwable("Image cannot be null");
        timber.log.Timber.d(missingImage);
      }

      if (bitmap != null) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, (OutputStream) fos);
      }

      fos.close();
      return true;
    } catch (FileNotFoundException notFound) {
      Throwable error = new Throwable("File not found: " + notFound.getMessage());
      timber.log.Timber.d(error);
    } catch (Exception other) {
      Throwable exception = new Throwable("Another exception: " + other.getMessage());
      timber.log.Timber.d(exception);
    }

    return false;
  }

  @Override
  public void onStart() {
    // Records a screen view each time the fragment starts.
    UiEventTracker.trackView(this.getContext(), "crop_image", new String[]{""});
    super.onStart();
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public View findCachedView(int viewId) {
    // Looks each id up once and caches the view. Returns null when the fragment has no view; a
    // null lookup result is stored as null, so the next call searches again.
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(Integer.valueOf(viewId));
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache after the view is gone stops later lookups from returning views of the
    // old layout.
    this.clearViewCache();
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Throws the given throwable unchanged; the return type lets callers write throw
    // rethrowUnchecked(...).
    throw (T) thrown;
  }

  /**
   * Implemented by the hosting activity, as onAttach requires.
   */
  public interface OnPicCropperInteractionListener {
    void onImageUploaded(String mediaLink, int attachmentId, String ocrText);

    void onPictureFileSaved(String fragmentName);
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * Packs the arguments under the keys onCreate reads; a null transactionId makes onCreate fall
     * back to an empty string.
     */
    public final PicCropperFragment newInstance(Uri uri, int deviceAngle, String transactionId) {
      PicCropperFragment fragment = new PicCropperFragment();
      Bundle argsForPicCropper = new Bundle();
      argsForPicCropper.putParcelable("file_name", (Parcelable) uri);
      argsForPicCropper.putInt("device_angle", deviceAngle);
      argsForPicCropper.putString("transaction_id", transactionId);
      fragment.setArguments(argsForPicCropper);
      return fragment;
    }
  }

}
