package me.fendedex.minedarkworld;

/**
 * Each constant must equal the identifier of the same entry in the packaged resource table, or
 * lookups by this constant resolve to the wrong resource or fail. In the Android ID layout, 0x7f
 * is the app package byte, 0x0a is this resource type and the low 16 bits are the entry index, so
 * pay_array_default is entry 0.
 */
public final class R$array {
    public static final int pay_array_default = 0x7f0a0000;
}
