// Stand-in for Firebase JobDispatcher's GooglePlayDriver: there is no Google Play scheduler here.
package com.firebase.jobdispatcher;

import android.content.Context;

public class GooglePlayDriver implements Driver {

    public GooglePlayDriver(Context context) {
    }
}
