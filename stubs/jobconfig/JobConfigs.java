package jobconfig;

import jobs.PhoneHomeJob;

/**
 * Stand-in for the push SDK's job configurations.
 */
public final class JobConfigs {

    public static final long PHONE_HOME_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L;

    /** A job class and the delay before it runs. */
    public static class JobConfig {
        private final Class jobClass;
        private final long delayMillis;

        public JobConfig(Class jobClass, long delayMillis) {
            this.jobClass = jobClass;
            this.delayMillis = delayMillis;
        }

        public Class getJobClass() {
            return jobClass;
        }

        public long getDelayMillis() {
            return delayMillis;
        }
    }

    private JobConfigs() {
    }

    public static JobConfig phoneHome() {
        return new JobConfig(PhoneHomeJob.class, PHONE_HOME_INTERVAL_MILLIS);
    }
}
