/*
 * Holds attribute ID arrays and index constants used when a custom view reads its XML attributes.
 * An int[] such as FlowLayout is passed to Context.obtainStyledAttributes, and each Name_attr
 * constant is the position of that attribute in the returned TypedArray. Each index has meaning
 * only against the array it belongs to, so the two must stay in step.
 */
package com.fendedex.sdk.r;

public final class R$styleable {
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
