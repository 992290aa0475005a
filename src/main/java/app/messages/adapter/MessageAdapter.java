/*
 * Shows messages in a RecyclerView, one MessageViewHolder per row inflated from item_message, and
 * reports taps back through MessageActionListener. Lists are submitted to the ListAdapter, which
 * diffs them with MessageDiffCallback; onCurrentListChanged copies each new list into messages so
 * the sticky-header library reads the same data through getAdapterData. Tapping a row opens the
 * message, while the row's actions button shows a popup whose delete entry asks for confirmation
 * before calling onMessageDelete.
 */
package app.messages.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import dk.dorviren.entities.Message;

import app.ids.ActionIds;
import com.dorviren.genericapp.R;
import app.ids.StringResources;
import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides binding from a message data set to views that are displayed
 * within a {@link RecyclerView}.
 * <p>
 * It is using {@link DiffUtil} in order to calculate the difference between two lists.
 */
public final class MessageAdapter extends ListAdapter<Message, RecyclerView.ViewHolder> implements StickyHeaderHandler {

	private final Context context;
	private final MessageActionListener callback;
	/**
	 * Mirror of the displayed list for the sticky headers; null until the first list arrives or
	 * getAdapterData runs.
	 */
	private List<Message> messages;

	public MessageAdapter(Context context, MessageActionListener callback) {
		super(new MessageDiffCallback());
		this.context = context;
		this.callback = callback;
	}

	public final MessageActionListener getCallback() {
		return callback;
	}

	public final Context getContext() {
		return context;
	}

	/**
	 * Keeps the sticky-header data in step with the list that the ListAdapter displays.
	 */
	@Override
	public void onCurrentListChanged(List<Message> previousList, List<Message> currentList) {
		messages = currentList;
	}

	/**
	 * Data used for the sticky headers; empty until a list is submitted.
	 */
	@Override
	public List<?> getAdapterData() {
		// The empty list is stored, so repeated calls return the same object until a real list
		// arrives.
		if (messages == null) {
			messages = new ArrayList<Message>();
		}
		return messages;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every row comes from onCreateViewHolder as a MessageViewHolder, so the cast holds.
		Message message = getItem(position);
		((MessageViewHolder) holder).bind(message);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
		return new MessageViewHolder(itemView);
	}

	public final class MessageViewHolder extends RecyclerView.ViewHolder {

		public MessageViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Builds a Yes/No dialog on the adapter's context; only Yes reaches the callback.
		 */
		private final void confirmDelete(final Message message) {
			new AlertDialog.Builder(getContext())
				.setTitle(StringResources.optionsAction_messages_delete)
				.setMessage(StringResources.alertMessage_messages_deleteMessage)
				.setPositiveButton(StringResources.button_title_yes, new DialogInterface.OnClickListener() {
					@Override
					public final void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						getCallback().onMessageDelete(message);
					}
				})
				.setNegativeButton(StringResources.button_title_no, CancelClickListener.instance)
				.create()
				.show();
		}

		public final void bind(final Message message) {
			final View itemView = this.itemView;

			View messageReadOverlay = itemView.findViewById(ViewIds.messageReadOverlay);
			// The read overlay is hidden on every bind; read state shows only through the unread
			// dot.
			messageReadOverlay.setVisibility(View.GONE);

			ImageView unreadDot = (ImageView) itemView.findViewById(ViewIds.unreadDot);
			unreadDot.setVisibility(message.isRead() ? View.GONE : View.VISIBLE);

			ImageView importantIcon = (ImageView) itemView.findViewById(ViewIds.importantIcon);
			importantIcon.setVisibility(message.getImportant() ? View.VISIBLE : View.GONE);

			TextView center = (TextView) itemView.findViewById(ViewIds.center);
			center.setText(message.getTitle());

			TextView summary = (TextView) itemView.findViewById(ViewIds.summary);
			// Each double newline becomes one; replace works left to right without overlap, so
			// three newlines in a row become two.
			summary.setText(StringsKt.replace(message.getText(), "\n\n", "\n", false));

			TextView messageDate = (TextView) itemView.findViewById(ViewIds.messageDate);
			// The time is shown relative to now in abbreviated form, counted down to seconds, and
			// stays as computed until the row is bound again.
			messageDate.setText(DateUtils.getRelativeTimeSpanString(message.getMessageSentTime().getTime(),
				System.currentTimeMillis(),
				DateUtils.SECOND_IN_MILLIS,
				DateUtils.FORMAT_ABBREV_ALL));

			FrameLayout actionsButton = (FrameLayout) itemView.findViewById(ViewIds.actionsButton);
			actionsButton.setVisibility(View.VISIBLE);

			((FrameLayout) itemView.findViewById(ViewIds.actionsButton)).setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(final View view) {
					PopupMenu popup = new PopupMenu(itemView.getContext(), view);
					popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public final boolean onMenuItemClick(MenuItem menuItem) {
							// Only the delete entry acts; every menu click is reported as handled
							// by returning true.
							if (menuItem.getItemId() == ViewIds.action_delete) {
								confirmDelete(message);
							}
							return true;
						}
					});
					popup.inflate(ActionIds.pop_over_messages);
					popup.show();
				}
			});

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					getCallback().onMessageOpened(message);
				}
			});
		}
	}

	/**
	 * Receives the user's actions on a message.
	 */
	public interface MessageActionListener {
		void onMessageOpened(Message message);
		void onMessageDelete(Message message);
	}

	/**
	 * Compares messages by equality for the list differ.
	 */
	public static final class MessageDiffCallback extends DiffUtil.ItemCallback<Message> {

		/**
		 * Identity is full equality, so a message whose fields changed counts as a different item
		 * and is shown as removed and inserted rather than updated.
		 */
		@Override
		public boolean areItemsTheSame(Message oldItem, Message newItem) {
			return Intrinsics.areEqual(oldItem, newItem);
		}

		@Override
		public boolean areContentsTheSame(Message oldItem, Message newItem) {
			return Intrinsics.areEqual(oldItem, newItem);
		}
	}
}
