/*
 * Builds the profile API service from a Retrofit instance: a(Retrofit) checks its argument, lets
 * Retrofit generate an implementation of ProfileApiServices and checks the result before returning
 * it, unless an EvdezoCrashReporter patch with callSuper() false replaces the body.
 */
package ixvirio.togyah.app.v3.data.profile.di;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.profile.repo.ProfileApiServices;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import retrofit2.Retrofit;

@EvdezoInclude
public final class ProfileModule {

	public final ProfileApiServices a(Retrofit retrofit) {
		Patch patch = EvdezoCrashReporter.getPatch(ProfileModule.class, "a", Retrofit.class);
		if (patch != null && !patch.callSuper()) {
			return (ProfileApiServices) patch
					.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
							.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{retrofit})
							.toPatchJoinPoint());
		} else {
			// A null retrofit fails here with an exception naming "retrofit", before create is
			// ever called.
			Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
			// Held as Object, so the cast on return restores the interface type.
			Object api = retrofit.create(ProfileApiServices.class);

			// Throws, naming the create expression, if it returned null, so the cast below only
			// ever sees a non-null value.
			Intrinsics.checkExpressionValueIsNotNull(api, "retrofit.create(ProfileApiServices::class.java)");
			return (ProfileApiServices) api;
		}
	}

}
