// Stand-in for LiteOrm's @PrimaryKey (com.litesuits.orm.db.annotation), which no registry serves.
// Written from the app's use: AUTO_INCREMENT keys are assigned by SQLite when the field is 0 or null
// and written back to the field; BY_MYSELF keys are the field's own value.
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
    AssignType value();

    enum AssignType {
        AUTO_INCREMENT,
        BY_MYSELF
    }
}
