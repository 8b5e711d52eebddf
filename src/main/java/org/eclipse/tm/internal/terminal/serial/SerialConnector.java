package org.eclipse.tm.internal.terminal.serial;

import gnu.io.SerialPort;

import org.eclipse.tm.internal.terminal.provisional.api.provider.TerminalConnectorImpl;

/**
 * Connector to a serial port: the port is open between connect and disconnect
 */
public class SerialConnector extends TerminalConnectorImpl {
	private final SerialSettings settings = new SerialSettings();
	private SerialPort serialPort;

	public void connect() {
		// Each connect makes a new port with every line off.
		serialPort = new SerialPort();
	}

	public void disconnect() {
		// Afterwards getSerialPort gives null, which line actions must handle.
		serialPort = null;
	}

	/**
	 * @return the open port, or null when not connected
	 */
	public SerialPort getSerialPort() {
		return serialPort;
	}

	public SerialSettings getSerialSettings() {
		return settings;
	}
}
