/*
 * Model contract that loads articles, either filtered by category, section and label lists or for
 * one section, through a Callback.
 */
package zendesk.support.guide;

import R7.Callback;

import java.util.List;

import zendesk.support.SectionItem;

public interface HelpMvp$Model {
    void getArticles(List<Long> categoryIds, List<Long> sectionIds, String[] labels, Callback callback);

    void getArticlesForSection(SectionItem item, String[] labels, Callback callback);
}
