package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.RepeatsConverter;

import b1.r_2;
import b1.u_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;

public final class RoomProgramIdQuery implements ProgramIdQuery {
   private final RepeatsConverter converter = new RepeatsConverter();

   private final r_2 __db;

   public RoomProgramIdQuery(final r_2 database) {
      this.__db = database;
   }

   @Override
   public Object findProgramId(final ProgramType name, final bc.d_2 $completion) {
      // A null converted name binds SQL NULL. "= NULL" never matches, so the lookup then yields
      // null.
      final u_2 _statement = u_2.d("SELECT program_table.p_id FROM program_table WHERE program_table.program_name = ?", 1);
      final String _tmp = converter.toStringValue(name);
      if (_tmp == null) {
         _statement.m0(1);
      } else {
         _statement.x(1, _tmp);
      }
      final CancellationSignal _cancellationSignal = e1.b_2.a();
      return androidx.room.a_2.b(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() {
            final Cursor _cursor = e1.b_2.c(__db, _statement, false, null);
            try {
               final Integer _result;
               // Only the first row is read and there is no ORDER BY, so duplicate names give an
               // unspecified p_id. No row, or a NULL p_id, gives null.
               if (_cursor.moveToFirst()
                      && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               // The statement is released after its single run, so each findProgramId call builds
               // its own.
               _cursor.close();
               _statement.release();
            }
         }
      }, $completion);
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
