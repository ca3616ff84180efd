package com.daltadex.connect.core

import com.android.volley.RequestQueue
import com.android.volley.Network

/**
 * Holds a Volley [RequestQueue] together with a [Network].
 */
class NetworkQueueHolder(
	@JvmField val queue: RequestQueue,
	@JvmField val network: Network
)
