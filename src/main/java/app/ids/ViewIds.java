/*
 * Holds a flat table of int identifiers, one public static final field per name, with no methods
 * and no behaviour of its own. Most fields are constant variables that get their value at the
 * declaration. The rest are blank finals that the static block at the end assigns once, when the
 * class initializes. Callers only read the fields, so there is no mutable state to share and no
 * call order beyond that initialization. In declaration order the names sort character by
 * character, capitals first, and the values rise with them; each blank final takes a value left
 * open between its neighbours.
 */
package app.ids;

/**
 * Final class made only of static fields; nothing is computed or changed after class
 * initialization, so each read returns the same int for the life of the class. A field written
 * with an initializer is a constant variable. Another class that refers to it gets its value at
 * compile time, so the reference does not trigger initialization of this class, and a changed
 * value reaches those users only when they are recompiled. A blank final is instead read through
 * this class at run time, and it cannot be a switch case label because it is not a constant
 * expression.
 */
public final class ViewIds
{
  /**
   * First entry: names in capitals sort before lower-case ones, so these four come ahead of
   * accelerate, and their values, 2131361796 through 2131361800, are the smallest in the table.
   */
  public static final int NO_DEBUG = 2131361796;

  public static final int SHOW_ALL = 2131361798;

  public static final int SHOW_PATH = 2131361799;

  public static final int SHOW_PROGRESS = 2131361800;

  public static final int accelerate = 2131361802;

  public static final int accelerateDecelerate = 2131361803;

  public static final int accessibility_action_clickable_span = 2131361804;

  /**
   * The numbered actions follow text order, not numeric order: _0, _1, then _10 to _19, then _2.
   * So accessibility_custom_action_10 takes 2131361807 right after _1 at 2131361806, and _2 only
   * comes at 2131361817.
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

  public static final int accessibility_custom_action_31 = 2131361830;

  public static final int accessibility_custom_action_4 = 2131361831;

  public static final int accessibility_custom_action_5 = 2131361832;

  public static final int accessibility_custom_action_6 = 2131361833;

  public static final int accessibility_custom_action_7 = 2131361834;

  public static final int accessibility_custom_action_8 = 2131361835;

  public static final int accessibility_custom_action_9 = 2131361836;

  /**
   * action0 sorts before action_bar because the digit 0 precedes the underscore, which is why its
   * value 2131361837 is below action_bar's 2131361839.
   */
  public static final int action0 = 2131361837;

  public static final int action_bar = 2131361839;

  public static final int action_bar_activity_content = 2131361840;

  public static final int action_bar_container = 2131361841;

  public static final int action_bar_root = 2131361842;

  public static final int action_bar_spinner = 2131361843;

  public static final int action_bar_subtitle = 2131361844;

  public static final int action_bar_title = 2131361845;

  public static final int action_container = 2131361848;

  public static final int action_context_bar = 2131361849;

  /**
   * Blank final: it has no value at its declaration and gets 2131361850 in the static block at the
   * end. That is the one number left open between action_context_bar (2131361849) and
   * action_divider (2131361851). Until that block runs the field reads as 0, which can only be
   * seen by a read made while the class is still being initialized.
   */
  public static final int action_delete;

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

  /**
   * action_text (2131361864) sorts ahead of actions (2131361865) because the underscore precedes a
   * lower-case s.
   */
  public static final int action_text = 2131361864;

  public static final int actions = 2131361865;

  /**
   * Blank final set in the static block to 2131361866; actionsButton sorts after actions
   * (2131361865) because a name that is a prefix of another comes first.
   */
  public static final int actionsButton;

  /**
   * Blank final given 2131361871 in the static block; activityText sorts ahead of
   * activity_chooser_view_content (2131361872) because a capital T precedes the underscore.
   */
  public static final int activityText;

  public static final int activity_chooser_view_content = 2131361872;

  public static final int add = 2131361874;

  /**
   * Blank final; together with addonTitle it takes one of the two values, 2131361875 and
   * 2131361876, that sit between add (2131361874) and adjust_height (2131361878).
   */
  public static final int addonPrice;

  public static final int addonTitle;

  public static final int adjust_height = 2131361878;

  public static final int adjust_width = 2131361879;

  public static final int alertTitle = 2131361881;

  public static final int all = 2131361882;

  public static final int always = 2131361884;

  public static final int ampm_hitspace = 2131361885;

  public static final int ampm_label = 2131361886;

  public static final int animator = 2131361887;

  public static final int anticipate = 2131361888;

