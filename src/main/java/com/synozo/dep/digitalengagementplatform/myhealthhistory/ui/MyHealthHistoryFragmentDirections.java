/*
 * Declares an empty public class holding no fields or methods.
 */
package com.synozo.dep.digitalengagementplatform.myhealthhistory.ui;

public class MyHealthHistoryFragmentDirections {
}
