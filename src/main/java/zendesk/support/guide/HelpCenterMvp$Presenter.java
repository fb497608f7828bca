/*
 * Presenter contract for a help-center screen, built from a configuration and item list, with
 * lifecycle hooks, search submission, error handling with a retry action, and menu-visibility
 * queries.
 */
package zendesk.support.guide;

import D9.HelpCenterItem;

import java.util.List;

import zendesk.core.RetryAction;

public interface HelpCenterMvp$Presenter {

    void init(HelpCenterConfiguration configuration, List<HelpCenterItem> items);

    void onErrorWithRetry(HelpCenterMvp$ErrorType errorType, RetryAction retryAction);

    void onLoad();

    void onPause();

    /**
     * The view to present into is passed on resume.
     */
    void onResume(HelpCenterMvp$View presentedView);

    void onSearchSubmit(String query);

    boolean shouldShowConversationsMenuItem();

    boolean shouldShowSearchMenuItem();
}
