/*
 * Copies offline-game values from Storage once, when the object is first accessed. Assigning these
 * fields changes only this in-memory copy.
 */
package com.nortalor.cyranix.utils

import com.nortalor.cyranix.data.prefrences.Storage

object OfflineGameScore {
    var handMade: String = Storage.getInstance().handMade
    var tempHandMade = Storage.getInstance().tempHandMade
    var gameCounter = Storage.getInstance().gameCountForOfflineScore
    var currentOfflineGameScores = Storage.getInstance().currentOfflineGameScores
    var offlineLoggingData = Storage.getInstance().offlineLoggingString
}
