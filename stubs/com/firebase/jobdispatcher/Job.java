// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package com.firebase.jobdispatcher;

/** Stand-in (stubs/): a job as the dispatcher keeps it. */
public class Job implements JobParameters {
    private final Builder builder;

    private Job(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getTag() {
        return builder.tag;
    }

    public Class<? extends JobService> getService() {
        return builder.service;
    }

    public int[] getConstraints() {
        return builder.constraints;
    }

    public JobTrigger getTrigger() {
        return builder.trigger;
    }

    public boolean shouldReplaceCurrent() {
        return builder.replaceCurrent;
    }

    public static class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private int[] constraints = new int[0];
        /**
         * If no trigger is set it stays null here, whereas the real builder starts with
         * Trigger.NOW.
         */
        private JobTrigger trigger;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private boolean recurring;
        private boolean replaceCurrent;

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        /**
         * Lifetime and recurring are only stored here: no getter on Job reads them back, unlike
         * the real Job.
         */
        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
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

        public Job build() {
            // Only the service and the tag are checked here; the real builder runs a validator
            // that checks more and throws its own ValidationException.
            if (service == null || tag == null) {
                throw new IllegalArgumentException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
