package app.common;

/**
 * Runnable that loads the user-agent and passes it to the callback.
 */
public final class UserAgentLoader implements Runnable {
	public final ValueCallback callback;

	/**
	 * ValueWriter is stored as a ValueCallback, so it must implement that interface.
	 */
	public UserAgentLoader(ValueWriter w) {
		callback = w;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		// Runs on the calling thread; the value passed on may be null when every lookup fails.
		final String userAgent = PlatformSupport.getInstance().getUserAgent(
				AppContext.get());
		callback.accept(userAgent);
	}
}