  public static final int anticipateOvershoot = 2131361889;

  public static final int appBar = 2131361890;

  public static final int asConfigured = 2131361893;

  public static final int async = 2131361894;

  public static final int auto = 2131361900;

  public static final int beginning = 2131361903;

  public static final int bindingcollectiondapter_list_id = 2131361904;

  public static final int blocking = 2131361905;

  public static final int bold = 2131361906;

  public static final int bottom = 2131361910;

  public static final int bottom_navigation = 2131361911;

  public static final int bounce = 2131361912;

  public static final int brandColorAvailable = 2131361913;

  /**
   * Blank finals: buttonAddPayment and buttonBottom receive 2131361916 and 2131361917 in the
   * static block, both below buttonPanel at 2131361921.
   */
  public static final int buttonAddPayment;

  public static final int buttonBottom;

  /**
   * buttonPanel (2131361921) comes before button_refresh (2131361922) because a capital P sorts
   * before the underscore.
   */
  public static final int buttonPanel = 2131361921;

  public static final int button_refresh = 2131361922;

  public static final int cancel_action = 2131361925;

  public static final int cancel_button = 2131361926;

  /**
   * Blank final that gets 2131361933 from the static block, between cancel_button (2131361926) and
   * center_view (2131361946). Because it is not a constant expression, code that branches on it
   * needs if/else rather than a switch case.
   */
  public static final int center;

  public static final int center_view = 2131361946;

  public static final int checkbox = 2131361950;

  public static final int checked = 2131361951;

  public static final int checkmarkIcon = 2131361952;

  public static final int checkmark_icon = 2131361953;

  public static final int checkmark_shape = 2131361954;

  public static final int chronometer = 2131361955;

  public static final int clear_search = 2131361957;

  public static final int collapseActionView = 2131361969;

  /**
   * Blank final: colorDotImage is assigned 2131361972 at class initialization, between
   * collapseActionView (2131361969) and container (2131361980).
   */
  public static final int colorDotImage;

  public static final int container = 2131361980;

  /**
   * content and contentLayout are both blank finals, set in the static block to 2131361984 and
   * 2131361990. They bracket the constant contentColor entries, which run from 2131361985 to
   * 2131361989.
   */
  public static final int content;

  public static final int contentColor = 2131361985;

  public static final int contentColorTransparentLight = 2131361986;

  public static final int contentColorTransparentLighter = 2131361987;

  public static final int contentColorTransparentLightest = 2131361988;

  public static final int contentColorTransparentNormal = 2131361989;

  public static final int contentLayout;

  public static final int contentPanel = 2131361991;

  public static final int coordinator = 2131361993;

  public static final int cos = 2131361994;

  public static final int custom = 2131362001;

  public static final int customPanel = 2131362002;

  public static final int cycle = 2131362005;

  public static final int dark = 2131362006;

  /**
   * Blank finals: the two dashboard entries get 2131362007 and 2131362008, filling the space
   * between dark (2131362006) and dataBinding (2131362009).
   */
  public static final int dashboardButtonBottomText;

  public static final int dashboardHeaderText;

  public static final int dataBinding = 2131362009;

  public static final int date = 2131362010;

  /**
   * Blank final set to 2131362011; dateText sorts after date (2131362010) and before date_keyboard
   * (2131362012).
   */
  public static final int dateText;

  public static final int date_keyboard = 2131362012;

  public static final int date_month_int = 2131362013;

  public static final int date_picker = 2131362014;

  public static final int date_picker_day = 2131362015;

  public static final int date_picker_header = 2131362016;

  public static final int date_picker_month = 2131362017;

  public static final int date_picker_month_and_day = 2131362018;

  public static final int date_picker_year = 2131362019;

  public static final int date_text = 2131362020;

  public static final int day_picker_selected_date_layout = 2131362023;

  public static final int decelerate = 2131362026;

  public static final int decimal = 2131362027;

  public static final int decimal_separator = 2131362028;

  public static final int decor_content_parent = 2131362029;

  public static final int decorated_disabled = 2131362030;

  public static final int default_activity_button = 2131362031;

  public static final int defaults = 2131362032;

  public static final int delete = 2131362033;

  public static final int deltaRelative = 2131362034;

  public static final int design_bottom_sheet = 2131362041;

  public static final int design_menu_item_action_area = 2131362042;

  public static final int design_menu_item_action_area_stub = 2131362043;

  public static final int design_menu_item_text = 2131362044;

  public static final int design_navigation_view = 2131362045;

