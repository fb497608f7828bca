/*
 * Contract for loading help-center settings and running a filtered search, each answered through a
 * Callback.
 */
package zendesk.support.guide;

import R7.Callback;

import java.util.List;

public interface HelpCenterMvp$Model {
    void getSettings(Callback callback);

    void search(List<Long> categoryIds, List<Long> sectionIds, String query, String[] labelNames, Callback callback);
}
