/*
 * Holds static checks for installer results: which result to accept for the active session, and
 * when a finished download task may be removed.
 */
package com.example.download.plugin.install;

import android.content.pm.PackageInstaller;

public final class InstallResultPolicy {

    private InstallResultPolicy() {
    }

    public static boolean acceptResult(int installerSessionId,
                                       int activeSessionId,
                                       String token,
                                       String resultToken,
                                       int stage) {
        // A negative session id is rejected outright, so -1 never matches even when
        // activeSessionId is also -1.
        return installerSessionId >= 0
                && installerSessionId == activeSessionId
                && token != null
                && !token.isEmpty()
                && token.equals(resultToken)
                && !isTerminal(stage);
    }

    public static boolean isTerminal(int stage) {
        // Every non-negative status counts as terminal, including 0 (STATUS_SUCCESS) and failure
        // codes; PackageInstaller.STATUS_PENDING_USER_ACTION (-1) does not.
        return stage >= 0;
    }

    public static boolean canRemoveTask(int stage,
                                        int recordTaskId,
                                        int taskId,
                                        String sourcePath,
                                        String taskPath) {
        return stage == PackageInstaller.STATUS_SUCCESS
                && recordTaskId >= 0
                && recordTaskId == taskId
                && sourcePath != null
                && sourcePath.equals(taskPath);
    }
}
