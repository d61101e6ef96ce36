package me.fendedex.minedarkworld;

/**
 * Attribute identifiers share type byte 0x01. Fields are listed by name, not by value: adSize is
 * entry 0x000c while com_facebook_foreground_color is entry 0x0000.
 */
public final class R$attr {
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
