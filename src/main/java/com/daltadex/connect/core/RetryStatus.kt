package com.daltadex.connect.core

/**
 * A worker's run state (InterruptibleWorker): idle, running (CONNECTED), stopping (RETRYING) or failed.
 */
enum class RetryStatus {
    IDLE,
    RETRYING,
    CONNECTED,
    FAILED,
}
