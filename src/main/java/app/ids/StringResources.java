/*
 * Holds a flat table of named int constants in one final class with no methods. Every value here
 * has 0x7f11 as its top sixteen bits, and the low bits run from 0x7f110000 to 0x7f110314. The
 * values mostly climb by one as the names advance in character-code order, where uppercase letters
 * sort before the underscore and the underscore sorts before lowercase letters. Most fields are
 * compile-time constants written inline. Twenty-seven are blank finals, and the static initializer
 * at the end assigns their values. Once the class has initialized, callers can only read these
 * fields, because every one is final.
 */
package app.ids;

/**
 * Declared final, so it cannot be subclassed, and it exposes everything through public static
 * fields. No constructor is written, so Java supplies a public no-argument one, but an instance
 * would carry no data of its own. Other code names entries as StringResources.name. Renaming or
 * removing a field breaks each such reference at compile time, while changing a literal silently
 * changes what that name resolves to.
 */
public final class StringResources {
  /**
   * The first value, 0x7f110000, is 2131820544 in decimal, and that is the form a plain
   * Integer.toString or string concatenation prints. Each later value is one more than the value
   * before it in the sequence unless a nearby comment notes a skip or a reordering. For example,
   * the next two fields hold 0x7f110001 and 0x7f110002.
   */
  public final static int NSCameraUsageDescription = 0x7f110000;
  public final static int NSFaceIDUsageDescription = 0x7f110001;
  public final static int NSMicrophoneUsageDescription = 0x7f110002;
  /**
   * Blank final: the static block at the end assigns it 0x7f110003. Java requires exactly one such
   * assignment before class initialization completes, so dropping the line from the static block
   * is a compile error. The declaration carries no constant expression, so other classes read this
   * field at run time instead of having the number copied into their own bytecode.
   */
  public final static int OVER_BOOKED;
  /**
   * Resumes at 0x7f110004, one past the value the static block gives the previous field. The
   * numbering therefore counts each blank final in its declaration slot, exactly as if it had an
   * inline value. Moving declarations around renumbers nothing, because each value is fixed by its
   * own literal.
   */
  public final static int PARTLY_BOOKED = 0x7f110004;
  /**
   * These names start with uppercase letters. 'N', 'O', 'P', 'T', 'W' and 'Y' all have lower
   * character codes than lowercase 'a', so these fields come ahead of the long lowercase run that
   * starts a few lines down.
   */
  public final static int This_is_used_to_optionally_add_bookings_to_your_pe = 0x7f110005;
  public final static int We_use_your_location_for_determining_the_distance = 0x7f110006;
  public final static int Your_camera_can_be_used_to_scan_a_credit_card_or_s = 0x7f110007;
  public final static int Your_photo_library_is_used_to_select_a_student_ID = 0x7f110008;
  /**
   * The abc_ run covers 27 fields, from 0x7f110009 here to 0x7f110023 on
   * abc_toolbar_collapse_description. Worked through: 0x23 minus 0x09 is 26, and adding one for
   * the first entry gives 27 consecutive values with no skip.
   */
  public final static int abc_action_bar_home_description = 0x7f110009;
  public final static int abc_action_bar_up_description = 0x7f11000a;
  public final static int abc_action_menu_overflow_description = 0x7f11000b;
  public final static int abc_action_mode_done = 0x7f11000c;
  public final static int abc_activity_chooser_view_see_all = 0x7f11000d;
  public final static int abc_activitychooserview_choose_application = 0x7f11000e;
  public final static int abc_capital_off = 0x7f11000f;
  public final static int abc_capital_on = 0x7f110010;
  public final static int abc_menu_alt_shortcut_label = 0x7f110011;
  public final static int abc_menu_ctrl_shortcut_label = 0x7f110012;
  public final static int abc_menu_delete_shortcut_label = 0x7f110013;
  public final static int abc_menu_enter_shortcut_label = 0x7f110014;
  public final static int abc_menu_function_shortcut_label = 0x7f110015;
  public final static int abc_menu_meta_shortcut_label = 0x7f110016;
  public final static int abc_menu_shift_shortcut_label = 0x7f110017;
  public final static int abc_menu_space_shortcut_label = 0x7f110018;
  public final static int abc_menu_sym_shortcut_label = 0x7f110019;
  public final static int abc_prepend_shortcut_label = 0x7f11001a;
  public final static int abc_search_hint = 0x7f11001b;
  public final static int abc_searchview_description_clear = 0x7f11001c;
  public final static int abc_searchview_description_query = 0x7f11001d;
  public final static int abc_searchview_description_search = 0x7f11001e;
  public final static int abc_searchview_description_submit = 0x7f11001f;
  public final static int abc_searchview_description_voice = 0x7f110020;
  public final static int abc_shareactionprovider_share_with = 0x7f110021;
  public final static int abc_shareactionprovider_share_with_application = 0x7f110022;
  public final static int abc_toolbar_collapse_description = 0x7f110023;
  public final static int acessibility_recurrence_choose_end_date_description = 0x7f110024;
  public final static int action_button_cancel = 0x7f110025;
  public final static int action_button_close = 0x7f110026;
  public final static int action_button_dismiss = 0x7f110027;
  public final static int action_button_edit = 0x7f110028;
  public final static int action_button_log_out = 0x7f110029;
  public final static int action_button_remove = 0x7f11002a;
  public final static int actionbar_change_domain = 0x7f11002b;
  public final static int actionbar_search_result = 0x7f11002c;
  public final static int activity_class_details_title_center_empty = 0x7f11002d;
  public final static int activity_row_title = 0x7f11002e;
  public final static int activity_search_text_placeholder = 0x7f11002f;
  public final static int add_comment = 0x7f110030;
  public final static int add_participant_format = 0x7f110031;
  public final static int add_participant_search_placeholder = 0x7f110032;
  public final static int add_to_all_following_bookings = 0x7f110033;
  public final static int add_to_single_booking = 0x7f110034;
  public final static int adjust_headcount = 0x7f110035;
  public final static int adjust_headcount_failed = 0x7f110036;
  public final static int alertButton_availableBooking_take = 0x7f110037;
  public final static int alertButton_booking_cancelCancelBooking = 0x7f110038;
  /**
   * Two adjacent blank finals follow. The static block gives them 0x7f110039 and 0x7f11003a,
   * bridging 0x7f110038 above and 0x7f11003b below, so the sequence stays unbroken across the
   * pair.
   */
  public final static int alertButton_booking_makeAvailable;
  public final static int alertButton_rate_no_thanks;
  public final static int alertMessage_add_participant = 0x7f11003b;
  public final static int alertMessage_add_participant_to_waitinglist = 0x7f11003c;
  public final static int alertMessage_availableBoking_take = 0x7f11003d;
  public final static int alertMessage_availableBoking_take2 = 0x7f11003e;
  public final static int alertMessage_availableBoking_take_no_args = 0x7f11003f;
  public final static int alertMessage_availableBooking_takeBack = 0x7f110040;
  public final static int alertMessage_availableBooking_takeBack2 = 0x7f110041;
  /**
   * Assigned 0x7f110042 in the static block. A field like this is not a constant variable, so it
   * cannot be used as a case label in a switch or as an annotation element value. Code that
   * branches on it has to compare with if statements instead.
   */
  public final static int alertMessage_booking_cancel;
  public final static int alertMessage_booking_makeAvailable = 0x7f110043;
  public final static int alertMessage_booking_makeAvailable2 = 0x7f110044;
  public final static int alertMessage_booking_makeAvailable_no_args = 0x7f110045;
  /**
   * Gets 0x7f110046 from the static block. When another class reads this field, StringResources is
   * initialized and its static block runs once. Reading an inline constant does not cause that,
   * because the compiler has already put the number in the reader's code.
   */
  public final static int alertMessage_booking_removeFromCalendar;
  public final static int alertMessage_dashboard_deleteFavourite = 0x7f110047;
  public final static int alertMessage_generic_updatingServer = 0x7f110048;
  public final static int alertMessage_login_networkError = 0x7f110049;
  /**
   * The static block supplies 0x7f11004a, between the inline values 0x7f110049 above and
   * 0x7f11004b below.
   */
  public final static int alertMessage_messages_deleteMessage;
  public final static int alertMessage_remove_participant = 0x7f11004b;
  public final static int alertMessage_settings_countrySuggestion = 0x7f11004c;
  public final static int alertMessage_settings_logout = 0x7f11004d;
  public final static int alertTitle_add_participant = 0x7f11004e;
  /**
   * This pair takes 0x7f11004f and 0x7f110050 from the static block, assigned there in the same
   * order as they are declared here.
   */
  public final static int alertTitle_booking_cancel;
  public final static int alertTitle_booking_removeFromCalendar;
  public final static int alertTitle_dashboard_deleteFavourite = 0x7f110051;
  public final static int alertTitle_generic_saving = 0x7f110052;
  public final static int alertTitle_remove_participant = 0x7f110053;
  public final static int alertTitle_staff_availableBooking_cancel = 0x7f110054;
  public final static int alertTitle_subscription_availableAction_activate = 0x7f110055;
  public final static int alertTitle_subscription_availableAction_freeze = 0x7f110056;
  public final static int alertTitle_subscription_availableAction_pickDate = 0x7f110057;
  public final static int alertTitle_subscription_availableAction_terminate = 0x7f110058;
  /**
   * From here through alert_button_title_booking_keep_calendar, blank finals alternate with inline
   * fields. The static block supplies 0x7f110059, 0x7f11005b, 0x7f11005d and 0x7f11005f. The
   * inline declarations between them fill 0x7f11005a, 0x7f11005c and 0x7f11005e.
   */
  public final static int alert_add_to_calendar_header;
  public final static int alert_add_to_calendar_sub_header = 0x7f11005a;
  public final static int alert_button_later;
  public final static int alert_button_never = 0x7f11005c;
  public final static int alert_button_rate_now;
  public final static int alert_button_take_photo = 0x7f11005e;
  public final static int alert_button_title_booking_keep_calendar;
  public final static int alert_button_title_cancel = 0x7f110060;
  public final static int alert_button_title_confirm = 0x7f110061;
  public final static int alert_button_title_done = 0x7f110062;
  public final static int alert_button_title_ok = 0x7f110063;
  public final static int alert_button_title_save = 0x7f110064;
  public final static int alert_button_title_settings = 0x7f110065;
  public final static int alert_button_welcome_confirm = 0x7f110066;
  public final static int alert_calendar_settings_sub_header = 0x7f110067;
  public final static int alert_message_book_class_question = 0x7f110068;
  public final static int alert_message_camera_activation_error = 0x7f110069;
  public final static int alert_message_camera_disabled = 0x7f11006a;
  public final static int alert_message_clipcard_purchased = 0x7f11006b;
  public final static int alert_message_club_no_timezone = 0x7f11006c;
  public final static int alert_message_edit_booking = 0x7f11006d;
  public final static int alert_message_id_upload_failed = 0x7f11006e;
  public final static int alert_message_location_off = 0x7f11006f;
  public final static int alert_message_password_reset = 0x7f110070;
  /**
   * Static-block value 0x7f110071, sitting between the inline 0x7f110070 and 0x7f110072.
   */
  public final static int alert_message_rate_app;
  public final static int alert_message_remove_class_calendar_question = 0x7f110072;
  public final static int alert_message_select_valid_activation_date = 0x7f110073;
  public final static int alert_message_select_valid_date = 0x7f110074;
  public final static int alert_message_select_valid_dates = 0x7f110075;
  public final static int alert_message_student_membership = 0x7f110076;
  public final static int alert_message_subscription_purchased = 0x7f110077;
  public final static int alert_message_subscription_updated = 0x7f110078;
  public final static int alert_remove_availability = 0x7f110079;
  public final static int alert_text_cc_update_confirmation = 0x7f11007a;
  public final static int alert_title_confirmation = 0x7f11007b;
  public final static int alert_title_deselect_favorites = 0x7f11007c;
  public final static int alert_title_id_upload_failed = 0x7f11007d;
  public final static int alert_title_invalid_date = 0x7f11007e;
  public final static int alert_title_invalid_dates = 0x7f11007f;
  public final static int alert_title_location_off = 0x7f110080;
  public final static int alert_title_password_reset = 0x7f110081;
  /**
   * Static-block value 0x7f110082. If that assignment changes, callers see the new number without
   * being recompiled. An inline constant behaves differently: its old number stays copied into any
   * class compiled against it until that class is rebuilt.
   */
  public final static int alert_title_rate_app;
  public final static int alert_title_require_camera = 0x7f110083;
  public final static int alert_title_select_favorites = 0x7f110084;
  public final static int alert_title_show_directions = 0x7f110085;
  public final static int alert_title_student_membership = 0x7f110086;
  public final static int alert_title_success = 0x7f110087;
  public final static int alert_title_trying_to_determine_location = 0x7f110088;
  public final static int alert_title_welcome = 0x7f110089;
  public final static int all = 0x7f11008a;
  public final static int all_attendees = 0x7f11008b;
  public final static int all_bookings = 0x7f11008c;
  public final static int ampm_circle_radius_multiplier = 0x7f11008d;
  public final static int app_name = 0x7f11008e;
  public final static int appbar_scrolling_view_behavior = 0x7f11008f;
  public final static int apply = 0x7f110090;
  public final static int authentication_failed = 0x7f110091;
  public final static int availability_invalid_message = 0x7f110092;
  public final static int availability_is_created = 0x7f110093;
  public final static int availability_list_empty = 0x7f110094;
  public final static int available_resource_fetch_error_label = 0x7f110095;
  public final static int barButtonItem_clear = 0x7f110096;
  public final static int biometric_already_enabled = 0x7f110097;
  public final static int biometry_authentication_not_available = 0x7f110098;
  public final static int biometry_permission_denied = 0x7f110099;
  public final static int booking_details_comments_cell_header = 0x7f11009a;
  public final static int booking_details_not_bookable = 0x7f11009b;
  public final static int booking_is_created = 0x7f11009c;
  public final static int booking_participants_detail_view_title = 0x7f11009d;
  public final static int bottom_sheet_behavior = 0x7f11009e;
  /**
   * Value order and declaration order part ways here. buttonTile_staff_cancelBooking holds
   * 0x7f11009f and buttonTitle_add holds 0x7f1100a1. The value between them, 0x7f1100a0, belongs
   * to buttonTitle_staff_show further down, which is placed there because its name sorts after the
   * other buttonTitle_ entries. Looking only at position is not enough to tell which number a
   * neighbour holds.
   */
  public final static int buttonTile_staff_cancelBooking = 0x7f11009f;
  public final static int buttonTitle_add = 0x7f1100a1;
  public final static int buttonTitle_generic_appConfigurationRetry = 0x7f1100a2;
  public final static int buttonTitle_generic_deselectAll_formatted = 0x7f1100a3;
  public final static int buttonTitle_generic_selectAll_formatted = 0x7f1100a4;
  public final static int buttonTitle_login_enterDomain = 0x7f1100a5;
  public final static int buttonTitle_membershipSale_bottomPrice_formatted = 0x7f1100a6;
  public final static int buttonTitle_membershipSale_eftNormalPrice_formatted = 0x7f1100a7;
  public final static int buttonTitle_payment_toPay_formatted = 0x7f1100a8;
  public final static int buttonTitle_staff_availableBooking_cancelClass = 0x7f1100a9;
  public final static int buttonTitle_staff_booking_viewAll_formatted = 0x7f1100aa;
  public final static int buttonTitle_staff_login_appConfigurationRetry = 0x7f1100ab;
  /**
   * Holds 0x7f1100a0, which is lower than the 0x7f1100ab just above it. The next field,
   * button_create_booking, continues at 0x7f1100ac, so the ordered climb resumes from the previous
   * line rather than from this one.
   */
  public final static int buttonTitle_staff_show = 0x7f1100a0;
  public final static int button_create_booking = 0x7f1100ac;
  public final static int button_title_all_available_bookings = 0x7f1100ad;
  public final static int button_title_buy_membership = 0x7f1100ae;
  public final static int button_title_calendar_add = 0x7f1100af;
  public final static int button_title_change_country = 0x7f1100b0;
  public final static int button_title_create_new_booking = 0x7f1100b1;
  public final static int button_title_delete = 0x7f1100b2;
  public final static int button_title_deselect_all = 0x7f1100b3;
  public final static int button_title_deselect_all_with_number = 0x7f1100b4;
  public final static int button_title_done = 0x7f1100b5;
  public final static int button_title_dont_change_country = 0x7f1100b6;
  public final static int button_title_enable_location_services = 0x7f1100b7;
  public final static int button_title_enable_location_services_from_settings = 0x7f1100b8;
  public final static int button_title_end_membership = 0x7f1100b9;
  public final static int button_title_new_card = 0x7f1100ba;
  /**
   * The static block gives this field 0x7f1100bb, the one value between the inline 0x7f1100ba and
   * 0x7f1100bc.
   */
  public final static int button_title_no;
  public final static int button_title_pay_now = 0x7f1100bc;
  public final static int button_title_payment = 0x7f1100bd;
  public final static int button_title_price_fetch_error = 0x7f1100be;
  public final static int button_title_purchase_clipcard = 0x7f1100bf;
  public final static int button_title_read_all_messages = 0x7f1100c0;
  public final static int button_title_read_unread_messages_plural = 0x7f1100c1;
  public final static int button_title_read_unread_messages_singular = 0x7f1100c2;
  public final static int button_title_refer = 0x7f1100c3;
  public final static int button_title_refresh = 0x7f1100c4;
  public final static int button_title_retake = 0x7f1100c5;
  public final static int button_title_scan_card = 0x7f1100c6;
  public final static int button_title_select = 0x7f1100c7;
  public final static int button_title_select_all = 0x7f1100c8;
  public final static int button_title_select_all_with_number = 0x7f1100c9;
  public final static int button_title_sign_up = 0x7f1100ca;
  public final static int button_title_start_membership = 0x7f1100cb;
  public final static int button_title_to_pay = 0x7f1100cc;
  public final static int button_title_unable_to_determine_location = 0x7f1100cd;
  public final static int button_title_use_photo = 0x7f1100ce;
  public final static int button_title_view_all_bookings = 0x7f1100cf;
  /**
   * Set to 0x7f1100d0 in the static block. The calendar field on the next line continues at
   * 0x7f1100d1.
   */
  public final static int button_title_yes;
  public final static int calendar = 0x7f1100d1;
  /**
   * Three consecutive blank finals take 0x7f1100d2, 0x7f1100d3 and 0x7f1100d4 in the static block,
   * so call resumes inline at 0x7f1100d5.
   */
  public final static int calendar_action_add;
  public final static int calendar_action_never;
  public final static int calendar_action_not_now;
  public final static int call = 0x7f1100d5;
  public final static int camera_title_confirm = 0x7f1100d6;
  public final static int cancel_participation_button_title = 0x7f1100d7;
  public final static int cell_selected_activity = 0x7f1100d8;
  public final static int cell_unselected_activity_plural = 0x7f1100d9;
  public final static int cell_unselected_activity_singular = 0x7f1100da;
  public final static int centers_number_selected = 0x7f1100db;
  public final static int character_counter_content_description = 0x7f1100dc;
  public final static int character_counter_pattern = 0x7f1100dd;
  public final static int characters = 0x7f1100de;
  public final static int circle_radius_multiplier = 0x7f1100df;
  public final static int circle_radius_multiplier_24HourMode = 0x7f1100e0;
  public final static int class_booked_status_booked = 0x7f1100e1;
  public final static int class_booked_status_cancelled = 0x7f1100e2;
  public final static int class_booked_status_waiting_list = 0x7f1100e3;
  public final static int class_booking_button_title = 0x7f1100e4;
  public final static int class_booking_cancel_button_title = 0x7f1100e5;
  /**
   * The static block assigns 0x7f1100e6, between class_booking_cancel_button_title at 0x7f1100e5
   * and class_booking_status_available at 0x7f1100e7.
   */
  public final static int class_booking_remove_calendar_button_title;
  public final static int class_booking_status_available = 0x7f1100e7;
  public final static int class_booking_status_few_seats = 0x7f1100e8;
  public final static int class_booking_status_no_seats = 0x7f1100e9;
  public final static int class_booking_status_spaces_left = 0x7f1100ea;
  public final static int class_booking_waiting_list_button_title = 0x7f1100eb;
  public final static int class_bookings_status_waiting_list = 0x7f1100ec;
  /**
   * Static-block value 0x7f1100ed; clear_all follows at 0x7f1100ee.
   */
  public final static int class_take_class_button_title;
  public final static int clear_all = 0x7f1100ee;
  public final static int clipcard_has_expired = 0x7f1100ef;
  public final static int clipcard_used = 0x7f1100f0;
  public final static int club_row_title = 0x7f1100f1;
  /**
   * No field in this class is given 0x7f1100f2: club_row_title holds 0x7f1100f1 and this field
   * holds 0x7f1100f3. A loop or range check that assumes every value between the first and last
   * has a name here will meet values like this one, which have none.
   */
  public final static int comment = 0x7f1100f3;
  public final static int comment_saved = 0x7f1100f4;
  /**
   * The common_google_play_services_ entries take fifteen consecutive values, 0x7f1100f5 through
   * 0x7f110103. Worked through: 0x103 minus 0xf5 is 14, and adding one for the first entry gives
   * 15, matching the number of declarations.
   */
  public final static int common_google_play_services_enable_button = 0x7f1100f5;
  public final static int common_google_play_services_enable_text = 0x7f1100f6;
  public final static int common_google_play_services_enable_title = 0x7f1100f7;
  public final static int common_google_play_services_install_button = 0x7f1100f8;
  public final static int common_google_play_services_install_text = 0x7f1100f9;
  public final static int common_google_play_services_install_title = 0x7f1100fa;
  public final static int common_google_play_services_notification_channel_name = 0x7f1100fb;
  public final static int common_google_play_services_notification_ticker = 0x7f1100fc;
  public final static int common_google_play_services_unknown_issue = 0x7f1100fd;
  public final static int common_google_play_services_unsupported_text = 0x7f1100fe;
  public final static int common_google_play_services_update_button = 0x7f1100ff;
  public final static int common_google_play_services_update_text = 0x7f110100;
  public final static int common_google_play_services_update_title = 0x7f110101;
  public final static int common_google_play_services_updating_text = 0x7f110102;
  public final static int common_google_play_services_wear_update_text = 0x7f110103;
  public final static int common_open_on_phone = 0x7f110104;
  public final static int common_signin_button_text = 0x7f110105;
  public final static int common_signin_button_text_long = 0x7f110106;
  public final static int copied_to_clipboard = 0x7f110107;
  public final static int copy = 0x7f110108;
  public final static int could_not_get_durations_error_text = 0x7f110109;
  public final static int create_availability = 0x7f11010a;
  public final static int create_booking_view_title = 0x7f11010b;
  public final static int credit_card_public_key = 0x7f11010c;
  public final static int creditcard_not_updated_header = 0x7f11010d;
  public final static int creditcard_not_updated_message = 0x7f11010e;
  public final static int creditcard_updated_header = 0x7f11010f;
  public final static int creditcard_updated_message = 0x7f110110;
  public final static int dateSelection_from_formatter = 0x7f110111;
  public final static int dateSelection_to_formatter = 0x7f110112;
  public final static int date_type_activation_date = 0x7f110113;
  public final static int date_type_freeze_from_date = 0x7f110114;
  public final static int date_type_freeze_to_date = 0x7f110115;
  public final static int date_type_start_date = 0x7f110116;
  public final static int date_type_termination_date = 0x7f110117;
  public final static int day_c = 0x7f110118;
  public final static int day_friday = 0x7f110119;
  public final static int day_monday = 0x7f11011a;
  public final static int day_of_week_label_typeface = 0x7f11011b;
  public final static int day_picker_description = 0x7f11011c;
  public final static int day_saturday = 0x7f11011d;
  public final static int day_sunday = 0x7f11011e;
  public final static int day_thursday = 0x7f11011f;
  public final static int day_tuesday = 0x7f110120;
  public final static int day_wednesday = 0x7f110121;
  public final static int days = 0x7f110122;
  /**
   * Steps from 0x7f110122 on days to 0x7f110124 here, leaving 0x7f110123 without a field.
   */
  public final static int deleted_key = 0x7f110124;
  public final static int device_not_configuered_for_biometry_authentication = 0x7f110125;
  public final static int dialog_add_participant_waitlist_following = 0x7f110126;
  public final static int dialog_add_participant_waitlist_single = 0x7f110127;
  public final static int dialog_error_add_to_booking = 0x7f110128;
  public final static int dialog_error_add_to_waiting_list = 0x7f110129;
  public final static int dialog_recurrence_following = 0x7f11012a;
  public final static int dialog_recurrence_single = 0x7f11012b;
  public final static int dialog_require_resource = 0x7f11012c;
  public final static int dialog_require_resource_title = 0x7f11012d;
  public final static int dialog_show_up_privilege_title = 0x7f11012e;
  public final static int done_label = 0x7f11012f;
  public final static int edit_whatever = 0x7f110130;
  public final static int email_sent = 0x7f110131;
  public final static int emptyText_no_messages = 0x7f110132;
  public final static int empty_text_no_favorites = 0x7f110133;
  public final static int empty_text_no_participants = 0x7f110134;
  public final static int empty_text_no_participants_2 = 0x7f110135;
  public final static int empty_text_vending_machines = 0x7f110136;
  public final static int enable_biometric_authentication = 0x7f110137;
  public final static int enable_facial_recognition_authentication = 0x7f110138;
  public final static int enable_touch_id_authentication = 0x7f110139;
  public final static int endByDate = 0x7f11013a;
  public final static int enter_domain_header = 0x7f11013b;
  public final static int error_class_capacity_reached = 0x7f11013c;
  public final static int error_class_total_capacity_reached = 0x7f11013d;
  public final static int error_headcount_capacity_reached = 0x7f11013e;
  public final static int error_load_payment_methods = 0x7f11013f;
  public final static int error_member_not_found = 0x7f110140;
  /**
   * The static block gives this field 0x7f110141. Like the other blank finals, it cannot be read
   * with a meaningful value by code that runs during this class's own initialization before the
   * static block reaches it.
   */
  public final static int error_message_generic;
  public final static int error_message_invalid_card_info = 0x7f110142;
  public final static int error_message_mandatory_field = 0x7f110143;
  public final static int error_message_must_accept_terms = 0x7f110144;
  public final static int error_message_no_connectivity = 0x7f110145;
  /**
   * Static-block value 0x7f110146, between error_message_no_connectivity at 0x7f110145 and
   * error_streetview_message at 0x7f110147.
   */
  public final static int error_message_title;
  public final static int error_streetview_message = 0x7f110147;
  public final static int every_weekday = 0x7f110148;
  public final static int expiration_picker_seperator = 0x7f110149;
  public final static int explanation_camera_permission_not_granted = 0x7f11014a;
  public final static int explanation_device_has_no_camera = 0x7f11014b;
  public final static int fab_transformation_scrim_behavior = 0x7f11014c;
  public final static int fab_transformation_sheet_behavior = 0x7f11014d;
  public final static int fcm_fallback_notification_channel_label = 0x7f11014e;
  public final static int filter_clubs = 0x7f11014f;
  public final static int find_closest_center_button = 0x7f110150;
  /**
   * 0x7f110151 is passed over: find_closest_center_button ends at 0x7f110150 and this field starts
   * at 0x7f110152.
   */
  public final static int first = 0x7f110152;
  public final static int following_bookings = 0x7f110153;
  public final static int forgot_password_button = 0x7f110154;
  public final static int forgot_password_button_dismiss = 0x7f110155;
  public final static int forgot_password_button_reset = 0x7f110156;
  public final static int forgot_password_description = 0x7f110157;
  public final static int forgot_password_placeholder_email = 0x7f110158;
  public final static int fourth = 0x7f110159;
  /**
   * The widest skip in the table: fourth holds 0x7f110159 and this field 0x7f11015f, so the five
   * values 0x7f11015a through 0x7f11015e are held by no field in this class.
   */
  public final static int header_deselect_all = 0x7f11015f;
  /**
   * Assigned 0x7f110160 in the static block, continuing directly from the value on the line above.
   */
  public final static int header_favorites;
  public final static int header_last_sessions = 0x7f110161;
  public final static int header_membership = 0x7f110162;
  public final static int header_membership_information = 0x7f110163;
  public final static int header_payment_information = 0x7f110164;
  public final static int header_personal_information = 0x7f110165;
  public final static int header_select_all = 0x7f110166;
  public final static int header_settings = 0x7f110167;
  public final static int header_subscriptions = 0x7f110168;
  public final static int header_text_card_information = 0x7f110169;
  public final static int header_text_current_card = 0x7f11016a;
  public final static int header_text_select_extras = 0x7f11016b;
  public final static int header_title_extras_chosen = 0x7f11016c;
  public final static int hide_bottom_view_on_scroll_behavior = 0x7f11016d;
  public final static int hint_time_zone_search = 0x7f11016e;
  public final static int hms_picker_hours_label = 0x7f11016f;
  public final static int hms_picker_minutes_label = 0x7f110170;
  public final static int hms_picker_seconds_label = 0x7f110171;
  public final static int hour_picker_description = 0x7f110172;
  public final static int hour_short = 0x7f110173;
  public final static int hours_label = 0x7f110174;
  public final static int hours_label_description = 0x7f110175;
  public final static int info_adjust_headcount = 0x7f110176;
  public final static int instructor_row_title = 0x7f110177;
  public final static int instructors = 0x7f110178;
  public final static int item_is_selected = 0x7f110179;
  public final static int keep = 0x7f11017a;
  public final static int key_address = 0x7f11017b;
  public final static int key_app_version = 0x7f11017c;
  public final static int key_city = 0x7f11017d;
  public final static int key_club = 0x7f11017e;
  public final static int key_country = 0x7f11017f;
  public final static int key_email = 0x7f110180;
  public final static int key_last_club_visit = 0x7f110181;
  public final static int key_name = 0x7f110182;
  public final static int key_phone = 0x7f110183;
  public final static int key_suggest_calendar = 0x7f110184;
  public final static int key_suggest_countries = 0x7f110185;
  public final static int key_zip = 0x7f110186;
  /**
   * The labelText_ fields are declared in name order but numbered differently. labelText_none
   * takes 0x7f110187, and the two labelText_vending_ entries take 0x7f110188 and 0x7f110189, all
   * below this field's 0x7f11018a. key_zip ends at 0x7f110186, so counting on from it leads to
   * labelText_none, not to this line. The rest of the run then fills 0x7f11018b through
   * 0x7f11018e.
   */
  public final static int labelText_addCard_description = 0x7f11018a;
  public final static int labelText_login_enterDomainInstructions = 0x7f11018b;
  public final static int labelText_noPaymentOption = 0x7f11018c;
  public final static int labelText_none = 0x7f110187;
  public final static int labelText_staffAvailableBookings_emptyData = 0x7f11018d;
  public final static int labelText_vending_confirmationInstructions = 0x7f110188;
  public final static int labelText_vending_confirmationTitle = 0x7f110189;
  public final static int labelText_worklog_emptyData = 0x7f11018e;
  /**
   * The labelTitle_ entries resume the ordered climb at 0x7f11018f, one past the largest
   * labelText_ value. Lowercase 'i' sorts after 'e', so they follow the labelText_ block.
   */
  public final static int labelTitle_clipcardDetail_expires_formatted = 0x7f11018f;
  public final static int labelTitle_findMember_noMembersFound = 0x7f110190;
  public final static int labelTitle_findMember_noRecentUsers = 0x7f110191;
  public final static int labelTitle_generic_minutes_plural = 0x7f110192;
  public final static int labelTitle_generic_minutes_singular = 0x7f110193;
  public final static int labelTitle_generic_noSearchResults = 0x7f110194;
  public final static int labelTitle_membershipSale_bottomButtonDate_formatted = 0x7f110195;
  public final static int labelTitle_noAvailableTimeResults = 0x7f110196;
  public final static int labelTitle_settings_subscriptionValidFrom_formatted = 0x7f110197;
  public final static int labelTitle_signup_bottomAddon_plural_formatted = 0x7f110198;
  public final static int labelTitle_signup_bottomAddon_singular_formatted = 0x7f110199;
  public final static int labelTitle_signup_initialClips_formatted = 0x7f11019a;
  public final static int labelTitle_subscription_clipcard_valid_formatted = 0x7f11019b;
  public final static int labelTitle_trainingOverview_visit_plural_formatted = 0x7f11019c;
  public final static int labelTitle_trainingOverview_visit_singular_formatted = 0x7f11019d;
  /**
   * The 64 label_ fields from here to label_value_visit_singular run from 0x7f11019e to 0x7f1101dd
   * without a break. Worked through: 0x1dd minus 0x19e is 63, and adding one for the first entry
   * gives 64. This run follows labelTitle_ because the underscore sorts after uppercase 'T'.
   */
  public final static int label_360_tour = 0x7f11019e;
  public final static int label_attendees = 0x7f11019f;
  public final static int label_booking = 0x7f1101a0;
  public final static int label_club = 0x7f1101a1;
  public final static int label_color = 0x7f1101a2;
  public final static int label_contact_information = 0x7f1101a3;
  public final static int label_create_membership_subtitle = 0x7f1101a4;
  public final static int label_create_membership_title = 0x7f1101a5;
  public final static int label_date = 0x7f1101a6;
  public final static int label_description = 0x7f1101a7;
  public final static int label_email = 0x7f1101a8;
  public final static int label_end_date = 0x7f1101a9;
  public final static int label_ends = 0x7f1101aa;
  public final static int label_from_today = 0x7f1101ab;
  public final static int label_information = 0x7f1101ac;
  public final static int label_manager = 0x7f1101ad;
  public final static int label_member = 0x7f1101ae;
  public final static int label_newsletter_request = 0x7f1101af;
  public final static int label_no_resources_available = 0x7f1101b0;
  public final static int label_no_show = 0x7f1101b1;
  public final static int label_opening_hours = 0x7f1101b2;
  public final static int label_participants = 0x7f1101b3;
  public final static int label_phone = 0x7f1101b4;
  public final static int label_pictures = 0x7f1101b5;
  public final static int label_resources = 0x7f1101b6;
  public final static int label_seats = 0x7f1101b7;
  public final static int label_show = 0x7f1101b8;
  public final static int label_start_date = 0x7f1101b9;
  public final static int label_starts = 0x7f1101ba;
  public final static int label_status = 0x7f1101bb;
  public final static int label_tex_add_on_plural = 0x7f1101bc;
  public final static int label_text_accept_terms_conditions = 0x7f1101bd;
  public final static int label_text_add_on_singular = 0x7f1101be;
  public final static int label_text_cc_edit_card = 0x7f1101bf;
  public final static int label_text_cc_saved_info = 0x7f1101c0;
  public final static int label_text_clipcard_expiration_date = 0x7f1101c1;
  public final static int label_text_expired = 0x7f1101c2;
  public final static int label_text_fee = 0x7f1101c3;
  public final static int label_text_freeze_fee = 0x7f1101c4;
  public final static int label_text_freeze_fee_no_args = 0x7f1101c5;
  public final static int label_text_happy_training = 0x7f1101c6;
  public final static int label_text_initial_clips = 0x7f1101c7;
  public final static int label_text_most_popular = 0x7f1101c8;
  public final static int label_text_no_clips_used_caption = 0x7f1101c9;
  public final static int label_text_no_training_data_explanation = 0x7f1101ca;
  public final static int label_text_none_yet = 0x7f1101cb;
  public final static int label_text_normal_daily_price = 0x7f1101cc;
  public final static int label_text_normal_monthly_price = 0x7f1101cd;
  public final static int label_text_normal_price = 0x7f1101ce;
  public final static int label_text_normal_weekly_price = 0x7f1101cf;
  public final static int label_text_normal_yearly_price = 0x7f1101d0;
  public final static int label_text_payment_now = 0x7f1101d1;
  public final static int label_text_price = 0x7f1101d2;
  public final static int label_text_proceed_to_payment = 0x7f1101d3;
  public final static int label_text_save_payment_info = 0x7f1101d4;
  public final static int label_text_starting_today = 0x7f1101d5;
  public final static int label_text_student_membership = 0x7f1101d6;
  public final static int label_text_valid = 0x7f1101d7;
  public final static int label_text_your_photo = 0x7f1101d8;
  public final static int label_title_popular_streak = 0x7f1101d9;
  public final static int label_title_streak_month = 0x7f1101da;
  public final static int label_title_streak_week = 0x7f1101db;
  public final static int label_value_visit_plural = 0x7f1101dc;
  public final static int label_value_visit_singular = 0x7f1101dd;
  public final static int last = 0x7f1101de;
  public final static int loading = 0x7f1101df;
  public final static int loading_failed = 0x7f1101e0;
  public final static int location_tableview_cell_title = 0x7f1101e1;
  public final static int login_button_title = 0x7f1101e2;
  public final static int login_error_message = 0x7f1101e3;
  public final static int login_field_placeholder_password = 0x7f1101e4;
  public final static int login_field_placeholder_pin = 0x7f1101e5;
  public final static int login_field_placeholder_username = 0x7f1101e6;
  /**
   * 0x7f1101e7 is skipped between login_field_placeholder_username at 0x7f1101e6 and this field at
   * 0x7f1101e8.
   */
  public final static int max_error = 0x7f1101e8;
  public final static int member_added_to_booking_not_showed_up_error = 0x7f1101e9;
  public final static int member_create_booking_button_title = 0x7f1101ea;
  public final static int member_id = 0x7f1101eb;
  public final static int member_showed_up = 0x7f1101ec;
  public final static int min_error = 0x7f1101ed;
  public final static int min_max_error = 0x7f1101ee;
  public final static int minute_picker_description = 0x7f1101ef;
  public final static int minute_short = 0x7f1101f0;
  public final static int minutes_label = 0x7f1101f1;
  public final static int minutes_label_description = 0x7f1101f2;
  public final static int missing_time_zone_data = 0x7f1101f3;
  public final static int month_c = 0x7f1101f4;
  public final static int monthly = 0x7f1101f5;
  public final static int months = 0x7f1101f6;
  public final static int mtrl_chip_close_icon_content_description = 0x7f1101f7;
  /**
   * Names that differ only by a trailing character, such as this one and the next, are separate
   * fields with separate values: 0x7f1101f8 and 0x7f1101f9.
   */
  public final static int n_tentative = 0x7f1101f8;
  public final static int n_tentatives = 0x7f1101f9;
  public final static int nav_app_bar_navigate_up_description = 0x7f1101fa;
  public final static int nav_app_bar_open_drawer_description = 0x7f1101fb;
  public final static int nav_title_training_history = 0x7f1101fc;
  public final static int new_availability = 0x7f1101fd;
  public final static int new_participant = 0x7f1101fe;
  public final static int next = 0x7f1101ff;
  public final static int no_available_resource_label = 0x7f110200;
  public final static int no_instructors_found = 0x7f110201;
  public final static int no_results_found = 0x7f110202;
  public final static int not_a_member_button = 0x7f110203;
  public final static int not_cancellable_button_title = 0x7f110204;
  public final static int not_shown_attendees = 0x7f110205;
  public final static int number_delete = 0x7f110206;
  public final static int number_participant = 0x7f110207;
  public final static int number_participants = 0x7f110208;
  public final static int number_picker_minus_label = 0x7f110209;
  public final static int number_picker_plus_minus = 0x7f11020a;
  public final static int number_picker_seperator = 0x7f11020b;
  public final static int numbers_radius_multiplier_inner = 0x7f11020c;
  public final static int numbers_radius_multiplier_normal = 0x7f11020d;
  public final static int numbers_radius_multiplier_outer = 0x7f11020e;
  public final static int occurrence = 0x7f11020f;
  public final static int occurrences = 0x7f110210;
  public final static int occurrences_count_row_title = 0x7f110211;
  public final static int occurrences_number_plural = 0x7f110212;
  public final static int occurrences_number_plural_with_starting_date = 0x7f110213;
  public final static int occurrences_number_singular = 0x7f110214;
  public final static int occurrences_number_singular_with_starting_date = 0x7f110215;
  public final static int offline_message = 0x7f110216;
  public final static int offline_title = 0x7f110217;
  public final static int optionsAction_booking_details_options = 0x7f110218;
  public final static int optionsAction_centerList_search = 0x7f110219;
  public final static int optionsAction_centerList_sortArea = 0x7f11021a;
  public final static int optionsAction_centerList_sortDistance = 0x7f11021b;
  public final static int optionsAction_centerList_sortName = 0x7f11021c;
  public final static int optionsAction_dashboard_deleteFavourite = 0x7f11021d;
  /**
   * The static block assigns 0x7f11021e, the value between the inline 0x7f11021d above and
   * 0x7f11021f below.
   */
  public final static int optionsAction_messages_delete;
  public final static int palestine_display_name = 0x7f11021f;
  public final static int participant_search_text_placeholder = 0x7f110220;
  public final static int participant_singlular = 0x7f110221;
  public final static int password_toggle_content_description = 0x7f110222;
  public final static int path_password_eye = 0x7f110223;
  public final static int path_password_eye_mask_strike_through = 0x7f110224;
  public final static int path_password_eye_mask_visible = 0x7f110225;
  public final static int path_password_strike_through = 0x7f110226;
  public final static int picker_cancel = 0x7f110227;
  public final static int picker_set = 0x7f110228;
  public final static int placeholder_booking_searchItem_instructorName = 0x7f110229;
  public final static int placeholder_payment_cardNumber = 0x7f11022a;
  public final static int placeholder_staff_challenge_addFeedback_writeFeedbackHint = 0x7f11022b;
  public final static int placeholder_text_cardholder_name = 0x7f11022c;
  public final static int previous = 0x7f11022d;
  /**
   * The sequence jumps from previous at 0x7f11022d to 0x7f11022f here, so 0x7f11022e has no name
   * in this class.
   */
  public final static int push_notification_button_cancel = 0x7f11022f;
  public final static int push_notification_button_ok = 0x7f110230;
  public final static int qr_code_header_showed_up_count = 0x7f110231;
  public final static int qr_code_not_dorviren_user_error_text = 0x7f110232;
  public final static int qr_code_tableview_title_show_up_counter = 0x7f110233;
  public final static int radial_numbers_typeface = 0x7f110234;
  public final static int rationale_ask = 0x7f110235;
  public final static int rationale_ask_again = 0x7f110236;
  /**
   * The sixteen recurrence_ fields from here to recurrence_until_row_title span 0x7f110237 to
   * 0x7f110246. The difference is 15, plus one for the first entry. Entries like
   * recurrence_day_of_week_frequency come before recurrence_days_row_title because the underscore
   * has a lower character code than 's'.
   */
  public final static int recurrence_day_of_month_frequency = 0x7f110237;
  public final static int recurrence_day_of_week_frequency = 0x7f110238;
  public final static int recurrence_days_row_title = 0x7f110239;
  public final static int recurrence_description_day = 0x7f11023a;
  public final static int recurrence_description_month = 0x7f11023b;
  public final static int recurrence_description_week = 0x7f11023c;
  public final static int recurrence_end_continously = 0x7f11023d;
  public final static int recurrence_end_count_label = 0x7f11023e;
  public final static int recurrence_end_date = 0x7f11023f;
  public final static int recurrence_end_date_label = 0x7f110240;
  public final static int recurrence_form_view_title = 0x7f110241;
  public final static int recurrence_month_pattern_by_day = 0x7f110242;
  public final static int recurrence_monthly_day = 0x7f110243;
  public final static int recurrence_monthly_week = 0x7f110244;
  public final static int recurrence_row_title = 0x7f110245;
  public final static int recurrence_until_row_title = 0x7f110246;
  public final static int recurring_event_switch_row_title = 0x7f110247;
  public final static int reminder_activity_capacity_violation = 0x7f110248;
  public final static int reminder_pick_activity = 0x7f110249;
  public final static int reminder_pick_center = 0x7f11024a;
  public final static int reminder_pick_resources = 0x7f11024b;
  public final static int reminder_resources_capacity_violation = 0x7f11024c;
  public final static int reminder_specify_start_and_end_time = 0x7f11024d;
  public final static int reminder_specify_time_and_duration = 0x7f11024e;
  public final static int remove_from_all_following_bookings = 0x7f11024f;
  public final static int remove_from_single_booking = 0x7f110250;
  public final static int remove_participant_format = 0x7f110251;
  public final static int repeat_by_row_title = 0x7f110252;
  public final static int repeat_every_row_title = 0x7f110253;
  public final static int repetition_type_for = 0x7f110254;
  public final static int repetition_type_until = 0x7f110255;
  public final static int reset_search_parameters = 0x7f110256;
  public final static int sans_serif = 0x7f110257;
  public final static int save_comment = 0x7f110258;
  public final static int save_comment_to = 0x7f110259;
  public final static int save_label = 0x7f11025a;
  public final static int scan_qr_code_button_label = 0x7f11025b;
  public final static int scan_qr_error_already_showedup = 0x7f11025c;
  public final static int search = 0x7f11025d;
  public final static int searchParameter_activity = 0x7f11025e;
  public final static int searchParameter_dates = 0x7f11025f;
  public final static int searchParameter_duration = 0x7f110260;
  public final static int search_bar_clubs_placeholder = 0x7f110261;
  public final static int search_bar_findmembers_placeholder = 0x7f110262;
  public final static int search_bar_resources = 0x7f110263;
  public final static int search_button_title = 0x7f110264;
  public final static int search_by_name = 0x7f110265;
  public final static int search_menu_title = 0x7f110266;
  public final static int search_parameter_title_activity = 0x7f110267;
  public final static int search_parameter_title_club = 0x7f110268;
  public final static int search_parameter_title_colors = 0x7f110269;
  public final static int search_parameter_title_member = 0x7f11026a;
  public final static int search_parameter_title_seats = 0x7f11026b;
  public final static int search_parameter_title_weekday = 0x7f11026c;
  public final static int search_placeholder_member_list = 0x7f11026d;
  /**
   * Follows the search_ entries because lowercase 'v' has a higher character code than the
   * underscore. searchParameter_ came before them for the same reason, since uppercase 'P' sorts
   * below the underscore.
   */
  public final static int searchview_description_clear = 0x7f11026e;
  public final static int second = 0x7f11026f;
  public final static int seconds_label = 0x7f110270;
  public final static int seconds_label_description = 0x7f110271;
  /**
   * sectionHeader_ precedes section_header_ because 'H' sorts before the underscore. The values
   * keep that order, running 0x7f110272 through 0x7f110279 across both groups.
   */
  public final static int sectionHeader_booking_instructor = 0x7f110272;
  public final static int sectionHeader_staff_challenge_addFeedback_feedback = 0x7f110273;
  public final static int sectionHeader_staff_challenge_challenges = 0x7f110274;
  public final static int sectionHeader_staff_findMember_searched = 0x7f110275;
  public final static int section_header_clipcards = 0x7f110276;
  public final static int section_header_clips_remaining = 0x7f110277;
  public final static int section_header_recent_members = 0x7f110278;
  public final static int section_header_today_append = 0x7f110279;
  public final static int segment_title_list = 0x7f11027a;
  public final static int segment_title_map = 0x7f11027b;
  public final static int segmented_control_title_activities = 0x7f11027c;
  public final static int segmented_control_title_alphabet = 0x7f11027d;
  public final static int segmented_control_title_area = 0x7f11027e;
  /**
   * Static-block value 0x7f11027f, between segmented_control_title_area at 0x7f11027e and
   * segmented_control_title_search at 0x7f110280.
   */
  public final static int segmented_control_title_distance;
  public final static int segmented_control_title_search = 0x7f110280;
  public final static int segmented_control_title_visits = 0x7f110281;
  public final static int select_activity = 0x7f110282;
  public final static int select_all = 0x7f110283;
  public final static int select_day = 0x7f110284;
  public final static int select_hours = 0x7f110285;
  public final static int select_minutes = 0x7f110286;
  public final static int select_resources_view_title = 0x7f110287;
  public final static int select_year = 0x7f110288;
  public final static int selected_instructors = 0x7f110289;
  public final static int selected_participants = 0x7f11028a;
  public final static int selection_radius_multiplier = 0x7f11028b;
  public final static int send_email = 0x7f11028c;
  public final static int shown_attendees = 0x7f11028d;
  public final static int showup_qr_code_scanning_information_label_text = 0x7f11028e;
  public final static int staff_booking_add_participant_title = 0x7f11028f;
  public final static int staff_booking_time_selection_error_text = 0x7f110290;
  public final static int staff_booking_time_selection_error_title = 0x7f110291;
  public final static int staff_bookings_empty_message = 0x7f110292;
  public final static int staff_permission_camera = 0x7f110293;
  public final static int status_bar_notification_info_overflow = 0x7f110294;
  public final static int sub_action_activate = 0x7f110295;
  public final static int sub_action_change = 0x7f110296;
  public final static int sub_action_freeze = 0x7f110297;
  public final static int sub_action_terminate = 0x7f110298;
  public final static int subscription_status_ended = 0x7f110299;
  public final static int subscription_status_ended_formatted = 0x7f11029a;
  public final static int subscription_status_ends_formatted = 0x7f11029b;
  public final static int subscription_status_frozen = 0x7f11029c;
  public final static int subscription_status_frozen_formatted = 0x7f11029d;
  public final static int subscription_status_starts_formatted = 0x7f11029e;
  public final static int swipe_to_purchase = 0x7f11029f;
  public final static int switch_off = 0x7f1102a0;
  public final static int switch_on = 0x7f1102a1;
  /**
   * The last blank final in declaration order; the static block gives it 0x7f1102a2, and tentative
   * continues inline at 0x7f1102a3.
   */
  public final static int take_back_booking;
  public final static int tentative = 0x7f1102a3;
  public final static int text_afternoon = 0x7f1102a4;
  public final static int text_all_day = 0x7f1102a5;
  public final static int text_all_days = 0x7f1102a6;
  public final static int text_attendees = 0x7f1102a7;
  public final static int text_available_bookings = 0x7f1102a8;
  public final static int text_country_suggestion = 0x7f1102a9;
  public final static int text_error_retry = 0x7f1102aa;
  public final static int text_evening = 0x7f1102ab;
  public final static int text_favorites = 0x7f1102ac;
  public final static int text_from = 0x7f1102ad;
  public final static int text_generic_error_message = 0x7f1102ae;
  public final static int text_morning = 0x7f1102af;
  public final static int text_noon = 0x7f1102b0;
  public final static int text_opening_hours_closed = 0x7f1102b1;
  public final static int text_size_multiplier_inner = 0x7f1102b2;
  public final static int text_size_multiplier_normal = 0x7f1102b3;
  public final static int text_size_multiplier_outer = 0x7f1102b4;
  public final static int text_to = 0x7f1102b5;
  public final static int text_valid_from = 0x7f1102b6;
  public final static int textview_placeholder_enter_comment = 0x7f1102b7;
  public final static int third = 0x7f1102b8;
  public final static int this_booking = 0x7f1102b9;
  public final static int time_label = 0x7f1102ba;
  public final static int time_picker_00_label = 0x7f1102bb;
  public final static int time_picker_30_label = 0x7f1102bc;
  public final static int time_picker_ampm_label = 0x7f1102bd;
  public final static int time_picker_time_seperator = 0x7f1102be;
  public final static int time_placeholder = 0x7f1102bf;
  public final static int time_separator = 0x7f1102c0;
  public final static int timer_delete = 0x7f1102c1;
  public final static int title_label_freeze_payment = 0x7f1102c2;
  public final static int title_label_no_clips_used = 0x7f1102c3;
  public final static int title_label_payment_required = 0x7f1102c4;
  public final static int title_label_saved_credit_card = 0x7f1102c5;
  public final static int title_label_your_overview = 0x7f1102c6;
  public final static int title_settings_dialog = 0x7f1102c7;
  public final static int toast_add_favorite_format = 0x7f1102c8;
  public final static int toast_added_to_booking = 0x7f1102c9;
  public final static int toast_added_to_booking_and_showed_up = 0x7f1102ca;
  public final static int toast_added_to_waiting_list = 0x7f1102cb;
  public final static int toast_added_to_waiting_list_and_showed_up = 0x7f1102cc;
  public final static int toast_remove_favorite_format = 0x7f1102cd;
  public final static int too_many = 0x7f1102ce;
  public final static int touch_id_is_not_enrolled = 0x7f1102cf;
  public final static int type_minimum_5_chars_to_search = 0x7f1102d0;
  /**
   * Sorts after type_minimum_5_chars_to_search because the digit '5' has a lower character code
   * than 'X'. Their values, 0x7f1102d0 and 0x7f1102d1, follow the same order.
   */
  public final static int type_minimum_X_chars_to_search = 0x7f1102d1;
  public final static int unable_to_book_button_title = 0x7f1102d2;
  public final static int valid_from_subscribtion_date = 0x7f1102d3;
  /**
   * The eighteen vc_title_ fields run from 0x7f1102d4 to 0x7f1102e5. 0x2e5 minus 0x2d4 is 17, plus
   * one gives 18. The viewTitle_ block comes next because 'c' sorts before 'i'.
   */
  public final static int vc_title_customization = 0x7f1102d4;
  public final static int vc_title_instructor = 0x7f1102d5;
  public final static int vc_title_member_details = 0x7f1102d6;
  public final static int vc_title_membership_sale = 0x7f1102d7;
  public final static int vc_title_new_booking = 0x7f1102d8;
  public final static int vc_title_personal_training_booking_details = 0x7f1102d9;
  public final static int vc_title_refer_a_friend = 0x7f1102da;
  public final static int vc_title_select_activities = 0x7f1102db;
  public final static int vc_title_select_clubs = 0x7f1102dc;
  public final static int vc_title_select_colors = 0x7f1102dd;
  public final static int vc_title_select_date = 0x7f1102de;
  public final static int vc_title_select_generic = 0x7f1102df;
  public final static int vc_title_select_membership = 0x7f1102e0;
  public final static int vc_title_sign_up = 0x7f1102e1;
  public final static int vc_title_street_view = 0x7f1102e2;
  public final static int vc_title_switchapp = 0x7f1102e3;
  public final static int vc_title_terms_conditions = 0x7f1102e4;
  public final static int vc_title_training_overview = 0x7f1102e5;
  /**
   * The 34 viewTitle_ fields occupy 0x7f1102e6 through 0x7f110307. 0x307 minus 0x2e6 is 0x21,
   * which is 33, and adding one for the first entry gives 34.
   */
  public final static int viewTitle_booking = 0x7f1102e6;
  public final static int viewTitle_booking_searchItem_activities = 0x7f1102e7;
  public final static int viewTitle_booking_searchItem_club = 0x7f1102e8;
  public final static int viewTitle_booking_searchItem_colors = 0x7f1102e9;
  public final static int viewTitle_booking_searchItem_instructor = 0x7f1102ea;
  public final static int viewTitle_booking_searchItem_time = 0x7f1102eb;
  public final static int viewTitle_booking_searchItem_weekdays = 0x7f1102ec;
  public final static int viewTitle_bookings = 0x7f1102ed;
  public final static int viewTitle_centerList = 0x7f1102ee;
  public final static int viewTitle_countryList = 0x7f1102ef;
  public final static int viewTitle_customPage = 0x7f1102f0;
  public final static int viewTitle_dashboard = 0x7f1102f1;
  public final static int viewTitle_date_and_time = 0x7f1102f2;
  public final static int viewTitle_duration = 0x7f1102f3;
  public final static int viewTitle_edit_booking = 0x7f1102f4;
  public final static int viewTitle_forgotPassword = 0x7f1102f5;
  public final static int viewTitle_membership = 0x7f1102f6;
  public final static int viewTitle_membershipSale_selectClipcard = 0x7f1102f7;
  public final static int viewTitle_messages = 0x7f1102f8;
  public final static int viewTitle_messages_detail = 0x7f1102f9;
  public final static int viewTitle_payment = 0x7f1102fa;
  public final static int viewTitle_pushNotification = 0x7f1102fb;
  public final static int viewTitle_settings = 0x7f1102fc;
  public final static int viewTitle_settings_addCard = 0x7f1102fd;
  public final static int viewTitle_settings_editCard = 0x7f1102fe;
  public final static int viewTitle_signup_homeCenter = 0x7f1102ff;
  public final static int viewTitle_staff_availableBooking = 0x7f110300;
  public final static int viewTitle_staff_availableBookings = 0x7f110301;
  public final static int viewTitle_staff_booking_create_availableTimes = 0x7f110302;
  public final static int viewTitle_staff_challenge_addFeedack = 0x7f110303;
  public final static int viewTitle_staff_findMember = 0x7f110304;
  public final static int viewTitle_staff_worklog = 0x7f110305;
  public final static int viewTitle_subscriptionDetails = 0x7f110306;
  public final static int viewTitle_vendingMachines = 0x7f110307;
  /**
   * Placed after every viewTitle_ entry because 'T' sorts before the underscore. Its value,
   * 0x7f110308, continues directly from 0x7f110307.
   */
  public final static int view_all = 0x7f110308;
  public final static int waiting_list = 0x7f110309;
  public final static int weeks = 0x7f11030a;
  public final static int worklog_postfix_unit_hour = 0x7f11030b;
  public final static int worklog_postfix_unit_hours = 0x7f11030c;
  public final static int worklog_this_month_cell_header = 0x7f11030d;
  public final static int wrong_domain = 0x7f11030e;
  public final static int wrong_domain_message = 0x7f11030f;
  public final static int wrong_domain_message_just_base = 0x7f110310;
  public final static int wrong_domain_message_unavailable = 0x7f110311;
  public final static int year_c = 0x7f110312;
  public final static int year_picker_description = 0x7f110313;
  /**
   * The final field holds 0x7f110314, the highest value in the class and 2131821332 in decimal.
   * Its offset above 0x7f110000 is 0x314, or 788, so the table spans 789 possible values for its
   * 779 declared fields.
   */
  public final static int yearly_plain = 0x7f110314;

