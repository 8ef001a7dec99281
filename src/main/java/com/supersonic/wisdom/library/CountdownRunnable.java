package com.supersonic.wisdom.library;

public class CountdownRunnable implements Runnable {

    public final IdentityTask.Worker owner;

    public CountdownRunnable(IdentityTask.Worker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // first, decrement the count
        int remaining = --owner.outer.counts[0];

        // check how many task we have left
        if (remaining == 0) {
            owner.outer.onFinished.run();
        }
    }
}
