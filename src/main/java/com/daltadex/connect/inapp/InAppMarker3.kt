package com.daltadex.connect.inapp

public interface InAppMarker3 {
}
