package org.litepal;

import android.content.Context;

import org.litepal.crud.ModelStore;

import java.util.List;

/**
 * Stand-in for the LitePal ORM's entry point: opens the SQLite database and runs the queries the
 * app uses. The storage itself lives in org.litepal.crud.ModelStore.
 */
public class LitePal {
    /**
     * Opens (or reopens) the database "litepal.db" for this application.
     */
    public static void initialize(Context context) {
        ModelStore.open(context);
    }

    /**
     * Every row of the model's table, ordered by id.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelStore.query(modelClass, null, null, "id");
    }

    /**
     * Starts a query whose ORDER BY clause is the given text, e.g. "time desc".
     */
    public static FluentQuery order(String orderBy) {
        return new FluentQuery(orderBy);
    }
}
