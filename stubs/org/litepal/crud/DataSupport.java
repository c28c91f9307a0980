package org.litepal.crud;

import java.util.List;

/**
 * Stand-in for the LitePal ORM's model base class: each subclass is stored in its own table (see
 * ModelStore).
 */
public class DataSupport {
    /**
     * The row with this id, or null when there is none.
     */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> rows = ModelStore.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Inserts this object as a new row; ids count from 1 in insertion order.
     */
    public boolean save() {
        return ModelStore.insert(this) > 0;
    }

    /**
     * Writes all of this object's fields to the row with the given id; returns the rows changed.
     */
    public int update(long id) {
        return ModelStore.update(this, id);
    }
}
