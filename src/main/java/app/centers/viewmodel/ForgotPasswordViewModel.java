/*
 * Callers observe getResponse and then call requestPasswordReset; the repository posts its result
 * into the one response object each time, so a single observer covers repeated requests.
 */
package app.centers.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.ForgotPasswordParameter;
import dk.dorviren.entities.ForgotPasswordResponse;

import app.repository.MemberRepository;
import app.session.SingleLiveEvent;

/**
 * A {@link ViewModel} that requests a password reset and exposes the response.
 */
public final class ForgotPasswordViewModel extends ViewModel {

	private final MutableLiveData<Resource<ForgotPasswordResponse>> response = new SingleLiveEvent<>();

	public final MutableLiveData<Resource<ForgotPasswordResponse>> getResponse() {
		return response;
	}

	/**
	 * The body goes to the repository as given; nothing is checked here.
	 */
	public final void requestPasswordReset(ForgotPasswordParameter body) {
		MemberRepository.Companion.getInstance().requestPasswordReset(response, body);
	}
}
