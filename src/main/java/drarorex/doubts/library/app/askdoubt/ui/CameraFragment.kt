/*
 * Runs a camera capture screen: a preview presenter and view from the factory show the camera,
 * taps inside the picture window trigger focus, and a drawing overlay shows the focus area. A
 * photo saved by the presenter, or an image returned by the gallery, is passed to the host
 * activity as a URI through CameraListener. onViewCreated builds the presenter and preview view,
 * and onResume attaches the preview and a layout listener that sizes the picture window and places
 * the toolbar. onPause undoes both steps, so the two calls must stay paired.
 */
package drarorex.doubts.library.app.askdoubt.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import drarorex.doubts.library.R
import drarorex.doubts.library.app.args.CameraGalleryIntents
import drarorex.doubts.library.app.args.ScreenUtils
import drarorex.doubts.library.app.askdoubt.camera.BasePreview
import drarorex.doubts.library.app.askdoubt.camera.BasePreview.PreviewCallback
import drarorex.doubts.library.app.askdoubt.camera.CameraPreviewFactory
import drarorex.doubts.library.app.askdoubt.camera.CameraPreviewView
import drarorex.doubts.library.app.askdoubt.camera.CameraPreviewView.DisplayProvider
import drarorex.doubts.library.app.askdoubt.viewmodel.CameraViewModel
import drarorex.doubts.library.app.askdoubt.views.DrawingView
import drarorex.doubts.library.app.askdoubt.views.PictureWindowView
import drarorex.doubts.library.app.base.BaseProgressFragment
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.viewmodel.ViewModelFactory
import drarorex.library.navigation.Schedulers
import drarorex.library.ui.base.BaseViewModel
import drarorex.library.utils.AppUtils
import drarorex.library.utils.animation.showToast
import java.io.File
import java.util.concurrent.TimeUnit

