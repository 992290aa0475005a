package app.ids;

/**
 * Same pattern as ViewIds: pop_over_messages and pop_over_upcoming_bookings are assigned at
 * initialization; the rest are compile-time constants.
 */
public final class ActionIds
{
  public static final int edit_text = 2131623939;

  public static final int menu_filter = 2131623941;

  public static final int menu_message_details = 2131623942;

  public static final int pop_over_messages;

  public static final int pop_over_upcoming_bookings;

  public static final int settings = 2131623948;

  // Assigned at class initialization, so these are not compile-time constants
  static {
    pop_over_messages = 2131623946;
    pop_over_upcoming_bookings = 2131623947;
  }
}
