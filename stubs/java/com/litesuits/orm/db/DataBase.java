// Stand-in for LiteOrm's DataBase (com.litesuits.orm.db), which no registry serves.
// Written from the app's calls; com.litesuits.orm.LiteOrm implements it on SQLite.
package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;

public interface DataBase {
    /** Inserts the row, or updates it when a row with its key exists; cascades @Mapping lists. */
    int save(Object entity);

    /** Inserts the row (skipped when its key is taken); cascades @Mapping lists. */
    int insert(Object entity);

    int insert(Collection<?> collection);

    /** Updates the row with the entity's key; cascades @Mapping lists. */
    int update(Object entity);

    /** Deletes the row with the entity's key and its @Mapping children. */
    int delete(Object entity);

    int deleteAll(Class<?> claxx);

    <T> ArrayList<T> query(QueryBuilder<T> qb);

    <T> ArrayList<T> queryAll(Class<T> claxx);
}
