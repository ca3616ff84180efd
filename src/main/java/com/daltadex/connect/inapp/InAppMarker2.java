package com.daltadex.connect.inapp;

/**
 * Marker interface (InAppStorage).
 */
public interface InAppMarker2 {}
