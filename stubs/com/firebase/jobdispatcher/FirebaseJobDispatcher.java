// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher): builds jobs, schedules none.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {

    public FirebaseJobDispatcher(Driver driver) {
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }
}
