package ixvirio.togyah.app.common.activity;

import android.content.Context;
import android.os.Bundle;

import ixvirio.togyah.app.common.application.DrarorexApplication;

/**
 * Base for screens without a layout of their own: gives them the screen's context and the
 * application's event tracker.
 */
public abstract class BaseUIActivity extends BaseActivity {

    /** Records category/action/label events; set in onCreate. */
    protected DrarorexApplication tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = app;
    }

    protected Context getContext() {
        return this;
    }

    /** These screens are not tracked as pages of their own. */
    @Override
    protected String getPageName() {
        return "";
    }
}
