// Stand-in for Firebase JobDispatcher's Job and its Builder (com.firebase:firebase-jobdispatcher).
package com.firebase.jobdispatcher;

/** The description of a job; nothing here runs it. */
public final class Job {

    private final Builder builder;

    private Job(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private int lifetime;
        private JobTrigger trigger;
        private int[] constraints;
        private boolean recurring;
        private boolean replaceCurrent;
        private RetryStrategy retryStrategy;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        /**
         * Returns the job without checking its settings, unlike JobDispatcher, whose build()
         * validates the builder and throws on an invalid job.
         */
        public Job build() {
            return new Job(this);
        }
    }
}
