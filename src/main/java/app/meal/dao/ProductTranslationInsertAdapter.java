/*
 * Holds a single Room insertion adapter for product translation rows, with the same SQL and
 * binding as the translation adapter in MealInsertAdapters. Its binder fills slot 1 with the id,
 * which nullif turns from 0 into NULL, then slot 2 with the name, slot 3 with the product id and
 * slot 4 with the language. A null name or language is bound as NULL.
 */
package app.meal.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrono.show.meal.database.entities.ProductTranslationEntity;

import storage.Converters;

import java.util.Collections;
import java.util.List;

public final class ProductTranslationInsertAdapter implements ProductTranslationWriter {
    private final Converters converters = new Converters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter translationInsertAdapter;

    public ProductTranslationInsertAdapter(final RoomDatabase database) {
        this.database = database;
        this.translationInsertAdapter = new EntityInsertionAdapter<ProductTranslationEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT undoes just this insert when a constraint such as a duplicate p_t_id
                // fails, and reports the failure as an error.
                return "INSERT OR ABORT INTO `product_translation_table` (`p_t_id`,`p_t_name`,`p_t_product_id`,`p_t_lang`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProductTranslationEntity value) {
                this.bindEntity(stmt, value);
            }

            // The slot order must match the column list in createQuery, because binding is
            // positional.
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
    }

    public static List emptyList() {
        return Collections.emptyList();
    }
}
