/*
 * Holds time units whose millis field converts a span by division, e.g. 7200000 / HOUR.millis = 2.
 */
package com.cyreto.compass.znzlibray.utils;

public class ConstUtils {

    /**
     * 时间单位,值为该单位的毫秒数
     */
    public enum TimeUnit {
        MSEC(1L), SEC(1000L), MIN(60000L), HOUR(3600000L), DAY(86400000L);

        public final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
