package me.fendedex.minedarkworld;

/**
 * Color identifiers use type byte 0x05, so each value here is 0x7f05 followed by a 16-bit entry
 * index. The order of the fields is alphabetical and is unrelated to the numeric order of the
 * identifiers.
 */
public final class R$color {
    /**
     * Black is entry 0x002d, for example, even though it sorts first by name. Code must refer to
     * the constant name, never to a copied number, because entries can be renumbered when the
     * resource table changes.
     */
    public static final int black = 0x7f05002d;
    public static final int com_facebook_blue = 0x7f050000;
    public static final int com_facebook_button_background_color = 0x7f050001;
    public static final int com_facebook_button_background_color_disabled = 0x7f050002;
    public static final int com_facebook_button_background_color_focused = 0x7f050003;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7f050004;
    public static final int com_facebook_button_background_color_pressed = 0x7f050005;
    public static final int com_facebook_button_background_color_selected = 0x7f050006;
    public static final int com_facebook_button_border_color_focused = 0x7f050007;
    public static final int com_facebook_button_login_silver_background_color = 0x7f050008;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f050009;
    public static final int com_facebook_button_send_background_color = 0x7f05000a;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f05000b;
    /**
     * The last entries run from 0x003f to 0x0044. They come after all the single color values, so
     * the numbering is not grouped by name prefix.
     */
    public static final int com_facebook_button_text_color = 0x7f05003f;
    public static final int com_facebook_device_auth_text = 0x7f05000c;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f05000d;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f05000e;
    public static final int com_facebook_likeview_text_color = 0x7f05000f;
    public static final int com_facebook_messenger_blue = 0x7f050010;
    public static final int com_facebook_send_button_text_color = 0x7f050040;
    public static final int com_facebook_share_button_text_color = 0x7f050011;
    public static final int common_action_bar_splitter = 0x7f050012;
    /**
     * The dark and light sign-in text entries without a suffix take numbers from that high range.
     * Their default, disabled, focused and pressed variants sit in 0x0013 to 0x001a.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f050041;
    public static final int common_google_signin_btn_text_dark_default = 0x7f050013;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f050014;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f050015;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f050016;
    public static final int common_google_signin_btn_text_light = 0x7f050042;
    public static final int common_google_signin_btn_text_light_default = 0x7f050017;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f050018;
    public static final int common_google_signin_btn_text_light_focused = 0x7f050019;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f05001a;
    public static final int common_plus_signin_btn_text_dark = 0x7f050043;
    public static final int common_plus_signin_btn_text_dark_default = 0x7f05001b;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7f05001c;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7f05001d;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7f05001e;
    public static final int common_plus_signin_btn_text_light = 0x7f050044;
    public static final int common_plus_signin_btn_text_light_default = 0x7f05001f;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7f050020;
    public static final int common_plus_signin_btn_text_light_focused = 0x7f050021;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7f050022;
    public static final int darker_gray = 0x7f05002e;
    /**
     * Each button color and its _clk partner are three entries apart, 0x0025 and 0x0028 for
     * example. Code that pairs them must look each one up by name, not by adding an offset.
     */
    public static final int dream_btn_color_blue = 0x7f050025;
    public static final int dream_btn_color_blue_clk = 0x7f050028;
    public static final int dream_btn_color_green = 0x7f050024;
    public static final int dream_btn_color_green_clk = 0x7f050027;
    public static final int dream_btn_color_red = 0x7f050023;
    public static final int dream_btn_color_red_clk = 0x7f050026;
    public static final int dream_dialog_bg_color = 0x7f05002a;
    public static final int dream_payment_bg = 0x7f05002b;
    public static final int dream_split_color = 0x7f05002c;
    public static final int dream_tips_color = 0x7f050029;
    public static final int fendedex_bg_color = 0x7f050033;
    public static final int fendedex_bg_green = 0x7f050034;
    public static final int fendedex_pay_click = 0x7f050032;
    public static final int fendedex_pay_enable = 0x7f050030;
    public static final int fendedex_pay_round = 0x7f050031;
    public static final int fendedex_title = 0x7f05002f;
    public static final int mol_black = 0x7f05003b;
    public static final int mol_black_1 = 0x7f05003c;
    public static final int mol_gray = 0x7f050035;
    public static final int mol_gray_1 = 0x7f05003e;
    public static final int mol_input_txtcolor = 0x7f05003a;
    public static final int mol_opertor = 0x7f050038;
    public static final int mol_pink = 0x7f050039;
    public static final int mol_red = 0x7f050037;
    public static final int mol_text_red = 0x7f05003d;
    /**
     * Entry indices here run from 0x0000 to 0x0044 with no duplicates. Two fields with the same
     * value would make both names resolve to one color.
     */
    public static final int mol_white = 0x7f050036;
}
