/*
 * Signals that no usable current account is stored, naming which part is missing.
 */
package com.solbetor.account.account

class InvalidAccountException(message: String) : Exception(message)
