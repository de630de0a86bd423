/*
 * A view model that only hands its Schedulers to BaseViewModel and adds no behaviour.
 */
package drarorex.library.app.school.presenter;

import drarorex.library.navigation.Schedulers;
import drarorex.library.ui.base.BaseViewModel;

public final class SchoolPresenter extends BaseViewModel {
    public SchoolPresenter(Schedulers schedulersProvider) {
        super(schedulersProvider);
    }
}
