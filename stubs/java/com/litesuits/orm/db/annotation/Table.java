// Stand-in for LiteOrm's @Table (com.litesuits.orm.db.annotation), which no registry serves.
// Written from the app's use: @Table("name") on a model class names its SQLite table.
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String value();
}
