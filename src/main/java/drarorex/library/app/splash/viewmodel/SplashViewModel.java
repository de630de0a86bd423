/*
 * View model behind the splash screen: init starts one fetch from the injected use case,
 * publishing its result to the testimonials LiveData and any failure as a number in errorCode. The
 * use case field must be set through SplashViewModelInjector before init; the subscription runs on
 * the io scheduler, delivers on the mainThread scheduler, and is added to the base class's
 * disposables. handleError is a separate path that maps an HTTP failure to its status code.
 */
package drarorex.library.app.splash.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import drarorex.library.domain.interactor.onboarding.models.Testimonial;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingStatusProvider;
import drarorex.library.ui.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel{

    private final drarorex.library.navigation.Schedulers schedulersFacade;
    private final MutableLiveData<Testimonial> testimonials;
    /**
     * Holds either an HTTP status such as 404 or one of the fixed codes 7189 and 7182.
     */
    private final MutableLiveData<Integer> errorCode;

    public OnboardingStatusProvider testimonialsUsecase;

    public SplashViewModel(drarorex.library.navigation.Schedulers schedulersFacade) {
        super(schedulersFacade);
        Intrinsics.checkParameterIsNotNull(schedulersFacade, "schedulersFacade");
        this.schedulersFacade = schedulersFacade;
        this.testimonials = new MutableLiveData<>();
        this.errorCode = new MutableLiveData<>();
    }

    public final drarorex.library.navigation.Schedulers getSchedulersFacade() {
        return this.schedulersFacade;
    }

    public final MutableLiveData<Testimonial> getTestimonials() {
        return this.testimonials;
    }

    public final MutableLiveData<Integer> getErrorCode() {
        return this.errorCode;
    }

    public final void handleError(Throwable e) {
        if (e instanceof HttpException) {
            // postValue lets callers on any thread report; for example a 404 response posts 404.
            this.errorCode.postValue((Integer) ((HttpException)e).response().code());
        } else {
            // Fallback code for failures that carry no HTTP status
            this.errorCode.postValue((Integer) 7189);
        }

    }

    public void init() {
        this.fetchTestimonials();
    }

    private final void fetchTestimonials() {
        OnboardingStatusProvider usecase = this.testimonialsUsecase;
        if (usecase == null) {
            // Throws: the use case was never injected
            Intrinsics.throwUninitializedPropertyAccessException("getTestimonialsUsecase");
        }

        Disposable disposable = usecase.execute().subscribeOn(this.schedulersFacade.io()).observeOn(this.schedulersFacade.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onTestimonials((Testimonial) o);
            }

            public final void onTestimonials(Testimonial testimonial) {
                getTestimonials().postValue(testimonial);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                onError((Throwable) o);
            }

            public final void onError(Throwable e) {
                // setValue requires the main thread, which relies on the mainThread scheduler
                // above; this path always reports 7182 and does not go through handleError.
                getErrorCode().setValue(7182);
            }
        });
        if (disposable != null) {
            getDisposables().add(disposable);
        }

    }
}
