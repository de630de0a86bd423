/*
 * Runs an onboarding screen where the user picks a country and types a phone number, then asks the
 * server to send a verification SMS. After creation, the fragment fetches the country list and
 * preselects the country the server suggests. The picker dialog, the next button and the
 * keyboard's done action all update shared fields: the selected index, name and ISO code, plus the
 * dial code shown on screen. submitPhone reads those fields, checks the number for +91 and +971,
 * and passes the outcome to the subclass hooks onVerificationSent or onPhoneError. hideProgress,
 * which nothing here calls, is what restores the button and input afterwards.
 */
package ixvirio.togyah.app.login.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.activity.BaseActivity;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.fragments.BaseFragment;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.login.apiRequests.LoginApiService;
import drarorex.library.auth.models.CountryCodeListResponse;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.auth.CountryManager;
import drarorex.library.auth.CountryPickerDialog;
import drarorex.library.auth.models.Country;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.VerificationSmsData;
import drarorex.library.utils.StringUtils;

@EvdezoInclude
public abstract class PhoneEntryFragment extends BaseFragment implements CountryPickerDialog.OnCountrySelectedListener {
  /**
   * index of the currently selected country, passed to the country picker
   */
  protected int selectedCountryIndex = 0;
  /**
   * These defaults hold until the country list arrives. countryIsoCode goes into the Country built
   * in submitPhone, and from there becomes the country_iso_code sent to the server.
   */
  protected String countryName = "India";
  protected String countryIsoCode = "IN";
  protected String countryFlagUrl;
  /**
   * Stays empty until fetchCountryCodes succeeds, and while it is empty, tapping the country row
   * opens nothing.
   */
  protected ArrayList<Country> countries;
  protected String accessToken;
  protected EditText phoneEditText;
  protected TextView phoneInvalidView;
  protected TextView countryCodeView;
  protected ImageView flagImage;
  protected View countryNameLayout;
  protected View flagDivider;
  protected View phoneDivider;
  /**
   * Records whether the invalid-number state is showing, so the text watcher resets the error
   * views only once after a failed check.
   */
  private boolean phoneValid = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments must be set, otherwise bundle is null and the next lines throw. The token is later
    // sent with an "OAuth " prefix.
    Bundle bundle = getArguments();
    countries = new ArrayList<>();
    accessToken = bundle.getString("drarorex_access_token");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.onboarding_enter_mobile_num, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    // onActivityCreated runs after onViewCreated, so the views that the response callback writes
    // to are already bound.
    super.onActivityCreated(savedInstanceState);
    // Fetch initial list of all Countries.
    fetchCountryCodes();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    phoneInvalidView = view.findViewById(R.id.phone_invalid_tv);
    phoneEditText = view.findViewById(R.id.phone_number_et);
    countryCodeView = view.findViewById(R.id.country_code_tv);
    flagImage = view.findViewById(R.id.flag_img);
    flagDivider = view.findViewById(R.id.flag_divider);
    phoneDivider = view.findViewById(R.id.phone_et_divider);
    countryNameLayout = view.findViewById(R.id.country_name_layout);
    countryNameLayout.setOnClickListener(this);
    FloatingActionButton nextTv = view.findViewById(R.id.btn_next);
    // Focuses the field, shows the keyboard and puts the cursor after any existing text.
    phoneEditText.requestFocus();
    ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    Selection.setSelection(phoneEditText.getText(), phoneEditText.getText().length());
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    // These are two separate watcher instances; they share state only through the fragment's
    // fields.
    phoneEditText.addTextChangedListener(new PhoneInputWatcher());
    phoneEditText.setOnEditorActionListener(new PhoneInputWatcher());
    nextTv.setOnClickListener(this);

