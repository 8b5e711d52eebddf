/*
 * Keeps the serial BREAK signal asserted by running a background thread named breakThread that
 * calls sendBreak(1000) in a loop while the enabled flag is set and a port exists. Enabling starts
 * that thread unless one is already marked created. Disabling interrupts the thread and then calls
 * sendBreak(0). The volatile flags are shared between the caller and that thread, and
 * getLineStatus reports the flag rather than reading the port.
 */
package org.eclipse.tm.internal.terminal.serial;

import org.eclipse.tm.internal.terminal.provisional.api.ConnectorAction;

public class BREAKLineAction extends AbstractLineAction {
	private static final String BREAK_LINE_NAME = "BREAK";	//$NON-NLS-1$
	private static final String THREAD_NAME = "breakThread";	//$NON-NLS-1$
	private volatile boolean enabled = false;
	private volatile boolean created = false;
	
	@Override
	protected void setLine(final SerialConnector connector, final boolean enable) {
		enabled = enable;
		if(!enable){
			Thread[] threads = new Thread[Thread.activeCount()];
			// Thread.enumerate fills at most threads.length slots, so only the returned count is
			// scanned for the thread name.
			int count = Thread.enumerate(threads);
			for (int i = 0; i < count; i++) {
				Thread t = threads[i];
				if(t.getName().equals(THREAD_NAME)){
					t.interrupt();
					created = false;
					break;
				}
			}
			connector.getSerialPort().sendBreak(0);
		} else {
			if(!created){
				createThread(connector).start();
			}
		}
	}

	@Override
	protected boolean getLineStatus(final SerialConnector connector) {
		return enabled;
	}
	
	
	private Thread createThread(final SerialConnector connector){
		created = true;
		return new Thread(new Runnable() {
			
			@Override
			public void run() {
				while(enabled && connector.getSerialPort() != null){
					connector.getSerialPort().sendBreak(1000);
				}
				// Clearing created after the loop lets the next enable start a fresh thread.
				created = false;
			}
		}, THREAD_NAME);
	}

	@Override
	protected String getLineName() {
		return BREAK_LINE_NAME;
	}
	
	public void disconnect(ConnectorAction action){
		super.disconnect(action);
		// super.disconnect already calls setLine(false); the flags are reset again so any thread
		// still running leaves its loop.
		enabled = false;
		created = false;
		Thread[] threads = new Thread[Thread.activeCount()];
		int count = Thread.enumerate(threads);
		for (int i = 0; i < count; i++) {
			Thread t = threads[i];
			if(t.getName().equals(THREAD_NAME)){
				t.interrupt();
				break;
			}
		}
	}
}
