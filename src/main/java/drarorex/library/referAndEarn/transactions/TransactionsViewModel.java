/*
 * Loads pages of referral transactions through a use case, subscribing on the injected io
 * scheduler and observing on its main thread. A successful page updates the total page count and
 * posts the response to the transactions LiveData. A failure is logged to Crashlytics and turned
 * into text for errorMessage, taken from the "error" field of an HTTP error body when it parses as
 * JSON. The paging helpers share currentPage and totalPages: loadNextPage advances the counter and
 * loads, and hasMorePages compares the two.
 */
package drarorex.library.referAndEarn.transactions;

import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import drarorex.library.base.BaseViewModel;
import drarorex.library.domain.interactor.referral.TransactionsUseCase;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.referAndEarn.model.TransactionsResponse;

public final class TransactionsViewModel extends BaseViewModel {

    private final TransactionsUseCase transactionsUseCase;
    private final SchedulerProvider schedulersFacade;
    private final MutableLiveData<TransactionsResponse> transactions;
    private final MutableLiveData<String> errorMessage;
    /**
     * Starts at 0, so the first loadNextPage requests page "1".
     */
    private int currentPage;
    private int totalPages;

    public TransactionsViewModel(TransactionsUseCase transactionsUseCase, SchedulerProvider schedulersFacade) {
        super(schedulersFacade);
        this.transactionsUseCase = transactionsUseCase;
        this.schedulersFacade = schedulersFacade;
        this.transactions = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        // Starts at the maximum int so that hasMorePages is true before any response has set the
        // real count.
        totalPages = Integer.MAX_VALUE;
    }

    public MutableLiveData<TransactionsResponse> getTransactions() {
        return transactions;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void loadNextPage() {
        // Increments before the request, so the counter moves ahead even if that page then fails
        // to load.
        currentPage++;
        loadTransactions(String.valueOf(currentPage));
    }

    public boolean hasMorePages() {
        // For example, after a response reports 3 pages and currentPage is 3, this returns false.
        return currentPage < totalPages;
    }

    /**
     * Loading an explicit page number leaves currentPage unchanged, so later loadNextPage calls
     * count from the old value.
     */
    public void loadTransactions(String pageNo) {

        Single<TransactionsResponse> request = transactionsUseCase.execute(pageNo);
        Single<TransactionsResponse> subscribed;
        Single<TransactionsResponse> observed;
        if (request != null && (subscribed = request.subscribeOn(schedulersFacade.io())) != null
                && (observed = subscribed.observeOn(schedulersFacade.mainThread())) != null) {
            getDisposables().add(observed.subscribe(
                    (TransactionsResponse data) -> {
                        setTotalPages(data.getNoOfPages());
                        // postValue hands the value to the main thread, while setValue below must
                        // run on the main thread, which the observeOn call ensures.
                        getTransactions().postValue(data);
                    },
                    (Throwable error) -> {
                        Crashlytics.log(error.getMessage());
                        String errorMessage;
                        if (error instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) error).response().errorBody();
                            String errorData = errorBody != null ? errorBody.string() : null;
                            try {
                                // optString returns the fallback text when the "error" key is
                                // absent, and a body that is not JSON lands in the catch with the
                                // same text.
                                errorMessage = new JSONObject(errorData).optString("error", "Something went wrong!!!");
                            } catch (JSONException ex) {
                                Crashlytics.log(ex.getMessage());
                                errorMessage = "Something went wrong!!!";
                            }
                        } else {
                            // Errors that are not HTTP responses, such as I/O failures, get only
                            // the generic text.
                            errorMessage = "Something went wrong!!!";
                        }

                        getErrorMessage().setValue(errorMessage);
                    }));
        }
    }

}