  public static final int dialog_button = 2131362049;

  public static final int disableHome = 2131362052;

  /**
   * Blank final assigned 2131362053 in the static block, between disableHome (2131362052) and
   * divider (2131362054).
   */
  public static final int disclosure;

  public static final int divider = 2131362054;

  public static final int divider_1 = 2131362055;

  public static final int divider_2 = 2131362056;

  public static final int done = 2131362057;

  public static final int done_button = 2131362058;

  public static final int dragDown = 2131362059;

  public static final int dragLeft = 2131362060;

  public static final int dragRight = 2131362061;

  public static final int dragUp = 2131362062;

  public static final int easeIn = 2131362067;

  public static final int easeInOut = 2131362068;

  public static final int easeOut = 2131362069;

  public static final int edit_query = 2131362074;

  public static final int empty_item = 2131362078;

  public static final int end = 2131362079;

  public static final int endCount = 2131362080;

  public static final int endDate = 2131362081;

  public static final int endGroup = 2131362084;

  public static final int endSpinner = 2131362085;

  public static final int end_padder = 2131362086;

  public static final int error = 2131362089;

  public static final int expand_activities_button = 2131362092;

  public static final int expanded_menu = 2131362093;

  public static final int expiration_picker = 2131362094;

  public static final int expiration_seperator = 2131362095;

  public static final int fastOutLinearIn = 2131362099;

  public static final int fastOutSlowIn = 2131362100;

  public static final int fieldTextInputEditText = 2131362106;

  public static final int fieldTextInputLayout = 2131362107;

  public static final int fill = 2131362108;

  /**
   * fill_parent (2131362110) sits between fill (2131362108) and filled (2131362112) because the
   * underscore sorts before a lower-case e.
   */
  public static final int fill_parent = 2131362110;

  public static final int filled = 2131362112;

  public static final int first = 2131362117;

  public static final int fixed = 2131362118;

  public static final int flip = 2131362119;

  public static final int forever = 2131362120;

  public static final int fourth = 2131362125;

  public static final int freqSpinner = 2131362126;

  public static final int friday = 2131362127;

  public static final int ghost_view = 2131362133;

  public static final int ghost_view_holder = 2131362134;

  public static final int glide_custom_view_target_tag = 2131362135;

  public static final int gone = 2131362136;

  public static final int group_divider = 2131362137;

  public static final int header = 2131362140;

  public static final int header_view = 2131362151;

  public static final int highlight = 2131362154;

  public static final int hms_picker = 2131362156;

  public static final int hms_text = 2131362157;

  public static final int home = 2131362158;

  public static final int homeAsUp = 2131362159;

  public static final int horizontal = 2131362160;

  public static final int horizontal_scroll_view = 2131362161;

  /**
   * hour_space (2131362162) comes before hours (2131362163) because the underscore sorts before a
   * lower-case s.
   */
  public static final int hour_space = 2131362162;

  public static final int hours = 2131362163;

  public static final int hours_label = 2131362164;

  public static final int hours_ones = 2131362165;

  public static final int hours_seperator = 2131362166;

  public static final int hours_tens = 2131362167;

  public static final int hybrid = 2131362168;

  /**
   * Blank final given 2131362169 in the static block, directly before icon_group at 2131362170.
   */
  public static final int icon;

  public static final int icon_group = 2131362170;

  public static final int icon_only = 2131362171;

  public static final int ifRoom = 2131362172;

  public static final int image = 2131362173;

  /**
   * Blank final: importantIcon becomes 2131362175, between image (2131362173) and info
   * (2131362177).
   */
  public static final int importantIcon;

  public static final int info = 2131362177;

  public static final int infoIcon = 2131362180;

  public static final int interval = 2131362192;

  public static final int intervalGroup = 2131362193;

  public static final int intervalPostText = 2131362194;

  public static final int intervalPreText = 2131362195;

  public static final int invisible = 2131362196;

  public static final int italic = 2131362197;

  public static final int itemLayout = 2131362198;

  public static final int item_touch_helper_previous_elevation = 2131362200;

  /**
   * Blank final set to 2131362201 in the static block, between
   * item_touch_helper_previous_elevation (2131362200) and jumpToEnd (2131362202).
   */
  public static final int ivOverlay;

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

  public static final int left = 2131362216;

  public static final int light = 2131362217;

  public static final int line = 2131362218;

  public static final int line1 = 2131362219;

  public static final int line3 = 2131362220;

  public static final int linear = 2131362221;

  public static final int linearOutSlowIn = 2131362222;

