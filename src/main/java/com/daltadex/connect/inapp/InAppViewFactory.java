/*
 * Creates an InAppConnection from an InAppViewRequest.
 */
package com.daltadex.connect.inapp;

public interface InAppViewFactory {

    public abstract InAppConnection createView(InAppViewRequest request);

}
