package com.fendedex.model;

/**
 * A product the server sells, with its price in US dollars.
 */
class ProductInfo {
    String productId;
    double price;
    String description;
}
