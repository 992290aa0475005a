/*
 * Holds the result of a member's sign-in for the login screen: login passes the parameters and
 * this model's private live data to the shared MemberRepository, which posts the response there
 * for observers of getLoginResult.
 */
package app.centers.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.LoginParameter;
import dk.dorviren.entities.MemberLoginResponse;

import app.repository.MemberRepository;

/**
 * Signs a member in and exposes the login response.
 */
public final class LoginViewModel extends ViewModel {

	private final MutableLiveData<Resource<MemberLoginResponse>> loginResult = new MutableLiveData<>();

	public final LiveData<Resource<MemberLoginResponse>> getLoginResult() {
		return loginResult;
	}

	public final void login(LoginParameter loginParameter) {
		MemberRepository.Companion.getInstance().login(loginResult, loginParameter);
	}
}
