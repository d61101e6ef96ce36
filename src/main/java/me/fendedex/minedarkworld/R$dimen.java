package me.fendedex.minedarkworld;

/**
 * Dimension identifiers use type byte 0x07. The value is resolved to pixels only at run time
 * through the resource table, so these numbers are keys and never sizes.
 */
public final class R$dimen {
    public static final int com_facebook_auth_dialog_corner_radius = 0x7f070000;
    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f070001;
    public static final int com_facebook_button_corner_radius = 0x7f070002;
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f070003;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f070004;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f070005;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f070006;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f070007;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f070008;
    public static final int com_facebook_likeview_edge_padding = 0x7f070009;
    public static final int com_facebook_likeview_internal_padding = 0x7f07000a;
    public static final int com_facebook_likeview_text_size = 0x7f07000b;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f07000c;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f07000d;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f07000e;
    public static final int com_facebook_share_button_compound_drawable_padding = 0x7f07000f;
    public static final int com_facebook_share_button_padding_bottom = 0x7f070010;
    public static final int com_facebook_share_button_padding_left = 0x7f070011;
    public static final int com_facebook_share_button_padding_right = 0x7f070012;
    public static final int com_facebook_share_button_padding_top = 0x7f070013;
    public static final int com_facebook_share_button_text_size = 0x7f070014;
    public static final int com_facebook_tooltip_horizontal_padding = 0x7f070015;
    /**
     * From 0x0016 onward the mol_ entries are numbered independently of their alphabetical order.
     * For example, mol_confirm_botton is 0x0035 while mol_dialog_width is 0x0018.
     */
    public static final int mol_activity_horizontal_margin = 0x7f070016;
    public static final int mol_activity_vertical_margin = 0x7f070017;
    /**
     * The spellings botton, itme and pagtogo match the resource names and must stay as written,
     * because a field is looked up by this exact name.
     */
    public static final int mol_confirm_botton = 0x7f070035;
    public static final int mol_confirm_text = 0x7f07002c;
    public static final int mol_dialog_width = 0x7f070018;
    public static final int mol_info_height = 0x7f070030;
    public static final int mol_input_error_height = 0x7f07001e;
    public static final int mol_item_small_text = 0x7f07002d;
    public static final int mol_item_text = 0x7f07002a;
    public static final int mol_item_text2 = 0x7f07002b;
    public static final int mol_line_distance = 0x7f070034;
    public static final int mol_line_pad_top = 0x7f070033;
    public static final int mol_line_padding = 0x7f070026;
    public static final int mol_line_padding_small = 0x7f070027;
    public static final int mol_login_pin_height = 0x7f07001c;
    public static final int mol_padding_dialog_width = 0x7f070019;
    public static final int mol_pagtogo_info = 0x7f07002f;
    public static final int mol_pay_line_height = 0x7f070024;
    public static final int mol_payment_dialog_height = 0x7f070022;
    public static final int mol_payment_minute = 0x7f070020;
    public static final int mol_payment_state = 0x7f070032;
    public static final int mol_paytogo_dialog = 0x7f07001d;
    public static final int mol_paytogo_info = 0x7f070021;
    public static final int mol_pb_size = 0x7f07001b;
    public static final int mol_pb_wait_height = 0x7f07001a;
    /**
     * At 0x0036, mol_progressbar_height has the highest dimension entry. Any new dimension must
     * take an unused index so existing identifiers keep their values.
     */
    public static final int mol_progressbar_height = 0x7f070036;
    public static final int mol_select_itme_height = 0x7f07001f;
    public static final int mol_select_wallet_height = 0x7f07002e;
    public static final int mol_title_botton_padding = 0x7f070025;
    public static final int mol_title_text = 0x7f070029;
    public static final int mol_title_text_width = 0x7f070031;
    public static final int mol_wallet_select_dialog_height = 0x7f070023;
    public static final int mold_padding = 0x7f070028;
}
