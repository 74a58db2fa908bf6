/*
 * Callback that ProxyFactory runs after a proxied call returns normally.
 */
package cn.lj.proxyfactory;

public interface After {
    void AfterMethod();
}
