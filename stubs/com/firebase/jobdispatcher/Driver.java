// Stand-in for Firebase JobDispatcher's Driver (com.firebase:firebase-jobdispatcher), which no registry serves.
package com.firebase.jobdispatcher;

public interface Driver {
}
