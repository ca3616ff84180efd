package com.zalbetia.digital.mobilesdk

import android.app.Activity

/* Stand-in for the survey SDK core's full-screen form screen (not served); the app only names it. */
class ZalbetiaFullFormActivity : Activity()
