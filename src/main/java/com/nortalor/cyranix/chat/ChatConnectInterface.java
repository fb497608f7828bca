/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.nortalor.cyranix.chat;

public interface ChatConnectInterface {

}
