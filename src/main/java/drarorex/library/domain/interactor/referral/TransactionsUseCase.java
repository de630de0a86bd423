/*
 * Use case that passes a non-null string to the repository's transactions call and returns its
 * response Single without changes.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;
import drarorex.library.referAndEarn.model.TransactionsResponse;

public final class TransactionsUseCase implements UseCase<String, TransactionsResponse> {

    private final ReferAndEarnRepository referRepository;

    public Single<TransactionsResponse> execute(String params) {
        // Both checks fail synchronously: a null argument fails before the repository is called,
        // and a null repository result fails just after.
        Intrinsics.checkParameterIsNotNull(params, "params");
        Single transactions = this.referRepository.getTransactions(params);
        Intrinsics.checkExpressionValueIsNotNull(transactions, "repo.getTransactions(params)");
        return transactions;
    }

    public TransactionsUseCase(ReferAndEarnRepository repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.referRepository = repo;
    }
}
