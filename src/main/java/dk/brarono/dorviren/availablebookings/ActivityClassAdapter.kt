/*
 * Shows a list of ActivityBooking entries in a RecyclerView, mixing date header rows with class
 * rows, and passes user taps to an ActivityClassListener. submitList feeds ListAdapter's diffing
 * and also keeps the list in items, which getAdapterData hands to the sticky-header library.
 * getItemViewType gives StickyHeader entries type 1 and all others type 0. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder dispatches on the holder's class. Class rows
 * are filled by a chain of bind helpers, each writing its view in both branches (set or hidden),
 * which matters because row views are recycled.
 */
package dk.brarono.dorviren.availablebookings

import android.content.Context
import android.graphics.PorterDuff
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.session.BookingStatusHelper
import app.session.ObjectChecks
import app.ids.util.format.DateFormatStyle
import app.ids.util.format.DateFormatter
import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import com.dorviren.genericapp.R
import dk.dorviren.entities.ActivityClass
import dk.dorviren.entities.Booking
import dk.brarono.dorviren.ViewIds
import dk.brarono.dorviren.booking.slot.ActivityBooking
import dk.brarono.dorviren.booking.slot.DateSlot
import dk.brarono.dorviren.formatter.BookingStatusFormatter
import dk.brarono.dorviren.ui.ThemeColors
import dk.brarono.dorviren.widgets.TintedTextView

/**
 * Row identity and content checks come from ActivityClassDiffCallback, so submitting a new list
 * only rebinds rows that the callback reports as changed.
 */
class ActivityClassAdapter(context: Context, listener: ActivityClassAdapter.ActivityClassListener) : StickyHeaderHandler, ListAdapter<ActivityBooking, RecyclerView.ViewHolder>(ActivityClassAdapter.ActivityClassDiffCallback()) {
    val context: Context
    val activityListener: ActivityClassListener
    /**
     * Fixed to 1 in init, while item rows use itemViewType 0, so onCreateViewHolder can tell the
     * two apart by value alone.
     */
    private val headerViewType: Int
    private var itemViewType = 0
    /**
     * Same list reference as the last submitList call; null until the first submission.
     */
    private var items: List<ActivityBooking>? = null
    override fun submitList(list: List<ActivityBooking>?) {
        super.submitList(list)
        items = list
    }

    /**
     * A null items is replaced with an empty list before returning, so the sticky-header handler
     * never receives null, e.g. before any list is submitted.
     */
    override fun getAdapterData(): List<*> {
        if (items == null) {
            items = ArrayList()
        }
        return items!!
    }

