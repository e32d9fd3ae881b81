/*
 * Runs workout, exercise and program queries against a Room database and maps each cursor row into
 * entity objects. Every method binds its arguments into a pooled RoomSQLiteQuery at once, then
 * hands a Callable to RxRoom. findExercise returns a Single that runs the query when subscribed.
 * The Flowable methods re-run their Callable and emit a fresh result whenever Room sees a write to
 * any of the tables they list. Program names reach SQL through the shared RepeatsConverter field,
 * which also turns the stored repeats text back into a RepeatsDto. Each Callable may run more than
 * once, so its statement is released in finalize rather than after a run.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.data.RepeatsConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.lannera.trainer.fit.db.captug.entities.ExerciseEntity;
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto;
import ru.lannera.trainer.fit.db.captug.entities.ExerciseTranslationEntity;
import ru.lannera.trainer.fit.db.captug.entities.ProgramType;
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto;
import ru.lannera.trainer.fit.db.captug.entities.WorkoutEntity;

public final class RoomWorkoutQueries implements WorkoutQueries {
   /**
    * Shared by every query: toStringValue binds a ProgramType as text, and parseRepeats rebuilds
    * the repeats column.
    */
   private final RepeatsConverter converter;

   private final RoomDatabase __db;

   public RoomWorkoutQueries(final RoomDatabase database) {
      this.converter = new RepeatsConverter();
      this.__db = database;
   }

   /**
    * Declares that this query class needs no extra type converters from the database.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Single findExercise(final int id, final String lang) {
      // The lang test sits in the join condition, so a row exists only when the exercise has a
      // translation in that language. LIMIT 1 keeps at most one row. lang is the first placeholder
      // and id the second, in text order.
      final String _sql = "SELECT * FROM exercise_table as exercise JOIN exercise_translation_entity as translation ON exercise.id = translation.parent_id AND translation.lang = ? WHERE exercise.id = ? LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      if (lang == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, lang);
      }
      _statement.bindLong(2, id);
      // The Single runs call() on subscription. It emits the mapped row, or fails with the
      // exception thrown below.
      return RxRoom.createSingle(new Callable<ExerciseQueryDto>() {
         @Override
         public ExerciseQueryDto call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               // Column indexes are resolved by name once, before any row is read; a missing
               // column throws here.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
               final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
               final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
               final int _cursorIndexOfExerciseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type_id");
               final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
               final int _cursorIndexOfParentId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
               final ExerciseQueryDto _result;
               // moveToFirst is false for an empty result, which leaves _result null and leads to
               // the exception below.
               if (_cursor.moveToFirst()) {
                  final ExerciseEntity _tmp;
                  // The exercise part is null only when all five of its columns are NULL;
                  // otherwise every field is read.
                  if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfExerciseTypeId)) {
                     _tmp = null;
                  } else {
                     final int _tmpId;
                     _tmpId = _cursor.getInt(_cursorIndexOfId);
                     final String _tmpPreviewUrl;
                     _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                     final String _tmpVideoUrl;
                     _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                     final String _tmpShortName;
                     _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                     final int _tmpExerciseTypeId;
                     _tmpExerciseTypeId = _cursor.getInt(_cursorIndexOfExerciseTypeId);
                     _tmp = new ExerciseEntity(_tmpId, _tmpPreviewUrl, _tmpVideoUrl, _tmpShortName, _tmpExerciseTypeId);
                  }
                  final ExerciseTranslationEntity _tmp_1;
                  // The translation is built when any of its five columns is non-NULL. This is the
                  // same rule as the all-NULL test in the list queries, written in its negated
                  // form. _cursorIndexOfParentId_1 holds the index of the "lang" column.
                  if (!_cursor.isNull(_cursorIndexOfTId) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfDescription) || !_cursor.isNull(_cursorIndexOfParentId) || !_cursor.isNull(_cursorIndexOfParentId_1)) {
                     final int _tmpTId;
                     _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                     final String _tmpName;
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                     final String _tmpDescription;
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                     final int _tmpParentId;
                     _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                     final String _tmpLang;
                     _tmpLang = _cursor.getString(_cursorIndexOfParentId_1);
                     _tmp_1 = new ExerciseTranslationEntity(_tmpTId, _tmpName, _tmpDescription, _tmpParentId, _tmpLang);
                  } else {
                     _tmp_1 = null;
                  }
                  // Either part of the pair may be null, depending on the two checks above.
                  _result = new ExerciseQueryDto(_tmp, _tmp_1);
               } else {
                  _result = null;
               }
               // An empty result becomes an EmptyResultSetException that carries the SQL text, so
               // the Single errors instead of emitting null.
               if (_result == null) {
                  throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         // The statement goes back to Room's pool only when this Callable is garbage-collected.
         // Releasing it in call() would leave nothing bound for a second run.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Flowable observeWorkouts(final ProgramType programName, final int day,
           final String lang) {
      // The comma-listed tables, with the ON and WHERE conditions, act as inner joins. A workout
      // row appears only when its exercise exists, that exercise has a translation in lang, and
      // the workout's program has the given name and day. A null lang matches nothing, because `=
      // NULL` is never true. Rows come in ascending sequence order.
      final String _sql = "SELECT workout.*, exercise.*, translation.* FROM workout_entity as workout JOIN exercise_table as exercise, exercise_translation_entity as translation, program_table as program ON exercise.id = workout.exercise_id AND exercise.id = translation.parent_id AND translation.lang = ? WHERE workout.day = ? AND workout.program_id = program.p_id AND program.program_name = ? ORDER BY sequence ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      // Placeholders are numbered in the order they appear in the SQL text: lang is 1, day is 2
      // and the program name is 3.
      int _argIndex = 1;
      if (lang == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, lang);
      }
      _argIndex = 2;
      _statement.bindLong(_argIndex, day);
      _argIndex = 3;
      final String _tmp = converter.toStringValue(programName);
      if (_tmp == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, _tmp);
      }
      // A write to any of these four tables makes Room call call() again and emit a new list.
      return RxRoom.createFlowable(__db, false, new String[] {"workout_entity",
         "exercise_table",
         "exercise_translation_entity",
         "program_table"}, new Callable<List<WorkoutDto>>() {
         @Override
         public List<WorkoutDto> call() throws IOException {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfWId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
               final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
               final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
               final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
               final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
               final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
               final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
               final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
               final int _cursorIndexOfExerciseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type_id");
               final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
               final int _cursorIndexOfParentId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
               // The row count only presizes the list; rows are then read in cursor order.
               final List<WorkoutDto> _result = new ArrayList<WorkoutDto>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final WorkoutEntity _tmpWorkout;
                  // The workout part is null only when all six workout columns are NULL.
                  if (_cursor.isNull(_cursorIndexOfWId) && _cursor.isNull(_cursorIndexOfRepeats) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDay)) {
                     _tmpWorkout = null;
                  } else {
                     final int _tmpWId;
                     _tmpWId = _cursor.getInt(_cursorIndexOfWId);
                     final RepeatsDto _tmpRepeats;
                     final String _tmp_1;
                     _tmp_1 = _cursor.getString(_cursorIndexOfRepeats);
                     // repeats is stored as a string and parsed back into a RepeatsDto on every
                     // read.
                     _tmpRepeats = converter.parseRepeats(_tmp_1);
                     final int _tmpExerciseId;
                     _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
                     final int _tmpProgramId;
                     _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                     final int _tmpSequence;
                     _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                     final int _tmpDay;
                     _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                     _tmpWorkout = new WorkoutEntity(_tmpWId, _tmpRepeats, _tmpExerciseId, _tmpProgramId, _tmpSequence, _tmpDay);
                  }
                  final ExerciseEntity _tmpExercise;
                  if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfExerciseTypeId)) {
                     _tmpExercise = null;
                  } else {
                     final int _tmpId;
                     _tmpId = _cursor.getInt(_cursorIndexOfId);
                     final String _tmpPreviewUrl;
                     _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                     final String _tmpVideoUrl;
                     _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                     final String _tmpShortName;
                     _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                     final int _tmpExerciseTypeId;
                     _tmpExerciseTypeId = _cursor.getInt(_cursorIndexOfExerciseTypeId);
                     _tmpExercise = new ExerciseEntity(_tmpId, _tmpPreviewUrl, _tmpVideoUrl, _tmpShortName, _tmpExerciseTypeId);
                  }
                  final ExerciseTranslationEntity _tmpTranslation;
                  if (_cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfParentId_1)) {
                     _tmpTranslation = null;
                  } else {
                     final int _tmpTId;
                     _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                     final String _tmpName;
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                     final String _tmpDescription;
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                     final int _tmpParentId;
                     _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                     final String _tmpLang;
                     _tmpLang = _cursor.getString(_cursorIndexOfParentId_1);
                     _tmpTranslation = new ExerciseTranslationEntity(_tmpTId, _tmpName, _tmpDescription, _tmpParentId, _tmpLang);
                  }
                  // The constructor takes exercise, translation and workout in that order, which
                  // differs from the SELECT column order.
                  final WorkoutDto _item = new WorkoutDto(_tmpExercise, _tmpTranslation, _tmpWorkout);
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
   public Flowable countWorkoutDays(final ProgramType programName) {
      // Counts distinct day values of the named program's workouts. For example, days 1, 1, 2 and
      // 3 give 3. As an aggregate without GROUP BY, it returns one row, holding 0 when the program
      // has no workouts.
      final String _sql = "SELECT COUNT(DISTINCT workout.day) FROM workout_entity as workout JOIN program_table as program ON program.program_name = ? AND workout.program_id = program.p_id ORDER BY day";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      final String _tmp = converter.toStringValue(programName);
      if (_tmp == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, _tmp);
      }
      // Only these two tables affect the count, so a write to either one re-runs the query.
      return RxRoom.createFlowable(__db, false, new String[] {"workout_entity",
         "program_table"}, new Callable<Integer>() {
         @Override
         public Integer call() {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final Integer _result;
               // Null is returned only if the cursor has no row or the count column is NULL.
               if (_cursor.moveToFirst()
                      && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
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
   public Flowable observeWorkoutsByProgramsAndDays(
           final List<ProgramType> programNames, final List<Integer> dayNumbers) {
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The IN lists are built at runtime, because the number of placeholders depends on the sizes
      // of the two lists.
      _stringBuilder.append("SELECT workout.* FROM workout_entity as workout JOIN program_table as program ON workout.program_id = program.p_id AND program.program_name IN (");
      final int _inputSize = programNames.size();
      // Appends one comma-separated ? per program name. For example, two names give "?,?".
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(") WHERE day IN (");
      final int _inputSize_1 = dayNumbers.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      // The total argument count is the number of programs plus the number of days. For example, 2
      // programs and 3 days give 5 arguments: names at 1 and 2, days at 3 to 5.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize + _inputSize_1);
      int _argIndex = 1;
      for (ProgramType _item : programNames) {
         // Each name goes through the converter, and a null conversion is bound as NULL.
         final String _tmp = converter.toStringValue(_item);
         if (_tmp == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _tmp);
         }
         _argIndex++;
      }
      // Resets to the first day placeholder, which comes right after the program placeholders:
      // with 2 programs it is 3.
      _argIndex = 1 + _inputSize;
      for (Integer _item_1 : dayNumbers) {
         // A null day is bound as NULL. `day IN (NULL)` is never true, so that entry matches no
         // row.
         if (_item_1 == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindLong(_argIndex, _item_1);
         }
         _argIndex++;
      }
      return RxRoom.createFlowable(__db, false, new String[] {"workout_entity",
         "program_table"}, new Callable<List<WorkoutEntity>>() {
         @Override
         public List<WorkoutEntity> call() throws IOException {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfWId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
               final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
               final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
               final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
               final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
               final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
               final List<WorkoutEntity> _result = new ArrayList<WorkoutEntity>(_cursor.getCount());
               // There is no all-NULL check here, since only workout.* is selected and each row
               // comes straight from workout_entity.
               while (_cursor.moveToNext()) {
                  final WorkoutEntity _item_2;
                  final int _tmpWId;
                  _tmpWId = _cursor.getInt(_cursorIndexOfWId);
                  final RepeatsDto _tmpRepeats;
                  final String _tmp_1;
                  _tmp_1 = _cursor.getString(_cursorIndexOfRepeats);
                  // The repeats text is parsed the same way as in the joined queries.
                  _tmpRepeats = converter.parseRepeats(_tmp_1);
                  final int _tmpExerciseId;
                  _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
                  final int _tmpProgramId;
                  _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                  final int _tmpSequence;
                  _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                  final int _tmpDay;
                  _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                  _item_2 = new WorkoutEntity(_tmpWId, _tmpRepeats, _tmpExerciseId, _tmpProgramId, _tmpSequence, _tmpDay);
                  _result.add(_item_2);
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
   public Flowable observeWorkoutsWithExercises(final ProgramType programName,
           final String lang) {
      // Uses the same join and filters as observeWorkouts but covers every day of the program.
      // Rows sort by sequence, then by day. For example, (seq 1, day 2), (seq 2, day 1) and (seq
      // 1, day 1) come back as (1, 1), (1, 2), (2, 1).
      final String _sql = "SELECT workout.*, exercise.*, translation.* FROM workout_entity as workout JOIN exercise_table as exercise, exercise_translation_entity as translation, program_table as program ON exercise.id = workout.exercise_id AND exercise.id = translation.parent_id AND translation.lang = ? WHERE workout.program_id = program.p_id AND program.program_name = ? ORDER BY sequence ASC, day ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      // lang is bound first and the program name second, matching the order of the placeholders in
      // the SQL.
      int _argIndex = 1;
      if (lang == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, lang);
      }
      _argIndex = 2;
      final String _tmp = converter.toStringValue(programName);
      if (_tmp == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, _tmp);
      }
      // Like observeWorkouts, this re-runs on any write to the four joined tables.
      return RxRoom.createFlowable(__db, false, new String[] {"workout_entity",
         "exercise_table",
         "exercise_translation_entity",
         "program_table"}, new Callable<List<WorkoutDto>>() {
         @Override
         public List<WorkoutDto> call() throws IOException {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               final int _cursorIndexOfWId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
               final int _cursorIndexOfRepeats = CursorUtil.getColumnIndexOrThrow(_cursor, "repeats");
               final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
               final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
               final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
               final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
               final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
               final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
               final int _cursorIndexOfExerciseTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_type_id");
               final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
               final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
               final int _cursorIndexOfParentId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
               final List<WorkoutDto> _result = new ArrayList<WorkoutDto>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final WorkoutEntity _tmpWorkout;
                  // Each of the three parts is null only when all of its columns are NULL, as in
                  // observeWorkouts.
                  if (_cursor.isNull(_cursorIndexOfWId) && _cursor.isNull(_cursorIndexOfRepeats) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfDay)) {
                     _tmpWorkout = null;
                  } else {
                     final int _tmpWId;
                     _tmpWId = _cursor.getInt(_cursorIndexOfWId);
                     final RepeatsDto _tmpRepeats;
                     final String _tmp_1;
                     _tmp_1 = _cursor.getString(_cursorIndexOfRepeats);
                     _tmpRepeats = converter.parseRepeats(_tmp_1);
                     final int _tmpExerciseId;
                     _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
                     final int _tmpProgramId;
                     _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                     final int _tmpSequence;
                     _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                     final int _tmpDay;
                     _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                     _tmpWorkout = new WorkoutEntity(_tmpWId, _tmpRepeats, _tmpExerciseId, _tmpProgramId, _tmpSequence, _tmpDay);
                  }
                  final ExerciseEntity _tmpExercise;
                  if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfShortName) && _cursor.isNull(_cursorIndexOfExerciseTypeId)) {
                     _tmpExercise = null;
                  } else {
                     final int _tmpId;
                     _tmpId = _cursor.getInt(_cursorIndexOfId);
                     final String _tmpPreviewUrl;
                     _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                     final String _tmpVideoUrl;
                     _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                     final String _tmpShortName;
                     _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                     final int _tmpExerciseTypeId;
                     _tmpExerciseTypeId = _cursor.getInt(_cursorIndexOfExerciseTypeId);
                     _tmpExercise = new ExerciseEntity(_tmpId, _tmpPreviewUrl, _tmpVideoUrl, _tmpShortName, _tmpExerciseTypeId);
                  }
                  final ExerciseTranslationEntity _tmpTranslation;
                  if (_cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfParentId_1)) {
                     _tmpTranslation = null;
                  } else {
                     final int _tmpTId;
                     _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                     final String _tmpName;
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                     final String _tmpDescription;
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                     final int _tmpParentId;
                     _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                     final String _tmpLang;
                     _tmpLang = _cursor.getString(_cursorIndexOfParentId_1);
                     _tmpTranslation = new ExerciseTranslationEntity(_tmpTId, _tmpName, _tmpDescription, _tmpParentId, _tmpLang);
                  }
                  // The argument order is again exercise, translation, workout.
                  final WorkoutDto _item = new WorkoutDto(_tmpExercise, _tmpTranslation, _tmpWorkout);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // The statement is released only when the Callable is collected, because the Flowable
            // may run it many times.
            _statement.release();
         }
      });
   }
}
