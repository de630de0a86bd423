// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase:firebase-jobdispatcher).
package com.firebase.jobdispatcher;

public interface JobParameters {
}
