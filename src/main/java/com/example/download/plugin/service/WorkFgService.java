/*
 * Extends WorkManager's foreground service unchanged, suppressing the lint for its restricted API.
 */
package com.example.download.plugin.service;

import android.annotation.SuppressLint;

import androidx.work.impl.foreground.SystemForegroundService;

@SuppressLint("RestrictedApi")
public final class WorkFgService extends SystemForegroundService {

}