    AnalyticsHelper.trackView("onboarding_phone_details", new String[]{""});
  }

  private void fetchCountryCodes() {
    final LoginApiService service = ApiClient.createService(LoginApiService.class, ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));
    service.getCountryCodes().enqueue(new Callback<CountryCodeListResponse>() {
      @Override
      public void onResponse(Call<CountryCodeListResponse> call, Response<CountryCodeListResponse> response) {
        // The response can arrive after the fragment is detached, and touching views or resources
        // then would fail, so the callback returns early.
        if (!isAdded() || getActivity() == null) return;
        if (response.isSuccessful() && (response.body().getData() != null)) {
          PhoneEntryFragment.this.countries = (ArrayList<Country>) response.body().getData().getCountryList();
          // India's display is applied first and then overwritten by selectCountry if the server
          // names a country. countryIsoCode is not touched here.
          resetToIndia();
          if (response.body().getData().getCountry() != null) {
            // The loop has no break, so the last matching ISO code wins. If nothing matches,
            // selectedCountryIndex keeps its old value and the picker opens at that row.
            for (int i = 0; i < PhoneEntryFragment.this.countries.size(); i++) {
              if (PhoneEntryFragment.this.countries.get(i).getIsoCode().equals(response.body().getData().getCountry().getIsoCode())) {
                selectedCountryIndex = i;
              }
            }
            selectCountry(response.body().getData().getCountry());
          }
        }
      }

      @Override
      public void onFailure(Call<CountryCodeListResponse> call, Throwable t) {
        if (!isAdded() || getActivity() == null) return;
        // On failure nothing changes: the list stays empty, so the picker never opens, and India's
        // defaults remain.
        timber.log.Timber.d("Error fetching country data - will default to India");
      }
    });
  }

  private void markPhoneValid() {
    phoneInvalidView.setVisibility(View.GONE);
    setDividerColor(R.color.white);
    phoneValid = true;
  }

  /**
   * Takes a color resource id, not a color value, and applies it to both dividers.
   */
  private void setDividerColor(int color) {
    phoneDivider.setBackgroundColor(getResources().getColor(color));
    flagDivider.setBackgroundColor(getResources().getColor(color));
  }

  private void resetToIndia() {
    countryName = "India";
    Utils.setMaxLength(phoneEditText, 10);
    flagImage.setImageResource(R.drawable.flag_india);
    countryCodeView.setText("+91");
  }

  private void markPhoneInvalid() {
    phoneInvalidView.setVisibility(View.VISIBLE);
    setDividerColor(R.color.red);
    phoneValid = false;
  }

  private void submitPhone() {
    // The dial code is read back from the displayed text, so validation follows whatever
    // selectCountry or resetToIndia last wrote.
    String countryCode = countryCodeView.getText().toString();
    final String phone = phoneEditText.getText().toString();
    final Country country = new Country(countryName, countryCode, countryIsoCode);
    // The country is stored before validation, so even a rejected number updates CountryManager.
    CountryManager.getInstance(getActivity().getApplicationContext()).setSelectedCountry(country);
    // +91 needs exactly ten digits: "9876543210" passes, "98765" fails. +971 needs one to ten
    // digits. Any other code gets no check here, so even an empty number is sent.
    if ("+91".equalsIgnoreCase(countryCode) && (!phone.matches("\\d{10}"))) {
      markPhoneInvalid();
      phoneEditText.requestFocus();
      return;
    } else if ("+971".equalsIgnoreCase(countryCode) && (StringUtils.isEmpty(phone) || !phone.matches("[0-9]+") || phone.length() > 10)) {
      markPhoneInvalid();
      phoneEditText.requestFocus();
      return;
    }
    showProgress();
    final LoginApiService service = ApiClient.createService(LoginApiService.class, ApiClient.getClient(getActivity().getApplicationContext(), PreferenceDataHelper.getInstance(getActivity().getApplicationContext())));
    Map<String, String> sendverificationSms = new androidx.collection.ArrayMap<>();
    sendverificationSms.put("phone", phone);

    sendverificationSms.put("country_iso_code", CountryManager.getInstance(getActivity().getApplicationContext()).getSelectedCountry().getIsoCode());

    Call<SendVerificationSmsResponse> call = service.sendVerificationSms("OAuth " + accessToken, sendverificationSms);

    call.enqueue(new Callback<SendVerificationSmsResponse>() {

      @Override
      public void onResponse(@NonNull Call<SendVerificationSmsResponse> call, @NonNull Response<SendVerificationSmsResponse> response) {
        if (getActivity() == null || !isAdded()) return;
        // A non-2xx reply, or a status other than "success", goes to onPhoneError with a null
        // message.
        if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
          onVerificationSent(response.body().getData(), phone);
        } else {
          onPhoneError(null);
        }
      }

      @Override
      public void onFailure(@NonNull Call<SendVerificationSmsResponse> call, @NonNull Throwable t) {
        if (getActivity() == null || !isAdded()) return;
        onPhoneError(null);
      }
    });
    // The keyboard hides as soon as the request is queued, before any reply.
    BaseActivity.hideKeyboard(getActivity());
  }


  protected abstract void onVerificationSent(VerificationSmsData data, String phone);

  protected abstract void onPhoneError(String message);

  /**
   * Hides the button and disables the field so a second submit cannot start while a request is
   * pending. It does nothing if the view is gone.
   */
  private void showProgress() {
    final View root = getView();
    if (root == null) return;
    showView(root, R.id.progress_wheel);
    root.findViewById(R.id.btn_next).setVisibility(View.INVISIBLE);
    phoneEditText.setEnabled(false);
  }

  protected void hideProgress() {
    final View root = getView();
    if (root == null) return;
    hideView(root, R.id.progress_wheel);
    showView(root, R.id.btn_next);
    phoneEditText.setEnabled(true);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_next:
        submitPhone();
        break;
      case R.id.country_name_layout:
        // The picker gets the full list and the current index to highlight.
        if (countries.size() > 0) {
          CountryPickerDialog picker = CountryPickerDialog.newInstance(countries, selectedCountryIndex);
          picker.setListener(this);
          picker.show(getChildFragmentManager(), picker.getDialogName());
        }
        break;
      default:
        super.onClick(v);
    }
  }

  @Override
  protected String getScreenName() {
    return "onboarding_phone_details";
  }

  public void selectCountry(Country country) {
    // Clears the typed number, because the length limit changes with the country.
    phoneEditText.getText().clear();
    countryName = country.getName();
    countryIsoCode = country.getIsoCode();
    countryFlagUrl = country.getFlagUrl();
    applyPhoneLengthLimit(country.getDialCode());
    // Glide is bound to the application context, so this load is not tied to the fragment's
    // lifecycle.
    Glide.with(DrarorexApplication.appContext).load(country.getFlagUrl()).dontAnimate().into(flagImage);
    countryCodeView.setText(country.getDialCode());
  }

  @Override
  public void onCountrySelected(Country country) {
    // Unlike the fetch loop, this one stops at the first ISO match.
    for (int i = 0; i < countries.size(); i++) {
      if (countries.get(i).getIsoCode().equals(country.getIsoCode())) {
        selectedCountryIndex = i;
        break;
      }
    }
    selectCountry(country);
  }

  private void applyPhoneLengthLimit(String dialCode) {
    // Only +91 keeps the ten-character cap; any other dial code goes through Utils.clearFilters
    // instead.
    if (!"+91".equalsIgnoreCase(dialCode)) Utils.clearFilters(phoneEditText);
    else Utils.setMaxLength(phoneEditText, 10);
  }

  @EvdezoInclude
  private class PhoneInputWatcher implements TextWatcher, TextView.OnEditorActionListener {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Any edit after a failed check hides the error and restores the white dividers.
      if (!phoneValid) {
        markPhoneValid();
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      // Moves the cursor back to the end after every change.
      Selection.setSelection(phoneEditText.getText(), phoneEditText.getText().length());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // Returning false lets the field's default editor-action handling still run after the
      // submit.
      if (actionId == EditorInfo.IME_ACTION_DONE) submitPhone();
      return false;
    }
  }
}
