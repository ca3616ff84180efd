/*
 * Names six password rules as plain constants with no data or behavior attached.
 */
package com.synozo.dep.digitalengagementplatform.changepassword

enum class ChangePasswordRulesEnum {
    CHARS8TO20,
    CHARSNOSEQNOREP,
    CHARS3TYPES,
    CHARSCASE,
    CHARSDIGIT,
    CHARSSYMBOL
}
