/*
 * Combines the status and auth-result callbacks so one implementer receives both kinds of result.
 */
package auth.internal;

public interface AuthCallbacks extends StatusCallback, AuthResultCallback {}