  public static final int listMode = 2131362224;

  public static final int list_item = 2131362225;

  /**
   * Blank final: loader becomes 2131362227, one below location.
   */
  public static final int loader;

  public static final int location = 2131362228;

  public static final int masked = 2131362238;

  public static final int match_parent = 2131362239;

  public static final int mcv_pager = 2131362240;

  public static final int media_actions = 2131362241;

  public static final int message = 2131362245;

  /**
   * Blank finals: messageDate and messageReadOverlay receive 2131362247 and 2131362248, after
   * message at 2131362245.
   */
  public static final int messageDate;

  public static final int messageReadOverlay;

  public static final int middle = 2131362250;

  public static final int mini = 2131362251;

  public static final int minus_label = 2131362252;

  public static final int minutes = 2131362253;

  public static final int minutes_label = 2131362254;

  public static final int minutes_ones = 2131362255;

  public static final int minutes_space = 2131362256;

  public static final int minutes_tens = 2131362257;

  public static final int monday = 2131362258;

  public static final int monospace = 2131362261;

  public static final int month = 2131362262;

  public static final int monthGroup = 2131362264;

  public static final int month_text_view = 2131362266;

  public static final int mtrl_child_content_container = 2131362268;

  public static final int mtrl_internal_children_alpha_tag = 2131362269;

  public static final int multiply = 2131362270;

  /**
   * Blank final given 2131362271 at class initialization, between multiply (2131362270) and
   * nav_controller_view_tag (2131362273).
   */
  public static final int name;

  public static final int nav_controller_view_tag = 2131362273;

  public static final int navigate_backward = 2131362274;

  public static final int navigate_forward = 2131362275;

  public static final int navigation_header_container = 2131362276;

  public static final int never = 2131362277;

  public static final int none = 2131362281;

  public static final int normal = 2131362283;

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

  public static final int options = 2131362305;

  public static final int other_months = 2131362306;

  public static final int out_of_range = 2131362307;

  public static final int outline = 2131362308;

  public static final int overshoot = 2131362309;

  public static final int packed = 2131362310;

  public static final int parallax = 2131362312;

  /**
   * parent, parentPanel, parentRelative and parent_matrix run from 2131362313 to 2131362316 in
   * that order, since capitals sort before the underscore.
   */
  public static final int parent = 2131362313;

  public static final int parentPanel = 2131362314;

  public static final int parentRelative = 2131362315;

  public static final int parent_matrix = 2131362316;

  public static final int path = 2131362323;

  public static final int pathRelative = 2131362324;

  public static final int percent = 2131362325;

  public static final int pin = 2131362326;

  /**
   * Blank final: placeText is set to 2131362327, between pin (2131362326) and position
   * (2131362330).
   */
  public static final int placeText;

  public static final int position = 2131362330;

  public static final int postEndCount = 2131362331;

  public static final int primaryColor = 2131362333;

  public static final int primaryColorDark = 2131362334;

  public static final int primaryColorDarker = 2131362335;

  public static final int primaryColorTransparentDark = 2131362336;

  public static final int progressBar = 2131362343;

  public static final int progress_circular = 2131362344;

  public static final int progress_horizontal = 2131362345;

  public static final int radio = 2131362348;

  public static final int recents_star_icon = 2131362350;

  public static final int rectangles = 2131362351;

  public static final int refreshButton = 2131362354;

  public static final int regular = 2131362357;

  public static final int repeatMonthlyByNthDayOfMonth = 2131362358;

  public static final int repeatMonthlyByNthDayOfTheWeek = 2131362359;

  public static final int repeat_switch = 2131362360;

  public static final int reverseSawtooth = 2131362361;

  public static final int right = 2131362362;

  public static final int right_icon = 2131362363;

  public static final int right_side = 2131362364;

  public static final int sans = 2131362367;

  public static final int satellite = 2131362368;

  public static final int saturday = 2131362369;

  public static final int save_non_transition_alpha = 2131362373;

  public static final int save_overlay_view = 2131362374;

  public static final int sawtooth = 2131362375;

  public static final int screen = 2131362377;

  public static final int scrollIndicatorDown = 2131362379;

  public static final int scrollIndicatorUp = 2131362380;

  public static final int scrollView = 2131362381;

  public static final int scrollable = 2131362382;

  public static final int searchBox = 2131362384;

  public static final int searchView = 2131362386;

  public static final int search_badge = 2131362387;

  public static final int search_bar = 2131362388;

  public static final int search_button = 2131362389;

