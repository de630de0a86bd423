package drarorex.doubts.library.app.home.ui;

import android.os.Bundle;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The doubts home as a screen of its own: it shows DocSessionsFragment, the home of the doubts tab,
 * as its whole content. Its injector is HomeActivityModule's subcomponent.
 */
public final class HomeActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new DocSessionsFragment(), DocSessionsFragment.class.getSimpleName())
                    .commit();
        }
    }
}
