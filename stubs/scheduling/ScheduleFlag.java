/* Stand-in for datatransport's SchedulerConfig.Flag (not served): conditions an upload waits for. */
package scheduling;

public enum ScheduleFlag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }
