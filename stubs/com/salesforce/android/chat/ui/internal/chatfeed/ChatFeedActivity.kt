// Stand-in for the live-chat SDK's chat feed screen (not served); the app only reads its class name.
package com.salesforce.android.chat.ui.internal.chatfeed

import android.app.Activity

class ChatFeedActivity : Activity()
