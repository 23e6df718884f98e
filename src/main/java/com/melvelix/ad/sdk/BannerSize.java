package com.melvelix.ad.sdk;

/**
 * The size a caller may ask of a Banner; Banner does not use it yet.
 */
public class BannerSize {
}
