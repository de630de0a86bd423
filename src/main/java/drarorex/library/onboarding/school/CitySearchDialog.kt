/*
 * Lets the user type a city name, waits 500 ms after the last keystroke, then asks CitiesAdapter
 * to search through a PlaceAutocompleter limited to cities in the listener's country. The chosen
 * Place goes back through LocationDialogListener before the dialog closes. The country filter only
 * gets a value if setCitySelectionListener was called before onViewCreated, because
 * initPlacesClient reads it there. Inside onViewCreated, placesRepository and the handler must
 * exist before setupCitiesList and the text watcher use them. Closing the dialog in any way also
 * notifies the parent fragment through DialogDismissLisener.
 */
package drarorex.library.onboarding.school

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.places.AutocompleteFilter
import com.google.android.gms.location.places.Places
import drarorex.library.R
import drarorex.library.analytics.UiEventTracker
import drarorex.library.base.SizedDialogFragment
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.adapters.CitiesAdapter
import drarorex.library.onboarding.data.autocomplete.PlaceAutocompleter
import drarorex.library.onboarding.listeners.DialogDismissLisener
import drarorex.library.onboarding.listeners.PageNavigationListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.models.Place
import drarorex.library.utils.AppUtils
import drarorex.library.utils.PermissionCallback
import drarorex.library.utils.PermissionHelper
import drarorex.library.utils.ResourcesProvider
import java.lang.ref.WeakReference

class CitySearchDialog : SizedDialogFragment(), PermissionCallback {
    /**
     * Anyone can read this, but only setCitySelectionListener assigns it; every callback into it
     * is null-safe, so an unset listener just skips selection and location-finder requests.
     */
    public var selectionListener: LocationDialogListener? = null
        private set
    private var placesRepository: PlaceAutocompleter? = null
    /**
     * Holds the last posted search so the next keystroke can cancel it before it runs.
     */
    private var pendingSearch: SearchRunnable? = null
    private var citiesAdapter: CitiesAdapter? = null
    private var handler: Handler? = null
    /**
     * Created in onViewCreated; the close handler dereferences it with !!, so it depends on that
     * order.
     */
    private var locationPermissionOption: PermissionHelper? = null


    interface LocationDialogListener {
        fun onCitySelected(location: Place)
        fun openLocationFinder()
        fun getCountryCode(): String
    }

    companion object {
        fun newInstance(args: Bundle) : CitySearchDialog {
            val dialog = CitySearchDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Uses 96% of the screen width, truncated: a 1080 px screen gives 1036.8, stored as 1036.
     */
    override fun getDialogWidth() = (AppUtils.getScreenWidth(activity!!.applicationContext) * 0.96).toInt()

    override fun getDialogHeight() =ViewGroup.LayoutParams.MATCH_PARENT;



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.city_chooser_dialog,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlacesClient()
        // A main-looper handler runs the delayed searches on the UI thread, where the adapter and
        // views can be touched.
        handler = Handler(Looper.getMainLooper())
        bindListeners()
        setupCitiesList()

        locationPermissionOption = PermissionHelper(WeakReference(activity),this,PreferenceDataHelper.getInstance(activity))
        UiEventTracker.trackView(activity,"search_city","")


    }

    override fun onResume() {
        super.onResume()
        // Replaces the dialog's dismiss listener on each resume; forwarding to the fragment's own
        // onDismiss keeps normal DialogFragment teardown. The cast requires a parent fragment that
        // implements DialogDismissLisener.
        dialog?.setOnDismissListener(object:DialogInterface.OnDismissListener{
            override fun onDismiss(dialogInterface: DialogInterface?) {
                dialogInterface?.let { this@CitySearchDialog.onDismiss(it) }
                (parentFragment as DialogDismissLisener).onComplete()
            }
        })
    }

    private fun initPlacesClient() {
        val autoCompleteFilter = AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_CITIES)
                .setCountry(selectionListener?.getCountryCode()).build()
        placesRepository = PlaceAutocompleter(Places.getGeoDataClient(context!!, null),null,autoCompleteFilter)
    }

