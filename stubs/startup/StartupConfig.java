// Stand-in for the start-up library's configuration: the app sets nothing in it.
package startup;

public final class StartupConfig {
}