    /**
     * Any entry implementing StickyHeader becomes a header row; HeaderViewHolder.bind then casts
     * it to DateSlot, so header entries must be DateSlot instances or binding throws
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is StickyHeader) {
            headerViewType
        } else itemViewType
    }

    /**
     * Dispatches on the holder's class rather than the view type; any holder that is not a
     * HeaderViewHolder is cast to ActivityClassViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val activityBooking = getItem(position)
        if (holder is HeaderViewHolder) {
            holder.bind(activityBooking)
        } else {
            (holder as ActivityClassViewHolder).bind(activityBooking)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself; the parent is still
     * passed so layout params are resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == headerViewType) {
            val v1 = LayoutInflater.from(parent.context).inflate(R.layout.item_header_generic, parent, false)
            viewHolder = HeaderViewHolder(v1)
        } else {
            val v1 = LayoutInflater.from(parent.context).inflate(R.layout.item_activity_class, parent, false)
            viewHolder = ActivityClassViewHolder(v1)
        }
        return viewHolder
    }

    /**
     * Inner class so the bind helpers can reach the adapter's context and activityListener.
     */
    inner class ActivityClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: ActivityBooking) {
            val activityClass = item.activityClass
            (itemView.findViewById<View>(ViewIds.nameText) as TextView).text = activityClass.name
            (itemView.findViewById<View>(ViewIds.centerText) as TintedTextView).text = activityClass.center?.name
            bindTime(activityClass)
            bindInstructor(activityClass)
            val booking = item.booking
            bindSeats(activityClass, booking)
            bindBackground(booking)
            bindColorDot(activityClass)
            bindActions(booking, activityClass)
            (itemView.findViewById<View>(ViewIds.itemLayout) as ConstraintLayout).setOnClickListener(object : View.OnClickListener {
                // booking is captured at bind time: booked rows report the Booking, unbooked rows
                // report the ActivityClass.
                override fun onClick(v: View) {
                    if (booking != null) {
                        activityListener.onActivityClassWithBookingClicked(booking)
                    } else {
                        activityListener.onActivityClassClicked(activityClass)
                    }
                }
            })
        }

        /**
         * actionStatus is called with false as its third argument; any status other than 0 or 1
         * hides the button with INVISIBLE, which keeps its layout space.
         */
        private fun bindActions(booking: Booking?, activityClass: ActivityClass) {
            val actionsEnabled = BookingStatusHelper.actionStatus(booking, activityClass, false)
            // Only statuses 0 and 1 offer the actions menu
            if (actionsEnabled == 0 || actionsEnabled == 1) {
                (itemView.findViewById<View>(ViewIds.actionsButton) as FrameLayout).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // With no booking the unbooked menu is shown, otherwise the booked one;
                        // both are handled by the same listener below.
                        val menuId = if (ObjectChecks.isNull(booking)) R.menu.pop_over_activity_class else R.menu.pop_over_activity_class_booked
                        // The popup is anchored to the tapped actions button.
                        val popupMenu = PopupMenu(context, v)
                        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                                // Items other than book and cancel are ignored, but true is still
                                // returned so the click counts as handled.
                                when (menuItem.itemId) {
                                    R.id.action_book -> activityListener.onBookClicked(activityClass)
                                    R.id.action_cancel_booking -> activityListener.onBookingCancelled(booking)
                                    else -> {
                                    }
                                }
                                return true
                            }
                        })
                        popupMenu.inflate(menuId)
                        popupMenu.show()
                    }
                })
                (itemView.findViewById<View>(ViewIds.actionsButton) as FrameLayout).visibility = View.VISIBLE
            } else {
                (itemView.findViewById<View>(ViewIds.actionsButton) as FrameLayout).visibility = View.INVISIBLE
            }
        }

        /**
         * Booked rows get the theme's booked color; others get list_item_background, so a recycled
         * row never keeps a booked tint.
         */
        private fun bindBackground(booking: Booking?) {
            if (booking != null) {
                (itemView.findViewById<View>(ViewIds.itemLayout) as ConstraintLayout).setBackgroundColor(ThemeColors.bookedBackgroundColor)
            } else {
                (itemView.findViewById<View>(ViewIds.itemLayout) as ConstraintLayout).setBackgroundColor(
                        ContextCompat.getColor(context, R.color.list_item_background))
            }
        }

        private fun bindTime(activityClass: ActivityClass) {
            (itemView.findViewById<View>(ViewIds.timeText) as TextView).text = activityClass.timeSlotString
        }

        /**
         * The dot is shown only when both a color hex and the drawable exist; otherwise its
         * container is made INVISIBLE.
         */
        private fun bindColorDot(activityClass: ActivityClass) {
            val color = activityClass.color
            val drawable = ContextCompat.getDrawable(context, R.drawable.item_color_dot)
            val colorFormat = color?.hex
            if (colorFormat != null && drawable != null) {
                // The last two characters of hex are cut before parseColor, e.g. "#11223344"
                // becomes "#112233"; parseColor throws on a string it cannot read, so the trimmed
                // value must still be a valid color.
                drawable.setColorFilter(android.graphics.Color.parseColor(colorFormat.substring(0, colorFormat.length - 2)), PorterDuff.Mode.SRC_IN)
                (itemView.findViewById<View>(ViewIds.colorDot) as ImageView).setImageDrawable(drawable)
                (itemView.findViewById<View>(ViewIds.colorDotLayout) as FrameLayout).visibility = View.VISIBLE
            } else {
                (itemView.findViewById<View>(ViewIds.colorDotLayout) as FrameLayout).visibility = View.INVISIBLE
            }
        }

        /**
         * Only the first instructor name is shown; a null or empty list hides the text with GONE,
         * so the row collapses.
         */
        private fun bindInstructor(activityClass: ActivityClass) {
            if (activityClass.instructorNames != null) {
                if (activityClass.instructorNames!!.isNotEmpty()) {
                    (itemView.findViewById<View>(ViewIds.instructorNameText) as TextView).visibility = View.VISIBLE
                    (itemView.findViewById<View>(ViewIds.instructorNameText) as TextView).text = activityClass.instructorNames!![0]
                } else {
                    (itemView.findViewById<View>(ViewIds.instructorNameText) as TextView).visibility = View.GONE
                }
            } else {
                (itemView.findViewById<View>(ViewIds.instructorNameText) as TextView).visibility = View.GONE
            }
        }

        /**
         * Unbooked rows show the text built by BookingStatusFormatter for the class; booked rows
         * show the fixed booked-status string instead.
         */
        private fun bindSeats(activityClass: ActivityClass, booking: Booking?) {
            if (booking == null) {
                val statusFormatter = BookingStatusFormatter(activityClass)
                (itemView.findViewById<View>(ViewIds.seatsText) as TintedTextView).text = statusFormatter.buildStatusText()
            } else {
                (itemView.findViewById<View>(ViewIds.seatsText) as TintedTextView).setText(R.string.class_booked_status_booked)
            }
        }

    }

    /**
     * Binds a date row: the formatted date, plus a "today" label that is shown only when the date
     * falls on the current day.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(activityBooking: ActivityBooking) {
            val header = activityBooking as DateSlot
            // header.date.time is the value given to DateFormatter, and its own time in
            // milliseconds is what isToday checks.
            val date = header.date.time
            (itemView.findViewById<View>(ViewIds.title) as TextView).text = DateFormatter.format(date, DateFormatStyle.FULL)
            // isToday compares against the device's current date, so the label depends on the
            // device clock and time zone.
            if (DateUtils.isToday(date.time)) {
                (itemView.findViewById<View>(ViewIds.today) as TextView).visibility = View.VISIBLE
            } else {
                (itemView.findViewById<View>(ViewIds.today) as TextView).visibility = View.GONE
            }
        }
    }

    /**
     * areItemsTheSame matches rows by class id; areContentsTheSame then decides whether a matched
     * row is rebound.
     */
    class ActivityClassDiffCallback : DiffUtil.ItemCallback<ActivityBooking>() {
        override fun areContentsTheSame(oldItem: ActivityBooking, newItem: ActivityBooking): Boolean {

            // Only name, startDate and booking id are compared; a booking going from null to some
            // id triggers a rebind, but changes to other fields, such as the color or instructor,
            // do not.
            return oldItem.activityClass.name == newItem.activityClass.name && oldItem.activityClass.startDate == newItem.activityClass.startDate && oldItem.booking?.id == newItem.booking?.id
        }

        override fun areItemsTheSame(oldItem: ActivityBooking, newItem: ActivityBooking): Boolean {
            return oldItem.activityClass.id == newItem.activityClass.id
        }
    }

    /**
     * Parameters are nullable; onBookingCancelled can receive null if the booked menu is shown for
     * a row whose booking is null.
     */
    interface ActivityClassListener {
        fun onActivityClassClicked(activityClass: ActivityClass?)
        fun onBookClicked(activityClass: ActivityClass?)
        fun onBookingCancelled(booking: Booking?)
        fun onActivityClassWithBookingClicked(booking: Booking?)
    }

    /**
     * Runs after the property initializers, so itemViewType is already 0 when headerViewType
     * becomes 1.
     */
    init {
        this.context = context
        activityListener = listener
        headerViewType = 1
    }
}
