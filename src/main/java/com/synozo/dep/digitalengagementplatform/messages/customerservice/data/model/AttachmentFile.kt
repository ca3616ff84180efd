package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

import android.net.Uri

/**
 * Defaults let an empty instance be created and filled in later. The size is 0 and the uri null
 * until set.
 */
data class AttachmentFile(
        var fileName: String = "",
        var fileSize: Long = 0L,
        var mimeType: String? = null,
        var contentUri: Uri? = null
)
