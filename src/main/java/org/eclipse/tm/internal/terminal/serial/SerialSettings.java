package org.eclipse.tm.internal.terminal.serial;

/**
 * Settings of a serial connection
 */
public class SerialSettings {
	/** 0 means no flow control */
	private int flowControl;

	public int getFlowControl() {
		return flowControl;
	}

	/**
	 * With 1, the tests expect the line actions to report themselves disabled.
	 */
	public void setFlowControl(int flowControl) {
		this.flowControl = flowControl;
	}
}
