/*
 * Holds three token-verification flags, each false by default.
 */
package com.norterio.fantasyspin.model.response

class VerifyTokenResponse(val validated: Boolean = false, val failLocation: Boolean = false,
                          val failAge: Boolean = false) : DefaultResult()
