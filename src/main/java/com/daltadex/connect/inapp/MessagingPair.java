/*
 * Holds two mutable public integers, a status code and a count.
 */
package com.daltadex.connect.inapp;

public final class MessagingPair {
    public int statusCode;
    public int count;
}
