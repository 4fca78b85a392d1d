/*
 * ShakeDetector calls onShake on the listener it holds when it reports a shake.
 */
package com.pelvalix.popweblibrary;

public interface ToolbarCallback {
        void onShake();
}
