// Stand-in for LiteOrm's @Mapping (com.litesuits.orm.db.annotation), which no registry serves.
// Written from the app's use: @Mapping(Mapping.Relation.OneToMany) on a List field stores the
// elements in their own table, linked to the owning row (see com.litesuits.orm.LiteOrm).
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Mapping {
    Relation value();

    enum Relation {
        OneToMany
    }
}
