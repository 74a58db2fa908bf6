/*
 * Tests ReflectTools lookups by class name against the nested Bean, comparing member names as
 * sorted sets so that declaration order does not matter.
 */
package cn.lj.reflect;

import static org.junit.Assert.*;

import java.lang.reflect.Member;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class ReflectToolsTest {
    private static final String BEAN = Bean.class.getName();

    public static class Bean {
        private String name;
        private int age;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public void setAge(int age) { this.age = age; }
    }

    /**
     * Reduces members to their names; duplicate names merge, so overloads would count once.
     */
    private static Set<String> names(List<? extends Member> members) {
        Set<String> set = new TreeSet<>();
        for (Member m : members) {
            set.add(m.getName());
        }
        return set;
    }

    private static Set<String> set(String... names) {
        return new TreeSet<>(Arrays.asList(names));
    }

    @Test
    public void findsMethodsAndFields() {
        assertEquals(set("setAge", "setName"), names(ReflectTools.getMethodsStartString(BEAN, "set")));
        // With true no method starts with "Name"; with false the two methods containing it match.
        assertEquals(set(), names(ReflectTools.getMethodsStartString(BEAN, "Name", true)));
        assertEquals(set("getName", "setName"), names(ReflectTools.getMethodsStartString(BEAN, "Name", false)));
        // Keys are setter names without the "set" prefix, so there are only two, and "Name" maps
        // to setName rather than getName.
        assertEquals("setName", ReflectTools.getMethodMap(BEAN).get("Name").getName());
        assertEquals(set("Age", "Name"), ReflectTools.getMethodMap(BEAN).keySet());
        assertEquals(set("age", "name"), names(ReflectTools.getFileds(BEAN)));
    }

    @Test(expected = RuntimeException.class)
    public void unknownClassThrows() {
        // The test method declares no checked exception, so an unknown class name has to come out
        // as an unchecked exception.
        ReflectTools.getFileds("no.such.Clazz");
    }
}
