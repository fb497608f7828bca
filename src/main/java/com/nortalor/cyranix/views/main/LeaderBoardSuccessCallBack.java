/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.nortalor.cyranix.views.main;

public interface LeaderBoardSuccessCallBack{
}
