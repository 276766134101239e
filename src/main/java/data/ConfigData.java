package data;

/**
 * Configuration handed to the event store of the event transport. It holds nothing yet: every
 * store takes the default limits.
 */
public final class ConfigData {
}
