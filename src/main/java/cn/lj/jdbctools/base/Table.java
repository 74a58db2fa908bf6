/*
 * Runtime annotation naming the table BaseDao reads from the bean class.
 */
package cn.lj.jdbctools.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据库表名注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    public String value();
}
