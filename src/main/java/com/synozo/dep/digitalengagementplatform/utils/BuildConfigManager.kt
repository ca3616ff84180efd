/*
 * Groups read-only build, client and version settings behind one interface.
 */
package com.synozo.dep.digitalengagementplatform.utils

interface BuildConfigManager {
    val redirectUri: String
    val scope: String
    val clientId: String
    val buildType: String
    val corpCode: String
    val osVersion: String
    val versionName: String
}
