package org.eclipse.tm.internal.terminal.provisional.api;

import org.eclipse.jface.action.IAction;

/**
 * Toggle action of the terminal view that hands its work to a connector view delegate
 */
public class ConnectorAction implements IAction {
	private final IConnectorViewDelegate delegate;
	private boolean checked;
	private String toolTipText;

	public ConnectorAction(IConnectorViewDelegate delegate) {
		this.delegate = delegate;
	}

	/**
	 * Callers flip the check mark first; the delegate reads it from this action and may reset it
	 * or the tool tip.
	 */
	public void run() {
		delegate.run(this);
	}

	public boolean isEnabled() {
		return delegate.checkIfEnable();
	}

	/**
	 * Saves through the delegate only; the check mark shown changes only through setChecked or
	 * loadState.
	 */
	public void setState(boolean state) {
		delegate.setState(state);
	}

	/**
	 * Show the delegate's saved state on the action
	 * @param defaultValue state shown when none is saved
	 */
	public void loadState(boolean defaultValue) {
		setChecked(delegate.loadState(defaultValue));
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void setToolTipText(String text) {
		toolTipText = text;
	}
}
