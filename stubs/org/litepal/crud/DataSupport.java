package org.litepal.crud;

/**
 * Stand-in for the LitePal ORM's model base class. Each subclass is stored in its own table (see
 * ModelStore); the row id of a saved or loaded object is kept here.
 */
public class DataSupport {
    /**
     * Row id of this object, 0 while it has not been saved or loaded. Transient so that JSON
     * serialisers and the table mapping skip it.
     */
    transient long baseObjId;

    /**
     * The row with this id, or null when there is none.
     */
    public static <T> T find(Class<T> modelClass, long id) {
        java.util.List<T> rows = ModelStore.query(modelClass, "id = ?", new String[]{String.valueOf(id)}, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Inserts this object as a new row (ids count from 1). An object that was already saved or
     * loaded has its own row updated instead. Returns whether a row was written.
     */
    public boolean save() {
        if (baseObjId > 0 && ModelStore.update(this, baseObjId) > 0) return true;
        long id = ModelStore.insert(this);
        if (id <= 0) return false;
        baseObjId = id;
        return true;
    }

    /**
     * Writes all of this object's fields to the row with the given id. Returns the number of rows
     * changed (0 when there is no such row).
     */
    public int update(long id) {
        return ModelStore.update(this, id);
    }
}
