package com.daltadex.connect.inapp;

/**
 * Marker interface.
 */
public interface InAppMarker {}
