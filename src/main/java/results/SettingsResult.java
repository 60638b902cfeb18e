package results;

/**
 * The settings result a SettingsProvider hands back; callers only pass it on.
 */
public interface SettingsResult {
}
