package com.fendedex.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Google purchases owned, by product id.
 */
final class InventoryHolder {
    final Map<String, Purchase> purchases = new LinkedHashMap<String, Purchase>();
}
