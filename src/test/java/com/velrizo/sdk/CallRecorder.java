/*
 * Stands in for any listener or callback interface through a dynamic proxy. It records each method
 * call's name and arguments in two lists and prints them, so tests can check what a component
 * called.
 */
package com.velrizo.sdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Plays the app's listeners and the core's callbacks: keeps each call, in order, and prints it. */
public final class CallRecorder implements InvocationHandler {
    /**
     * Kept in step with args: entry i of each list belongs to the same call.
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * An entry is null when the called method takes no arguments, since the proxy passes null
     * then.
     */
    public final List<Object[]> args = new ArrayList<>();
    private final String name;

    public CallRecorder(String name) {
        this.name = name;
    }

    /** A listener of these interfaces whose calls this recorder keeps. */
    public Object of(Class<?>... types) {
        // The proxy implements every given type and uses the first type's class loader, so all
        // types must be interfaces visible from it. Several proxies from one recorder share both
        // lists.
        return Proxy.newProxyInstance(types[0].getClassLoader(), types, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        calls.add(method.getName());
        this.args.add(args);
        System.out.println(name + ": " + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
        // Every call returns null, so only methods returning void or an object can be called
        // through these proxies.
        return null;
    }
}
