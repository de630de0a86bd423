package drarorex.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.HashMap;

/**
 * This is a base activity implementation which also acts as an injector for its child views.
 * <p>
 * This is to be used when dagger android is in place
 */

public abstract class InjectingActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    public DispatchingAndroidInjector<android.app.Fragment> fragmentInjector;

    /**
     * Injection happens before super.onCreate so fragments restored inside it can already be
     * injected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Perform injection so that when this call returns all dependencies will be available for use.
        DispatchingAndroidInjector<Activity> activityInjector = activityInjector();
        // Without a custom injector, the default AndroidInjection path is used.
        if (activityInjector == null) {
            AndroidInjection.inject((Activity) this);
        } else {
            activityInjector.inject(this);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Activities that need a custom injector should override this method to return a
     * DispatchingAndroidInjector
     */
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return null;
    }

    /**
     * Returns whatever InjectorFields stored, which is null if it was never set.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    public String getScreenName() {
        return null;
    }

    private HashMap _$_findViewCache;

    /**
     * There is no null-view guard here. A null result is cached and queried again on the next
     * call, and the cache is never cleared.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view;
        view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View foundView = this.findViewById(i);
            view = foundView;
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
