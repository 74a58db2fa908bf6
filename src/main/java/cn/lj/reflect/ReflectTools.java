/*
 * Static reflection helpers that load a class by name and return its declared methods or fields,
 * either filtered by method name or keyed by setter property. Every lookup by name goes through
 * getClassObject, which turns ClassNotFoundException into an unchecked RuntimeException. Only
 * members declared by the class itself are returned, not inherited ones, and each returned Method
 * has been made accessible so private ones can be invoked.
 */
package cn.lj.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReflectTools {

    public static Class getClassObject(String className) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("没有找到对应的类");
        }
        return clazz;
    }

    /**
     * 获取所有方法
     * 
     * @param className
     * @return
     */
    public static List<Method> getAllMethodsObject(String className) {
        Class clazz = getClassObject(className);
        return getAllMethodsObject(clazz);
    }
    
    public static List<Method> getAllMethodsObject(Class clazz) {
        Method[] methods = clazz.getDeclaredMethods();
        List<Method> list = new ArrayList<>();
        for (Method m : methods) {
            m.setAccessible(true);
            list.add(m);
        }

        return list;
    }
    /**
     * 得到方法名以condition开头（startsWith为true）或包含condition（startsWith为false）的方法
     *
     * @param className
     * @return
     */
    public static List<Method> getMethodsStartString(String className, String condition, boolean startsWith) {
        Class clazz = getClassObject(className);

        Method[] methods = clazz.getDeclaredMethods();
        List<Method> list = new ArrayList<Method>();

        // With condition "get", true keeps getName, but false also keeps forget, since contains
        // matches anywhere in the name.
        if (startsWith) {// 选择以condition开头
            for (Method m : methods) {
                m.setAccessible(true);
                if (m.getName().startsWith(condition)) {
                    list.add(m);
                }
            }
            return list;
        } else {// 是否包含某个字符串
            for (Method m : methods) {
                m.setAccessible(true);
                if (m.getName().contains(condition)) {
                    list.add(m);
                }
            }
            return list;
        }
    }

    public static List<Method> getMethodsStartString(String className, String condition) {
        return getMethodsStartString(className, condition, true);
    }

    public static Map<String, Method> getMethodMap(String className) {
        Class clazz = getClassObject(className);

        Method[] methods = clazz.getDeclaredMethods();
        Map<String, Method> map = new HashMap<String, Method>();

        for (Method m : methods) {
            m.setAccessible(true);
            // Only one-argument set methods qualify, keyed by the rest of the name, so setUserName
            // is stored under UserName; two such methods with the same name leave whichever came
            // last in getDeclaredMethods order.
            if (m.getParameterTypes().length == 1 && m.getName().startsWith("set"))
                map.put(m.getName().substring(3), m);
        }

        return map;
    }

    public static List<Field> getFieldsList(Class clazz){
        Field[] fields = clazz.getDeclaredFields();
        List<Field> list = new ArrayList<>();
        // Unlike the method helpers, fields are returned without setAccessible, so reading private
        // ones still needs it.
        for (Field f : fields) {
            list.add(f);
        }
        return list;
    }
    
    public static List<Field> getFileds(String className) {
        return getFieldsList(getClassObject(className));
        
    }

}
