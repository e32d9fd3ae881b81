/*
 * Runs read queries against the exercise database and returns them as RxJava streams. Each method
 * writes its SQL, takes a RoomSQLiteQuery from Room's pool with the arguments bound in placeholder
 * order, and wraps the work in a Callable. The Callable runs the query, maps each cursor row to
 * DTOs and always closes the cursor. Flowable methods go through RxRoom.createFlowable, which
 * reruns the Callable whenever one of the named tables changes. getExerciseSelection uses
 * createSingle, emits one result and fails on an empty result. The pooled query is released only
 * in each Callable's finalize, so the same bound query can serve every rerun.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.lannera.trainer.fit.db.old.entity.ExerciseDto;
import ru.lannera.trainer.fit.db.old.entity.ExerciseSelectionDto;
import ru.lannera.trainer.fit.db.old.entity.ExerciseTranslationDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDayExerciseDto;
import ru.lannera.trainer.fit.db.old.entity.TrainingDto;

/**
 * Implementation of {@link TrainingDao} over the exercise database.
 */
public final class TrainingDaoImpl implements TrainingDao {
    /**
     * Every query runs on this database, and the Flowables watch its tables for changes.
     */
    private final RoomDatabase database;

    public TrainingDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Single getExerciseSelection(int exercise, String lang) {
        // SELECT * over both tables returns two columns named id, so the translation columns are
        // selected again under tra_ aliases to give them unique names. The join keeps only
        // translations whose id equals the exercise id, in the requested language. For exercise 12
        // and "en", that is the exercise row with id 12 paired with its "en" translation.
        final String sql = "SELECT *, exercisetranslationdto.id as tra_id, exercisetranslationdto.language as tra_language, exercisetranslationdto.name as tra_name, exercisetranslationdto.instruction as tra_instruction, exercisetranslationdto.translationId as tra_translationId" +
                " FROM exercisedto, exercisetranslationdto WHERE exercisetranslationdto.id = exercisedto.id AND exercisetranslationdto.language = ? AND exercisedto.id = ?";
        // The argument count, 2, must match the placeholders: 1 is the language and 2 is the
        // exercise id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        // A null lang binds NULL, and language = NULL is never true in SQL, so the query finds no
        // row and the Single fails with EmptyResultSetException.
        if (lang == null) query.bindNull(1); else query.bindString(1, lang);
        query.bindLong(2, exercise);

        Callable<ExerciseSelectionDto> callable = new Callable<ExerciseSelectionDto>() {
            @Override
            public ExerciseSelectionDto call() {
                ExerciseSelectionDto result = null;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The WHERE clause forces both id columns to hold the same value, so whichever
                    // one this lookup returns gives the exercise id.
                    int idx_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int idx_isTime = CursorUtil.getColumnIndexOrThrow(cursor, "is_time");
                    int idx_image = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int idx_video = CursorUtil.getColumnIndexOrThrow(cursor, "video_uri");

                    // This is the same lookup as idx_id, so it always yields the same column
                    // index.
                    int idx_tid = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int idx_tra_id = CursorUtil.getColumnIndexOrThrow(cursor, "tra_id");
                    int idx_tra_language = CursorUtil.getColumnIndexOrThrow(cursor, "tra_language");
                    int idx_tra_name = CursorUtil.getColumnIndexOrThrow(cursor, "tra_name");
                    int idx_tra_instruction = CursorUtil.getColumnIndexOrThrow(cursor, "tra_instruction");
                    int idx_tra_translationId = CursorUtil.getColumnIndexOrThrow(cursor, "tra_translationId");

                    // Only the first row is read; any further matching rows, such as a second
                    // translation in the same language, are ignored.
                    if (cursor.moveToFirst()) {
                        // classifier
                        ExerciseDto classifier = null;
                        // The exercise object is built when any of its columns is non-null;
                        // is_time maps nonzero to true, as written by the insertion adapter.
                        if (!cursor.isNull(idx_id) || !cursor.isNull(idx_isTime) || !cursor.isNull(idx_image) || !cursor.isNull(idx_video) || !cursor.isNull(idx_tid)) {
                            classifier = new ExerciseDto(
                                    cursor.getInt(idx_id),
                                    cursor.getInt(idx_isTime) != 0,
                                    cursor.getString(idx_image),
                                    cursor.getString(idx_video)
                            );
                        }

                        // single
                        ExerciseTranslationDto single = null;
                        // The translation object is built from the aliased tra_ columns, which
                        // hold the same values as the translation table's own columns.
                        if (!cursor.isNull(idx_tra_id) || !cursor.isNull(idx_tra_language) || !cursor.isNull(idx_tra_name) || !cursor.isNull(idx_tra_instruction) || !cursor.isNull(idx_tra_translationId)) {
                            single = new ExerciseTranslationDto(
                                    cursor.getInt(idx_tra_id),
                                    cursor.getString(idx_tra_language),
                                    cursor.getString(idx_tra_name),
                                    cursor.getString(idx_tra_instruction),
                                    cursor.getInt(idx_tra_translationId)
                            );
                        }
                        // Either part of the selection can be null if all of its columns were NULL
                        // in the first row.
                        result = new ExerciseSelectionDto(classifier, single);
                    }
                    // Reaching here with no result means the cursor had no rows; RxRoom delivers
                    // this exception to subscribers as an error instead of an item.
                    if (result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            // The query goes back to Room's pool only when this Callable is garbage-collected,
            // because every subscription to the Single runs call() again with the same bound
            // query.
            @Override
            protected void finalize() {
                query.release();
            }
        };
        // createSingle runs the Callable once per subscription and does not watch the tables, so
        // later changes do not emit again.
        return RxRoom.createSingle(callable);
    }

    @Override
    public Flowable getTrainingDays(List training, List level, List day) {
        // Builds one IN list per argument list, sized to that list. With training [1,2], level [3]
        // and day [1,2,3] the SQL becomes training IN (?,?) AND level IN (?) AND day IN (?,?,?).
        // An empty list yields IN (), which SQLite accepts and which matches no rows.
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM trainingdto WHERE training IN (");
        final int _inputSize = training.size();
        StringUtil.appendPlaceholders(builder, _inputSize);
        builder.append(") AND level IN (");
        final int _inputSize_1 = level.size();
        StringUtil.appendPlaceholders(builder, _inputSize_1);
        builder.append(") AND day IN (");
        final int _inputSize_2 = day.size();
        StringUtil.appendPlaceholders(builder, _inputSize_2);
        builder.append(")");
        final String _sql = builder.toString();
        // The total argument count is the sum of the three list sizes: 2 + 1 + 3 = 6 in the
        // example above.
        final int _argCount = (((0 + _inputSize) + _inputSize_1) + _inputSize_2);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, _argCount);
        // A single running index is shared by the three loops, so the slots fill in list order: 1
        // to 2 for training, 3 for level and 4 to 6 for day.
        int _argIndex = 1;
        // The raw lists are treated as lists of Integer; an element of another type throws
        // ClassCastException here. A null element binds NULL, which never matches in an IN list.
        for (Integer _item : (List<Integer>) training) {
            if (_item == null) query.bindNull(_argIndex); else query.bindLong(_argIndex, (int) _item);
            ++_argIndex;
        }
        for (Integer _item_1 : (List<Integer>) level) {
            if (_item_1 == null) query.bindNull(_argIndex); else query.bindLong(_argIndex, (int) _item_1);
            ++_argIndex;
        }
        for (Integer _item_2 : (List<Integer>) day) {
            if (_item_2 == null) query.bindNull(_argIndex); else query.bindLong(_argIndex, (int) _item_2);
            ++_argIndex;
        }
        Callable<List<TrainingDto>> _resultsCallable = new Callable<List<TrainingDto>>() {
            // Releases the pooled query only when the Callable is collected, because the Flowable
            // reruns call() with the same bound query after each table change.
            @Override
            protected void finalize() {
                query.release();
            }
            @Override
            public List<TrainingDto> call() {
                Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "training");
                    int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int _cursorIndexOfExercise = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise");
                    int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                    int _cursorIndexOfRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating");
                    // The list is presized to the cursor's row count, and one TrainingDto is added
                    // per row in cursor order; no ORDER BY is given, so that order is whatever
                    // SQLite returns.
                    final List<TrainingDto> _result = new ArrayList<TrainingDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TrainingDto _item_3;
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpTraining = _cursor.getInt(_cursorIndexOfTraining);
                        final int _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        final int _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        final int _tmpExercise = _cursor.getInt(_cursorIndexOfExercise);
                        final int _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        final int _tmpRepeating = _cursor.getInt(_cursorIndexOfRepeating);
                        _item_3 = new TrainingDto(
                                _tmpId, _tmpTraining, _tmpLevel, _tmpDay, _tmpExercise, _tmpSequence, _tmpRepeating);
                        _result.add(_item_3);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // Only trainingdto is watched, so a change to that table reruns the query and emits a
        // fresh list.
        return RxRoom.createFlowable(database, false, new String[]{"trainingdto"}, _resultsCallable);
    }

    @Override
    public Flowable countTrainingDays(int training, int level) {
        // COUNT(DISTINCT day) returns exactly one row, so ORDER BY has nothing to sort. Days 1, 1,
        // 2 and 3 for the given training and level give 3, and no matching rows give 0.
        final String _sql = "SELECT COUNT(DISTINCT day) FROM trainingdto WHERE training = ? AND level = ? ORDER BY day";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 2);
        query.bindLong(1, (long) training);
        query.bindLong(2, (long) level);
        final Callable<Integer> _resultsCallable = new Callable<Integer>() {
            @Override
            protected void finalize() {
                query.release();
            }
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final Integer result;
                    // Because a COUNT always yields one non-null value, in practice the first
                    // branch returns that number and the null paths are not taken.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            result = null;
                        } else {
                            result = _cursor.getInt(0);
                        }
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // A change in trainingdto reruns the count, so subscribers get the new number of days.
        return RxRoom.createFlowable(database, false, new String[]{"trainingdto"}, _resultsCallable);
    }

    @Override
    public Flowable getTrainingDayExercises(int training, int level, int day, String lang) {
        // An inner join of three tables: training rows for one training, level and day, each
        // joined to its exercise and to that exercise's translation in lang, sorted by sequence.
        // The exe_ and tra_ aliases keep those columns apart from the trainingdto.* columns, such
        // as id. A training row whose exercise has no translation in lang drops out. For example,
        // with exercises at sequences 2, 1 and 3, the rows come back as 1, 2, 3, and if the
        // exercise at sequence 3 lacks an "en" translation, only two rows are returned.
        final String _sql = "SELECT trainingdto.*, exercisedto.id as exe_id, exercisedto.is_time as exe_is_time, exercisedto.image_url as exe_image_url, exercisedto.video_uri as exe_video_uri, exercisetranslationdto.id as tra_id, exercisetranslationdto.language as tra_language, exercisetranslationdto.name as tra_name, exercisetranslationdto.instruction as tra_instruction, exercisetranslationdto.translationId as tra_translationId FROM trainingdto, exercisedto, exercisetranslationdto WHERE training = ? AND level = ? AND day = ? AND exercisetranslationdto.id = exercisedto.id AND exercisetranslationdto.language = ? AND exercisedto.id = trainingdto.exercise ORDER BY sequence ASC";

        // There are four arguments in placeholder order: training, level, day and language.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 4);
        query.bindLong(1, (long) training);
        query.bindLong(2, (long) level);
        query.bindLong(3, (long) day);
        // A null lang matches no translation row, so the Flowable emits an empty list rather than
        // failing.
        if (lang == null) query.bindNull(4); else query.bindString(4, lang);

        final Callable<List<TrainingDayExerciseDto>> _resultsCallable = new Callable<List<TrainingDayExerciseDto>>() {
            @Override
            protected void finalize() {
                query.release();
            }
            @Override
            public List<TrainingDayExerciseDto> call() {
                Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Because the other tables' columns are aliased, the plain names such as id
                    // refer only to trainingdto columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "training");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    final int _cursorIndexOfExercise = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise");
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                    final int _cursorIndexOfRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating");
                    final int _cursorIndexOfExeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_id");
                    final int _cursorIndexOfExeIsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_is_time");
                    final int _cursorIndexOfExeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_image_url");
                    final int _cursorIndexOfExeVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_video_uri");
                    final int _cursorIndexOfTraId = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_id");
                    final int _cursorIndexOfTraLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_language");
                    final int _cursorIndexOfTraName = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_name");
                    final int _cursorIndexOfTraInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_instruction");
                    final int _cursorIndexOfTraTranslationId = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_translationId");
                    final List<TrainingDayExerciseDto> _result = new ArrayList<TrainingDayExerciseDto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TrainingDayExerciseDto _item;
                        final TrainingDto _tmpTrainingDto;
                        // Each part is built when any of its columns is non-null, and otherwise
                        // set to null. With this inner join, training, level and day equal the
                        // bound values, and exe_id and tra_id equal the joined exercise id, so in
                        // practice all three parts are built for every row.
                        if ((!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfTraining) || !_cursor.isNull(_cursorIndexOfLevel) || !_cursor.isNull(_cursorIndexOfDay) || !_cursor.isNull(_cursorIndexOfExercise) || !_cursor.isNull(_cursorIndexOfSequence) || !_cursor.isNull(_cursorIndexOfRepeating))) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpTraining;
                            _tmpTraining = _cursor.getInt(_cursorIndexOfTraining);
                            final int _tmpLevel;
                            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                            final int _tmpDay;
                            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                            final int _tmpExercise;
                            _tmpExercise = _cursor.getInt(_cursorIndexOfExercise);
                            final int _tmpSequence;
                            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                            final int _tmpRepeating;
                            _tmpRepeating = _cursor.getInt(_cursorIndexOfRepeating);
                            _tmpTrainingDto = new TrainingDto(_tmpId, _tmpTraining, _tmpLevel, _tmpDay, _tmpExercise, _tmpSequence, _tmpRepeating);
                        } else {
                            _tmpTrainingDto = null;
                        }
                        final ExerciseDto _tmpExerciseDto;
                        if ((!_cursor.isNull(_cursorIndexOfExeId) || !_cursor.isNull(_cursorIndexOfExeIsTime) || !_cursor.isNull(_cursorIndexOfExeImageUrl) || !_cursor.isNull(_cursorIndexOfExeVideoUri))) {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfExeId);
                            final boolean _tmpIsTime;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfExeIsTime);
                            // A nonzero is_time becomes true, matching the 1 or 0 written by the
                            // ExerciseDto insertion adapter.
                            _tmpIsTime = _tmp != 0;
                            final String _tmpImageUrl;
                            if (_cursor.isNull(_cursorIndexOfExeImageUrl)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfExeImageUrl);
                            }
                            final String _tmpVideoUri;
                            if (_cursor.isNull(_cursorIndexOfExeVideoUri)) {
                                _tmpVideoUri = null;
                            } else {
                                _tmpVideoUri = _cursor.getString(_cursorIndexOfExeVideoUri);
                            }
                            _tmpExerciseDto = new ExerciseDto(_tmpId_1, _tmpIsTime, _tmpImageUrl, _tmpVideoUri);
                        } else {
                            _tmpExerciseDto = null;
                        }
                        final ExerciseTranslationDto _tmpExerciseTranslationDto;
                        if ((!_cursor.isNull(_cursorIndexOfTraId) || !_cursor.isNull(_cursorIndexOfTraLanguage) || !_cursor.isNull(_cursorIndexOfTraName) || !_cursor.isNull(_cursorIndexOfTraInstruction) || !_cursor.isNull(_cursorIndexOfTraTranslationId))) {
                            final int _tmpId_2;
                            _tmpId_2 = _cursor.getInt(_cursorIndexOfTraId);
                            final String _tmpLanguage;
                            if (_cursor.isNull(_cursorIndexOfTraLanguage)) {
                                _tmpLanguage = null;
                            } else {
                                _tmpLanguage = _cursor.getString(_cursorIndexOfTraLanguage);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfTraName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfTraName);
                            }
                            final String _tmpInstruction;
                            if (_cursor.isNull(_cursorIndexOfTraInstruction)) {
                                _tmpInstruction = null;
                            } else {
                                _tmpInstruction = _cursor.getString(_cursorIndexOfTraInstruction);
                            }
                            final int _tmpTranslationId;
                            // A translationId inserted as 0 is stored as NULL through nullif, and
                            // getInt on a NULL column returns 0, so the value reads back as 0.
                            _tmpTranslationId = _cursor.getInt(_cursorIndexOfTraTranslationId);
                            _tmpExerciseTranslationDto = new ExerciseTranslationDto(_tmpId_2, _tmpLanguage, _tmpName, _tmpInstruction, _tmpTranslationId);
                        } else {
                            _tmpExerciseTranslationDto = null;
                        }
                        // One result entry is made per joined row, keeping the order set by the
                        // SQL.
                        _item = new TrainingDayExerciseDto(_tmpTrainingDto, _tmpExerciseDto, _tmpExerciseTranslationDto);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // All three joined tables are watched, so a change to training rows, exercises or
        // translations reruns the query.
        return RxRoom.createFlowable(database, false, new String[]{"trainingdto", "exercisedto", "exercisetranslationdto"}, _resultsCallable);
    }

    @Override
    public Flowable getTrainingExercises(int training, int level, String lang) {
        // Uses the same join as getTrainingDayExercises but across every day of the training and
        // level, sorted by sequence first and then day. Rows (day 2, seq 1), (day 1, seq 2) and
        // (day 1, seq 1) come back as (day 1, seq 1), (day 2, seq 1), (day 1, seq 2), so days
        // interleave within each sequence value.
        final String _sql = "SELECT trainingdto.*, exercisedto.id as exe_id, exercisedto.is_time as exe_is_time, exercisedto.image_url as exe_image_url, exercisedto.video_uri as exe_video_uri, exercisetranslationdto.id as tra_id, exercisetranslationdto.language as tra_language, exercisetranslationdto.name as tra_name, exercisetranslationdto.instruction as tra_instruction, exercisetranslationdto.translationId as tra_translationId FROM trainingdto, exercisedto, exercisetranslationdto WHERE training = ? AND level = ? AND exercisetranslationdto.id = exercisedto.id AND exercisetranslationdto.language = ? AND exercisedto.id = trainingdto.exercise ORDER BY sequence ASC, day ASC";

        // There are three arguments: training, level and language; a null language matches no rows
        // and yields an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 3);
        query.bindLong(1, (long) training);
        query.bindLong(2, (long) level);
        if (lang == null) query.bindNull(3); else query.bindString(3, lang);

        final Callable<List<TrainingDayExerciseDto>> _resultsCallable = new Callable<List<TrainingDayExerciseDto>>() {
            // As in the other Flowable methods, the pooled query stays acquired for the life of
            // this Callable, because each table change reruns call() with it.
            @Override
            protected void finalize() {
                query.release();
            }
            @Override
            public List<TrainingDayExerciseDto> call() {
                Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTraining = CursorUtil.getColumnIndexOrThrow(_cursor, "training");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    final int _cursorIndexOfExercise = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise");
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                    final int _cursorIndexOfRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating");
                    final int _cursorIndexOfExeId = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_id");
                    final int _cursorIndexOfExeIsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_is_time");
                    final int _cursorIndexOfExeImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_image_url");
                    final int _cursorIndexOfExeVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "exe_video_uri");
                    final int _cursorIndexOfTraId = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_id");
                    final int _cursorIndexOfTraLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_language");
                    final int _cursorIndexOfTraName = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_name");
                    final int _cursorIndexOfTraInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_instruction");
                    final int _cursorIndexOfTraTranslationId = CursorUtil.getColumnIndexOrThrow(_cursor, "tra_translationId");
                    final List<TrainingDayExerciseDto> _result = new ArrayList<TrainingDayExerciseDto>(_cursor.getCount());
                    // The cursor-to-DTO mapping below is the same as in getTrainingDayExercises; a
                    // change to the column aliases in either SQL string must be mirrored in both
                    // index lookups.
                    while (_cursor.moveToNext()) {
                        final TrainingDayExerciseDto _item;
                        final TrainingDto _tmpTrainingDto;
                        if ((!_cursor.isNull(_cursorIndexOfId) || !_cursor.isNull(_cursorIndexOfTraining) || !_cursor.isNull(_cursorIndexOfLevel) || !_cursor.isNull(_cursorIndexOfDay) || !_cursor.isNull(_cursorIndexOfExercise) || !_cursor.isNull(_cursorIndexOfSequence) || !_cursor.isNull(_cursorIndexOfRepeating))) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                            final int _tmpTraining;
                            _tmpTraining = _cursor.getInt(_cursorIndexOfTraining);
                            final int _tmpLevel;
                            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                            final int _tmpDay;
                            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                            final int _tmpExercise;
                            _tmpExercise = _cursor.getInt(_cursorIndexOfExercise);
                            final int _tmpSequence;
                            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                            final int _tmpRepeating;
                            _tmpRepeating = _cursor.getInt(_cursorIndexOfRepeating);
                            _tmpTrainingDto = new TrainingDto(_tmpId, _tmpTraining, _tmpLevel, _tmpDay, _tmpExercise, _tmpSequence, _tmpRepeating);
                        } else {
                            _tmpTrainingDto = null;
                        }
                        final ExerciseDto _tmpExerciseDto;
                        if ((!_cursor.isNull(_cursorIndexOfExeId) || !_cursor.isNull(_cursorIndexOfExeIsTime) || !_cursor.isNull(_cursorIndexOfExeImageUrl) || !_cursor.isNull(_cursorIndexOfExeVideoUri))) {
                            final int _tmpId_1;
                            _tmpId_1 = _cursor.getInt(_cursorIndexOfExeId);
                            final boolean _tmpIsTime;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfExeIsTime);
                            _tmpIsTime = _tmp != 0;
                            final String _tmpImageUrl;
                            if (_cursor.isNull(_cursorIndexOfExeImageUrl)) {
                                _tmpImageUrl = null;
                            } else {
                                _tmpImageUrl = _cursor.getString(_cursorIndexOfExeImageUrl);
                            }
                            final String _tmpVideoUri;
                            if (_cursor.isNull(_cursorIndexOfExeVideoUri)) {
                                _tmpVideoUri = null;
                            } else {
                                _tmpVideoUri = _cursor.getString(_cursorIndexOfExeVideoUri);
                            }
                            _tmpExerciseDto = new ExerciseDto(_tmpId_1, _tmpIsTime, _tmpImageUrl, _tmpVideoUri);
                        } else {
                            _tmpExerciseDto = null;
                        }
                        final ExerciseTranslationDto _tmpExerciseTranslationDto;
                        if ((!_cursor.isNull(_cursorIndexOfTraId) || !_cursor.isNull(_cursorIndexOfTraLanguage) || !_cursor.isNull(_cursorIndexOfTraName) || !_cursor.isNull(_cursorIndexOfTraInstruction) || !_cursor.isNull(_cursorIndexOfTraTranslationId))) {
                            final int _tmpId_2;
                            _tmpId_2 = _cursor.getInt(_cursorIndexOfTraId);
                            final String _tmpLanguage;
                            if (_cursor.isNull(_cursorIndexOfTraLanguage)) {
                                _tmpLanguage = null;
                            } else {
                                _tmpLanguage = _cursor.getString(_cursorIndexOfTraLanguage);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfTraName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfTraName);
                            }
                            final String _tmpInstruction;
                            if (_cursor.isNull(_cursorIndexOfTraInstruction)) {
                                _tmpInstruction = null;
                            } else {
                                _tmpInstruction = _cursor.getString(_cursorIndexOfTraInstruction);
                            }
                            final int _tmpTranslationId;
                            _tmpTranslationId = _cursor.getInt(_cursorIndexOfTraTranslationId);
                            _tmpExerciseTranslationDto = new ExerciseTranslationDto(_tmpId_2, _tmpLanguage, _tmpName, _tmpInstruction, _tmpTranslationId);
                        } else {
                            _tmpExerciseTranslationDto = null;
                        }
                        _item = new TrainingDayExerciseDto(_tmpTrainingDto, _tmpExerciseDto, _tmpExerciseTranslationDto);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // The same three tables are watched as in getTrainingDayExercises, so changes to any of
        // them emit a new list.
        return RxRoom.createFlowable(database, false, new String[]{"trainingdto", "exercisedto", "exercisetranslationdto"}, _resultsCallable);
    }
}
