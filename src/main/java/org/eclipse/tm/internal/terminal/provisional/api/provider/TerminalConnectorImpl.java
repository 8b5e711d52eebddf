package org.eclipse.tm.internal.terminal.provisional.api.provider;

/**
 * Base class of the connectors that the terminal view connects and disconnects
 */
public abstract class TerminalConnectorImpl {
	public abstract void connect();

	/**
	 * The terminal view calls this after the line actions disconnect, while the port is still
	 * open.
	 */
	public abstract void disconnect();
}
