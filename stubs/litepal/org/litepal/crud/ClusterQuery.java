// Stand-in for the LitePal library (org.litepal.crud.ClusterQuery): a where/order/limit query chain.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    String[] conditions;
    String orderBy;
    String limit;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    /** An SQL order clause such as "tabIndex asc". */
    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    /** Matching rows as new objects; an empty list when none match. */
    public <T> List<T> find(Class<T> modelClass) {
        return ModelStore.find(modelClass, conditions, orderBy, limit);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = ModelStore.find(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
