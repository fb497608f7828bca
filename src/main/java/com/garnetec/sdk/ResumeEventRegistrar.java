/*
 * Contract for handing over a ResumeListener to be registered.
 */
package com.garnetec.sdk;

public interface ResumeEventRegistrar {
    void registerResumeEvent(ResumeListener resumeListener);
}
