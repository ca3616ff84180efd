package com.daltadex.connect.inapp;

/**
 * Marker interface (MetricsSink).
 */
public interface InAppHandler {}
