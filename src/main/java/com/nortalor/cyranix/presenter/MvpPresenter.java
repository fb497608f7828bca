/*
 * Empty marker interface that declares no methods, so implementing it adds no behaviour.
 */
package com.nortalor.cyranix.presenter;

public interface MvpPresenter {
}
