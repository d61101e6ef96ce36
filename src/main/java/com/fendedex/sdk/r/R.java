package com.fendedex.sdk.r;

public final class R {
public static final class array {
    public static final int pay_array_default = 0x7f0a0000;
}
/**
 * Each constant here is an Android resource id in the 0x7F package space, type byte 0x06, so every
 * value is 0x7F06xxxx with a distinct low 16-bit entry index. Layout XML and findViewById lookups
 * must resolve to these exact numbers. If this class is written by hand rather than generated, any
 * new view id needs an entry index not already used in this file. Reusing an index makes two names
 * point at one view.
 */
public static final class id {
	/**
	 * Declaration order does not follow value order, and nothing relies on it. Only uniqueness of
	 * each value matters, so entries can be added or reordered freely as long as no number
	 * repeats.
	 */
	public static final int fendedex_title_text = 0x7F060036;
	public static final int back_icon = 0x7F060035;
	public static final int binding_button = 0x7F060033;
	public static final int main_view = 0x7F060034;
	public static final int reg_username_edit = 0x7F06002F;
	public static final int reg_password_edit = 0x7F060030;
	public static final int reg_password_edit_2 = 0x7F060031;
	public static final int reg_email_edit = 0x7F060032;
	public static final int fendedex_icon = 0x7F06002D;
	public static final int logo_p_layout = 0x7F06002C;
	/**
	 * The misspelled names are kept on purpose. Layouts reference these names, and renaming one
	 * without its layout use would break that link.
	 */
	public static final int cannel_auto_login = 0x7F060029;
	public static final int cannel_login = 0x7F06002A;
	public static final int cancel_button = 0x7F060021;
	public static final int username_edit = 0x7F06004F;
	public static final int login_btn = 0x7F060050;
	public static final int setting = 0x7F060053;
	public static final int auto_login = 0x7F060051;
	public static final int auto_login_text = 0x7F060052;
	public static final int guest_login = 0x7F060054;
	public static final int register_btn = 0x7F060055;
	public static final int fb_login = 0x7F060057;
	public static final int gplus_login = 0x7F060058;
	public static final int other_login_text = 0x7F060056;
	public static final int right_text = 0x7F06003D;
	/**
	 * Short names such as c_view and txt must stay unique among the ids in this class, like every
	 * other name here.
	 */
	public static final int c_view = 0x7F06003E;
	public static final int dialog_title = 0x7F06003C;
	public static final int flowLayout = 0x7F06003B;
	public static final int dialog_msg = 0x7F06003F;
	public static final int progress_bar = 0x7F060020;
	public static final int http_status_text = 0x7F060042;
	public static final int positive_button = 0x7F060040;
	public static final int negative_button = 0x7F060041;
	public static final int password_edit = 0x7F060045;
	public static final int user_edit = 0x7F060044;
	public static final int download_progress = 0x7F060043;
	public static final int npwd_edit = 0x7F060046;
	public static final int npwd_edit2 = 0x7F060047;
	public static final int edit_btn = 0x7F060048;
	public static final int account_id_edit = 0x7F060049;
	public static final int email_edit = 0x7F06004A;
	public static final int forget_btn = 0x7F06004B;
	public static final int fendedex_iselect = 0x7F06004C;
	public static final int fendedex_inbox = 0x7F06004D;
	public static final int fendedex_sqg = 0x7F06004E;
	public static final int list_view = 0x7F06003A;
	public static final int split = 0x7F060038;
	public static final int loading_bar = 0x7F060037;
	public static final int forget_pwd_btn = 0x7F060068;
	public static final int signup_button = 0x7F060066;
	public static final int edit_pwd_btn = 0x7F060067;
	public static final int binding = 0x7F060069;
	public static final int close = 0x7F06006B;
	public static final int logout_fb = 0x7F06006A;
	public static final int viewpager = 0x7F06006C;
	public static final int viewpager_gs2 = 0x7F06006E;
	public static final int sv_gs2 = 0x7F06006F;
	public static final int button_win = 0x7F060070;
	public static final int imageView1 = 0x7F06006D;
	public static final int button_sign_in = 0x7F060072;
	public static final int sign_in_bar = 0x7F060071;
	public static final int button_sign_out = 0x7F060074;
	public static final int sign_out_bar = 0x7F060073;
	public static final int messenger_send_button = 0x7F060075;
	public static final int mol_alter_msg = 0x7F060076;
	public static final int mol_login = 0x7F060077;
	public static final int mol_cancel = 0x7F060078;
	public static final int mol_affirm = 0x7F060079;
	public static final int mol_paytogo_description = 0x7F06007A;
	public static final int mol_paytogo_msisdn = 0x7F06007B;
	public static final int mol_paytogo_clear = 0x7F06007C;
	public static final int mol_phone_loading = 0x7F06007D;
	public static final int mol_phone_num = 0x7F06007E;
	public static final int mol_three_five = 0x7F060082;
	public static final int mol_ten_money = 0x7F060083;
	public static final int mol_paytogo_singin = 0x7F060084;
	public static final int mol_paytogo_submit = 0x7F060085;
	public static final int mol_loading_dialog = 0x7F06008D;
	public static final int mol_wallet_title_line = 0x7F06008E;
	public static final int mol_wallet_email = 0x7F06008F;
	public static final int mol_wallet_pwd = 0x7F060090;
	public static final int mol_wallet_info = 0x7F060091;
	public static final int mol_wallet_pay = 0x7F060092;
	public static final int mol_folder_image = 0x7F060096;
	public static final int mol_isfolder = 0x7F060093;
	public static final int mol_descriptionId = 0x7F060094;
	public static final int mol_folder = 0x7F060095;
	public static final int mol_pay_points = 0x7F060097;
	public static final int mol_money_type = 0x7F060098;
	public static final int mol_email = 0x7F060099;
	public static final int mol_balance_state = 0x7F06009A;
	public static final int mol_point_opertor = 0x7F06009B;
	public static final int mol_is_banlance = 0x7F06009C;
	public static final int mol_folder_content = 0x7F06009D;
	public static final int mol_you_need_points = 0x7F06009E;
	public static final int mol_you_own_points = 0x7F06009F;
	public static final int mol_other_wallets_btn = 0x7F0600A0;
	public static final int mol_other_wallets = 0x7F0600A1;
	public static final int mol_despair = 0x7F0600A2;
	public static final int mol_wallet_pays = 0x7F0600A3;
	public static final int mol_selectorList = 0x7F0600A4;
	public static final int mol_wallet_select_list = 0x7F0600A5;
	public static final int mol_is_selected = 0x7F0600A6;
	public static final int mol_total_money_points = 0x7F0600A7;
	public static final int mol_pay_toall_money = 0x7F0600A8;
	public static final int mol_three_money = 0x7F060081;
	public static final int mol_money_group = 0x7F060080;
	public static final int txt = 0x7F06007F;
	public static final int payment_list_view = 0x7F06005D;
	public static final int payment_back = 0x7F060059;
	public static final int fendedex_payment_price = 0x7F06005A;
	public static final int payment_info = 0x7F06005B;
	public static final int fendedex_lable_option = 0x7F060039;
	public static final int pay_flowLayout = 0x7F06005E;
	public static final int fendedex_lable_pay_option = 0x7F06005C;
	public static final int fendedex_pay_google = 0x7F06005F;
	public static final int fendedex_pay_amazon = 0x7F060060;
	public static final int fendedex_pay_mol = 0x7F060061;
	public static final int fendedex_pay_mycard = 0x7F060062;
	public static final int fendedex_pay_other = 0x7F060063;
	public static final int fendedex_pay_debug = 0x7F060064;
	/**
	 * This block, from unknown (0x7F060000) to rtl (0x7F06001B), holds the ids at the bottom of
	 * the range. Their names match enum-style attribute values used by the bundled Facebook and
	 * Google widgets. Those libraries look them up by value, so they must stay as they are.
	 */
	public static final int open_graph = 0x7F060001;
	public static final int page = 0x7F060002;
	public static final int unknown = 0x7F060000;
	public static final int standard = 0x7F060003;
	public static final int button = 0x7F060004;
	public static final int box_count = 0x7F060005;
	public static final int bottom = 0x7F060006;
	public static final int inline = 0x7F060007;
	public static final int top = 0x7F060008;
	public static final int center = 0x7F060009;
	public static final int left = 0x7F06000A;
	public static final int right = 0x7F06000B;
	public static final int automatic = 0x7F06000C;
	public static final int never_display = 0x7F06000E;
	public static final int display_always = 0x7F06000D;
	public static final int small = 0x7F06000F;
	public static final int normal = 0x7F060010;
	public static final int large = 0x7F060011;
	public static final int wide = 0x7F060012;
	public static final int icon_only = 0x7F060013;
	public static final int dark = 0x7F060014;
	public static final int light = 0x7F060015;
	public static final int none = 0x7F060017;
	public static final int auto = 0x7F060016;
	public static final int adjust_width = 0x7F060018;
	public static final int adjust_height = 0x7F060019;
	public static final int ltr = 0x7F06001A;
	public static final int rtl = 0x7F06001B;
	/**
	 * The com_facebook_* ids have to match the names the bundled Facebook views expect. Entries
	 * 0x1C through 0x28 fill the gap below this SDK's own ids.
	 */
	public static final int com_facebook_fragment_container = 0x7F06001C;
	public static final int textView = 0x7F06001D;
	public static final int com_facebook_device_auth_instructions = 0x7F06001E;
	public static final int confirmation_code = 0x7F06001F;
	public static final int com_facebook_body_frame = 0x7F060023;
	public static final int progressBar1 = 0x7F060028;
	public static final int com_facebook_login_activity_progress_bar = 0x7F060022;
	public static final int com_facebook_button_xout = 0x7F060025;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7F060024;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7F060027;
	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7F060026;
	public static final int bg_view = 0x7F06002B;
	public static final int bind_text = 0x7F06002E;
	public static final int fendedex_contact_id = 0x7F060065;
	public static final int mol_description = 0x7F060086;
	public static final int mol_serial_no = 0x7F060087;
	public static final int mol_pin_code = 0x7F060088;
	public static final int mol_login_info = 0x7F060089;
	public static final int mol_pin_input = 0x7F06008A;
	public static final int mol_progress = 0x7F06008B;
	public static final int mol_wait_info = 0x7F06008C;
}
/**
 * This holds the package's integer resources, type byte 0x09.
 */
public static final class integer {
	/**
	 * Google Play services reads this value by resource name to check the installed version. It
	 * must equal the value that the matching library jar was built against.
	 */
	public static final int google_play_services_version = 0x7f090000;
}
/**
 * These are layout resource ids, type byte 0x03. Inflating a layout with one of these numbers
 * loads the matching res/layout file, so each value has to match that file's compiled index.
 */
public static final class layout {
	/**
	 * Entries 0x04 through 0x12 are this SDK's own layouts. Facebook layouts take indices 0x00
	 * through 0x03, and the Google, Messenger and mol layouts continue from 0x13 through 0x21. Any
	 * new layout needs an index not already in this class.
	 */
	public static final int fendedex_auto_login = 0x7F030004;
	public static final int fendedex_bind = 0x7F030005;
	public static final int fendedex_bluetooth = 0x7F030006;
	public static final int fendedex_bluetooth_btn = 0x7F030007;
	public static final int fendedex_dialog = 0x7F030008;
	public static final int fendedex_download = 0x7F030009;
	public static final int fendedex_editpwd = 0x7F03000A;
	public static final int fendedex_forget = 0x7F03000B;
	public static final int fendedex_google_rt = 0x7F03000C;
	public static final int fendedex_login = 0x7F03000D;
	public static final int fendedex_login2 = 0x7F03000E;
	public static final int fendedex_payment = 0x7F03000F;
	public static final int fendedex_reg = 0x7F030010;
	public static final int fendedex_setting = 0x7F030011;
	public static final int fendedex_showgs_ll = 0x7F030012;
	/**
	 * The Facebook layouts keep their library names because the library inflates them by name.
	 */
	public static final int com_facebook_activity_layout = 0x7F030000;
	public static final int com_facebook_device_auth_dialog_fragment = 0x7F030001;
	public static final int com_facebook_login_fragment = 0x7F030002;
	public static final int com_facebook_tooltip_bubble = 0x7F030003;
	public static final int google_login = 0x7F030013;
	public static final int messenger_button_send_blue_large = 0x7F030014;
	public static final int messenger_button_send_blue_round = 0x7F030015;
	public static final int messenger_button_send_blue_small = 0x7F030016;
	public static final int messenger_button_send_white_large = 0x7F030017;
	public static final int messenger_button_send_white_round = 0x7F030018;
	public static final int messenger_button_send_white_small = 0x7F030019;
	public static final int mol_msg_dialog = 0x7F03001A;
	public static final int mol_p2g_dialog = 0x7F03001B;
	public static final int mol_pin_input_dialog = 0x7F03001C;
	public static final int mol_wait_dialog = 0x7F03001D;
	public static final int mol_wall_login = 0x7F03001E;
	public static final int mol_wall_pay = 0x7F03001F;
	public static final int mol_wall_select = 0x7F030020;
	public static final int mol_wallet_select_item = 0x7F030021;
}
/*
 * Holds the int lookup IDs for the program's string resources, with one public static final field
 * per resource name and no methods or state. A caller passes a field such as CODE_SUCCESS to
 * Context.getString or Resources.getString to get the text. The field holds only the ID, never the
 * text itself. Because each field is a constant int, Java copies the number into every class
 * compiled against it. A changed value here therefore reaches callers only after they are rebuilt,
 * and every value must match the resource table shipped with the app.
 */

/**
 * Only static constant fields are declared, so there is nothing to instantiate and nothing here
 * changes at run time. The fields are listed by name, not by value, and the IDs do not rise in
 * step with that order.
 */
public static final class string {
	/** The address of the game server, a setting (not shown). */
	public static final int fendedex_server_url = 0x7f0400f6;
	/**
	 * The CODE_ fields name the messages for result outcomes and take a run of 26 values, from
	 * CODE_SUCCESS at 2130968747 up to CODE_GPLUS_LOGIN_FAIL at 2130968772. Sorting by name
	 * scatters that run. For example, CODE_ACCOUNT_PWD_ERROR is 2130968748, just one above
	 * CODE_SUCCESS, yet it sits three lines below the top of the list. An ID can never be found by
	 * adding an offset to a neighbour in this list.
	 */
	public static final int CODE_ACCOUNT_EMAIL_NOT_MATCH = 2130968760;
	public static final int CODE_ACCOUNT_EXIST = 2130968755;
	public static final int CODE_ACCOUNT_LEN_ERROR = 2130968752;
	public static final int CODE_ACCOUNT_PWD_ERROR = 2130968748;
	public static final int CODE_APP_NOT_FOUND = 2130968750;
	public static final int CODE_CDKEY_IS_END = 2130968763;
	public static final int CODE_CDKEY_NETWORK_ERROR = 2130968767;
	public static final int CODE_CDKEY_NOT_EXIST = 2130968764;
	public static final int CODE_CDKEY_NOT_START = 2130968762;
	public static final int CODE_CDKEY_USED = 2130968761;
	public static final int CODE_CDKEY_USE_ALL = 2130968766;
	public static final int CODE_CDKEY_USE_ONCE_TIME = 2130968765;
	public static final int CODE_CLIENT_NOT_SUPPORT = 2130968758;
	public static final int CODE_DEVICE_LOGIN_FAIL = 2130968759;
	public static final int CODE_DEVICE_NOT_SAME = 2130968768;
	public static final int CODE_FAIL = 2130968749;
	public static final int CODE_FB_LOGIN_FAIL = 2130968756;
	public static final int CODE_GPLUS_LOGIN_FAIL = 2130968772;
	public static final int CODE_ORDER_ERROR = 2130968757;
	public static final int CODE_PRODUCT_NOT_FOUND = 2130968754;
	public static final int CODE_PWD_LEN_ERROR = 2130968753;
	public static final int CODE_RELOAD_STORE_FREQUENT = 2130968770;
	public static final int CODE_RELOAD_STORE_OVER_COUNT = 2130968771;
	public static final int CODE_SIGN_ERROR = 2130968751;
	public static final int CODE_STORE_NOT_FOUND = 2130968769;
	public static final int CODE_SUCCESS = 2130968747;
	/**
	 * From here on the names are lower case, and the list follows character-code order, which is
	 * why every upper-case CODE_ name sorts above accept. Even so, accept is 2130968594, far below
	 * the CODE_ run, so a field's position in the list says nothing about its value.
	 */
	public static final int accept = 2130968594;
	public static final int accountid_format = 2130968723;
	public static final int accountid_size = 2130968706;
	/**
	 * Names such as adcolony_appid, admob_unit_id or appsflyer_dev_key point at string resources
	 * exactly as the display texts do. The field holds only the lookup ID, and whatever the
	 * resource contains is read at run time through the same getString call.
	 */
	public static final int adcolony_appid = 2130968631;
	public static final int adcolony_zone = 2130968632;
	public static final int admob_unit_id = 2130968637;
	public static final int apk_sign_code = 2130968660;
	public static final int app_misconfigured = 2130968782;
	public static final int app_name = 2130968814;
	public static final int applovin_sdk_key = 2130968643;
	public static final int appsflyer_dev_key = 2130968670;
	public static final int bluetooth_connection = 2130968731;
	public static final int bluetooth_not_dis_able = 2130968729;
	public static final int bluetooth_option = 2130968732;
	public static final int chartboost_adsetup = 2130968644;
	public static final int chartboost_appid = 2130968645;
	public static final int chartboost_appkey = 2130968646;
	public static final int click_me = 2130968818;
	public static final int client_connect_host = 2130968735;
	public static final int client_connet_fail = 2130968725;
	public static final int client_create_host = 2130968734;
	public static final int client_device_list = 2130968736;
	public static final int client_search_restart = 2130968727;
	public static final int client_search_stop = 2130968728;
	public static final int client_waiting_connect = 2130968730;
	public static final int client_waiting_timeout = 2130968726;
	/**
	 * The com_facebook_ entries take the lowest IDs in the class. They form a contiguous run of
	 * seventeen values, from 2130968576 for device_auth_instructions to 2130968592 for
	 * tooltip_default, in the same order as their names.
	 */
	public static final int com_facebook_device_auth_instructions = 2130968576;
	public static final int com_facebook_image_download_unknown_error = 2130968577;
	public static final int com_facebook_internet_permission_error_message = 2130968578;
	public static final int com_facebook_internet_permission_error_title = 2130968579;
	public static final int com_facebook_like_button_liked = 2130968580;
	public static final int com_facebook_like_button_not_liked = 2130968581;
	public static final int com_facebook_loading = 2130968582;
	public static final int com_facebook_loginview_cancel_action = 2130968583;
	public static final int com_facebook_loginview_log_in_button = 2130968584;
	public static final int com_facebook_loginview_log_in_button_long = 2130968585;
	public static final int com_facebook_loginview_log_out_action = 2130968586;
	public static final int com_facebook_loginview_log_out_button = 2130968587;
	public static final int com_facebook_loginview_logged_in_as = 2130968588;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2130968589;
	public static final int com_facebook_send_button_text = 2130968590;
	public static final int com_facebook_share_button_text = 2130968591;
	public static final int com_facebook_tooltip_default = 2130968592;
	/**
	 * In this group the values mostly climb with the names, from api_unavailable_text at
	 * 2130968600 to wear_update_text at 2130968626, continuing through common_open_on_phone at
	 * 2130968627 and the two signin_button entries. However, unknown_issue at 2130968630 breaks
	 * the run, so it cannot be reached by counting along the list.
	 */
	public static final int common_google_play_services_api_unavailable_text = 2130968600;
	public static final int common_google_play_services_enable_button = 2130968601;
	public static final int common_google_play_services_enable_text = 2130968602;
	public static final int common_google_play_services_enable_title = 2130968603;
	public static final int common_google_play_services_install_button = 2130968604;
	public static final int common_google_play_services_install_text_phone = 2130968605;
	public static final int common_google_play_services_install_text_tablet = 2130968606;
	public static final int common_google_play_services_install_title = 2130968607;
	public static final int common_google_play_services_invalid_account_text = 2130968608;
	public static final int common_google_play_services_invalid_account_title = 2130968609;
	public static final int common_google_play_services_network_error_text = 2130968610;
	public static final int common_google_play_services_network_error_title = 2130968611;
	public static final int common_google_play_services_notification_ticker = 2130968612;
	public static final int common_google_play_services_resolution_required_text = 2130968613;
	public static final int common_google_play_services_resolution_required_title = 2130968614;
	public static final int common_google_play_services_restricted_profile_text = 2130968615;
	public static final int common_google_play_services_restricted_profile_title = 2130968616;
	public static final int common_google_play_services_sign_in_failed_text = 2130968617;
	public static final int common_google_play_services_sign_in_failed_title = 2130968618;
	public static final int common_google_play_services_unknown_issue = 2130968630;
	public static final int common_google_play_services_unsupported_text = 2130968619;
	public static final int common_google_play_services_unsupported_title = 2130968620;
	public static final int common_google_play_services_update_button = 2130968621;
	public static final int common_google_play_services_update_text = 2130968622;
	public static final int common_google_play_services_update_title = 2130968623;
	public static final int common_google_play_services_updating_text = 2130968624;
	public static final int common_google_play_services_updating_title = 2130968625;
	public static final int common_google_play_services_wear_update_text = 2130968626;
	public static final int common_open_on_phone = 2130968627;
	public static final int common_signin_button_text = 2130968628;
	public static final int common_signin_button_text_long = 2130968629;
	public static final int connect_social_account = 2130968724;
	public static final int continue_download_lable = 2130968715;
	public static final int create_calendar_message = 2130968595;
	public static final int create_calendar_title = 2130968596;
	/**
	 * The four debug_ strings hold 2130968773 to 2130968776, but the name order and the ID order
	 * differ. debug_title is the lowest of the four although it is listed last, and
	 * debug_charge_status is the highest.
	 */
	public static final int debug_charge = 2130968775;
	public static final int debug_charge_status = 2130968776;
	public static final int debug_login = 2130968774;
	public static final int debug_title = 2130968773;
	public static final int decline = 2130968597;
	/**
	 * fendedex_appid, fendedex_appkey and fendedex_landscape sit at 2130968667 to 2130968669,
	 * right after the pay_type_ run. The other fendedex_ names are spread elsewhere:
	 * fendedex_lable_payment is 2130968698 and fendedex_info is 2130968738.
	 */
	public static final int fendedex_appid = 2130968667;
	public static final int fendedex_appkey = 2130968668;
	public static final int fendedex_info = 2130968738;
	public static final int fendedex_info_des = 2130968739;
	public static final int fendedex_landscape = 2130968669;
	public static final int fendedex_lable_contact = 2130968701;
	public static final int fendedex_lable_game = 2130968699;
	public static final int fendedex_lable_pay_option = 2130968700;
	public static final int fendedex_lable_payment = 2130968698;
	public static final int fendedex_mycard_tips = 2130968741;
	public static final int email_format_error = 2130968710;
	public static final int enter_label = 2130968685;
	public static final int exit_download = 2130968713;
	public static final int exit_lable = 2130968714;
	public static final int facebook_app_id = 2130968671;
	public static final int facebook_content_provider = 2130968672;
	public static final int flurry_adspace = 2130968636;
	public static final int flurry_project_key = 2130968635;
	public static final int fyber_app_id = 2130968641;
	public static final int fyber_key = 2130968642;
	public static final int gamehelper_app_misconfigured = 2130968778;
	public static final int gamehelper_license_failed = 2130968779;
	public static final int gamehelper_sign_in_failed = 2130968777;
	public static final int gamehelper_unknown_error = 2130968780;
	public static final int google_play_services_app_id = 2130968661;
	public static final int guest_login_error = 2130968711;
	/**
	 * The http_status_ IDs rise in the order none 2130968718, connect 719, read 720, write 721 and
	 * error 722, while the names sort them differently. A field can only be picked by name: adding
	 * 2 to http_status_none gives read, not none, which is the third name in this list.
	 */
	public static final int http_status_connect = 2130968719;
	public static final int http_status_error = 2130968722;
	public static final int http_status_none = 2130968718;
	public static final int http_status_read = 2130968720;
	public static final int http_status_write = 2130968721;
	public static final int inmobi_id = 2130968633;
	public static final int invitation_inbox = 2130968745;
	public static final int invite_select = 2130968744;
	public static final int license_failed = 2130968783;
	public static final int loading_status = 2130968704;
	/**
	 * The login_ strings span 2130968673 for login_label_username up to 2130968705 for
	 * login_empty. They are interleaved with other names whose IDs fall inside that span:
	 * tip_guest_bind at 2130968679, tip_guest_gotogame at 2130968680, logout_facebook at
	 * 2130968683 and the fendedex_lable_ entries at 2130968698 to 2130968701.
	 */
	public static final int login_about_account = 2130968690;
	public static final int login_alt_title = 2130968678;
	public static final int login_auto_signin = 2130968689;
	public static final int login_edit_pwd = 2130968692;
	public static final int login_empty = 2130968705;
	public static final int login_forget_pwd = 2130968691;
	public static final int login_label_binding = 2130968682;
	public static final int login_label_binding_tips = 2130968684;
	public static final int login_label_email = 2130968681;
	public static final int login_label_google_plus = 2130968687;
	public static final int login_label_guest_signin = 2130968696;
	public static final int login_label_npassword = 2130968676;
	public static final int login_label_npassword_2 = 2130968677;
	public static final int login_label_password = 2130968674;
	public static final int login_label_password_2 = 2130968675;
	public static final int login_label_signin = 2130968686;
	public static final int login_label_signup = 2130968688;
	public static final int login_label_username = 2130968673;
	public static final int login_other_fb = 2130968694;
	public static final int login_other_fb_min = 2130968695;
	public static final int login_other_login = 2130968693;
	public static final int login_username_hint = 2130968697;
	public static final int logout_facebook = 2130968683;
	public static final int messenger_send_button_text = 2130968593;
	/**
	 * The mol_ strings form one run of 27 values, from mol_app_name at 2130968785 to
	 * mol_security_warning at 2130968811. Within the run the IDs follow their own order. For
	 * example, mol_cancle is 2130968790 while mol_close is 2130968789.
	 */
	public static final int mol_app_name = 2130968785;
	public static final int mol_cancle = 2130968790;
	public static final int mol_close = 2130968789;
	public static final int mol_email = 2130968798;
	public static final int mol_example = 2130968802;
	public static final int mol_expense = 2130968786;
	public static final int mol_login = 2130968791;
	public static final int mol_login_title = 2130968797;
	public static final int mol_p2g_desine_1 = 2130968803;
	public static final int mol_p2g_desine_2 = 2130968804;
	public static final int mol_p2g_success = 2130968806;
	public static final int mol_password = 2130968799;
	public static final int mol_pay_no = 2130968792;
	public static final int mol_pay_text = 2130968788;
	public static final int mol_pay_yes = 2130968793;
	public static final int mol_phone_num = 2130968805;
	public static final int mol_pin = 2130968795;
	public static final int mol_pin_input_title = 2130968796;
	public static final int mol_security_warning = 2130968811;
	public static final int mol_serial_no = 2130968794;
	public static final int mol_ssl_cancel = 2130968810;
	public static final int mol_ssl_continue = 2130968809;
	public static final int mol_ssl_warnings_header = 2130968808;
	public static final int mol_total_money = 2130968787;
	public static final int mol_wall_description = 2130968801;
	public static final int mol_wall_select = 2130968800;
	public static final int mol_wati_dialog_info = 2130968807;
	public static final int nearby_connection = 2130968733;
	public static final int network_fail = 2130968702;
	/**
	 * The otherpay_ entries start with otherpay_scheme at 2130968647, otherpay_pkname at 648 and
	 * otherpay_activity at 649. The parameter names then run from 650 to 659 in the order appid,
	 * appkey, product, unid, payload, landscape, lang, jsonAppInfo, debug, with otherpay_param
	 * itself last. otherpay_install at 2130968740 and otherpay_not_install at 2130968737 lie
	 * outside that run.
	 */
	public static final int otherpay_activity = 2130968649;
	public static final int otherpay_install = 2130968740;
	public static final int otherpay_not_install = 2130968737;
	public static final int otherpay_param = 2130968659;
	public static final int otherpay_param_appid = 2130968650;
	public static final int otherpay_param_appkey = 2130968651;
	public static final int otherpay_param_debug = 2130968658;
	public static final int otherpay_param_jsonAppInfo = 2130968657;
	public static final int otherpay_param_landscape = 2130968655;
	public static final int otherpay_param_lang = 2130968656;
	public static final int otherpay_param_payload = 2130968654;
	public static final int otherpay_param_product = 2130968652;
	public static final int otherpay_param_unid = 2130968653;
	public static final int otherpay_pkname = 2130968648;
	public static final int otherpay_scheme = 2130968647;
	/**
	 * The pay_type_ IDs are google 2130968662, mol 663, mycard 664, otherpay 665 and amazon 666.
	 * amazon is listed first by name but has the highest value of the five.
	 */
	public static final int pay_type_amazon = 2130968666;
	public static final int pay_type_google = 2130968662;
	public static final int pay_type_mol = 2130968663;
	public static final int pay_type_mycard = 2130968664;
	public static final int pay_type_otherpay = 2130968665;
	public static final int paybox_install_msg = 2130968746;
	/**
	 * These two messages, mobile at 2130968716 and none at 2130968717, sit directly below the
	 * http_status_ run that starts at 2130968718.
	 */
	public static final int phone_network_status_mobile_msg = 2130968716;
	public static final int phone_network_status_none_msg = 2130968717;
	public static final int pwd_not_the_same = 2130968708;
	public static final int pwd_size = 2130968707;
	public static final int realtime_connect = 2130968742;
	public static final int reg_email_edit = 2130968709;
	public static final int retry_lable = 2130968712;
	public static final int sign_in_explanation = 2130968815;
	public static final int sign_in_failed = 2130968781;
	public static final int sign_out = 2130968817;
	public static final int signin_other_error = 2130968821;
	public static final int signing_in = 2130968812;
	public static final int signing_out = 2130968813;
	public static final int start_quick_game = 2130968743;
	public static final int store_picture_message = 2130968598;
	public static final int store_picture_title = 2130968599;
	public static final int tapjoy_ad_id = 2130968639;
	public static final int tapjoy_key = 2130968638;
	public static final int tip_guest_bind = 2130968679;
	public static final int tip_guest_gotogame = 2130968680;
	public static final int unity_gameid = 2130968634;
	public static final int unknown_error = 2130968784;
	public static final int unknown_fail = 2130968703;
	public static final int victory = 2130968819;
	public static final int vungle_app_id = 2130968640;
	public static final int you_are_signed_in = 2130968816;
	/**
	 * This is the last entry by name but not by value. The IDs in this class run from 2130968576
	 * to 2130968821, which is signin_other_error. That span covers 246 values, matching the 246
	 * fields declared.
	 */
	public static final int you_won = 2130968820;
}
/*
 * Holds the int lookup IDs of the program's style and theme resources, with one constant field per
 * name and no methods or state. A field is passed wherever Android expects a style or theme ID,
 * such as Context.setTheme or the Dialog constructor that takes a theme. Because the values are
 * constant ints, callers keep their own copy of each number and see a new value only after being
 * rebuilt.
 */

/**
 * The fields sort by name with upper-case names first, while the values run from 2131230720
 * (MessengerButton) to 2131230784 (Button). That span covers 65 values for the 65 fields listed.
 */
public static final class style {
	public static final int AppBaseTheme = 2131230770;
	public static final int AppTheme = 2131230771;
	public static final int Button = 2131230784;
	public static final int MainDisplay = 2131230783;
	public static final int MainLayout = 2131230778;
	/**
	 * The Messenger entries hold the lowest IDs in sequence. MessengerButton is 2131230720, its
	 * Blue and White variants take 721 to 726, and the MessengerButtonText variants take 727 to
	 * 733. As a result, the underscore names are listed apart from the IDs they sit next to.
	 */
	public static final int MessengerButton = 2131230720;
	public static final int MessengerButtonText = 2131230727;
	public static final int MessengerButtonText_Blue = 2131230728;
	public static final int MessengerButtonText_Blue_Large = 2131230729;
	public static final int MessengerButtonText_Blue_Small = 2131230730;
	public static final int MessengerButtonText_White = 2131230731;
	public static final int MessengerButtonText_White_Large = 2131230732;
	public static final int MessengerButtonText_White_Small = 2131230733;
	public static final int MessengerButton_Blue = 2131230721;
	public static final int MessengerButton_Blue_Large = 2131230722;
	public static final int MessengerButton_Blue_Small = 2131230723;
	public static final int MessengerButton_White = 2131230724;
	public static final int MessengerButton_White_Large = 2131230725;
	public static final int MessengerButton_White_Small = 2131230726;
	public static final int SignInButton = 2131230780;
	public static final int SignInOutBar = 2131230779;
	public static final int SignInOutBarBlurb = 2131230782;
	public static final int SignOutButton = 2131230781;
	public static final int Theme_IAPTheme = 2131230742;
	/**
	 * The button_style_ IDs are grouped by colour suffix rather than by size. The _9_blue set runs
	 * 2131230749 to 751 and _9_green 752 to 754. Plain red follows at 755 to 757, green at 758 to
	 * 760 and blue at 761 to 763.
	 */
	public static final int button_style = 2131230745;
	public static final int button_style_long = 2131230746;
	public static final int button_style_long_9_blue = 2131230749;
	public static final int button_style_long_9_green = 2131230752;
	public static final int button_style_long_blue = 2131230761;
	public static final int button_style_long_green = 2131230758;
	public static final int button_style_long_red = 2131230755;
	public static final int button_style_min = 2131230748;
	public static final int button_style_min_9_blue = 2131230751;
	public static final int button_style_min_9_green = 2131230754;
	public static final int button_style_min_blue = 2131230763;
	public static final int button_style_min_green = 2131230760;
	public static final int button_style_min_red = 2131230757;
	public static final int button_style_payment = 2131230764;
	public static final int button_style_payment_2 = 2131230765;
	public static final int button_style_short = 2131230747;
	public static final int button_style_short_9_blue = 2131230750;
	public static final int button_style_short_9_green = 2131230753;
	public static final int button_style_short_blue = 2131230762;
	public static final int button_style_short_green = 2131230759;
	public static final int button_style_short_red = 2131230756;
	public static final int button_style_textbtn = 2131230766;
	public static final int com_facebook_auth_dialog = 2131230734;
	public static final int com_facebook_button = 2131230735;
	public static final int com_facebook_button_like = 2131230736;
	public static final int com_facebook_button_send = 2131230737;
	public static final int com_facebook_button_share = 2131230738;
	public static final int com_facebook_loginview_default_style = 2131230739;
	public static final int com_facebook_loginview_silver_style = 2131230740;
	public static final int dialogFull = 2131230744;
	public static final int dialogTheme = 2131230743;
	public static final int input_style = 2131230767;
	public static final int mol_base_confirm_text = 2131230775;
	public static final int mol_base_item_title = 2131230776;
	public static final int mol_base_title_text = 2131230774;
	public static final int mol_edit_title = 2131230777;
	public static final int mol_myDialog = 2131230772;
	public static final int mol_title_text = 2131230773;
	public static final int progress_load = 2131230768;
	public static final int theme_transparent = 2131230769;
	public static final int tooltip_bubble_text = 2131230741;
}
/*
 * Holds attribute ID arrays and index constants used when a custom view reads its XML attributes.
 * An int[] such as FlowLayout is passed to Context.obtainStyledAttributes, and each Name_attr
 * constant is the position of that attribute in the returned TypedArray. Each index has meaning
 * only against the array it belongs to, so the two must stay in step.
 */
public static final class styleable {
	/**
	 * Index constants count from zero into their array. AdsAttrs_adUnitId is 2, so it reads the
	 * third entry, 2130771982.
	 */
	public static final int[] AdsAttrs = {2130771980, 2130771981, 2130771982};
	public static final int AdsAttrs_adSize = 0;
	public static final int AdsAttrs_adSizes = 1;
	public static final int AdsAttrs_adUnitId = 2;
	/**
	 * FlowLayout_cellsize is 2, selecting 2130771989, and FlowLayout_weightDefault is 5, selecting
	 * the last entry, 2130771992. Every array here lists its values in ascending order, and the
	 * indices follow that order, not the order of the names below.
	 */
	public static final int[] FlowLayout = {16842927, 16842948, 2130771989, 2130771990, 2130771991, 2130771992};
	/**
	 * This index is named for FlowLayout_LayoutParams but declared before that array. Its value 0
	 * selects 16842931 from FlowLayout_LayoutParams, not the first entry of FlowLayout.
	 */
	public static final int FlowLayout_LayoutParams_android_layout_gravity = 0;
	public static final int[] FlowLayout_LayoutParams = {16842931, 2130771993, 2130771994};
	public static final int FlowLayout_LayoutParams_layout_newLine = 1;
	public static final int FlowLayout_LayoutParams_layout_weight = 2;
	public static final int FlowLayout_android_gravity = 0;
	public static final int FlowLayout_android_orientation = 1;
	public static final int FlowLayout_cellsize = 2;
	public static final int FlowLayout_debugDraw = 4;
	public static final int FlowLayout_layoutDirection = 3;
	public static final int FlowLayout_weightDefault = 5;
	/**
	 * LoadingImageView_imageAspectRatioAdjust is 0 and so reads 2130771986, while circleCrop,
	 * listed first by name, is 2 and reads 2130771988.
	 */
	public static final int[] LoadingImageView = {2130771986, 2130771987, 2130771988};
	public static final int LoadingImageView_circleCrop = 2;
	public static final int LoadingImageView_imageAspectRatio = 1;
	public static final int LoadingImageView_imageAspectRatioAdjust = 0;
	public static final int[] SignInButton = {2130771983, 2130771984, 2130771985};
	public static final int SignInButton_buttonSize = 0;
	public static final int SignInButton_colorScheme = 1;
	public static final int SignInButton_scopeUris = 2;
	public static final int[] com_facebook_like_view = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973};
	public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
	public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
	public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
	public static final int com_facebook_like_view_com_facebook_object_id = 1;
	public static final int com_facebook_like_view_com_facebook_object_type = 2;
	public static final int com_facebook_like_view_com_facebook_style = 3;
	public static final int[] com_facebook_login_view = {2130771974, 2130771975, 2130771976, 2130771977};
	public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
	public static final int com_facebook_login_view_com_facebook_login_text = 1;
	public static final int com_facebook_login_view_com_facebook_logout_text = 2;
	public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
	/**
	 * preset_size is 0, reading 2130771978, and is_cropped is 1, reading 2130771979. With only two
	 * entries in this array, only indices 0 and 1 are valid.
	 */
	public static final int[] com_facebook_profile_picture_view = {2130771978, 2130771979};
	public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
	public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
}
}