    private fun bindListeners() {
        //close button
        requireView()!!.findViewById<AppCompatImageView>(R.id.closeIv_city_dialog).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Before hiding the keyboard and closing, the close tap is logged with whether
                // fine-location permission is currently held.
                if (locationPermissionOption!!.hasPermission(context!!,Manifest.permission.ACCESS_FINE_LOCATION))
                    UiEventTracker.trackTapWithDetails( context,"search_city","cross","permission_true")
                else
                    UiEventTracker.trackTapWithDetails( context,"search_city","cross","permission_false")


                activity?.let { AppUtils.hideKeyboard(it,requireView()!!.findViewById(R.id.search_bar_city)) }
             saveSearchAndDismiss()
            }
        })
        //Autolocator
        requireView()!!.findViewById<LinearLayout>(R.id.btn_location_finder).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                selectionListener?.openLocationFinder()
            }
        })
        //hide soft_input on list touch
        requireView()!!.findViewById<RecyclerView>(R.id.cities_recycler_school).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                activity?.let { AppUtils.hideKeyboard(it,requireView()!!.findViewById(R.id.search_bar_city)) }
                return false
            }
        })
        //Searchbar
        requireView()!!.findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar_city).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Empty text makes the results card INVISIBLE, so it keeps its layout space. Any
                // other text shows it, and so does a null Editable.
                if (s != null && s.isEmpty())
                    hideCityCard()
                else
                    showCityCard()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // The loader appears only for non-blank queries; it is hidden again when the
                // adapter reports onPageStarted.
                if(!query.trim().isEmpty()) showLoader()
                // Debounce: typing "Par" then "Pari" within 500 ms removes the "Par" runnable.
                // Only "Pari" is searched, 500 ms after the last change. Blank queries are still
                // passed to the adapter.
                pendingSearch?.let { handler?.removeCallbacks(it) }
                pendingSearch = SearchRunnable(citiesAdapter!!,query)
                pendingSearch?.let { handler?.postDelayed(it,500) }
            }
        })
        //show soft_input on search card tap
        requireView()!!.findViewById<CardView>(R.id.search_layout_school).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                context?.applicationContext?.let { AppUtils.showKeyboard(it,requireView()!!.findViewById(R.id.search_bar_city)) }
            }
        })



    }

    private fun saveSearchAndDismiss() {
        val search_bar = view?.findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar_city)
        if (search_bar != null) {
            // The trim drops every char up to and including space, so whitespace-only text counts
            // as empty and is not logged.
            val search_text = search_bar.text.toString().trim { it <= ' ' }
            if (search_text.isNotEmpty())
                UiEventTracker.trackView(activity,"search_city","school_search_text",search_text)
        }
        // Allowing state loss lets the close happen even after the host has saved its instance
        // state.
        dismissAllowingStateLoss()
    }

    private fun setupCitiesList() {
        // Starts GONE; after that, the text watcher switches it between VISIBLE and INVISIBLE.
        requireView()!!.findViewById<CardView>(R.id.city_card_view_recycler).visibility = View.GONE;
        // The adapter reports back through three hooks: a page selection hides the keyboard and
        // refreshes the selection, a page start hides the loader, and a chosen result goes to
        // applySelectedPlace. placesRepository must already be built here.
        citiesAdapter = CitiesAdapter(object : PageNavigationListener {
            override fun onPageSelected(page: Int) {
                activity?.let { AppUtils.hideKeyboard(it,requireView()!!.findViewById(R.id.search_bar_city)) }
                citiesAdapter?.notifySelection()
            }

            override fun onPageStarted() {
                hideLoader()
            }

        },object : ResultCallback<Place>{
            override fun onResult(item: Place) {
                applySelectedPlace(item)
            }
        },placesRepository,ResourcesProvider(context!!))

        requireView()!!.findViewById<RecyclerView>(R.id.cities_recycler_school).layoutManager = LinearLayoutManager(context)
        requireView()!!.findViewById<RecyclerView>(R.id.cities_recycler_school).adapter = citiesAdapter
    }


    private fun applySelectedPlace(item: Place) {
        // The listener is notified before the typed text is logged and the dialog is dismissed.
        selectionListener?.onCitySelected(item)
        saveSearchAndDismiss()
    }

    private fun showCityCard() {
        val card = requireView().findViewById<CardView>(R.id.city_card_view_recycler)
        card.visibility = View.VISIBLE
    }

    private fun hideCityCard() {
        val card = requireView().findViewById<CardView>(R.id.city_card_view_recycler)
        card.visibility = View.INVISIBLE
    }

    fun setCitySelectionListener(citySelectionLisener: LocationDialogListener) {
        selectionListener = citySelectionLisener
    }

    fun hideLoader(){
        // Null-safe so a late callback after the view is destroyed does nothing.
        val loader:ProgressBar? = view?.findViewById<ProgressBar>(R.id.cityResultsLoader_cities)
        loader?.let {
            loader.visibility = View.GONE
        }
    }
    fun showLoader(){
        val loader:ProgressBar? = view?.findViewById<ProgressBar>(R.id.cityResultsLoader_cities)
        loader?.let {
            loader.visibility = View.VISIBLE
        }

    }

    override fun onShowRationale(permission: String?)     {

    }

    override fun onPermissionGranted(permission: String?) {

    }

    override fun onPermissionDenied(permission: String?) {

    }

    /**
     * Captures the adapter and the query text when posted, so each runnable searches exactly the
     * text from its own keystroke.
     */
    private inner class SearchRunnable(private val citiesAdapter: CitiesAdapter,private val input: String): Runnable{
        override fun run() {
            citiesAdapter.searchPlaces(input)
        }

    }
}