  public static final int search_close_btn = 2131362390;

  public static final int search_edit_frame = 2131362391;

  public static final int search_go_btn = 2131362392;

  public static final int search_mag_icon = 2131362393;

  public static final int search_plate = 2131362395;

  public static final int search_src_text = 2131362396;

  public static final int search_voice_btn = 2131362397;

  /**
   * Blank final: seats takes 2131362398, after search_voice_btn (2131362397) and before second
   * (2131362401).
   */
  public static final int seats;

  public static final int second = 2131362401;

  public static final int secondText = 2131362402;

  public static final int secondaryColor = 2131362403;

  public static final int secondaryColorDark = 2131362404;

  public static final int secondaryColorDarker = 2131362405;

  public static final int secondaryColorTransparentLight = 2131362406;

  public static final int secondaryColorTransparentLighter = 2131362407;

  public static final int secondaryColorTransparentLightest = 2131362408;

  public static final int seconds_label = 2131362409;

  public static final int seconds_ones = 2131362410;

  public static final int seconds_tens = 2131362411;

  public static final int segmentedButtonContainer = 2131362412;

  public static final int segmentedButtonGroup = 2131362413;

  public static final int select_dialog_listview = 2131362415;

  public static final int selected = 2131362416;

  public static final int separator = 2131362419;

  public static final int serif = 2131362420;

  public static final int set_button = 2131362421;

  public static final int shortcut = 2131362422;

  public static final int showCustom = 2131362424;

  public static final int showHome = 2131362425;

  public static final int showTitle = 2131362426;

  /**
   * Blank final: showUpText is set to 2131362427 in the static block, after showTitle and before
   * sin.
   */
  public static final int showUpText;

  public static final int sin = 2131362428;

  public static final int smallLabel = 2131362430;

  public static final int snackbar_action = 2131362431;

  /**
   * Blank final: snackbar_text gets 2131362432, while its neighbour snackbar_action is a constant
   * at 2131362431. The two therefore differ in whether a reference to them triggers class
   * initialization.
   */
  public static final int snackbar_text;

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

  public static final int standard = 2131362448;

  public static final int start = 2131362449;

  public static final int startHorizontal = 2131362453;

  /**
   * Blank finals: startTimeLayout (2131362455) and start_time (2131362457) fall on either side of
   * the constant startVertical (2131362456), because capital T and V both sort before the
   * underscore.
   */
  public static final int startTimeLayout;

  public static final int startVertical = 2131362456;

  public static final int start_time;

  public static final int status_bar_latest_event_content = 2131362459;

  public static final int stretch = 2131362461;

  public static final int submenuarrow = 2131362462;

  public static final int submit_area = 2131362463;

  /**
   * Blank finals: the five subscription entries take 2131362466 to 2131362473 in the static block.
   * Like every blank final here, each must be assigned there exactly once, or the class does not
   * compile.
   */
  public static final int subscriptionDetailsText;

  public static final int subscriptionIcon;

  public static final int subscriptionPriceText;

  public static final int subscriptionPriceUpText;

  public static final int subscriptionValidFromText;

  /**
   * Blank final: summary is set to 2131362476, one below sunday.
   */
  public static final int summary;

  public static final int sunday = 2131362477;

  public static final int tabMode = 2131362482;

  public static final int tag_accessibility_actions = 2131362484;

  public static final int tag_accessibility_clickable_spans = 2131362485;

  public static final int tag_accessibility_heading = 2131362486;

  public static final int tag_accessibility_pane_title = 2131362487;

  public static final int tag_screen_reader_focusable = 2131362488;

  public static final int tag_transition_group = 2131362489;

  public static final int tag_unhandled_key_event_manager = 2131362490;

  public static final int tag_unhandled_key_listeners = 2131362491;

  /**
   * Blank final: team_class is set to 2131362493, between tag_unhandled_key_listeners (2131362491)
   * and terrain (2131362494).
   */
  public static final int team_class;

  public static final int terrain = 2131362494;

  public static final int text = 2131362495;

  public static final int text2 = 2131362496;

  /**
   * Blank final: textParticipants gets 2131362497, between text2 (2131362496) and
   * textSpacerNoButtons (2131362498).
   */
  public static final int textParticipants;

  public static final int textSpacerNoButtons = 2131362498;

  public static final int textSpacerNoTitle = 2131362499;

  public static final int textWatcher = 2131362502;

  public static final int text_input_password_toggle = 2131362505;

  public static final int textinput_counter = 2131362507;

  public static final int textinput_error = 2131362508;

