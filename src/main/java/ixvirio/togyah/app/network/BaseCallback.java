package ixvirio.togyah.app.network;

import ixvirio.togyah.app.common.logging.CrashReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback whose failures are reported to the crash reporter. Subclasses handle the
 * response and call super.onFailure before their own failure handling.
 */
public abstract class BaseCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        CrashReporter.logException(t);
    }
}
