package com.fendedex.model;

/**
 * A product the game adds itself, with its price as text.
 */
class ProductDescriptor {
    String productId;
    String price;
    String description;
}
