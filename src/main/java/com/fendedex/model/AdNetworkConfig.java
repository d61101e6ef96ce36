/*
 * Holds a preferred network name and an ordered name-to-weight map for choosing networks, plus a
 * helper that treats null, empty and whitespace-only strings as blank.
 */
package com.fendedex.model;

import java.util.LinkedHashMap;

final class AdNetworkConfig
{
    private String name;
    private LinkedHashMap<String,Integer> weights;
    
    public AdNetworkConfig(final String name, final LinkedHashMap<String, Integer> weights) {
        this.name = name;
        this.weights = weights;
    }
    
    public static boolean isNotBlank(final String str) {
        return str != null && str.trim().length() != 0;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final LinkedHashMap<String,Integer> getWeights() {
        return this.weights;
    }
}
