package com.fendedex.sdk.r;

/**
 * Each constant here is an Android resource id in the 0x7F package space, type byte 0x06, so every
 * value is 0x7F06xxxx with a distinct low 16-bit entry index. Layout XML and findViewById lookups
 * must resolve to these exact numbers. If this class is written by hand rather than generated, any
 * new view id needs an entry index not already used in this file. Reusing an index makes two names
 * point at one view.
 */
public final class R$id {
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
