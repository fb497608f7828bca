/*
 * Value-equal pair of a required section and an optional field type.
 */
package app.sdk

data class SectionFieldMapping(val section: Section, val field: FieldType?)
