/*
 * Shows a game invitation as a non-focusable popup across the top of the screen, filled from a
 * notification bundle. showInvitation parses the bundle's users JSON, shows the user who is not
 * the signed-in one as the opponent, wires the accept and decline buttons and starts a ten-second
 * auto-dismiss timer. The popup and the timer are kept in fields so dismiss can close both,
 * whichever path calls it; each button tap logs an analytics event and hands the bundle to the
 * application.
 */
package drarorex.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.webengage.sdk.android.WebEngage;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import drarorex.library.R;
import drarorex.library.BaseApplication;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.ImageLoader;

public class GameInvitePopup {

    PopupWindow popupWindow;
    Context context;
    View anchorView;
    BaseApplication application;
    /**
     * Pending auto-dismiss timer; dismiss disposes it, so a button tap cancels it.
     */
    Disposable disposable;


    public GameInvitePopup(Context context, View anchorview, BaseApplication application) {
        this.context = context;
        this.anchorView = anchorview;
        this.application = application;
    }

    public void showInvitation(Bundle bundle,final String gameType) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without a window token the anchor is not attached to any window, so the popup has
        // nothing to show over and the call returns before building anything.
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        View popupView = inflater.inflate(R.layout.popup_game_notification, null);


        int height = (int) context.getResources().getDimension(R.dimen.game_invitation_height);
        int width = AppUtils.getScreenWidth(WebEngage.getApplicationContext());
        popupWindow = new PopupWindow(popupView,width,height,false);

        String acceptorTextString = bundle.getString("acceptor_text");
        ((TextViewPlus)popupView.findViewById(R.id.message)).setText(acceptorTextString);

        String usersString = bundle.getString("users");
        String userId = null;
        String opponentId = null;
        final String finalOpponentId;
        final String finalUserId;

        // Parses the users JSON array; a missing users entry gives null and ends the call before
        // anything is shown.
        ArrayList<InvitationUser> invitationUsers = (ArrayList<InvitationUser>) new Gson().fromJson(usersString, new TypeToken<ArrayList<InvitationUser>>() {
        }.getType());
        if(invitationUsers == null) {
            return;
        }
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(context);
        // Every user other than the signed-in one is shown as the opponent
        for(InvitationUser invitationUser : invitationUsers) {
            // If several users differ from the signed-in one, each overwrites the name, avatar and
            // opponent id, so the last such user wins.
            if(!preferenceDataHelper.getUserId().equalsIgnoreCase(invitationUser.getId().toString())) {
                AppCompatImageView avatar = popupView.findViewById(R.id.image);
                ((TextViewPlus)popupView.findViewById(R.id.name)).setText(invitationUser.getName());
                new ImageLoader(context).loadCircle(avatar,invitationUser.getPhotoUrlSizes().getUrl64());
                opponentId = invitationUser.getId().toString();
            } else {
                userId = invitationUser.getId().toString();
            }
        }

        // Copied into final locals so the click and detach listeners can capture them; either may
        // stay null if no matching user was found.
        finalOpponentId = opponentId;
        finalUserId = userId;

        popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 0);


        UiEventTracker.trackView(context, "game_invite_notification", new String[]{"user_id", finalUserId, "opponent_id", finalOpponentId, "gametype", gameType});

        View declineButton = popupView.findViewById(R.id.declineInvitation);
        declineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiEventTracker.trackTap(context,"game_invite_notification","decline",new String[]{"user_id", finalUserId, "opponent_id", finalOpponentId, "gametype", gameType});
                declineInvite(bundle,gameType);
                dismiss();
            }
        });

        View acceptInvitation = popupView.findViewById(R.id.acceptInvitation);
        acceptInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiEventTracker.trackTap(context,"game_invite_notification","join",new String[]{"user_id", finalUserId, "opponent_id", finalOpponentId, "gametype", gameType});
                acceptInvite(bundle,gameType);
                dismiss();
            }
        });

        popupView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The popup view detaches whenever the popup closes, so this dismiss event is also
                // logged after accept, decline and the timeout.
                UiEventTracker.trackTap(context,"game_invite_notification","dismiss",new String[]{"user_id", finalUserId, "opponent_id", finalOpponentId, "gametype", gameType});

            }
        });



        scheduleAutoDismiss();
    }

    // Closes the popup on the main thread after ten seconds
    private void scheduleAutoDismiss() {

        // Observable.timer emits on a background scheduler; observeOn moves the callback to the
        // main thread, where the popup window may be touched.
        disposable = Observable.timer(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long elapsed) throws Exception {
                dismiss();
                UiEventTracker.trackTap(context,"game_invite_notification","auto_dismissed", new String[]{});
            }
        });
    }

    /**
     * Passes the invite bundle and game type to the application's event logging; decline and
     * accept call different application methods.
     */
    private void declineInvite(Bundle bundle,final String gameType) {
        application.logWebEngageEvent(bundle, gameType);
    }

    private void acceptInvite(Bundle bundle,final String gameType) {
        application.logAnalyticsEvent(bundle, gameType);
    }

    /**
     * Both fields are null-checked, so this works before showInvitation and may be called more
     * than once; it closes the popup and cancels any pending timer.
     */
    public void dismiss() {
        if(popupWindow != null)
            popupWindow.dismiss();
        if(disposable != null)
            disposable.dispose();
    }
}
