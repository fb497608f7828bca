/*
 * Result listener for short-link creation: it gets the link string or the exception.
 */
package com.nortalor.cyranix.contracts;

public interface CallbackForShortLink {
    void onLinkCreated(String shortLink);

    void onError(Exception e);
}
