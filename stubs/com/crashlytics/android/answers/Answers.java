// Stand-in for Answers (com.crashlytics.sdk.android:answers): a kit that sends nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
