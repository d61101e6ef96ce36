package me.fendedex.minedarkworld;

public final class R {
/**
 * Each constant must equal the identifier of the same entry in the packaged resource table, or
 * lookups by this constant resolve to the wrong resource or fail. In the Android ID layout, 0x7f
 * is the app package byte, 0x0a is this resource type and the low 16 bits are the entry index, so
 * pay_array_default is entry 0.
 */
public static final class array {
    public static final int pay_array_default = 0x7f0a0000;
}
/**
 * Attribute identifiers share type byte 0x01. Fields are listed by name, not by value: adSize is
 * entry 0x000c while com_facebook_foreground_color is entry 0x0000.
 */
public static final class attr {
    /**
     * Changing one attribute value without the matching resource table makes layouts and styles
     * that read this attribute get another attribute's value or none.
     */
    public static final int adSize = 0x7f01000c;
    public static final int adSizes = 0x7f01000d;
    public static final int adUnitId = 0x7f01000e;
    public static final int buttonSize = 0x7f01000f;
    public static final int cellsize = 0x7f010015;
    public static final int circleCrop = 0x7f010014;
    public static final int colorScheme = 0x7f010010;
    public static final int com_facebook_auxiliary_view_position = 0x7f010004;
    public static final int com_facebook_confirm_logout = 0x7f010006;
    public static final int com_facebook_foreground_color = 0x7f010000;
    public static final int com_facebook_horizontal_alignment = 0x7f010005;
    public static final int com_facebook_is_cropped = 0x7f01000b;
    public static final int com_facebook_login_text = 0x7f010007;
    public static final int com_facebook_logout_text = 0x7f010008;
    public static final int com_facebook_object_id = 0x7f010001;
    public static final int com_facebook_object_type = 0x7f010002;
    public static final int com_facebook_preset_size = 0x7f01000a;
    public static final int com_facebook_style = 0x7f010003;
    public static final int com_facebook_tooltip_mode = 0x7f010009;
    public static final int debugDraw = 0x7f010017;
    public static final int imageAspectRatio = 0x7f010013;
    public static final int imageAspectRatioAdjust = 0x7f010012;
    public static final int layoutDirection = 0x7f010016;
    public static final int layout_newLine = 0x7f010019;
    public static final int layout_weight = 0x7f01001a;
    public static final int scopeUris = 0x7f010011;
    public static final int weightDefault = 0x7f010018;
}
/**
 * Color identifiers use type byte 0x05, so each value here is 0x7f05 followed by a 16-bit entry
 * index. The order of the fields is alphabetical and is unrelated to the numeric order of the
 * identifiers.
 */
public static final class color {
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
/**
 * Dimension identifiers use type byte 0x07. The value is resolved to pixels only at run time
 * through the resource table, so these numbers are keys and never sizes.
 */
public static final class dimen {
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
	public static final class styleable {
		/**
		 * Attribute ids for the like view, in the order the index constants below refer to them.
		 */
		public static final int[] com_facebook_like_view = {

		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,

		0x7f010004, 0x7f010005,

		};
		/**
		 * Each index constant is a position in the array above, so reordering the array breaks
		 * every lookup that uses these indices.
		 */
		public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
		public static final int com_facebook_like_view_com_facebook_object_id = 1;
		public static final int com_facebook_like_view_com_facebook_object_type = 2;
		public static final int com_facebook_like_view_com_facebook_style = 3;
		public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
		public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
		/**
		 * Four attribute ids for the login view; indices 0 to 3 below must stay in step with this
		 * order.
		 */
		public static final int[] com_facebook_login_view = {

		0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,

		};
		public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
		public static final int com_facebook_login_view_com_facebook_login_text = 1;
		public static final int com_facebook_login_view_com_facebook_logout_text = 2;
		public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
		public static final int[] com_facebook_profile_picture_view = {

		0x7f01000a, 0x7f01000b,

		};
		public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
		public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
		/**
		 * These indices are declared before their array but still point into AdsAttrs, so its
		 * order must match.
		 */
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] AdsAttrs = { 0x7f01000c, 0x7f01000d,
				0x7f01000e,

		};
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
		public static final int[] SignInButton = { 0x7f01000f, 0x7f010010,
				0x7f010011,

		};
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_circleCrop = 2;
		public static final int[] LoadingImageView = { 0x7f010012, 0x7f010013,
				0x7f010014,

		};
		public static final int FlowLayout_android_gravity = 0;
		public static final int FlowLayout_android_orientation = 1;
		public static final int FlowLayout_cellsize = 2;

		public static final int FlowLayout_layoutDirection = 3;

		public static final int FlowLayout_debugDraw = 4;

		public static final int FlowLayout_weightDefault = 5;

		/**
		 * The first two entries are framework ids for gravity and orientation, which is why
		 * indices 0 and 1 carry the android prefix.
		 */
		public static final int[] FlowLayout = { 0x010100af, 0x010100c4,
				0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,

		};
		public static final int FlowLayout_LayoutParams_android_layout_gravity = 0;
		public static final int FlowLayout_LayoutParams_layout_newLine = 1;
		public static final int FlowLayout_LayoutParams_layout_weight = 2;
		/**
		 * Index 0 is the framework layout_gravity id, followed by the two app-defined layout
		 * attributes.
		 */
		public static final int[] FlowLayout_LayoutParams = {
				0x010100b3, 0x7f010019, 0x7f01001a, };
	};
}
