package com.fendedex.sdk.r;

/**
 * These are layout resource ids, type byte 0x03. Inflating a layout with one of these numbers
 * loads the matching res/layout file, so each value has to match that file's compiled index.
 */
public final class R$layout {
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
