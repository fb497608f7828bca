/*
 * Pairs an optional section with a field, printed as SectionCustomEventFieldMapping.
 */
package app.sdk

data class SectionCustomFieldMapping(val section: Section?, val field: ViewCallback) {
    override fun toString(): String = "SectionCustomEventFieldMapping(section=$section, field=$field)"
}
