package core.monitor.cloud.message;

/**
 * The cloud message SDK's CloudMessage, named by the com.monitor.cloudmessage interfaces; no file reads
 * any member of it.
 */
public class CloudMessage {
}
