/*
 * Tests BaseDao's annotation-driven mapping, where User's @Table, @ID and @Column give the table,
 * key and column names. An empty subclass per bean type serves as the DAO. The round trip adds two
 * rows, lists them, updates one by key, reads both back and deletes one, and a bean type with no
 * @Table must be rejected.
 */
package cn.lj.jdbctools.base;

import static org.junit.Assert.*;

import org.junit.Test;

import cn.lj.jdbctools.TranQueryRunner;

public class BaseDaoTest {

    @Table("dao_user")
    public static class User {
        @ID("id")
        private String id;
        @Column("name")
        private String name;
        @Column("age")
        private int age;

        public User() {
        }

        public User(String id, String name, int age) {
            this.id = id;
            this.name = name;
            this.age = age;
        }

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
    }

    /**
     * The empty body leaves all behaviour to BaseDao, with User as its type argument.
     */
    public static class UserDao extends BaseDao<User> {
    }

    public static class Plain {
        private String id;
    }

    public static class PlainDao extends BaseDao<Plain> {
    }

    @Test
    public void addFindUpdateDelete() throws Exception {
        TranQueryRunner qr = new TranQueryRunner();
        qr.update("DROP TABLE IF EXISTS dao_user");
        qr.update("CREATE TABLE dao_user (id VARCHAR(32) PRIMARY KEY, name VARCHAR(20), age INT)");
        UserDao dao = new UserDao();
        dao.add(new User("1", "tom", 20));
        dao.add(new User("2", "ann", 30));
        assertEquals(2, dao.findAll().size());

        // Row 1 is matched by its @ID value; the checks below confirm it changed while row 2 kept
        // its name.
        dao.update(new User("1", "bob", 21));
        User found = dao.findById("1");
        assertEquals("bob", found.getName());
        assertEquals(21, found.getAge());
        assertEquals("ann", dao.findById("2").getName());

        dao.delete("2");
        // A deleted key makes findById return null rather than throw.
        assertNull(dao.findById("2"));
    }

    @Test(expected = RuntimeException.class)
    public void beanWithoutTableThrows() {
        new PlainDao().add(new Plain());
    }
}
