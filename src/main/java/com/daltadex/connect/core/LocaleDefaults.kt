package com.daltadex.connect.core

import java.util.Locale

val usLocale: Locale = Locale.US
