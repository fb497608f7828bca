/*
 * Video-close dialog callback with no overrides, so only the interface's own defaults apply.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.dialogs.StartGameByVideoCloseDialog

class VideoCloseDialogCallback : StartGameByVideoCloseDialog.FirstTimeLaunchDialogCallback
