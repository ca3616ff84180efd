/*
 * Serves a fetched body unchanged, through an identity mapResponse.
 */
package com.synozo.dep.digitalengagementplatform

abstract class CRDepViewModel<ResponseClass> : CRMappingDepViewModel<ResponseClass, ResponseClass>() {
    override suspend fun mapResponse(from: ResponseClass) = from
}
