/*
 * Single-method callback whose onFinished lets an implementer react when some piece of work
 * completes.
 */
package com.drabelix.korean.callback;

public interface Callback2 {
    void onFinished();
}
