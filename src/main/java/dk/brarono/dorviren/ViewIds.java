/*
 * Defines 798 named int constants whose values rise by exactly one per entry, from ALT at
 * 2131361792 to year_label at 2131362589, so no two names share a value and each value leads back
 * to one name. The class has no methods and no mutable state; other code refers to these fields by
 * name. Each field is a static final int with a literal initializer, which makes it a Java
 * compile-time constant that the compiler copies into every class that reads it. Names are ordered
 * by character code, uppercase first, so a field's place and value follow the spelling of its name
 * rather than any meaning or numeric suffix.
 */
package dk.brarono.dorviren;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers read
 * ViewIds.NAME without making an instance. Because the constants are inlined where they are used,
 * a changed value here reaches another class only when that class is recompiled as well. Because
 * they are constant expressions, they are also legal as switch case labels and annotation values,
 * which plain runtime ints are not.
 */
public final class ViewIds {
    /**
     * ALT holds the lowest value in the table, so subtracting it from any constant gives that
     * constant's zero-based position. For example, SYM minus ALT is 2131361801 - 2131361792 = 9,
     * which makes SYM the tenth entry.
     */
    public static final int ALT = 2131361792;
    public static final int CTRL = 2131361793;
    public static final int FUNCTION = 2131361794;
    public static final int META = 2131361795;
    public static final int NO_DEBUG = 2131361796;
    public static final int SHIFT = 2131361797;
    public static final int SHOW_ALL = 2131361798;
    public static final int SHOW_PATH = 2131361799;
    public static final int SHOW_PROGRESS = 2131361800;
    public static final int SYM = 2131361801;
    /**
     * accelerate is the first lowercase name. Uppercase letters have smaller character codes than
     * lowercase ones, so all ten uppercase names, ALT through SYM, come before it. It therefore
     * takes ALT + 10 = 2131361802.
     */
    public static final int accelerate = 2131361802;
    public static final int accelerateDecelerate = 2131361803;
    public static final int accessibility_action_clickable_span = 2131361804;
    /**
     * The 32 numbered custom-action constants, _0 to _31, follow text order rather than numeric
     * order, so _10 through _19 sit between _1 and _2. The values bear this out: _0 is 2131361805,
     * _1 is 2131361806, _10 is 2131361807 and _2 is 2131361817. Computing _n as _0 plus n is
     * correct only for n of 0 or 1. For n = 2 that sum gives 2131361807, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131361805;
    public static final int accessibility_custom_action_1 = 2131361806;
    public static final int accessibility_custom_action_10 = 2131361807;
    public static final int accessibility_custom_action_11 = 2131361808;
    public static final int accessibility_custom_action_12 = 2131361809;
    public static final int accessibility_custom_action_13 = 2131361810;
    public static final int accessibility_custom_action_14 = 2131361811;
    public static final int accessibility_custom_action_15 = 2131361812;
    public static final int accessibility_custom_action_16 = 2131361813;
    public static final int accessibility_custom_action_17 = 2131361814;
    public static final int accessibility_custom_action_18 = 2131361815;
    public static final int accessibility_custom_action_19 = 2131361816;
    public static final int accessibility_custom_action_2 = 2131361817;
    public static final int accessibility_custom_action_20 = 2131361818;
    public static final int accessibility_custom_action_21 = 2131361819;
    public static final int accessibility_custom_action_22 = 2131361820;
    public static final int accessibility_custom_action_23 = 2131361821;
    public static final int accessibility_custom_action_24 = 2131361822;
    public static final int accessibility_custom_action_25 = 2131361823;
    public static final int accessibility_custom_action_26 = 2131361824;
    public static final int accessibility_custom_action_27 = 2131361825;
    public static final int accessibility_custom_action_28 = 2131361826;
    public static final int accessibility_custom_action_29 = 2131361827;
    public static final int accessibility_custom_action_3 = 2131361828;
    public static final int accessibility_custom_action_30 = 2131361829;
    /**
     * _31 is 2131361830, smaller than _4 just below it at 2131361831. By text order "31" comes
     * before "4" because '3' precedes '4'. So the largest suffix does not carry the largest value
     * of the run.
     */
    public static final int accessibility_custom_action_31 = 2131361830;
    public static final int accessibility_custom_action_4 = 2131361831;
    public static final int accessibility_custom_action_5 = 2131361832;
    public static final int accessibility_custom_action_6 = 2131361833;
    public static final int accessibility_custom_action_7 = 2131361834;
    public static final int accessibility_custom_action_8 = 2131361835;
    /**
     * _9 closes the numbered run at 2131361836, which is 31 above _0 and one below action0. Any
     * range check over the whole run must use _0 and _9 as its bounds, not _0 and _31.
     */
    public static final int accessibility_custom_action_9 = 2131361836;
    /**
     * action0 comes before every action_ name because the character '0' has a smaller code than
     * '_'. That is why its value, 2131361837, is one below action_add_to_calendar.
     */
    public static final int action0 = 2131361837;
    public static final int action_add_to_calendar = 2131361838;
    public static final int action_bar = 2131361839;
    public static final int action_bar_activity_content = 2131361840;
    public static final int action_bar_container = 2131361841;
    public static final int action_bar_root = 2131361842;
    public static final int action_bar_spinner = 2131361843;
    public static final int action_bar_subtitle = 2131361844;
    public static final int action_bar_title = 2131361845;
    public static final int action_book = 2131361846;
    public static final int action_cancel_booking = 2131361847;
    public static final int action_container = 2131361848;
    public static final int action_context_bar = 2131361849;
    public static final int action_delete = 2131361850;
    public static final int action_divider = 2131361851;
    public static final int action_favorite = 2131361852;
    public static final int action_filter = 2131361853;
    public static final int action_image = 2131361854;
    public static final int action_logout = 2131361855;
    public static final int action_menu_divider = 2131361856;
    public static final int action_menu_presenter = 2131361857;
    public static final int action_mode_bar = 2131361858;
    public static final int action_mode_bar_stub = 2131361859;
    public static final int action_mode_close_button = 2131361860;
    public static final int action_options = 2131361861;
    public static final int action_save = 2131361862;
    public static final int action_show = 2131361863;
    public static final int action_text = 2131361864;
    /**
     * actions follows action_text, since 's' has a larger character code than '_'. Each value is a
     * fixed literal rather than a computed offset, so a new name placed anywhere in the list needs
     * its own unused number. If two fields held the same number, a switch that used both as case
     * labels would no longer compile.
     */
    public static final int actions = 2131361865;
    public static final int actionsButton = 2131361866;
    public static final int activitiesList = 2131361867;
    public static final int activityDetailsImage = 2131361868;
    public static final int activityDetailsName = 2131361869;
    public static final int activityLayout = 2131361870;
    public static final int activityText = 2131361871;
    public static final int activity_chooser_view_content = 2131361872;
    public static final int activity_item_container = 2131361873;
    /**
     * add and the fields around it are plain distinct ints. Comparing a value against them with ==
     * or a switch matches exactly one name, because the table has no repeated values.
     */
    public static final int add = 2131361874;
    public static final int addonPrice = 2131361875;
    public static final int addonTitle = 2131361876;
    public static final int address = 2131361877;
    public static final int adjust_height = 2131361878;
    public static final int adjust_width = 2131361879;
    public static final int afternoonLayout = 2131361880;
    public static final int alertTitle = 2131361881;
    public static final int all = 2131361882;
    public static final int alldayLayout = 2131361883;
    public static final int always = 2131361884;
    public static final int ampm_hitspace = 2131361885;
    public static final int ampm_label = 2131361886;
    public static final int animator = 2131361887;
    public static final int anticipate = 2131361888;
    public static final int anticipateOvershoot = 2131361889;
    public static final int appBar = 2131361890;
    public static final int appVersion = 2131361891;
    public static final int appVersionTextView = 2131361892;
    public static final int asConfigured = 2131361893;
    public static final int async = 2131361894;
    public static final int attendant_count = 2131361895;
    public static final int attendant_list = 2131361896;
    public static final int attendant_list_content = 2131361897;
    public static final int attendantsLayout = 2131361898;
    public static final int attendees = 2131361899;
    public static final int auto = 2131361900;
    public static final int back = 2131361901;
    public static final int barrier = 2131361902;
    public static final int beginning = 2131361903;
    public static final int bindingcollectiondapter_list_id = 2131361904;
    public static final int blocking = 2131361905;
    public static final int bold = 2131361906;
    public static final int bookingDetailsDate = 2131361907;
    public static final int bookingDetailsName = 2131361908;
    public static final int bookingDetailsTime = 2131361909;
    public static final int bottom = 2131361910;
    public static final int bottom_navigation = 2131361911;
    public static final int bounce = 2131361912;
    public static final int brandColorAvailable = 2131361913;
    public static final int btnLogin = 2131361914;
    public static final int button = 2131361915;
    public static final int buttonAddPayment = 2131361916;
    public static final int buttonBottom = 2131361917;
    public static final int buttonBottomText = 2131361918;
    public static final int buttonDone = 2131361919;
    public static final int buttonLayout = 2131361920;
    public static final int buttonPanel = 2131361921;
    public static final int button_refresh = 2131361922;
    public static final int calendarView = 2131361923;
    public static final int cancel = 2131361924;
    public static final int cancel_action = 2131361925;
    public static final int cancel_button = 2131361926;
    public static final int cardAdditionalDetailsLayout = 2131361927;
    public static final int cardCVCField = 2131361928;
    public static final int cardDateField = 2131361929;
    public static final int cardInputField = 2131361930;
    public static final int cardNumberField = 2131361931;
    public static final int cardholderNameField = 2131361932;
    public static final int center = 2131361933;
    public static final int centerLayout = 2131361934;
    public static final int centerText = 2131361935;
    public static final int center_email_item = 2131361936;
    public static final int center_email_text = 2131361937;
    public static final int center_horizontal = 2131361938;
    public static final int center_manager_item = 2131361939;
    public static final int center_manager_text = 2131361940;
    public static final int center_name = 2131361941;
    public static final int center_navigation = 2131361942;
    public static final int center_phone_item = 2131361943;
    public static final int center_phone_text = 2131361944;
    public static final int center_vertical = 2131361945;
    public static final int center_view = 2131361946;
    public static final int centersList = 2131361947;
    public static final int chains = 2131361948;
    public static final int changeDomain = 2131361949;
    public static final int checkbox = 2131361950;
    public static final int checked = 2131361951;
    /**
     * checkmarkIcon and the next field, checkmark_icon, differ only in spelling and hold adjacent
     * values, 2131361952 and 2131361953. Using one in place of the other still compiles but
     * compares against a different number.
     */
    public static final int checkmarkIcon = 2131361952;
    public static final int checkmark_icon = 2131361953;
    public static final int checkmark_shape = 2131361954;
    public static final int chronometer = 2131361955;
    public static final int classesRecyclerView = 2131361956;
    public static final int clear_search = 2131361957;
    public static final int clipCard = 2131361958;
    public static final int clipCardExpiryText = 2131361959;
    public static final int clipCardHistoryList = 2131361960;
    public static final int clipCardRemaining = 2131361961;
    public static final int clipCardRemainingLayout = 2131361962;
    public static final int clipCardStatus = 2131361963;
    public static final int clip_horizontal = 2131361964;
    public static final int clip_vertical = 2131361965;
    public static final int clubAddressText = 2131361966;
    public static final int clubLayout = 2131361967;
    public static final int clubText = 2131361968;
    public static final int collapseActionView = 2131361969;
    public static final int collapsing_toolbar = 2131361970;
    public static final int colorDot = 2131361971;
    public static final int colorDotImage = 2131361972;
    public static final int colorDotLayout = 2131361973;
    public static final int colorLayout = 2131361974;
    public static final int colorText = 2131361975;
    public static final int colorsLayout = 2131361976;
    public static final int colorsText = 2131361977;
    public static final int confirm = 2131361978;
    public static final int confirmBookingButton = 2131361979;
    public static final int container = 2131361980;
    public static final int containerBookings = 2131361981;
    public static final int containerFavorites = 2131361982;
    public static final int containerMessages = 2131361983;
    public static final int content = 2131361984;
    public static final int contentColor = 2131361985;
    public static final int contentColorTransparentLight = 2131361986;
    public static final int contentColorTransparentLighter = 2131361987;
    public static final int contentColorTransparentLightest = 2131361988;
    public static final int contentColorTransparentNormal = 2131361989;
    public static final int contentLayout = 2131361990;
    public static final int contentPanel = 2131361991;
    public static final int contentView = 2131361992;
    public static final int coordinator = 2131361993;
    public static final int cos = 2131361994;
    public static final int country = 2131361995;
    public static final int countrySettings = 2131361996;
    public static final int countrySettingsContainer = 2131361997;
    public static final int createBooking = 2131361998;
    public static final int createBookingButton = 2131361999;
    public static final int creditCardDetailsText = 2131362000;
    public static final int custom = 2131362001;
    public static final int customPanel = 2131362002;
    public static final int custom_page = 2131362003;
    public static final int cvcInputField = 2131362004;
    public static final int cycle = 2131362005;
    public static final int dark = 2131362006;
    public static final int dashboardButtonBottomText = 2131362007;
    public static final int dashboardHeaderText = 2131362008;
    public static final int dataBinding = 2131362009;
    public static final int date = 2131362010;
    public static final int dateText = 2131362011;
    public static final int date_keyboard = 2131362012;
    /**
     * date_month_int follows date_keyboard and comes before date_picker at 2131362014. The six
     * date_picker fields then run in unbroken order from 2131362014 to 2131362019, because '_'
     * names sort after the bare prefix.
     */
    public static final int date_month_int = 2131362013;
    public static final int date_picker = 2131362014;
    public static final int date_picker_day = 2131362015;
    public static final int date_picker_header = 2131362016;
    public static final int date_picker_month = 2131362017;
    public static final int date_picker_month_and_day = 2131362018;
    public static final int date_picker_year = 2131362019;
    public static final int date_text = 2131362020;
    public static final int datesLayout = 2131362021;
    public static final int datesText = 2131362022;
    public static final int day_picker_selected_date_layout = 2131362023;
    public static final int daysLayout = 2131362024;
    public static final int daysText = 2131362025;
    public static final int decelerate = 2131362026;
    public static final int decimal = 2131362027;
    public static final int decimal_separator = 2131362028;
    public static final int decor_content_parent = 2131362029;
    public static final int decorated_disabled = 2131362030;
    public static final int default_activity_button = 2131362031;
    public static final int defaults = 2131362032;
    public static final int delete = 2131362033;
    public static final int deltaRelative = 2131362034;
    public static final int demoEndpointButton = 2131362035;
    public static final int demoTestEndpointButton = 2131362036;
    public static final int desc = 2131362037;
    public static final int descLayout = 2131362038;
    public static final int description = 2131362039;
    public static final int descriptionLayout = 2131362040;
    public static final int design_bottom_sheet = 2131362041;
    public static final int design_menu_item_action_area = 2131362042;
    public static final int design_menu_item_action_area_stub = 2131362043;
    public static final int design_menu_item_text = 2131362044;
    public static final int design_navigation_view = 2131362045;
    public static final int dialogHeader = 2131362046;
    public static final int dialogMessage = 2131362047;
    public static final int dialogTitle = 2131362048;
    public static final int dialog_button = 2131362049;
    public static final int dimensions = 2131362050;
    public static final int direct = 2131362051;
    public static final int disableHome = 2131362052;
    public static final int disclosure = 2131362053;
    public static final int divider = 2131362054;
    /**
     * divider, divider_1 and divider_2 are consecutive, at 2131362054, 2131362055 and 2131362056.
     * Here the suffix order and the value order agree, since there are only single digits after
     * the same prefix.
     */
    public static final int divider_1 = 2131362055;
    public static final int divider_2 = 2131362056;
    public static final int done = 2131362057;
    public static final int done_button = 2131362058;
    public static final int dragDown = 2131362059;
    public static final int dragLeft = 2131362060;
    public static final int dragRight = 2131362061;
    public static final int dragUp = 2131362062;
    public static final int drawerLayout = 2131362063;
    public static final int duration = 2131362064;
    public static final int durationLayout = 2131362065;
    public static final int durationText = 2131362066;
    public static final int easeIn = 2131362067;
    public static final int easeInOut = 2131362068;
    public static final int easeOut = 2131362069;
    public static final int editCard = 2131362070;
    public static final int editPassword = 2131362071;
    public static final int editTextText = 2131362072;
    public static final int editUsername = 2131362073;
    public static final int edit_query = 2131362074;
    /**
     * empty, emptyText, emptyTextView and empty_item run from 2131362075 to 2131362078. The
     * camel-case names come before empty_item because uppercase 'T' has a smaller code than '_'.
     */
    public static final int empty = 2131362075;
    public static final int emptyText = 2131362076;
    public static final int emptyTextView = 2131362077;
    public static final int empty_item = 2131362078;
    public static final int end = 2131362079;
    public static final int endCount = 2131362080;
    public static final int endDate = 2131362081;
    public static final int endDateLabel = 2131362082;
    public static final int endDateLayout = 2131362083;
    public static final int endGroup = 2131362084;
    public static final int endSpinner = 2131362085;
    public static final int end_padder = 2131362086;
    public static final int enterAlways = 2131362087;
    public static final int enterAlwaysCollapsed = 2131362088;
    public static final int error = 2131362089;
    public static final int eveningLayout = 2131362090;
    public static final int exitUntilCollapsed = 2131362091;
    public static final int expand_activities_button = 2131362092;
    public static final int expanded_menu = 2131362093;
    public static final int expiration_picker = 2131362094;
    public static final int expiration_seperator = 2131362095;
    public static final int extraHeader = 2131362096;
    public static final int extraLayer = 2131362097;
    public static final int extraList = 2131362098;
    public static final int fastOutLinearIn = 2131362099;
    public static final int fastOutSlowIn = 2131362100;
    public static final int favoriteSearches = 2131362101;
    public static final int fee = 2131362102;
    public static final int feeLayout = 2131362103;
    public static final int feedback_separator_view = 2131362104;
    public static final int feedback_text_input = 2131362105;
    public static final int fieldTextInputEditText = 2131362106;
    public static final int fieldTextInputLayout = 2131362107;
    public static final int fill = 2131362108;
    public static final int fill_horizontal = 2131362109;
    public static final int fill_parent = 2131362110;
    public static final int fill_vertical = 2131362111;
    public static final int filled = 2131362112;
    /**
     * filterBackground at 2131362113 and filter_background at 2131362115 are two separate
     * constants. filterLayout sits between them, so they are not adjacent, and neither can be
     * derived from the other by adding one.
     */
    public static final int filterBackground = 2131362113;
    /**
     * filterLayout at 2131362114 and filter_layout at 2131362116 are likewise two distinct values,
     * two apart. A mix-up between the spellings still compiles and picks the other number.
     */
    public static final int filterLayout = 2131362114;
    public static final int filter_background = 2131362115;
    public static final int filter_layout = 2131362116;
    /**
     * The ordinal names are spread by spelling: first is 2131362117, fourth 2131362125, second
     * 2131362401 and third 2131362510. Code that needs them in count order must list the four
     * fields explicitly.
     */
    public static final int first = 2131362117;
    public static final int fixed = 2131362118;
    public static final int flip = 2131362119;
    public static final int forever = 2131362120;
    public static final int forgotBtn = 2131362121;
    public static final int forgotBtnProgressBar = 2131362122;
    public static final int forgotEditUsername = 2131362123;
    public static final int forgottenPassword = 2131362124;
    public static final int fourth = 2131362125;
    public static final int freqSpinner = 2131362126;
    /**
     * friday, fridayLayout and fridayText are three consecutive values, 2131362127 to 2131362129.
     * The same triple pattern holds for all seven weekday names. Yet friday itself is smaller than
     * monday at 2131362258, so weekday order cannot come from the values.
     */
    public static final int friday = 2131362127;
    public static final int fridayLayout = 2131362128;
    public static final int fridayText = 2131362129;
    public static final int fromLayout = 2131362130;
    public static final int fromText = 2131362131;
    public static final int genericListView = 2131362132;
    public static final int ghost_view = 2131362133;
    public static final int ghost_view_holder = 2131362134;
    public static final int glide_custom_view_target_tag = 2131362135;
    public static final int gone = 2131362136;
    public static final int group_divider = 2131362137;
    public static final int group_name = 2131362138;
    public static final int groups = 2131362139;
    public static final int header = 2131362140;
    public static final int headerLastSessions = 2131362141;
    public static final int headerMembershipInformation = 2131362142;
    public static final int headerPersonalInfo = 2131362143;
    public static final int headerPersonalInfoTextView = 2131362144;
    public static final int headerSettings = 2131362145;
    public static final int headerSettingsTextView = 2131362146;
    public static final int headerSubscriptions = 2131362147;
    public static final int headerSubscriptionsTextView = 2131362148;
    public static final int headerVersion = 2131362149;
    public static final int headerVersionTextView = 2131362150;
    public static final int header_view = 2131362151;
    public static final int hideFullClassesLayout = 2131362152;
    public static final int hideFullClassesSwitch = 2131362153;
    public static final int highlight = 2131362154;
    public static final int hint = 2131362155;
    public static final int hms_picker = 2131362156;
    public static final int hms_text = 2131362157;
    public static final int home = 2131362158;
    public static final int homeAsUp = 2131362159;
    public static final int horizontal = 2131362160;
    public static final int horizontal_scroll_view = 2131362161;
    public static final int hour_space = 2131362162;
    /**
     * The hours fields run hours, hours_label, hours_ones, hours_seperator, hours_tens, from
     * 2131362163 to 2131362167. Because hours_seperator sorts between ones and tens, hours_ones at
     * 2131362165 and hours_tens at 2131362167 are two apart, not one.
     */
    public static final int hours = 2131362163;
    public static final int hours_label = 2131362164;
    public static final int hours_ones = 2131362165;
    public static final int hours_seperator = 2131362166;
    public static final int hours_tens = 2131362167;
    public static final int hybrid = 2131362168;
    public static final int icon = 2131362169;
    public static final int icon_group = 2131362170;
    public static final int icon_only = 2131362171;
    public static final int ifRoom = 2131362172;
    public static final int image = 2131362173;
    public static final int image_logo = 2131362174;
    public static final int importantIcon = 2131362175;
    public static final int indicator = 2131362176;
    public static final int info = 2131362177;
    public static final int infoCVC = 2131362178;
    public static final int infoContainer = 2131362179;
    public static final int infoIcon = 2131362180;
    public static final int infoMonthYear = 2131362181;
    public static final int infoNumber = 2131362182;
    public static final int infoOverlay = 2131362183;
    public static final int inlayExpiryText = 2131362184;
    public static final int input = 2131362185;
    public static final int inputCreditCardView = 2131362186;
    public static final int inputDomain = 2131362187;
    public static final int inputScope = 2131362188;
    public static final int instructorLayout = 2131362189;
    public static final int instructorNameText = 2131362190;
    public static final int instructorText = 2131362191;
    public static final int interval = 2131362192;
    public static final int intervalGroup = 2131362193;
    public static final int intervalPostText = 2131362194;
    public static final int intervalPreText = 2131362195;
    public static final int invisible = 2131362196;
    public static final int italic = 2131362197;
    public static final int itemLayout = 2131362198;
    public static final int item_text = 2131362199;
    public static final int item_touch_helper_previous_elevation = 2131362200;
    public static final int ivOverlay = 2131362201;
    public static final int jumpToEnd = 2131362202;
    public static final int jumpToStart = 2131362203;
    public static final int key_left = 2131362204;
    public static final int key_middle = 2131362205;
    public static final int key_right = 2131362206;
    public static final int keyboard_indicator = 2131362207;
    public static final int keyboard_pager = 2131362208;
    public static final int label = 2131362209;
    public static final int labeled = 2131362210;
    public static final int largeLabel = 2131362211;
    public static final int lastSessionsContainer = 2131362212;
    public static final int layout = 2131362213;
    public static final int layout_appbar = 2131362214;
    public static final int layout_select_all = 2131362215;
    public static final int left = 2131362216;
    public static final int light = 2131362217;
    public static final int line = 2131362218;
    public static final int line1 = 2131362219;
    /**
     * line1 at 2131362219 and line3 at 2131362220 are adjacent, because no line2 field exists
     * between them. Deriving a value from the digit in the name would be off by one for line3.
     */
    public static final int line3 = 2131362220;
    public static final int linear = 2131362221;
    public static final int linearOutSlowIn = 2131362222;
    public static final int list = 2131362223;
    public static final int listMode = 2131362224;
    public static final int list_item = 2131362225;
    public static final int list_view = 2131362226;
    public static final int loader = 2131362227;
    public static final int location = 2131362228;
    public static final int locationsLayout = 2131362229;
    public static final int locationsText = 2131362230;
    public static final int loginBackground = 2131362231;
    public static final int loginForm = 2131362232;
    public static final int loginLayout = 2131362233;
    public static final int loginView = 2131362234;
    public static final int lokeEndpointButton = 2131362235;
    public static final int mapFragment = 2131362236;
    public static final int mapView = 2131362237;
    public static final int masked = 2131362238;
    public static final int match_parent = 2131362239;
    public static final int mcv_pager = 2131362240;
    public static final int media_actions = 2131362241;
    public static final int memberLayout = 2131362242;
    public static final int memberName = 2131362243;
    public static final int membershipInfoContainer = 2131362244;
    public static final int message = 2131362245;
    public static final int messageBody = 2131362246;
    public static final int messageDate = 2131362247;
    public static final int messageReadOverlay = 2131362248;
    public static final int messageTitle = 2131362249;
    public static final int middle = 2131362250;
    public static final int mini = 2131362251;
    public static final int minus_label = 2131362252;
    public static final int minutes = 2131362253;
    public static final int minutes_label = 2131362254;
    /**
     * minutes_ones is 2131362255 and minutes_tens is 2131362257, with minutes_space between them.
     * This matches the two-apart gap in the hours group, but the seconds group below differs.
     */
    public static final int minutes_ones = 2131362255;
    public static final int minutes_space = 2131362256;
    public static final int minutes_tens = 2131362257;
    /**
     * monday, mondayLayout and mondayText take 2131362258, 2131362259 and 2131362260. Adding 1 or
     * 2 to any weekday field gives its Layout or Text partner, as with tuesday at 2131362549 and
     * tuesdayText at 2131362551.
     */
    public static final int monday = 2131362258;
    public static final int mondayLayout = 2131362259;
    public static final int mondayText = 2131362260;
    public static final int monospace = 2131362261;
    /**
     * month, monthActivityCount and monthGroup are consecutive, from 2131362262 to 2131362264. The
     * week group further down follows the same shape, with one extra field, weekGroup2.
     */
    public static final int month = 2131362262;
    public static final int monthActivityCount = 2131362263;
    public static final int monthGroup = 2131362264;
    public static final int monthYearInputField = 2131362265;
    public static final int month_text_view = 2131362266;
    public static final int morningLayout = 2131362267;
    public static final int mtrl_child_content_container = 2131362268;
    public static final int mtrl_internal_children_alpha_tag = 2131362269;
    public static final int multiply = 2131362270;
    public static final int name = 2131362271;
    public static final int nameText = 2131362272;
    public static final int nav_controller_view_tag = 2131362273;
    public static final int navigate_backward = 2131362274;
    public static final int navigate_forward = 2131362275;
    public static final int navigation_header_container = 2131362276;
    public static final int never = 2131362277;
    public static final int nextMonth = 2131362278;
    public static final int noContentLayout = 2131362279;
    public static final int noDataLayout = 2131362280;
    public static final int none = 2131362281;
    public static final int noonLayout = 2131362282;
    public static final int normal = 2131362283;
    public static final int notMember = 2131362284;
    public static final int notification_background = 2131362285;
    public static final int notification_main_column = 2131362286;
    public static final int notification_main_column_container = 2131362287;
    public static final int number = 2131362288;
    public static final int number_picker = 2131362289;
    public static final int number_text = 2131362290;
    public static final int number_view_container = 2131362291;
    public static final int numbers_key = 2131362292;
    public static final int off = 2131362293;
    public static final int on = 2131362294;
    public static final int onAttachStateChangeListener = 2131362295;
    public static final int onDateChanged = 2131362296;
    public static final int openingHoursLayout = 2131362297;
    /**
     * openingHoursPeriod1, its Days field, openingHoursPeriod2 and its Days field run from
     * 2131362298 to 2131362301. Each period's Days field is its period value plus one.
     */
    public static final int openingHoursPeriod1 = 2131362298;
    public static final int openingHoursPeriod1Days = 2131362299;
    public static final int openingHoursPeriod2 = 2131362300;
    public static final int openingHoursPeriod2Days = 2131362301;
    public static final int openingHoursRow = 2131362302;
    public static final int openingHoursText = 2131362303;
    public static final int opening_hours_header = 2131362304;
    public static final int options = 2131362305;
    public static final int other_months = 2131362306;
    public static final int out_of_range = 2131362307;
    public static final int outline = 2131362308;
    public static final int overshoot = 2131362309;
    public static final int packed = 2131362310;
    public static final int pager = 2131362311;
    public static final int parallax = 2131362312;
    public static final int parent = 2131362313;
    public static final int parentPanel = 2131362314;
    public static final int parentRelative = 2131362315;
    public static final int parent_matrix = 2131362316;
    public static final int participant_avatar = 2131362317;
    public static final int participant_indicator = 2131362318;
    public static final int participant_item = 2131362319;
    public static final int participant_item_menu = 2131362320;
    public static final int participant_item_menu_img = 2131362321;
    public static final int participant_name = 2131362322;
    public static final int path = 2131362323;
    public static final int pathRelative = 2131362324;
    public static final int percent = 2131362325;
    public static final int pin = 2131362326;
    public static final int placeText = 2131362327;
    public static final int placeholder = 2131362328;
    public static final int popularActivity = 2131362329;
    public static final int position = 2131362330;
    public static final int postEndCount = 2131362331;
    public static final int previousMonth = 2131362332;
    public static final int primaryColor = 2131362333;
    public static final int primaryColorDark = 2131362334;
    public static final int primaryColorDarker = 2131362335;
    public static final int primaryColorTransparentDark = 2131362336;
    /**
     * profileBackground at 2131362337 and profile_background at 2131362340 are distinct. Likewise
     * profileImage at 2131362338 and profile_image at 2131362341 are distinct, three apart. Only
     * the spelling separates each pair, so the choice between them decides which number is used.
     */
    public static final int profileBackground = 2131362337;
    public static final int profileImage = 2131362338;
    public static final int profileImageView = 2131362339;
    public static final int profile_background = 2131362340;
    public static final int profile_image = 2131362341;
    /**
     * progress, progressBar, progress_circular and progress_horizontal run from 2131362342 to
     * 2131362345. progressBar comes before the underscore names because 'B' has a smaller
     * character code than '_'.
     */
    public static final int progress = 2131362342;
    public static final int progressBar = 2131362343;
    public static final int progress_circular = 2131362344;
    public static final int progress_horizontal = 2131362345;
    public static final int qrBackground = 2131362346;
    public static final int qrCode = 2131362347;
    public static final int radio = 2131362348;
    public static final int ratio = 2131362349;
    public static final int recents_star_icon = 2131362350;
    public static final int rectangles = 2131362351;
    public static final int recycler = 2131362352;
    public static final int recyclerView = 2131362353;
    public static final int refreshButton = 2131362354;
    public static final int refreshImage = 2131362355;
    public static final int refreshLayout = 2131362356;
    public static final int regular = 2131362357;
    public static final int repeatMonthlyByNthDayOfMonth = 2131362358;
    public static final int repeatMonthlyByNthDayOfTheWeek = 2131362359;
    public static final int repeat_switch = 2131362360;
    public static final int reverseSawtooth = 2131362361;
    public static final int right = 2131362362;
    public static final int right_icon = 2131362363;
    public static final int right_side = 2131362364;
    public static final int root = 2131362365;
    public static final int rvNavigationItems = 2131362366;
    public static final int sans = 2131362367;
    public static final int satellite = 2131362368;
    public static final int saturday = 2131362369;
    public static final int saturdayLayout = 2131362370;
    public static final int saturdayText = 2131362371;
    public static final int save_button = 2131362372;
    public static final int save_non_transition_alpha = 2131362373;
    public static final int save_overlay_view = 2131362374;
    public static final int sawtooth = 2131362375;
    public static final int scanCard = 2131362376;
    public static final int screen = 2131362377;
    public static final int scroll = 2131362378;
    public static final int scrollIndicatorDown = 2131362379;
    public static final int scrollIndicatorUp = 2131362380;
    public static final int scrollView = 2131362381;
    public static final int scrollable = 2131362382;
    public static final int scrollingContent = 2131362383;
    public static final int searchBox = 2131362384;
    /**
     * searchOverview at 2131362385 and search_overview at 2131362394 are nine apart. The search_
     * names sort after every camel-case search name, so the underscore spelling lands later in the
     * table.
     */
    public static final int searchOverview = 2131362385;
    public static final int searchView = 2131362386;
    public static final int search_badge = 2131362387;
    public static final int search_bar = 2131362388;
    public static final int search_button = 2131362389;
    public static final int search_close_btn = 2131362390;
    public static final int search_edit_frame = 2131362391;
    public static final int search_go_btn = 2131362392;
    public static final int search_mag_icon = 2131362393;
    public static final int search_overview = 2131362394;
    public static final int search_plate = 2131362395;
    public static final int search_src_text = 2131362396;
    public static final int search_voice_btn = 2131362397;
    public static final int seats = 2131362398;
    public static final int seatsLayout = 2131362399;
    public static final int seatsText = 2131362400;
    public static final int second = 2131362401;
    public static final int secondText = 2131362402;
    public static final int secondaryColor = 2131362403;
    public static final int secondaryColorDark = 2131362404;
    public static final int secondaryColorDarker = 2131362405;
    public static final int secondaryColorTransparentLight = 2131362406;
    public static final int secondaryColorTransparentLighter = 2131362407;
    public static final int secondaryColorTransparentLightest = 2131362408;
    public static final int seconds_label = 2131362409;
    /**
     * seconds_ones at 2131362410 and seconds_tens at 2131362411 are adjacent. The seconds group
     * has no separator or space field between them, unlike the hours and minutes groups.
     */
    public static final int seconds_ones = 2131362410;
    public static final int seconds_tens = 2131362411;
    public static final int segmentedButtonContainer = 2131362412;
    public static final int segmentedButtonGroup = 2131362413;
    public static final int selectButton = 2131362414;
    public static final int select_dialog_listview = 2131362415;
    public static final int selected = 2131362416;
    public static final int selectedCheckbox = 2131362417;
    public static final int selectedOverlay = 2131362418;
    public static final int separator = 2131362419;
    public static final int serif = 2131362420;
    public static final int set_button = 2131362421;
    public static final int shortcut = 2131362422;
    public static final int showCalendarReminderSwitch = 2131362423;
    public static final int showCustom = 2131362424;
    public static final int showHome = 2131362425;
    public static final int showTitle = 2131362426;
    public static final int showUpText = 2131362427;
    public static final int sin = 2131362428;
    public static final int slider = 2131362429;
    public static final int smallLabel = 2131362430;
    public static final int snackbar_action = 2131362431;
    public static final int snackbar_text = 2131362432;
    public static final int snap = 2131362433;
    public static final int snapMargins = 2131362434;
    public static final int spacer = 2131362435;
    public static final int spinner_item = 2131362436;
    public static final int spline = 2131362437;
    public static final int split_action_bar = 2131362438;
    public static final int spread = 2131362439;
    public static final int spread_inside = 2131362440;
    public static final int square = 2131362441;
    public static final int src_atop = 2131362442;
    public static final int src_in = 2131362443;
    public static final int src_over = 2131362444;
    public static final int staffActivityLayout = 2131362445;
    public static final int staffActivityText = 2131362446;
    public static final int staffName = 2131362447;
    public static final int standard = 2131362448;
    public static final int start = 2131362449;
    public static final int startDate = 2131362450;
    public static final int startDateLabel = 2131362451;
    public static final int startDateLayout = 2131362452;
    public static final int startHorizontal = 2131362453;
    public static final int startProgress = 2131362454;
    public static final int startTimeLayout = 2131362455;
    public static final int startVertical = 2131362456;
    public static final int start_time = 2131362457;
    public static final int statisticsContainer = 2131362458;
    public static final int status_bar_latest_event_content = 2131362459;
    public static final int streetviewpanorama = 2131362460;
    public static final int stretch = 2131362461;
    public static final int submenuarrow = 2131362462;
    public static final int submit_area = 2131362463;
    public static final int subscriptionDetails = 2131362464;
    public static final int subscriptionDetailsLayout = 2131362465;
    public static final int subscriptionDetailsText = 2131362466;
    public static final int subscriptionIcon = 2131362467;
    public static final int subscriptionPrice = 2131362468;
    public static final int subscriptionPriceText = 2131362469;
    public static final int subscriptionPriceUpText = 2131362470;
    public static final int subscriptionStartDate = 2131362471;
    public static final int subscriptionTopLayout = 2131362472;
    public static final int subscriptionValidFromText = 2131362473;
    public static final int subscriptionsContainer = 2131362474;
    public static final int suggestedCountriesSwitch = 2131362475;
    public static final int summary = 2131362476;
    public static final int sunday = 2131362477;
    public static final int sundayLayout = 2131362478;
    public static final int sundayText = 2131362479;
    public static final int swipeRefresh = 2131362480;
    public static final int tabLayout = 2131362481;
    public static final int tabMode = 2131362482;
    public static final int tabs = 2131362483;
    /**
     * The eight tag_ constants form one unbroken run, from 2131362484 to 2131362491. A range test
     * from tag_accessibility_actions to tag_unhandled_key_listeners covers exactly those eight and
     * no other field.
     */
    public static final int tag_accessibility_actions = 2131362484;
    public static final int tag_accessibility_clickable_spans = 2131362485;
    public static final int tag_accessibility_heading = 2131362486;
    public static final int tag_accessibility_pane_title = 2131362487;
    public static final int tag_screen_reader_focusable = 2131362488;
    public static final int tag_transition_group = 2131362489;
    public static final int tag_unhandled_key_event_manager = 2131362490;
    public static final int tag_unhandled_key_listeners = 2131362491;
    public static final int teamClassesText = 2131362492;
    public static final int team_class = 2131362493;
    public static final int terrain = 2131362494;
    /**
     * text and text2 are adjacent, at 2131362495 and 2131362496, as are value and value2 further
     * down. In each pair the suffixed name directly follows the bare one, because no other name
     * sorts between them.
     */
    public static final int text = 2131362495;
    public static final int text2 = 2131362496;
    public static final int textParticipants = 2131362497;
    public static final int textSpacerNoButtons = 2131362498;
    public static final int textSpacerNoTitle = 2131362499;
    public static final int textStart = 2131362500;
    public static final int textTour = 2131362501;
    public static final int textWatcher = 2131362502;
    public static final int text_clear = 2131362503;
    public static final int text_empty = 2131362504;
    public static final int text_input_password_toggle = 2131362505;
    public static final int text_selected = 2131362506;
    /**
     * textinput_counter at 2131362507 follows text_selected, since '_' has a smaller code than
     * 'i'. The camel-case text names, the text_ names and the textinput_ names therefore form
     * three separate runs.
     */
    public static final int textinput_counter = 2131362507;
    public static final int textinput_error = 2131362508;
    public static final int textinput_helper_text = 2131362509;
    public static final int third = 2131362510;
    public static final int thursday = 2131362511;
    public static final int thursdayLayout = 2131362512;
    public static final int thursdayText = 2131362513;
    public static final int time = 2131362514;
    public static final int timeLayout = 2131362515;
    public static final int timeSpan = 2131362516;
    public static final int timeText = 2131362517;
    public static final int time_display = 2131362518;
    public static final int time_display_background = 2131362519;
    public static final int time_offset = 2131362520;
    public static final int time_picker = 2131362521;
    public static final int time_picker_dialog = 2131362522;
    public static final int time_zone = 2131362523;
    public static final int timer_time_text = 2131362524;
    /**
     * timezonelist at 2131362525 follows timer_time_text, because 'r' sorts before 'z'. In the
     * same way, time_zone at 2131362523 comes before timer_time_text, because '_' sorts before
     * 'r'.
     */
    public static final int timezonelist = 2131362525;
    public static final int title = 2131362526;
    public static final int titleDividerNoCustom = 2131362527;
    public static final int titleText = 2131362528;
    public static final int title_template = 2131362529;
    public static final int toLayout = 2131362530;
    public static final int toText = 2131362531;
    public static final int today = 2131362532;
    public static final int toggle = 2131362533;
    public static final int toolbar = 2131362534;
    public static final int toolbar_image_slider = 2131362535;
    /**
     * toolbar_imageview comes after toolbar_image_slider, because '_' has a smaller code than 'v'.
     * Its value is one higher, 2131362536.
     */
    public static final int toolbar_imageview = 2131362536;
    public static final int top = 2131362537;
    public static final int topPanel = 2131362538;
    public static final int touch_outside = 2131362539;
    public static final int tourLayout = 2131362540;
    public static final int transitionToEnd = 2131362541;
    public static final int transitionToStart = 2131362542;
    public static final int transition_current_scene = 2131362543;
    public static final int transition_layout_save = 2131362544;
    public static final int transition_position = 2131362545;
    public static final int transition_scene_layoutid_cache = 2131362546;
    public static final int transition_transform = 2131362547;
    public static final int triangle = 2131362548;
    public static final int tuesday = 2131362549;
    public static final int tuesdayLayout = 2131362550;
    public static final int tuesdayText = 2131362551;
    public static final int unchecked = 2131362552;
    public static final int underline = 2131362553;
    public static final int uniform = 2131362554;
    public static final int unlabeled = 2131362555;
    public static final int unreadDot = 2131362556;
    public static final int up = 2131362557;
    public static final int useLogo = 2131362558;
    public static final int userCodeText = 2131362559;
    public static final int userCountryItem = 2131362560;
    public static final int userCountryText = 2131362561;
    public static final int userFieldTitle = 2131362562;
    public static final int userFieldValue = 2131362563;
    public static final int userFieldsContainer = 2131362564;
    public static final int userNameText = 2131362565;
    public static final int value = 2131362566;
    public static final int value2 = 2131362567;
    public static final int vendingMachineName = 2131362568;
    public static final int vendingMachinesList = 2131362569;
    public static final int vertical = 2131362570;
    public static final int viewFilter = 2131362571;
    public static final int viewPager = 2131362572;
    public static final int view_offset_helper = 2131362573;
    public static final int visible = 2131362574;
    public static final int visibleMonthText = 2131362575;
    public static final int visitsChart = 2131362576;
    public static final int webView = 2131362577;
    public static final int wednesday = 2131362578;
    public static final int wednesdayLayout = 2131362579;
    public static final int wednesdayText = 2131362580;
    public static final int week = 2131362581;
    public static final int weekActivityCount = 2131362582;
    public static final int weekGroup = 2131362583;
    /**
     * weekGroup2 at 2131362584 directly follows weekGroup at 2131362583. It is one of the four
     * week fields starting at week, 2131362581.
     */
    public static final int weekGroup2 = 2131362584;
    public static final int wide = 2131362585;
    public static final int withText = 2131362586;
    public static final int wrap = 2131362587;
    public static final int wrap_content = 2131362588;
    /**
     * year_label is the largest value, 2131362589, which is 797 above ALT. That confirms 798
     * fields with no gaps. It is 16121058 below Integer.MAX_VALUE, so in int arithmetic, adding
     * more than that to it wraps around to a negative number.
     */
    public static final int year_label = 2131362589;
}
