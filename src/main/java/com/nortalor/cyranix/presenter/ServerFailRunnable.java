/*
 * Reports a failed server connection. While the presenter has a context it shows a toast, and if a
 * game fragment is attached it starts play anyway.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.utils.FontCache;

class ServerFailRunnable implements Runnable {
   public final GamePresenter presenter;

   public ServerFailRunnable(GamePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      if(this.presenter.context != null) {
         // The toast is a shared instance, so its message is set just before show.
         FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
         toast.message = "Unable to connect to Server.";
         toast.show();
         if(this.presenter.gameFragment != null) {
            this.presenter.startPlay();
         }
      }

   }
}
