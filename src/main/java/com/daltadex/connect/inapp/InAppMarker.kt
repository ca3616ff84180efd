package com.daltadex.connect.inapp

interface InAppMarker
