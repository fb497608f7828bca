package com.nortalor.cyranix.utils;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Install-state listener of one InAppUpdateUtil: keeps its install status and tells its listener
 * when an update has been downloaded.
 */
public final class InAppUpdateHolder implements InstallStateUpdatedListener {
    public final InAppUpdateUtil updateUtil;

    public InAppUpdateHolder(InAppUpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        updateUtil.installStatus = state.installStatus();
        if (state.installStatus() == 11 && updateUtil.listener != null) {
            updateUtil.listener.onUpdateDownloaded();
        }
    }

}
