package app.centers.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.session.SingleLiveEvent;

import dk.dorviren.data.remote.UserService;
import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceCallback;
import dk.dorviren.entities.SimpleUserField;
import dk.dorviren.entities.User;
import dk.dorviren.entities.UserField;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves changes to the member's own profile fields; the result holds the updated user.
 */
public final class UserSettingsViewModel extends ViewModel {

	private final MutableLiveData<Resource<User>> updateResult = new SingleLiveEvent<>();

	public final LiveData<Resource<User>> getUpdateResult() {
		return updateResult;
	}

	/**
	 * Each field is sent as its key and current value.
	 */
	public final void updateFields(List<UserField> fields) {
		List<SimpleUserField> values = new ArrayList<>();
		for (UserField field : fields) {
			values.add(new SimpleUserField(field));
		}
		updateResult.setValue(Resource.loading());
		UserService.UserServiceHolder.INSTANCE.get().updateUser(values).enqueue(new ResourceCallback<>(updateResult));
	}
}
