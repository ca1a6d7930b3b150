// Stand-in for the FragNav library (com.ncapdevi.fragnav): animation options for one controller transaction.
package com.ncapdevi.fragnav;

public class FragNavTransactionOptions {
    final int enterAnimation;
    final int exitAnimation;
    final int popEnterAnimation;
    final int popExitAnimation;

    private FragNavTransactionOptions(Builder builder) {
        enterAnimation = builder.enter;
        exitAnimation = builder.exit;
        popEnterAnimation = builder.popEnter;
        popExitAnimation = builder.popExit;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int enter, exit, popEnter, popExit;

        private Builder() {
        }

        public Builder customAnimations(int enter, int exit) {
            this.enter = enter;
            this.exit = exit;
            return this;
        }

        public Builder customAnimations(int enter, int exit, int popEnter, int popExit) {
            customAnimations(enter, exit);
            this.popEnter = popEnter;
            this.popExit = popExit;
            return this;
        }

        public FragNavTransactionOptions build() {
            return new FragNavTransactionOptions(this);
        }
    }
}
