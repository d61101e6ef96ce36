/*
 * Holds the int lookup IDs of the program's style and theme resources, with one constant field per
 * name and no methods or state. A field is passed wherever Android expects a style or theme ID,
 * such as Context.setTheme or the Dialog constructor that takes a theme. Because the values are
 * constant ints, callers keep their own copy of each number and see a new value only after being
 * rebuilt.
 */
package com.fendedex.sdk.r;

/**
 * The fields sort by name with upper-case names first, while the values run from 2131230720
 * (MessengerButton) to 2131230784 (Button). That span covers 65 values for the 65 fields listed.
 */
public final class R$style {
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
