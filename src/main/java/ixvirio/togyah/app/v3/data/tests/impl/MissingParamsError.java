package ixvirio.togyah.app.v3.data.tests.impl;

import java.util.concurrent.Callable;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The error of a bookmark request that lacks "question_id" or "source".
 */
@EvdezoInclude
final class MissingParamsError implements Callable<Throwable> {
    public static final MissingParamsError INSTANCE = new MissingParamsError();

    @Override
    public Throwable call() {
        return new Throwable("question_id and source must be provided");
    }
}