  static {
    // Runs once, when the class is initialized, and assigns the 27 blank finals in the same order
    // they appear in the class body. Each field must receive exactly one assignment here;
    // assigning one twice or leaving one out fails compilation. An entry written inline is copied
    // into callers at compile time, while one set here is read from this class each time it is
    // used.
    OVER_BOOKED = 0x7f110003;
    alertButton_booking_makeAvailable = 0x7f110039;
    alertButton_rate_no_thanks = 0x7f11003a;
    alertMessage_booking_cancel = 0x7f110042;
    alertMessage_booking_removeFromCalendar = 0x7f110046;
    alertMessage_messages_deleteMessage = 0x7f11004a;
    alertTitle_booking_cancel = 0x7f11004f;
    alertTitle_booking_removeFromCalendar = 0x7f110050;
    alert_add_to_calendar_header = 0x7f110059;
    alert_button_later = 0x7f11005b;
    alert_button_rate_now = 0x7f11005d;
    alert_button_title_booking_keep_calendar = 0x7f11005f;
    alert_message_rate_app = 0x7f110071;
    alert_title_rate_app = 0x7f110082;
    // button_title_no and button_title_yes get 0x7f1100bb and 0x7f1100d0. These values are far
    // apart because each fills the slot its name holds in the sorted declarations above.
    button_title_no = 0x7f1100bb;
    button_title_yes = 0x7f1100d0;
    calendar_action_add = 0x7f1100d2;
    calendar_action_never = 0x7f1100d3;
    calendar_action_not_now = 0x7f1100d4;
    class_booking_remove_calendar_button_title = 0x7f1100e6;
    class_take_class_button_title = 0x7f1100ed;
    error_message_generic = 0x7f110141;
    error_message_title = 0x7f110146;
    header_favorites = 0x7f110160;
    optionsAction_messages_delete = 0x7f11021e;
    segmented_control_title_distance = 0x7f11027f;
    // This is the last assignment. When the static block finishes, every field in the class has
    // its value and, being final, keeps it for as long as the class stays loaded.
    take_back_booking = 0x7f1102a2;
  }
}
