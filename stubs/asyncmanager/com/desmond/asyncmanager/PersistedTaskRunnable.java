// Stand-in for the AsyncManager library (com.desmond.asyncmanager): a task's background work and its main-thread result callback.
package com.desmond.asyncmanager;

public abstract class PersistedTaskRunnable<Input, Result, Progress> {

    public abstract Result doLongOperation(Input input) throws InterruptedException;

    public void callback(Result result) {
    }
}
