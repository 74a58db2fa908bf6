package cn.lj.proxyfactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * * 代理工厂类*
 */
public class ProxyFactory<T> {
    // 目标对象
    private T target;
    // 前置通知对象
    private Before before;
    // 后置通知对象
    private After after;

    /**
     * Before and after must be non-null, because the handler calls both on every invocation.
     */
    public ProxyFactory(T target, Before before, After after) {
        super();
        this.target = target;
        this.before = before;
        this.after = after;
    }

    // 获取对应的代理对象
    @SuppressWarnings("unchecked")
    public T getProxyBean() {
        // 使用动态代理生成对应的代理对象
        Object obj = Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(),
                new ProxyHandler());
        // 返回
        return (T) obj;
    }

    // 定义调用处理器
    private class ProxyHandler implements InvocationHandler {
        /**
         * Only interfaces the target's class declares directly are proxied. If the target throws,
         * its exception reaches the caller as it is and AfterMethod is skipped.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            before.beforeMethod();
            Object obj;
            try {
                obj = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            after.AfterMethod();
            // 返回
            return obj;
        }
    }
}
