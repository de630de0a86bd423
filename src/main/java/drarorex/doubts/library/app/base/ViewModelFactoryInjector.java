package drarorex.doubts.library.app.base;

import androidx.lifecycle.y;

public final class ViewModelFactoryInjector<V extends AppVersionViewModel> {


    public static <V extends AppVersionViewModel> void setViewModelFactory(BaseToolbarActivity<V> baseToolbarActivity,
                                                                            y.b_2 viewModelFactory) {
        baseToolbarActivity.viewModelFactory =viewModelFactory;
    }


}
