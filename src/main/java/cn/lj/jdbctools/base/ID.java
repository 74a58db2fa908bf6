/*
 * Runtime field annotation naming the key column BaseDao matches; only the first declared field's
 * is read.
 */
package cn.lj.jdbctools.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 让增删改操作知道这是一个id字段
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ID {
    public String value();
}
