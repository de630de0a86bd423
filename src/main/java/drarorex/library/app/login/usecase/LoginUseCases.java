/*
 * Exposes three login use cases through the AuthFacade getters, each widened to the generic
 * UseCase type with its own parameter and response types. Password login maps LoginParams to
 * LoginPasswordResponse, password reset maps LoginParams to BaseResponse<Object>, and SMS login
 * maps a string map to SendVerificationSmsResponse. Each use case sits in a public dagger Lazy
 * field that must be assigned before its getter is used. The use case is created only on the first
 * get(), and dagger's Lazy returns that same instance on every later call.
 */
package drarorex.library.app.login.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import dagger.Lazy;
import drarorex.library.app.signup.inject.SignupComponent;
import drarorex.library.domain.interactor.auth.LoginParams;
import drarorex.library.domain.interactor.auth.gateway.AuthFacade;
import drarorex.library.domain.interactor.auth.onboarding.AuthCommandUseCase;
import drarorex.library.domain.interactor.auth.onboarding.AuthRequestUseCase;
import drarorex.library.domain.interactor.auth.token.LoginPasswordResponse;
import drarorex.library.domain.interactor.onboarding.usecases.SendLoginOtpUseCase;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.response.BaseResponse;

public final class LoginUseCases extends SignupComponent implements AuthFacade
{
	public Lazy<AuthRequestUseCase> passwordLoginUseCaseProvider;
	public Lazy<AuthCommandUseCase> resetPasswordUseCaseProvider;
	public Lazy<SendLoginOtpUseCase> smsLoginUseCaseProvider;

	public UseCase<LoginParams, LoginPasswordResponse> getPasswordLoginUseCase()
	{
		Lazy<AuthRequestUseCase> provider = this.passwordLoginUseCaseProvider;
		if (provider == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("getPasswordLoginUseCase");
		}
		// get() runs on every call, but the holder returns the same instance each time, so callers
		// share one use case.
		AuthRequestUseCase passwordLoginUseCase = provider.get();
		Intrinsics.checkExpressionValueIsNotNull((Object) passwordLoginUseCase, "getPasswordLoginUseCase.get()");
		return passwordLoginUseCase;
	}

	public UseCase<LoginParams, BaseResponse<Object>> getResetPasswordUseCase()
	{
		Lazy<AuthCommandUseCase> provider = this.resetPasswordUseCaseProvider;
		if (provider == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("getResetPasswordUseCase");
		}
		AuthCommandUseCase getResetPasswordUseCase = provider.get();
		Intrinsics.checkExpressionValueIsNotNull((Object) getResetPasswordUseCase, "getResetPasswordUseCase.get()");
		return getResetPasswordUseCase;
	}

	public UseCase<Map<String, String>, SendVerificationSmsResponse> getSmsLoginUseCase()
	{
		Lazy<SendLoginOtpUseCase> provider = this.smsLoginUseCaseProvider;
		if (provider == null)
		{
			Intrinsics.throwUninitializedPropertyAccessException("getSmsLoginUseCase");
		}
		SendLoginOtpUseCase getSmsLoginUseCase = provider.get();
		Intrinsics.checkExpressionValueIsNotNull((Object) getSmsLoginUseCase, "getSmsLoginUseCase.get()");
		return getSmsLoginUseCase;
	}
}
