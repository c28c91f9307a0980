package org.litepal;

import org.litepal.crud.ModelStore;

import java.util.List;

/**
 * Stand-in for the LitePal ORM's chained query: carries the ORDER BY text given to
 * LitePal.order and runs it with find.
 */
public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelStore.query(modelClass, null, null, orderBy);
    }
}
