/*
 * Work behind a ConnectorAction: the action forwards run, isEnabled, setState and loadState here,
 * and the host view calls connect and disconnect with each action.
 */
package org.eclipse.tm.internal.terminal.provisional.api;

import org.eclipse.jface.action.IAction;
import org.eclipse.tm.internal.terminal.provisional.api.provider.TerminalConnectorImpl;

/**
 * Delegate of a connector action in the terminal view's toolbar
 */
public interface IConnectorViewDelegate {
	void run(IAction action);

	void setConnector(TerminalConnectorImpl connector);

	boolean checkIfEnable();

	boolean loadState(boolean defaultValue);

	void setState(boolean state);

	void connect(ConnectorAction action);

	void disconnect(ConnectorAction action);
}
