/*
 * Fetches the remaining counts from the repository and reduces them to the doubt count through
 * DoubtCountMapper. On success it writes that count into the stored DocConfig's subscription info
 * and saves it. Only then is the value emitted to the subscriber.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Single;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.common.models.SubscriptionInfo;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class DoubtCountUseCase implements SingleUseCase<Integer> {

    private final DoubtRepository docRepository;

    public DoubtCountUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    @Override
    public Single<Integer> execute() {
        return docRepository.getRemainingCounts()
                .map((io.reactivex.functions.Function) DoubtCountMapper.INSTANCE)
                .doOnSuccess((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        updateDoubtCount(integer);
                    }

                    private void updateDoubtCount(Integer integer) {
                        // The config is re-read on every success and saved back after only its
                        // count changes; blockingGet stalls whatever thread delivers the success
                        // until the read finishes.
                        DocConfig docConfig = docRepository.getDocConfig()
                                .blockingGet();
                        SubscriptionInfo subscriptionInfo = docConfig.getSubscriptionInfo();
                        // Negative values are stored as zero, so a missing count (-1 from the
                        // mapper) is saved as 0 while 5 is saved as 5; the emitted value itself
                        // stays -1.
                        subscriptionInfo.setDoubtsCount(integer > 0 ? integer : 0);
                        // Waiting here makes the save finish before the count reaches the
                        // subscriber; an exception thrown here is turned by doOnSuccess into an
                        // error for the subscriber.
                        docRepository.saveDocConfig(docConfig).blockingAwait();
                    }
                });
    }
}
