/*
 * Shows the profile of a school that was added by hand, with a loading panel that is replaced by
 * the details panel once data arrives. After the views are set up, the spinner is shown and the
 * attached presenter is asked to load the school info. The fragment then takes results through its
 * SchoolSelectionView callbacks: showSchoolDetails fills in the name and location, and
 * showConfirmation hides both panels and hands the message and callback to the host activity. The
 * host must implement SchoolView, and it is held only between onAttach and onDetach. Views are
 * looked up through a per-fragment id cache that is emptied when the view is destroyed.
 */
package ixvirio.togyah.app.newDesign.school.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService;
import ixvirio.togyah.app.newDesign.school.c.SchoolProfileData;
import ixvirio.togyah.app.newDesign.school.presenter.SchoolInfoPresenter;
import ixvirio.togyah.app.newDesign.school.view.SchoolSelectionView;
import ixvirio.togyah.app.newDesign.school.b.SchoolView;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * The fragment drives its screen through SchoolInfoPresenter and uses the hosting activity, as
 * SchoolView, for editing and confirmation requests.
 */
@EvdezoInclude
public final class ManualSchoolProfileFragment extends BaseFragment<SchoolInfoPresenter> implements SchoolSelectionView {
    /**
     * Maps a view id to the View already found for it, and is created lazily on first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * The hosting activity, non-null only while attached, so every callback checks it before use.
     */
    private SchoolView listener;

    public static final ManualSchoolProfileFragment.Companion Companion = new ManualSchoolProfileFragment.Companion(null);