  public static final int textinput_helper_text = 2131362509;

  public static final int third = 2131362510;

  public static final int thursday = 2131362511;

  public static final int time = 2131362514;

  public static final int time_display = 2131362518;

  public static final int time_display_background = 2131362519;

  public static final int time_offset = 2131362520;

  public static final int time_picker = 2131362521;

  public static final int time_picker_dialog = 2131362522;

  public static final int time_zone = 2131362523;

  public static final int timer_time_text = 2131362524;

  public static final int timezonelist = 2131362525;

  /**
   * Blank final: title becomes 2131362526 at class initialization, just before
   * titleDividerNoCustom at 2131362527.
   */
  public static final int title;

  public static final int titleDividerNoCustom = 2131362527;

  public static final int titleText = 2131362528;

  public static final int title_template = 2131362529;

  public static final int today = 2131362532;

  public static final int toggle = 2131362533;

  public static final int toolbar = 2131362534;

  public static final int top = 2131362537;

  public static final int topPanel = 2131362538;

  public static final int touch_outside = 2131362539;

  public static final int transitionToEnd = 2131362541;

  public static final int transitionToStart = 2131362542;

  public static final int transition_current_scene = 2131362543;

  public static final int transition_layout_save = 2131362544;

  public static final int transition_position = 2131362545;

  public static final int transition_scene_layoutid_cache = 2131362546;

  public static final int transition_transform = 2131362547;

  public static final int triangle = 2131362548;

  public static final int tuesday = 2131362549;

  public static final int unchecked = 2131362552;

  public static final int underline = 2131362553;

  public static final int uniform = 2131362554;

  public static final int unlabeled = 2131362555;

  /**
   * Blank final: unreadDot is set to 2131362556, between unlabeled (2131362555) and up
   * (2131362557).
   */
  public static final int unreadDot;

  public static final int up = 2131362557;

  public static final int useLogo = 2131362558;

  /**
   * Blank finals: userFieldTitle and userFieldValue take 2131362562 and 2131362563. They come
   * after useLogo (2131362558) because a lower-case r sorts after a capital L.
   */
  public static final int userFieldTitle;

  public static final int userFieldValue;

  public static final int value = 2131362566;

  public static final int vertical = 2131362570;

  public static final int view_offset_helper = 2131362573;

  public static final int visible = 2131362574;

  public static final int webView = 2131362577;

  public static final int wednesday = 2131362578;

  public static final int week = 2131362581;

  public static final int weekGroup = 2131362583;

  public static final int weekGroup2 = 2131362584;

  public static final int wide = 2131362585;

  public static final int withText = 2131362586;

  public static final int wrap = 2131362587;

  public static final int wrap_content = 2131362588;

  /**
   * Last entry and largest value in the table, 2131362589.
   */
  public static final int year_label = 2131362589;

  // Assigned at class initialization, so these are not compile-time constants
  static {
    // Runs once, on the first use that initializes the class. It gives each blank final above its
    // only value, listed in the same order as the declarations.
    action_delete = 2131361850;
    actionsButton = 2131361866;
    activityText = 2131361871;
    addonPrice = 2131361875;
    addonTitle = 2131361876;
    buttonAddPayment = 2131361916;
    buttonBottom = 2131361917;
    center = 2131361933;
    colorDotImage = 2131361972;
    content = 2131361984;
    contentLayout = 2131361990;
    dashboardButtonBottomText = 2131362007;
    dashboardHeaderText = 2131362008;
    dateText = 2131362011;
    disclosure = 2131362053;
    icon = 2131362169;
    importantIcon = 2131362175;
    ivOverlay = 2131362201;
    loader = 2131362227;
    messageDate = 2131362247;
    messageReadOverlay = 2131362248;
    name = 2131362271;
    placeText = 2131362327;
    seats = 2131362398;
    showUpText = 2131362427;
    snackbar_text = 2131362432;
    startTimeLayout = 2131362455;
    start_time = 2131362457;
    subscriptionDetailsText = 2131362466;
    subscriptionIcon = 2131362467;
    subscriptionPriceText = 2131362469;
    subscriptionPriceUpText = 2131362470;
    subscriptionValidFromText = 2131362473;
    summary = 2131362476;
    team_class = 2131362493;
    textParticipants = 2131362497;
    title = 2131362526;
    unreadDot = 2131362556;
    userFieldTitle = 2131362562;
    // Last assignment; once the block completes, every field in the class holds its final value.
    userFieldValue = 2131362563;
  }
}
