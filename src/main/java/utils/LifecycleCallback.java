/*
 * The hook methods take no arguments, so any state a hook needs lives in the implementer.
 */
package utils;

/**
 * Per-screen hooks that BaseActivity calls after each of its own lifecycle steps.
 */
public interface LifecycleCallback {
    void onCreated();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
