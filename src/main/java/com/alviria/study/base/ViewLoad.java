/*
 * Callback contract with one no-argument method, viewLoad, returning nothing.
 */
package com.alviria.study.base;

public interface ViewLoad {
    public void viewLoad();
}
