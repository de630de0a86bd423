/*
 * Presenter for class selection. It works on copies of the classes it is given and reports a
 * tapped class as a "klass" Match with its single id. On construction it also sends any referral
 * stored in preferences and then clears it.
 */
package drarorex.library.onboarding.presenters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.models.Klass;
import drarorex.library.onboarding.models.KlassesDataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.view.ClassSelectionView;
import drarorex.library.utils.StringUtils;

public class KlassPresenter extends BasePresenter<ClassSelectionView> {


    private List<Klass> klasses;
    private PreferenceDataHelper prefs;
    private OnboardingRemoteResource remoteResource;

    public KlassPresenter(List<Klass> klasses,PreferenceDataHelper prefs,
                          OnboardingRemoteResource remoteResource ){
        this.prefs = prefs;
        this.remoteResource = remoteResource;
        this.klasses = new ArrayList<>();
        for( Klass klass : klasses){
            // Each class is rebuilt from its id, class value and superscript and keeps its
            // selected flag, so later changes do not touch the caller's list.
            Klass cloned = new Klass( klass.getId(), klass.getKlass(),klass.getSuperScript());
            cloned.setSelected(klass.isSelected());
            this.klasses.add( cloned);
        }
        sendPendingReferral();
    }


        private void sendPendingReferral(){
            Long pendingReferral = prefs.getUserInvitationId();
            String socialnMedium = prefs.getSocialMedium();
            // A referral is sent only when both the medium and an id above zero are stored. For
            // example, medium "sms" and id 42 send {social_medium: "sms", user_invitation_id:
            // "42"}.
            if( !(StringUtils.isEmpty(socialnMedium) ) &&
                    pendingReferral>0){
                Map<String, String> data = new HashMap<>();
                data.put("social_medium", socialnMedium);
                data.put("user_invitation_id", pendingReferral.toString());
                remoteResource.logReferralData(data).enqueue(new ReferralCallback());
                // The stored referral is reset to -1 and "" right after the request is queued,
                // before any response. It is therefore sent at most once, whether the call
                // succeeds or not.
                prefs.setUserInvitationId(-1L);
                prefs.setSocialMedium("");
            }

        }

        /**
         * Both callbacks are empty, so the response and any failure of the referral call are
         * ignored.
         */
        private class ReferralCallback implements Callback<JSONObject>{

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        };


    public void onSubmit() {
        getView().showClasses(klasses);
    }

    public void onNextClicked(int position) {
        getView().hideLoading();
    }

    public void onPrevClicked() {
        getView().showEmpty();
    }

    public void onKlassClicked(Klass getKlass) {
         // The Match always holds only the tapped class's id. Unlike the board version, there is
         // no check that the view is attached.
         List<Integer> klassIds = new ArrayList<>();
         klassIds.add(getKlass.getId());
         Match match = new Match("klass", klassIds);
         this.getView().showMatch(match);
    }

    public void showCtas(KlassesDataWrapper wrapper) {
        getView().showMessage(wrapper.getNextCta());
        getView().showError(wrapper.getPrevCta());
    }
}
