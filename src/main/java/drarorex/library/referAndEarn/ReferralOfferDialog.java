/*
 * Shows the referral offer dialog. The host sets the offer data, referral code and dismiss
 * callback, and onResume fills the views from them and logs a view event. Views come from a
 * per-instance cache that is cleared in onDestroyView. Share clicks log a tap and forward to the
 * listener, which is the attached context when it implements ReferralOfferDialogListener. The CTA
 * runs dismissCallback, and the close icon dismisses the dialog.
 */
package drarorex.library.referAndEarn;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.SizedDialogFragment;
import drarorex.library.data.offer.OfferContent;
import drarorex.library.data.offer.PassInfo;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.animation.ExtensionsKt;

public final class ReferralOfferDialog  extends SizedDialogFragment {

    /**
     * Set in onAttach; stays null when the context does not implement the interface, so share taps
     * are then logged but go nowhere.
     */
    private ReferralOfferDialogListener listener;

    public interface ReferralOfferDialogListener {
        void onWhatsappShare();

        void onGeneralShare();
    }



    /**
     * Read by bindViews, which runs on each onResume, so data set later appears only after the
     * next resume.
     */
    public final void setOfferData(PassInfo offerData) {
        this.offerData = offerData;
    }

    private PassInfo offerData;

    public final Function0<Unit> getDismissCallback() {
        return this.dismissCallback;
    }

