package com.daltadex.connect.core

import com.android.volley.b_2
import com.android.volley.h_2

/**
 * Holds a Volley [b_2] together with an [h_2].
 */
class NetworkQueueHolder(
	@JvmField val queue: b_2,
	@JvmField val network: h_2
)
