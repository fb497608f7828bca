package com.nortalor.cyranix.indigg

/**
 * Both values are written into every PixelEventRequest.toString() output.
 */
object Keys {

    //Replace your Access Id Provided by INDI.GG here.
    const val ACCESS_ID = "YOUR_ACCESS_ID"

    //Replace your App Id provided by INDI.GG here.
    const val GAME_ID = "YOUR_GAME_ID"

}
