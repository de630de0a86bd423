/*
 * Asks the referral API for a share link built from a source and a referral code, and shows
 * loading in the view while the request runs. The request runs on the io scheduler and its result
 * comes back on the Android main thread. There loading is hidden and the share dialog gets the
 * source plus text built from the response. When the response data is marked as shortened, the
 * short URL is used, otherwise the long URL. A failed request opens the dialog with empty text,
 * and the subscription is kept in the base presenter's composite disposable.
 */
package drarorex.library.referAndEarn.transactions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import drarorex.library.base.BasePresenter;
import drarorex.library.referAndEarn.ReferApiService;
import drarorex.library.referAndEarn.model.TinyUrlData;
import drarorex.library.referAndEarn.model.TinyUrlResponse;

public final class ReferAndEarnPresenter extends BasePresenter<ReferAndEarnView> {

    private final ReferApiService referApiService;

    public ReferAndEarnPresenter(ReferApiService referApiService) {
        this.referApiService = referApiService;
    }

    /**
     * Calls getView() with no null check here and in both callbacks, so a view must be attached
     * when this runs and when the result arrives.
     */
    public final void fetchReferralTinyUrl(final String source, String referralCode) {
        getView().showLoading();

        // The API receives both values as the query map keys "source" and "referral_code".
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("referral_code", referralCode);

        Single<TinyUrlResponse> request = referApiService.getReferAndEarnTinyUrl(params);
        Single<TinyUrlResponse> subscribed;
        Single<TinyUrlResponse> observed;
        Disposable apiCall;
        // Subscribes only if each step of the chain returns non-null; otherwise apiCall stays null
        // and nothing is tracked.
        if (request != null && (subscribed = request.subscribeOn(Schedulers.io())) != null
                && (observed = subscribed.observeOn(AndroidSchedulers.mainThread())) != null) {
            apiCall = observed.subscribe(
                    (TinyUrlResponse response) -> {
                        getView().hideLoading();

                        TinyUrlData shortenedData;
                        Boolean shortened;
                        // A missing response or data leaves shortened null, and
                        // Boolean.TRUE.equals treats that like false, so the long-URL branch runs.
                        if (response != null && (shortenedData = response.getData()) != null) {
                            shortened = shortenedData.isShortened();
                        } else {
                            shortened = null;
                        }

                        if (Boolean.TRUE.equals(shortened)) {
                            ReferAndEarnView view = getView();
                            StringBuilder stringBuilder = new StringBuilder();
                            TinyUrlData messageData;
                            String message;
                            // A null message or URL becomes "", so the share text is message,
                            // newline, URL; for example, message "Join" with no URL gives
                            // "Join\n".
                            if (response == null || (messageData = response.getData()) == null
                                    || (message = messageData.getMessage()) == null) {
                                message = "";
                            }
                            TinyUrlData urlData;
                            String shortUrl;
                            if (response == null || (urlData = response.getData()) == null
                                    || (shortUrl = urlData.getShortUrl()) == null) {
                                shortUrl = "";
                            }
                            stringBuilder.append(message)
                                    .append('\n')
                                    .append(shortUrl);

                            view.showShareDialog(source, stringBuilder.toString());
                        } else {
                            ReferAndEarnView view = getView();
                            StringBuilder stringBuilder = new StringBuilder();
                            TinyUrlData messageData;
                            String message;
                            if (response == null || (messageData = response.getData()) == null
                                    || (message = messageData.getMessage()) == null) {
                                message = "";
                            }
                            TinyUrlData urlData;
                            String longUrl;
                            if (response == null || (urlData = response.getData()) == null
                                    || (longUrl = urlData.getLongUrl()) == null) {
                                longUrl = "";
                            }
                            stringBuilder.append(message)
                                    .append('\n')
                                    .append(longUrl);

                            view.showShareDialog(source, stringBuilder.toString());
                        }

                    }, (Throwable throwable) -> {
                        // On failure the dialog still opens, with "" as its text, so the view must
                        // handle an empty share message.
                        getView().hideLoading();
                        getView().showShareDialog(source, "");
                    });
        } else {
            apiCall = null;
        }

        if (apiCall != null) {
            // Tracking the subscription lets the base presenter dispose of it, so a late response
            // does not reach a detached view.
            getCompositeDisposable().add(apiCall);
        }

    }
}
