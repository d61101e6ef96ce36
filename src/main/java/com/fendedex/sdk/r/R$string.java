/*
 * Holds the int lookup IDs for the program's string resources, with one public static final field
 * per resource name and no methods or state. A caller passes a field such as CODE_SUCCESS to
 * Context.getString or Resources.getString to get the text. The field holds only the ID, never the
 * text itself. Because each field is a constant int, Java copies the number into every class
 * compiled against it. A changed value here therefore reaches callers only after they are rebuilt,
 * and every value must match the resource table shipped with the app.
 */
package com.fendedex.sdk.r;

/**
 * Only static constant fields are declared, so there is nothing to instantiate and nothing here
 * changes at run time. The fields are listed by name, not by value, and the IDs do not rise in
 * step with that order.
 */
public final class R$string {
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
