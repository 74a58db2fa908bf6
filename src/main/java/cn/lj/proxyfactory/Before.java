/*
 * Callback that ProxyFactory runs before forwarding each proxied call.
 */
package cn.lj.proxyfactory;

public interface Before {
    void beforeMethod();
}
