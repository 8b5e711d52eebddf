/*
 * Drives the serial RTS line by passing the requested state to the port's setRTS, and reads it
 * back with isRTS, returning false when no port is open.
 */
package org.eclipse.tm.internal.terminal.serial;

public class RTSLineAction extends AbstractLineAction {
	private static final String RTS_LINE_NAME = "RTS";	//$NON-NLS-1$
	@Override
	protected void setLine(final SerialConnector connector, final boolean enable) {
		connector.getSerialPort().setRTS(enable);
	}

	@Override
	protected boolean getLineStatus(final SerialConnector connector) {
		if(connector.getSerialPort() == null){
			return false;
		}
		return connector.getSerialPort().isRTS();
	}
	
	@Override
	protected String getLineName() {
		return RTS_LINE_NAME;
	}
}
