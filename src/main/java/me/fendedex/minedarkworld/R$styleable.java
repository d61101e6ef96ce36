package me.fendedex.minedarkworld;

/**
 * Wrapper class for the resources declared by styleables.
 */
class R {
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
};
