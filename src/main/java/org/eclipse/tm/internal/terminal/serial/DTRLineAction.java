/*
 * Drives the serial DTR line by passing the requested state to the port's setDTR, and reads it
 * back with isDTR, returning false when no port is open.
 */
package org.eclipse.tm.internal.terminal.serial;

public class DTRLineAction extends AbstractLineAction {
	private static final String DTR_LINE_NAME = "DTR";	//$NON-NLS-1$
	
	@Override
	protected void setLine(final SerialConnector connector, final boolean enable) {
		connector.getSerialPort().setDTR(enable);
	}

	@Override
	protected boolean getLineStatus(final SerialConnector connector) {
		if(connector.getSerialPort() == null){
			return false;
		}
		return connector.getSerialPort().isDTR();
	}


	@Override
	protected String getLineName() {
		return DTR_LINE_NAME;
	}
}
