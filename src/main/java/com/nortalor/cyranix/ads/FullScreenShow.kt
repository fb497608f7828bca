package com.nortalor.cyranix.ads

object FullScreenShow {

  /**
   * Runs [show]. If its callback fires before [show] returns, [onSkipped] runs; otherwise
   * [onShown] runs afterwards and a later callback runs [onClosed].
   */
  fun run(
    show: (() -> Unit) -> Unit,
    onShown: () -> Unit,
    onClosed: () -> Unit,
    onSkipped: () -> Unit
  ) {
    // Distinguishes a callback fired synchronously inside show (nothing displayed) from one fired
    // later when the ad closes.
    var called = false
    show {
      if (!called) {
        called = true
        onSkipped()
      } else {
        onClosed()
      }
    }
    if (!called) {
      called = true
      onShown()
    }
  }
}
