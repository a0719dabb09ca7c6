package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stands in for the device's OpenGL ES 2.0: every call does nothing. Status queries answer
 * success (shaders compile, programs link, framebuffers are complete, no error), glGen/glCreate
 * calls and location look-ups hand out new non-zero ids, other queries answer 0.
 */
public final class HostGL implements InvocationHandler {
    private int lastId;

    public static GL20 create() {
        return (GL20) Proxy.newProxyInstance(
                GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, new HostGL());
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.startsWith("glGet") && name.endsWith("iv") && args[args.length - 1] instanceof IntBuffer) {
            int query = (Integer) args[args.length - 2];
            boolean success = query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS;
            ((IntBuffer) args[args.length - 1]).put(0, success ? 1 : 0);
        }
        if (type == int.class) {
            if (name.equals("glCheckFramebufferStatus")) {
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            }
            boolean newId = name.startsWith("glGen") || name.startsWith("glCreate") || name.endsWith("Location");
            return newId ? ++lastId : 0;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == String.class) {
            return "";
        }
        return null;
    }
}
