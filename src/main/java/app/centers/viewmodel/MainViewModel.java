package app.centers.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dk.dorviren.data.remote.UserService;
import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceCallback;
import dk.dorviren.entities.DeviceTokenObj;
import dk.dorviren.entities.config.Configuration;

import app.repository.MemberRepository;

/**
 * The app's main view model: the app configuration (splash, login and main screen) and the
 * registration of this device's push token.
 */
public final class MainViewModel extends ViewModel {

	private final MutableLiveData<Resource<Configuration>> configuration = new MutableLiveData<>();
	private final MutableLiveData<Resource<Boolean>> updateDeviceTokenResult = new MutableLiveData<>();
	private final MutableLiveData<Resource<Boolean>> deleteDeviceTokenResult = new MutableLiveData<>();

	/**
	 * Observing does not load anything: fetchConfiguration or loadConfiguration start the request.
	 */
	public final LiveData<Resource<Configuration>> getConfiguration() {
		return configuration;
	}

	/**
	 * Without forceRefresh a configuration already held here, or stored in the preferences, is
	 * used; with it the configuration is always requested again.
	 */
	public final void fetchConfiguration(boolean forceRefresh) {
		MemberRepository.Companion.getInstance().getConfiguration(configuration, forceRefresh);
	}

	/**
	 * Always requests a fresh configuration, so each call gives a new result to observers.
	 */
	public final void loadConfiguration() {
		fetchConfiguration(true);
	}

	public final void updateDeviceToken(DeviceTokenObj deviceToken) {
		updateDeviceTokenResult.setValue(Resource.loading());
		UserService.UserServiceHolder.INSTANCE.get().registerDevice(deviceToken).enqueue(new ResourceCallback<>(updateDeviceTokenResult));
	}

	public final LiveData<Resource<Boolean>> getDeleteDeviceTokenResult() {
		return deleteDeviceTokenResult;
	}

	public final void deleteDeviceToken(DeviceTokenObj deviceToken) {
		deleteDeviceTokenResult.setValue(Resource.loading());
		UserService.UserServiceHolder.INSTANCE.get().deregisterDevice(deviceToken).enqueue(new ResourceCallback<>(deleteDeviceTokenResult));
	}
}
