package com.example.download.plugin.down;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl implements TaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadTask> __insertionAdapterOfDownloadTask;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress_1;

  private final SharedSQLiteStatement __preparedStmtOfSetVip;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressFull;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfPauseAllRunning;

  private final SharedSQLiteStatement __preparedStmtOfMarkWaiting;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastActiveTime_1;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllUnfinishedAsVip;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUrl;

  private final SharedSQLiteStatement __preparedStmtOfResetFailedTask;

  private final SharedSQLiteStatement __preparedStmtOfMarkPayDialogShown;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusByCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadProgress;

  private final SharedSQLiteStatement __preparedStmtOfMarkReadyForInstall;

  private final SharedSQLiteStatement __preparedStmtOfResetStartTime;

  private final SharedSQLiteStatement __preparedStmtOfPause;

  private final SharedSQLiteStatement __preparedStmtOfResume;

  private final SharedSQLiteStatement __preparedStmtOfUpgradeToVipFullReset;

  public TaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadTask = new EntityInsertionAdapter<DownloadTask>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `task` (`id`,`name`,`type`,`url`,`urlVip`,`urlNormal`,`localPath`,`status`,`progress`,`currentBytes`,`totalBytes`,`speedBps`,`logo`,`lastActiveTime`,`startTime`,`payDialogShown`,`isVip`,`serialNo`,`forceNoLimit`,`skipSpeedLimit`,`keepRecordAfterSuccess`,`downloadSource`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DownloadTask entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getType());
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUrl());
        }
        if (entity.getUrlVip() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrlVip());
        }
        if (entity.getUrlNormal() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrlNormal());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocalPath());
        }
        statement.bindLong(8, entity.getStatus());
        statement.bindLong(9, entity.getProgress());
        statement.bindLong(10, entity.getCurrentBytes());
        statement.bindLong(11, entity.getTotalBytes());
        statement.bindLong(12, entity.getSpeedBps());
        if (entity.getLogo() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getLogo());
        }
        statement.bindLong(14, entity.getLastActiveTime());
        statement.bindLong(15, entity.getStartTime());
        final int _tmp = entity.getPayDialogShown() ? 1 : 0;
        statement.bindLong(16, _tmp);
        final int _tmp_1 = entity.isVip() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        statement.bindLong(18, entity.getSerialNo());
        final int _tmp_2 = entity.getForceNoLimit() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
        final int _tmp_3 = entity.getSkipSpeedLimit() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        final int _tmp_4 = entity.getKeepRecordAfterSuccess() ? 1 : 0;
        statement.bindLong(21, _tmp_4);
        if (entity.getDownloadSource() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDownloadSource());
        }
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET progress = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgress_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET currentBytes = ?, totalBytes = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetVip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET isVip = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE task\n"
                + "    SET \n"
                + "        status = ?\n"
                + "    WHERE id = ?\n";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgressFull = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE task \n"
                + "    SET progress = ?,\n"
                + "        currentBytes = ?,\n"
                + "        totalBytes = ?,\n"
                + "        speedBps = ?,\n"
                + "        lastActiveTime = ?\n"
                + "    WHERE id = ?\n";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM task WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfPauseAllRunning = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET status = ? WHERE status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkWaiting = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET status = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastActiveTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET lastActiveTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastActiveTime_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET lastActiveTime = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllUnfinishedAsVip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET isVip = 1 WHERE status != 2";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE task\n"
                + "    SET url = ?\n"
                + "    WHERE id = ?\n";
        return _query;
      }
    };
    this.__preparedStmtOfResetFailedTask = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE task\n"
                + "    SET status = 0, name = ?, isVip = ?\n"
                + "    WHERE id = ?\n";
        return _query;
      }
    };
    this.__preparedStmtOfMarkPayDialogShown = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET payDialogShown = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusByCode = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadProgress = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET currentBytes = ?, totalBytes = ? WHERE id = ? AND status != 2";
        return _query;
      }
    };
    this.__preparedStmtOfMarkReadyForInstall = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET status = 4, lastActiveTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetStartTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET status = 1, speedBps = 0, startTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfPause = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET status = 4 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResume = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE task SET status = 1 WHERE id = ? AND status = 4";
        return _query;
      }
    };
    this.__preparedStmtOfUpgradeToVipFullReset = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "\n"
                + "    UPDATE task\n"
                + "    SET url         = ?,\n"
                + "        isVip           = 1,\n"
                + "        status              = 0,\n"
                + "        progress     = 0,\n"
                + "        currentBytes      = 0,\n"
                + "        speedBps       = 0\n"
                + "    WHERE id = ?\n";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DownloadTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatusAndStartTrialIfNeeded(final int id, final int status,
      final Function1<? super Integer, Unit> onStartTrial) {
    __db.beginTransaction();
    try {
      TaskDao.super.updateStatusAndStartTrialIfNeeded(id, status, onStartTrial);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProgress(final int id, final int percent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, percent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  @Override
  public void updateProgress(final int id, final long size, final long total) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, size);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, total);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgress_1.release(_stmt);
    }
  }

  @Override
  public void setVip(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetVip.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetVip.release(_stmt);
    }
  }

  @Override
  public void unmarkVip(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetVip.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetVip.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final int id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public int updateProgressFull(final int id, final int percent, final long downloaded,
      final long total, final long speed, final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressFull.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, percent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, downloaded);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, total);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, speed);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, now);
    _argIndex = 6;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgressFull.release(_stmt);
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void pauseAllRunning(final int newStatus, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPauseAllRunning.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfPauseAllRunning.release(_stmt);
    }
  }

  @Override
  public void markWaiting(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkWaiting.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkWaiting.release(_stmt);
    }
  }

  @Override
  public void markWaitingById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkWaiting.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkWaiting.release(_stmt);
    }
  }

  @Override
  public void updateLastActiveTime(final int id, final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActiveTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, now);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastActiveTime.release(_stmt);
    }
  }

  @Override
  public void updateLastActiveTime(final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastActiveTime_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, now);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastActiveTime_1.release(_stmt);
    }
  }

  @Override
  public void markAllUnfinishedAsVip() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllUnfinishedAsVip.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkAllUnfinishedAsVip.release(_stmt);
    }
  }

  @Override
  public void updateUrl(final int id, final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUrl.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUrl.release(_stmt);
    }
  }

  @Override
  public void resetFailedTask(final int id, final String name, final boolean vip) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetFailedTask.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    final int _tmp = vip ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetFailedTask.release(_stmt);
    }
  }

  @Override
  public void markPayDialogShown(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPayDialogShown.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkPayDialogShown.release(_stmt);
    }
  }

  @Override
  public void updateStatusByCode(final int id, final int code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusByCode.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, code);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStatusByCode.release(_stmt);
    }
  }

  @Override
  public int updateUploadProgress(final int id, final long uploaded, final long total) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadProgress.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploaded);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, total);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUploadProgress.release(_stmt);
    }
  }

  @Override
  public void markVisibleBusinessTask(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetVip.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetVip.release(_stmt);
    }
  }

  @Override
  public void markReadyForInstall(final int id, final long now) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReadyForInstall.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, now);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkReadyForInstall.release(_stmt);
    }
  }

  @Override
  public void resetStartTime(final int id, final long startTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetStartTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetStartTime.release(_stmt);
    }
  }

  @Override
  public void pause(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPause.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfPause.release(_stmt);
    }
  }

  @Override
  public void resume(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResume.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResume.release(_stmt);
    }
  }

  @Override
  public void upgradeToVipFullReset(final int id, final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpgradeToVipFullReset.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpgradeToVipFullReset.release(_stmt);
    }
  }

  @Override
  public List<DownloadTask> getAll() {
    final String _sql = "SELECT * FROM task ORDER BY serialNo ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
      final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
      final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
      final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadTask _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpUrlVip;
        if (_cursor.isNull(_cursorIndexOfUrlVip)) {
          _tmpUrlVip = null;
        } else {
          _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
        }
        final String _tmpUrlNormal;
        if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
          _tmpUrlNormal = null;
        } else {
          _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCurrentBytes;
        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final long _tmpSpeedBps;
        _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpPayDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
        _tmpPayDialogShown = _tmp != 0;
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final long _tmpSerialNo;
        _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
        final boolean _tmpForceNoLimit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
        _tmpForceNoLimit = _tmp_2 != 0;
        final boolean _tmpSkipSpeedLimit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
        _tmpSkipSpeedLimit = _tmp_3 != 0;
        final boolean _tmpKeepRecordAfterSuccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
        _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
        final String _tmpDownloadSource;
        if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
          _tmpDownloadSource = null;
        } else {
          _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
        }
        _item = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<DownloadTask>> flowAll() {
    final String _sql = "SELECT * FROM task ORDER BY serialNo ASC, id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"task"}, new Callable<List<DownloadTask>>() {
      @Override
      @NonNull
      public List<DownloadTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
          final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
          final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
          final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
          final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
          final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadTask _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUrlVip;
            if (_cursor.isNull(_cursorIndexOfUrlVip)) {
              _tmpUrlVip = null;
            } else {
              _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
            }
            final String _tmpUrlNormal;
            if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
              _tmpUrlNormal = null;
            } else {
              _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
            }
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final long _tmpCurrentBytes;
            _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
            final long _tmpTotalBytes;
            _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
            final long _tmpSpeedBps;
            _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final long _tmpLastActiveTime;
            _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final boolean _tmpPayDialogShown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
            _tmpPayDialogShown = _tmp != 0;
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            final long _tmpSerialNo;
            _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
            final boolean _tmpForceNoLimit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
            _tmpForceNoLimit = _tmp_2 != 0;
            final boolean _tmpSkipSpeedLimit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
            _tmpSkipSpeedLimit = _tmp_3 != 0;
            final boolean _tmpKeepRecordAfterSuccess;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
            _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
            final String _tmpDownloadSource;
            if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
              _tmpDownloadSource = null;
            } else {
              _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
            }
            _item = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DownloadTask getById(final int id) {
    final String _sql = "SELECT * FROM task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
      final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
      final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
      final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final DownloadTask _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpUrlVip;
        if (_cursor.isNull(_cursorIndexOfUrlVip)) {
          _tmpUrlVip = null;
        } else {
          _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
        }
        final String _tmpUrlNormal;
        if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
          _tmpUrlNormal = null;
        } else {
          _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCurrentBytes;
        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final long _tmpSpeedBps;
        _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpPayDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
        _tmpPayDialogShown = _tmp != 0;
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final long _tmpSerialNo;
        _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
        final boolean _tmpForceNoLimit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
        _tmpForceNoLimit = _tmp_2 != 0;
        final boolean _tmpSkipSpeedLimit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
        _tmpSkipSpeedLimit = _tmp_3 != 0;
        final boolean _tmpKeepRecordAfterSuccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
        _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
        final String _tmpDownloadSource;
        if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
          _tmpDownloadSource = null;
        } else {
          _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
        }
        _result = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadTask nextWaiting(final int status) {
    final String _sql = "SELECT * FROM task WHERE status = ? ORDER BY serialNo ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
      final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
      final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
      final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final DownloadTask _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpUrlVip;
        if (_cursor.isNull(_cursorIndexOfUrlVip)) {
          _tmpUrlVip = null;
        } else {
          _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
        }
        final String _tmpUrlNormal;
        if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
          _tmpUrlNormal = null;
        } else {
          _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCurrentBytes;
        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final long _tmpSpeedBps;
        _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpPayDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
        _tmpPayDialogShown = _tmp != 0;
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final long _tmpSerialNo;
        _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
        final boolean _tmpForceNoLimit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
        _tmpForceNoLimit = _tmp_2 != 0;
        final boolean _tmpSkipSpeedLimit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
        _tmpSkipSpeedLimit = _tmp_3 != 0;
        final boolean _tmpKeepRecordAfterSuccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
        _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
        final String _tmpDownloadSource;
        if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
          _tmpDownloadSource = null;
        } else {
          _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
        }
        _result = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadTask> getUnfinished() {
    final String _sql = "\n"
            + "    SELECT * FROM task \n"
            + "    WHERE status != 2\n"
            + "    ORDER BY \n"
            + "        CASE \n"
            + "            WHEN status = -1 THEN 0  -- 上传中优先处理\n"
            + "            WHEN status = 0 THEN 1   -- 等待中其次\n"
            + "            ELSE 2                   -- 其他状态最后\n"
            + "        END,\n"
            + "        -- 等待中的任务按创建时间/ID排序，保证插队后优先执行\n"
            + "        CASE WHEN status = 0 THEN serialNo END ASC,\n"
            + "        -- 下载中/暂停的任务按最后活跃时间排序\n"
            + "        CASE WHEN status IN (1,4) THEN lastActiveTime END ASC,\n"
            + "        serialNo ASC\n"
            + "    LIMIT 1\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
      final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
      final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
      final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadTask _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpUrlVip;
        if (_cursor.isNull(_cursorIndexOfUrlVip)) {
          _tmpUrlVip = null;
        } else {
          _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
        }
        final String _tmpUrlNormal;
        if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
          _tmpUrlNormal = null;
        } else {
          _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCurrentBytes;
        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final long _tmpSpeedBps;
        _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpPayDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
        _tmpPayDialogShown = _tmp != 0;
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final long _tmpSerialNo;
        _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
        final boolean _tmpForceNoLimit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
        _tmpForceNoLimit = _tmp_2 != 0;
        final boolean _tmpSkipSpeedLimit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
        _tmpSkipSpeedLimit = _tmp_3 != 0;
        final boolean _tmpKeepRecordAfterSuccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
        _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
        final String _tmpDownloadSource;
        if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
          _tmpDownloadSource = null;
        } else {
          _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
        }
        _item = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDownloadingCount(final int status) {
    final String _sql = "SELECT COUNT(*) FROM task WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadTask getDownloading(final int status) {
    final String _sql = "SELECT * FROM task WHERE status = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
      final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
      final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
      final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final DownloadTask _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpUrlVip;
        if (_cursor.isNull(_cursorIndexOfUrlVip)) {
          _tmpUrlVip = null;
        } else {
          _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
        }
        final String _tmpUrlNormal;
        if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
          _tmpUrlNormal = null;
        } else {
          _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCurrentBytes;
        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final long _tmpSpeedBps;
        _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpPayDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
        _tmpPayDialogShown = _tmp != 0;
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final long _tmpSerialNo;
        _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
        final boolean _tmpForceNoLimit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
        _tmpForceNoLimit = _tmp_2 != 0;
        final boolean _tmpSkipSpeedLimit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
        _tmpSkipSpeedLimit = _tmp_3 != 0;
        final boolean _tmpKeepRecordAfterSuccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
        _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
        final String _tmpDownloadSource;
        if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
          _tmpDownloadSource = null;
        } else {
          _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
        }
        _result = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadTask> getByStatus(final int status) {
    final String _sql = "SELECT * FROM task WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
      final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
      final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
      final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadTask _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpUrlVip;
        if (_cursor.isNull(_cursorIndexOfUrlVip)) {
          _tmpUrlVip = null;
        } else {
          _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
        }
        final String _tmpUrlNormal;
        if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
          _tmpUrlNormal = null;
        } else {
          _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCurrentBytes;
        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final long _tmpSpeedBps;
        _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpPayDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
        _tmpPayDialogShown = _tmp != 0;
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final long _tmpSerialNo;
        _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
        final boolean _tmpForceNoLimit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
        _tmpForceNoLimit = _tmp_2 != 0;
        final boolean _tmpSkipSpeedLimit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
        _tmpSkipSpeedLimit = _tmp_3 != 0;
        final boolean _tmpKeepRecordAfterSuccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
        _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
        final String _tmpDownloadSource;
        if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
          _tmpDownloadSource = null;
        } else {
          _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
        }
        _item = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long maxSerial() {
    final String _sql = "SELECT MAX(serialNo) FROM task WHERE status = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadTask> getDownloadingTasks() {
    final String _sql = "SELECT * FROM task WHERE status = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
      final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
      final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
      final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadTask _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpUrlVip;
        if (_cursor.isNull(_cursorIndexOfUrlVip)) {
          _tmpUrlVip = null;
        } else {
          _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
        }
        final String _tmpUrlNormal;
        if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
          _tmpUrlNormal = null;
        } else {
          _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCurrentBytes;
        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final long _tmpSpeedBps;
        _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpPayDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
        _tmpPayDialogShown = _tmp != 0;
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final long _tmpSerialNo;
        _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
        final boolean _tmpForceNoLimit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
        _tmpForceNoLimit = _tmp_2 != 0;
        final boolean _tmpSkipSpeedLimit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
        _tmpSkipSpeedLimit = _tmp_3 != 0;
        final boolean _tmpKeepRecordAfterSuccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
        _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
        final String _tmpDownloadSource;
        if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
          _tmpDownloadSource = null;
        } else {
          _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
        }
        _item = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<DownloadTask>> flowUploads() {
    final String _sql = "SELECT * FROM task WHERE status = -1 ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"task"}, new Callable<List<DownloadTask>>() {
      @Override
      @NonNull
      public List<DownloadTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
          final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
          final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
          final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
          final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
          final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
          final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
          final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
          final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
          final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
          final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DownloadTask _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpUrlVip;
            if (_cursor.isNull(_cursorIndexOfUrlVip)) {
              _tmpUrlVip = null;
            } else {
              _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
            }
            final String _tmpUrlNormal;
            if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
              _tmpUrlNormal = null;
            } else {
              _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
            }
            final String _tmpLocalPath;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocalPath = null;
            } else {
              _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final long _tmpCurrentBytes;
            _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
            final long _tmpTotalBytes;
            _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
            final long _tmpSpeedBps;
            _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final long _tmpLastActiveTime;
            _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final boolean _tmpPayDialogShown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
            _tmpPayDialogShown = _tmp != 0;
            final boolean _tmpIsVip;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
            _tmpIsVip = _tmp_1 != 0;
            final long _tmpSerialNo;
            _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
            final boolean _tmpForceNoLimit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
            _tmpForceNoLimit = _tmp_2 != 0;
            final boolean _tmpSkipSpeedLimit;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
            _tmpSkipSpeedLimit = _tmp_3 != 0;
            final boolean _tmpKeepRecordAfterSuccess;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
            _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
            final String _tmpDownloadSource;
            if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
              _tmpDownloadSource = null;
            } else {
              _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
            }
            _item = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getStatus(final int id) {
    final String _sql = "SELECT status FROM task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadTask> getAllSync() {
    final String _sql = "SELECT * FROM task";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlVip = CursorUtil.getColumnIndexOrThrow(_cursor, "urlVip");
      final int _cursorIndexOfUrlNormal = CursorUtil.getColumnIndexOrThrow(_cursor, "urlNormal");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfCurrentBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "currentBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfSpeedBps = CursorUtil.getColumnIndexOrThrow(_cursor, "speedBps");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfPayDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "payDialogShown");
      final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "isVip");
      final int _cursorIndexOfSerialNo = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNo");
      final int _cursorIndexOfForceNoLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "forceNoLimit");
      final int _cursorIndexOfSkipSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "skipSpeedLimit");
      final int _cursorIndexOfKeepRecordAfterSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "keepRecordAfterSuccess");
      final int _cursorIndexOfDownloadSource = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSource");
      final List<DownloadTask> _result = new ArrayList<DownloadTask>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadTask _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpUrlVip;
        if (_cursor.isNull(_cursorIndexOfUrlVip)) {
          _tmpUrlVip = null;
        } else {
          _tmpUrlVip = _cursor.getString(_cursorIndexOfUrlVip);
        }
        final String _tmpUrlNormal;
        if (_cursor.isNull(_cursorIndexOfUrlNormal)) {
          _tmpUrlNormal = null;
        } else {
          _tmpUrlNormal = _cursor.getString(_cursorIndexOfUrlNormal);
        }
        final String _tmpLocalPath;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocalPath = null;
        } else {
          _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final long _tmpCurrentBytes;
        _tmpCurrentBytes = _cursor.getLong(_cursorIndexOfCurrentBytes);
        final long _tmpTotalBytes;
        _tmpTotalBytes = _cursor.getLong(_cursorIndexOfTotalBytes);
        final long _tmpSpeedBps;
        _tmpSpeedBps = _cursor.getLong(_cursorIndexOfSpeedBps);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final boolean _tmpPayDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPayDialogShown);
        _tmpPayDialogShown = _tmp != 0;
        final boolean _tmpIsVip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVip);
        _tmpIsVip = _tmp_1 != 0;
        final long _tmpSerialNo;
        _tmpSerialNo = _cursor.getLong(_cursorIndexOfSerialNo);
        final boolean _tmpForceNoLimit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfForceNoLimit);
        _tmpForceNoLimit = _tmp_2 != 0;
        final boolean _tmpSkipSpeedLimit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSkipSpeedLimit);
        _tmpSkipSpeedLimit = _tmp_3 != 0;
        final boolean _tmpKeepRecordAfterSuccess;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfKeepRecordAfterSuccess);
        _tmpKeepRecordAfterSuccess = _tmp_4 != 0;
        final String _tmpDownloadSource;
        if (_cursor.isNull(_cursorIndexOfDownloadSource)) {
          _tmpDownloadSource = null;
        } else {
          _tmpDownloadSource = _cursor.getString(_cursorIndexOfDownloadSource);
        }
        _item = new DownloadTask(_tmpId,_tmpName,_tmpType,_tmpUrl,_tmpUrlVip,_tmpUrlNormal,_tmpLocalPath,_tmpStatus,_tmpProgress,_tmpCurrentBytes,_tmpTotalBytes,_tmpSpeedBps,_tmpLogo,_tmpLastActiveTime,_tmpStartTime,_tmpPayDialogShown,_tmpIsVip,_tmpSerialNo,_tmpForceNoLimit,_tmpSkipSpeedLimit,_tmpKeepRecordAfterSuccess,_tmpDownloadSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getStatusById(final int id) {
    final String _sql = "SELECT status FROM task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
