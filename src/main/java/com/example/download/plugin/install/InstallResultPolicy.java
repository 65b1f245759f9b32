package com.example.download.plugin.install;

import android.content.pm.PackageInstaller;

public final class InstallResultPolicy {

    private InstallResultPolicy() {
    }

    public static boolean acceptResult(int installerSessionId,
                                       int activeSessionId,
                                       String packageName,
                                       String activePackage,
                                       int stage) {
        return installerSessionId >= 0
                && installerSessionId == activeSessionId
                && packageName != null
                && !packageName.isEmpty()
                && packageName.equals(activePackage)
                && !isTerminal(stage);
    }

    public static boolean isTerminal(int stage) {
        return stage >= 0;
    }

    public static boolean canRemoveTask(int stage,
                                        int sessionId,
                                        int recordSessionId,
                                        String packageName,
                                        String recordPackage) {
        return stage == PackageInstaller.STATUS_SUCCESS
                && sessionId >= 0
                && sessionId == recordSessionId
                && packageName != null
                && packageName.equals(recordPackage);
    }
}
