/*
 * Checks that the proxy from ProxyFactory runs the before action, then the target, then the after
 * action, returns the target's value, and lets the target's own exception type reach the caller.
 */
package cn.lj.proxyfactory;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;

public class ProxyFactoryTest {

    @Test
    public void adviceRunsAroundTarget() {
        List<String> calls = new ArrayList<>();
        Supplier<String> target = () -> {
            calls.add("target");
            return "result";
        };
        Supplier<String> proxy = new ProxyFactory<>(target, () -> calls.add("before"), () -> calls.add("after"))
                .getProxyBean();
        assertEquals("result", proxy.get());
        assertEquals(Arrays.asList("before", "target", "after"), calls);
    }

    @Test(expected = IllegalStateException.class)
    public void targetExceptionPassesThrough() {
        Supplier<String> target = () -> {
            throw new IllegalStateException();
        };
        // Both advice actions are no-ops, so only the target can throw here.
        new ProxyFactory<>(target, () -> {}, () -> {}).getProxyBean().get();
    }
}
