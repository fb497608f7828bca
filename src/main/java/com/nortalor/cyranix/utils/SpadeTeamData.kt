/*
 * Declares SpadeTeamData with an empty companion object, which lets extensions be called as
 * SpadeTeamData.name().
 */
package com.nortalor.cyranix.utils

class SpadeTeamData {
    companion object
}
