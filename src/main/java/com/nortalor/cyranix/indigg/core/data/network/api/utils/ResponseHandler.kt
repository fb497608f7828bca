/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.nortalor.cyranix.indigg.core.data.network.api.utils

class ResponseHandler{}