    public final void setDismissCallback(Function0<Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * The CTA listeners invoke this without a null check, so it must be set before the user can
     * tap the button.
     */
    public Function0<Unit> dismissCallback;

    /**
     * null hides the code view; any non-null value, even an empty one, makes it visible.
     */
    private String referralCode;

    public final void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_offer_refer_earn, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextViewPlus)this.getViewById(R.id.btn_cta_dialog)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ReferralOfferDialog.this.getDismissCallback().invoke();
            }
        });
    }

    public void onResume() {
        super.onResume();
        // Passes mask 1, so isTopper is false here; the marker argument is not read.
        bindViews$default(this, false, 1, (Object)null);
    }

    // Falls back to the default isTopper value when bit 0 of mask is set.
    public static void bindViews$default(ReferralOfferDialog dialog, boolean isTopper, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isTopper = false;
        }
        dialog.bindViews(isTopper);
    }

    /**
     * Fills the views from offerData and referralCode and rebinds all click listeners. It runs on
     * every resume, so a view event is recorded each time the dialog returns to the foreground.
     */
    public final void bindViews(boolean isTopper) {
        // Holds the pair ui_context and its value for trackView.
        String[] p1 = new String[2];

        p1[0] = "ui_context";
        PassInfo offerData = this.offerData;
        // Gives, for example, "in-progress-drarorex". With no offer data it gives "null-drarorex".
        p1[1] = (offerData != null ? offerData.getStatus() : null) + "-" + "drarorex";
        UiEventTracker.trackView(this.getContext(), this.getModalName(), p1);

        if (this.referralCode != null) {
            TextViewPlus codeView = (TextViewPlus) this.getViewById(R.id.referal_code_offers_dialog);
            codeView.setVisibility(View.VISIBLE);
            codeView = (TextViewPlus) this.getViewById(R.id.referal_code_offers_dialog);
            codeView.setText((CharSequence) this.referralCode);
        } else {
            TextViewPlus codeView = (TextViewPlus) this.getViewById(R.id.referal_code_offers_dialog);
            codeView.setVisibility(View.GONE);
        }

        offerData = this.offerData;
        String status = offerData != null ? offerData.getStatus() : null;
        // Only the exact status "in-progress" shows the invitation card and hides the CTA; any
        // other status, or no offer data, does the reverse.
        if (status == null || !status.equals("in-progress")) {
            View invitationCard = this.getViewById(R.id.parent_invitation_card);
            invitationCard.setVisibility(View.GONE);
            TextViewPlus ctaButton = (TextViewPlus) this.getViewById(R.id.btn_cta_dialog);
            ctaButton.setVisibility(View.VISIBLE);
        } else {
            View invitationCard = this.getViewById(R.id.parent_invitation_card);
            invitationCard.setVisibility(View.VISIBLE);
            TextViewPlus ctaButton = (TextViewPlus) this.getViewById(R.id.btn_cta_dialog);
            ctaButton.setVisibility(View.GONE);
        }

        offerData = this.offerData;
        // Each null text becomes "", so a missing field blanks its view instead of keeping the
        // layout's text.
        if (offerData != null) {
            TextViewPlus headerTitle = (TextViewPlus) this.getViewById(R.id.header_title_offers_dialog);
            headerTitle.setText((CharSequence) offerData.getContent().getDialogCardHeader());

            TextViewPlus textView = (TextViewPlus) this.getViewById(R.id.main_content_title);
            String text = offerData.getContent().getDialogContentHeader();
            textView.setText(text != null ? (CharSequence) text : (CharSequence) "");

            textView = (TextViewPlus) this.getViewById(R.id.txt_validity_offers_dialog);
            text = offerData.getContent().getDialogFooter();
            textView.setText(text != null ? (CharSequence) text : (CharSequence) "");

            textView = (TextViewPlus) this.getViewById(R.id.btn_cta_dialog);
            text = offerData.getContent().getCta();
            textView.setText(text != null ? (CharSequence) text : (CharSequence) "");

            textView = (TextViewPlus) this.getViewById(R.id.main_content_sub_title);
            text = offerData.getContent().getDialogContent();
            textView.setText(text != null ? (CharSequence) text : (CharSequence) "");
        }

        ((TextViewPlus) this.getViewById(R.id.btn_whatsapp_share_offers_dialog)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                trackClick(ReferralOfferDialog.this, "share_whatsapp");
                ReferralOfferDialog.ReferralOfferDialogListener dialogListener = ReferralOfferDialog.this.getListener();
                if (dialogListener != null) {
                    dialogListener.onWhatsappShare();
                }

            }
        });
        ((AppCompatImageView) this.getViewById(R.id.image_share_offers_dialog)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                trackClick(ReferralOfferDialog.this, "share_general");
                ReferralOfferDialog.ReferralOfferDialogListener dialogListener = ReferralOfferDialog.this.getListener();
                if (dialogListener != null) {
                    dialogListener.onGeneralShare();
                }

            }
        });
        ((TextViewPlus) this.getViewById(R.id.btn_cta_dialog)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                trackClick(ReferralOfferDialog.this, "cta_click");
                ReferralOfferDialog.this.getDismissCallback().invoke();
            }
        });
        ((AppCompatImageView) this.getViewById(R.id.closeIv_offer_dialog)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                ReferralOfferDialog.this.dismiss();
            }
        });

        // With no context, ResourcesProvider gets null. The image name falls back to "" when the
        // offer, content or image is missing, and getReferralIconUrl builds the URL from it.
        Context context = this.getContext();
        IconUrls iconUrls = new IconUrls(new ResourcesProvider(context != null ? context.getApplicationContext() : null));
        offerData = this.offerData;
        String dialogImage = "";
        if (offerData != null) {
            OfferContent content = offerData.getContent();
            if (content != null) {
                String image = content.getDialogImage();
                if (image != null) {
                    dialogImage = image;
                }
            }
        }
        String imageUrl = iconUrls.getReferralIconUrl(dialogImage);
        Glide.with(this.getContext()).load(imageUrl).dontAnimate().into((AppCompatImageView)this.getViewById(R.id.img_offer_dialog));
    }

    /**
     * Logs a tap under the modal name with the same ui_context value as the view event, e.g.
     * cta_click with "in-progress-drarorex"; nothing is logged when the dialog has no context.
     */
    private final void logAnalyticsEvent(String eventType) {
        HashMap eventData = new HashMap();
        PassInfo offerData = this.offerData;
        eventData.put("ui_context", (offerData != null ? offerData.getStatus() : null) + "-" + "drarorex");
        Context context = this.getContext();
        if (context != null) {
            ExtensionsKt.tapEventWithParams(context, this.getModalName(), eventType, eventData);
        }

    }

    public static void trackClick(ReferralOfferDialog dialogFragment, String eventType) {
        dialogFragment.logAnalyticsEvent(eventType);
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast is made only after instanceof passes, so a non-implementing context leaves
            // listener null instead of throwing.
            listener = context instanceof ReferralOfferDialogListener ? (ReferralOfferDialogListener) context : null;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity() + " must implement MyInterface");
        }
    }

    public final ReferralOfferDialogListener getListener() {
        return this.listener;
    }

    /**
     * Checks the cache first; on a miss it searches the fragment's root view and stores the
     * result. A stored null from findViewById counts as a miss again next time. Returns null
     * without caching when there is no root view, as before onCreateView or after onDestroyView.
     */
    public View getViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View valuecached = (View) viewCache.get(viewId);
        if (valuecached == null) {
            View view = getView();
            if (view == null) {
                return null;
            } else {
                valuecached = view.findViewById(viewId);
                viewCache.put(viewId, valuecached);
                return valuecached;
            }
        } else {
            return valuecached;
        }

    }

    /**
     * Maps view ids to found views; cleared in onDestroyView so views from an old layout are never
     * returned after recreation.
     */
    private HashMap viewCache;

    /**
     * Screen name used for both the view event and tap events.
     */
    public final String getModalName() {
        return "pass_modal";
    }

    public void clearViewCache() {
        HashMap valuecached = viewCache;
        if (valuecached != null) {
            valuecached.clear();
        }

    }

    @Override
    protected int getDialogWidth() {
        return -1;
    }

    @Override
    protected int getDialogHeight() {
        return -2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the next view creation starts with an empty cache.
        this.clearViewCache();
    }



    /**
     * Shared factory; create returns a new dialog each time with no data set.
     */
    public static final ReferralOfferDialog.ReferralOfferDialogFactory factory = new ReferralOfferDialog.ReferralOfferDialogFactory(null);

    public static final class ReferralOfferDialogFactory {
        private ReferralOfferDialogFactory() {
        }

        /**
         * The marker is not read; this only forwards to the private constructor so the static
         * field can build the factory.
         */
        public ReferralOfferDialogFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ReferralOfferDialog create() {
            return new ReferralOfferDialog();
        }
    }
}
