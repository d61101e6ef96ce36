package com.fendedex.model;

/**
 * GooglePayManager's holder for the Google purchases owned; nothing reads or writes one yet.
 */
final class InventoryHolder {
}
