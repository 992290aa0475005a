package app.core.messages.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.session.SingleLiveEvent;

import dk.dorviren.data.remote.UserService;
import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.data.remote.resource.ResourceCallback;
import dk.dorviren.data.remote.resource.ResourceStatus;
import dk.dorviren.entities.Message;
import dk.dorviren.entities.MessageRead;

import java.util.List;

/**
 * The member's messages: the list, deleting one, marking one read, and a flag that asks the list
 * to reload after a change made on another screen.
 */
public final class MessagesViewModel extends ViewModel {

	private final MutableLiveData<Resource<List<Message>>> messages = new MutableLiveData<>();
	private final MutableLiveData<Boolean> refresh = new MutableLiveData<>(Boolean.FALSE);
	private final MutableLiveData<Resource<Object>> deleteResult = new SingleLiveEvent<>();
	private final MutableLiveData<Resource<Object>> markAsReadResult = new MutableLiveData<>();

	public MutableLiveData<Resource<List<Message>>> getMessages() {
		return messages;
	}

	public MutableLiveData<Boolean> getRefresh() {
		return refresh;
	}

	public MutableLiveData<Resource<Object>> getDeleteResult() {
		return deleteResult;
	}

	public MutableLiveData<Resource<Object>> getMarkAsReadResult() {
		return markAsReadResult;
	}

	/**
	 * GET my/messages. Without force, messages already loaded are kept.
	 */
	public void loadMessages(boolean force) {
		Resource<List<Message>> current = messages.getValue();
		if (!force && current != null && current.getStatus() == ResourceStatus.SUCCESS) {
			return;
		}
		messages.setValue(Resource.loading());
		UserService.UserServiceHolder.INSTANCE.get().getMessages().enqueue(new ResourceCallback<>(messages));
	}

	// Bit 1 of mask: force defaults to false
	public static void loadMessages$default(MessagesViewModel viewModel, boolean force, int mask, Object marker) {
		viewModel.loadMessages((mask & 1) != 0 ? false : force);
	}

	/**
	 * DELETE my/messages/{id}.
	 */
	public void deleteMessage(String id) {
		deleteResult.setValue(Resource.loading());
		UserService.UserServiceHolder.INSTANCE.get().deleteMessage(id).enqueue(new ResourceCallback<>(deleteResult));
	}

	/**
	 * PUT my/messages/{id} with read true.
	 */
	public void markAsRead(Message message) {
		markAsReadResult.setValue(Resource.loading());
		UserService.UserServiceHolder.INSTANCE.get().markMessageRead(message.getId(), new MessageRead(true)).enqueue(new ResourceCallback<>(markAsReadResult));
	}
}
