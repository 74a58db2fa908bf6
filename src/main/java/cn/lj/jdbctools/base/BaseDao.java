/*
 * Builds INSERT, DELETE, UPDATE and SELECT statements from annotations on the subclass's bean type
 * and runs them through a TranQueryRunner. The bean type is read from the subclass's generic
 * superclass, and its declared fields, taken once when the DAO is created, supply both parameter
 * values and column order. The first declared field is the key and must carry ID; the table name
 * comes from Table. beanClass must stay declared before fs, because field initializers run in
 * order.
 */
package cn.lj.jdbctools.base;

import cn.lj.jdbctools.TranQueryRunner;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;

/**
 * 注意：必须由子类直接继承BaseDao并指定泛型，在调用add方法的时候，数据库字段和实体类属性的顺序要一致
 */
public abstract class BaseDao<T> {// 子类如果要使用该类，子类必须先实现BaseDao<用户自定义的类型>
    private QueryRunner qr = new TranQueryRunner();

    // 从该子类实现BaseDao的时候，指定的泛型中得到T的真实类型
    private Class<T> beanClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
            .getActualTypeArguments()[0];
    
    //获取Bean对应的类里面所有的属性
    private Field[] fs = beanClass.getDeclaredFields();

    // 操作增删改方法
    /**
     * 按属性顺序把Bean的所有属性插入表中
     * 
     * @param bean
     */
    public void add(T bean) {
        try {
            // 得到表名
            Table anno = beanClass.getAnnotation(Table.class);

            // 拼SQL语句
            String sql = "INSERT INTO " + anno.value() + " VALUES(";
            // With three fields this yields VALUES(?,?,?); no column list is named, so values bind
            // to table columns by position.
            for (int i = 0; i < fs.length; i++) {
                sql += "?";
                if (i < fs.length - 1) {
                    sql += ",";
                }
            }
            sql += ")";

            // 得到参数
            Object[] params = new Object[fs.length];
            for (int i = 0; i < fs.length; i++) {
                fs[i].setAccessible(true);
                // setAccessible lets private fields be read; IllegalAccessException and
                // SQLException both end up wrapped in the RuntimeException below.
                params[i] = fs[i].get(bean);
            }
            qr.update(sql, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void delete(String id) {
        try {
            // 得到表名
            Table anno = beanClass.getAnnotation(Table.class);
            // A missing Table or ID annotation yields null here, and the resulting
            // NullPointerException is rethrown wrapped like any other failure.
            ID idBean = fs[0].getAnnotation(ID.class);

            // 拼sql语句
            String sql = "DELETE FROM " + anno.value() + " WHERE " + idBean.value() + " =?";

            qr.update(sql, id);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 要修改的字段是除了id以外类中的属性字段，直接通过id来找
     * 
     * @param bean
     */
    public void update(T bean) {
        try {
            // 得到表名
            Table anno = beanClass.getAnnotation(Table.class);
            ID idBean = fs[0].getAnnotation(ID.class);

            // 得到所有字段名字,需要Column注解
            List<String> list = new ArrayList<>();
            // Starts at 1 to leave out the key field; each remaining field needs Column or c is
            // null.
            for (int i = 1; i < fs.length; i++) {
                Column c = fs[i].getAnnotation(Column.class);
                list.add(c.value());
            }

            // 拼sql语句
            String s = "";
            for (int i = 0; i < list.size(); i++) {
                s += list.get(i) + "=?";
                if (i < list.size() - 1) {
                    s += ",";
                }
            }
            String sql = "UPDATE " + anno.value() + " SET " + s + " WHERE " + idBean.value() + " =?";
            System.out.println(sql);

            // 得到参数，id放在最后
            Object[] params = new Object[fs.length];
            // For fields id, name, age the SQL is SET name=?,age=? WHERE key =? and params become
            // [name, age, id], matching placeholder order.
            for (int i = 1; i < fs.length; i++) {
                fs[i].setAccessible(true);
                params[i - 1] = fs[i].get(bean);
            }
            fs[0].setAccessible(true);
            params[fs.length - 1] = fs[0].get(bean);
            qr.update(sql, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 查找
    public T findById(String id) {
        // BeanHandler fills a new bean from the first row by matching column names to properties,
        // and gives null when no row matches.
        try {
            // 得到表名
            Table anno = beanClass.getAnnotation(Table.class);
            ID idBean = fs[0].getAnnotation(ID.class);

            // 拼sql
            String sql = "SELECT * FROM " + anno.value() + " WHERE " + idBean.value() + " =?";

            // 返回
            return qr.query(sql, new BeanHandler<T>(beanClass), id);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * BeanListHandler builds one bean per row and returns an empty list when the table has no
     * rows.
     */
    public List<T> findAll() {
        try {
            // 表名
            Table anno = beanClass.getAnnotation(Table.class);

            // 拼sql
            String sql = "SELECT * FROM " + anno.value();

            // 返回
            return qr.query(sql, new BeanListHandler<T>(beanClass));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
