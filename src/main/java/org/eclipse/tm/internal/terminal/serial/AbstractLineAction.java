package org.eclipse.tm.internal.terminal.serial;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.tm.internal.terminal.provisional.api.ConnectorAction;
import org.eclipse.tm.internal.terminal.provisional.api.IConnectorViewDelegate;
import org.eclipse.tm.internal.terminal.provisional.api.provider.TerminalConnectorImpl;

/**
 *         This class provide line configuration action for DTR,RTS,BREAK signal in serial configuration
 */
public abstract class AbstractLineAction implements IConnectorViewDelegate {
	public static final String LINE_SECTION_NAME = "lines"; //$NON-NLS-1$

	private TerminalConnectorImpl connector;
	private IDialogSettings lineSettings;

	public AbstractLineAction() {
		// The settings section is shared by every line action, so each stores its state under its
		// own line name within it.
		IDialogSettings ds = Activator.getDefault().getDialogSettings();
		lineSettings = ds.getSection(LINE_SECTION_NAME);
		if(lineSettings == null){
			lineSettings = ds.addNewSection(LINE_SECTION_NAME);
		}
	}
	
	/**
	 * Define Action Delegate method
	 * Save selected DTR/RTS/BREAK status in dialog settings in order to reuse it in a new session
	 */
	public void run(final IAction action) {
		// The checked state is saved before any port check, so the choice persists for the next
		// session even when no port is open.
		lineSettings.put(getLineName(), "" + action.isChecked());	//$NON-NLS-1$
		// Without a serial connector or an open port the line cannot be driven, so the action is
		// forced back to unchecked.
		if(connector == null || !(connector instanceof SerialConnector)){
			action.setChecked(false);
		} else if(((SerialConnector)connector).getSerialPort() == null) {
			action.setChecked(false);
		} else {
			// The tooltip names the opposite of the current state, which is what the next click
			// will do.
			setLine((SerialConnector) connector, action.isChecked());
			if(action.isChecked()){
				action.setToolTipText("Desassert " + getLineName());	//$NON-NLS-1$
			} else {
				action.setToolTipText("Assert " + getLineName());		//$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Assert or desassert particular LINE signal
	 * @param connector	SerialConnector wrapper
	 * @param enable 	Enable/Disable flag
	 */
	protected abstract void setLine(SerialConnector connector, boolean enable);
	
	/**
	 * Return the current status of line (ASSERTED OR DESASSERTED)
	 * @param connector SerialConnector wrapper
	 * @return boolean state
	 */
	protected abstract boolean getLineStatus(final SerialConnector connector);

	public TerminalConnectorImpl getConnector() {
		return connector;
	}

	public void setConnector(TerminalConnectorImpl connector) {
		this.connector = connector;
	}

	/**
	 * Load DTR/RTS/BREAK line state & assertion in order to update action
	 * @param defaultValue value used when no state is saved
	 * @return saved state, or defaultValue if none
	 */
	public boolean loadState(boolean defaultValue) {
		String value = lineSettings.get(getLineName());
		if(value != null){
			return Boolean.parseBoolean(value);
		}
		return defaultValue;
	}

	/**
	 * Save the state unless a state is already saved
	 * @param state the state to save
	 */
	public void setState(boolean state) {
		// Only the first state is kept; later calls never overwrite an existing value, so
		// loadState returns the earliest saved state.
		String value = lineSettings.get(getLineName());
		if(value == null){
			lineSettings.put(getLineName(), "" + state);	//$NON-NLS-1$
		}
	}

	/**
	 * Only enable action if flow control is NONE
	 * @return boolean enable/disable flag
	 */
	public boolean checkIfEnable() {
		// Any non-serial or absent connector disables the action.
		if(connector == null || !(connector instanceof SerialConnector)){
			return false;
		} else {
			// 0 means no flow control
			if(((SerialConnector)connector).getSerialSettings().getFlowControl() != 0) {
				return false;
			} else {
				return true;
			}
		}
	}

	protected abstract String getLineName();


	public void connect(ConnectorAction action){
		// Assumes the connector is a SerialConnector; any other type throws ClassCastException
		// here.
		boolean status = getLineStatus((SerialConnector) connector);
		action.setChecked(status);
		action.setState(status);
		action.loadState(false);
	}
	
	
	public void disconnect(ConnectorAction action){
		// Releasing the line on disconnect leaves the port with the line deasserted.
		setLine((SerialConnector) connector, false);
		action.setChecked(false);
		action.setState(false);
		action.loadState(false);
	}

}
