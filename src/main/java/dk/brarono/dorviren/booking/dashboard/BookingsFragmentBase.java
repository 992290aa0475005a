package dk.brarono.dorviren.booking.dashboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorviren.genericapp.R;

import dk.dorviren.data.remote.resource.Resource;
import dk.dorviren.entities.Booking;
import dk.dorviren.entities.Message;
import dk.dorviren.misc.constants.DashboardItemStyle;

import dk.brarono.dorviren.base.BaseFragment;

import app.centers.viewmodel.BookingViewModel;
import app.dashboard.booking.BookingItemView;
import app.dashboard.booking.DashboardSectionView;
import app.dashboard.booking.MessageView;
import app.dashboard.booking.SeparatorView;
import app.session.ColorUtils;
import app.session.DateTimeExtensionsKt;
import app.session.MessageHelper;
import app.session.ResourcesKt;
import app.session.ViewExtensionsKt;
import app.ids.util.format.DateFormatStyle;
import app.ids.util.format.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public abstract class BookingsFragmentBase extends BaseFragment {

    private final Lazy bookingViewModel;

    public BookingsFragmentBase() {
        Lazy viewModelLazy;
        viewModelLazy = LazyKt.lazy(new BookingViewModelInitializer(this, true));
        bookingViewModel = viewModelLazy;
    }

    private final BookingViewModel getBookingViewModel() {
        return (BookingViewModel) bookingViewModel.getValue();
    }

    protected final void showBookingSections(DashboardSectionView sectionBookings, List<? extends Booking> data) {
        sectionBookings.getContent().removeAllViews();
        List<? extends Booking> bookingsNext3 = CollectionsKt.take(CollectionsKt.sortedWith(data, new ActivityStartDateComparator<>()), 3);
        DashboardItemStyle style = DashboardItemStyle.MIDDLE;
        Date lastHeaderDate = null;

        for (Booking booking : bookingsNext3) {
            if (booking.getActivityClass() != null) {
                // A date header precedes the first booking of each day.
                if (lastHeaderDate == null || !Objects.equals(DateFormatter.toLocalDate$default(lastHeaderDate, null, 1, null), DateFormatter.toLocalDate$default(booking.getActivityClass().getStartDate(), null, 1, null))) {
                    lastHeaderDate = booking.getActivityClass().getStartDate();
                    Context context = requireContext();
                    SeparatorView headerView = new SeparatorView(context, null, 0, 6, null);
                    TextView headerTitle = headerView.getTitle();
                    headerTitle.setBackgroundColor(ColorUtils
                            .withAlpha(((Number) ResourcesKt.colors(this).get(R.color.brand_color_secondary)).intValue(), 0.2f));
                    headerTitle.setTextColor(((Number) ResourcesKt.colors(this).get(R.color.brand_second_color_text)).intValue());
                    headerTitle.setText(DateFormatter.format(DateTimeExtensionsKt.toDateTime(booking.getActivityClass().getStartDateOnCenter()), DateFormatStyle.FULL));

                    sectionBookings.getContent().addView(headerView);
                }

                Context context = requireContext();

                BookingItemView bookingItemView = new BookingItemView(context, null, 0, 6, null);
                bindBookingItem(bookingItemView, booking, style);
                sectionBookings.getContent().addView(bookingItemView);
            }
        }
    }

    private final void showMessages(Resource<List<Message>> result) {
        if (getRefreshLayout().isRefreshing()) {
            getRefreshLayout().setRefreshing(false);
        }
        List<Message> messages = result.getData();
        if (messages != null) {
            messages = CollectionsKt.sortedWith(messages, new MessageSentTimeDescComparator<>());

            Context context = requireContext();
            DashboardSectionView sectionMessages = new DashboardSectionView(context);
            sectionMessages.getHeaderText().setText((CharSequence) ResourcesKt.strings(this).get(R.string.viewTitle_messages));
            sectionMessages.getHeaderText().setBackgroundColor(((Number) ResourcesKt.colors(this).get(R.color.brand_color_third)).intValue());
            sectionMessages.getButtonBottom().setBackgroundColor(((Number) ResourcesKt.colors(this).get(R.color.background_light_color)).intValue());
            sectionMessages.getButtonBottomText().setTextColor(((Number) ResourcesKt.colors(this).get(R.color.content_color)).intValue());

            final List<Message> unreadMessages = new ArrayList<>();
            for (final Message element : messages) {
                if (!element.isRead()) {
                    unreadMessages.add(element);
                }
            }
            if (!unreadMessages.isEmpty()) {
                Message message = CollectionsKt.first(unreadMessages);

                Context messageContext = requireContext();
                MessageView messageView = new MessageView(messageContext, null, 0, 6, null);
                messageView.getCenter().setText(message.getTitle());
                messageView.getSummary().setText(StringsKt.replace(message.getText(), "\n\n", "\n", false));
                messageView.getDate().setText(DateUtils.getRelativeTimeSpanString(message.getMessageSentTime().getTime(), System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
                messageView.getMessageReadOverlay().setVisibility(View.GONE);
                messageView.getActionsButton().setVisibility(View.GONE);

                int visibility = message.isRead() ? View.GONE : View.VISIBLE;
                messageView.getUnreadDot().setVisibility(visibility);

                visibility = message.getImportant() ? View.VISIBLE : View.GONE;
                messageView.getImportantIcon().setVisibility(visibility);

                visibility = message.isRead() ? View.GONE : View.VISIBLE;
                messageView.getUnreadDot().setVisibility(visibility);

                messageView.getContentLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        showFragment(MessageDetailsFragment.Companion.newInstance(message));
                    }
                });

                sectionMessages.getContent().addView(messageView);
            }

            boolean isLeftToRight = getResources().getBoolean(R.bool.is_left_to_right);
            Ref.ObjectRef<Drawable> arrow = new Ref.ObjectRef<>();
            arrow.element = ResourcesKt.drawables(this).get(R.drawable.arrow_right);

            final int numberOfUnreadMessages = unreadMessages.size();
            String readAllTitle = ResourcesKt.strings(this).get(R.string.button_title_read_all_messages);
            String unreadCount = String.format(ResourcesKt.plurals(this).get(R.plurals.button_title_read_unread_messages).format(numberOfUnreadMessages), numberOfUnreadMessages);

            String bottomText = readAllTitle + " " + unreadCount;
            sectionMessages.getButtonBottomText().setText(bottomText);
            if (isLeftToRight) {
                ViewExtensionsKt.setCompoundDrawables$default(sectionMessages.getButtonBottomText(), null, null, arrow.element, null, 11, null);
            } else {
                ViewExtensionsKt.setCompoundDrawables$default(sectionMessages.getButtonBottomText(), arrow.element, null, null, null, 14, null);
            }
            sectionMessages.getButtonBottom().setVisibility(View.VISIBLE);
            sectionMessages.getContent().setVisibility(View.VISIBLE);

            sectionMessages.hideLoader();

            sectionMessages.getButtonBottom().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    showFragment(MessagesListFragment.Companion.newInstance());
                }
            });

            getContentContainer().removeAllViews();
            getContentContainer().addView(sectionMessages);
        }
    }

    private final void observeViewModel(final View view) {
        getBookingViewModel().getMessages().observe(getViewLifecycleOwner(), new Observer<Resource<List<Message>>>() {
            @Override
            public final void onChanged(Resource<List<Message>> it) {
                switch (it.getStatus()) {
                    case SUCCESS:
                        showMessages(it);
                        break;
                    case ERROR:
                        if (getRefreshLayout().isRefreshing()) {
                            getRefreshLayout().setRefreshing(false);
                        }
                        Context context = requireContext();
                        MessageHelper.showError(context, view, it.getMessage());
                        break;
                    default:
                        break;
                }
            }
        });

        getBookingViewModel().getRefreshing().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean refresh) {
                if (refresh.booleanValue()) {
                    getBookingViewModel().setRefreshing(true);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDrawerButton();

        getRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                getBookingViewModel().setRefreshing(true);
                reloadData();
            }
        });

        observeViewModel(view);
        BookingViewModel.loadData$default(getBookingViewModel(), false, 1, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public abstract void reloadData();

    public abstract SwipeRefreshLayout getRefreshLayout();

    public abstract ViewGroup getContentContainer();

    public abstract void bindBookingItem(BookingItemView view, Booking item, DashboardItemStyle style);

}
