/*
 * Resolves a program name to its p_id through a one-row Room query that runs as a coroutine. The
 * name is turned into text by RepeatsConverter and bound before the query starts. The Callable
 * then reads the first column of the first row, and afterwards closes the cursor and releases the
 * statement back to Room.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.RepeatsConverter;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

public final class RoomProgramIdQuery implements ProgramIdQuery {
   private final RepeatsConverter converter = new RepeatsConverter();

   private final RoomDatabase __db;

   public RoomProgramIdQuery(final RoomDatabase database) {
      this.__db = database;
   }

   @Override
   public Object findProgramId(final ProgramType name, final Continuation $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT program_table.p_id FROM program_table WHERE program_table.program_name = ?", 1);
      // A null result from the converter is bound as SQL NULL, and `program_name = NULL` is never
      // true, so the lookup then finds no row.
      final String _tmp = converter.toStringValue(name);
      if (_tmp == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, _tmp);
      }
      // The signal lets Room abort the running query when the calling coroutine is cancelled.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
            try {
               final Integer _result;
               // Yields null rather than throwing when no program matches or its p_id is NULL.
               if (_cursor.moveToFirst()
                      && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
               // The statement is released after its one run, so each call to findProgramId
               // acquires a fresh one.
               _statement.release();
            }
         }
      }, $completion);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
