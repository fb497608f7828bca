package com.nortalor.cyranix.utils

import android.widget.CompoundButton

class DevOptionCheckListener:CompoundButton.OnCheckedChangeListener {
    /**
     * Copies every change, on or off, into DeveloperOption.debugMode.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        DeveloperOption.debugMode = isChecked
    }

}