class CameraFragment :
    BaseProgressFragment<CameraViewModel>(),
    ViewTreeObserver.OnGlobalLayoutListener,
    DisplayProvider,
    PreviewCallback {

    /**
     * Must be set before createViewModel runs, because obtainViewModel reads it and an unset
     * lateinit throws on access.
     */
    lateinit var viewModelFactory : ViewModelFactory

    override fun createViewModel(): CameraViewModel {
        return obtainViewModel()
    }

    fun obtainViewModel(): CameraViewModel {
        return ViewModelProviders.of(this,
            viewModelFactory).get(CameraViewModel::class.java) as CameraViewModel
    }

    /**
     * The host activity, set in onAttach and cleared in onDetach; every result from this screen
     * goes through it.
     */
    private var listener: CameraListener? = null
    private var cameraView: CameraPreviewView? = null
    private var presenter: BasePreview? = null

    private var pictureType: Int = 0
    private var drawingView: DrawingView? = null
    /**
     * Becomes true only once setDrawingView has stored the overlay, so focusAt draws a highlight
     * only after that.
     */
    private var drawingEnabled = false
    /**
     * Presenter callbacks post their overlay work here so that views are touched only on the UI
     * thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    lateinit var settings : Schedulers

    override fun getDisplay(): Display? = activity?.windowManager?.defaultDisplay

    /**
     * Runs the interface default first, then shows the error text only while the fragment still
     * has a context.
     */
    override fun onError(error: Throwable) {
        PreviewCallback.DefaultImpls.onError(this, error)
        context?.let { ctx ->
            showToast(ctx, error.localizedMessage)
        }
    }

    /**
     * Turns the saved file path into a content URI through FileProvider before passing it on.
     * Nothing is sent if the fragment is detached or no listener is set.
     */
    override fun onPictureSaved(file: String) {
        context?.let { ctx ->
            listener?.let { listener ->
                val uri =
                    FileProvider.getUriForFile(ctx, "org.example.app.provider", File(file))
                listener.onPictureSelected(uri, pictureType)
            }
        }
    }

    /**
     * The overlay turns green on success and red on failure, then onCameraReady is called so the
     * highlight still clears after a second.
     */
    override fun onFocusResult(success: Boolean) {
        PreviewCallback.DefaultImpls.onFocusResult(this, success)
        mainHandler.post {
            if (success)
                drawingView?.setColor(Color.GREEN)
            else
                drawingView?.setColor(Color.RED)
            drawingView?.invalidate()
            onCameraReady()
        }
    }

    override fun onCameraReady() {
        // Waits 1000 ms, then hides the highlight by passing an empty rect and redrawing.
        mainHandler.postDelayed({
            drawingView?.setHighlight(false, Rect(0, 0, 0, 0))
            drawingView?.invalidate()
        }, 1000)
    }

    /**
     * Falls back to an empty RectF when the view or picture window is missing, so the touch bounds
     * test then catches every tap.
     */
    override fun getFocusRect(): RectF = view?.findViewById<PictureWindowView>(R.id.picture_window)?.rectF ?: RectF()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement CameraListener; any other host makes attaching fail with a
        // RuntimeException.
        if (context is CameraListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnCameraFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCameraTouch()

        with(requireContext()) {
            // The preview view is built from the presenter, so the presenter must exist first; the
            // non-null assertion throws if the factory returns null.
            presenter = CameraPreviewFactory.Companion.create(this, this@CameraFragment)
            cameraView = CameraPreviewView(this, presenter!!, this@CameraFragment)
        }
        setDrawingView(view.findViewById<View>(R.id.drawing_surface) as DrawingView)
    }

    /**
     * Centres a window half the screen wide, from 10 dp below the top to 10 dp above bottom_view.
     * For a 1080 px screen, left = 540 - 270 = 270 and right = 270 + 540 = 810. bottom_view must
     * already be laid out, which is why this runs from onGlobalLayout.
     */
    private fun calculatePictureRect(): RectF {
        val width = ScreenUtils.getScreenWidth(context)
        val left = (width / 2).toFloat() - (width / 4.0f)
        val dp10 = AppUtils.dpToPx(context, 10)
        val bottomTop = view?.findViewById<View>(R.id.bottom_view)!!.top - dp10
        return RectF(left, dp10.toFloat(), left + (width / 2).toFloat(), bottomTop.toFloat())
    }

    private fun setupCameraTouch() {

        setupClickListeners()

        view?.findViewById<FrameLayout>(R.id.camera_preview)?.setOnTouchListener { cameraView, motionEvent ->
            motionEvent?.let { event ->
                if (event.action != MotionEvent.ACTION_DOWN) {
                    return@setOnTouchListener false
                }
                val x = motionEvent.x
                val y = motionEvent.y
                // A preview with zero width or height has no size to scale the focus rect against,
                // so the tap is ignored.
                if (cameraView != null && (cameraView.width == 0 || cameraView.height == 0) || cameraView == null) {
                    return@setOnTouchListener false
                }

                // touches outside the picture window are consumed without focusing
                val touchRect =
                    if (x < getFocusRect().left || x > getFocusRect().right || y < getFocusRect().top || y > getFocusRect().bottom) {
                        return@setOnTouchListener true

                    } else {
                        // Builds a 160 px square centred on the tap; a tap at (400, 300) gives
                        // Rect(320, 220, 480, 380).
                        Rect((x - 80).toInt(), (y - 80).toInt(), (x + 80).toInt(), (y + 80).toInt())

                    }
                focusAt(touchRect, cameraView.width, cameraView.height)
            }

            false
        }
    }

    /**
     * Sends the rect and view size to the presenter. The highlight is drawn in white until
     * onFocusResult recolours it.
     */
    fun focusAt(touchRect: Rect, width: Int, height: Int) {
        presenter?.onTouchFocus(touchRect, width, height)
        if (drawingEnabled) {
            drawingView?.setColor(Color.WHITE)
            drawingView?.setHighlight(true, touchRect)
            drawingView?.invalidate()
        }
    }

    private fun setDrawingView(view: DrawingView) {
        drawingView = view
        drawingEnabled = true
    }

    override fun onResume() {
        super.onResume()


        // Enables the buttons again; openGallery disables the gallery button so it cannot be
        // opened twice while the picker is in front.
        view?.findViewById<AppCompatImageView>(R.id.keyboard)?.isEnabled = true
        view?.findViewById<AppCompatImageView>(R.id.gallery)?.isEnabled = true

        // Without a presenter the preview is never attached, and the user sees a camera-absent
        // toast instead.
        if (presenter != null && context != null) {
            cameraView?.let {
                // The preview is added on every resume and removed in onPause, so the frame holds
                // it only once.
                view?.findViewById<FrameLayout>(R.id.camera_preview)!!.addView(cameraView)
                val layout = view?.findViewById<ConstraintLayout>(R.id.parent)
                layout?.let {
                    it.viewTreeObserver?.addOnGlobalLayoutListener(this)
                }
            }
        } else
            context?.let {
            showToast(it,getString(R.string.camera_absent))
        }

    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<ConstraintLayout>(R.id.parent)?.let { layout ->
            layout.viewTreeObserver?.let {
                it.removeOnGlobalLayoutListener(this)
            }
        }
        view?.findViewById<FrameLayout>(R.id.camera_preview)?.removeView(cameraView)

    }

    /**
     * Called on every layout pass. It resizes the picture window, then centres the toolbar in the
     * space between the window's right edge and the parent's right edge.
     */
    override fun onGlobalLayout() {
        view?.findViewById<ConstraintLayout>(R.id.parent)?.let { layout ->

            view?.findViewById<PictureWindowView>(R.id.picture_window)?.let {
                it.setRect(calculatePictureRect())
            }

            // center the toolbar in the space right of the picture window
            val pictureViewRect = getFocusRect()
            val width = view?.findViewById<LinearLayout>(R.id.toolbar)!!.width
            // Example: parent right 1080, window right 810, toolbar width 100 gives left = 810 +
            // 135 - 50 = 895 and right = 995.
            view?.findViewById<LinearLayout>(R.id.toolbar)!!.left =
                pictureViewRect.right.toInt() + ((layout.right - pictureViewRect.right).toInt() / 2) - (width / 2)
            view?.findViewById<LinearLayout>(R.id.toolbar)!!.right =
                view?.findViewById<LinearLayout>(R.id.toolbar)!!.left + (width)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener?.let {
            // Tells the host this fragment is leaving, sending the class's simple name, before the
            // listener reference is dropped.
            it.onPictureFileSaved(this::class.java.simpleName)
        }
        listener = null
    }

    override fun onStart() {
        UiEventTracker.trackView(context, "click_doubt_photo", "")
        super.onStart()
    }

    private fun setupClickListeners() {
        // Reads requireView, so it must run after the view exists; it is called from onViewCreated
        // through setupCameraTouch.
        val permissions = RxPermissions(this)

        // Shutter taps are throttled to one per second, so a burst of taps starts one capture.
        // Errors are discarded by the empty handler.
        getDisposables()?.add(RxView.clicks(requireView().findViewById<AppCompatImageView>(R.id.shutter))
            .filter { this.isViewAttached() }.throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                UiEventTracker.trackTap(context, "click_doubt_photo", "click_camera", "")
                presenter?.takePicture()
            }, { }))

        getDisposables()?.add(RxView.clicks(requireView().findViewById<AppCompatImageView>(R.id.gallery))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { this@CameraFragment.isViewAttached() && !isStateSaved }
            .compose(permissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .subscribe({
                val granted = it
                if (granted) {
                    openGallery()
                } else {
                    context?.let {
                        showToast(it, "Please provide storage permission")
                    }
                }
            }, { }))

        getDisposables()?.add(RxView.clicks(requireView().findViewById<AppCompatImageView>(R.id.keyboard))
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .filter { this@CameraFragment.isViewAttached() && !isStateSaved }
            .subscribe({
                listener?.onTypeDoubtRequested()
                UiEventTracker.trackTap(context, "click_doubt_photo", "type_doubt", "")
            }, { }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // Only a successful result carrying a data URI is forwarded, with picture type 0;
            // every other request code goes to the superclass.
            10001 -> {
                val data = intent?.data
                if (resultCode == Activity.RESULT_OK && data != null) {
                    listener?.let { listener ->
                        listener.onPictureSelected(data, 0)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    private fun openGallery() {
        view?.findViewById<AppCompatImageView>(R.id.gallery)?.isEnabled = false
        CameraGalleryIntents.openGallery(this)
        UiEventTracker.trackTap(context, "click_doubt_photo", "click_gallery", "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Callbacks the host activity provides: a selected picture URI, a notice that this screen is
     * going away, and a request to type the doubt instead.
     */
    interface CameraListener {
        fun onPictureSelected(pictureUri: Uri, requestCode: Int)

        fun onPictureFileSaved(id: String)

        fun onTypeDoubtRequested()
    }

    companion object {
        fun newInstance(): CameraFragment {
            val fragment =  CameraFragment()
            // Sets an empty argument bundle so the fragment always has arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