    @Override
    public SchoolInfoPresenter getPresenter() {
        // Builds a fresh presenter from createPresenter on every call rather than returning a
        // stored one.
        return this.createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_manual_school_profile_details, container, false);
    }

    public SchoolInfoPresenter createPresenter() {
        // The API client and its preferences are built from the current activity as Context, so
        // this needs the fragment to be attached.
        SchoolProfileApiService myProfileApiService = ApiClient.createService(SchoolProfileApiService.class, ApiClient.getClient((Context)this.getActivity(), PreferenceDataHelper.getInstance((Context)this.getActivity())));
        Intrinsics.checkExpressionValueIsNotNull(myProfileApiService, "mySchoolProfileApiService");
        return new SchoolInfoPresenter(myProfileApiService);
    }

    @Override
    public void initViews() {
        Button schoolEditBtn = (Button)this._$_findCachedViewById(R.id.btn_edit_school);
        schoolEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping edit first logs an analytics tap under this screen's name and then calls
                // showError on the host, if one is attached.
                UiEventTracker.trackTap(ManualSchoolProfileFragment.this.getContext(), ManualSchoolProfileFragment.this.getScreenName(), "edit_school_manual", new String[]{""});
                SchoolView listener = ManualSchoolProfileFragment.this.listener;
                if (listener != null) {
                    listener.showError();
                }

            }
        });
        // Starting the load from initViews means the first fetch begins as soon as the views are
        // ready.
        this.showLoading();
    }

    public final void showLoading() {
        RelativeLayout rl_loading = (RelativeLayout)this._$_findCachedViewById(R.id.rl_loading);
        Intrinsics.checkExpressionValueIsNotNull(rl_loading, "rl_loading");
        rl_loading.setVisibility(View.VISIBLE);
        ConstraintLayout cl_school_details = (ConstraintLayout)this._$_findCachedViewById(R.id.cl_school_details);
        Intrinsics.checkExpressionValueIsNotNull(cl_school_details, "cl_school_details");
        cl_school_details.setVisibility(View.GONE);
        // The spinner is shown and the details hidden before the request is made, so that a quick
        // reply ends with the details visible.
        this.getAttachedPresenter().loadSchoolInfo();
    }

    @Override
    public void showSchoolDetails(SchoolProfileData schoolData) {
        Intrinsics.checkParameterIsNotNull(schoolData, "schoolData");
        RelativeLayout rl_loading = (RelativeLayout)this._$_findCachedViewById(R.id.rl_loading);
        Intrinsics.checkExpressionValueIsNotNull(rl_loading, "rl_loading");
        rl_loading.setVisibility(View.GONE);
        ConstraintLayout cl_school_details = (ConstraintLayout)this._$_findCachedViewById(R.id.cl_school_details);
        Intrinsics.checkExpressionValueIsNotNull(cl_school_details, "cl_school_details");
        cl_school_details.setVisibility(View.VISIBLE);
        TextViewPlus tv_school_name = (TextViewPlus)this._$_findCachedViewById(R.id.tv_school_name);
        Intrinsics.checkExpressionValueIsNotNull(tv_school_name, "tv_school_name");
        tv_school_name.setText((CharSequence)schoolData.getSchoolName());
        // Location shows only the country, only the city, or "city, country", depending on which are set
        CharSequence value = (CharSequence)schoolData.getSchoolCity();
        boolean isEmpty;
        if (value != null && value.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // Country-only case: the early return stops the later branches from overwriting the label.
        if (isEmpty) {
            value = (CharSequence)schoolData.getSchoolCountry();
            if (value != null && value.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                TextViewPlus tv_school_location = (TextViewPlus)this._$_findCachedViewById(R.id.tv_school_location);
                Intrinsics.checkExpressionValueIsNotNull(tv_school_location, "tv_school_location");
                tv_school_location.setText((CharSequence)schoolData.getSchoolCountry());
                return;
            }
        }

        value = (CharSequence)schoolData.getSchoolCity();
        if (value != null && value.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // City-only case: it is reached only once the country-only case above has not returned.
        if (!isEmpty) {
            value = (CharSequence)schoolData.getSchoolCountry();
            if (value != null && value.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (isEmpty) {
                TextViewPlus tv_school_location = (TextViewPlus)this._$_findCachedViewById(R.id.tv_school_location);
                Intrinsics.checkExpressionValueIsNotNull(tv_school_location, "tv_school_location");
                tv_school_location.setText((CharSequence)schoolData.getSchoolCity());
                return;
            }
        }

        value = (CharSequence)schoolData.getSchoolCity();
        if (value != null && value.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // Reached when both values are set, because both single-value cases above have returned
        // already.
        if (!isEmpty) {
            value = (CharSequence)schoolData.getSchoolCity();
            if (value != null && value.length() != 0) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                TextViewPlus tv_school_location = (TextViewPlus)this._$_findCachedViewById(R.id.tv_school_location);
                Intrinsics.checkExpressionValueIsNotNull(tv_school_location, "tv_school_location");
                tv_school_location.setText((CharSequence)(schoolData.getSchoolCity() + ", " + schoolData.getSchoolCountry()));
            }
        }

    }

    @Override
    public void showConfirmation(String errorMsg, Function0<Unit> function) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        Intrinsics.checkParameterIsNotNull(function, "function");
        ConstraintLayout cl_school_details = (ConstraintLayout)this._$_findCachedViewById(R.id.cl_school_details);
        Intrinsics.checkExpressionValueIsNotNull(cl_school_details, "cl_school_details");
        cl_school_details.setVisibility(View.GONE);
        RelativeLayout rl_loading = (RelativeLayout)this._$_findCachedViewById(R.id.rl_loading);
        Intrinsics.checkExpressionValueIsNotNull(rl_loading, "rl_loading");
        rl_loading.setVisibility(View.GONE);
        SchoolView schoolListener = this.listener;
        if (schoolListener != null) {
            schoolListener.requestData(errorMsg, function);
        }

    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // A host that does not implement SchoolView fails fast here with a RuntimeException,
        // instead of failing later at a callback.
        if (context instanceof SchoolView) {
            this.listener = (SchoolView)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detach keeps later presenter callbacks from reaching an
        // activity that is gone.
        this.listener = (SchoolView)null;
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected String getScreenName() {
        return "manually_added_school_profile";
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        // Clearing the cache here matters because a recreated view has new View objects, and the
        // stale ones would otherwise be returned.
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @EvdezoInclude
    public static final class Companion {
        /**
         * Takes no arguments, so the fragment needs no bundle and gets its data only from the
         * presenter.
         */
        public final ManualSchoolProfileFragment newInstance() {
            return new ManualSchoolProfileFragment();
        }

        private Companion() {
        }

        /**
         * Only delegates to the private constructor, and the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
