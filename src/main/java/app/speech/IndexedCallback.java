package app.speech;

import app.runner.RunnerActivity;

import handlers.ActivityHandler;

/**
 * Pairs an activity with an integer index chosen by the creator.
 */
public final class IndexedCallback implements ActivityHandler {
    public final int index;
    public final RunnerActivity owner;

    public IndexedCallback(RunnerActivity runnerActivity, int n) {
        this.index = n;
        this.owner = runnerActivity;
    }
}
