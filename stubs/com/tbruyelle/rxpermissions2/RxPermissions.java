// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served): asks the Activity for permissions.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Runtime permissions as Observables. Permissions already granted answer at once; the others are
 * put to the user through the Activity, and each answer is emitted when it comes back.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** Each upstream item is turned into whether all the permissions are granted, asking for them first. */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        return new ObservableTransformer<T, Boolean>() {
            @Override
            public ObservableSource<Boolean> apply(Observable<T> upstream) {
                return upstream.flatMap(new Function<T, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(T item) {
                        return request(permissions);
                    }
                });
            }
        };
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission answer : answers) {
                    if (!answer.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /** One answer per permission, in the order given. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                if (permissions == null || permissions.length == 0) {
                    throw new IllegalArgumentException("RxPermissions.requestEach needs at least one permission");
                }
                RxPermissionsFragment host = null;
                List<Observable<Permission>> answers = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                for (String permission : permissions) {
                    // Only granted permissions are answered without asking here; RxPermissions
                    // also answers a permission revoked by device policy at once, as denied,
                    // without asking the user.
                    if (isGranted(permission)) {
                        answers.add(Observable.just(new Permission(permission, true, false)));
                        continue;
                    }
                    if (host == null) {
                        host = hostFragment();
                    }
                    boolean[] isNew = new boolean[1];
                    answers.add(host.subjectFor(permission, isNew));
                    if (isNew[0]) {
                        toAsk.add(permission);
                    }
                }
                if (!toAsk.isEmpty()) {
                    host.request(toAsk.toArray(new String[0]));
                }
                return Observable.concat(answers);
            }
        });
    }

    public boolean isGranted(String permission) {
        FragmentActivity context = activity != null ? activity : fragment.requireActivity();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment hostFragment() {
        FragmentManager manager = activity != null ? activity.getSupportFragmentManager()
                : fragment.getChildFragmentManager();
        RxPermissionsFragment host = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (host == null) {
            host = new RxPermissionsFragment();
            manager.beginTransaction().add(host, TAG).commitNow();
        }
        return host;
    }
}
