/*
 * Builds a ViewBinding by reflection: walks up from the screen class to its first parameterized
 * superclass, takes that type's first argument and calls the class's static bind(View) with the
 * root.
 */
package com.example.dishesdifferent.base;

import android.view.View;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class BindingHelper {
    @SuppressWarnings("unchecked")
    static <B> B bind(Class<?> screen, View root) {
        Type type = screen.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            // Index 0 is B in both base classes.
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            return (B) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind " + screen.getName(), e);
        }
    }
}
