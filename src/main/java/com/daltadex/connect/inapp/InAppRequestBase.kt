/*
 * Empty base type for in-app requests, with no members or state.
 */
package com.daltadex.connect.inapp

abstract class InAppRequestBase
