package com.synozo.dep.digitalengagementplatform.messages.customerservice.data.model

data class AttachmentList(
        val attachments: MutableList<AttachmentFile> = mutableListOf()
) {
    /**
     * Sums fileSize over every entry. An empty list gives 0.
     */
    fun getTotalFileSize(): Long {
        return attachments.sumOf {
            it.fileSize
        }
    }
}
