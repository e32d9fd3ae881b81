/*
 * Builds three Room insertion adapters over one database: one for products, one for product
 * translations and one for schedule rows. Each adapter pairs an INSERT OR ABORT statement with a
 * binder that fills its placeholders from the entity's getters in column order. Null strings are
 * written as SQL NULL, and schedule enums as integers from Converters. The adapters are created
 * once in the constructor and held in private fields.
 */
package app.meal.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrono.show.meal.database.entities.ProductEntity;
import com.elrono.show.meal.database.entities.ProductTranslationEntity;
import com.elrono.show.meal.database.entities.ScheduleEntity;

import storage.Converters;

import java.util.Collections;
import java.util.List;

public final class MealInsertAdapters implements MealWriter {
    private final Converters converters = new Converters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter productInsertAdapter;
    private final EntityInsertionAdapter translationInsertAdapter;
    private final EntityInsertionAdapter scheduleInsertAdapter;

    public MealInsertAdapters(final RoomDatabase database) {
        this.database = database;
        // nullif(?, 0) stores an id of 0 as NULL, so an entity with id 0 can get a key generated
        // by SQLite when the column is an integer primary key, while an id of 7 is stored as 7. OR
        // ABORT makes a constraint failure, such as a duplicate id, undo that statement and report
        // an error.
        this.productInsertAdapter = new EntityInsertionAdapter<ProductEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `product_table` (`p_id`,`p_image_url`,`p_short_name`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
                this.bindEntity(stmt, value);
            }

            // Slot numbers follow the column list: 1 is the id, 2 the image URL and 3 the short
            // name; null values go through bindNull instead of bindString.
            public void bindEntity(SupportSQLiteStatement stmt, ProductEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getImageUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImageUrl());
                }

                if (value.getShortName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getShortName());
                }

            }
        };
        this.translationInsertAdapter = new EntityInsertionAdapter<ProductTranslationEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `product_translation_table` (`p_t_id`,`p_t_name`,`p_t_product_id`,`p_t_lang`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductTranslationEntity value) {
                this.bindEntity(stmt, value);
            }

            // Slots follow the column list: 1 is the id, 2 the name, 3 the product id and 4 the
            // language string.
            public void bindEntity(SupportSQLiteStatement stmt, ProductTranslationEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                stmt.bindLong(3, value.getProductId());
                if (value.getLang() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLang());
                }

            }
        };
        this.scheduleInsertAdapter = new EntityInsertionAdapter<ScheduleEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `schedule_table` (`s_id`,`s_daily`,`s_week_schedule`,`s_product_id`,`s_week`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScheduleEntity value) {
                this.bindEntity(stmt, value);
            }

            public void bindEntity(SupportSQLiteStatement stmt, ScheduleEntity value) {
                stmt.bindLong(1, value.getId());
                // Enums are written as the integers from Converters, the same mapping that
                // MealDaoImpl reads back with toDailySchedule and toWeekSchedule.
                stmt.bindLong(2, converters.fromDailySchedule(value.getDailySchedule()));
                stmt.bindLong(3, converters.fromWeekSchedule(value.getWeekScheduleMeal()));
                stmt.bindLong(4, value.getProductId());
                stmt.bindLong(5, value.getWeek());
            }
        };
    }

    /**
     * Returns the immutable empty list from Collections.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
