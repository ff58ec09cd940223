// Stand-in for the maker's common library, written from its callers in this project.
package com.zennorel.common.bean;

import com.zennorel.common.function.CheckedCommand;

import java.lang.reflect.Method;

/**
 * Wraps the command that calls a bean's method; the bean container runs the returned command.
 */
public interface BeanProxy {
    <T> CheckedCommand<T> invoke(CheckedCommand<T> command, Object target, Method method, Object[] args) throws Throwable;
}
